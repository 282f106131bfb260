package unnamed;

import java.lang.reflect.Field;

/**
 * Reads a field that a class declares, whatever its access, from an object of that class or a subclass.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static Object getFieldValue(Object target, Class<?> declaringClass, String fieldName)
            throws NoSuchFieldException, IllegalAccessException {
        Field field = declaringClass.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(target);
    }
}
