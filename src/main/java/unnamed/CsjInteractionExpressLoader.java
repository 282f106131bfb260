/*
 * Requests one interaction-style express ad through TTAdNative, renders it, and forwards the ad's
 * lifecycle to the AdListener3 held in the base loader's adListener. performRequest builds an
 * AdSlot whose view size depends on adStyle. When the ad loads, the first one is kept in
 * expressAd, interactionListener is built and attached, and render is called; only onRenderSuccess
 * reports onAdLoaded. showAd then attaches the same listener again and shows the ad, so
 * performRequest must finish loading first. Each of a load error, an empty result and a render
 * failure ends in loadNext, and destroy releases expressAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class CsjInteractionExpressLoader extends AbstractCsjBiddingLoader {

    /**
     * Built in onNativeExpressAdLoad and kept so showAd can attach the same callbacks again; it
     * stays null until an ad has loaded.
     */
    public TTNativeExpressAd.AdInteractionListener
            interactionListener;

    /**
     * First ad from the latest successful load; null before any load and after destroy, in which
     * case showAd does nothing and getTargetObject cannot read it.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Copied from configItem once in the constructor; createAdSlot chooses the express view height
     * from it.
     */
    public int adStyle;

    public CsjInteractionExpressLoader(Context context, AdSwitchController switchController,
                      PositionConfigBean.PositionConfigItem configItem,
                      AdListener3 listener, AdSlotState slotState, String bidAdm) {
        super(context, switchController, configItem, listener, slotState, bidAdm);
        this.adStyle = configItem.getAdStyle();
    }

    @Override
    public void performRequest() {
        // Every method in this file brackets its work with startTime and prints the elapsed
        // milliseconds only when they exceed the fixed constant in its check; otherwise the timing
        // has no effect on the result.
        final long startTime = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        TTAdNative adNative = createTtAdNative();
        // The load is asynchronous: performRequest returns as soon as the request is issued, and
        // the outcome arrives in one of the two callbacks below.
        adNative.loadInteractionExpressAd(adSlot,
                new TTAdNative.NativeExpressAdListener() {

                    @Override
                    public void onError(int code, String message) {
                        final long startTime = System.currentTimeMillis();
                        // 加载广告失败
                        AppLogger.error(
                                getErrorTag(CsjInteractionExpressLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        code + StringDecoder
                                        .decode(new byte[]{}, new byte[]{}) +
                                        message);
                        // The code and message, joined by a separator, are stored with recordError
                        // before loadNext runs, so the error is already recorded when the next
                        // step starts.
                        notifyFailure(CsjInteractionExpressLoader.this,
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        invokeErrorCleanup(CsjInteractionExpressLoader.this);
                        long d = System.currentTimeMillis() - startTime;
                        if (d > 1703748012293L) {
                            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        final long startTime = System.currentTimeMillis();
                        // A null or empty list counts as no fill: loadNext is called without
                        // recordError, unlike onError.
                        if (ads == null || ads.size() == 0) {
                            invokeNoAd(CsjInteractionExpressLoader.this);
                            long d = System.currentTimeMillis() - startTime;
                            if (d > 1703748012293L) {
                                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }

                        // Only the first ad is used even if more arrive; createAdSlot asks for one
                        // with setAdCount(1).
                        CsjInteractionExpressLoader.this.expressAd = ads.get(0);
                        // The ad's media extra info goes to the base class handleExtraParams
                        // before any listener is set.
                        handleExtraParams(expressAd.getMediaExtraInfo());

                        // A new AppDownloadListener is set here and set again in showAd, so the ad
                        // has one both after loading and at show time.
                        expressAd.setDownloadListener(new AppDownloadListener());

                        // Each callback reaches the loader through the static helpers below, which
                        // return adListener, the INITIAL_STATE tag, or call loadNext.
                        interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int i) {
                                long startTime = System.currentTimeMillis();
                                AppLogger.info(getClickTag(CsjInteractionExpressLoader.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // getClickListener and getClickHandler both return
                                // loader.adListener, so the null check and the call use the same
                                // object; a missing listener skips the click notice.
                                if (getClickListener(CsjInteractionExpressLoader.this) != null) {
                                    getClickHandler(CsjInteractionExpressLoader.this).onAdClicked();
                                }
                                long d = System.currentTimeMillis() - startTime;
                                if (d > 1703748012297L) {
                                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                long startTime = System.currentTimeMillis();
                                AppLogger
                                        .info(getShowTag(CsjInteractionExpressLoader.this),
                                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getAdShowListener(CsjInteractionExpressLoader.this) != null) {
                                    getShowListener(CsjInteractionExpressLoader.this).onAdShowed();
                                }
                                long d = System.currentTimeMillis() - startTime;
                                if (d > 1703748012297L) {
                                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // A render failure is logged with the SDK's message and then calls
                            // loadNext; the ad stays in expressAd and nothing is passed to
                            // recordError.
                            @Override
                            public void onRenderFail(View view, String s, int i) {
                                long startTime = System.currentTimeMillis();
                                AppLogger.error(getRenderTag(CsjInteractionExpressLoader.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                s);
                                invokeRenderFail(CsjInteractionExpressLoader.this);
                                long d = System.currentTimeMillis() - startTime;
                                if (d > 1703748012297L) {
                                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                long startTime = System.currentTimeMillis();
                                // Success is reported here and not in onNativeExpressAdLoad, so
                                // onAdLoaded means the ad has both loaded and rendered; both
                                // helpers return adListener.
                                if (getRenderListener(CsjInteractionExpressLoader.this) != null) {
                                    getLoadListener(CsjInteractionExpressLoader.this).onAdLoaded();
                                }
                                long d = System.currentTimeMillis() - startTime;
                                if (d > 1703748012297L) {
                                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdDismiss() {
                                long startTime = System.currentTimeMillis();
                                AppLogger.info(getDismissTag(CsjInteractionExpressLoader.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getDismissListener(CsjInteractionExpressLoader.this) != null) {
                                    // getDismissListener and getCloseListener return the same
                                    // adListener, so onAdClosed runs only when one is set.
                                    getCloseListener(CsjInteractionExpressLoader.this).onAdClosed();
                                }
                                long d = System.currentTimeMillis() - startTime;
                                if (d > 1703748012297L) {
                                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        };
                        // The listener is attached before render so that onRenderSuccess or
                        // onRenderFail from this render reaches it.
                        expressAd.setExpressInteractionListener(interactionListener);
                        expressAd.render();
                        long d = System.currentTimeMillis() - startTime;
                        if (d > 1703748012293L) {
                            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getTargetObject() throws Throwable {
        // Reads a field, by the decoded name, declared on expressAd's own runtime class
        // (getDeclaredField does not search superclasses), then calls a declared no-argument
        // method on that field's value and casts the result to JSONObject. A missing field or
        // method, a null expressAd or a result of another type throws, and the Throwable reaches
        // the caller.
        final long startTime = System.currentTimeMillis();
        // 通过反射取出广告对象内部的 JSON 数据
        Field javaVmObj = expressAd.getClass().getDeclaredField(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible lets get read the field even when it is private.
        javaVmObj.setAccessible(true);
        Object javaObj = javaVmObj.get(expressAd);

        Method method = javaObj.getClass().getDeclaredMethod(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) method.invoke(javaObj);
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        final long startTime = System.currentTimeMillis();
        // The base class is destroyed first; expressAd is then released and set to null, so a
        // second destroy skips it and a later showAd does nothing.
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        final long startTime = System.currentTimeMillis();
        // Both the ad and the Activity must be present; otherwise the call returns without showing
        // anything or reporting an error.
        if (this.expressAd != null && activity != null) {

            expressAd.setDownloadListener(new AppDownloadListener());

            // interactionListener was created in the same load that set expressAd, so re-attaching
            // it keeps the callbacks on the current ad.
            expressAd.setExpressInteractionListener(interactionListener);

            expressAd.showInteractionExpressAd(activity);
        }
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot createAdSlot() {
        final long startTime = System.currentTimeMillis();
        // Every slot requests one ad with deep links enabled for codeId; the express view height
        // depends on adStyle, and the image size is 640 by 320 in every case.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1);
        // For example, adStyle 53 gives an express view of 350 by 525, while a style outside 52 to
        // 54, such as 0, falls to the default of 350 by 0.
        switch (adStyle) {
            case 52:
                builder
                        .setExpressViewAcceptedSize(350, 350)
                        .setImageAcceptedSize(640, 320);
                break;
            case 53:
                builder
                        .setExpressViewAcceptedSize(350, 525)
                        .setImageAcceptedSize(640, 320);
                break;
            case 54:
                builder
                        .setExpressViewAcceptedSize(350, 232)
                        .setImageAcceptedSize(640, 320);
                break;
            default:
                // 没有这个广告形式，高按0处理
                builder
                        .setExpressViewAcceptedSize(350, 0)
                        .setImageAcceptedSize(640, 320);
        }
        // TextUtils.isEmpty treats null and "" alike, so only a non-empty bidAdm turns this into a
        // bid request through withBid.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // applyPrimeRitConfig receives the builder after the size and bid settings and before
        // build, so the slot carries whatever it adds.
        applyPrimeRitConfig(builder);
        AdSlot result = builder.build();
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getRequestToken() {
        final long startTime = System.currentTimeMillis();
        // A new slot is built with createAdSlot, so the bidding token is requested with the same
        // size, count and bid settings as a real load; true and 2 are passed to getBiddingToken
        // unchanged.
        String result = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 2);
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This and the other AdListener3 getters below all return loader.adListener; the anonymous
     * callbacks call them rather than reading the field directly.
     */
    public static AdListener3 getClickHandler(CsjInteractionExpressLoader loader) {
        final long startTime = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called from onError after notifyFailure; it only calls loadNext.
     */
    public static void invokeErrorCleanup(CsjInteractionExpressLoader loader) {
        final long startTime = System.currentTimeMillis();
        loader.loadNext();
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the other String getters below all return loader.INITIAL_STATE, which the callbacks
     * pass to AppLogger as the log tag.
     */
    public static String getDismissTag(CsjInteractionExpressLoader loader) {
        final long startTime = System.currentTimeMillis();
        String result = loader.INITIAL_STATE;
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getClickTag(CsjInteractionExpressLoader loader) {
        final long startTime = System.currentTimeMillis();
        String result = loader.INITIAL_STATE;
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getShowTag(CsjInteractionExpressLoader loader) {
        final long startTime = System.currentTimeMillis();
        String result = loader.INITIAL_STATE;
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called for a null or empty ad list; like invokeErrorCleanup it only calls loadNext, with no
     * error recorded first.
     */
    public static void invokeNoAd(CsjInteractionExpressLoader loader) {
        final long startTime = System.currentTimeMillis();
        loader.loadNext();
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getClickListener(CsjInteractionExpressLoader loader) {
        final long startTime = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getDismissListener(CsjInteractionExpressLoader loader) {
        final long startTime = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getShowListener(CsjInteractionExpressLoader loader) {
        final long startTime = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getCloseListener(CsjInteractionExpressLoader loader) {
        final long startTime = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getErrorTag(CsjInteractionExpressLoader loader) {
        final long startTime = System.currentTimeMillis();
        String result = loader.INITIAL_STATE;
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the joined code and message text unchanged to the base loader's recordError.
     */
    public static void notifyFailure(CsjInteractionExpressLoader loader, String error) {
        final long startTime = System.currentTimeMillis();
        loader.recordError(error);
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getRenderListener(CsjInteractionExpressLoader loader) {
        final long startTime = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getLoadListener(CsjInteractionExpressLoader loader) {
        final long startTime = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gives onRenderFail the same INITIAL_STATE tag as the error, click, show and dismiss logs.
     */
    public static String getRenderTag(CsjInteractionExpressLoader loader) {
        final long startTime = System.currentTimeMillis();
        String result = loader.INITIAL_STATE;
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getAdShowListener(CsjInteractionExpressLoader loader) {
        final long startTime = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called from onRenderFail; like the other two failure paths it only calls loadNext.
     */
    public static void invokeRenderFail(CsjInteractionExpressLoader loader) {
        final long startTime = System.currentTimeMillis();
        loader.loadNext();
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748012314L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
