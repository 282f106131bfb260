/*
 * Builds a Volley JSON request on top of ApiRequest and remembers the request parameters so they
 * can be handed back alongside the server's response. Builder forwards URL, method, params, params
 * array, retry and error settings to a delegate builder from ApiRequest, and keeps the response
 * and cache listeners itself; build() passes all of it into the constructor. The constructor
 * installs the inherited successListener, which on each success gives the cache listener the
 * object most recently returned by buildParams() and then gives the response listener the server's
 * JSON. buildRequest wires Volley's callbacks to handleSuccess and handleError, which log the
 * exchange under the request's tag before reaching those listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only cachedResponse changes after construction, and it is overwritten on every buildParams()
 * call; the two listener fields are fixed once build() runs.
 */
public final class CachedJsonRequest extends ApiRequest {

    //////////////////////////////////////////
    //// VARIABLE DEFINITIONS
    //////////////////////////////////////////

    // The callback listener to call when the request succeeds
    private final Response.Listener<JSONObject> responseListener;

    // Called with the last built params before the response listener runs
    private final Response.Listener<JSONObject> cacheListener;

    // The params last built by buildParams()
    private JSONObject cachedResponse;

    //////////////////////////////////////////
    //// CONSTRUCTORS
    //////////////////////////////////////////

    public CachedJsonRequest(Builder builder) {
        // The delegate carries URL, method, params, retry and error settings into ApiRequest, so
        // this class later reads them as inherited fields such as method, url, params and
        // retryPolicy.
        super(Builder.getDelegate(builder));
        // Both listeners are copied from the Builder once, here, so calling the Builder's listener
        // setters after build() does not change a request that has already been built.
        responseListener = Builder.getResponseListener(builder);
        cacheListener = Builder.getCacheListener(builder);
        // Hands the cached params to the cache listener, then the response to the response listener
        successListener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long currentTimeMillis = System.currentTimeMillis();
                // successListener is a raw Response.Listener, so the response arrives as Object
                // and is cast here; handleSuccess always passes a JSONObject, but any other caller
                // passing a different type would get a ClassCastException.
                dispatch((JSONObject) response);
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1703748012063L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void dispatch(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                // Either listener may be left unset on the Builder, so each one is null-checked on
                // its own; a request with neither listener still completes without error.
                if (CachedJsonRequest.getCacheListener(CachedJsonRequest.this) != null) {
                    // The cache listener receives the params this request last built, not data
                    // from the server; it receives null if buildParams() never ran on this
                    // instance before the response arrived.
                    CachedJsonRequest.getCacheListener(CachedJsonRequest.this).onResponse(CachedJsonRequest.getCachedResponse(CachedJsonRequest.this));
                }
                if (CachedJsonRequest.getResponseListener(CachedJsonRequest.this) != null) {
                    CachedJsonRequest.getResponseListener(CachedJsonRequest.this).onResponse(response);
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1703748012063L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        };
    }

    //////////////////////////////////////////
    //// BUILDER
    //////////////////////////////////////////

    public static class Builder {
        /**
         * Created by ApiRequest.newBuilder; most setters below write into it, and the constructor
         * hands this same object to the superclass.
         */
        private final ApiRequest.RequestBuilder2 delegate;
        /**
         * Unlike the other settings, the two listeners are held here rather than in the delegate,
         * and both may stay null because the success dispatch checks for it.
         */
        private Response.Listener<JSONObject> responseListener;
        private Response.Listener<JSONObject> cacheListener;

        /**
         * The Context is used only to create the delegate builder.
         */
        public Builder(Context context) {
            delegate = ApiRequest.newBuilder(context);
        }

        /**
         * Every setter returns this so calls can be chained, for example new
         * Builder(context).setUrl(url).setMethod(method).build(). A policy set here replaces the
         * default single-attempt, 30-second policy that buildRequest applies otherwise.
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long currentTimeMillis = System.currentTimeMillis();
            delegate.setRetryPolicy(retryPolicy);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1703748012063L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * When an array is set, buildRequest logs it in place of the params object.
         */
        public Builder setJsonArray(JSONArray paramsArray) {
            long currentTimeMillis = System.currentTimeMillis();
            delegate.setParamsArray(paramsArray);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1703748012063L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This listener receives the request's own built params, taken from buildParams(), and is
         * called before the response listener on each success.
         */
        public Builder setCacheListener(Response.Listener<JSONObject> callback) {
            long currentTimeMillis = System.currentTimeMillis();
            cacheListener = callback;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1703748012063L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored on the delegate; the object that buildParams() returns, and therefore what the
         * cache listener later sees, comes from ApiRequest's handling of these params.
         */
        public Builder setParams(JSONObject params) {
            long currentTimeMillis = System.currentTimeMillis();
            delegate.setParams(params);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1703748012063L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUrl(String url) {
            long currentTimeMillis = System.currentTimeMillis();
            delegate.setUrl(url);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1703748012063L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call constructs a new request, and requests built from the same Builder share one
         * delegate object.
         */
        public CachedJsonRequest build() {
            long currentTimeMillis = System.currentTimeMillis();
            CachedJsonRequest request = new CachedJsonRequest(this);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1703748012063L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * handleError calls this listener after logging, and does nothing more when it is null.
         */
        public Builder setErrorListener(Response.ErrorListener errorListener) {
            long currentTimeMillis = System.currentTimeMillis();
            delegate.setErrorListener(errorListener);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1703748012063L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Receives the server's JSON on success, after the cache listener has run.
         */
        public Builder setResponseListener(Response.Listener<JSONObject> responseListener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.responseListener = responseListener;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1703748012063L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The retry count reaches JsonRequestWithHeaders in buildRequest as its own argument,
         * separate from whatever retry policy is set on the request.
         */
        public Builder setRetryCount(int retryCount) {
            long currentTimeMillis = System.currentTimeMillis();
            delegate.setRetryCount(retryCount);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1703748012063L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Passed unchanged as the first argument of JsonRequestWithHeaders when the request is
         * built.
         */
        public Builder setMethod(int method) {
            long currentTimeMillis = System.currentTimeMillis();
            delegate.setMethod(method);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1703748012063L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * These static accessors let the request's constructor read the Builder's private state;
         * each returns the field as it is, null when its setter was never called.
         */
        public static Response.Listener getResponseListener(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Response.Listener<JSONObject> successCallback = builder.responseListener;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1703748012063L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successCallback;
        }

        public static ApiRequest.RequestBuilder2 getDelegate(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            ApiRequest.RequestBuilder2 requestBuilder2 = builder.delegate;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1703748012063L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestBuilder2;
        }

        public static Response.Listener getCacheListener(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Response.Listener<JSONObject> successCallback = builder.cacheListener;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1703748012063L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successCallback;
        }
    }

    /**
     * Static accessors used by the anonymous success listener to reach this request's private
     * fields; this one returns null until buildParams() has run on the instance.
     */
    public static JSONObject getCachedResponse(CachedJsonRequest cachedJsonRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject response = cachedJsonRequest.cachedResponse;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748012064L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static Response.Listener getResponseListener(CachedJsonRequest cachedJsonRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        Response.Listener<JSONObject> successCallback = cachedJsonRequest.responseListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748012064L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return successCallback;
    }

    public static Response.Listener getCacheListener(CachedJsonRequest cachedJsonRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        Response.Listener<JSONObject> successCallback = cachedJsonRequest.cacheListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748012064L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return successCallback;
    }

    //////////////////////////////////////////
    //// REQUEST OBJECT CONFIG
    //////////////////////////////////////////

    @Override
    public JSONObject buildParams() {
        // Records the superclass result before returning it, so the same object reaches the cache
        // listener once a response arrives; with repeated calls only the latest result is kept.
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildParams = super.buildParams();
        cachedResponse = buildParams;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748012064L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildParams;
    }

    /**
     * Creates the Volley request with the params argument as its body. Both callbacks are lambdas
     * that capture tag, so handleSuccess and handleError log under the same tag the request was
     * built with.
     */
    @Override
    public Request<?> buildRequest(String tag, JSONObject params) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The retry count goes to JsonRequestWithHeaders in addition to the retry policy set on
        // the request just below.
        final Request<JSONObject> buildRequest = new JsonRequestWithHeaders(
                method,
                url,
                params,
                tag,
                response -> handleSuccess(tag, response),
                error -> handleError(tag, error),
                retryCount);
        // A policy from the Builder always wins. Without one, DefaultRetryPolicy(30000, 0, 1.0F)
        // means a 30,000 ms initial timeout, zero retries and a backoff multiplier of 1.0, so
        // there is one attempt that times out after 30 seconds.
        if (retryPolicy != null) {
            buildRequest.setRetryPolicy(retryPolicy);
        } else {
            buildRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        }
        // The verbose log lines record method, URL, payload and tag before the request is
        // returned; they do not change the request.
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // The payload log uses the params array field when it is set and otherwise the params
        // field, with empty text for null; it reads these fields, not the params argument given to
        // the request.
        if (paramsArray != null) {
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramsArray.toString());
        } else {
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((this.params == null) ? "" : this.params.toString()));
        }
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748012064L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildRequest;
    }

    /**
     * Runs when Volley reports success. It logs method, URL, params, tag and the response body,
     * with empty text for a null params object or response, and then forwards the response to
     * successListener, which the constructor set to the cache-then-response dispatch.
     */
    private void handleSuccess(String tag, JSONObject response) {
        final long currentTimeMillis = System.currentTimeMillis();
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params == null) ? "" : params.toString()));
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((response == null) ? "" : response.toString()).toString());
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The null guard keeps a success from throwing if successListener were ever cleared.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748012064L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs when Volley reports a failure and mirrors handleSuccess: it logs the same request
     * details plus error.getMessage(), with empty text for a null error, and then passes the error
     * unchanged to the error listener from the Builder. Neither listener for success nor the cache
     * listener runs on this path.
     */
    private void handleError(String tag, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params == null) ? "" : params.toString()));
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((error == null) ? "" : error.getMessage()).toString());
        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no error listener set, a failure is only logged.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748012064L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
