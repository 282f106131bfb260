/*
 * Builds an AdLoader for an ad position by checking the switch controller's cache key, then
 * handing the call to AdLoaderFactory9.createAdLoader. It logs the request, any rejection and the
 * outcome through AppLogger. Every log line in one call uses the same logTag, which is built from
 * the caller's tag.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * AdLoaderFactory9的包装器类
 */
public class AdLoaderFactoryImpl implements AdLoaderCreator {
    
    @Override
    public AdLoader createAdLoader(Context context, AdSwitchController switchController,
                                  PositionConfigBean.PositionConfigItem config, AdListener3 listener,
                                  AdSlotState slotState, String tag) {
        // 在实际创建加载器前，添加自定义逻辑
        String channelName = switchController != null ? switchController.getCacheKey() : "";
        
        // 记录创建请求
        int adType = config != null ? config.getAdType() : -1;
        String logTag = lIIl.iIiil1(new byte[]{}, new byte[]{}) + tag + lIIl.iIiil1(new byte[]{}, new byte[]{});
        AppLogger.info(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + channelName
                + lIIl.iIiil1(new byte[]{}, new byte[]{}) + adType);
        
        // 检查渠道是否受支持
        if (!channelName.equalsIgnoreCase(lIIl.iIiil1(new byte[]{}, new byte[]{}))) {
            // A null switchController gives an empty channelName, and the channel is compared
            // without regard to case against a string from lIIl.iIiil1.
            AppLogger.error(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + channelName
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            // Returning null here skips AdLoaderFactory9, so callers get null both for a rejected
            // channel and for a failed creation.
            return null;
        }
        
        // 调用原始工厂创建实例
        AdLoader loader = AdLoaderFactory9.createAdLoader(
                context, switchController, config, listener, slotState, tag);
        
        if (loader != null) {
            AppLogger.info(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            // Reached when AdLoaderFactory9 returns null; adType is -1 here if config was null.
            AppLogger.warn(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + adType
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        
        return loader;
    }
}
