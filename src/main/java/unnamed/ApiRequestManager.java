/*
 * Holds one lazily created, process-wide instance that wraps a single JsonRequestSender and
 * forwards three kinds of request to it: flagged JSON posts, plain JSON posts and URL-addressed
 * event posts. The two JSON entry points replace null callbacks with listeners that only time
 * themselves, so the sender always receives non-null listeners. The event entry point always
 * supplies its own listeners, and those listeners ignore the response and the error. Every method
 * and listener measures its own elapsed wall-clock time and prints it only when that time exceeds
 * a fixed threshold. Callers reach the methods through getInstance, since the constructor is
 * private.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 请求入口单例，将请求转交给 JsonRequestSender。
 */
public class ApiRequestManager {
    /**
     * volatile is what makes the double-checked locking in getInstance work: a thread that reads a
     * non-null value also sees the fully constructed object.
     */
    private static volatile ApiRequestManager instance;

    /**
     * The one sender that every request passes through; it is assigned once, in the constructor.
     */
    private JsonRequestSender requester;

    private ApiRequestManager() {
        // SdkFacade's context is read at the moment the first getInstance call builds the
        // instance, not earlier.
        this.requester = new JsonRequestSender(SdkFacade.getContext());
    }

    public static ApiRequestManager getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // The outer check skips the lock once the instance exists; the inner check stops two
            // threads that both saw null from each creating an instance.
            if (instance == null) {
                synchronized (ApiRequestManager.class) {
                    if (instance == null) {
                        instance = new ApiRequestManager();
                    }
                }
            }
            return instance;
        } finally {
            // 耗时超过阈值时输出
            long costTime = System.currentTimeMillis() - startTime;
            // The finally block runs after the return value is computed, so the timing covers
            // creation on the first call. For example, a 3 ms call gives costTime 3, which is
            // below the threshold, so nothing prints.
            if (costTime > 1703748011901L)
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * JSON 请求入口。
     */
    public void sendJsonRequest(JSONObject request, Response.Listener<JSONObject> successCallback,
                                Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // 提供默认回调，避免空引用
        if (successCallback == null) {
            // A listener that only times its own empty body replaces a missing callback, so
            // postFlagged is never handed a null listener.
            successCallback = response -> {
                long callbackStart = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - callbackStart;
                if (costTime > 1703748011901L)
                    System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            };
        }

        if (errorListener == null) {
            errorListener = error -> {
                long callbackStart = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - callbackStart;
                if (costTime > 1703748011901L)
                    System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            };
        }

        // 实际发送请求
        requester.postFlagged(request, successCallback, errorListener);

        // costTime covers only the postFlagged call itself; each listener times itself separately
        // when it runs.
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011901L)
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * JSON 请求入口。
     */
    public void sendJsonRequestAsync(JSONObject requestBody,
                                        Response.Listener<JSONObject> successHandler,
                                        Response.ErrorListener errorHandler) {
        // Follows the same steps as sendJsonRequest, but forwards to postJson instead of
        // postFlagged.
        long startTime = System.currentTimeMillis();

        // 设置默认成功回调，用于日志和时间记录
        if (successHandler == null) {
            successHandler = response -> {
                long callbackStart = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - callbackStart;
                if (costTime > 1703748011901L)
                    System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            };
        }

        // 设置默认错误回调，用于日志和时间记录
        if (errorHandler == null) {
            errorHandler = error -> {
                long callbackStart = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - callbackStart;
                if (costTime > 1703748011901L)
                    System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            };
        }

        // 发送JSON请求
        requester.postJson(requestBody, successHandler, errorHandler);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011901L)
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 事件请求入口。
     */
    public void sendRequest(String SOME_URL, JSONObject eventBody) {
        long startTime = System.currentTimeMillis();
        // The raw Response.Listener type makes onResponse take Object. The cast below therefore
        // throws ClassCastException if the response is not a JSONObject.
        requester.postEvent(SOME_URL, eventBody, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long startTime = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703748011901L)
                    System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            // Receives the cast response but does nothing with it except time its own empty body.
            public void handleResponse(JSONObject response) {
                long handleStart = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - handleStart;
                if (costTime > 1703748011901L)
                    System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The VolleyError is not inspected; only this handler's own duration is measured.
                long errorStart = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - errorStart;
                if (costTime > 1703748011901L)
                    System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        // Measures only the postEvent call, separately from the listener timings above.
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011901L)
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
