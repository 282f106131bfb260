/*
 * Keeps one process-wide instance that hands out an AlarmScheduler for each non-empty key. Each
 * scheduler is created on its key's first request, and later requests get the same object back.
 * getInstance builds the instance lazily around the application context, and every scheduler it
 * creates receives that context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class CacheManager {

    private static final String cacheDirSuffix = StringDecoder.decode(new byte[]{},new byte[]{});
    private Context appContext;
    private HashMap<String, AlarmScheduler> cache = new HashMap<>();
    private static CacheManager instance;

    /**
     * Prefers the application context so the cached schedulers do not keep a shorter-lived context
     * alive; it falls back to the given context when getApplicationContext returns null.
     */
    private CacheManager(Context context) {
        Context ctx = context.getApplicationContext();
        appContext = ctx != null ? ctx : context;
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static CacheManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new CacheManager(context);
        }
        CacheManager result = instance;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748011834L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AlarmScheduler getOrCreateCache(String key) {
        long start = System.currentTimeMillis();
        // A null or empty key yields null rather than a scheduler, and nothing is cached for it.
        if (TextUtils.isEmpty(key)) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1703748011834L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Lookup and insert happen under one lock on the map, so two threads asking for the same
        // key get the same scheduler instead of two.
        synchronized (cache) {
            AlarmScheduler scheduler = cache.get(key);
            if (scheduler == null) {
                scheduler = new AlarmScheduler(appContext, appContext.getPackageName() + cacheDirSuffix + key);
                cache.put(key, scheduler);
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1703748011834L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return scheduler;
        }
    }
}
