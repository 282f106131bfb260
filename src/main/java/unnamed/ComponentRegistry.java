/*
 * Keeps a static two-stage registry. register stores classes by key. init then creates one
 * instance per registered class through its no-arg constructor, gives it the Application and
 * caches it. get finds cached instances by canonical class name. register calls must therefore
 * come before init. Once init has cached at least one instance, later init calls return at once,
 * so classes registered after that are never instantiated. Both maps are plain static HashMaps
 * shared by all callers.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * 该类主要用于管理组件的注册与实例化，提供了注册组件类、初始化组件，以及获取组件实例的功能。
 * 组件指实现Component接口的类。
 */
public class ComponentRegistry {
    // 用于存储组件的类定义，键为类的规范名称（canonical name），值为对应的Class对象。
    private static final Map<String, Class<?>> classRegistry = new HashMap<>();
    /**
     * Live instances under the same keys as classRegistry; get looks them up by canonical name, so
     * a component is reachable only if it was registered under its own canonical name.
     */
    private static final Map<String, AdActionListener> instanceRegistry = new HashMap<>();

    /**
     * 注册组件类。
     *
     * @param key 组件类的规范名称作为键。
     * @param cls 待注册的组件类，应该为实现了Component接口的类。
     */
    public static void register(String key, Class<?> cls) {
        long start = System.currentTimeMillis();
        // A duplicate key replaces the earlier class; the surrounding timing only prints when
        // elapsed milliseconds exceed the fixed threshold.
        classRegistry.put(key, cls);
        long end = System.currentTimeMillis();
        if (end - start > 1703748012204L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化组件。
     *
     * @param app 应用程序实例，用于组件的初始化。
     */
    public static void init(Application app) {
        long start = System.currentTimeMillis();
        // 如果实例注册表不为空，则直接返回，避免重复创建。
        if (!instanceRegistry.isEmpty()) {
            long end = System.currentTimeMillis();
            if (end - start > 1703748012204L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 遍历类注册表，创建并初始化组件实例。
        for (Map.Entry<String, Class<?>> entry : classRegistry.entrySet()) {
            String key = entry.getKey();
            Class<?> componentClass = entry.getValue();
            AdActionListener component = null;
            try {
                // Needs an accessible no-arg constructor; any failure, including a
                // ClassCastException when the class is not an AdActionListener, is caught and
                // logged, leaving component null.
                component = (AdActionListener) componentClass.newInstance();
            } catch (Exception e) {
                AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + componentClass + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 如果组件实例化失败，则跳过当前循环，继续处理下一个组件。
            if (component == null) {
                continue;
            }
            // 初始化组件并注册到实例注册表中。
            component.setApplication(app);
            // Stored only after setApplication, so every cached instance already has the
            // Application.
            instanceRegistry.put(key, component);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748012204L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取组件实例。
     *
     * @param cls 组件的类对象。
     * @param <T> 泛型参数，指定返回的组件类型。
     * @return 组件的实例。
     */
    @Nullable
    public static <T extends AdActionListener> T get(Class<T> cls) {
        long start = System.currentTimeMillis();
        AdActionListener obj = instanceRegistry.get(cls.getCanonicalName());
        long end = System.currentTimeMillis();
        if (end - start > 1703748012204L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unchecked cast; null when nothing is cached under cls's canonical name, e.g. before init
        // or after its instantiation failed.
        return obj == null ? null : (T) obj;
    }
}
