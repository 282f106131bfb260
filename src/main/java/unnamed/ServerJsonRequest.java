/*
 * A Volley JSON request that sends a JSON body, gunzips the response and routes it by a status
 * object inside the body. parseNetworkResponse decompresses and parses the bytes. deliverResponse
 * reads the status object's code and type, and passes the response to the listener only for code
 * SUCCESS_CODE with type 0. Otherwise it delivers a CommonServerError built by buildServerError.
 * getUrl prefixes the stored URL with a decoded string chosen by secureMode, and every instance
 * gets a 10-second timeout with no retries.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest extends JsonObjectRequest {

    /**
     * The status object must carry this code, together with type 0, for the listener to receive
     * the response.
     */
    public static final int SUCCESS_CODE = 1;

    /**
     * The unprefixed URL and the body text, kept for logs and error reports.
     */
    private String requestUrl;
    private String requestBody;

    private boolean secureMode = false;

    public ServerJsonRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
        this.requestUrl = url;
        // Only requestBody uses the empty object, so it reads "{}". The superclass has already
        // received the original null.
        if (jsonRequest == null) jsonRequest = new JSONObject();
        this.requestBody = jsonRequest.toString();
        // Only this constructor logs the outgoing body.
        LogUtil.logWarn(jsonRequest.toString());
        applyRetryPolicy();
    }

    public ServerJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.requestUrl = url;
        if (jsonRequest == null) jsonRequest = new JSONObject();
        this.requestBody = jsonRequest.toString();
        applyRetryPolicy();
    }

    /**
     * Creates a request with secure mode turned on.
     */
    public static ServerJsonRequest createCacheable(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // setSecureMode runs before the request is queued, so getUrl picks the secure-mode prefix
        // for it.
        final ServerJsonRequest request = new ServerJsonRequest(url, jsonRequest, listener, errorListener);
        request.setSecureMode(true);
        return request;
    }

    /**
     * Missing keys in the error object give code 0 and an empty message. Code 4 also shows the
     * message as a toast. deliverResponse passes the status code as errorType, which becomes the
     * error's status.
     */
    public static CommonServerError buildServerError(String url, String requestBody, JSONObject jsonResponse, JSONObject errorObject, int errorType) {
        int errorCode = errorObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMessage = errorObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorCode == 4) {
            ToastUtils2.showToast(AppContext.getContext(), errorMessage);
        }
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorObject.toString());
        error.setStatus(errorType);
        error.setErrorCode(errorCode);
        error.setMessage(errorMessage);

        if (DebugConfig.isDebug()) Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + errorMessage + "   " + url);
        AdLogger2.getInstance().logJson(url, requestBody, jsonResponse);
        return error;
    }

    private void applyRetryPolicy() {
        // 10000 ms initial timeout, 0 retries, and a 0 backoff multiplier, so the timeout never
        // grows.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0f));
    }

    @Override
    public String getUrl() {
        // Volley reads getUrl when it sends the request, so the prefix is added at send time while
        // requestUrl keeps the bare form.
        if (secureMode) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            LogUtil.logWarn(response.toString());
            if (DebugConfig.isDebug()) {
                String costMessage = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), requestUrl, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                costMessage = "\n" + costMessage;
            }
            // getJSONObject throws if the status object is missing, and the catch below turns that
            // into a ParseError.
            JSONObject meta = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errorCode = meta.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errorType = meta.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Code 1 with type 0 goes to the listener. Code 1 with type 2 becomes an error whose
            // status is 1.
            if (errorCode == SUCCESS_CODE && errorType == 0) {
                super.deliverResponse(response);
            } else {
                super.deliverError(buildServerError(requestUrl, requestBody, response, meta, errorCode));
            }
            if (DebugConfig.isDebug()) {
                final int errno0 = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (errno0 > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errno0 + "   " + requestUrl);
                }
            }
            // Runs after delivery in both the success case and the error case.
            AdLogger2.getInstance().logServerError(requestUrl, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The error reaches the listener first, and the extra logging happens only in debug
        // builds.
        super.deliverError(error);
        if (DebugConfig.isDebug()) {
            String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), requestUrl, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logLine = "\n" + message;
            AdLogger2.getInstance().logInfo(requestUrl, message);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Every body is treated as gzip. A failure in either decompression or JSON parsing
            // becomes a ParseError. Cache headers come from the raw response.
            String jsonString = FileUtils5.gunzipToString(response.data);
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            return Response.error(new ParseError(je));
        }
    }

    /**
     * Only takes effect if it is set before Volley calls getUrl.
     */
    public void setSecureMode(boolean secureMode) {
        this.secureMode = secureMode;
    }
}
