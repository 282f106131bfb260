package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 一个广告平台的加载器工厂：按平台和广告类型创建 {@link AdLoader}（AdLoaderFactory 通过平台登记的类实例化它）
 */
public interface AdLoaderCreator {
    /** 不是本平台或不支持该广告类型时返回 null */
    AdLoader createAdLoader(Context context, AdSwitchController adSwitchController, PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener3 adListener, AdSlotState adSlotState, String positionId);
}
