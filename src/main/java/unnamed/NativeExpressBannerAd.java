/*
 * Adapts one banner express ad from the TTAdSdk (openadsdk) to the shared bidding loader. The ad
 * is requested with an AdSlot from buildAdSlot, and the first ad returned gets listeners and is
 * rendered. A successful render reports onAdLoaded, and showAd later attaches the rendered view to
 * the slot container. Load errors and render failures move on through the inherited loadNext. The
 * inner listener classes reach the loader's logTag, adListener, ready and pendingShow through the
 * static helpers. getRequestToken builds the same kind of slot for a bidding token, and
 * getTargetObject reads the ad's JSON data from SDK internals.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 Banner 模板广告适配器
 */
public class NativeExpressBannerAd extends AbstractCsjBiddingLoader {

    /**
     * Stored when an ad loads so that showAd can register the same listener on the ad again before
     * attaching its view.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener      expressListener;
    /**
     * The first ad of the latest successful load. It stays null until then and is set back to null
     * by destroy, and showAd does nothing while it is null.
     */
    public TTNativeExpressAd             expressAd;
    /**
     * Height passed to setExpressViewAcceptedSize together with the computed width. It starts at
     * 0, and this class only reads it, in buildAdSlot.
     */
    public int                        expressHeight = 0;
    /**
     * Cleared together with ready when the SDK reports the ad as shown.
     */
    public boolean                    pendingShow;

    /**
     * All arguments go unchanged to the superclass, which supplies fields such as codeId, bidAdm,
     * slotState, logTag and adListener.
     */
    public NativeExpressBannerAd(Context c, AdSwitchController sw, PositionConfigBean.PositionConfigItem pos, AdListener3 cb, AdSlotState state, String tag) {
        super(c, sw, pos, cb, state, tag);
    }

    /**
     * Starts the next load through the inherited loadNext. It is used when rendering fails, and
     * retryLoad performs the same call for load errors.
     */
    public static void reloadAd(NativeExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the message through the inherited recordError. The load error handler calls it
     * before it starts the next load.
     */
    public static void reportError(NativeExpressBannerAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.recordError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader's logTag for the inner listener classes. fetchLogTag, readLogTag and
     * peekLogTag read the same field.
     */
    public static String getLogTag(NativeExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the loader's adListener, which may be null. Each of the other callback accessors
     * below reads the same field, so one accessor can do the null check and another the call.
     */
    public static AdListener3 getCallback(NativeExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String fetchLogTag(NativeExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void retryLoad(NativeExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String readLogTag(NativeExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 fetchCallback(NativeExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String peekLogTag(NativeExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 readCallback(NativeExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 peekCallback(NativeExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 obtainCallback(NativeExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the flag and returns the value passed in, not the value read back from the field.
     */
    public static boolean setPendingShow(NativeExpressBannerAd ad, boolean pendingShow) {
        long startTime = System.currentTimeMillis();
        ad.pendingShow = pendingShow;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return pendingShow;
    }

    /**
     * Writes the inherited ready flag and returns the value passed in.
     */
    public static boolean setReady(NativeExpressBannerAd ad, boolean ready) {
        long startTime = System.currentTimeMillis();
        ad.ready = ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public static AdListener3 loadCallback(NativeExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 currentCallback(NativeExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 activeCallback(NativeExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Builds the slot and asks the SDK for a banner express ad. The result arrives later on the
     * anonymous listener, so this method returns before any ad exists.
     */
    @Override
    public void performRequest() {
        long startTime = System.currentTimeMillis();
        AdSlot slot = buildAdSlot();
        TTAdNative adApi = createTtAdNative();
        adApi.loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            // A load error is recorded as the code joined to the SDK message, and then the next
            // load starts at once.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                NativeExpressBannerAd.reportError(NativeExpressBannerAd.this,
                        code + StringCipher.decode(new byte[]{}, new byte[]{}) + message);
                NativeExpressBannerAd.retryLoad(NativeExpressBannerAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012286L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A null or empty list returns early, with no error recorded and no next load started,
            // so no callback fires for this request.
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long startTime = System.currentTimeMillis();
                if (list == null || list.size() == 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748012286L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, which matches the single ad that buildAdSlot
                // requests.
                expressAd = list.get(0);
                // Hands the ad's media extra info to the inherited handleExtraParams.
                handleExtraParams(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListener());
                expressListener = new NativeExpressBannerAd.ExpressAdListenerImpl();
                expressAd.setExpressInteractionListener(expressListener);
                // Rendering is asynchronous. Its result comes back on ExpressAdListenerImpl, which
                // reports onAdLoaded only after a successful render.
                expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012286L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The width defaults to 320. When the slot container has a positive width inside its padding,
     * that width is converted with DensityUtils.pxToDp and used instead. For example, a 1080 px
     * container with 24 px padding on each side gives 1032 px before conversion. A container not
     * yet laid out reports width 0 and keeps 320.
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int width = 320;
        AdSlotState state = slotState;
        if (state != null && state.getContainer() != null) {
            ViewGroup container = state.getContainer();
            int cw = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (cw > 0) width = DensityUtils.pxToDp(cw);
        }
        // Requests one ad with deep links enabled, at the computed width and expressHeight, with a
        // 640 by 320 image size.
        AdSlot.Builder b = new AdSlot.Builder()
            .setCodeId(codeId).setSupportDeepLink(true).setAdCount(1)
            .setExpressViewAcceptedSize(width, expressHeight)
            .setImageAcceptedSize(640, 320);
        // A non-empty bidAdm makes this a bid-based request, so the ad markup is attached with
        // withBid.
        if (!TextUtils.isEmpty(bidAdm)) b.withBid(bidAdm);
        // The inherited applyPrimeRitConfig may add further settings to the builder before the
        // slot is built.
        applyPrimeRitConfig(b);
        AdSlot slot = b.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * A non-static inner class, so it acts on the loader instance whose request produced the ad.
     * It reaches the loader's state only through the static helpers.
     */
    private class ExpressAdListenerImpl implements TTNativeExpressAd.ExpressAdInteractionListener {

        /**
         * Forwards a click to the callback when one is set, then logs it.
         */
        @Override
        public void onAdClicked(View view, int t) {
            long startTime = System.currentTimeMillis();
            if (NativeExpressBannerAd.currentCallback(NativeExpressBannerAd.this) != null) {
                NativeExpressBannerAd.peekCallback(NativeExpressBannerAd.this).onAdClicked();
            }
            AppLogger.info(NativeExpressBannerAd.peekLogTag(NativeExpressBannerAd.this),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012284L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Clears ready and pendingShow before notifying onAdShowed, so the loader no longer counts
         * this ad as available once it has been displayed.
         */
        @Override
        public void onAdShow(View view, int t) {
            long startTime = System.currentTimeMillis();
            NativeExpressBannerAd.setReady(NativeExpressBannerAd.this, false);
            NativeExpressBannerAd.setPendingShow(NativeExpressBannerAd.this, false);
            if (NativeExpressBannerAd.activeCallback(NativeExpressBannerAd.this) != null) {
                NativeExpressBannerAd.loadCallback(NativeExpressBannerAd.this).onAdShowed();
            }
            AppLogger.info(NativeExpressBannerAd.fetchLogTag(NativeExpressBannerAd.this),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012284L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A render failure starts the next load before logging, and the callback is not told about
         * the failure.
         */
        @Override
        public void onRenderFail(View view, String s, int i) {
            long startTime = System.currentTimeMillis();
            NativeExpressBannerAd.reloadAd(NativeExpressBannerAd.this);
            AppLogger.error(NativeExpressBannerAd.getLogTag(NativeExpressBannerAd.this),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012284L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The only place onAdLoaded is sent, so a "loaded" report always means the ad has
         * rendered.
         */
        @Override
        public void onRenderSuccess(View view, float w, float h) {
            long startTime = System.currentTimeMillis();
            if (NativeExpressBannerAd.getCallback(NativeExpressBannerAd.this) != null) {
                NativeExpressBannerAd.fetchCallback(NativeExpressBannerAd.this).onAdLoaded();
            }
            AppLogger.info(NativeExpressBannerAd.readLogTag(NativeExpressBannerAd.this),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012284L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Attaches the view only when an ad exists and its view has no parent. A view that already has
     * a parent cannot be added to a ViewGroup again, so a second call does nothing. With no slot
     * state or container the call also does nothing, and no callback fires.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (slotState != null && slotState.getContainer() != null) {
                // Sets the download and interaction listeners again before the view is attached.
                // The interaction listener is the instance stored at load time.
                expressAd.setDownloadListener(new AppDownloadListener());
                expressAd.setExpressInteractionListener(expressListener);
                // The dislike callback is bound to the activity passed to showAd.
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    // When the user picks a dislike option, the view is removed from its parent
                    // and onAdClosed is sent. The null check matters because destroy may already
                    // have cleared expressAd.
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        long startTime = System.currentTimeMillis();
                        if (expressAd != null) {
                            ViewUtils.removeFromParent(expressAd.getExpressAdView());
                        }
                        if (NativeExpressBannerAd.obtainCallback(NativeExpressBannerAd.this) != null) {
                            NativeExpressBannerAd.readCallback(NativeExpressBannerAd.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748012303L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Cancelling the dislike dialog leaves the ad in place and sends no callback.
                    @Override
                    public void onCancel() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748012303L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Showing the dislike dialog sends no callback either.
                    @Override
                    public void onShow() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748012303L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The rendered view is added to the container without explicit layout params.
                slotState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The superclass cleanup runs first, and then the SDK ad is destroyed and dropped. After this,
     * showAd does nothing and the dislike handler skips removing the view.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) { expressAd.destroy(); expressAd = null; }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows two fields and then one getter named by decoded strings, and casts the result to
     * JSONObject. A field or method that cannot be found makes ReflectUtils throw, and a getter
     * result of another type throws ClassCastException. Either one leaves through the declared
     * Throwable.
     */
    @Override
    public Object getTargetObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd ad = expressAd;
        // Reads the ad's JSON data through two private fields and a getter of the SDK object
        Object outerValue = ReflectUtils.reflect(ad).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        Object innerValue = ReflectUtils.reflect(outerValue).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        JSONObject object = (JSONObject) ReflectUtils.reflect(innerValue).method(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * A fresh slot is built for the token, so it carries the container width and any bidAdm
     * present at that moment. The slot is passed to the SDK ad manager's getBiddingToken, and its
     * result is returned unchanged.
     */
    @Override
    public String getRequestToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),true,1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012276L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

}
