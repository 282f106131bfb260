/*
 * Once a native ad is bound, shows the banner's close button and wires it to tear the banner down.
 * A click removes the banner container from the hierarchy, together with its parent when that
 * parent's class name matches one of several fixed names. It then calls the ad listener's
 * onAdClosed and reports the click to the SensorsData auto-track helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdBinder extends BaseBannerView {

    public NativeAdBinder(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public void setNativeDate(AbstractNativeAd<?> nativeAd) {
        long START_TIME_MILLOS = System.currentTimeMillis();
        // super runs first so the base view is bound before the close button is fetched; with a
        // null ad or button, the button is left as it was.
        super.setNativeDate(nativeAd);
        View adView = getCloseButton();
        if (nativeAd != null && adView != null) {
            adView.setVisibility(View.VISIBLE);
            // The lambda captures this nativeAd, so binding another ad replaces the handler with
            // one for the new ad.
            adView.setOnClickListener(v -> handleClick(nativeAd, v));
        }
        long elapsed = System.currentTimeMillis() - START_TIME_MILLOS;
        if (elapsed > 1703748011875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void handleClick(AbstractNativeAd<?> nativeAd, View v) {
        long START_TIME_MILLOS = System.currentTimeMillis();
        // A detached container has no parent, and then only the container removal below is tried.
        ViewGroup parent = (ViewGroup) bannerContainer.getParent();
        if (parent != null) {
            try {
                // 父容器为指定类型之一时，连同父容器一起移除
                String name = parent.getClass().getName();
                // Compared with exact getName results, so subclasses of those parent types are not
                // removed.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                    ViewUtils.removeFromParent(parent);
                }
            } catch (Exception ignored) {
            }
        }
        try {
            // Runs even after the parent was removed, and its exceptions are swallowed so
            // onAdClosed is still delivered.
            ViewUtils.removeFromParent(bannerContainer);
        } catch (Exception ignored) {
        }
        AdListener3 listener = nativeAd.getListener();
        if (listener != null) {
            listener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed = System.currentTimeMillis() - START_TIME_MILLOS;
        if (elapsed > 1703748011875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
