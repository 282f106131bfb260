/*
 * Gates app startup on a privacy-policy decision and keeps that decision in a preferences store.
 * showPrivacyPolicy picks a path from launch state, the stored rejection flag, the SDK config and
 * the user token. It then either completes the callback directly or asks StartupController whether
 * to attach the activity or show the policy dialog. policyRejected and configUrl are loaded once
 * in the constructor, rewritten by rejectPolicy and applyRemoteConfig, and read by runIfAllowed
 * and fetchConfig. Confirming the revoke dialog writes stored values, finishes all activities and
 * ends the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.yao.guang.pack.activity.LogoutTipActivity;
import com.yao.guang.pack.dialog.PrivacyPolicyDialog;
import com.yao.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.yao.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyManager {
    /**
     * Mirrors a stored flag. Once it is true, showPrivacyPolicy completes without a dialog and
     * runIfAllowed returns false.
     */
    private boolean policyRejected;
    /**
     * The address fetchConfig posts to, replaced by each successful remote response.
     */
    private String configUrl;
    private ConfigManager userManager;
    /**
     * Held in memory only and never loaded from storage, so it starts false in each process.
     */
    private boolean privacyAgreed = false;
    private String deviceId;
    private PrefsStore storage;
    /**
     * volatile so the unlocked read in getInstance sees the instance fully built inside the lock.
     */
    private static volatile PrivacyManager instance;

    private PrivacyManager() {

        this.userManager = ConfigManager.getInstance();
        Application app = SdkFacade.getApplication();
        storage = new PrefsStore(
                app,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        // Defaults to false when the key is absent, so a fresh install has not rejected the
        // policy.
        policyRejected = storage.getBooleanOr(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                false);
        configUrl = storage.getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    public static PrivacyManager getInstance() {
        // The fast path skips the lock once the singleton exists, so only the first callers enter
        // _getInstance.
        return instance != null
                ? instance :
                _getInstance();
    }

    private static PrivacyManager _getInstance() {
        // 懒加载
        synchronized (PrivacyManager.class) {
            // Re-checked under the lock so two threads racing past the null check in getInstance
            // still create only one instance.
            if (instance == null) {
                instance = new PrivacyManager();
            }
        }
        return instance;
    }

    public void showPrivacyPolicy(Activity activity, ActivityCallback callback) {
        // After startup has launched, the policy flow is skipped and the activity goes straight to
        // the controller.
        if (StartupController.getInstance().isLaunched()) {
            StartupController.getInstance().attach(activity, callback);
            return;
        }

        if (policyRejected) {
            callback.complete();
            return;
        }

        SdkConfig2 config = SdkFacade.getConfig();
        // When login is required, the dialog request is made without consulting the token or the
        // blacklist.
        if (config.isLoginRequired()) {
            showPrivacyDialog(activity, callback);
            DeviceFingerprint.persistTimestamp(2000L
            );
            return;
        }

        // With a token, the decision uses the cached enabled state at once. Without one, it waits
        // for loadConfig and uses the returned config. For example, a present token with
        // shouldShowPolicy true and isEnabled false marks the policy rejected and completes with
        // no dialog.
        if (!TextUtils.isEmpty(userManager.getToken())) {
            if (shouldShowPolicy()) {
                if (!userManager.isEnabled()) {
                    rejectPolicy();
                    callback.complete();
                } else {
                    showPrivacyDialog(activity, callback);
                }
            } else {
                showPrivacyDialog(activity, callback);
            }
            return;
        } else {
            userManager.loadConfig(new ResultListener() {
                @Override
                public void onResult(AdRequestConfig missionConfig) {
                    if (shouldShowPolicy()) {
                        if (missionConfig.isEnabled()) {
                            showPrivacyDialog(activity, callback);
                        } else {
                            rejectPolicy();
                            callback.complete();
                        }
                    } else {
                        showPrivacyDialog(activity, callback);
                    }
                }
            }, false);
        }
    }

    private void showPrivacyDialog(Activity activity, ActivityCallback callback) {
        // complete(true) attaches the activity as in the launched case, and complete(false) builds
        // and shows the policy dialog. cancel does nothing.
        StartupController.getInstance().request(new PendingTask() {
            @Override
            public void complete(boolean show) {
                if (show) {
                    StartupController.getInstance().attach(activity, callback);
                } else {
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    // 0: shown, 1: agreed, 2: declined
                    callback.report(0);
                    dialog.show(
                            () -> {
                                rejectPolicy();
                                setPrivacyAgreed(false, true);
                                callback.report(1);
                                callback.complete();
                            },
                            () -> {
                                callback.report(2);
                            });
                }
            }

            @Override
            public void cancel() {}
        });
    }

    /**
     * Returns true when there is no config and false when the token equals any blacklist entry.
     * Otherwise it returns true only for status 0.
     */
    public boolean shouldShowPolicy() {
        SdkConfig2 config = SdkFacade.getConfig();
        if (config != null) {
            if (config.getBlacklist() != null && !TextUtils.isEmpty(userManager.getToken())) {
                for (String id : config.getBlacklist()) {
                    if (userManager.getToken().equals(id)) {
                        return false;
                    }
                }
            }
            return config.getStatus() == 0;
        }
        return true;
    }

    public void setPrivacyAgreed(boolean agreed, boolean force) {
        boolean previous = privacyAgreed;
        privacyAgreed = agreed;

        // Only a change from agreed to not agreed has effects. Any other transition just stores
        // the field.
        if (previous && !agreed) {
            EventTracker.getInstance().setup(false);
            EventTracker3.getInstance(SdkFacade.getApplication())
                    .flushPending(agreed);

            // With force, reloads config with true as the second argument unless this is the first
            // run. The result is ignored.
            if (force && !ConfigManager.getInstance().isFirstRun()) {
                ConfigManager.getInstance().loadConfig(new ResultListener() {
                    @Override
                    public void onResult(AdRequestConfig config) {}
                }, true);
            }
        }
    }

    public boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    private void rejectPolicy() {
        policyRejected = true;
        // Persisted so the rejection survives restarts and is read back by the constructor.
        storage.putBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                true);
    }

    public boolean isPolicyRejected() {
        return policyRejected;
    }

    public void fetchConfig(Activity activity) {
        ActivityResumeHandler.markItemChecked(0x1);
        // Sends an empty JSON object to the current configUrl. Errors are ignored, which leaves
        // configUrl unchanged.
        HttpHelper.sendRequest(activity, configUrl, new JSONObject(),
                response -> applyRemoteConfig(activity, response),
                error -> {});
    }

    private void applyRemoteConfig(Activity activity, JSONObject response) {
        boolean shouldShowDialog = response.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                false);
        // optString yields an empty string for a missing key, so a response without that key
        // clears configUrl and the stored value.
        String newConfigUrl = response.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        String description = response.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        configUrl = newConfigUrl;

        if (shouldShowDialog) {
            // The description dialog depends on the response flag, but the URL is stored either
            // way.
            PrivacyPolicyVChangeDialog.show(activity, description);
        }

        storage.putString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                newConfigUrl);
    }

    public void showRevokeDialog(Activity activity) {
        RevokePrivacyPolicyDialog.show(activity,
                () -> {},
                () -> {
                    SdkConfig2 config = SdkFacade.getConfig();
                    if (config != null && config.getCallback() != null) {
                        config.getCallback().onDismiss();
                    }
                    logout(activity);
                });
    }

    private void logout(Activity activity) {
        // Writes false and null under decoded keys, then resets the startup controller, finishes
        // all activities and posts System.exit with a 0x64 delay.
        storage.putBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                false);
        storage.putString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                null);
        LogoutTipActivity.logoutOperating(activity);
        StartupController.getInstance().setLaunched(false);
        StartupController.getInstance().release(false);
        ActivityUtils.finishAllActivities();
        MainThreadPoster.postMainDelayed(
                () -> System.exit(0),
                0x64L);
    }

    public boolean runIfAllowed(AdRequestConfig config) {
        // Rejection always wins. Otherwise isEnabled decides only when shouldShowPolicy is true,
        // so a blacklisted token returns true whatever isEnabled says.
        if (policyRejected) return false;
        return shouldShowPolicy() ? config.isEnabled() : true;
    }

    public String getDeviceId() {
        // Reads the stored ID on every call. An empty or missing value triggers generation and a
        // write, so later calls return the same ID.
        deviceId = storage.getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = IdGenerator.generateUniqueId();
            storage.putString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    deviceId);
        }
        return deviceId;
    }

    public int getDefaultCode() {
        // A constant that no state affects.
        return 0;
    }
}
