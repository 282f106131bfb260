/*
 * Picks and applies the step that files a finished ad loader into one of the four pools that
 * AdLoaderPool hands out. create tests the loader's type in a fixed order and returns a strategy
 * bound to the controller and log tag. The strategy's execute then reads a key from that
 * controller, logs the loader, and reports status with the pool's description before the insert.
 * It then stores the loader under that key and writes the pool's new description back into the
 * config. Each strategy uses its own controller getter and pool, but all four follow the same
 * order of steps.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdStrategyFactory {

    /** Keeps a loader that is done loading in the pool its type belongs to, and records where in its stats. */
    public interface Strategy {
        void execute(AdPositionConfig adConfig, AdLoader loader);
    }

    /**
     * The checks run primary, then secondary, then tertiary, so a loader that answers true to more
     * than one check gets the first matching strategy. A loader that matches none gets
     * FallbackStrategy, so this method never returns null. Nothing here is cached: each call
     * builds a new strategy.
     */
    public static Strategy create(@NonNull AdLoader loader,
                                    AdLoadController adLoadController, String tag) {
        long timerStart = System.currentTimeMillis();
        Strategy strategy;
        if (loader.isPrimaryType()) {
            strategy = new PrimaryStrategy(adLoadController, tag);
        } else if (loader.isSecondaryType()) {
            strategy = new SecondaryStrategy(adLoadController, tag);
        } else if (loader.isTertiaryType()) {
            strategy = new TertiaryStrategy(adLoadController, tag);
        } else {
            strategy = new FallbackStrategy(adLoadController, tag);
        }
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748011748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Files the loader in the pool from getSecondaryFactory(), keyed by the controller's request
     * count.
     */
    public static final class PrimaryStrategy implements Strategy {
        /**
         * Used only as the log tag for the info line that execute writes.
         */
        private final String tag;
        /**
         * Source of the pool key; it is read on each execute call, not at construction.
         */
        private final AdLoadController adLoadController;

        public PrimaryStrategy(AdLoadController adLoadController, String tag) {
            this.tag = tag;
            this.adLoadController = adLoadController;
        }

        @Override
        public void execute(AdPositionConfig adConfig, AdLoader loader) {
            long timerStart = System.currentTimeMillis();
            String requestCount = adLoadController.getRequestCount();
            AppLogger.info(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestCount
            );
            AdLoaderCache factory = AdLoaderPool.getSecondaryFactory();
            // The ref key is set from the pool's state before the insert, so the status report
            // below is sent while adConfig still holds that earlier description.
            adConfig.setAdRefKey(factory.describeLoaders(requestCount));
            EventReporter4.reportStatus(adConfig, requestCount, 3, loader.getLoaderId());
            factory.putAdLoader(requestCount, loader);
            // Describing the same key again after putAdLoader makes the ref key include the loader
            // just stored; skipping this would leave adConfig one loader behind.
            adConfig.setAdRefKey(factory.describeLoaders(requestCount));
            long elapsed = System.currentTimeMillis() - timerStart;
            if (elapsed > 1703748011747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Files the loader in the pool from getPrimaryFactory(), keyed by the controller's load index,
     * through setLoader rather than a put method.
     */
    public static final class SecondaryStrategy implements Strategy {
        private final String tag;
        private final AdLoadController adLoadController;

        public SecondaryStrategy(AdLoadController adLoadController, String tag) {
            this.tag = tag;
            this.adLoadController = adLoadController;
        }

        @Override
        public void execute(AdPositionConfig adConfig, AdLoader loader) {
            long timerStart = System.currentTimeMillis();
            String loadIndex = adLoadController.getLoadIndex();
            AppLogger.info(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadIndex);
            AdLoaderManager4 factory = AdLoaderPool.getPrimaryFactory();
            // As in the other strategies, describe, report, store, then describe again, so the
            // config ends up reflecting the pool after the insert.
            adConfig.setAdRefKey(factory.describeLoaders(loadIndex));
            EventReporter4.reportStatus(adConfig, loadIndex, 3, loader.getLoaderId());
            factory.setLoader(loadIndex, loader);
            adConfig.setAdRefKey(factory.describeLoaders(loadIndex));
            long elapsed = System.currentTimeMillis() - timerStart;
            if (elapsed > 1703748011748L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Files the loader in the pool from getTertiaryFactory(), keyed by the controller's priority
     * value.
     */
    public static final class TertiaryStrategy implements Strategy {
        private final String tag;
        private final AdLoadController adLoadController;

        public TertiaryStrategy(AdLoadController adLoadController, String tag) {
            this.tag = tag;
            this.adLoadController = adLoadController;
        }

        @Override
        public void execute(AdPositionConfig adConfig, AdLoader loader) {
            long timerStart = System.currentTimeMillis();
            String strategyType = adLoadController.getPriority();
            AppLogger.info(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyType);
            AdLoaderRegistry factory = AdLoaderPool.getTertiaryFactory();
            // Snapshot before putLoader; the report on the next line goes out with this earlier
            // description.
            adConfig.setAdRefKey(factory.describeLoaders(strategyType));
            EventReporter4.reportStatus(adConfig, strategyType, 3, loader.getLoaderId());
            factory.putLoader(strategyType, loader);
            adConfig.setAdRefKey(factory.describeLoaders(strategyType));
            long elapsed = System.currentTimeMillis() - timerStart;
            if (elapsed > 1703748011747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Handles every loader that fails all three type checks in create, filing it in the pool from
     * getDefaultFactory() under the controller's ad unit id.
     */
    public static final class FallbackStrategy implements Strategy {
        private final String tag;
        private final AdLoadController adLoadController;

        public FallbackStrategy(AdLoadController adLoadController, String tag) {
            this.adLoadController = adLoadController;
            this.tag = tag;
        }

        @Override
        public void execute(AdPositionConfig adConfig, AdLoader loader) {
            long timerStart = System.currentTimeMillis();
            String sessionId = adLoadController.getAdUnitId();
            AppLogger.info(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId
            );
            AdLoaderManagerApi factory = AdLoaderPool.getDefaultFactory();
            // Same before-and-after describe pattern, with saveLoader as this pool's store call.
            adConfig.setAdRefKey(factory.describeLoaders(sessionId));
            EventReporter4.reportStatus(adConfig, sessionId, 3, loader.getLoaderId());
            factory.saveLoader(sessionId, loader);
            adConfig.setAdRefKey(factory.describeLoaders(sessionId));
            long elapsed = System.currentTimeMillis() - timerStart;
            if (elapsed > 1703748011747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
