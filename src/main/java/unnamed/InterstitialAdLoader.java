package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * Baidu's interstitial (position type 15) loader, which AdLoaderFactory3 makes. The first commit lacks its body: only the constructor the
 * factory calls is written, so a load of this type sends no request.
 */
public class InterstitialAdLoader extends BaseAdLoader {

    public InterstitialAdLoader(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem config,
              AdListener3 listener, AdSlotState adState, String tag) {
        super(context, controller, config, listener, adState, tag);
    }
}
