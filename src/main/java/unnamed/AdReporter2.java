/*
 * Writes diagnostic log lines about ad loading, placements, configuration, error codes and device
 * identity, but only while SdkFacade reports debug mode. Outside debug mode each method only
 * measures its own elapsed time and logs nothing. Every method is static and stands alone: it
 * builds a message from decoded text fragments and its arguments, then sends it to AppLogger at
 * info level for expected states or at error level for problems. The only shared state is
 * reportedIds, which reportUniqueAd fills so each placement is logged once. reportDetails also
 * schedules two delayed main-thread checks that log an error if a later startup step has not
 * happened.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Static-only helper; it holds no per-instance state, so callers use the methods directly and
 * never construct it.
 */
public class AdReporter2 {

    // Placement ids already logged, so each one is reported only once.
    public static HashSet<String> reportedIds;

    /**
     * Logs the given event name between two fixed fragments; nothing happens unless debug mode is
     * on.
     */
    public static void reportEvent(String eventName) {
        // Start time for the elapsed-time check at the end of each branch; every method below uses
        // the same pattern, and it does not change what gets logged.
        long executionStartTime = System.currentTimeMillis();
        if (SdkFacade.isDebugMode()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs one fixed message with no arguments, in debug mode only.
     */
    public static void reportDefault() {
        long executionStartTime = System.currentTimeMillis();
        if (SdkFacade.isDebugMode()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs the placement id, followed by the loader's ad-source cache key when one is available.
     */
    public static void reportLoader(String placementId, AdLoader loader) {
        long executionStartTime = System.currentTimeMillis();
        if (SdkFacade.isDebugMode()) {
            String infoMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Both the loader and its ad source are checked, so a null loader or a loader with no
            // source still logs the placement id, just without the cache key.
            if (loader != null && loader.getAdSource() != null) {
                infoMessage += StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getCacheKey();
            }
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), infoMessage);
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Chooses the log level from two inputs: a fallback flag from the caller, or a privacy-policy
     * rejection from PrivacyManager.
     */
    public static void reportWithFallback(boolean isFallback) {
        long executionStartTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            // Either condition counts as an expected state and is logged at info level; only when
            // neither holds is the message logged as an error. For example, isFallback=false with
            // the policy not rejected gives the error line.
            if (isFallback || PrivacyManager.getInstance().isPolicyRejected()) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs an optional free-text message and, separately, the fields of a server response; either
     * one can be absent.
     */
    public static void reportConfig(ApiResponse response, String message) {
        long executionStartTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            // TextUtils.isEmpty treats both null and "" as empty, so the message line is skipped
            // in either case rather than printing a bare prefix.
            if (!TextUtils.isEmpty(message)) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }
            // Status, message, token and extra are joined in that fixed order between separators;
            // a null response skips this line entirely.
            if (response != null) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.status + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.message + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.token + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.extra);
            }
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs an error code with its description, and for two specific codes appends extra guidance
     * text.
     */
    public static void reportCode(int errorCode, String description) {
        long executionStartTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            // Stays empty for every code except the two handled below, so most codes log only the
            // code and description.
            String extraInfo = "";
            // First special case: code 183004 gets one fixed suffix that does not depend on
            // configuration.
            if (errorCode == 183004) {
                extraInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (errorCode == 183002) {
                int type = SdkFacade.getConfig().getType();
                extraInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + (type == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                extraInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // Final line is prefix, code, separator, description, then the suffix; for code 183002
            // with config type 1 the suffix is the opening fragment, the type-1 fragment and the
            // closing fragment.
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + extraInfo);
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs a position id, its strategy id when the position is cached, the ad type, and a hint
     * chosen by matching substrings of the ad type.
     */
    public static void reportPosition(String positionId, String adType) {
        long executionStartTime = System.currentTimeMillis();
        if (SdkFacade.isDebugMode()) {
            String infoMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Looks the position up in AdPositionCache; a miss returns null here, and the strategy
            // id segment is then left out.
            PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionId);
            if (positionConfig != null) {
                infoMessage += StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getStgId();
            }
            // adType must be non-null whenever debug mode is on, because contains is called on it
            // right below.
            infoMessage += StringDecoder.decode(new byte[]{}, new byte[]{}) + adType;
            // The substring tests run in order and the first match wins, so an ad type that would
            // match two groups gets only the earlier group's hint. If nothing matches, no hint is
            // appended.
            if (adType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                infoMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (adType.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || adType.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || adType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                infoMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (adType.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || adType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                infoMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (adType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                infoMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), infoMessage);
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs a caller-supplied message wrapped in fixed fragments, in debug mode only.
     */
    public static void reportMessage(String message) {
        long executionStartTime = System.currentTimeMillis();
        if (SdkFacade.isDebugMode()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs which concrete ad handles a placement, at most once per placement id.
     */
    public static void reportUniqueAd(AdSwitchController ad) {
        long executionStartTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            // The set is created here on first use rather than at class load.
            if (reportedIds == null) {
                reportedIds = new HashSet<>();
            }
            // A null ad logs nothing and is not recorded, but the timing check still runs.
            if (ad != null) {
                // Deduplicates by placement id: a second call for an id already in the set returns
                // before any logging.
                if (reportedIds.contains(ad.getPlacementId())) {
                    long executionDuration = System.currentTimeMillis() - executionStartTime;
                    if (executionDuration > 1703748011817L) {
                        System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The id is recorded before the message is built, so a placement counts as
                // reported even if a later step in this method throws.
                reportedIds.add(ad.getPlacementId());
                // Prefers the target name from AdVersionRegistry's cache; when nothing is cached
                // for this placement, the ad's own cache key is logged instead.
                AdVersionRegistry.AdVersionInfo info = AdVersionRegistry.getCachedInfo(ad.getPlacementId());
                String currentAdClassName = StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (info != null) {
                    currentAdClassName += info.getTargetName();
                } else {
                    currentAdClassName += ad.getCacheKey();
                }
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), currentAdClassName);
            }
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs a config key at info level when reportRemotely is true, and at error level otherwise,
     * with the same key wrapped in each case.
     */
    public static void reportFlag(String configKey, boolean reportRemotely) {
        long executionStartTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            if (reportRemotely) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * In debug mode, logs the identity id from SdkFacade when isDevice is true; otherwise logs a
     * fixed error message with no id.
     */
    public static void reportDevice(boolean isDevice) {
        long executionStartTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            if (isDevice) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkFacade.getIdentity().getId());
            } else {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs an ad event with a readable name for known event types, at a level picked from the
     * reward and success flags.
     */
    public static void reportEventType(int eventType, String adClassName, boolean hasRewards, boolean isSuccess) {
        long executionStartTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            // Only types 5, 6, 7, 10, 10029 and 10030 get a name; any other type keeps this empty
            // string, so the log shows just the number.
            String eventTypeName = "";
            if (eventType == 5) {
                eventTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (eventType == 6) {
                eventTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (eventType == 7) {
                eventTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (eventType == 10) {
                eventTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (eventType == 10029) {
                eventTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (eventType == 10030) {
                eventTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // hasRewards is checked first and always yields an error line whatever isSuccess says.
            // Only after that does isSuccess choose info over error. For example, type 6 with
            // hasRewards=false and isSuccess=true logs at info.
            if (hasRewards) {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType + eventTypeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adClassName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (isSuccess) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType + eventTypeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adClassName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType + eventTypeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adClassName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Prints a startup diagnostic block about the SDK config, device info, visibility and device
     * ids, then schedules two delayed follow-up checks.
     */
    public static void reportDetails(SdkConfig2 config) {
        long executionStartTime = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            // A null config returns early, before anything is logged and before the delayed checks
            // are scheduled.
            if (config == null) {
                long executionDuration = System.currentTimeMillis() - executionStartTime;
                if (executionDuration > 1703748011817L) {
                    System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Built from two independent choices: type 1 versus any other type, then enabled
            // versus disabled.
            String configTypeAndEnabledInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + (config.getType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + (config.isEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Only type 1 that is also disabled counts as the expected state and is logged at info
            // level; every other combination is logged as an error with an extra suffix.
            if (config.getType() == 1 && !config.isEnabled()) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), configTypeAndEnabledInfo);
            } else {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), configTypeAndEnabledInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            String deviceInfo = SdkFacade.getDeviceInfo();
            // The trailing fragment is appended only when the device info differs from a fixed
            // decoded value; when it matches, an empty string is added.
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceInfo + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceInfo) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})));
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (config.isVisible() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));

            // getDeviceId must return non-null here, because equals is called on its result; a
            // mismatch with the secure id logs both values at error level, and a match logs the
            // single id at info level.
            String sdkDeviceId = SdkFacade.getDeviceId(SdkFacade.getContext());
            String androidId = DeviceInfo3.getSecureId(SdkFacade.getContext());
            if (!sdkDeviceId.equals(androidId)) {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkDeviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkDeviceId);
            }

            // Checked on the main thread after 5 seconds; if ActivityResumeHandler does not report
            // item 0 as checked, an error is logged. Each call to reportDetails schedules its own
            // copy of this check.
            MainThreadPoster.postMainDelayed(() -> {
                long delayedExecutionStartTime = System.currentTimeMillis();
                if (!ActivityResumeHandler.isItemChecked(0)) {
                    AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long delayedExecutionDuration = System.currentTimeMillis() - delayedExecutionStartTime;
                if (delayedExecutionDuration > 1703748011817L) {
                    System.out.println(delayedExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, 5000L);

            // Checked on the main thread after 60 seconds; if AdPreloadManager has not started
            // preloading by then, an error is logged.
            MainThreadPoster.postMainDelayed(() -> {
                long preloadStartTime = System.currentTimeMillis();
                if (!AdPreloadManager.getInstance().isPreloadStarted()) {
                    AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long preloadExecutionDuration = System.currentTimeMillis() - preloadStartTime;
                if (preloadExecutionDuration > 1703748011817L) {
                    System.out.println(preloadExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, 60000L);

            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs a trace message, adding the page number and label when a pager is given; a null pager
     * adds nothing after the message.
     */
    public static void reportTrace(String message, PageInfo pager) {
        long executionStartTime = System.currentTimeMillis();
        if (SdkFacade.isDebugMode()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}) + (pager != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + pager.getPageNumber() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pager.getLabel() : ""));
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long executionDuration = System.currentTimeMillis() - executionStartTime;
            if (executionDuration > 1703748011817L) {
                System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
