/*
 * Loads a single native ad from KsAdSDK, wraps it for display and tells the ad listener, or falls
 * through to the next source with loadNext on failure. A successful load stores the ad in
 * nativeAd, and getTargetObject later reads it by reflection. showAd renders the loaded data, and
 * bidding is always allowed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KuaishouBiddingAd {
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, AdSwitchController strategy, PositionConfigBean.PositionConfigItem adConfigItem,
                            AdListener3 adShowAndLoadListener,
                            AdSlotState state, String bidFloorPrice) {
        super(context, strategy, adConfigItem, adShowAndLoadListener, state, bidFloorPrice);
    }

    @Override
    public void performRequest() {
        // Passes the load to runWhenSdkReady instead of starting it directly.
        runWhenSdkReady(this::loadNativeAd);
    }

    private void loadNativeAd() {
        KsAdSDK.getLoadManager().loadNativeAd(buildSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                AppLogger.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // loadNext runs before the failure is recorded, and the recorded text joins the
                // numeric error code with the SDK message.
                loadNext();
                recordError(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                // A null list, an empty list and a null first element all count as a failed load,
                // handled the same way as onError; only the first ad is ever used.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    loadNext();
                    recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                nativeAd = list.get(0);
                setExtraData(nativeAd.getMediaExtraInfo());
                // The wrapper gets the same adListener that is told of the load just below.
                nativeAdData = new KsNativeAdWrapper(nativeAd, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }
        });
    }

    @Override
    public Object getTargetObject() throws Throwable {
        Field adInfoField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfoField.setAccessible(true);
        return (AdInfo) adInfoField.get(nativeAd);
    }

    @Override
    public void showAd(Activity activity) {
        renderAd();
    }

    @Override
    public boolean canRequestBid() {
        return true;
    }
}
