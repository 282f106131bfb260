/*
 * Lazily creates a single shared instance that holds the user's profile and a remote config,
 * caching both in memory and in MMKV. fetchUserInfo moves the work to a background thread and
 * returns the cached profile if there is one. Otherwise it queues the callback, and only the first
 * caller starts a network request. The response is handled on the main thread, saved, and
 * delivered to every queued callback before the queue is cleared. fetchConfig parses, saves and
 * notifies without queuing. The two authorize methods pass AccountLoginManager results to the
 * caller unchanged. reportLogin records the account that getAccountId reads back.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class UserAccountManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UserAccountManager instance;
    // 上报登录的账号在偏好中的键
    private static final String ACCOUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private UserInfo userInfo;
    private AppConfig3 config;

    /**
     * Callbacks waiting for the request in flight. Whichever success or failure handler runs
     * drains this list and then clears it.
     */
    private List<ResultCallback<UserInfo>> pendingCallbacks = new ArrayList<>();
    // 是否正在请求用户信息
    private AtomicBoolean loading = new AtomicBoolean(false);

    private final IPushService pushService;

    private UserAccountManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * Only drops the static reference. The next getInstance builds a fresh manager with empty
     * caches, while callers still holding the old one keep its state.
     */
    public static synchronized void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public static UserAccountManager getInstance() {
        if (instance == null) {
            synchronized (UserAccountManager.class) {
                if (instance == null) {
                    instance = new UserAccountManager();
                }
            }
        }
        return instance;
    }

    public void authorizeWechat(Context context, AdLoadCallback callback) {
        AccountLoginManager.getInstance().loginWithCallback(context, new AdLoadCallback() {
            @Override
            public void onResult(LoginResult loginResult) {
                callback.onResult(loginResult);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    public void reportLogin(String account) {
        if (account == null) {
            return;
        }

        String sensorAccount = ComponentManager.Companion.getInstance().getAccountProvider().getAccountId();
        // The tracking event fires only for a non-empty account that differs from the provider's
        // account id. For example, "a1" against "a1" skips tracking. A null account returns early,
        // but an empty string is still written to preferences.
        if (!TextUtils.isEmpty(account) && !account.equals(sensorAccount)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), account);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppPrefs prefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        prefs.putString(ACCOUNT_KEY, account);
        prefs.commit2();
    }


    public void authorizeAlipay(Context context, AlipayAuthCallback callback) {
        AccountLoginManager.getInstance().loginOneKey(context, new AlipayAuthCallback() {
            @Override
            public void onResult(AlipayAuthBean authBean) {
                callback.onResult(authBean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    public void fetchConfig(ResultCallback<AppConfig3> callback) {
        try {
            // On success the response goes to handleConfigResponse. Network errors are posted to
            // the main thread before the callback sees them.
            NetworkRequester.getInstance().fetchConfig(
                    // 成功的回调
                    response -> {
                        handleConfigResponse(callback, response);
                    },
                    // 失败的回调
                    error -> {
                        if (callback != null) {
                            // 回到主线程回调
                            MainThreadPoster.postMain(() -> {
                                callback.onFailure(error.getMessage());
                            });

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // This failure path runs on the calling thread, unlike the posted success and error
            // callbacks.
            if (callback != null) {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取本地缓存的用户信息
     */
    public UserInfo getUserInfo() {
        // The profile is read from MMKV only while the in-memory copy is null. If both keyed
        // entries are missing, it stays null and the read is retried on the next call.
        if (userInfo == null) {
            String randomKey = KeyUtils.getUserKey(SdkEnvironment.current());
            MMKV userMMKV = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The primary entry is keyed by HashUtil.digest of the user key; the fallback below
            // uses the plain hashCode.
            userInfo = JSON.parseObject(userMMKV.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtil.digest(randomKey), null), UserInfo.class);
            if (userInfo == null) {
                // 回退读取以 hashCode 为键保存的数据
                userInfo = JSON.parseObject(userMMKV.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + randomKey.hashCode(), null), UserInfo.class);
            }
        }
        return userInfo;
    }

    /**
     * 最近一次上报登录的账号（reportLogin 写入的那一项）
     */
    public String getAccountId() {
        return AppPrefs.openSecondary(AppUtils4.getApplication()).getString(ACCOUNT_KEY, null);
    }

    public void fetchUserInfo(ResultCallback<UserInfo> ack) {
        // 在后台线程中请求
        MainThreadPoster.postBackground(() -> requestUserInfo(ack));
    }

    /**
     * 获取本地缓存的配置
     */
    public AppConfig3 getConfig() {
        if (config == null) {
            String key = KeyUtils.getUserKey(SdkEnvironment.current());
            // Keyed by the hashCode of the user key, which is the same key saveConfig writes.
            config = JSON.parseObject(MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key.hashCode(), null), AppConfig3.class);
        }

        return config;
    }

    public void loadConfig() {
        try {
            String configStr = AppPrefs.openDefault(AppUtils4.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(configStr)) {        // 为空时延迟2秒再获取
                MainThreadPoster.postMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String configStr = AppPrefs.openDefault(AppUtils4.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        // The delayed read is made once. If the value is still empty, that empty
                        // or null string is passed on as it is.
                        onConfigLoaded(configStr);
                    }
                }, 2000L);
            } else {
                onConfigLoaded(configStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onConfigLoaded(String configStr) {

    }

    // 下面是一些辅助方法

    private void saveConfig(AppConfig3 config) {
        // Updates memory first, so getConfig returns the new value without reading MMKV again.
        this.config = config;
        MMKV userMMKV = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String configStr = JSON.toJSON(this.config).toString();
        String key = KeyUtils.getUserKey(SdkEnvironment.current());
        userMMKV.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key.hashCode(), configStr);
    }

    // 处理配置响应
    private void handleConfigResponse(ResultCallback<AppConfig3> callback, JSONObject response) {
        String code = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppConfig3 config = JSON.parseObject(code, AppConfig3.class);
        // A parse that yields null is reported as a failure and nothing is saved, so the cached
        // config stays as it was.
        if (config == null) {
            if (callback != null) {
                MainThreadPoster.postMain(() -> {
                    callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                });
            }
        } else {
            saveConfig(config);
            if (callback != null) {
                MainThreadPoster.postMain(() -> {
                    callback.onSuccess(config);
                });
            }
        }
    }


    private void logoutAccount() {
        UserStore.clear();

        ComponentManager.Companion.getInstance().getLoginProvider().logout();
    }

    private void saveUserInfo(String originUserInfo, UserInfo userInfo) {
        this.userInfo = userInfo;

        // The user id is also written to UserStore, which logoutAccount clears.
        UserStore.saveId(userInfo.getUserId());

        MMKV userMMKV = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String userStr = JSON.toJSON(userInfo).toString();

        // getUserInfo's primary lookup uses the digest of the user key. It finds this entry
        // directly only when originUserInfo is empty or equals that key. The in-memory copy set
        // above serves later calls in this process.
        String originUserInfoMd5 = HashUtil.digest(TextUtils.isEmpty(originUserInfo) ? KeyUtils.getUserKey(SdkEnvironment.current()) : originUserInfo);
        userMMKV.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + originUserInfoMd5, userStr);
    }

    /**
     * 请求用户信息，已有缓存时直接返回，请求进行中时排队等待结果
     */
    private void requestUserInfo(ResultCallback<UserInfo> callback) {
        // This shortcut runs on the background thread from fetchUserInfo, whereas network results
        // reach callbacks on the main thread.
        if (userInfo != null) {
            if (callback != null) {
                callback.onSuccess(userInfo);
            }

            return;
        }

        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        // Only the caller that flips loading from false to true sends a request. For example,
        // three calls during one load send one request and leave three queued callbacks, all
        // answered together.
        if (loading.compareAndSet(false, true)) {
            try {
                NetworkRequester.getInstance().fetchUserInfo(
                        // 成功的回调
                        this::postUserResponse, error -> postFailure(error));
            } catch (Exception e) {
                // A synchronous failure still resets loading and empties the queue, so a later
                // fetchUserInfo can try again.
                MainThreadPoster.postMain(this::notifyAllFailed);
            }
        }
    }

    // 回到主线程处理用户响应
    private void postUserResponse(JSONObject response) {
        MainThreadPoster.postMain(() -> handleUserResponse(response));
    }

    // 处理用户响应
    private void handleUserResponse(JSONObject response) {
        String code = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfo userInfo = JSON.parseObject(code, UserInfo.class);
        if (userInfo == null) {
            // A null parse goes through notifyAllFailed, which resets loading. Without that reset,
            // no later request could start.
            notifyAllFailed();
            return;
        }

        saveUserInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),""), userInfo);

        loading.set(false);
        for (ResultCallback<UserInfo> cb : pendingCallbacks) {
            if (cb != null) {
                cb.onSuccess(userInfo);
            }
        }
        // Clearing after delivery ensures that a callback answered once is not answered again by
        // the next request.
        pendingCallbacks.clear();
    }

    // 失败时回到主线程
    private void postFailure(VolleyError error) {
        MainThreadPoster.postMain(() -> notifyFailure(error));
    }

    // 处理失败通知
    private void notifyFailure(VolleyError error) {
        // Each queued callback receives the VolleyError message, and loading is reset before they
        // run.
        loading.set(false);
        for (ResultCallback<UserInfo> cb : pendingCallbacks) {
            if (cb != null) {
                cb.onFailure(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    // 通知所有回调失败
    private void notifyAllFailed() {
        loading.set(false);
        for (ResultCallback<UserInfo> cb : pendingCallbacks) {
            if (cb != null) {
                cb.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        pendingCallbacks.clear();
    }

}
