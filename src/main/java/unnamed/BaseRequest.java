/*
 * Provides the shared base for requests sent through a Volley RequestQueue and configured by a
 * fluent Builder. A concrete subclass supplies Builder.build and createRequest. The constructor
 * copies each builder field into the request, so reassigning a builder field after build does not
 * change an existing request. send builds a signed JSON body from device info, wraps the array or
 * object payload into a params object, passes both to createRequest and adds the result to the
 * queue. A JSONException while building the body is only printed, and nothing is queued.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete request type produced by the matching Builder, and U is the response type
 * handed to the success listener.
 */
public abstract class BaseRequest<T extends BaseRequest<T, U>, U> {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The annotation is not enforced here: the constructor copies the builder value unchecked, and
     * the builder starts with null, so callers must call setUrl before build.
     */
    @NonNull
    public String url;
    public Context context;
    public boolean showLoading;
    public int retryCount;
    public int timeout;
    public JSONObject jsonParams;
    public JSONArray jsonArray;
    public RequestQueue requestQueue;
    /**
     * Filled from setRetryPolicy; the retryCount field, by contrast, is filled from setMethod.
     */
    public RetryPolicy method;
    public Response.Listener<U> listener;
    /**
     * Receives the builder's callback field, which only setErrorListener assigns.
     */
    public Response.ErrorListener responseCallback;

    /**
     * Performs a plain one-to-one copy with no validation; every default comes from the Builder.
     */
    public BaseRequest(Builder<T, U> builder) {
        this.jsonParams = builder.jsonParams;
        this.jsonArray = builder.jsonArray;
        this.url = builder.url;
        this.listener = builder.listener;
        this.responseCallback = builder.callback;
        this.context = builder.context;
        this.method = builder.method;
        this.requestQueue = builder.requestQueue;
        this.retryCount = builder.retryCount;
        this.timeout = builder.timeout;
        this.showLoading = builder.showLoading;
    }


    /**
     * Builds device info for the context, stamps it with ClockSync time, then stores either its
     * encrypted form (z true) or its signed form (z false) back into the same object.
     * attachSignature runs last, after both entries are present, and the whole object is
     * serialized to the returned body string. send only ever passes false.
     */
    public String buildRequestBody(boolean z) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject buildDeviceInfo = DeviceInfoUtils.buildDeviceInfo(this.context);
        // The timestamp goes in before the conversion, so the converted value is derived from an
        // object that already contains it.
        buildDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ClockSync.getCurrentTime());
        String converted;
        if (z) {
            converted = Convert.encryptDeviceInfo(buildDeviceInfo);
        } else {
            converted = Convert.signDeviceInfo(buildDeviceInfo);
        }
        // The converted value is added to the very object it was computed from, alongside the
        // original fields.
        buildDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), converted);

        RequestSigner2.attachSignature(buildDeviceInfo);
        String body = buildDeviceInfo.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748012189L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Returns nothing and reports no failure to the listeners: only JSONException is caught, and
     * any other runtime exception propagates to the caller.
     */
    public final void send() {
        long startTime = System.currentTimeMillis();
        try {
            // The body is built before the params, and both are passed to the subclass in a single
            // createRequest call for each send.
            Request<?> createRequest = this.createRequest(this.buildRequestBody(false), this.buildParams());

            // Relies on the RequestQueue given to the Builder constructor; the queue then owns
            // execution and delivery to the listeners.
            this.requestQueue.add(createRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748012189L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-empty jsonArray takes precedence over jsonParams. For example, an array holding one
     * element together with params {a:1} sends only the wrapped array. A null or empty array falls
     * back to wrapping jsonParams, which is passed as-is even when it is null.
     */
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject wrapParams;
        if (this.jsonArray != null && this.jsonArray.length() > 0) {
            wrapParams = DeviceInfoUtils.wrapArrayInObject(this.jsonArray);

        } else {
            wrapParams = DeviceInfoUtils.wrapInObject(this.jsonParams);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748012189L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapParams;

    }

    /**
     * Subclasses map the body string and params object into a concrete Volley Request, choosing
     * the HTTP method and parsing into U.
     */
    public abstract Request<?> createRequest(String requestBody, JSONObject params);

    /**
     * Defaults before any setter runs: retryCount 1, showLoading true, timeout 0, and all
     * reference fields null except context and queue. Setters return the base Builder type, so
     * subclass-specific setters must come before any of these in a chain.
     */
    public static abstract class Builder<T extends BaseRequest<T, U>, U> {
        public Context context;
        public RequestQueue requestQueue;
        public boolean showLoading;
        public int retryCount = 1;
        public int timeout;
        public JSONObject jsonParams;
        public JSONArray jsonArray;
        public RetryPolicy method;
        public String url;
        public Response.Listener<U> listener;
        public Response.ErrorListener callback;

        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.showLoading = true;
        }

        public Builder<T, U> setJsonArray(JSONArray jsonArray) {
            long startTime = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703748012189L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setParams(JSONObject jsonParams) {
            long startTime = System.currentTimeMillis();
            this.jsonParams = jsonParams;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703748012189L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setTimeout(int timeout) {
            long startTime = System.currentTimeMillis();
            this.timeout = timeout;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703748012189L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setErrorListener(Response.ErrorListener callback) {
            long startTime = System.currentTimeMillis();
            this.callback = callback;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703748012189L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setShowLoading(boolean showLoading) {
            long startTime = System.currentTimeMillis();
            this.showLoading = showLoading;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703748012189L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setSuccessCallback(Response.Listener<U> resultListener) {
            long startTime = System.currentTimeMillis();
            this.listener = resultListener;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703748012189L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703748012189L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setRetryPolicy(RetryPolicy method) {
            long startTime = System.currentTimeMillis();
            this.method = method;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703748012189L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Despite its name, this sets retryCount; the RetryPolicy is set through setRetryPolicy.
         */
        public Builder<T, U> setMethod(int count) {
            long startTime = System.currentTimeMillis();
            this.retryCount = count;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703748012189L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public abstract T build();
    }

}
