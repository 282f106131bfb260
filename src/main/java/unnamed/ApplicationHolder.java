/*
 * Describes what an app supplies to the statistics layer: its identity (app id and key, channel,
 * device id), SDK version code, debug flag and an event sink. These sit on top of the
 * AdActionListener calls it inherits. The defaults give null for every optional string, list,
 * class or JSON, and 0 for the mode, net mode and status. Every defaulted boolean is false except
 * useDefaultListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/**
 * The statistics/SDK environment service, registered in ComponentRegistry (ClassPairTimer pairs it with
 * SdkInfoProvider). The values an app may leave unset have defaults here: no override, not hidden, normal mode.
 */
public interface ApplicationHolder extends AdActionListener {

    String getAppId();

    String getAppKey();

    String getChannel();

    String getDeviceId();

    int getSDKVersionCode();

    boolean isDebug();

    void reportEvent(String event, JSONObject data);

    /** Sends a statistics event; the same path as {@link #reportEvent}. */
    default void track(String event, JSONObject data) {
        // Has no logic of its own, so an implementation that overrides only reportEvent also
        // changes where tracked events go.
        reportEvent(event, data);
    }

    /** 0 = normal server, else the test server. */
    default int getMode() {
        // Every implementation reports this value unless it overrides the method.
        return 0;
    }

    default int getNetMode() {
        return 0;
    }

    default int getStatus() {
        return 0;
    }

    default String getSecretKey() {
        return null;
    }

    default List<String> getBlockedUrls() {
        // Null rather than an empty list, so code reading the default must handle null.
        return null;
    }

    default boolean shouldCacheEvents() {
        return false;
    }

    default boolean isIdentifierDisabled() {
        return false;
    }

    default boolean isDeviceIdHidden() {
        return false;
    }

    default boolean isPhoneStateBlocked() {
        return false;
    }

    default boolean isUploadDisabled() {
        return false;
    }

    default boolean useDefaultListener() {
        return true;
    }

    default Class<? extends EventListener2> getListenerClass() {
        return null;
    }

    default String getAltUrl() {
        return null;
    }

    default String getOverrideUrl() {
        return null;
    }

    default String getOverrideDeviceId() {
        return null;
    }

    default String getDebugSourceKey() {
        return null;
    }

    default String getAppIdentifier() {
        return null;
    }

    default String getCustomTag() {
        return null;
    }

    default String getDeviceName() {
        return null;
    }

    default String getMacAddress() {
        return null;
    }

    default String getPlatformId() {
        return null;
    }

    default String getProductId() {
        return null;
    }

    default String getSubChannel() {
        return null;
    }

    default String getSdkVersionName() {
        return null;
    }

    default JSONObject getExtraParams() {
        return null;
    }

    // Members SdkInfoProvider implements (@Override there)
    List<String> getItemList();
    /**
     * From here on there are no defaults: each implementation has to supply these along with the
     * identity methods at the top.
     */
    boolean isConfigNull();
    boolean isReady();
    int getConfigId();
    Class<? extends Activity> getActivityClass();
    boolean isEnabled();
    boolean isAutoStart();
    JSONObject getExtraJson();
    String getUserId();
    String getSdkTag();
    String getDefaultValue();
    String getRegion();
    void bindContext(Context context, String tag);
    int getAppVersionCode();
    boolean isAgreed();
    String getDefaultTag();
    String getSessionId();
    int getSdkType();
    String getLogDir();
    boolean isOnline();
    String getSessionToken();
    /**
     * applyConfig and bindContext are the only void members of this group and the only ones that
     * take input; the rest just report values.
     */
    void applyConfig(JSONObject json);
    String getUserAgent();
    boolean isTestMode();
    String getConfigJson();
}
