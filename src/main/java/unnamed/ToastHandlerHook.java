/*
 * Reaches by reflection into a Toast's inner object and replaces the Handler it holds with a
 * TimedHandler built around the previous one. The two fields are looked up once, when the class
 * loads, and every hookToast call reuses them.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandlerHook extends Toast {
    private static Field toastInnerField;
    private static Field handlerField;

    static {
        // Lookup failures are swallowed here, which leaves the fields null. A later hookToast call
        // then fails inside its own try block and only prints the stack trace.
        try {
            toastInnerField = Toast.class
                    .getDeclaredField(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            toastInnerField.setAccessible(true);
            handlerField = toastInnerField.getType()
                    .getDeclaredField(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public ToastHandlerHook(Context context) {
        super(context);
    }

    // Wraps the handler held by the toast's inner object in a proxy
    public static void hookToast(Toast toast) {
        try {
            // The inner object must be read from this particular toast, because each toast owns
            // its own inner object and handler.
            Object inner = toastInnerField.get(toast);
            Handler preHandler = (Handler) handlerField.get(inner);
            handlerField.set(inner, new TimedHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
