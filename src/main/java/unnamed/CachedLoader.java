/*
 * Wraps an ad loader together with the time it was cached, read from the
 * SystemClock.elapsedRealtime clock, and decides whether that cached ad has outlived its allowed
 * minutes and how it ranks against other cached ads. Instances come from create or createNow,
 * which stamp the same time onto the loader, so isLoaderExpired can later rebuild a wrapper from
 * the loader alone and run checkExpired. checkExpired takes its expiry window from shared state
 * (the AdConfigManager pause flag and the AdPositionCache bid cache time) for priority-zero
 * loaders, and otherwise from the loader's own minutes. A reusable ad is then checked again
 * against its own minutes. compareWith, reached through compareTo, orders cached ads by type
 * group, ecpm, priority, weight and cache time.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.concurrent.TimeUnit;

/**
 * 缓存广告数据，并处理特殊的过期类型
 */
public class CachedLoader implements Comparable {

    // 广告对象
    public final AdLoader loader;
    // 获取到广告的时间
    private final long createdAt;
    // 广告是否被标记为过期
    private boolean expired;
    /**
     * Log tag for every checkExpired message; it ends with the loader's position id.
     */
    private final String tag;

    /**
     * The constructor also writes createdAt into the loader's cache time. The loader then carries
     * the time on its own, and isLoaderExpired depends on that.
     */
    private CachedLoader(AdLoader loader, long createdAt) {
        this.loader = loader;
        this.createdAt = createdAt;
        loader.setCacheTime(createdAt);
        this.expired = false;
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * Rebuilds a temporary wrapper from the loader's stamped cache time and runs the full
     * checkExpired rule on it. The loader's cache time is set again to the same value.
     */
    public static boolean isLoaderExpired(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader, or one that was never stamped (cache time 0), counts as not expired.
        if (loader == null || loader.getCacheTime() == 0) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748011737L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        boolean checkExpired = create(loader, loader.getCacheTime()).checkExpired();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703748011737L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return checkExpired;
    }

    /**
     * "Ready" here means only a non-null loader whose priority is exactly 0. A null loader gives
     * false, never an exception.
     */
    private boolean isReady(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = adLoader != null && adLoader.getPriority() == 0;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011737L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ready;
    }

    /**
     * createdAt must be on the SystemClock.elapsedRealtime scale, because checkExpired and
     * getRemainingTime subtract it from that clock. A wall-clock value here would give nonsense
     * ages.
     */
    public static CachedLoader create(AdLoader adLoader, long createdAt) {
        long currentTimeMillis = System.currentTimeMillis();
        CachedLoader cachedLoader = new CachedLoader(adLoader, createdAt);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011737L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return cachedLoader;
    }

    public static CachedLoader createNow(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // elapsedRealtime keeps counting during deep sleep and does not jump when the user changes
        // the clock. This keeps cache ages steady.
        CachedLoader create = create(adLoader, SystemClock.elapsedRealtime());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011737L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return create;
    }

    public long getCreatedAt() {
        long currentTimeMillis = System.currentTimeMillis();
        long createdAt = this.createdAt;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011737L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return createdAt;
    }

    /**
     * Returns negative when this ad should sort first. Passing null throws, because the other
     * wrapper's loader is read directly.
     */
    public int compareWith(CachedLoader cachedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Identity check on the wrapped loader. Two wrappers around the same loader compare equal
        // before any field is read.
        if (this.loader == cachedLoader.loader) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748011737L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0;
        }
        // The first branch applies only when both loaders fall in the same type group, for example
        // both primary.
        AdLoader adLoader = this.loader;
        // 同类广告按 ecpm 从高到低，再按获取时间从早到晚
        if (adLoader.isPrimaryType() && cachedLoader.loader.isPrimaryType() || adLoader.isSecondaryType() && cachedLoader.loader.isSecondaryType() || adLoader.isTertiaryType() && cachedLoader.loader.isTertiaryType()) {
            // Higher ecpm first. Example: ecpm 12 against 8 returns -1, so this ad sorts ahead.
            if (adLoader.getEcpm() > cachedLoader.loader.getEcpm()) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1703748011737L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return -1;
            } else if (adLoader.getEcpm() < cachedLoader.loader.getEcpm()) {
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1703748011737L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return 1;
            } else {
                // Equal ecpm falls back to cache time, so the earlier cached ad sorts first.
                // Example: createdAt 1000 against 5000 returns -1.
                long createdAt = this.createdAt;
                long createdAt2 = cachedLoader.getCreatedAt();
                int result = createdAt > createdAt2 ? 1 : -1;
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1703748011737L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
        } else if (!isReady(adLoader) && !isReady(cachedLoader.loader)) {
            // Reached only when the type groups differ and neither loader has priority 0. A lower
            // priority value sorts first, then a lower weight, and finally identity hash codes
            // decide the order.
            if (adLoader.getPriority() < cachedLoader.loader.getPriority()) {
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis6 > 1703748011737L) {
                    System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return -1;
            } else if (adLoader.getPriority() > cachedLoader.loader.getPriority()) {
                long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis7 > 1703748011737L) {
                    System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return 1;
            } else if (adLoader.getWeight() < cachedLoader.loader.getWeight()) {
                long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis8 > 1703748011737L) {
                    System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return -1;
            } else if (adLoader.getWeight() > cachedLoader.loader.getWeight()) {
                long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis9 > 1703748011737L) {
                    System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return 1;
            } else {
                int compare = Integer.compare(adLoader.hashCode(), cachedLoader.loader.hashCode());
                long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis10 > 1703748011737L) {
                    System.out.println(currentTimeMillis10 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return compare;
            }
        } else {
            // Mixed type groups where at least one loader has priority 0 are ordered by ecpm only.
            // A tie returns -1 for whichever side is this.
            int result = adLoader.getEcpm() >= cachedLoader.loader.getEcpm() ? -1 : 1;
            long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis11 > 1703748011737L) {
                System.out.println(currentTimeMillis11 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns only the flag set through setExpired. checkExpired never reads or writes this flag,
     * so the two can disagree.
     */
    public boolean getExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = this.expired;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011737L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public int compareTo(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast throws ClassCastException if the argument is not a CachedLoader.
        int compareWith = compareWith((CachedLoader) o);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011737L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return compareWith;
    }

    /**
     * Computes expiry afresh on each call from the current elapsedRealtime. It does not change the
     * stored expired flag.
     */
    public boolean checkExpired() {
        int expireMinutes;
        long currentTimeMillis = System.currentTimeMillis();
        boolean isReady = isReady(this.loader);
        // A shared bid cache time replaces the loader's own window only when all three hold: the
        // loader has priority 0, the config manager reports paused, and the position cache holds
        // an ad list. In every other case the loader's minutes apply.
        if (isReady && AdConfigManager.getInstance().isPaused()) {
            if (AdPositionCache.getAdList() != null) {
                expireMinutes = AdPositionCache.getAdList().bidCacheTime;
            } else {
                expireMinutes = this.loader.getExpireMinutes();
            }
        } else {
            expireMinutes = this.loader.getExpireMinutes();
        }
        // The age in milliseconds since caching, measured on the same clock as createdAt.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.createdAt;
        // The check is inclusive. Example: a 5-minute window expires once the age reaches exactly
        // 300000 ms.
        boolean isExpired = elapsedRealtime >= TimeUnit.MINUTES.toMillis(expireMinutes);
        AppLogger.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReady + StringDecoder.decode(new byte[]{}, new byte[]{}) + (elapsedRealtime / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdSwitchController adSource = this.loader.getAdSource();
        // Only an expired priority-zero ad goes on to the reuse check. Any other result is
        // returned as it stands, and an expired non-ready ad is just logged.
        if (!isExpired || !isReady) {
            if (isExpired) {
                AppLogger.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // From here the local isReady is reused to mean "can be reused". Both branches give
            // true only when the loader has an ad source and reports isReusable.
            if (adSource == null || this.loader.getAdSourceType() == AdSourceType.REWARD_VIDEO || this.loader.getAdSourceType() == AdSourceType.FULL_VIDEO || this.loader.getAdSourceType() == AdSourceType.INTERACTION || this.loader.getAdSourceType() == AdSourceType.SPLASH || this.loader.getAdSourceType() == AdSourceType.FEED || this.loader.getAdSourceType() == AdSourceType.BANNER) {
                if (this.loader.getAdSource() != null && this.loader.isReusable()) {
                    isReady = true;
                } else {
                    isReady = false;
                }
                AppLogger.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isReady);
            } else {
                if (this.loader.getAdSource() != null) {
                    adSource = this.loader.getAdSource();
                } else {
                    adSource = this.loader.getAdSource();
                }
                if (adSource != null && this.loader.isReusable()) {
                    isReady = true;
                } else {
                    isReady = false;
                }
                AppLogger.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isReady);
            }
            // 缓存可复用时，改用广告自身的缓存时长重新判断是否过期
            if (isReady) {
                // A reusable ad is judged again against the loader's own minutes instead of the
                // shared window. Example: bid cache time 5, loader minutes 30, age 10 minutes:
                // expired at first (10 ≥ 5), then not expired (10 < 30).
                int loaderExpireMinutes = this.loader.getExpireMinutes();
                isExpired = elapsedRealtime >= TimeUnit.MINUTES.toMillis(loaderExpireMinutes);
                AppLogger.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderExpireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + isExpired);
            } else {
                AppLogger.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011737L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return isExpired;
    }

    /**
     * Sets only the flag read by getExpired. Expiry timing is not affected.
     */
    public void setExpired(boolean expired) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expired = expired;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011737L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Always uses the loader's own minutes, even when checkExpired would apply the shared bid
     * cache time. The result is clamped at zero.
     */
    public long getRemainingTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.createdAt;
        // The 60L makes the multiplication use long. Example: 30 minutes at age 10 minutes gives
        // 1800000 − 600000 = 1200000 ms.
        long max = Math.max(0L, (this.loader.getExpireMinutes() * 60L * 1000L) - elapsedRealtime);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011737L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return max;
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a one-line summary of the loader's name, priority, weight, code id, source id,
        // ecpm and ad source cache key. The cache key is empty when there is no ad source.
        StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.loader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.loader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.loader.getWeight()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.loader.getCodeId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.loader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.loader.getEcpm()).append('}').append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.loader.getAdSource() == null ? "" : this.loader.getAdSource().getCacheKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sb = append.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011737L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }
}
