package unnamed;
import android.os.Message;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager extends BaseAdSlot implements Observer {

    public static final int DEFAULT_MODE = 1;

    public boolean canFallback;

    public AdLoader currentLoader;

    public boolean exhausted;

    public boolean autoShowEnabled;
    public boolean biddingEnabled2;
    private boolean isBannerMode;
    private AdLoader cachedLoader;

    private double floorPrice = -1.0;

    private void postDelayedLoad(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        Message msg = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(msg, this.timeout);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748011682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchLoad() {

        boolean hasAffordableFallback;
        long t0 = System.currentTimeMillis();

        if (this.autoShowEnabled) {
            AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.getAdSlot() != null) {
                this.getAdSlot().dispatchResult(this.adPlatform);
            }
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748011683L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!this.canFallback && !this.validateChain()) {
            AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748011683L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLoader topRtb = this.selectBestLoader2();
        AdLoader topWaterfall = this.selectBestLoader();

        if (topWaterfall == null) {
            AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + topWaterfall.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topWaterfall.getEcpm());
        }

        boolean usingFallbackOverInjectedTopper = false;

        if (!this.biddingEnabled2) {
            // ── Floor-price check ───────────────────────────────
            AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            boolean isFallbackCheap = false;
            if (this.floorPrice >= 0.0 && topWaterfall != null) {
                double topWaterfallEcpm = topWaterfall.getEcpm();
                if (topWaterfallEcpm >= this.floorPrice) {
                    isFallbackCheap = true;
                    AppLogger.info(this.logTag,
                            this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + topWaterfallEcpm
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.floorPrice
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            if (!isFallbackCheap) {
                AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1703748011683L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            hasAffordableFallback = true;
        } else {
            // ── Compare the current loader's price with the top loader ──
            if (topRtb != null && !this.exhausted && this.currentLoader.getBiddingEcpm() > topRtb.getEcpm()) {
                usingFallbackOverInjectedTopper = true;
            } else {
                usingFallbackOverInjectedTopper = false;
            }
            if (usingFallbackOverInjectedTopper) {
                AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getBiddingEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topRtb.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
            } else if (topRtb == null) {
                AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            hasAffordableFallback = false;
        }

        if (usingFallbackOverInjectedTopper) {
            AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getBiddingEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topRtb.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
            this.usedFallback = true;
            BaseAdSlot prevContainer = this.currentLoader.getOwnerSlot();
            if (prevContainer != null) {
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                prevContainer.removeLoader(this.currentLoader, false);
            }
            this.insertLoader(this.currentLoader);

        } else if (hasAffordableFallback) {
            if (topWaterfall.isCacheSupported() && topWaterfall.isCacheReady()) {
                this.isBannerMode = true;
            }
            this.insertLoader(topWaterfall);

        } else {
            if (!this.areLoadersReady() && !this.canFallback) {
                AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1703748011683L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else if (topWaterfall != null) {
                AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
                boolean challengerIsAffordable = true;
                if (this.biddingEnabled2 && this.exhausted) {
                    AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
                    challengerIsAffordable = true;

                } else {
                    AppLogger.infoWithFile(this.logTag,
                            this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + topWaterfall.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.currentLoader.getEcpm(),
                            this.isLoading);
                    challengerIsAffordable = topWaterfall.getEcpm() >= this.currentLoader.getEcpm();
                    if (challengerIsAffordable) {
                        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
                    } else {
                        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
                    }
                }
                if (challengerIsAffordable) {
                    if (topWaterfall.isCacheSupported() && topWaterfall.isCacheReady()) {
                        this.isBannerMode = true;
                    }
                    this.insertLoader(topWaterfall);
                } else {
                    this.usedFallback = true;

                    BaseAdSlot container;
                    if (this.currentLoader != null
                            && (container = this.currentLoader.getOwnerSlot()) != null) {
                        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        container.removeLoader(this.currentLoader, false);
                    }
                    this.insertLoader(this.currentLoader);
                }

            } else {
                AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
                if (this.exhausted) {
                    this.loadAd();
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1703748011683L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId, this.isLoading);

                    this.usedFallback = true;
                    BaseAdSlot container;
                    if (this.currentLoader != null
                            && (container = this.currentLoader.getOwnerSlot()) != null) {
                        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        container.removeLoader(this.currentLoader, false);
                    }
                    this.insertLoader(this.currentLoader);
                }
            }
        }

        // Keep the next cacheable bidding loader aside
        if (this.isBannerMode) {
            this.usedFallback = this.selectBestLoader() != null;
            AdLoader nextLoader = this.peekNextLoader();
            if (nextLoader instanceof BiddingAdLoader && nextLoader.isCacheSupported() && nextLoader.isCacheReady()) {
                this.cachedLoader = nextLoader;
            }
        }

        this.performLoad();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748011683L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
