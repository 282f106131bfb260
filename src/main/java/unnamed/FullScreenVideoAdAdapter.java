/*
 * Adapts the KsAdSDK full-screen video ad to the KuaishouBiddingAd flow: it loads an ad, stores
 * it, reports load results and playback events to the inherited AdListener3, and shows the ad on
 * demand. performRequest hands requestAd to runWhenSdkReady, and requestAd asks the load manager
 * for ads through an anonymous listener. On success the first returned ad is kept in fullScreenAd
 * and onAdLoaded is fired; on failure loadNext and recordError are called. showAd later reads that
 * same field, registers an interaction listener and starts playback, so it only works after a
 * successful load. The static helpers at the end give the anonymous listeners access to the
 * adapter's fields and methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频广告适配实现
 */
public class FullScreenVideoAdAdapter extends KuaishouBiddingAd {

  /**
   * Null until onFullScreenVideoAdLoad stores the first ad of a successful load through
   * setFullScreenAd; showAd and getTargetObject both read it, and nothing in this class clears it
   * again.
   */
  private KsFullScreenVideoAd fullScreenAd;
  private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

  /**
   * Passes every argument to the superclass unchanged and adds no state of its own.
   */
  public FullScreenVideoAdAdapter(Context ctx, AdSwitchController config,
      PositionConfigBean.PositionConfigItem posConfig,
      AdListener3 listener, AdSlotState slotState, String posId) {
    super(ctx, config, posConfig, listener, slotState, posId);
  }

  /**
   * Always reports support; no SDK or configuration check happens here.
   */
  public boolean isAdSupported() {
    // The start time lets the finally block print the elapsed milliseconds, but only when they
    // exceed the fixed constant. The same wrapper recurs in every method below, and apart from
    // that print it adds no behaviour.
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return true;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Always returns true, so this adapter never holds back a bid request on its own.
   */
  @Override
  public boolean canRequestBid() {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return true;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Does not load directly: requestAd is passed as a callback to the inherited runWhenSdkReady,
   * which decides when the load actually starts.
   */
  @Override
  public void performRequest() {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      runWhenSdkReady(this::requestAd);
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Builds the request from the inherited buildSceneBuilder and hands it to the SDK load manager.
   * The outcome comes back only through the listener below, either onError or
   * onFullScreenVideoAdLoad, so this method itself returns nothing about success.
   */
  private void requestAd() {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
        // Failure path: the log and recordError message are built as code, separator text, then
        // message. For example, code 40003 produces the code followed by the decoded separator and
        // the SDK's message. loadNext runs before recordError, the same order the empty-result
        // branch uses.
        @Override
        public void onError(int code, String message) {
          long currentTimeMillis = System.currentTimeMillis();
          try {
            AppLogger.error(getPositionId8(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            releaseResources2(FullScreenVideoAdAdapter.this);
            failWith(FullScreenVideoAdAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
          } finally {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748012247L)
              System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
          }
        }

        // Success requires a non-null, non-empty list whose first element is non-null. For a list
        // of three ads only ads.get(0) is kept and the rest are dropped. A null list, an empty
        // list, or a null first element all take the failure branch.
        @Override
        public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> ads) {
          long currentTimeMillis = System.currentTimeMillis();
          try {
            AppLogger.error(getPositionId2(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (ads != null && ads.size() > 0 && ads.get(0) != null) {
              setFullScreenAd(FullScreenVideoAdAdapter.this, ads.get(0));

              // Reads the ad back through getFullScreenAd right after storing it, so the media
              // extra info comes from the ad just saved.
              setExtraData(getFullScreenAd(FullScreenVideoAdAdapter.this).getMediaExtraInfo());

              // The ad stays stored even if no listener is set; in that case nobody is told that
              // it loaded.
              if (getCallback4(FullScreenVideoAdAdapter.this) != null) {
                getCallback8(FullScreenVideoAdAdapter.this).onAdLoaded();
              }
            } else {
              // Mirrors onError: loadNext is called first, then recordError with a fixed decoded
              // message that carries no SDK code.
              releaseResources(FullScreenVideoAdAdapter.this);
              failWith2(FullScreenVideoAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          } finally {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748012248L)
              System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
          }
        }

        // Only the timing wrapper runs here, so the loaded state depends entirely on
        // onFullScreenVideoAdLoad.
        @Override
        public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> ads) {
          long currentTimeMillis = System.currentTimeMillis();
          try {
          } finally {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748012248L)
              System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
          }
        }
      });
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Shows the stored ad in the given activity. Nothing is reported to the listener on any of the
   * early-return paths.
   */
  @Override
  public void showAd(Activity activity) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      // Returns silently if no ad was loaded, if the SDK says the ad is no longer enabled, or if
      // there is no activity to show it in. The null check must come first, because isAdEnable is
      // called on the field.
      if (fullScreenAd == null || !fullScreenAd.isAdEnable() || activity == null) {
        return;
      }

      // Playback is configured for portrait only, because showLandscape is false.
      KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();

      // The listener is set before showFullScreenVideoAd so that events raised during playback
      // reach it. Each handler logs and then forwards to the matching AdListener3 method, but only
      // when a listener is set.
      fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
        // Forwards a click on the ad to the listener's onAdClicked.
        @Override
        public void onAdClicked() {
          long currentTimeMillis = System.currentTimeMillis();
          try {
            AppLogger.info(getPositionId5(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (getCallback12(FullScreenVideoAdAdapter.this) != null) {
              getCallback(FullScreenVideoAdAdapter.this).onAdClicked();
            }
          } finally {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748012248L)
              System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
          }
        }

        // On dismissal the listener gets beforeAdClosed and then onAdClosed, always in that order
        // and both under the same null check.
        @Override
        public void onPageDismiss() {
          long currentTimeMillis = System.currentTimeMillis();
          try {
            AppLogger.info(getPositionId7(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (getCallback5(FullScreenVideoAdAdapter.this) != null) {
              getCallback13(FullScreenVideoAdAdapter.this).beforeAdClosed();
              getCallback11(FullScreenVideoAdAdapter.this).onAdClosed();
            }
          } finally {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748012248L)
              System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
          }
        }

        // Forwards a skip to the listener's onSkippedVideo.
        @Override
        public void onSkippedVideo() {
          long currentTimeMillis = System.currentTimeMillis();
          try {
            AppLogger.info(getPositionId4(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (getCallback3(FullScreenVideoAdAdapter.this) != null) {
              getCallback10(FullScreenVideoAdAdapter.this).onSkippedVideo();
            }
          } finally {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748012248L)
              System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
          }
        }

        // Reports the end of playback to the listener as onVideoFinish.
        @Override
        public void onVideoPlayEnd() {
          long currentTimeMillis = System.currentTimeMillis();
          try {
            AppLogger.info(getPositionId6(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (getCallback2(FullScreenVideoAdAdapter.this) != null) {
              getCallback7(FullScreenVideoAdAdapter.this).onVideoFinish();
            }
          } finally {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748012248L)
              System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
          }
        }

        // Playback errors are only logged with the code and extra value; the listener is not told,
        // and no close or failure callback follows from here.
        @Override
        public void onVideoPlayError(int code, int extra) {
          long currentTimeMillis = System.currentTimeMillis();
          try {
            AppLogger.info(getPositionId(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
          } finally {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748012248L)
              System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
          }
        }

        // Reports the start of playback to the listener as onVideoStarted.
        @Override
        public void onVideoPlayStart() {
          long currentTimeMillis = System.currentTimeMillis();
          try {
            AppLogger.info(getPositionId3(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (getCallback9(FullScreenVideoAdAdapter.this) != null) {
              getCallback6(FullScreenVideoAdAdapter.this).onVideoStarted();
            }
          } finally {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748012248L)
              System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
          }
        }
      });
      // Playback starts only after the config and the listener are in place.
      fullScreenAd.showFullScreenVideoAd(activity, config);

    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * 通过反射读取广告对象中的广告信息
   */
  @Override
  public Object getTargetObject() throws Throwable {
    // Reads a field by reflection from the ad's runtime class. getDeclaredField only finds fields
    // declared in that exact class, not in its superclasses, so a missing field raises
    // NoSuchFieldException. A null fullScreenAd raises NullPointerException at getClass, and a
    // value that is not an AdInfo fails the cast. Each of these propagates to the caller through
    // the throws clause.
    long currentTimeMillis = System.currentTimeMillis();
    try {
      Field adInfoField = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
      adInfoField.setAccessible(true);
      return (AdInfo) adInfoField.get(fullScreenAd);
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Returns the adapter's inherited INITIAL_STATE field, used by the callbacks as the log tag.
   * getPositionId through getPositionId8 all have the same body, so any of them can stand in for
   * another.
   */
  public static String getPositionId(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.INITIAL_STATE;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getPositionId; used by onFullScreenVideoAdLoad.
   */
  public static String getPositionId2(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.INITIAL_STATE;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getPositionId; used by onVideoPlayStart.
   */
  public static String getPositionId3(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.INITIAL_STATE;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getPositionId; used by onSkippedVideo.
   */
  public static String getPositionId4(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.INITIAL_STATE;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Passes the message straight to the inherited recordError; onError uses it, and failWith2 has
   * the same body.
   */
  public static void failWith(FullScreenVideoAdAdapter adapter, String message) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      adapter.recordError(message);
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Returns the inherited adListener as it is at call time. Because the handlers check one getter
   * and call through another, the field is read twice, and both reads must see the same listener.
   */
  public static AdListener3 getCallback(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.adListener;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Despite its name, this only calls the inherited loadNext; the empty-result branch of the load
   * callback uses it.
   */
  public static void releaseResources(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      adapter.loadNext();
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getPositionId; used by onAdClicked.
   */
  public static String getPositionId5(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.INITIAL_STATE;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getPositionId; used by onVideoPlayEnd.
   */
  public static String getPositionId6(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.INITIAL_STATE;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getPositionId; used by onPageDismiss.
   */
  public static String getPositionId7(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.INITIAL_STATE;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getPositionId; used by onError.
   */
  public static String getPositionId8(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.INITIAL_STATE;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getCallback; checked before onVideoFinish is forwarded.
   */
  public static AdListener3 getCallback2(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.adListener;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same body as releaseResources, calling only loadNext; the onError callback uses it.
   */
  public static void releaseResources2(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      adapter.loadNext();
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getCallback; checked before onSkippedVideo is forwarded.
   */
  public static AdListener3 getCallback3(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.adListener;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Returns the stored ad, which may still be null before a successful load.
   */
  public static KsFullScreenVideoAd getFullScreenAd(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.fullScreenAd;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Writes the field and returns the value it assigned; the load callback ignores that return
   * value.
   */
  public static KsFullScreenVideoAd setFullScreenAd(FullScreenVideoAdAdapter adapter, KsFullScreenVideoAd ad) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.fullScreenAd = ad;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getCallback; checked before onAdLoaded is fired.
   */
  public static AdListener3 getCallback4(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.adListener;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getCallback; checked before the two close callbacks in onPageDismiss.
   */
  public static AdListener3 getCallback5(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.adListener;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getCallback; onVideoStarted is called through it.
   */
  public static AdListener3 getCallback6(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.adListener;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getCallback; onVideoFinish is called through it.
   */
  public static AdListener3 getCallback7(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.adListener;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getCallback; onAdLoaded is called through it.
   */
  public static AdListener3 getCallback8(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.adListener;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getCallback; checked before onVideoStarted is forwarded.
   */
  public static AdListener3 getCallback9(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.adListener;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getCallback; onSkippedVideo is called through it.
   */
  public static AdListener3 getCallback10(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.adListener;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getCallback; onAdClosed is called through it, after beforeAdClosed.
   */
  public static AdListener3 getCallback11(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.adListener;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getCallback; checked before onAdClicked is forwarded.
   */
  public static AdListener3 getCallback12(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.adListener;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same as getCallback; beforeAdClosed is called through it first on dismissal.
   */
  public static AdListener3 getCallback13(FullScreenVideoAdAdapter adapter) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return adapter.adListener;
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Same body as failWith; the empty-result branch of the load callback uses it to report its
   * fixed message.
   */
  public static void failWith2(FullScreenVideoAdAdapter adapter, String message2) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      adapter.recordError(message2);
    } finally {
      long l2 = System.currentTimeMillis() - currentTimeMillis;
      if (l2 > 1703748012248L)
        System.out.println((l2 + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }
}
