/*
 * Wraps the Baidu reward video SDK object as one ad source for the loader base class. loadAd
 * builds a RewardVideoAd with an anonymous listener, configures it and starts the request. The
 * SDK's callbacks are then turned into calls on the shared AdListener3, or into recordError
 * followed by loadNext on failure. When the video finishes downloading, the price is taken from
 * the SDK's ECPM level just before the listener hears onAdLoaded, and bid results go back to the
 * SDK through biddingSuccess on show and biddingFail in onBidLose. The rewardVideoAd field is the
 * state all of these share; it stays null until loadAd runs, so showAd needs loadAd first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Loader for one reward video slot; it inherits context, codeId, logTag and adListener from
 * BaseAdLoader and adds only the SDK ad object.
 */
public class RewardVideoAdLoader extends BaseAdLoader {
    /**
     * Set once per loadAd call and read by the listener callbacks, showAd, onBidLose and
     * getTargetObject; null before the first loadAd.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Reports FULL_VIDEO as the source type for this reward video loader; no input or state
     * changes the returned value.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType fullVideo = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullVideo;
    }

    /**
     * Passes every argument straight to BaseAdLoader, which owns them; nothing is requested from
     * the SDK until loadAd is called.
     */
    public RewardVideoAdLoader(Context context, AdSwitchController adSwitch, PositionConfigBean.PositionConfigItem posData, AdListener3 listener, AdSlotState state, String scene) {
        super(context, adSwitch, posData, listener, state, scene);
    }

    /**
     * Creates a fresh SDK ad on each call, replacing any earlier one in the field, so callbacks
     * from an older ad still read the newest instance through getRewardVideoAd.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener reaches the loader's inherited fields only through the static accessors
        // below, each taking the outer instance RewardVideoAdLoader.this.
        RewardVideoAd rewardVideoAd = new RewardVideoAd(this.context, this.codeId, new RewardVideoAd.RewardVideoAdListener() {
            // Fires when the video is displayed: first tells the listener, then reports a bid win
            // to the SDK.
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(RewardVideoAdLoader.getShowLogTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call use two accessors that both return adListener, so
                // the check guards the call only while both keep reading the same field.
                if (RewardVideoAdLoader.getShowListener(RewardVideoAdLoader.this) != null) {
                    RewardVideoAdLoader.getShowCallbackListener(RewardVideoAdLoader.this).onAdShowed();
                }
                // Reports the win with the ad's own ECPM level as the price, so the SDK hears back
                // the value it offered; if the field is null, nothing is logged or reported.
                if (RewardVideoAdLoader.getRewardVideoAd(RewardVideoAdLoader.this) != null) {
                    AppLogger.debugChunked(RewardVideoAdLoader.getShowTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.this.getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.getSlotId(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.getRewardVideoAd(RewardVideoAdLoader.this).getECPMLevel());
                    RewardVideoAdLoader.getRewardVideoAd(RewardVideoAdLoader.this).biddingSuccess(RewardVideoAdLoader.getRewardVideoAd(RewardVideoAdLoader.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; the loader does not report readiness here, but waits for
            // onVideoDownloadSuccess so the video is playable before onAdLoaded reaches the
            // listener.
            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(RewardVideoAdLoader.getLoadedTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Records the SDK's reason on the loader before asking it to move on, so the error is
            // stored before the next load runs.
            @Override
            public void onAdFailed(String reason) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(RewardVideoAdLoader.getFailTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                RewardVideoAdLoader.notifyFailure(RewardVideoAdLoader.this, reason);
                // Hands control to loadNext on the base class, which decides what is requested
                // after this failure.
                RewardVideoAdLoader.reloadAfterFailure(RewardVideoAdLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Fires when playback reaches the end; it is passed on as onVideoFinish only when a
            // listener is set.
            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(RewardVideoAdLoader.getCompletionTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdLoader.getCompletionListener(RewardVideoAdLoader.this) != null) {
                    RewardVideoAdLoader.getCompletionCallback(RewardVideoAdLoader.this).onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Marks the ad ready: the price is set first, then the listener hears onAdLoaded, so
            // any code reacting to the load already sees the ECPM.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(RewardVideoAdLoader.getDownloadSuccessTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only loaders whose isTypeFive check is true take their price from the SDK; for
                // the rest the ECPM set elsewhere is left as it is.
                if (RewardVideoAdLoader.this.isTypeFive()) {
                    // getECPMLevel is turned into a Double by parseRatio from the base class and
                    // stored with setEcpm through applyEcpmPrice.
                    RewardVideoAdLoader.applyEcpmPrice(RewardVideoAdLoader.this, RewardVideoAdLoader.this.parseRatio(RewardVideoAdLoader.getRewardVideoAd(RewardVideoAdLoader.this).getECPMLevel()));
                }
                // Again a null check on one adListener accessor guards a call through another one
                // that reads the same field.
                if (RewardVideoAdLoader.getDownloadSuccessListener(RewardVideoAdLoader.this) != null) {
                    RewardVideoAdLoader.getLoadedListener(RewardVideoAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The reward verification flag is received but not acted on; no reward event reaches
            // the listener from this loader.
            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards a click to onAdClicked when a listener is set; clicks with no listener are
            // only logged.
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(RewardVideoAdLoader.getClickTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdLoader.getClickCheckListener(RewardVideoAdLoader.this) != null) {
                    RewardVideoAdLoader.getClickListener(RewardVideoAdLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled like a load failure: a fixed message is recorded as the error, then loadNext
            // runs, so a video that cannot be downloaded never reaches onAdLoaded.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(RewardVideoAdLoader.getDownloadFailTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoAdLoader.notifyDownloadFailure(RewardVideoAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoAdLoader.retryAfterDownloadFailure(RewardVideoAdLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The play ratio is ignored; the listener hears onAdClosed whatever share of the video
            // was played.
            @Override
            public void onAdClose(float playRatio) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(RewardVideoAdLoader.getCloseTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdLoader.getCloseListener(RewardVideoAdLoader.this) != null) {
                    RewardVideoAdLoader.getClosedListener(RewardVideoAdLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The play ratio is ignored here as well; a skip is passed on as onSkippedVideo.
            @Override
            public void onAdSkip(float playRatio) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(RewardVideoAdLoader.getSkipTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdLoader.getSkipCheckListener(RewardVideoAdLoader.this) != null) {
                    RewardVideoAdLoader.getSkipListener(RewardVideoAdLoader.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Stored in the field before any setter or load runs, so callbacks that read the field
        // through getRewardVideoAd see this instance.
        this.rewardVideoAd = rewardVideoAd;
        // The app SID is taken from getSyncTime on the SdkFacade config and applied before the
        // request is built.
        rewardVideoAd.setAppSid(SdkFacade.getConfig().getSyncTime());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // User id and extra info come from base class methods, so a reward verified on the server
        // side can be tied to this user and request.
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(getMediaExtra());
        // The request parameters are built by the base class builder and must be set before load,
        // which sends them with the request.
        this.rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // load comes last so every setting above goes with the request; the result arrives later
        // on the listener callbacks.
        this.rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity argument is not used; the SDK shows the ad itself. Calling this before loadAd
     * dereferences a null field and throws NullPointerException.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the base class check; availability is whatever super.isAvailable returns.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isAvailable = super.isAvailable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    /**
     * Base class handling runs first, then a loss is reported to the SDK only if an ad object
     * exists, since onBidLose may come before loadAd.
     */
    @Override
    public void onBidLose(AdLoader lower) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onBidLose(lower);
        RewardVideoAd rewardVideoAd = this.rewardVideoAd;
        if (rewardVideoAd != null) {
            // The ratio label and the platform map built from the winning loader are logged and
            // then passed unchanged to biddingFail, so the log shows what the SDK received.
            String ratioLabel = getRatioLabel();
            HashMap buildPlatformMap = buildPlatformMap(lower);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildPlatformMap.toString());
            this.rewardVideoAd.biddingFail(ratioLabel, buildPlatformMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads an object nested two fields deep inside the SDK's ad instance via reflection
    @Override
    public Object getTargetObject() throws Throwable {
        // Reads one field of rewardVideoAd and then one field of that object; any failure in
        // either lookup leaves the method as a Throwable for the caller to handle.
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Static accessors like this one let the anonymous listener read inherited fields; each
     * returns the field of the given loader without changing it.
     */
    public static String getShowLogTag(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener, which may be null; the callbacks check it before use.
     */
    public static AdListener3 getShowListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Reads the same adListener field as getShowListener; onAdShow relies on the two matching for
     * its null check.
     */
    public static AdListener3 getShowCallbackListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the current SDK ad, null before loadAd; onAdShow checks it and
     * onVideoDownloadSuccess uses it without a check, relying on the load having created it.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd2 = rewardVideoAdLoader.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd2;
    }

    /**
     * Returns logTag, the same value as the other tag accessors here; the separate names only
     * group log lines by callback.
     */
    public static String getShowTag(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId, the slot id the SDK ad was built with, for use in the show log line.
     */
    public static String getSlotId(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdLoader.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLoadedTag(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reads adListener; onVideoDownloadSuccess checks getDownloadSuccessListener and then calls
     * through this one, so both must keep returning the same field.
     */
    public static AdListener3 getLoadedListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getFailTag(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the failure reason through recordError on the loader; onAdFailed calls it before
     * reloadAfterFailure so the error is recorded first.
     */
    public static void notifyFailure(RewardVideoAdLoader rewardVideoAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdLoader.recordError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs loadNext on the loader after a failed load; what it loads next is decided by the base
     * class.
     */
    public static void reloadAfterFailure(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdLoader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCompletionTag(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null check partner of getCompletionCallback; both return adListener.
     */
    public static AdListener3 getCompletionListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener3 getCompletionCallback(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getDownloadSuccessTag(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the price on the loader through setEcpm; the Double comes from parseRatio applied to
     * the SDK's ECPM level.
     */
    public static void applyEcpmPrice(RewardVideoAdLoader rewardVideoAdLoader, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdLoader.setEcpm(d);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null check partner of getLoadedListener in onVideoDownloadSuccess; both read adListener.
     */
    public static AdListener3 getDownloadSuccessListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getClickTag(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null check partner of getClickListener; onAdClick calls through that one only after this
     * returns non-null.
     */
    public static AdListener3 getClickCheckListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener3 getClickListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getCloseTag(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null check partner of getClosedListener in onAdClose; both return the same adListener.
     */
    public static AdListener3 getCloseListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener3 getClosedListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getDownloadFailTag(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used by onVideoDownloadFailed; like notifyFailure it only calls recordError, so download and
     * load failures are stored the same way.
     */
    public static void notifyDownloadFailure(RewardVideoAdLoader rewardVideoAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdLoader.recordError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as reloadAfterFailure: a failed download also ends in loadNext, after the error has
     * been recorded.
     */
    public static void retryAfterDownloadFailure(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdLoader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSkipTag(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null check partner of getSkipListener in onAdSkip; both return adListener, so the skip call
     * is made only when a listener exists.
     */
    public static AdListener3 getSkipCheckListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener3 getSkipListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
