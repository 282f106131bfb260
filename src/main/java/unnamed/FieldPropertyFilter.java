/*
 * A fastjson PropertyPreFilter that decides, property by property, whether an object of one target
 * type gets serialized. The constructor builds an include set from the type's own fields that
 * carry @JSONField, using the annotation's name or else the field name. apply passes anything null
 * or not of the target type. It rejects names in the exclude set and, when the include set is
 * non-empty, rejects names outside it. Each method measures its own time and prints it only above
 * a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class FieldPropertyFilter implements PropertyPreFilter {
    /**
     * An empty include set means no include restriction.
     */
    private final Set<String> includedNames = new HashSet<>();
    /**
     * This set is checked before the include set, so a name found in both is dropped.
     */
    private final Set<String> excludedNames = new HashSet<>();
    private final Class<?> targetClass;

    public FieldPropertyFilter(Class<? extends JsonBean> type) {
        this.targetClass = type;
        // 遍历类的所有字段
        Field[] fields = type.getDeclaredFields();
        // getDeclaredFields covers only fields declared on this class, so annotated fields
        // inherited from a superclass are not included.
        for (Field field : fields) {
            // 检查 @JSONField 注解
            JSONField jsonField = field.getAnnotation(JSONField.class);
            // Fields without the annotation are skipped. If no field is annotated, the include set
            // stays empty and apply keeps every name.
            if (jsonField != null) {
                // 使用注解中声明的 name 属性作为包含字段，未声明时用字段名
                includedNames.add(jsonField.name().isEmpty() ? field.getName() : jsonField.name());
            }
        }
    }

    /**
     * Returning true keeps the property and false drops it.
     */
    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        // 耗时统计
        long start = System.currentTimeMillis();
        if (object == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Objects of other types, such as nested values, pass unfiltered, so the rules only apply
        // to the target type and its subclasses.
        if (targetClass != null) {
            boolean isAssignable = targetClass.isInstance(object);
            if (!isAssignable) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703748011753L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        // 排除指定字段名
        if (excludedNames.contains(name)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // With the include set {"id","name"}, "id" is kept and "age" is dropped.
        if (includedNames.size() != 0 && !includedNames.contains(name)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the live set, not a copy, so adding names to it changes what apply keeps.
     */
    public Set<String> getIncludedNames() {
        long start = System.currentTimeMillis();
        Set<String> names = includedNames;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return names;
    }

    /**
     * Also the live set: names added here make apply drop those properties.
     */
    public Set<String> getExcludedNames() {
        long start = System.currentTimeMillis();
        Set<String> names = excludedNames;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return names;
    }

    public Class<?> getTargetClass() {
        long start = System.currentTimeMillis();
        Class<?> type = targetClass;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
