/*
 * Sets up the user identity once: init checks the app key, restores a stored user id, starts the
 * SDK through Main, and then asks it asynchronously for a queryId. onQueryIdReceived judges that
 * id, retries an invalid one once, and reports the final outcome to the listener and to
 * AdReporter2. A valid, changed id becomes the user id and is sent through UserService.load; if
 * user info is not loaded yet, it waits in pendingQueryId until resumePending is called. A
 * successful load stores the id so a later init can restore it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

/**
 * 管理 cn.shuzilm SDK 的初始化与 queryId 获取，并据此设置用户标识、回调上层结果。
 */
public class AdSdkManager {

    // 单例实例，使用 volatile 保证多线程可见性
    private static volatile AdSdkManager instance;
    // 上下文对象
    private Context appContext;
    // queryId 无效时已失败的次数
    private int retryCount = 0;
    // 用户信息尚未就绪时暂存的 queryId，由 resumePending 继续处理
    private String pendingQueryId;

    /**
     * 获取单例实例（懒加载）
     */
    public static AdSdkManager getInstance() {
        // Double-checked locking. The outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from creating two instances. volatile
        // makes the fully built object visible to other threads.
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化，包括：
     * 1. 校验 appKey，为空时回调失败
     * 2. 恢复本地缓存的 userId
     * 3. 初始化 SDK 并获取 queryId
     */
    public void init(Application application, SdkConfig2 config) {

        // 校验 appKey
        String appKey = config.getAppKey();
        // An empty app key fails fast. The listener gets false with no user id, appContext stays
        // unset and the SDK is never started, so no queryId callback follows.
        if (TextUtils.isEmpty(appKey)) {
            Callbacks listener = config.getListener();
            if (listener != null) listener.onResult(false, null);
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 获取上下文对象
        appContext = application;
        // 读持久化中是否存在userId
        PrefsStore prefs = new PrefsStore(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 从持久化中拉取userId
        String userIdPref = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 判断用户userId是否存在
        if (!TextUtils.isEmpty(userIdPref)) {
            SdkFacade.setUserId(userIdPref);
        }
        // 初始化sdk平台
        Main.init(application, appKey);
        // 设置 SDK 配置项
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 获取queryId(并检查是否合格)
        fetchQueryId();
    }

    /**
     * 异步获取QueryID（由 SDK 提供），结果交给 onQueryIdReceived 处理。
     */
    private void fetchQueryId() {
        // 获取queryID
        Main.getQueryID(appContext, SdkFacade.getAppId(), null, 1, this::onQueryIdReceived);
    }

    /**
     * 获取到 queryId 后的回调，校验是否有效（非全 0），并处理不同情况。
     */
    private void onQueryIdReceived(String queryId) {
        // 判断queryId是否有效（非空且不全为 0）
        boolean isQueryIdValid = !TextUtils.isEmpty(queryId) &&
                queryId.trim().chars().anyMatch(ch -> ch != '0');
        // An id is valid only if, after trimming, at least one character is not '0'. For example,
        // "0000" is invalid and "00a1" is valid.
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);

        if (!isQueryIdValid) {
            // 打印日志
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            if (SdkFacade.isDebugMode() && DeviceInfo3.isNetworkConnected(appContext)) {
                // 显示Toast, 方便调试
                ToastUtils2.showToastWithDuration(appContext, msg, true);
            }
            // 仅重试一次
            if (++retryCount <= 1) {
                // The first invalid id triggers one more request and returns before any callback.
                // On the second invalid id, ++retryCount reaches 2, so control falls through and
                // the listener is told false.
                fetchQueryId();
                return;
            }
        } else {
            // 打印获取成功的日志
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 应用新的 queryId
            applyQueryId(queryId);
        }

        // 获取回调接口
        Callbacks listener = SdkFacade.getConfig().getListener();
        // Reached after a valid id or after the retry is spent, so the listener and the reporter
        // each hear the final outcome once per request chain.
        if (listener != null) {
            // 回调上层
            listener.onResult(isQueryIdValid, SdkFacade.getIdentity().getUserId());
        }
        // 上报结果
        AdReporter2.reportDevice(isQueryIdValid);
    }

    /**
     * 应用 queryId：若与原 userId 不一致，则更新并发起请求。
     */
    private void applyQueryId(String queryId) {
        // 判断queryId是否为新的
        if (!queryId.equals(SdkFacade.getIdentity().getUserId())) {
            // 设置内存信息
            SdkFacade.setUserId(queryId);
            // 如果用户信息尚未初始化，先缓存等待
            if (ComponentRegistry.get(UserService.class).getUserInfo() == null) {
                // The id is already set in memory, but its request is deferred. A later queryId
                // overwrites this slot, so only the latest one is sent when resumePending runs.
                this.pendingQueryId = queryId;
                AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                requestConfig(queryId);
            }
        } else {
            // ID 相同，只记录日志
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用户信息就绪后，以 queryId 发起请求
     */
    private void requestConfig(String queryId) {
        // 成功后持久化 queryId，失败时记录网络响应
        UserService userService = ComponentRegistry.get(UserService.class);
        // Failures are only logged and nothing is written to PrefsStore, so the next init restores
        // the previously stored id, if any.
        userService.load(queryId, response -> handleConfigResponse(queryId, response), error -> {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse);
        });
    }

    /**
     * 处理请求成功后的回调
     */
    private void handleConfigResponse(String queryId, JSONObject response) {
        // 存储queryId
        PrefsStore prefs = new PrefsStore(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 存储到本地，用于下次启动加载
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), queryId);
        // 打印日志
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 继续处理此前因用户信息未就绪而暂存的 queryId
     */
    public void resumePending() {
        // 使用暂存的queryId
        if (!TextUtils.isEmpty(pendingQueryId)) {
            // The slot is cleared after the request starts, so a second resumePending call does
            // nothing until applyQueryId stores a new id.
            requestConfig(pendingQueryId);
            pendingQueryId = null;
        }
    }

}
