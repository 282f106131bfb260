/*
 * An immutable triple whose fields are fixed at construction. The two classes are stored as given,
 * with no check that they are non-null or of any particular type.
 */
package unnamed;

/**
 * 一个广告平台的登记项：平台 key、它的 SDK 适配器类和加载器工厂类（AdPlatformManager.registerPlatformConfig 登记，
 * AdLoaderFactory 按 key 取出并实例化）
 */
public class AdLoaderEntry {
    public final String key;
    public final Class<?> adapterClass;
    public final Class<?> loaderCreatorClass;

    public AdLoaderEntry(String key, Class<?> adapterClass, Class<?> loaderCreatorClass) {
        this.key = key;
        this.adapterClass = adapterClass;
        this.loaderCreatorClass = loaderCreatorClass;
    }
}
