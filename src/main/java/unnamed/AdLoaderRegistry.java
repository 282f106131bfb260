/*
 * Declares how AdLoader objects are found, read, peeked at, stored and removed by a string id,
 * plus per-id flag and int queries, on top of what AdLoaderFactory8 requires. It keeps no state
 * beyond one decoded constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry extends AdLoaderFactory8 {
    /**
     * Decoded once when the interface is initialized. Implementers and callers see it as public
     * static final.
     */
    String decodedString = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * 查找广告加载器列表
     */
    AdLoader[] findLoaders(String adId, @Nullable AdLoader waterfallConfig, boolean b);

    /**
     * 根据广告id查找广告加载器
     */
    AdLoader findLoader(String adId, @Nullable AdLoader waterfallConfig, boolean b);

    /**
     * 根据广告id放广告加载器
     */
    void putLoader(String key, AdLoader adLoader);

    /**
     * 获取bool值
     */
    boolean getFlag(String adId, boolean flag);

    /**
     * 根据广告id获取广告加载器
     */
    AdLoader getLoader(String adId);

    /**
     * 获取int值
     */
    int getInt(String adId, boolean maxDepth);


    /**
     * 查看广告加载器
     */
    AdLoader peekLoader(String adId);

    /**
     * 移除广告加载器
     */
    void removeLoader(String adId);

    /**
     * 根据广告id存储广告加载器
     */
    void saveLoader(String adId, AdLoader adLoader);
}
