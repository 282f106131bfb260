package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class WaterfallAdHandler extends AdLoadManager {
    public WaterfallAdHandler(SessionInfo2 sessionInfo) {
        super(sessionInfo);
        logPrefix = StringCipher.decode(new byte[]{}, new byte[]{}) + adUnitId + StringCipher.decode(new byte[]{}, new byte[]{}) + sessionInfo.getHost() + StringCipher.decode(new byte[]{}, new byte[]{}) + path + StringCipher.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void swapLoaders(AdLoader loader, AdLoader oldLoader) {
        long startTime = System.currentTimeMillis();
        if (oldLoader != null) {
            if (oldLoader.I1liiI() != null) {
                logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                oldLoader.I1liiI().discardLoader(oldLoader);
            }
            if (!oldLoader.i11Iill11I()) {
                cacheLoader(adPlatform, oldLoader);
            }
        }
        if (!loader.i11Iill11I()) {
            logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            discardLoader(loader);
            cacheLoader(adPlatform, loader);
            insertLoader(loader);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011703L) System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = peekLoader();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703748011703L)
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (loader.i11Iill11I() || loader.li1ilii1() || loader.lillii()) {
            if (!loader.Ii111i() && !CachedLoader.isSystemExpired(loader)) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1703748011703L)
                    System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                return true;
            } else {
                AdLoader newLoader = pollLoader(loader.lillii());
                if (newLoader == null) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1703748011703L)
                        System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                appLogger.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + newLoader.getLoaderName(), logToFile);
                logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                discardLoader(loader);
                insertLoader(newLoader);
                boolean result = canLoad();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1703748011703L)
                    System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        } else {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703748011703L)
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            return true;
        }
    }

    @Override
    public void showAd(Activity activity, int count) {
        long startTime = System.currentTimeMillis();
        appLogger.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logToFile);
        AdLoader primary = peekLoader();
        if (primary == null) {
            AdLoader[] loaders = loaderSelector.selectTopTwoLoaders(adUnitId, this.adConfig, null, true, false);
            if (loaders.length > 0) {
                primary = loaders[0];
            }
            if (primary != null) {
                usedFallback = true;
                insertLoader(primary);
            } else {
                appLogger.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader secondary;
        if (loaderList.size() > 0) {
            secondary = loaderList.get(0);
        } else {
            secondary = null;
        }
        if (primary != null) {
            primary.II1iii1I1(this);
            appLogger.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logToFile);
            boolean expiredAd = primary.Ii111i();
            boolean sysExpiredAd = CachedLoader.isSystemExpired(primary);
            if (expiredAd || sysExpiredAd) {
                String errMsg = expiredAd ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{});
                appLogger.infoWithFile(logTag, logPrefix + errMsg + StringCipher.decode(new byte[]{}, new byte[]{}) + primary.getLoaderName(), logToFile);
                if (secondary != null) {
                    appLogger.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + secondary.getLoaderName(), logToFile);
                } else {
                    discardLoader(primary);
                    secondary = findLoaderInPool(primary.lillii(), true);
                    if (secondary == primary) secondary = null;
                    if (secondary != null)
                        appLogger.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + secondary.getLoaderName(), logToFile);
                }
                if (secondary != null) {
                    logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    removeLoader(primary, false);
                    insertLoader(secondary);
                    showAd(activity, count);
                } else {
                    appLogger.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logToFile);
                    primary.Il1l1I1ii(StringCipher.decode(new byte[]{}, new byte[]{}) + errMsg);
                    dispatchEvent(new PageInfo(503, errMsg));
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1703748011703L)
                    System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }
            appLogger.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + primary.getLoaderName());
            boolean isLocal = adCache.isReady(primary);
            AdLoader bestLoader;
            if (!cacheEnabled) {
                // Prefer the queued loader when it ranks higher than the current one
                if (compareLoaders(primary, secondary) < 0) {
                    logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    discardLoader(secondary);
                    insertLoader(secondary);
                    primary = secondary;
                }
                bestLoader = findLoader(primary, isLocal);
                if (bestLoader != null) {
                    logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    discardLoader(primary);
                    insertLoader(bestLoader);
                    if (!primary.i11Iill11I()) {
                        cacheLoader(adPlatform, primary);
                        getAdSlot().persistAdData(adPlatform);
                    }
                    appLogger.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}) + primary.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (adCache.isValid(primary)) {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        appLogger.warn(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                        usedFallback = false;
                        resultReporter.reportResult(primary.ii1lI(), 1);
                        if (!primary.i11Iill11I()) {
                            cacheLoader(adPlatform, primary);
                            getAdSlot().persistAdData(adPlatform);
                        } else {
                            appLogger.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                            primary.lIliIiI();
                        }
                        if (listener != null) {
                            listener.onAdFailed(new PageInfo(-500, StringCipher.decode(new byte[]{}, new byte[]{})));
                        }
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1703748011703L)
                            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    appLogger.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                    bestLoader = primary;
                }
            } else {
                AdLoader[] adLoaderArray = findLoaders(primary, isLocal);
                bestLoader = adLoaderArray[0];
                AdLoader sourceLoader = adLoaderArray[1];
                if (bestLoader != null) {
                    if (primary.i11Iill11I()) {
                        primary.lIliIiI();
                    }
                    logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    discardLoader(primary);
                    insertLoader(bestLoader);
                    if (!primary.i11Iill11I()) {
                        cacheLoader(adPlatform, primary);
                        getAdSlot().persistAdData(adPlatform);
                    }
                    if (adCache.isValid(primary)) {
                        resultReporter.reportResult(primary.ii1lI(), 1);
                    }
                    appLogger.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}) + primary.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (adCache.isValid(primary)) {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        appLogger.warn(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                        usedFallback = false;
                        resultReporter.reportResult(primary.ii1lI(), 1);
                        if (!primary.i11Iill11I()) {
                            cacheLoader(adPlatform, primary);
                            getAdSlot().persistAdData(adPlatform);
                        } else {
                            appLogger.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                            primary.lIliIiI();
                        }
                        if (listener != null) {
                            listener.onAdFailed(new PageInfo(-500, StringCipher.decode(new byte[]{}, new byte[]{})));
                        }
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1703748011703L)
                            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    appLogger.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                    bestLoader = primary;
                }
                if (adConfig != null && !adConfig.isBelowBidEcpmLimit(null, bestLoader)) {
                    AdLoadHelper.loadAdWithFallback(bestLoader, primary, sourceLoader);
                }
            }
            if (adConfig != null && !adConfig.isBelowBidEcpmLimit(null, bestLoader)) {
                AdLoader testLoader = bestLoader.iliil1li(context, getAdSlot(), statsReporter, slotId, listener);
                testLoader.II1iii1I1(this);
                testLoader.iiI1iil(activity, count);
            } else {
                reportError(bestLoader);
            }
        } else {
            appLogger.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logToFile);
            usedFallback = false;
            int code;
            String msg;
            if (getAdSlot().isEntryExpired(slotId)) {
                code = 509;
                msg = StringCipher.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                msg = StringCipher.decode(new byte[]{}, new byte[]{});
            }
            dispatchEvent(new PageInfo(code, msg));
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011703L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
}
