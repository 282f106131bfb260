/*
 * Keeps one process-wide Application in a static field. init stores it and then passes it to
 * StorageConstants.StoragePaths.initStoragePaths. getContext returns its application context, or
 * throws IllegalStateException if init has not run yet. So init must run before any getContext
 * call, and storage paths are set up during that same init call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContext {
    private static Application application;

    public static void init(Application app) {
        long start = System.currentTimeMillis();
        application = app;
        StorageConstants.StoragePaths.initStoragePaths(application);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012175L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext() {
        long start = System.currentTimeMillis();
        Application app = application;
        if (app == null) {
            // The exception is built first so that the elapsed check and print also run on the
            // failure path before the throw.
            IllegalStateException exception = new IllegalStateException(AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748012175L) {
                System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        Context context = app.getApplicationContext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012175L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

}
