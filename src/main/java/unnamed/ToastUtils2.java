/*
 * Shows toasts on the main thread through one shared Toast that is created on first use and then
 * reused, so a new message replaces the text of the existing toast rather than creating another.
 * showToast and showToastWithDuration post their work through MainThreadPoster and use
 * getCurrentToast and setCurrentToast. createToast and makeToastRes build standalone toasts that
 * are not shared. On API level 25, every toast created here is passed to ToastHook.hookHandler.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils2 {

    /**
     * Shared by both show methods. It is null until the first show, and setCurrentToast(null)
     * makes the next show build a new one.
     */
    private static Toast currentToast;

    public static void showToast(final Context context, final String message) {
        long start = System.currentTimeMillis();
        MainThreadPoster.postMainMaybeDirect(new Runnable() {
            @Override
            public void run() {
                long innerStart = System.currentTimeMillis();
                // Checked again inside the class lock so that two racing callers create only one
                // toast. The application context keeps the shared toast from holding an activity.
                if (getCurrentToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getCurrentToast() == null) {
                            // The duration is fixed here at LENGTH_LONG; the text starts empty and
                            // is set just below on every call.
                            setCurrentToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                            if (Build.VERSION.SDK_INT == 25) {
                                ToastHook.hookHandler(getCurrentToast());
                            }
                        }
                    }
                }
                getCurrentToast().setText(message);
                getCurrentToast().show();
                long innerEnd = System.currentTimeMillis();
                long duration = innerEnd - innerStart;
                if (duration > 1703748012218L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748012218L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showToastWithDuration(final Context context, final String message, final boolean longDuration) {
        long start = System.currentTimeMillis();
        MainThreadPoster.postMainMaybeDirect(new Runnable() {
            @Override
            public void run() {
                long innerStart = System.currentTimeMillis();
                if (getCurrentToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getCurrentToast() == null) {
                            // The duration applies only when this call creates the shared toast.
                            // If showToast already created it, a later showToastWithDuration(...,
                            // false) still shows for LENGTH_LONG.
                            int duration = longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
                            setCurrentToast(Toast.makeText(context.getApplicationContext(), "", duration));
                            if (Build.VERSION.SDK_INT == 25) {
                                ToastHook.hookHandler(getCurrentToast());
                            }
                        }
                    }
                }
                getCurrentToast().setText(message);
                getCurrentToast().show();
                long innerEnd = System.currentTimeMillis();
                long duration = innerEnd - innerStart;
                if (duration > 1703748012218L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748012218L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new toast on each call, separate from the shared one, and the caller must call
     * show. Unlike the show methods, it uses the given context as it is.
     */
    public static Toast createToast(Context context, CharSequence text, int duration) {
        long start = System.currentTimeMillis();
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == 25) {
            ToastHook.hookHandler(toast);
        }
        long end = System.currentTimeMillis();
        long duration2 = end - start;
        if (duration2 > 1703748012218L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * Resolves the resource with getText, which returns styled text, so formatting in the string
     * resource is kept.
     */
    public static Toast makeToastRes(Context context, @StringRes int resId, int duration) {
        long start = System.currentTimeMillis();
        Toast toast = createToast(context, context.getResources().getText(resId), duration);
        long end = System.currentTimeMillis();
        long duration2 = end - start;
        if (duration2 > 1703748012218L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static Toast getCurrentToast() {
        long start = System.currentTimeMillis();
        Toast result = currentToast;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748012218L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns its argument. The replaced toast is neither cancelled nor hidden here.
     */
    public static Toast setCurrentToast(Toast toast) {
        long start = System.currentTimeMillis();
        currentToast = toast;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748012218L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }
}
