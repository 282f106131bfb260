/*
 * Loads one express draw-feed ad through the Pangle (TTAdSdk) library, renders it and attaches its
 * view to the slot's container. performRequest builds the slot with buildAdSlot2 and requests the
 * ad. On a non-empty result it keeps the first ad in expressAd, wires listeners and calls render.
 * Render success, show and click are forwarded to adListener, while a load error, an empty result
 * or a render failure falls back to loadNext. showAd only has an effect after a successful load
 * has set expressAd, and destroy releases that ad. getRequestToken builds the same slot to ask the
 * library for a bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdWrapper extends AbstractCsjBiddingLoader {
  /**
   * Stays null until a non-empty load result arrives, then holds its first ad; destroy sets it
   * back to null.
   */
  public TTNativeExpressAd expressAd;

  public NativeExpressAdWrapper(Context context,
                                AdSwitchController controller,
                                PositionConfigBean.PositionConfigItem configItem, AdListener3 listener,
                                AdSlotState state, String ecpmPercentage) {
    super(context, controller, configItem, listener, state, ecpmPercentage);
  }

  @Override
  public void performRequest() {
    // Each method takes the time around its body and prints only when the elapsed milliseconds
    // exceed the fixed threshold; the same pattern repeats throughout this class.
    long l = System.currentTimeMillis();
    AdSlot adSlot = buildAdSlot2();
    TTAdNative ttAdNative = createTtAdNative();
    // The load is asynchronous: the callbacks below run later, so expressAd is usually still unset
    // when performRequest returns.
    ttAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

      @Override
      public void onError(int code, String message) {
        long l = System.currentTimeMillis();
        // The log tag comes from getLoadError, which reads the wrapper's INITIAL_STATE; the code
        // and message are joined into the log text.
        AppLogger.error(NativeExpressAdWrapper.getLoadError(NativeExpressAdWrapper.this),
          StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        // The error is recorded before loadNext runs, so it is stored before the next loader takes
        // over.
        NativeExpressAdWrapper.notifyLoadError(NativeExpressAdWrapper.this,
          code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        NativeExpressAdWrapper.handleLoadFailure(NativeExpressAdWrapper.this);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1703748012273L) {
          System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        long l = System.currentTimeMillis();
        // A null or empty list counts as no fill and goes to handleEmptyAd below, which calls
        // loadNext without recording any error.
        if (ads != null && ads.size() != 0) {
          // Only the first ad is used; the slot asks for a count of one, so any extra entries are
          // ignored.
          NativeExpressAdWrapper.this.expressAd = ads.get(0);
          NativeExpressAdWrapper.this.handleExtraParams(NativeExpressAdWrapper.this.expressAd.getMediaExtraInfo());
          NativeExpressAdWrapper.this.expressAd.setCanInterruptVideoPlay(true);
          NativeExpressAdWrapper.this.expressAd.setDownloadListener(new AppDownloadListener());
          // The interaction listener is attached before render() is called, so the render
          // callbacks reach it.
          NativeExpressAdWrapper.this.expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onRenderSuccess(View view, float width, float height) {
              long l = System.currentTimeMillis();
              // getRenderListener and getLoadListener both read the same adListener field, so this
              // null check guards the call on the next line; onAdLoaded is reported only after the
              // render succeeds, not when the load returns.
              if (NativeExpressAdWrapper.getRenderListener(NativeExpressAdWrapper.this) != null) {
                NativeExpressAdWrapper.getLoadListener(NativeExpressAdWrapper.this).onAdLoaded();
              }
              long l1 = System.currentTimeMillis() - l;
              if (l1 > 1703748012274L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
              long l = System.currentTimeMillis();
              AppLogger.error(NativeExpressAdWrapper.getRenderError(NativeExpressAdWrapper.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
              // Unlike onError, this path calls loadNext first and records the error only
              // afterwards.
              NativeExpressAdWrapper.handleRenderFailure(NativeExpressAdWrapper.this);
              NativeExpressAdWrapper.notifyRenderError(NativeExpressAdWrapper.this,
                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
              long l1 = System.currentTimeMillis() - l;
              if (l1 > 1703748012274L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }

            @Override
            public void onAdShow(View view, int type) {
              long l = System.currentTimeMillis();
              // getShowTarget and getShowListener return the same adListener, so a null listener
              // simply skips onAdShowed.
              if (NativeExpressAdWrapper.getShowTarget(NativeExpressAdWrapper.this) != null) {
                NativeExpressAdWrapper.getShowListener(NativeExpressAdWrapper.this).onAdShowed();
              }
              long l1 = System.currentTimeMillis() - l;
              if (l1 > 1703748012274L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }

            @Override
            public void onAdClicked(View view, int type) {
              long l = System.currentTimeMillis();
              // Same guard pattern as above: both helpers read adListener, so no click is reported
              // when it is null.
              if (NativeExpressAdWrapper.getAdListener(NativeExpressAdWrapper.this) != null) {
                NativeExpressAdWrapper.getClickListener(NativeExpressAdWrapper.this).onAdClicked();
              }
              long l1 = System.currentTimeMillis() - l;
              if (l1 > 1703748012274L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }
          });
          // render() is what triggers onRenderSuccess or onRenderFail on the listener set above.
          NativeExpressAdWrapper.this.expressAd.render();
          long l1 = System.currentTimeMillis() - l;
          if (l1 > 1703748012273L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          // Returning here keeps a successful load from falling through to the empty-ad fallback.
          return;
        }
        NativeExpressAdWrapper.handleEmptyAd(NativeExpressAdWrapper.this);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1703748012273L) {
          System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    });
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void destroy() {
    long l = System.currentTimeMillis();
    // The superclass cleanup runs first. Clearing expressAd afterwards turns a later showAd into a
    // no-op and makes a repeated destroy skip the ad release.
    super.destroy();
    if (expressAd != null) {
      expressAd.destroy();
      expressAd = null;
    }
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  // Reads a JSON object out of the ad's internal fields by reflection.
  @Override
  public Object getTargetObject() throws Throwable {
    long l = System.currentTimeMillis();
    // Follows two reflected field reads and then one reflected method call, starting from
    // expressAd. The cast throws if the result is not a JSONObject, and any reflection failure
    // propagates, because the method declares Throwable.
    Object object = (JSONObject) ReflectUtils.reflect((Object)
        ReflectUtils.reflect((Object)
          ReflectUtils.reflect(expressAd).
            field(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .get()).
          field(StringDecoder.decode(new byte[]{}, new byte[]{}))
          .get())
      .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
      .get();
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return object;
  }

  @Override
  public void showAd(Activity activity) {
    long l = System.currentTimeMillis();
    // The view is added only if it has no parent yet, so calling showAd again does not attach it a
    // second time; Android's addView rejects a child that already has a parent.
    if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
      // Without a slot state or a container nothing is attached, and no error is reported.
      if (slotState != null && slotState.getContainer() != null) {
        slotState.getContainer().addView(expressAd.getExpressAdView());
      }
    }
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public final AdSlot buildAdSlot2() {
    long l = System.currentTimeMillis();
    // Starts from the app screen size and switches to the container size only when both sides are
    // positive. For example, a container reporting 1080×0 because it is not laid out yet leaves
    // the screen size in use.
    int widthPx = ScreenUtils.getAppScreenWidth();
    int heightPx = ScreenUtils.getAppScreenHeight();
    if (slotState != null) {
      ViewGroup container = slotState.getContainer();
      if (container != null) {
        int cWidth = container.getWidth();
        int cHeight = container.getHeight();
        if (cWidth > 0 && cHeight > 0) {
          widthPx = cWidth;
          heightPx = cHeight;
        }
      }
    }

    // The express view size is given in dp, converted from pixels, while the image size stays in
    // raw pixels. An ad count of one matches performRequest, which takes only ads.get(0).
    AdSlot.Builder builder = new AdSlot.Builder()
      .setCodeId(codeId)
      .setSupportDeepLink(true)
      .setAdCount(1)
      .setExpressViewAcceptedSize(
        DensityUtils.pxToDp(widthPx),
        DensityUtils.pxToDp(heightPx))
      .setImageAcceptedSize(widthPx, heightPx)
      .setOrientation(1);
    // A bid payload is attached only when bidAdm is non-empty; otherwise the slot is built for a
    // plain request by codeId.
    if (!TextUtils.isEmpty(bidAdm)) {
      builder.withBid(bidAdm);
    }
    // The inherited adjustment runs before build() so it can still change the builder.
    applyPrimeRitConfig(builder);
    AdSlot adSlot = builder.build();
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adSlot;
  }

  @Override
  public String getRequestToken() {
    long l = System.currentTimeMillis();
    // The token is requested for a slot built the same way as the load request, so both use the
    // same codeId, sizes and bid payload.
    AdSlot slot = buildAdSlot2();
    String token = TTAdSdk.getAdManager().getBiddingToken(
      slot, true, 9);
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return token;
  }

  /**
   * This and the other static helpers below take the wrapper explicitly and are called from the
   * anonymous listener classes in performRequest. A no-fill result only moves on to loadNext.
   */
  public static void handleEmptyAd(NativeExpressAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    wrapper.loadNext();
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Stores the combined code-and-message text through the inherited recordError.
   */
  public static void notifyLoadError(NativeExpressAdWrapper wrapper, String message) {
    long l = System.currentTimeMillis();
    wrapper.recordError(message);
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Each listener getter returns the current adListener field as it is at call time, so a listener
   * replaced later is picked up by callbacks that run afterwards.
   */
  public static AdListener3 getAdListener(NativeExpressAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdListener3 listener = wrapper.adListener;
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  public static AdListener3 getClickListener(NativeExpressAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdListener3 listener = wrapper.adListener;
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * The load-error path uses this after recording the error, handing the request over to loadNext.
   */
  public static void handleLoadFailure(NativeExpressAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    wrapper.loadNext();
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Supplies the log tag for load errors and returns the same INITIAL_STATE value as
   * getRenderError.
   */
  public static String getLoadError(NativeExpressAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    String initialState = wrapper.INITIAL_STATE;
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return initialState;
  }

  public static AdListener3 getShowListener(NativeExpressAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdListener3 listener = wrapper.adListener;
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  public static AdListener3 getShowTarget(NativeExpressAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdListener3 listener = wrapper.adListener;
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * The render-failure path calls this before notifyRenderError records the message.
   */
  public static void handleRenderFailure(NativeExpressAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    wrapper.loadNext();
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Supplies the log tag for render failures; its value is identical to the one from getLoadError.
   */
  public static String getRenderError(NativeExpressAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    String initialState = wrapper.INITIAL_STATE;
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return initialState;
  }

  public static AdListener3 getLoadListener(NativeExpressAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdListener3 listener = wrapper.adListener;
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  public static AdListener3 getRenderListener(NativeExpressAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdListener3 listener = wrapper.adListener;
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Records the render failure's code and message through recordError, just as notifyLoadError
   * does for load errors.
   */
  public static void notifyRenderError(NativeExpressAdWrapper wrapper, String message) {
    long l = System.currentTimeMillis();
    wrapper.recordError(message);
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748012277L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
