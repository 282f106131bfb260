/*
 * Builds Volley requests that post a JSON body (run through Convert.encode) and unwrap a status
 * envelope from the reply before the caller sees it. A Builder from newBuilder checks the url and
 * fills in empty params, and createRequest wires handleSuccess and handleError into a
 * JsonStringRequest. On the network thread, parseNetworkResponse turns the reply bytes into text,
 * optionally through Convert.decode. On delivery, parseResponse compares the envelope status with
 * the expected code. It then forwards the payload string, which the request's listener re-parses
 * into a JSONObject for handleSuccess, or raises a YGServerError or ParseError that ends in
 * handleError.
 */
package unnamed;

import com.android.volley.toolbox.JsonRequest;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Request whose response is unwrapped from the server's status envelope;
 * only the payload is delivered to the callback.
 */
public final class JsonRequestFactory extends BaseRequest<JsonRequestFactory, JSONObject> {

    /**
     * Copies builder state through BaseRequest and resets timeout to 0; createRequest later passes
     * this timeout to JsonStringRequest as its expected status code, so an envelope status of 0
     * counts as success.
     */
    public JsonRequestFactory(BaseRequest.Builder<JsonRequestFactory, JSONObject> builder) {
        super(builder);
        this.timeout = 0;
    }
    /**
     * Binds the new builder to the pooled RequestQueue that VolleyManager returns for this
     * context.
     */
    public static BaseRequest.Builder<JsonRequestFactory, JSONObject> newBuilder(Context context) {
        long start = System.currentTimeMillis();
        Builder builder = new Builder(context, VolleyManager.getPoolRequestQueue(context));
        long end   = System.currentTimeMillis();
        long cost  = end - start;
        if(cost > 1703748012196L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
 return builder;
    }
    /**
     * The request sends the authToken and jsonParams arguments, not the builder's stored params,
     * and jsonParams must be non-null because JsonStringRequest calls toString on it. Arguments
     * are positional: retryCount fills the Volley method slot, showLoading selects compressed
     * decoding of the reply, and timeout becomes the expected status code.
     */
    @Override
    public Request<?> createRequest(final String authToken, final JSONObject jsonParams) {
        long start = System.currentTimeMillis();
        // Both lambdas capture authToken so the callbacks can log which token the request carried.
        final Listener<JSONObject> responseListener = response -> handleSuccess(authToken, response);
        final ErrorListener errorListener = error -> handleError(authToken, error);
        Request<String> request =  new JsonStringRequest(retryCount,url, jsonParams,authToken,showLoading, responseListener, errorListener,this.timeout);
        // A retry policy held in method takes precedence; otherwise the default allows a 10000 ms
        // timeout, one retry and backoff 1.0, so a failing call is tried twice: the first wait is
        // 10000 ms and the retry waits 10000 + 10000 * 1.0 = 20000 ms.
        if (method != null) {
            request.setRetryPolicy(method);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        // The log strings are built only inside this guard, so nothing is formatted when AppLogger
        // is disabled.
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // When jsonArray is set it is logged in place of the params; the object branch reads
            // this.jsonParams, the builder's copy, which can differ from the argument actually
            // sent.
            if (jsonArray != null) {
                AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
            } else {
                AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.jsonParams != null ? this.jsonParams.toString() : ""));
            }
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end   = System.currentTimeMillis();
        long cost  = end - start;
        if(cost > 1703748012196L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return request;
    }

    /**
     * Receives the payload object after the envelope has been stripped and re-parsed. It is
     * forwarded only when listener is set, so a request without a listener completes silently.
     */
    private void handleSuccess(String authToken, JSONObject response) {
        long start = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (listener != null) {
            listener.onResponse(response);
        }
        long end   = System.currentTimeMillis();
        long cost  = end - start;
        if(cost > 1703748012196L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Receives transport failures, YGServerError for a status mismatch, ParseError for an
     * unreadable envelope, and a plain VolleyError wrapping a JSONException when the payload is
     * not an object. All of them go to responseCallback if it is set.
     */
    private void handleError(String authToken, VolleyError error) {
        long start = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (responseCallback != null) {
            responseCallback.onErrorResponse(error);
        }
        long end   = System.currentTimeMillis();
        long cost  = end - start;
        if(cost > 1703748012196L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    /**
     * 网络访问类
     */
    public  static class JsonStringRequest extends JsonRequest<String>  {
        /**
         * Default for expectedCode; with it, an envelope whose status key is missing also counts
         * as success, because optInt returns 0 for an absent key.
         */
        public static final int DEFAULT_MODE = 0;

        /**
         * Status value that marks a successful envelope in parseResponse; any other value becomes
         * a YGServerError.
         */
        private int expectedCode = DEFAULT_MODE;
        /**
         * Header value returned by getHeaders; this may be a rewritten copy of the constructor
         * argument with one key removed.
         */
        private String authToken;
        /**
         * When true, parseNetworkResponse runs the reply text through Convert.decode before
         * parseResponse sees it.
         */
        private boolean compressed;

        /**
         * The request body is Convert.encode applied to jsonArray's JSON text, so jsonArray must
         * not be null.
         */
        public JsonStringRequest(int method, String url, JSONObject jsonArray, String authToken,boolean compressed,
                                 final Listener<JSONObject> listener, final ErrorListener errorListener, int expectedCode) {
            // Receives the payload string chosen by parseResponse and parses it as a JSONObject. A
            // payload that is not an object, for example the array text [1,2], throws
            // JSONException here, and that exception is routed to errorListener.
            super(method, url, Convert.encode(jsonArray.toString()), response -> {
 long start = System.currentTimeMillis();
                if (listener != null) {
                    try {
                        listener.onResponse(new JSONObject(response));
                    } catch (JSONException e) {
                        // 出错 可能值为非json
                        VolleyError volleyError = new VolleyError(e);
                        // The parse failure goes through the same errorListener as network errors,
                        // so errorListener must be non-null whenever listener is set.
                        errorListener.onErrorResponse(volleyError);
                    }
                }
                long end   = System.currentTimeMillis();
                long cost  = end - start;
                if(cost > 1703748012196L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }, errorListener);
            this.compressed=compressed;
            if (AppLogger.isEnabled()) {
                AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(jsonArray.toString()));
            }
            this.expectedCode = expectedCode;
            this.authToken = authToken;
            // If authToken is itself JSON text holding a certain fixed key, that key is removed
            // and the remaining object's text becomes the header value. A token that is not JSON
            // throws JSONException here and is kept unchanged.
            try {
                JSONObject jsonObject = new JSONObject(authToken);
                if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.authToken = jsonObject.toString();
                }
            } catch (JSONException e) {
            }

        }
        /**
         * A non-empty token produces a single-entry map that replaces the base headers entirely.
         * An empty or null token falls back to the superclass headers.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long start = System.currentTimeMillis();
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
                long end   = System.currentTimeMillis();
                long cost  = end - start;
                if(cost > 1703748012196L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
 return headers;
            }
            Map<String, String> headers = super.getHeaders();
            long end   = System.currentTimeMillis();
            long cost  = end - start;
            if(cost > 1703748012196L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
 return headers;
        }
        /**
         * The content type is one fixed constant, whatever the compressed flag or body encoding.
         */
        @Override
        public String getBodyContentType() {
            long start = System.currentTimeMillis();
            String _return = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end   = System.currentTimeMillis();
            long cost  = end - start;
            if(cost > 1703748012196L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
 return _return;
        }

        /**
         * Overrides Volley's delivery so the raw envelope is unwrapped before the listener is
         * called. parseResponse calls super.deliverResponse itself, so delivery does not loop back
         * into this override.
         */
        @Override
        public void deliverResponse(String object) {
            long start = System.currentTimeMillis();
            parseResponse(object);
            long end   = System.currentTimeMillis();
            long cost  = end - start;
            if(cost > 1703748012196L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        /**
         * Unwraps the envelope: the status is read with optInt and the payload with optString.
         * Example with expectedCode 0: status 0 with payload {"a":1} delivers the string {"a":1},
         * while status 500 with a message delivers a YGServerError carrying code 500 and that
         * message.
         */
        public void parseResponse(String response) {
            long start = System.currentTimeMillis();
            // This info log is not gated by AppLogger.isEnabled, so it runs for every delivered
            // response.
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            // A null body still produces a success delivery of a fixed string rather than an
            // error.
            if (response == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end   = System.currentTimeMillis();
                long cost  = end - start;
                if(cost > 1703748012196L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                int status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (status == expectedCode) {
                    // 正常返回结果
                    String data = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // An absent payload key makes optString return an empty string, so it is
                    // handled like an empty payload and a fixed string is delivered instead.
                    if (data == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) {
                        // 没有数据
                        // 可能为null得情况
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // optString returns a nested object as its JSON text, which the
                        // constructor's listener then parses again.
                        super.deliverResponse(data);
                    }
                } else {
                    // 服务器错误时调用
                    String error = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The server's status and message travel in YGServerError, so callers can tell
                    // a rejected call from a transport failure.
                    YGServerError serverError = new YGServerError();
                    serverError.setErrorCode(status);
                    serverError.setMessage(error);
                    // 设置错误信息
                    deliverError(serverError);
                }
            } catch (Exception e) {
                // Any failure in this block becomes a ParseError that carries the original stack
                // trace, including a body that is not JSON at all. The trace is printed only when
                // logging is enabled.
                if (AppLogger.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long end   = System.currentTimeMillis();
            long cost  = end - start;
            if(cost > 1703748012196L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        /**
         * Runs before delivery. The bytes become a String through new String with the platform
         * default charset and, for compressed requests, are then passed through Convert.decode.
         * Cache headers come from the HTTP response. Any exception, such as a decode failure,
         * becomes a ParseError response that Volley sends to the error listener without calling
         * deliverResponse.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long start = System.currentTimeMillis();
            Response<String> callbacks;
            try {
                String jsonString;
                if(compressed){
                    jsonString    = Convert.decode(new String(response.data));
                }else{
                    jsonString = new String(response.data);
                }
                callbacks = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<String> errorCallbacks = Response.error(new ParseError(e));
                long end   = System.currentTimeMillis();
                long cost  = end - start;
                if(cost > 1703748012196L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
 return errorCallbacks;
            }
            long end   = System.currentTimeMillis();
            long cost  = end - start;
            if(cost > 1703748012196L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
 return callbacks;
        }

    }

    /**
     * Raw-typed builder whose build always yields a JsonRequestFactory bound to this builder's
     * state.
     */
    public static class Builder extends BaseRequest.Builder {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Delegates to build2, so callers holding the base Builder type still get a validated
         * JsonRequestFactory.
         */
        @Override
        public BaseRequest build() {
            long start = System.currentTimeMillis();
            JsonRequestFactory sdkJsonRequestFactory = build2();
            long end   = System.currentTimeMillis();
            long cost  = end - start;
            if(cost > 1703748012195L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
 return sdkJsonRequestFactory;
        }

        /**
         * Checks run in order: missing params become an empty JSONObject, then a null url aborts
         * with IllegalArgumentException before any request exists. An empty url string passes this
         * check.
         */
        public JsonRequestFactory build2() {
            long start = System.currentTimeMillis();
            if (jsonParams == null) {
                jsonParams = new JSONObject();
            }

            if (url == null) {
                // Something went wrong
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end   = System.currentTimeMillis();
                long cost  = end - start;
                if(cost > 1703748012195L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
 throw e;
            }

            JsonRequestFactory sdkJsonRequestFactory = new JsonRequestFactory(this);
            long end   = System.currentTimeMillis();
            long cost  = end - start;
            if(cost > 1703748012195L) {System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
 return sdkJsonRequestFactory;
        }
    }
}
