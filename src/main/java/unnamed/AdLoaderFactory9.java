/*
 * Creates the ad loader that matches a position's configured ad type, and returns null when no
 * loader applies. A loader is built only when the controller's cache key equals a decoded
 * constant. The ad type then picks one of nine loader classes, and each receives the same six
 * arguments. Any other controller, a null controller, a null config or an unmapped type falls
 * through, so callers must handle a null result. The call also times itself and prints the elapsed
 * time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory9 {

    public static AdLoader createAdLoader(Context context, AdSwitchController sip, PositionConfigBean.PositionConfigItem posConfigItem,
                                            AdListener3 listener,AdSlotState slotState,String packageName) {
        long start = System.currentTimeMillis();
        AdLoader loader = null;

        // A null controller gives an empty key instead of throwing at the equals check below, so
        // it simply yields no loader.
        String cacheKey=(sip != null) ? sip.getCacheKey(): "";
        // -1 matches no case, so a missing position config ends in the default branch and returns
        // null.
        int adType = (posConfigItem != null) ? posConfigItem.getAdType() : -1;
        // AdSdkAdapter.getCacheKey returns the result of this same decode call, so that controller
        // is the one expected to pass this gate.
        if (cacheKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Types 6, 8 and anything above 11 have no case and return null. Types 2 and 9 map
                // to two different full-screen video classes.
                switch (adType) {
                    case 1:
                        loader = new RewardVideoAdapter(context, sip, posConfigItem, listener,slotState,packageName);
                        break;
                    case 2:
                        loader = new FullScreenVideoAdAdapter(context, sip, posConfigItem, listener,slotState,packageName);
                        break;
                    case 3:
                        loader = new KsNativeAdLoader(context, sip, posConfigItem, listener,slotState,packageName);
                        break;
                    case 4:
                        loader = new KsFeedAdAdapter(context, sip, posConfigItem, listener,slotState,packageName);
                        break;
                    case 5:
                        loader = new KsDrawAdAdapter(context, sip, posConfigItem, listener,slotState,packageName);
                        break;

                    case 7:
                        loader = new KsInterstitialAdWrapper(context, sip, posConfigItem, listener,slotState,packageName);
                        break;
                    case 9:
                        loader = new FullScreenVideoAdAdapter2(context, sip, posConfigItem, listener,slotState,packageName);
                        break;
                    case 10:
                        loader = new AdSourceLoader(context, sip, posConfigItem, listener,slotState,packageName);  // no loader of this type in the code: the chain's own placeholder, which passes on to the next
                        break;
                    case 11:
                        loader=new KsSplashAdProvider(context, sip, posConfigItem, listener,slotState,packageName);
                        break;
                    default:
                        break;
                }
        }
        long duration = System.currentTimeMillis() - start;
        // The elapsed time is printed only past this fixed threshold, and the loader is returned
        // either way.
        if (duration > 1703748012253L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
