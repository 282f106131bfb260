/*
 * Wraps a Volley JSON request around a server envelope. The constructor strips one key from
 * jsonBody, and getHeaders then sends that string as a header while getBody still sends the
 * JSONObject given to the superclass. Volley turns the raw bytes into a JSONObject in
 * parseNetworkResponse, then calls deliverResponse, which passes it to parseJsonResponse. That
 * method unwraps the envelope and routes either its data object to the success listener or a
 * YGServerError or ParseError to the error listener.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.yao.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBodyRequest extends JsonObjectRequest {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_UNKNOWN_ERROR = -1;
    public static final int CODE_NETWORK_ERROR = -2;
    public static final int CODE_SERVER_ERROR = -3;
    public static final int CODE_AUTH_FAILURE = -4;

    // 作为header值发送的JSON字符串
    private String jsonBody;

    private int successCode = CODE_SUCCESS; // 成功的响应码

    public JsonBodyRequest(int method, String url, JSONObject jsonRequest, String jsonBody, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, jsonBody, listener, errorListener, CODE_SUCCESS);
    }

    /**
     * successCode lets a server that reports success with a nonzero status, say 200, still have
     * its data delivered; the shorter constructor passes CODE_SUCCESS, 0.
     */
    public JsonBodyRequest(int method, String url, JSONObject jsonRequest, String jsonBody, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);

        this.jsonBody = jsonBody;

        // If jsonBody is not valid JSON the exception is only printed and jsonBody keeps its
        // original text, so it is still sent as a header unchanged.
        try {
            // 若存在该键则将其从JSON中删除
            JSONObject json = new JSONObject(jsonBody);
            // Removing the key rewrites jsonBody through JSONObject.toString, which drops any
            // whitespace; when the key is absent the caller's exact string is kept.
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.jsonBody = json.toString(); // 重新赋值
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.successCode = successCode;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long start = System.currentTimeMillis();
        try {
            // A non-empty jsonBody yields a fresh map holding just that one header, so headers
            // from super.getHeaders are not included; a null or empty jsonBody falls back to the
            // superclass.
            if (!TextUtils.isEmpty(jsonBody)) {
                Map<String, String> headers = new HashMap<>();

                headers.put(StringDecoder.decode(new byte[]{}
                        , new byte[]{}), jsonBody);
                return headers;
            }

            return super.getHeaders();
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748012197L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getBodyContentType() {
        long start = System.currentTimeMillis();
        try {
            // Replaces the content type the superclass would report with a decoded constant; the
            // body bytes themselves still come from the superclass.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748012197L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public void deliverResponse(JSONObject object) {
        long start = System.currentTimeMillis();
        try {
            parseJsonResponse(object);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748012197L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    //解析服务器返回JSON
    public void parseJsonResponse(JSONObject response) {
        long start = System.currentTimeMillis();
        try {
            // The envelope is logged, then its status is read with optInt, which yields 0 when the
            // key is missing or not numeric, so with the default successCode of 0 such a response
            // takes the success branch.
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            //得到状态码
            int status_code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            //如果成功
            if (status_code == successCode) {
                String data_message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A payload field that is missing, empty or equal to the decoded marker delivers
                // an empty JSONObject instead of reading a nested object.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data_message) || "".equals(data_message)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    //返回
                    JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // optJSONObject returns null when the payload is present but not a JSON
                    // object, and that null is what the listener receives.
                    super.deliverResponse(data);
                }
            } else {
                // Any other status becomes a YGServerError carrying that status and the server's
                // message, sent to the error listener.
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError error = new YGServerError();
                error.setErrorCode(status_code);
                error.setMessage(message);
                deliverError(error);
            }
        } catch (Exception ex) {
            // Besides malformed envelopes, this also catches exceptions thrown by the success
            // listener inside super.deliverResponse and turns them into a ParseError on the error
            // listener.
            if (AppLogger.isEnabled()) {
                ex.printStackTrace();
            }
            ParseError error = new ParseError(ex);
            error.setStackTrace(ex.getStackTrace());
            deliverError(error);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748012197L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long start = System.currentTimeMillis();
        try {
            // The bytes are decoded with the platform default charset, not a charset from the
            // response headers; invalid JSON becomes a ParseError.
            String json = new String(response.data);
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748012197L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public byte[] getBody() {
        long start = System.currentTimeMillis();
        try {
            return super.getBody();
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748012197L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
