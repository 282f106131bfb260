/*
 * Requests a single native feed ad through the TTAdSdk API and adapts it for the rest of the
 * loader chain. performRequest sends the slot built by buildAdSlot6. On success it keeps the first
 * ad, wraps it in NativeAdAdapter, handles its media extra info and notifies adListener. An error
 * or an empty result moves on through loadNext. getRequestToken builds the same slot to get a
 * bidding token, and destroy releases the kept ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 原生Feed广告加载器
 */
public class NativeFeedAdLoader extends AbstractCsjBiddingLoader {
    public TTFeedAd feedAd;

    public NativeFeedAdLoader(Context context,
                              AdSwitchController adSwitchController,
                              PositionConfigBean.PositionConfigItem configItem,
                              AdListener3 listener,
                              AdSlotState slotInfo,
                              String logTag) {
        super(context, adSwitchController, configItem, listener, slotInfo, logTag);
        // Set in the constructor before any request, so every slot built by buildAdSlot6 calls
        // supportRenderControl.
        renderControlEnabled = true;
    }

    @Override
    public void performRequest() {
        TTAdNative adNative = createTtAdNative();
        adNative.loadFeedAd(buildAdSlot6(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLogger.info(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + slotId
                        + lIIl.iIiil1(new byte[]{}, new byte[]{}) + codeId
                        + lIIl.iIiil1(new byte[]{}, new byte[]{}) + code
                        + lIIl.iIiil1(new byte[]{}, new byte[]{}) + message);
                // On an error the chain moves on first, then the code and message are joined into
                // one string and recorded.
                loadNext();
                recordError(code + lIIl.iIiil1(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                AppLogger.info(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + slotId
                        + lIIl.iIiil1(new byte[]{}, new byte[]{}) + codeId);
                // A null or empty list counts as a failure, but unlike onError it is not passed to
                // recordError.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1) in buildAdSlot6.
                feedAd = ads.get(0);
                // nativeAdData and the extra parameters are both set before onAdLoaded fires.
                nativeAdData = new NativeAdAdapter(feedAd, adListener, NativeFeedAdLoader.this);
                handleExtraParams(ads.get(0).getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public Object getTargetObject() throws Throwable {
        // Reads three nested fields from feedAd by reflection, calls a no-argument method on the
        // innermost object and casts the result to JSONObject. A missing field or a null feedAd
        // throws, and the exception reaches the caller through the throws clause.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils
                                .reflect(feedAd)
                                .field(lIIl.iIiil1(new byte[]{}, new byte[]{}))
                                .get())
                        .field(lIIl.iIiil1(new byte[]{}, new byte[]{}))
                        .get())
                .field(lIIl.iIiil1(new byte[]{}, new byte[]{}))
                .get())
                .method(lIIl.iIiil1(new byte[]{}, new byte[]{}))
                .get();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run before any load or a second time, and clearing feedAd
        // drops the reference.
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        renderAd();
    }

    public final AdSlot buildAdSlot6() {
        // Requests one ad with deep-link support and a 640 by 320 accepted image size, and carries
        // the user ID and media extra.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        applyPrimeRitConfig(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // When a bid response is present, it is attached with withBid; otherwise the request is a
        // plain load by codeId.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        return builder.build();
    }

    @Override
    public String getRequestToken() {
        // The token is built from the same slot configuration that performRequest sends, so the
        // bid and the later load describe the same request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), false, 5);
    }
}
