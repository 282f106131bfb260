/*
 * Wraps a device-risk SDK that produces a fingerprint string (the black box) and hands it to
 * callers through ResultCallback. initBlackBox starts the SDK on a background thread, where the
 * value can arrive by two paths: an asynchronous SDK callback and a direct synchronous read. Each
 * path stores its value in its own Pair and routes it through notifyResult, which delivers to
 * queued callbacks on the main thread. fetchBlackBox either answers at once from a stored or
 * cached value or queues the callback and schedules a timeout delivery. The resultReady flag and
 * the pendingCallbacks list are shared between these paths and decide which one delivers.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceFingerprint {
    /**
     * Last value handed to callbacks; it stays null until a delivery in fetchBlackBox or
     * notifyResult sets it.
     */
    private static String blackBox;
    /**
     * Set at class load and reset by initBlackBox, so every elapsed time passed to
     * AnalyticsReporter is measured from SDK start.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    /**
     * Value from the asynchronous SDK callback, paired with SOURCE_CALLBACK; pickResult prefers
     * this over directResult.
     */
    public static Pair<String, Integer> callbackResult;
    public static Pair<String, Integer> directResult;
    /**
     * Callbacks waiting for a value. Because it is copy-on-write, the delivery loops iterate over
     * a snapshot while other threads add to the list.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * True once a value has been delivered. fetchBlackBox clears it on entry, and notifyResult
     * delivers only while it is false.
     */
    private static final AtomicBoolean resultReady = new AtomicBoolean(false);
    /**
     * Ensures AnalyticsReporter.reportTimed runs only once. Both the check and the set happen
     * inside a main-thread runnable, so they never interleave.
     */
    private static final AtomicBoolean reportSent = new AtomicBoolean(false);
    /**
     * Passed to reportAll in place of a source code when the value was delivered rather than
     * picked.
     */
    public static final int RESULT_NONE = -1;
    public static final int SOURCE_CALLBACK = 0;
    public static final int SOURCE_DIRECT = 1;

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{  }, new byte[]{  });

    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * Stores the argument with CacheStore.setDuration. fetchBlackBox reads that same stored value
     * back as its timeout delay.
     */
    public static void persistTimestamp(long timestamp){
        long millis;
        millis = System.currentTimeMillis();
        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{  },
                new byte[]{  }) + timestamp);
        CacheStore.setDuration(timestamp);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1703748011900l){System.out.println(millis + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
    }

    /**
     * Returns the callback value first, then the direct value, otherwise an empty string. Only a
     * non-empty pick calls reportAll, with that value's source code and the elapsed time since
     * startTime.
     */
    private static String pickResult() {
        long millis;
        millis = System.currentTimeMillis();
        String result;
        if (callbackResult != null) {
            AnalyticsReporter.reportAll(true, callbackResult.second, SystemClock.elapsedRealtime() - startTime);
            result = callbackResult.first;
            millis = System.currentTimeMillis() - millis;
            if(millis > 1703748011900l){System.out.println(millis + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
            return result;
        } else if (directResult != null) {
            AnalyticsReporter.reportAll(true, directResult.second, SystemClock.elapsedRealtime() - startTime);
            result = directResult.first;
            millis = System.currentTimeMillis() - millis;
            if(millis > 1703748011900l){System.out.println(millis + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
            return result;
        }
        millis = System.currentTimeMillis() - millis;
        if(millis > 1703748011900l){System.out.println(millis + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
        // Neither path has produced a value yet, so callers treat the empty string as "no result".
        return "";
    }

    /**
     * Returns only what a delivery stored; before any delivery this is null, not an empty string.
     */
    public static String getBlackBox() {
        long millis;
        millis = System.currentTimeMillis();
        String result;
        result = blackBox;
        millis = System.currentTimeMillis() - millis;
        if(millis > 1703748011900l){System.out.println(millis + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
        return result;
    }

    /**
     * Does all its work in a runnable posted to the main thread. The value is delivered only if it
     * is non-empty, a callback is waiting and nothing has been delivered yet. Otherwise the value
     * is simply dropped, and the caller can still find it later through the Pair fields.
     */
    private static void notifyResult(String result, int source, long start) {
        long millis;
        millis = System.currentTimeMillis();
        MainThreadPoster.postMain(() -> {
            long millis1;
            millis1 = System.currentTimeMillis();
            // A fetchBlackBox call with a null callback sets resultReady, which blocks this branch
            // until the next fetch resets it.
            if (!TextUtils.isEmpty(result) && pendingCallbacks.size() > 0 && !resultReady.get()) {
                resultReady.set(true);
                blackBox = result;
                for (ResultCallback cb : pendingCallbacks) {
                    cb.onResult(result);
                }
                // Clearing after the loop stops the timeout runnable in fetchBlackBox from calling
                // the same callbacks again.
                pendingCallbacks.clear();
                AnalyticsReporter.reportAll(!TextUtils.isEmpty(result), RESULT_NONE, SystemClock.elapsedRealtime() - start);
                AppLogger.info(LOG_TAG,
                        StringDecoder.decode(new byte[]{  }, new byte[]{  }) + result + StringDecoder.decode(new byte[]{  },
                                new byte[]{  }) + source);
            }
            // The timing report is only sent once per process
            if (!reportSent.get()) {
                reportSent.set(true);
                AnalyticsReporter.reportTimed(false, SystemClock.elapsedRealtime() - start, source);
                millis1 = System.currentTimeMillis() - millis1;
                if(millis1 > 1703748011900l){System.out.println(millis1 + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
            } else {
                millis1 = System.currentTimeMillis() - millis1;
                if(millis1 > 1703748011900l){System.out.println(millis1 + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
            }
        });
        millis = System.currentTimeMillis() - millis;
        if(millis > 1703748011900l){System.out.println(millis + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
    }

    /**
     * Public entry point to notifyResult, used by the SDK callback path.
     */
    public static void publishResult(String result, int source, long start) {
        long millis;
        millis = System.currentTimeMillis();
        notifyResult(result, source, start);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1703748011900l){System.out.println(millis + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
    }

    /**
     * Returns right after posting the background work, so the fingerprint is never available when
     * this method returns.
     */
    public static void initBlackBox(final Context context) {
        long millis;
        millis = System.currentTimeMillis();
        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        startTime = SystemClock.elapsedRealtime();
        final TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{  }, new byte[]{  }))
                .appKey(StringDecoder.decode(new byte[]{  }, new byte[]{  }))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        // Initialising the SDK and reading the direct value both block, so they run here instead
        // of on the caller's thread.
        MainThreadPoster.postBackground(() -> {
            long millis1;
            millis1 = System.currentTimeMillis();
            // A failed initialisation is logged, and shown as a toast in debug mode, but both
            // fingerprint reads below are still attempted.
            try {
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                if (SdkFacade.isDebugMode())
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{  },
                        new byte[]{  }));
                e.printStackTrace();
            }

            // May fire after the direct read below, so the two paths can reach notifyResult in
            // either order. Whichever runs first with a non-empty value and a waiting callback
            // wins.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String fp) {
                    long millis2;
                    millis2 = System.currentTimeMillis();
                    AppLogger.info(StringDecoder.decode(new byte[]{  }, new byte[]{  }),
                            StringDecoder.decode(new byte[]{  }, new byte[]{  })
                                    + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{  }, new byte[]{  }) + fp);
                    callbackResult = new Pair<>(fp, SOURCE_CALLBACK);
                    publishResult(fp, SOURCE_CALLBACK, startTime);
                    if (!TextUtils.isEmpty(fp)) {
                        // Only a non-empty value goes to the cache that fetchBlackBox falls back
                        // on. Even an empty value is still posted through ApiClient.
                        CacheStore.setText(fp);
                    }
                    new ApiClient(context).postJson(fp, null, null);
                    millis2 = System.currentTimeMillis() - millis2;
                    if(millis2 > 1703748011899l){System.out.println(millis2 + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
                }
            });
            // Any exception from the direct read is swallowed. In that case directResult stays
            // null and only the callback path can supply a value.
            try {
                String fp = TDRisk.getBlackBox();
                AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{  },
                        new byte[]{  }) + (SystemClock.elapsedRealtime() - startTime)
                        + StringDecoder.decode(new byte[]{  }, new byte[]{  }) + fp);
                directResult = new Pair<>(fp, SOURCE_DIRECT);
                notifyResult(fp, SOURCE_DIRECT, startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            millis1 = System.currentTimeMillis() - millis1;
            if(millis1 > 1703748011900l){System.out.println(millis1 + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
        });

        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        millis = System.currentTimeMillis() - millis;
        if(millis > 1703748011900l){System.out.println(millis + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
    }

    /**
     * Reads the delivery flag only and does not show whether the value that was delivered is
     * empty.
     */
    public static boolean isReady() {
        long millis;
        millis = System.currentTimeMillis();
        boolean ready;
        ready = resultReady.get();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1703748011900l){System.out.println(millis + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
        return ready;
    }

    /**
     * Resolves the value in three steps: a stored SDK result, then the cache, then a timed wait. A
     * null callback just marks the state ready and returns.
     */
    public static void fetchBlackBox(final ResultCallback callback) {
        long millis;
        millis = System.currentTimeMillis();
        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{  }, new byte[]{  }) + callback);
        // Reset so that notifyResult or the timeout runnable can deliver to this new callback.
        resultReady.set(false);

        if (callback == null) {
            resultReady.set(true);
            millis = System.currentTimeMillis() - millis;
            if(millis > 1703748011900l){System.out.println(millis + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
            return;
        }

        String result = pickResult();
        if (TextUtils.isEmpty(result)) {
            // Fall back to the cached value if it is less than a week old
            long cacheTime = CacheStore.getTimestamp();
            // Seven days is 604,800,000 ms. A value cached six days ago (518,400,000 ms) is used;
            // one cached eight days ago is ignored.
            if (System.currentTimeMillis() - cacheTime < 1000L * 60 * 60 * 24 * 7) {
                result = CacheStore.getText();
                AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{  },
                        new byte[]{  }) + result);
            } else {
                AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            }
        }

        // This is the value written by persistTimestamp.
        long delayMs = CacheStore.getDuration();
        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{  },
                new byte[]{  }) + delayMs);

        // With a delay of zero the callback is invoked at once, possibly with an empty string, on
        // the caller's thread rather than the main thread.
        if (!TextUtils.isEmpty(result) || delayMs == 0) {
            resultReady.set(true);
            blackBox = result;
            callback.onResult(result);
            AnalyticsReporter.reportAll(!TextUtils.isEmpty(result), RESULT_NONE, SystemClock.elapsedRealtime() - startTime);
            AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{  },
                    new byte[]{  }) + result);
        } else {
            // No result yet: wait up to delayMs, then deliver whatever is available
            pendingCallbacks.add(callback);
            // Runs after delayMs on a background thread. If notifyResult has already delivered,
            // resultReady is true and nothing more happens.
            MainThreadPoster.postBackgroundDelayed(() -> {
                long millis2;
                millis2 = System.currentTimeMillis();
                if (!resultReady.get() && pendingCallbacks.size() >= 1) {
                    MainThreadPoster.postMain(() -> {
                        long millis3;
                        millis3 = System.currentTimeMillis();
                        resultReady.set(true);
                        // The cache is not consulted at this point, so callbacks receive "" if
                        // neither SDK path has produced a value.
                        String fp = pickResult();
                        blackBox = fp;
                        for (ResultCallback cb : pendingCallbacks) {
                            cb.onResult(fp);
                        }
                        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{  },
                                new byte[]{  }) + fp + StringDecoder.decode(new byte[]{  },
                                new byte[]{  }) + pendingCallbacks.size());
                        pendingCallbacks.clear();
                        AnalyticsReporter.reportAll(!TextUtils.isEmpty(fp), RESULT_NONE, SystemClock.elapsedRealtime() - startTime);
                        millis3 = System.currentTimeMillis() - millis3;
                        if(millis3 > 1703748011900l){System.out.println(millis3 + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
                    });
                    millis2 = System.currentTimeMillis() - millis2;
                    if(millis2 > 1703748011900l){System.out.println(millis2 + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
                } else {
                    millis2 = System.currentTimeMillis() - millis2;
                    if(millis2 > 1703748011900l){System.out.println(millis2 + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
                }
            }, delayMs);
        }
        millis = System.currentTimeMillis() - millis;
        if(millis > 1703748011900l){System.out.println(millis + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
    }

}
