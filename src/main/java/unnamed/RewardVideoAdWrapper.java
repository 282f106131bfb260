/*
 * Adapts a Baidu RewardVideoAd to the BaseAdLoader contract. loadAd creates the SDK ad with an
 * anonymous listener, sets its request options and starts loading, and showAd later plays that
 * same ad. SDK callbacks reach the wrapper's inherited adListener, logTag and codeId, and its
 * rewardVideoAd field, through static helper methods. They forward show, click, skip, completion,
 * reward and close events, and on a load or download failure they record the error and call
 * loadNext. Bidding results go back to the SDK: a win is reported from onAdShow and a loss from
 * onBidLose. Every method wraps its body in the same elapsed-time check, which prints only above a
 * fixed constant.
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
 * Loader for one reward-video slot. Apart from the SDK ad, the state and hooks used here are
 * inherited from BaseAdLoader: context, codeId, logTag, adListener, recordError, loadNext,
 * setEcpm, parseRatio, getRatioLabel and buildPlatformMap.
 */
public class RewardVideoAdWrapper extends BaseAdLoader {

    /**
     * Holds the SDK ad built by the latest loadAd call and stays null until then. showAd
     * dereferences it without a check, while onAdShow and onBidLose test for null first. A second
     * loadAd replaces it, and callbacks from the earlier ad then read the new one through
     * getRewardVideoAd.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument unchanged to BaseAdLoader; no SDK object is created until loadAd runs.
     */
    public RewardVideoAdWrapper(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem config,
                                AdListener3 listener, AdSlotState state, String codeId) {
        super(context, controller, config, listener, state, codeId);
    }

    // 供匿名监听器访问本对象字段与方法的静态方法；每个方法都带有耗时阈值检查

    public static void invokeFailure(RewardVideoAdWrapper instance, String msg) {
        // Every method here repeats this timing bracket: it reads System.currentTimeMillis before
        // and after the body. The difference is wall-clock time, so it can jump if the device
        // clock is changed mid-call.
        long currentTimeMillis = System.currentTimeMillis();
        // Hands the SDK's failure text to the inherited recordError. onAdFailed calls this before
        // notifyLoadFailed, so the error is recorded before loadNext runs.
        instance.recordError(msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时输出
        if (elapsed > 1703748012096L) {
            // Writes the elapsed milliseconds, followed by a decoded suffix, to standard output
            // rather than through AppLogger.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adListener as it is, possibly null. Every AdListener3 getter in this
     * class reads that same field whatever its name, so a null check through one getter and a call
     * through another test and use the same reference.
     */
    public static AdListener3 getSkipListener(RewardVideoAdWrapper inst) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = inst.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Like every String getter here, this returns the inherited logTag unchanged; the per-event
     * names all yield the same tag.
     */
    public static String getLogTagFail(RewardVideoAdWrapper instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = instance.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTagLoaded(RewardVideoAdWrapper instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = instance.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Reads the rewardVideoAd field fresh on each call, so it reflects the ad from the latest
     * loadAd and is null before the first one.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdWrapper instance) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd ad = instance.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static String getLogTagReward(RewardVideoAdWrapper instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = instance.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTagClose(RewardVideoAdWrapper instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = instance.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener3 getShowListener(RewardVideoAdWrapper inst) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = inst.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getSkipListenerRef(RewardVideoAdWrapper inst) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = inst.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getPlayCompletionListener(RewardVideoAdWrapper inst) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = inst.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTagDownload(RewardVideoAdWrapper instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = instance.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTagShow(RewardVideoAdWrapper instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = instance.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTagRewardVerify(RewardVideoAdWrapper instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = instance.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener3 getRewardListener(RewardVideoAdWrapper inst) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = inst.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onRewardVerify reads this twice, once for the instanceof test and once for the cast; both
     * reads return the same adListener field.
     */
    public static AdListener3 getRewardErrorListener(RewardVideoAdWrapper inst) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = inst.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickListener(RewardVideoAdWrapper inst) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = inst.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Does the same as invokeFailure. onVideoDownloadFailed calls this one with a fixed decoded
     * message, whereas onAdFailed passes the SDK's own text.
     */
    public static void invokeFailureAlt(RewardVideoAdWrapper instance, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.recordError(msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getShowListenerRef(RewardVideoAdWrapper inst) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = inst.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getPlayCompletionListenerRef(RewardVideoAdWrapper inst) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = inst.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getCloseListenerRef(RewardVideoAdWrapper inst) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = inst.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTagClick(RewardVideoAdWrapper instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = instance.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Calls the inherited loadNext, exactly as notifyLoadFailed does; this one is used after a
     * video download failure.
     */
    public static void notifyDownloadFailed(RewardVideoAdWrapper instance) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagShowRef(RewardVideoAdWrapper instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = instance.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * onRewardVerify reaches this only after getRewardListener has found adListener non-null, and
     * only when verified is true.
     */
    public static AdListener3 getRewardSuccessListener(RewardVideoAdWrapper inst) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = inst.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickListenerRef(RewardVideoAdWrapper inst) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = inst.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getCloseListenerRef2(RewardVideoAdWrapper inst) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = inst.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTagSkip(RewardVideoAdWrapper instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = instance.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTagPlay(RewardVideoAdWrapper instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = instance.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Calls the inherited loadNext; onAdFailed invokes it after the error has been recorded.
     */
    public static void notifyLoadFailed(RewardVideoAdWrapper instance) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getLoadListener(RewardVideoAdWrapper inst) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = inst.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getCloseListener(RewardVideoAdWrapper inst) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = inst.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getLoadListenerRef(RewardVideoAdWrapper inst) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = inst.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTagDownloadFail(RewardVideoAdWrapper instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = instance.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Forwards the price to the inherited setEcpm. onAdLoaded passes the primitive double from
     * parseRatio, which autoboxes to a non-null Double here.
     */
    public static void reportEcpm(RewardVideoAdWrapper instance, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited codeId, which is the slot id given to the RewardVideoAd constructor in
     * loadAd and written into the show log.
     */
    public static String getCodeId(RewardVideoAdWrapper instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = instance.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    @Override
    public void loadAd() {
        // Each call builds a new RewardVideoAd for this context and codeId with a fresh listener
        // and overwrites the field. The callbacks below refer to the wrapper, not to the
        // particular ad that fired them.
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAd = new RewardVideoAd(context, codeId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagShowRef(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Tells adListener about the show only when one is set; the null check and the
                // call read the same field through two different getters.
                if (getShowListenerRef(RewardVideoAdWrapper.this) != null) {
                    getShowListener(RewardVideoAdWrapper.this).onAdShowed();
                }
                // A show counts as a bidding win. When the ad is present, its ECPM level is logged
                // together with the ad source's cache key and codeId, and then reported back
                // through biddingSuccess.
                if (getRewardVideoAd(RewardVideoAdWrapper.this) != null) {
                    AppLogger.debugChunked(getLogTagShow(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{},
                                            new byte[]{})
                                    + RewardVideoAdWrapper.this.getAdSource().getCacheKey()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + getCodeId(RewardVideoAdWrapper.this)
                                    + StringDecoder.decode(new byte[]{},
                                            new byte[]{})
                                    + getRewardVideoAd(RewardVideoAdWrapper.this).getECPMLevel());
                    // getECPMLevel is read twice, once for the log and once here; biddingSuccess
                    // receives the value from this second read.
                    getRewardVideoAd(RewardVideoAdWrapper.this).biddingSuccess(
                            getRewardVideoAd(RewardVideoAdWrapper.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                // The listener callbacks compare against a slightly different constant from the
                // outer methods but follow the same rule: print only when elapsed exceeds it.
                if (elapsed > 1703748012107L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagClick(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A click is forwarded as onAdClicked only when adListener is set; no other state
                // changes.
                if (getClickListener(RewardVideoAdWrapper.this) != null) {
                    getClickListenerRef(RewardVideoAdWrapper.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012107L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // A finished video download is only logged. The listener learns that the ad is
                // ready only through onAdLoaded.
                AppLogger.info(getLogTagDownload(RewardVideoAdWrapper.this),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012107L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A download failure follows the load-failure path with a fixed message instead of
                // SDK text: log it, record it through invokeFailureAlt, then move to loadNext.
                AppLogger.error(getLogTagDownloadFail(RewardVideoAdWrapper.this),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                invokeFailureAlt(RewardVideoAdWrapper.this,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                notifyDownloadFailed(RewardVideoAdWrapper.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012107L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagPlay(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Playback completion maps to onVideoFinish, behind the same adListener null
                // check.
                if (getPlayCompletionListenerRef(RewardVideoAdWrapper.this) != null) {
                    getPlayCompletionListener(RewardVideoAdWrapper.this).onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012107L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagSkip(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A skip reaches the listener as onSkippedVideo, and only when adListener is set.
                if (getSkipListenerRef(RewardVideoAdWrapper.this) != null) {
                    getSkipListener(RewardVideoAdWrapper.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012107L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagLoaded(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ECPM level is parsed by parseRatio and stored through setEcpm only when the
                // inherited isTypeFive check is true. This happens before onAdLoaded is forwarded,
                // so the price is already set when the listener hears the ad is ready.
                if (isTypeFive()) {
                    double ecpm = parseRatio(getRewardVideoAd(RewardVideoAdWrapper.this).getECPMLevel());
                    reportEcpm(RewardVideoAdWrapper.this, ecpm);
                }
                if (getLoadListener(RewardVideoAdWrapper.this) != null) {
                    getLoadListenerRef(RewardVideoAdWrapper.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012107L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK's failure text s is appended to the log message and then passed
                // unchanged to recordError. A null s appears as the word null in the log.
                AppLogger.error(getLogTagFail(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                invokeFailure(RewardVideoAdWrapper.this, s);
                // Control moves to loadNext only after the error has been recorded; adListener
                // itself is not told about the failure here.
                notifyLoadFailed(RewardVideoAdWrapper.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012107L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagClose(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On close the listener receives onRewardFinish and then onAdClosed, both behind
                // one null check. Because onRewardVerify(true) also calls onRewardFinish, a
                // listener may receive onRewardFinish from both callbacks during one show.
                if (getCloseListener(RewardVideoAdWrapper.this) != null) {
                    getCloseListenerRef(RewardVideoAdWrapper.this).onRewardFinish();
                    getCloseListenerRef2(RewardVideoAdWrapper.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012107L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean verified) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLogTagReward(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + verified);
                // When verified is true the listener gets onRewardFinish. When it is false, only
                // an AdListener4 is told, through onAdShowFailed with a PageInfo of code -500 and
                // a decoded message. For example, verified=false with a plain AdListener3 just
                // logs the flag and returns.
                if (getRewardListener(RewardVideoAdWrapper.this) != null) {
                    if (verified) {
                        AppLogger.info(getLogTagRewardVerify(RewardVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        getRewardSuccessListener(RewardVideoAdWrapper.this).onRewardFinish();
                    } else if (getRewardErrorListener(RewardVideoAdWrapper.this) instanceof AdListener4) {
                        ((AdListener4) getRewardErrorListener(RewardVideoAdWrapper.this)).onAdShowFailed(
                                new PageInfo(-500,
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{})));
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012107L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The options are applied after construction and before load, so the request that load
        // starts uses them. The app sid comes from the SDK config's getSyncTime, and the user id
        // and extra info come from the base class.
        rewardVideoAd.setAppSid(SdkFacade.getConfig().getSyncTime());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getMediaExtra());
        // buildRequestParameters yields a builder; build() is called here so the SDK receives the
        // finished parameters.
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the load. The result arrives later through onAdLoaded or onAdFailed in the
        // listener above.
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Plays the ad from the last loadAd. Calling this before any loadAd throws
        // NullPointerException, because the field is still null.
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLose(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the loss first. The SDK is told only if an ad has been created,
        // using the base's ratio label as the price and a map built from the loader passed in.
        super.onBidLose(loader);
        if (rewardVideoAd != null) {
            String biddingECPM = getRatioLabel();
            HashMap map = buildPlatformMap(loader);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + getAdSource().getCacheKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + codeId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + biddingECPM
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            // Reports the loss to the SDK with the same label and map that were just logged.
            rewardVideoAd.biddingFail(biddingECPM, map);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Availability is decided entirely by BaseAdLoader; this override only adds timing.
        boolean result = super.isAvailable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Object getTargetObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reaches into the SDK ad by reflection: it reads a named field of rewardVideoAd, then a
        // named field of that value, and returns the result. Nothing is caught here, so a missing
        // field reaches the caller as an exception, which the throws Throwable clause allows.
        Object target = ReflectUtils.reflect((Object)
                        ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fixed value: this loader always reports REWARD_VIDEO, whatever its state.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Always returns true after the timing bracket, with no work between the two clock reads.
     */
    public boolean supportsCache() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
