/*
 * Checks a condition by reflection. Below LOLLIPOP it returns false at once; otherwise it calls a
 * static no-arg method on a class looked up by decoded name, then a no-arg method on the returned
 * instance. Only a Boolean result passes through, and every other outcome yields false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * 反射相关
 */
public class ReflectUtil {

    // 通过反射调用静态方法取得实例，再调用其检查方法，结果为Boolean时返回该结果
    public static boolean checkSupported() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }

            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[] { }, new byte[] { }));
            Method staticMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[] { }, new byte[] { }));
            // getDeclaredMethod throws NoSuchMethodException rather than returning null, so a
            // missing method ends in the catch block.
            if (staticMethod == null) {
                return false;
            }
            Object instance = staticMethod.invoke(null);
            if (instance == null) {
                return false;
            }

            Method checkMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[] { }, new byte[] { }));
            if (checkMethod == null) {
                return false;
            }
            Object result = checkMethod.invoke(instance);
            if (result instanceof Boolean) {
                return (boolean) result;
            }
        } catch (Throwable e) {
            // Stack traces print only when DebugConfig.isDebug() is true; otherwise failures just
            // return false.
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
        }

        return false;
    }
}
