/*
 * Answers the ApplicationHolder queries by reading live state from SdkFacade, AdPositionCache and
 * PrivacyManager, and forwards context binding and event reports to LinkDispatcher and
 * EventReporter4. Most getters return one SdkFacade value unchanged. Several of them dereference
 * SdkFacade.getConfig() or SdkFacade.getIdentity() without a check, so callers rely on these being
 * present; isConfigNull lets them test the configuration first. The ad-list queries go through
 * AdPositionCache.getAdList and log a decoded message through AppLogger whether or not a list
 * exists. Every method times its own body with System.currentTimeMillis and prints the elapsed
 * milliseconds only above a fixed threshold, which never changes a returned value.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds no fields of its own, so each answer is fetched again on every call and reflects whatever
 * SdkFacade and the caches hold at that moment.
 */
public class SdkInfoProvider extends ApplicationHolder2 implements ApplicationHolder {
    /**
     * Renders a list for log output as an opening decoded string, then each element followed by a
     * decoded separator, then a closing decoded string.
     */
    private String joinList(List<?> list) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty list skips the loop, so the result is just the opening and closing
        // strings joined together.
        if (list != null && !list.isEmpty()) {
            for (Object item : list) {
                // The separator follows every element, the last one included; with items a and b
                // the result is opening + a + separator + b + separator + closing.
                // StringBuilder.append(Object) writes a null element as "null".
                builder.append(item).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011863L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    @Override
    public List<String> getItemList() {
        long startTime = System.currentTimeMillis();
        // Stays null when the cache has no ad list, so callers of getItemList must handle a null
        // result.
        List<String> items = null;
        AdConfig3 events = AdPositionCache.getAdList();
        if (events == null) {
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Returns the cached config's filterEventList field itself, so a caller that changes
            // the list changes the cached object's list too.
            items = events.filterEventList;
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinList(items));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011863L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    @Override
    public boolean isConfigNull() {
        long startTime = System.currentTimeMillis();
        // Only a null test; getConfigId, getActivityClass, isAutoStart, getAppKey, getRegion and
        // getSdkType all dereference the same configuration and throw NullPointerException when
        // this is true.
        boolean configNull = SdkFacade.getConfig() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configNull;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Returns SdkFacade.isSdkInitializing as the readiness answer.
        boolean ready = SdkFacade.isSdkInitializing();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public int getConfigId() {
        long startTime = System.currentTimeMillis();
        // Requires a non-null configuration, as isConfigNull reports.
        int configId = SdkFacade.getConfig().getId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011863L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configId;
    }

    @Override
    public Class<? extends Activity> getActivityClass() {
        long startTime = System.currentTimeMillis();
        // SdkFacade hands back a raw Class, and it is returned as Class<? extends Activity>
        // without any runtime check of its type.
        Class activityClass = SdkFacade.getConfig().getActivityClass();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activityClass;
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // Reads SdkFacade's test-mode flag, which is a different source from the ad-list status
        // that isTestMode below checks.
        boolean enabled = SdkFacade.isTestMode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011863L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public boolean isAutoStart() {
        long startTime = System.currentTimeMillis();
        boolean autoStart = SdkFacade.getConfig().isAutoStart();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoStart;
    }

    @Override
    public JSONObject getExtraJson() {
        long startTime = System.currentTimeMillis();
        // Passes through SdkFacade's configuration JSON object as the extra JSON.
        JSONObject extraJson = SdkFacade.getConfigJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    @Override
    public String getChannel() {
        long startTime = System.currentTimeMillis();
        // The channel answer is SdkFacade.getAppId, while getAppId below returns
        // SdkFacade.getSdkToken.
        String channel = SdkFacade.getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String appKey = SdkFacade.getConfig().getAppKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        // The device id is derived from SdkFacade's own stored context, not from a context
        // supplied by the caller.
        String deviceId = SdkFacade.getDeviceId(SdkFacade.getContext());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    @Override
    public int getSDKVersionCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed literal that depends on neither the configuration nor the installed package.
        return 30013;
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        // Unlike the direct configuration getters, this one returns null instead of throwing when
        // no configuration is loaded.
        String userId = SdkFacade.getConfig() == null ? null : SdkFacade.getConfig().getUserId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011863L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // Storing the application is left entirely to ApplicationHolder2; this override only adds
        // the timing check.
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSdkTag() {
        long startTime = System.currentTimeMillis();
        // The SDK tag answer is SdkFacade's base URL.
        String sdkTag = SdkFacade.getBaseUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkTag;
    }

    @Override
    public String getDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011863L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always the empty string.
        return "";
    }

    @Override
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String region = SdkFacade.getConfig().getRegion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    @Override
    public void bindContext(Context context, String tag) {
        long startTime = System.currentTimeMillis();
        // Hands the context and tag straight to LinkDispatcher with no checks of its own.
        LinkDispatcher.dispatch(context, tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011863L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String text, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        // Forwards the text and JSON unchanged to EventReporter4.reportJson.
        EventReporter4.reportJson(text, eventData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011863L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        // Reads SdkFacade's debug flag; getAppVersionCode uses this to decide whether a configured
        // override is consulted.
        boolean debug = SdkFacade.isDebugMode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debug;
    }

    @Override
    public int getAppVersionCode() {
        long startTime = System.currentTimeMillis();
        Context context = SdkFacade.getContext();
        // Outside debug mode the configured value is never read, and the installed version code is
        // always returned.
        if (isDebug()) {
            // In debug builds a positive configured value overrides the installed version code
            String configuredValue = ReflectiveBridge.readDefaultConfig();
            // The string is parsed twice, once to test and once to use. With "12" the method
            // returns 12; with "0" or "-3" it falls through to the installed version code; a
            // non-numeric string throws NumberFormatException out of this method.
            if (configuredValue != null && Integer.parseInt(configuredValue) > 0) {
                int configuredCode = Integer.parseInt(configuredValue);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011863L) {
                    System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return configuredCode;
            }
        }
        // Looks up the version code of the package that owns SdkFacade's context, so that context
        // must be non-null here.
        int versionCode = AppUtils3.getVersionCode(context, context.getPackageName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011863L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    @Override
    public boolean isAgreed() {
        long startTime = System.currentTimeMillis();
        // Returns SdkFacade.isOnline, while isOnline below returns PrivacyManager's privacy
        // agreement, so the two answers come from different sources.
        boolean agreed = SdkFacade.isOnline();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011863L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agreed;
    }

    @Override
    public String getDefaultTag() {
        long startTime = System.currentTimeMillis();
        // Returns a decoded constant and reads no runtime state.
        String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultTag;
    }

    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        // Returns SdkFacade's SDK token as the app id.
        String appId = SdkFacade.getSdkToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    @Override
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        // Dereferences SdkFacade.getIdentity() directly, as getLogDir and getSessionToken also do,
        // so an identity must exist.
        String sessionId = SdkFacade.getIdentity().getSessionId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    @Override
    public int getSdkType() {
        long startTime = System.currentTimeMillis();
        // The SDK type is the configuration's environment value, which requires a non-null
        // configuration.
        int sdkType = SdkFacade.getConfig().getEnvironment();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkType;
    }

    @Override
    public String getLogDir() {
        long startTime = System.currentTimeMillis();
        String logDir = SdkFacade.getIdentity().getLogDir();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011863L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logDir;
    }

    @Override
    public boolean isOnline() {
        long startTime = System.currentTimeMillis();
        // Online status is PrivacyManager's privacy-agreement flag.
        boolean online = PrivacyManager.getInstance().isPrivacyAgreed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011863L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return online;
    }

    @Override
    public String getSessionToken() {
        long startTime = System.currentTimeMillis();
        String sessionToken = SdkFacade.getIdentity().getSessionToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionToken;
    }

    @Override
    public void applyConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Builds one RequestParams from the JSON and sends it through EventReporter4.reportObject;
        // the action is a fixed decoded string.
        RequestParams params = new RequestParams();
        params.action = StringDecoder.decode(new byte[]{}, new byte[]{});
        // JSONObject.optString returns an empty string for a missing key, so payload and extra are
        // never null, but json itself must be non-null.
        String payload = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String extra = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        params.payload = payload;
        params.extra = extra;
        EventReporter4.reportObject(params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011863L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserAgent() {
        long startTime = System.currentTimeMillis();
        // The user agent answer is SdkFacade's device-info string.
        String userAgent = SdkFacade.getDeviceInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011862L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    @Override
    public boolean isTestMode() {
        long startTime = System.currentTimeMillis();
        AdConfig3 adConfig = AdPositionCache.getAdList();
        if (adConfig == null) {
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The chosen text only feeds the debug log; the boolean result is worked out
            // separately below.
            String status = adConfig.uploadMarkStatus == 1 ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
        }
        // True only when an ad list exists and its uploadMarkStatus is exactly 1; a status of 0 or
        // 2, or no cached list, gives false.
        boolean testMode = adConfig != null && adConfig.uploadMarkStatus == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011863L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return testMode;
    }

    @Override
    public String getConfigJson() {
        long startTime = System.currentTimeMillis();
        // Returns null when no configuration is loaded instead of throwing.
        String configValue = SdkFacade.getConfig() != null ? SdkFacade.getConfig().getConfigValue() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011863L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configValue;
    }
}
