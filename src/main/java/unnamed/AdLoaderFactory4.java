package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {

    /**
     * 根据广告类型创建广告加载器
     *
     * @param context       上下文
     * @param adSource      广告平台
     * @param configItem    广告位配置
     * @param adListener    广告监听
     * @param adSlotState   广告位状态
     * @param adChainRoutId 广告链路id
     * @return AdLoader 广告加载器
     */
    public static AdLoader createAdLoader(
            Context context,
            AdSwitchController adSource,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener3 adListener,
            AdSlotState adSlotState,
            String adChainRoutId
    ) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        String channelKey = adSource != null ? adSource.getCacheKey() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;

        if (channelKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && adType == 1) {
            adLoader = new AdSourceLoader(context, adSource, configItem, adListener, adSlotState, adChainRoutId);  // no loader of this type in the code: the chain's own placeholder, which passes on to the next
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011786L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLoader;
    }
}
