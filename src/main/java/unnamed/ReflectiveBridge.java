/*
 * Static helpers that reach classes and methods by names built at runtime with
 * StringDecoder.decode, open them with setAccessible and invoke them. Two helpers return values: a
 * log-config array and config strings read through a singleton's two-string method, which
 * getConfigInt parses as a number. Two others call into an object: one starts a singleton with the
 * Application and one runs a helper built for an Activity. Every helper catches Exception, prints
 * the stack trace and then returns null, -1 or nothing, so callers see a plain value and never an
 * exception.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

public class ReflectiveBridge {

    /**
     * Obtains the log configuration array from a static method looked up via reflection.
     */
    public static LogConfigE[] loadLogConfigs() {
        final long guard = System.currentTimeMillis();
        LogConfigE[] configs;
        try {
            // Class.forName throws ClassNotFoundException when the class is absent; the catch
            // turns that into a null return.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // Static method, so the target is null; a result that is not a LogConfigE array throws
            // ClassCastException, which is caught the same way.
            configs = (LogConfigE[]) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            final long guard1 = System.currentTimeMillis() - guard; if (guard1 > 1703748011816L) System.out.println(guard1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Callers must accept null, which covers a missing class or method, a failed call or a
            // wrong result type.
            return null;
        }

        final long guard2 = System.currentTimeMillis() - guard; if (guard2 > 1703748011816L) System.out.println(guard2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return configs;
    }

    /**
     * Reads a configuration value and parses it as an integer; returns -1 if it is missing or invalid.
     */
    public static int getConfigInt() {
        final long guard = System.currentTimeMillis();
        try {
            // readConfigValue already turns its own failures into null, which then leads to the -1
            // result below.
            final String minStr = readConfigValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (minStr != null) {
                // Text that is not a number throws NumberFormatException; the catch below turns it
                // into -1, so a stored "-1" and a missing value look the same.
                final int value = Integer.parseInt(minStr);
                final long guard1 = System.currentTimeMillis() - guard; if (guard1 > 1703748011816L) System.out.println(guard1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long guard2 = System.currentTimeMillis() - guard; if (guard2 > 1703748011816L) System.out.println(guard2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return -1;
    }

    /**
     * Obtains a singleton via reflection and initializes it with the application.
     */
    public static void init(Application application) {
        final long guard = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Method getInstanceMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getInstanceMethod.setAccessible(true);
            // A static method called with no arguments; its result is the instance that receives
            // the next call.
            Object instance = getInstanceMethod.invoke(null);

            // The lookup needs a method whose single parameter is declared exactly as Application.
            Method initMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            initMethod.setAccessible(true);
            initMethod.invoke(instance, application);
        } catch (Exception e) {
            // Any failure in lookup, access or the call itself is printed and ignored, so init
            // returns normally either way.
            e.printStackTrace();
        }

        final long guard1 = System.currentTimeMillis() - guard; if (guard1 > 1703748011816L) System.out.println(guard1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads a string value through a reflectively obtained instance; returns null on failure.
     */
    private static String readConfigValue(String key, String defaultValue) {
        final long guard = System.currentTimeMillis();
        String result = null;
        try {
            // Each call repeats the class, instance and method lookups; nothing is cached between
            // calls.
            Class<?> configClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Method getInstanceMethod = configClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Object configInstance = getInstanceMethod.invoke(null);
            final Method getConfigMethod = configClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.class, String.class);
            getConfigMethod.setAccessible(true);
            // The key and default go to the looked-up method unchanged; a non-String result throws
            // ClassCastException and ends up as null.
            result = (String) getConfigMethod.invoke(configInstance, key, defaultValue);
        } catch (final Exception e) {
            e.printStackTrace();
            final long guard1 = System.currentTimeMillis() - guard; if (guard1 > 1703748011816L) System.out.println(guard1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        final long guard2 = System.currentTimeMillis() - guard; if (guard2 > 1703748011816L) System.out.println(guard2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Creates a reflectively looked-up helper for the activity and invokes its no-argument method.
     */
    public static void attachToActivity(Activity activity) {
        final long guard = System.currentTimeMillis();
        try {
            final Class<?> wrapperClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Needs a declared constructor whose single parameter is exactly Activity; any other
            // parameter list throws NoSuchMethodException, which is caught below.
            Object wrapper = wrapperClass.getDeclaredConstructor(Activity.class).newInstance(activity);
            final Method attachMethod = wrapperClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachMethod.setAccessible(true);
            // Runs the method on the new helper; the helper is not kept after this call.
            attachMethod.invoke(wrapper);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        final long guard1 = System.currentTimeMillis() - guard; if (guard1 > 1703748011816L) System.out.println(guard1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads a configuration value without a default.
     */
    public static String readDefaultConfig() {
        final long guard = System.currentTimeMillis();
        // Passing null as the default means a missing value comes back as null, the same as a
        // failed lookup.
        final String value = readConfigValue(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        final long guard1 = System.currentTimeMillis() - guard; if (guard1 > 1703748011816L) System.out.println(guard1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }
}
