/*
 * Builds and sends Volley JSON requests whose body is a device-info object that is either
 * encrypted or signed. A caller gets a RequestBuilder2 from newBuilder, which attaches a pooled
 * request queue, then sets url, params or a params array, method, listeners and retry settings,
 * and calls build; build rejects a missing url and hands every builder field to the ApiRequest
 * constructor. sendRequest and sendSecureRequest build the body with buildBody and wrap the params
 * with buildParams. They pass both to buildRequest and enqueue the result. Responses and errors
 * come back through handleSuccess and handleError, which log the request details before invoking
 * the caller's listeners, and most methods bracket their work with a wall-clock timing check.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支持两种模式：
 * 1. 普通参数
 * 2. 加密参数
 */
public class ApiRequest {

    /**
     * Log tag used by every verbose log call in this class, decoded once when the class is
     * initialized.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Context context;
    /**
     * Object form of the request parameters; build replaces null with an empty object, so after
     * build it stays non-null unless this public field is reassigned.
     */
    public JSONObject params;
    /**
     * Array form of the parameters; when non-null and non-empty it takes priority over params in
     * buildParams, and when non-null buildRequest logs it instead of params.
     */
    public JSONArray paramsArray;
    /**
     * At runtime this is enforced only by the null check in build; an empty string is accepted.
     */
    @NonNull
    public String url;
    /**
     * Volley method constant; RequestBuilder2 defaults it to POST.
     */
    public int method;

    /**
     * Forwarded to the JsonBodyRequest constructor separately from retryPolicy; defaults to 0.
     */
    public int retryCount;

    public Response.Listener<JSONObject> successListener;
    public Response.ErrorListener errorListener;
    public RequestQueue requestQueue;
    /**
     * When null, buildRequest installs a default policy instead.
     */
    public RetryPolicy retryPolicy;

    /**
     * Copies each builder field through RequestBuilder2's static getters; only references are
     * assigned, so params, the array and the listeners are the same instances the builder holds.
     */
    public ApiRequest(RequestBuilder2 builder) {
        this.params = RequestBuilder2.getParams(builder);
        this.paramsArray = RequestBuilder2.getParamsArray(builder);
        this.url = RequestBuilder2.getUrl(builder);
        this.successListener = RequestBuilder2.getSuccessListener(builder);
        this.errorListener = RequestBuilder2.getErrorListener(builder);
        this.context = RequestBuilder2.getContext(builder);
        this.retryPolicy = RequestBuilder2.getRetryPolicy(builder);
        this.requestQueue = RequestBuilder2.getRequestQueue(builder);
        this.method = RequestBuilder2.getMethod(builder);
        this.retryCount = RequestBuilder2.getRetryCount(builder);
    }

    /**
     * Response callback wired in buildRequest: cmd is the serialized body built for this request.
     * The log lines record method, url, params, that body and the response, with null params or
     * response logged as empty text. successListener runs only if one was set, so a request built
     * without it completes without notifying anyone.
     */
    private void handleSuccess(String cmd, JSONObject response) {
        // elapsed-time check wrapped around each method
        long startTime = System.currentTimeMillis();
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cmd);
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (successListener != null) {
            successListener.onResponse(response);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this fixed threshold; below it the
        // measurement has no effect on the result.
        if (elapsed > 1703748012192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point that always supplies the pooled queue from VolleyManager, so the send methods
     * have a queue to add to, unlike a direct call to RequestBuilder2.create with an arbitrary
     * queue.
     */
    public static RequestBuilder2 newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        RequestBuilder2 builder = RequestBuilder2.create(context, VolleyManager.getPoolRequestQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Error callback mirroring handleSuccess; it logs the error message, or empty text for a null
     * error, and calls errorListener only if one was set.
     */
    private void handleError(String cmd, VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cmd);
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the Volley request but does not enqueue it; the send methods do that. The response
     * argument is the serialized body from buildBody, forwarded to JsonBodyRequest and captured by
     * both callbacks as their cmd. params is the wrapped object from buildParams, not the field.
     */
    public Request<?> buildRequest(String response, JSONObject params) {
        long startTime = System.currentTimeMillis();

        Request<JSONObject> request = new JsonBodyRequest(method,
                url, params, response,
                response1 -> {

                    handleSuccess(response, response1);
                }, error -> {

                    handleError(response, error);

                }, retryCount);

        // A caller's policy replaces the default entirely. The default DefaultRetryPolicy has a
        // 10,000 ms initial timeout, one retry and a backoff multiplier of 1. The first attempt
        // therefore times out at 10,000 ms, and the single retry at 10,000 + 10,000 × 1 = 20,000
        // ms.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1));
        }

        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Logs the array whenever it is non-null, even when empty and therefore not used by
        // buildParams; otherwise it logs the params field rather than the wrapped argument.
        if (paramsArray != null) {
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramsArray.toString());
        } else {
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        }
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;

    }

    /**
     * 发起普通请求
     */
    public final void sendRequest() {
        // Normal mode: buildBody(false) signs rather than encrypts the device info. Arguments are
        // evaluated left to right, so the body with its timestamp is built before the params are
        // wrapped.
        long startTime = System.currentTimeMillis();
        try {
            final Request<?> request = buildRequest(buildBody(false), buildParams());
            // requestQueue must be non-null here; newBuilder provides one, while
            // RequestBuilder2.create stores whatever queue it is given.
            requestQueue.add(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds the body from device info. A timestamp is added first, then Convert encrypts or signs
     * the object holding that timestamp, and the result is stored back into the same object under
     * a second key. attachSignature runs last, so it receives the object with both added entries.
     * JSONException from put propagates to the send methods, which catch it.
     */
    public String buildBody(boolean encrypt) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoUtils.buildDeviceInfo(context);
        // A fresh clock reading, separate from startTime, stored before encryption or signing so
        // Convert receives it as part of the object.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // true selects encryptDeviceInfo for secure mode, false selects signDeviceInfo for normal
        // mode; either one is given the object before its result is put back under the second key.
        String encryptedData = encrypt ? Convert.encryptDeviceInfo(deviceInfo) : Convert.signDeviceInfo(deviceInfo);

        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedData);

        RequestSigner2.attachSignature(deviceInfo);
        String body = deviceInfo.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * 发起纯密请求
     */
    public final void sendSecureRequest() {
        // Secure mode: the same steps as sendRequest except that buildBody(true) encrypts the
        // device info; a JSONException likewise leaves the request unsent with no callback.
        long startTime = System.currentTimeMillis();
        try {
            final Request<?> request = buildRequest(buildBody(true), buildParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses which parameter form goes into the request. Example: a paramsArray of length 0 fails
     * the length check, so params is wrapped instead, while a two-element array wins even when
     * params also holds entries. After build, params is at least an empty object, so this path
     * does not pass null to wrapInObject.
     */
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject result;
        if (paramsArray != null && paramsArray.length() > 0) {
            result = DeviceInfoUtils.wrapArrayInObject(paramsArray);
        } else {
            result = DeviceInfoUtils.wrapInObject(params);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * Mutable, chainable builder. Its constructor is private, so instances come only from create,
     * normally through ApiRequest.newBuilder. The static getters read the fields of the builder
     * passed in and exist for the ApiRequest constructor.
     */
    public static class RequestBuilder2 {
        private Context context;
        private JSONObject params;
        private JSONArray paramsArray;
        private String url;
        /**
         * POST unless setMethod overrides it.
         */
        private int method = Request.Method.POST;
        private Response.Listener<JSONObject> successListener;
        private Response.ErrorListener errorListener;
        private RequestQueue requestQueue;
        private RetryPolicy retryPolicy;
        private int retryCount = 0;

        private RequestBuilder2(Context context) {
            this.context = context;
        }

        /**
         * Stores the queue as given, with no null check; the queue is used only when a send method
         * enqueues.
         */
        public static RequestBuilder2 create(Context ctx, RequestQueue queue) {
            long startTime = System.currentTimeMillis();
            RequestBuilder2 builder = new RequestBuilder2(ctx);
            builder.requestQueue = queue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public static JSONObject getParams(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            JSONObject params = builder.params;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        public static JSONArray getParamsArray(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            JSONArray paramsArray = builder.paramsArray;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return paramsArray;
        }

        public static String getUrl(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            String url = builder.url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }

        /**
         * Returns the raw Response.Listener type, so the ApiRequest constructor assigns it to its
         * typed field through an unchecked conversion.
         */
        public static Response.Listener getSuccessListener(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> successListener = builder.successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successListener;
        }

        public static Response.ErrorListener getErrorListener(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            Response.ErrorListener errorListener = builder.errorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorListener;
        }

        public static Context getContext(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            Context context = builder.context;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return context;
        }

        public static RetryPolicy getRetryPolicy(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            RetryPolicy retryPolicy = builder.retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retryPolicy;
        }

        public static RequestQueue getRequestQueue(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestQueue;
        }

        public static int getMethod(RequestBuilder2 builder) {
            long startTime = System.currentTimeMillis();
            int method = builder.method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return method;
        }

        /**
         * Setting an array does not clear params; buildParams decides between the two forms at
         * send time.
         */
        public RequestBuilder2 setParamsArray(JSONArray paramsArray) {
            long startTime = System.currentTimeMillis();
            this.paramsArray = paramsArray;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The only value build requires; leaving it null makes build throw.
         */
        public RequestBuilder2 setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A null value is replaced by an empty JSONObject when build runs, and the replacement is
         * stored in the builder itself.
         */
        public RequestBuilder2 setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setSuccessListener(Response.Listener<JSONObject> successListener) {
            long startTime = System.currentTimeMillis();
            this.successListener = successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setErrorListener(Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Passing null makes buildRequest use its default policy.
         */
        public RequestBuilder2 setRetryPolicy(RetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Forwarded unchanged to JsonBodyRequest, with no range check.
         */
        public RequestBuilder2 setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();
            this.retryCount = retryCount;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public static int getRetryCount(RequestBuilder2 rb) {
            long startTime = System.currentTimeMillis();
            int retryCount = rb.retryCount;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retryCount;
        }

        /**
         * Defaults params, rejects a null url with IllegalArgumentException and creates a new
         * ApiRequest. Calling it again yields another request that shares the same params object,
         * because the default is kept in the builder.
         */
        public ApiRequest build() {
            long startTime = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }

            if (this.url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The timing check also runs on the failure path, before the exception is thrown.
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012192L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            // Reached only after both checks, so every ApiRequest built here starts with non-null
            // url and params.
            ApiRequest apiRequest = new ApiRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiRequest;

        }
    }

}
