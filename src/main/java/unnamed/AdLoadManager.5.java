package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadManager extends BaseAdSlot implements Observer {

    public static final int DEFAULT_MODE = 1;

    private double floorPrice = -1.0;
    public boolean biddingEnabled2;

    public boolean canFallback;
    public boolean autoShowEnabled;
    public boolean exhausted;
    public AdChainLoader2 adConfig;

    public AdLoader currentLoader;
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    private void performLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = peekLoader();

        if (adLoader != null) {
            AdLoader adLoader2 = currentLoader;

            if (adLoader.isBidding() || adLoader.isServerBidding()) {
                swapLoaders(adLoader, adLoader2);
            }
            adLoader.markUsed();

        }

        String str8 = "";
        String loaderInfo = adLoader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, this.isLoading);
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
        resetState();
        fillSlot(adLoader);
        AdLoader peek = peekLoader();

        String peekInfo = peek != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + peek.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + peek.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + peek.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekInfo, this.isLoading);


        MainThreadPoster.postMain(() -> dispatchAdLoaded());
        autoShowEnabled = true;

        AdLoadController adLoadController = adSlot;
        if (adLoadController != null) {
            adLoadController.persistAdData(adPlatform);
        }


        AdLoader loaders = peekLoader();
        String positionId = loaders != null ? loaders.getPositionId() : str8;

        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703748011682L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onChainLoaded(AdChainLoader2 adChainLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adConfig = adChainLoader2;
        this.biddingEnabled2 = true;
        if (adChainLoader2 == null) {
            this.exhausted = true;
        } else {
            AdLoader headLoader = adChainLoader2.getHeadLoader();
            this.currentLoader = headLoader;
            boolean z = headLoader == null;
            this.exhausted = z;
        }
        if (validateChain() || this.canFallback) {
            if (this.cacheEnabled) {
                postDisplayTask();
            } else {
                scheduleRefresh();
            }
        } else {
            AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703748011683L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns the usable loader with the highest bid price; loaders without a price are skipped.
    private AdLoader selectBestLoader2() {
        long currentTimeMillis = System.currentTimeMillis();


        AdLoader adLoader = firstLoader;
        AdLoader adLoader2 = null;
        if (adLoader == null) {
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1703748011682L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        while (adLoader != null) {
            if (isLoaderUsable(adLoader)) {
                if (adLoader2 != null || adLoader.bidPrice == null) {
                    Double price = adLoader.bidPrice;
                    if (price != null && price > adLoader2.bidPrice) {
                        adLoader2 = adLoader;
                    }
                } else {
                    adLoader2 = adLoader;
                }
            }
            adLoader = adLoader.getNext();
        }
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1703748011682L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader2;
    }

    private void setFloorPrice(double result) {
        long currentTimeMillis = System.currentTimeMillis();
        this.floorPrice = result;
        if (this.autoShowEnabled) {
            AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1703748011683L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (this.canFallback) {
            AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1703748011683L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (!areLoadersReady()) {
            AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j3 = System.currentTimeMillis() - currentTimeMillis;
            if (j3 > 1703748011683L) {
                System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLoader selectBestLoader = selectBestLoader();
            if (selectBestLoader != null) {
                double ecpm = selectBestLoader.getEcpm();
                if (ecpm >= result && result >= 0.0d) {
                    AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectBestLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    insertLoader(selectBestLoader);
                    performLoad();
                } else {
                    AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectBestLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long j4 = System.currentTimeMillis() - currentTimeMillis;
            if (j4 > 1703748011683L) {
                System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static Map getLoaderFlags(AdLoadManager adLoadManager) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = adLoadManager.loaderFlags;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703748011683L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    private void appendLog(AdChainLoader2 adChainLoader2) {
        StringBuffer logBuffer;
        long currentTimeMillis = System.currentTimeMillis();
        if (adChainLoader2 != null) {
            logBuffer = adChainLoader2.getLogBuffer();
        } else {
            logBuffer = null;
        }
        if (logBuffer != null) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.logBuffer.append(logBuffer);
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703748011683L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adSlot != null) {
            AdLoader loaders = peekLoader();
            if (loaders != null) {
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.getAdSource().getSourceName());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.getAdType());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.getAdStyle());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.isReady2());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.getPositionId());
            }
        }
        if (eventDispatcher != null) {
            AdLoader peekLoader = peekLoader();
            String positionId = peekLoader != null ? peekLoader.getPositionId() : "";
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            eventDispatcher.onAdLoaded();
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703748011683L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
