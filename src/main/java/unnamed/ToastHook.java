/*
 * Uses reflection to replace the Handler inside a Toast's internal object with a TimedHandler that
 * wraps the original. The static block looks up the two private fields once, by decoded names, at
 * class load. If the lookup fails, the fields stay null and hookHandler only prints the resulting
 * exception.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHook extends Toast {

    private static Field tnField = null;
    private static Field handlerField = null;

    static {
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            Class<?> tClazz = tnField.getType();
            handlerField = tClazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public ToastHook(Context context) {
        super(context);
    }

    /**
     * 替换 Toast 内部的 Handler
     *
     * @param toast Toast对象
     */
    public static void hookHandler(Toast toast) {
        try {
            Object o = tnField.get(toast);
            Handler h = (Handler) handlerField.get(o);
            // Each call wraps whatever handler is set at that moment, so hooking the same Toast
            // twice nests two TimedHandlers.
            handlerField.set(o, new TimedHandler(h));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
