/*
 * Stores the Application handed in through setApplication and returns that same object from both
 * getApplication and getContext, as AdActionListener requires. The getters are final.
 * setApplication is marked CallSuper, so a subclass override that skips super leaves the field
 * null. Each accessor times its own field access and prints the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class ApplicationHolder2 implements AdActionListener {

    /**
     * Public and null until setApplication runs.
     */
    public Application application;

    @Override
    public final Application getApplication() {
        long t = System.currentTimeMillis();
        Application context = application;
        long time = System.currentTimeMillis() - t;
        if (time > 1703748012205L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    @CallSuper
    public void setApplication(Application application) {
        long t = System.currentTimeMillis();
        this.application = application;
        long time = System.currentTimeMillis() - t;
        if (time > 1703748012205L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Context getContext() {
        long t = System.currentTimeMillis();
        Application context = application;
        long time = System.currentTimeMillis() - t;
        if (time > 1703748012205L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }
}
