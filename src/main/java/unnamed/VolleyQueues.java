/*
 * Holds lazily created, process-wide Volley request queues that send over OkHttp and cache
 * responses on disk. The synchronized getters each create their queue on first use, sized from the
 * processor count, and then keep returning it. newRequestQueue builds and starts a new queue on
 * every call.
 */
package unnamed;

import com.android.volley.toolbox.DiskBasedCache;

import com.android.volley.toolbox.BasicNetwork;

import com.android.volley.ExecutorDelivery;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

public class VolleyQueues {

    private static RequestQueue defaultQueue;
    private static RequestQueue contextQueue;
    private static RequestQueue applicationQueue;

    private VolleyQueues() {
    }

    public synchronized static RequestQueue getQueueForContext(Context ctx) {
        int processors = Runtime.getRuntime().availableProcessors();
        // Only the first caller's Context is used. With 8 processors the size is max(6, 7) = 7,
        // and with 4 it is max(6, 3) = 6.
        if (contextQueue == null) {
            contextQueue = newRequestQueue(ctx, Math.max(3 + 3, processors - 1));
        }
        return contextQueue;
    }

    public synchronized static RequestQueue getApplicationQueue() {
        int processors = Runtime.getRuntime().availableProcessors();
        if (applicationQueue == null) {
            Application application = AppUtils4.getApplication();
            // The thread count is capped at 4 and kept at least 1. For example, 8 processors give
            // 4, and 2 processors give 1.
            applicationQueue = newRequestQueue(application, Math.min(2 + 2, Math.max(1, processors - 1)));
        }
        return applicationQueue;
    }

    /**
     * Builds and starts a request queue that sends over OkHttp and caches on disk.
     */
    public static RequestQueue newRequestQueue(Context context, int maxThreads) {
        File cacheDir = new File(context.getCacheDir(), lIIl.iIiil1(new byte[]{}, new byte[]{}));

        OkHttpClient okHttp = new OkHttpClient.Builder()
                .build();
        OkHttpStack okHttpStack = new OkHttpStack(okHttp);

        BasicNetwork network = new BasicNetwork(okHttpStack);
        // Responses are delivered through AsyncTask's serial executor, one after another, not on
        // the main thread.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, maxThreads, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        // The queue must be started before it dispatches any request.
        queue.start();
        return queue;
    }
}
