/*
 * Keeps one lazily created, process-wide chain of two AdReporter handlers, RateLimitedTracker
 * followed by FrequencyCapper, and routes ad events through them. resolveCode asks each handler in
 * list order and stops at the first positive code. The setting and event dispatchers notify every
 * handler. dispatchLimits configures each handler according to its concrete type. The constructor
 * is public, so instances other than the shared one can still be made, each with its own pair of
 * handlers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HandlerChain {

    /**
     * List order matters: resolveCode returns the first positive code, so a code from
     * RateLimitedTracker wins over one from FrequencyCapper when both are positive.
     */
    private ArrayList<AdReporter> handlers = new ArrayList<>();

    public HandlerChain() {
        handlers.add(new RateLimitedTracker());
        handlers.add(new FrequencyCapper());
    }

    /**
     * volatile is what makes the double-checked locking in getInstance correct: another thread can
     * never see the reference before the constructor has finished.
     */
    private static volatile HandlerChain instance;

    public static HandlerChain getInstance() {
        long startTime = System.currentTimeMillis();
        long threshold = 1703748011675L;
        // Copying into a local means the common path, where the instance already exists, reads the
        // volatile field only once.
        HandlerChain localInstance = instance;
        if (localInstance == null) {
            try {
                synchronized (HandlerChain.class) {
                    // The field is checked again under the lock because another thread may have
                    // created the instance between the first check and acquiring the lock.
                    localInstance = instance;
                    if (localInstance == null) {
                        instance = localInstance = new HandlerChain();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > threshold) {
                    System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                // A failure during construction is rethrown unchanged and leaves instance null, so
                // the next call tries to create it again.
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return localInstance;
    }

    /**
     * The result is the first positive code from the handlers in order, or 0 when none gives one;
     * zero and negative codes both count as no answer. For example, if RateLimitedTracker returns
     * 0 and FrequencyCapper returns 3, the result is 3. If the first handler returns 5, the second
     * handler is never asked.
     */
    public int resolveCode(String adUnitId,
                           String requestId,
                           String placement,
                           boolean deviceReady,
                           boolean adAvailable) {
        long startTime = System.currentTimeMillis();
        long threshold = 1703748011675L;

        for (AdReporter handler : handlers) {
            int code = handler.reportCode(adUnitId, requestId, placement, deviceReady, adAvailable);
            if (code > 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > threshold) {
                    System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                return code;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Every handler is told, with no short-circuit. Note that placement comes before requestId
     * here, unlike resolveCode, and the arguments are passed to reportResult in this same order.
     */
    public void dispatchSetting(String adUnitId,
                                String placement,
                                String requestId,
                                int unit,
                                String lineId) {
        long startTime = System.currentTimeMillis();
        long threshold = 1703748011675L;

        for (AdReporter handler : handlers) {
            handler.reportResult(adUnitId, placement, requestId, unit, lineId);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * maxUnit and unitId go only to RateLimitedTracker.configure, and unit and the placement list
     * go only to FrequencyCapper.configure. Handlers of any other type are left untouched.
     */
    public void dispatchLimits(int maxUnit, int unitId, int unit, List<String> placement) {
        long startTime = System.currentTimeMillis();
        long threshold = 1703748011675L;

        for (AdReporter handler : handlers) {
            if (handler instanceof RateLimitedTracker) {
                ((RateLimitedTracker) handler).configure(maxUnit, unitId);
            } else if (handler instanceof FrequencyCapper) {
                ((FrequencyCapper) handler).configure(unit, placement);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls reportStart on every handler in list order, keeping the argument order requestId,
     * placement, adUnitId.
     */
    public void dispatchEvent(String requestId,
                              String placement,
                              String adUnitId) {
        long startTime = System.currentTimeMillis();
        long threshold = 1703748011675L;

        for (AdReporter handler : handlers) {
            handler.reportStart(requestId, placement, adUnitId);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefixes msg with the string from lIIl.iIiil1 and passes detail unchanged as the second
     * argument to AppLogger.info.
     */
    public void writeLog(String msg, 
                         String detail) {
        long startTime = System.currentTimeMillis();
        long threshold = 1703748011675L;

        AppLogger.info(lIIl.iIiil1(new byte[]{}, new byte[]{}) + msg, detail);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

}
