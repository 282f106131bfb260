/*
 * Gates ad loaders by the price strategy chosen in AppSettings2: isPriceCompetitive decides
 * whether a loader's eCPM counts as competitive, and reportLoad, cacheLoader and swapLoaders use
 * that result together with isLoaderReady to decide whether to hand a loader to the AdLoadManager
 * behaviour, drop it with a warning, or discard it and re-cache it. The constructor builds
 * logPrefix once, and every log line reuses it. fillSlot and canLoad always return false, and
 * showAd does no work beyond its timing check.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class PriceCompareAdLoader extends AdLoadManager {

    public PriceCompareAdLoader(SessionInfo2 info) {
        super(info);
        // headText starts with a default value, and tailText starts empty. Only the comp-bid
        // branch replaces headText.
        String headText = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tailText = "";
        // The strategy checks run in a fixed order, and the first one that is true wins. If no
        // strategy matches, tailText stays empty.
        if (AppSettings2.isDefaultStrategy()) {
            tailText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppSettings2.isMaxPriceStrategy()) {
            tailText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppSettings2.isAlternateStrategy()) {
            tailText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppSettings2.isCompBidStrategy()){
            tailText = StringDecoder.decode(new byte[]{}, new byte[]{});
            headText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The prefix reads adUnitId and slotType after super(info) has run. It is computed once
        // here, so a strategy change made later in AppSettings2 is not reflected in the prefix.
        logPrefix = headText + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + info.getHost() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + slotType + StringDecoder.decode(new byte[]{}, new byte[]{})
                + tailText + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Under the max-price strategy, the loader is competitive when eCPM <= the max price. With a
     * max of 10, an eCPM of 8 passes and 12 fails. Under comp-bid, the loader is competitive only
     * when a floor exists and eCPM is strictly below it. With a floor of 5, an eCPM of 3 passes
     * and 5 fails. Under any other strategy the result is false.
     */
    private boolean isPriceCompetitive(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        double loaderPrice = adLoader.getEcpm();
        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice);
        boolean result = true;
        if (AppSettings2.isMaxPriceStrategy()) {
            double price = 0;
            // A null max price leaves the limit at 0, so only a loader with an eCPM of 0 or less
            // counts as competitive.
            if (AppSettings2.getMaxPrice() != null){
                price = AppSettings2.getMaxPrice();
            }
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // The test is written as a negation, so a NaN eCPM makes the comparison false and the
            // result false.
            if (!(loaderPrice <= price)) {
                result = false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011703L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (AppSettings2.isCompBidStrategy()){
            Double compBidFloor = AppSettings2.getCompBidFloor();
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + compBidFloor);
            // A missing floor is treated as not competitive rather than compared.
            if (compBidFloor == null || !(loaderPrice < compBidFloor)) {
                result = false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011704L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011704L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * The null check runs first and short-circuits, so this method is safe to call with null. A
     * loader is ready when it is loaded or holds a cached ad.
     */
    public boolean isLoaderReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean result = adLoader != null && (adLoader.isLoaded() || adLoader.hasCachedAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean fillSlot(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void reportLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!isLoaderReady(adLoader) || !isPriceCompetitive(adLoader)) {
            super.reportLoad(adLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011704L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A ready and competitive loader is not reported to the superclass. Only this warning with
        // its name and eCPM is logged.
        AppLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void swapLoaders(AdLoader adLoader, AdLoader otherLoader) {
        long startTime = System.currentTimeMillis();
        double compBidPrice;
        if (adLoader != null) {
            compBidPrice = adLoader.getEcpm();
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (isPriceCompetitive(adLoader)) {
                if (AppSettings2.isMaxPriceStrategy()) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AppSettings2.isCompBidStrategy()) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            compBidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                discardLoader(adLoader);
            } else {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(adLoader);
                cacheLoader(adPlatform, adLoader);
                insertLoader(adLoader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void cacheLoader(String platform, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!isLoaderReady(adLoader) || !isPriceCompetitive(adLoader)) {
            super.cacheLoader(platform, adLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011704L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        AppLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
