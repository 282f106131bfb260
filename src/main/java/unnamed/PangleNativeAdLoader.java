/*
 * Loads one native ad through the TTAdNative API, wraps it for the rest of the ad pipeline and
 * later releases it. performRequest builds a request slot with buildAdSlot5 and passes it to
 * loadNativeAd. The asynchronous callback either moves on with loadNext when it gets an error or
 * no ads, or keeps the first ad in nativeAd, wraps it in a NativeAdAdapter stored as nativeAdData
 * and notifies adListener. getRequestToken builds the same slot to fetch a bidding token, and
 * buildAdSlot5 attaches bidAdm to the slot whenever bidAdm is non-empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲原生广告加载器
 */
public class PangleNativeAdLoader extends AbstractCsjBiddingLoader {

    /**
     * Set only by the load callback, to the first ad returned. It stays null until a load
     * succeeds, and destroy skips its release while it is null.
     */
    public TTNativeAd nativeAd;

    /**
     * 构造器
     * @param context 上下文
     * @param adSwitchController 广告开关控制器
     * @param adPositionInfo 广告位信息
     * @param adLoadListener 广告加载监听器
     * @param requestState 请求状态跟踪器
     * @param requestId 请求ID
     */
    public PangleNativeAdLoader(Context context, AdSwitchController adSwitchController, 
                               PositionConfigBean.PositionConfigItem adPositionInfo, AdListener3 adLoadListener,
                               AdSlotState requestState, String requestId) {
        super(context, adSwitchController, adPositionInfo, adLoadListener, requestState, requestId);
    }

    /**
     * Only starts the load. Results arrive later in the listener below, possibly after this method
     * has returned.
     */
    @Override
    public void performRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();
        TTAdNative adManager = createTtAdNative();
        
        adManager.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                // On failure the loader first moves on to the next source, then records the SDK
                // error code joined to the message.
                loadNext();
                recordError(errorCode + StringCipher.decrypt(new byte[]{}, new byte[]{}) + errorMessage);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012274L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as a failure and takes the same
                // loadNext-then-recordError path as onError.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    recordError(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1703748012274L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The slot asks for a single ad through setAdCount(1), so only the first element
                // is kept.
                nativeAd = ads.get(0);
                // The SDK's media extra info goes to the shared handler before the adapter is
                // built.
                handleExtraParams(nativeAd.getMediaExtraInfo());

                // The adapter gets the current listener and this loader. It is stored in
                // nativeAdData before onAdLoaded, so the listener can already read the ad while
                // handling that callback.
                AbstractNativeAd adObject = new NativeAdAdapter(nativeAd, adListener, PangleNativeAdLoader.this);
                nativeAdData = adObject;

                AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // With no listener, the ad is still stored, but nothing is notified.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012274L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012296L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 通过反射读取原生广告内部对象上的扩展信息
     */
    @Override
    public Object getTargetObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads two nested fields starting from nativeAd, then calls a no-argument method on the
        // innermost object and casts its result to JSONObject. A missing member or a result of
        // another type throws, and the exception goes to the caller.
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get())
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get())
                .method(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012296L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * 释放资源
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Copied to a local so that the null check and the destroy call use the same reference.
        // The ad is released before the parent runs its cleanup.
        TTNativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012296L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Display is delegated entirely to renderAd. The activity argument is not passed on.
        renderAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012296L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构造广告请求参数
     */
    public final AdSlot buildAdSlot5() {
        long currentTimeMillis = System.currentTimeMillis();
        // The requested image size is 600 by 257. The floats are cast back to int for
        // setImageAcceptedSize.
        float intHeight = 257;
        float intWidth = 600;
        
        // 设置广告尺寸
        AdSlot.Builder builder = new AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize((int) intWidth, (int) intHeight)
            .setNativeAdType(1)
            .setAdCount(1);
            
        // A bid response string is attached only when it is non-empty. A null or empty string
        // leaves a plain, non-bid request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        
        // 应用基础参数
        applyPrimeRitConfig(builder);
        
        // The settings from applyPrimeRitConfig are added before build, so they are part of the
        // finished slot.
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012296L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        return adSlot;
    }
    
    /**
     * Builds the same slot a load would use and asks the SDK manager for a bidding token with the
     * fixed arguments false and 1. The token is returned as is.
     */
    @Override
    public String getRequestToken() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();
        TTAdManager adManager = TTAdSdk.getAdManager();
        String biddingToken = adManager.getBiddingToken(adSlot, false, 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012296L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
