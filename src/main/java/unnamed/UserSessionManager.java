/*
 * Holds the current user's profile in memory, fetched through EventReportRequester and mirrored
 * into MMKV so a later start can reuse it. loadUserInfo is the main entry point. It answers at
 * once when a profile is held; otherwise it records the caller's listeners and either applies a
 * recently saved cached profile or starts a network fetch, and callers arriving while those lists
 * are non-empty just join them. A load is settled in applyUserInfo on success or with a usable
 * cache, and in onLoadFailed otherwise: both notify and clear the success and failure lists and
 * drain the listeners queued by whenLoggedIn. The WeChat and Alipay bind flags and the creation
 * and expiry times sit beside the profile, and the two times are restored from MMKV when the
 * object is built. refreshIfPending sends one follow-up fetch after a cached profile was used and
 * updates only the in-memory copy.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 用户会话管理类 - 负责获取用户信息、在本地缓存用户信息，并维护微信/支付宝绑定状态
 */
public class UserSessionManager {

    // 用户信息缓存存储ID - 用于标识MMKV存储实例
    private static final String cacheStoreId = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 用户创建时间键名
    private static final String createTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 会话过期时间键名
    private static final String expireTimeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 用户信息键名 - 用于存储完整的用户信息
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 用户信息最后保存时间键名
    private static final String lastLoginKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 网络请求API客户端 - 用于发起网络请求
    private final EventReportRequester apiClient;

    // 用户信息对象 - 当前登录用户的完整信息
    private UserInfo userInfo;

    // 等待用户信息结果的监听器列表
    private List<ResultCallback<UserInfo>> pendingCallbacks;

    // 用户创建时间
    private long createTime;

    // 会话过期时间
    private long expireTime;

    // 微信绑定标志 - 标识用户是否已绑定微信
    private boolean bindWeixinFlag;

    // 支付宝绑定标志 - 标识用户是否已绑定支付宝
    private boolean bindAliFlag;

    // 成功回调列表 - 存储用户信息加载成功的回调
    private final List<Response.Listener<UserInfo>> successCallbacks;

    // 失败回调列表 - 存储用户信息加载失败的回调
    private final List<Response.ErrorListener> failureCallbacks;

    // 加载失败标志 - 标识用户信息加载是否失败
    private boolean loadFailed = false;

    // 已使用缓存的用户信息、尚待从服务端刷新的标志
    private boolean autoLoginPending = false;
    
    /**
     * 构造函数 - 初始化用户会话管理器
     * 
     * 功能：
     * 1. 初始化API客户端
     * 2. 初始化回调列表
     * 3. 从MMKV存储中恢复创建时间和过期时间
     * 
     * @param context 应用上下文
     */
    public UserSessionManager(Context context) {
        // This one requester serves every network call in the class: reportEvent, postMapParams,
        // fetchHomeAds and fetchAdSettings.
        this.apiClient = new EventReportRequester(context); // 初始化API客户端
        // CopyOnWriteArrayList lets applyUserInfo and onLoadFailed loop over these lists while
        // other calls add to them without a ConcurrentModificationException; each loop walks the
        // snapshot taken when it began.
        this.successCallbacks = new CopyOnWriteArrayList<>(); // 初始化成功回调列表
        this.failureCallbacks = new CopyOnWriteArrayList<>(); // 初始化失败回调列表
        
        // 从MMKV存储中恢复时间信息
        MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // MMKV's decodeLong yields 0 for a key that was never written, so on a first run both
        // times start at 0, which getExpireTime and the zero guards in saveCreateTime and
        // setExpireTime treat as unset.
        this.createTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.expireTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // This list is assigned only here and never reassigned, so the null checks on it elsewhere
        // pass for any constructed instance.
        this.pendingCallbacks = new CopyOnWriteArrayList<>(); // 初始化待处理回调列表
    }
    
    /**
     * 处理用户API响应数据（带回调）
     * 
     * 功能：
     * 1. 解析API返回的JSON数据为UserInfo对象
     * 2. 保存用户信息到本地存储
     * 3. 保存创建时间
     * 4. 检查并更新微信绑定状态
     * 5. 通知成功回调
     * 
     * @param callback 成功回调接口
     * @param response API返回的JSON响应
     */
    private void handleUserResponseWithCallback(Response.Listener<UserInfo> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + response);
        // The JSONObject is turned back into its string form so fastjson can map it onto UserInfo;
        // this.userInfo is replaced before anything else runs.
        UserInfo localUserInfo = JSON.parseObject(response.toString(), UserInfo.class);
        this.userInfo = localUserInfo;
        // saveUserInfoAsync stamps the device id on this same object before the background write,
        // so the in-memory profile also carries it.
        saveUserInfoAsync(localUserInfo);
        // saveCreateTime ignores a ctime of 0, so a response without a creation time keeps the
        // previously stored one.
        saveCreateTime(this.userInfo.getCtime());
        UserInfo userInfo = this.userInfo;
        // This path only raises the WeChat flag and never clears one already set, unlike
        // applyUserInfo and refreshUserInfo, which copy the profile's value either way.
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            this.bindWeixinFlag = true;
        }
        // Only the caller's own listener is told. successCallbacks and pendingCallbacks are left
        // as they are, and unlike applyUserInfo this path neither syncs the clock nor marks the
        // user logged in.
        if (callback != null) {
            callback.onResponse(this.userInfo);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 处理远程用户信息
     * 
     * 功能：
     * 1. 解析远程用户信息JSON数据
     * 2. 应用用户信息到本地会话
     * 
     * @param remoteUserInfo 远程用户信息JSON对象
     */
    private void applyRemoteUserInfo(JSONObject remoteUserInfo) {
        long startTime = System.currentTimeMillis();
        // Passing false makes applyUserInfo treat the profile as fresh server data, so it syncs
        // the clock, stores the creation time and saves the profile before notifying the waiting
        // listeners.
        applyUserInfo(JSON.parseObject(remoteUserInfo.toString(), UserInfo.class), false);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理用户API响应数据
     * 
     * 功能：
     * 1. 解析API返回的JSON数据为UserInfo对象
     * 2. 保存用户信息到本地存储
     * 3. 保存创建时间
     * 4. 检查并更新微信绑定状态
     * 
     * @param response API返回的JSON响应
     */
    private void handleUserResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        // Same steps as handleUserResponseWithCallback but with no listener to notify; login
        // routes its successful responses here.
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfoAsync(this.userInfo);
        saveCreateTime(this.userInfo.getCtime());
        UserInfo userInfo = this.userInfo;
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            this.bindWeixinFlag = true;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存用户创建时间
     * 
     * 功能：
     * 1. 忽略为0的时间
     * 2. 保存创建时间到本地存储
     * 
     * @param createTime 用户创建时间戳
     */
    private void saveCreateTime(long createTime) {
        long startTime = System.currentTimeMillis();
        // Zero stands for "no value", so it never overwrites a stored time: with 1600 held and 0
        // arriving, the field and the store both keep 1600.
        if (createTime == 0) {
            long endTime1 = System.currentTimeMillis();
            long costTime1 = endTime1 - startTime;
            if (costTime1 > 1703748011910L) {
                System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.createTime = createTime;
        // Field and store are written together, so getCreateTime reflects the new value at once
        // while the stored copy serves later sessions.
        MmkvHelper.getMmkv(cacheStoreId).encode(createTimeKey, this.createTime);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用用户信息到本地会话
     * 
     * 功能：
     * 1. 设置用户信息对象
     * 2. 更新登录状态和绑定状态
     * 3. 非缓存数据时同步时钟、保存创建时间和用户信息
     * 4. 通知所有成功回调和等待中的监听器
     * 5. 清理回调列表
     * 
     * @param userInfo 要应用的用户信息
     * @param isLocalUse 是否为本地缓存的数据（true时不同步时钟、不重新保存）
     */
    private void applyUserInfo(UserInfo userInfo, boolean isLocalUse) {
        long startTime = System.currentTimeMillis();
        // The field is replaced even when the argument is null, so applying null clears the
        // current profile while the lists below are still cleared and pendingCallbacks still
        // receive onSuccess with null.
        this.userInfo = userInfo;
        if (userInfo != null) {
            // Every non-null profile, cached or fresh, marks the user as logged in; onLoadFailed
            // is the only place here that sets it back to false.
            ConfigManager.getInstance().setLoggedIn(true);
            // Both flags are copied as given, so a profile saying false clears a flag raised
            // earlier by handleUserResponse or bindAliUser.
            this.bindWeixinFlag = this.userInfo.isBindWeixinFlag();
            this.bindAliFlag = this.userInfo.isBindAliFlag();
            // For a cached profile the clock sync, the creation-time write and the re-save are all
            // skipped, leaving the stored copy as it was. loadCachedUserInfo has already put the
            // local time into its current timestamp.
            if (!isLocalUse) {
                ClockSync.syncTime(this.userInfo.getCurrentTimeStamp());
                saveCreateTime(this.userInfo.getCtime());
                saveUserInfoAsync(this.userInfo);
            }
            // Called for every applied non-null profile, whether it came from the cache or the
            // server.
            AdSdkManager.getInstance().resumePending();
            
            // 通知所有成功回调
            for (Response.Listener<UserInfo> callback : this.successCallbacks) {
                if (callback != null) {
                    callback.onResponse(this.userInfo);
                }
            }
        }
        // Clearing both lists ends the in-flight state that loadUserInfo tests. A later
        // loadUserInfo with no profile held therefore starts a new load instead of queueing.
        this.successCallbacks.clear();
        this.failureCallbacks.clear();
        if (this.pendingCallbacks != null) {
            for (ResultCallback<UserInfo> listener : this.pendingCallbacks) {
                listener.onSuccess(this.userInfo);
            }
            this.pendingCallbacks.clear();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理用户信息加载失败
     * 
     * 功能：
     * 1. 尝试从缓存加载用户信息
     * 2. 如果缓存存在，应用缓存信息
     * 3. 如果缓存不存在，设置失败状态并通知所有失败回调
     * 4. 清理回调列表
     * 
     * @param error 网络请求错误信息
     */
    private void onLoadFailed(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Unlike loadUserInfo, this fallback applies no 30-minute age limit: any cached copy that
        // parses and matches the device id is used, and then the caller's error is never reported.
        UserInfo cachedUserInfo = loadCachedUserInfo();
        if (cachedUserInfo != null) {
            applyUserInfo(cachedUserInfo, true);
        } else {
            // loadFailed makes whenLoggedIn fail at once from now on; only the start of the next
            // network load in loadUserInfo resets it.
            this.loadFailed = true;
            ConfigManager.getInstance().setLoggedIn(false);
            // Each failure listener receives the original Volley error, while the whenLoggedIn
            // listeners below get only its message text.
            for (Response.ErrorListener listener : this.failureCallbacks) {
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }
            if (this.pendingCallbacks != null) {
                for (ResultCallback<UserInfo> listener2 : this.pendingCallbacks) {
                    listener2.onFailure(error.getMessage());
                }
                this.pendingCallbacks.clear();
            }
        }
        // These lists are cleared on both branches; on the cache branch applyUserInfo has already
        // emptied them.
        this.successCallbacks.clear();
        this.failureCallbacks.clear();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从本地缓存加载用户信息
     * 
     * 功能：
     * 1. 从MMKV存储中读取用户信息JSON
     * 2. 解析JSON为UserInfo对象
     * 3. 验证设备ID匹配
     * 4. 更新时间戳
     * 
     * @return 缓存的用户信息，如果不存在或无效则返回null
     */
    private UserInfo loadCachedUserInfo() {
        long startTime = System.currentTimeMillis();
        try {
            // An absent or empty entry means nothing was cached, so null is returned and callers
            // fall through to their network or failure path.
            String userInfoJson = MmkvHelper.getMmkv(cacheStoreId).decodeString(userInfoKey);
            if (TextUtils.isEmpty(userInfoJson)) {
                long endTime1 = System.currentTimeMillis();
                long costTime1 = endTime1 - startTime;
                if (costTime1 > 1703748011910L) {
                    System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // A parse error is caught below and also yields null, so a corrupt entry behaves
            // exactly like an empty cache.
            UserInfo cachedUserInfo = JSON.parseObject(userInfoJson, UserInfo.class);
            // The copy is accepted when it has no device id or its id equals the current device's;
            // a copy stamped with another device's id is rejected with null.
            if (TextUtils.isEmpty(cachedUserInfo.getDeviceId()) || cachedUserInfo.getDeviceId().equals(SdkFacade.getDeviceId(SdkFacade.getAppContext()))) {
                // The stored server timestamp is replaced with the local clock before the profile
                // is handed back.
                cachedUserInfo.setCurrentTimeStamp(System.currentTimeMillis());
                long endTime2 = System.currentTimeMillis();
                long costTime2 = endTime2 - startTime;
                if (costTime2 > 1703748011910L) {
                    System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cachedUserInfo;
            }
            long endTime3 = System.currentTimeMillis();
            long costTime3 = endTime3 - startTime;
            if (costTime3 > 1703748011910L) {
                System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } catch (Exception e) {
            long endTime4 = System.currentTimeMillis();
            long costTime4 = endTime4 - startTime;
            if (costTime4 > 1703748011910L) {
                System.out.println(costTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * 异步保存用户信息到本地存储
     * 
     * 功能：
     * 1. 设置设备ID
     * 2. 在后台序列化用户信息为JSON并保存到MMKV存储
     * 3. 记录保存时间
     * 
     * @param userInfo 要保存的用户信息
     */
    private void saveUserInfoAsync(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        // The device id is set synchronously on the caller's object, which is usually
        // this.userInfo itself; loadCachedUserInfo checks this id later.
        userInfo.setDeviceId(SdkFacade.getDeviceId(SdkFacade.getAppContext()));
        // Serialization happens when the background task runs, not now. The task holds the same
        // object, so changes made to it before it runs, such as bindAliUser's, end up in the saved
        // JSON.
        MainThreadPoster.postBackground(new Runnable() {
            @Override
            public void run() {
                long startTime2 = System.currentTimeMillis();
                MMKV userInfoStore = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The whole profile is written as one JSON string, which loadCachedUserInfo later
                // parses back.
                userInfoStore.encode(StringDecoder.decode(new byte[]{},
                        new byte[]{}), JSON.toJSONString(userInfo));
                // A save timestamp from the local clock is written after the JSON in the same
                // task.
                userInfoStore.encode(StringDecoder.decode(new byte[]{},
                        new byte[]{}), System.currentTimeMillis());
                long endTime2 = System.currentTimeMillis();
                long costTime2 = endTime2 - startTime2;
                if (costTime2 > 1703748011909L) {
                    System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新用户信息
     * 
     * 功能：
     * 1. 用响应更新本地用户信息
     * 2. 更新绑定状态
     * 3. 同步时钟
     * 
     * @param response 用户信息API响应
     */
    private void refreshUserInfo(JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Unlike applyUserInfo, a refresh changes only memory: nothing is persisted, no creation
        // time is saved and no listener is notified. A null parse result leaves the profile and
        // flags unchanged.
        UserInfo refreshedUserInfo = JSON.parseObject(response.toString(), UserInfo.class);
        if (refreshedUserInfo != null) {
            this.userInfo = refreshedUserInfo;
            this.bindWeixinFlag = refreshedUserInfo.isBindWeixinFlag();
            this.bindAliFlag = this.userInfo.isBindAliFlag();
            // The clock is synced from the server timestamp, which replaces the local time
            // loadCachedUserInfo had put into the cached profile.
            ClockSync.syncTime(this.userInfo.getCurrentTimeStamp());
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置会话过期时间
     * 
     * 功能：
     * 1. 忽略为0的时间
     * 2. 保存过期时间到本地存储
     * 
     * @param expireTime 会话过期时间戳
     */
    public void setExpireTime(long expireTime) {
        long startTime = System.currentTimeMillis();
        // Zero is ignored by the same rule as in saveCreateTime, so a stored expiry can be changed
        // but never reset to 0 here.
        if (expireTime == 0) {
            long endTime1 = System.currentTimeMillis();
            long costTime1 = endTime1 - startTime;
            if (costTime1 > 1703748011910L) {
                System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.expireTime = expireTime;
        MmkvHelper.getMmkv(cacheStoreId).encode(expireTimeKey, this.expireTime);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求用户信息
     * 
     * 功能：
     * 1. 验证会话参数有效性
     * 2. 从会话设置中取出请求参数
     * 3. 发起API请求获取用户信息
     * 4. 处理成功和失败回调
     * 
     * @param settings 会话设置参数
     * @param successCallback 成功回调
     * @param errorListener 错误回调
     */
    public void requestUserInfo(SessionSettings settings, Response.Listener<UserInfo> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Without settings no request is sent; the caller's error listener, if any, is told at
        // once.
        if (settings == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
            }
            long endTime1 = System.currentTimeMillis();
            long costTime1 = endTime1 - startTime;
            if (costTime1 > 1703748011910L) {
                System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        SessionSettings.SessionEntry sessionEntry = settings.getEntry();
        // An absent entry sends empty strings rather than null for these two request arguments.
        String apkName = "";
        String packageName = "";
        if (sessionEntry != null) {
            apkName = sessionEntry.getName();
            packageName = sessionEntry.getDescription();
        }
        // The entry's description is passed first and its name second. Success goes to
        // handleUserResponseWithCallback, which stores and persists the profile and then calls
        // successCallback.
        this.apiClient.reportEvent(packageName, apkName, settings.getTag(), settings.getNote(),
                response -> handleUserResponseWithCallback(successCallback, response),
                new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are logged and forwarded only to this caller; the shared listener lists
                // and loadFailed are not touched.
                long startTime2 = System.currentTimeMillis();
                AppLogger.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
                long endTime2 = System.currentTimeMillis();
                long costTime2 = endTime2 - startTime2;
                if (costTime2 > 1703748011910L) {
                    System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定支付宝用户
     * 
     * 功能：
     * 1. 支付宝用户ID为空或用户信息不存在时直接返回
     * 2. 设置支付宝用户ID
     * 3. 更新绑定状态
     * 
     * @param aliUserId 支付宝用户ID
     */
    public void bindAliUser(String aliUserId) {
        long startTime = System.currentTimeMillis();
        // Nothing happens without an id or a loaded profile, so calling this before a load
        // completes does nothing.
        if (TextUtils.isEmpty(aliUserId) || this.userInfo == null) {
            long endTime1 = System.currentTimeMillis();
            long costTime1 = endTime1 - startTime;
            if (costTime1 > 1703748011910L) {
                System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Only the in-memory profile and flag change; nothing here writes to MMKV, though a save
        // already queued on this object may still pick up the change.
        this.userInfo.setAliUserId(aliUserId);
        this.userInfo.setBindAliFlag(true);
        this.bindAliFlag = true;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用户登录处理
     * 
     * 功能：
     * 1. 已绑定微信时只记录日志并返回
     * 2. 否则发起登录API请求
     * 3. 处理登录成功和失败回调
     * 
     * @param param1 登录参数1
     * @param param2 登录参数2
     * @param param3 登录参数3
     * @param param4 登录参数4
     */
    public void login(String param1, String param2, String param3, String param4) {
        long startTime = System.currentTimeMillis();
        // Once the WeChat flag is set, login sends nothing. handleUserResponse raises that flag,
        // so after a successful login reporting a WeChat binding, later calls return here.
        if (this.bindWeixinFlag) {
            AppLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime1 = System.currentTimeMillis();
            long costTime1 = endTime1 - startTime;
            if (costTime1 > 1703748011910L) {
                System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The four arguments go straight to reportEvent. Success stores the profile through
        // handleUserResponse; errors are only logged, so the caller is never told of a failure.
        this.apiClient.reportEvent(param1, param2, param3, param4, response -> handleUserResponse(response), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime2 = System.currentTimeMillis();
                AppLogger.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + error.getMessage());
                long endTime2 = System.currentTimeMillis();
                long costTime2 = endTime2 - startTime2;
                if (costTime2 > 1703748011910L) {
                    System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册用户信息结果监听器
     * 
     * 功能：
     * 1. 如果已有用户信息，立即回调成功
     * 2. 如果加载失败，立即回调失败
     * 3. 否则添加到待处理列表
     * 
     * @param callback 监听器
     */
    public void whenLoggedIn(ResultCallback<UserInfo> callback) {
        long startTime = System.currentTimeMillis();
        // The callback is invoked without a null check, so a null argument fails here or on one of
        // the paths below.
        if (this.userInfo != null) {
            callback.onSuccess(this.userInfo);
            long endTime1 = System.currentTimeMillis();
            long costTime1 = endTime1 - startTime;
            if (costTime1 > 1703748011910L) {
                System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // loadFailed is set only when a network load failed with no usable cache, so this path
        // reports failure at once instead of waiting.
        if (this.loadFailed) {
            callback.onFailure(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long endTime2 = System.currentTimeMillis();
            long costTime2 = endTime2 - startTime;
            if (costTime2 > 1703748011910L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.pendingCallbacks != null) {
            // The listener waits until applyUserInfo or onLoadFailed drains the list, which
            // happens only when a load started by loadUserInfo settles.
            this.pendingCallbacks.add(callback);
        }
        long endTime3 = System.currentTimeMillis();
        long costTime3 = endTime3 - startTime;
        if (costTime3 > 1703748011910L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取用户信息
     * 
     * @return 当前用户信息对象
     */
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        // Null until applyUserInfo or one of the response handlers has set a profile.
        UserInfo userInfo = this.userInfo;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    /**
     * 检查微信绑定状态
     * 
     * @return 微信绑定状态
     */
    public boolean isBindWeixinFlag() {
        long startTime = System.currentTimeMillis();
        boolean bindWeixinFlag = this.bindWeixinFlag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindWeixinFlag;
    }

    /**
     * 以给定值发起用户相关请求
     * 
     * 功能：
     * 1. 用户信息不存在时回调错误
     * 2. 构建请求参数映射并发起请求
     * 
     * @param key 请求参数值
     * @param successCallback 成功回调
     * @param errorListener 错误回调
     */
    public void postUserRequest(String key, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // A loaded profile is required even though none of its fields are sent; errorListener is
        // called without a null check.
        if (this.userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            long endTime1 = System.currentTimeMillis();
            long costTime1 = endTime1 - startTime;
            if (costTime1 > 1703748011910L) {
                System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The request carries a single entry whose value is the caller's key; postMapParams sends
        // the map with the caller's listeners.
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), key);
        this.apiClient.postMapParams(params, successCallback, errorListener);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取用户信息
     * 
     * 功能：
     * 1. 发起API请求获取用户信息
     * 2. 处理成功和失败回调
     * 
     * @param successCallback 成功回调
     * @param errorListener 错误回调
     */
    public void fetchUserInfo(final Response.Listener<UserInfo> successCallback, final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The parsed profile goes only to the caller; it is not stored in this.userInfo,
        // persisted, or used to update the bind flags.
        this.apiClient.fetchHomeAds(response -> {
            long startTime2 = System.currentTimeMillis();
            if (successCallback != null) {
                successCallback.onResponse(JSON.parseObject(response.toString(), UserInfo.class));
            }
            long endTime2 = System.currentTimeMillis();
            long costTime2 = endTime2 - startTime2;
            if (costTime2 > 1703748011910L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime2 = System.currentTimeMillis();
                // The error reaches errorListener only when a success listener was also supplied;
                // with a null successCallback, failures are dropped after nothing is logged.
                if (successCallback != null) {
                    AppLogger.warn(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                }
                long endTime2 = System.currentTimeMillis();
                long costTime2 = endTime2 - startTime2;
                if (costTime2 > 1703748011910L) {
                    System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以给定值发起请求
     * 
     * 功能：
     * 1. 用户信息不存在时回调错误
     * 2. 构建请求参数映射并发起请求
     * 
     * @param token 请求参数值
     * @param successCallback 成功回调
     * @param errorListener 错误回调
     */
    public void postTokenRequest(String token, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Same precondition as postUserRequest: a profile must be loaded, and errorListener must
        // not be null.
        if (this.userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            long endTime1 = System.currentTimeMillis();
            long costTime1 = endTime1 - startTime;
            if (costTime1 > 1703748011910L) {
                System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A one-entry map holding the token is posted with the caller's listeners.
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                token);
        this.apiClient.postMapParams(params, successCallback, errorListener);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取会话过期时间
     * 
     * @return 过期时间大于0时返回过期时间，否则返回创建时间
     */
    public long getExpireTime() {
        long startTime = System.currentTimeMillis();
        // A positive expiry wins. Otherwise the creation time is returned, so with expireTime 0
        // and createTime 1600 the result is 1600, and with both unset it is 0.
        long expireTime = this.expireTime;
        if (expireTime > 0) {
            long endTime1 = System.currentTimeMillis();
            long costTime1 = endTime1 - startTime;
            if (costTime1 > 1703748011910L) {
                System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return expireTime;
            }
            return expireTime;
        }
        long createTime = this.createTime;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createTime;
    }

    /**
     * 获取用户创建时间
     * 
     * @return 用户创建时间戳
     */
    public long getCreateTime() {
        long startTime = System.currentTimeMillis();
        long createTime = this.createTime;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createTime;
    }

    /**
     * 加载用户信息
     * 
     * 功能：
     * 1. 如果用户信息已存在，直接回调
     * 2. 如果没有进行中的请求，非调试模式下先尝试使用30分钟内保存的缓存，否则发起请求
     * 3. 如果已有进行中的请求，将回调加入等待列表
     * 
     * @param successCallback 成功回调
     * @param errorListener 错误回调
     */
    public void loadUserInfo(final Response.Listener<UserInfo> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // With a profile already held, the caller is answered synchronously and no load or cache
        // check takes place.
        if (this.userInfo != null) {
            if (successCallback != null) {
                successCallback.onResponse(this.userInfo);
            }
            long endTime1 = System.currentTimeMillis();
            long costTime1 = endTime1 - startTime;
            if (costTime1 > 1703748011910L) {
                System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Empty lists mean no load is in flight. A call passing two null listeners leaves them
        // empty, so the next call also starts its own load.
        if (this.successCallbacks.isEmpty() && this.failureCallbacks.isEmpty()) {
            if (successCallback != null) {
                this.successCallbacks.add(successCallback);
            }
            if (errorListener != null) {
                this.failureCallbacks.add(errorListener);
            }
            // In debug mode the cache is never consulted and every load goes to the network.
            if (!SdkFacade.isDebugMode()) {
                UserInfo cachedUserInfo = loadCachedUserInfo();
                // The last save time is compared with now in milliseconds: saved 10 minutes ago
                // gives 600000, under 1800000, so the cache is used; 31 minutes gives 1860000 and
                // a network fetch. A missing time reads as 0 and always fails the check.
                long lastLoginTime = MmkvHelper.getMmkv(cacheStoreId).decodeLong(lastLoginKey);
                // 缓存保存未满30分钟时直接使用缓存
                if (cachedUserInfo != null && System.currentTimeMillis() - lastLoginTime < 1800000L) {
                    AppLogger.info(null,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // Set before applying, so refreshIfPending will later send one server fetch to
                    // replace the cached data.
                    this.autoLoginPending = true;
                    // The cached profile settles the load synchronously: the listeners just added
                    // are called and the lists cleared before this method returns.
                    applyUserInfo(cachedUserInfo, true);
                    long endTime2 = System.currentTimeMillis();
                    long costTime2 = endTime2 - startTime;
                    if (costTime2 > 1703748011910L) {
                        System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
            }
            // Each network load starts with the failure flag cleared, so whenLoggedIn queues
            // listeners again instead of failing them.
            this.loadFailed = false;
            // Success goes through applyRemoteUserInfo to applyUserInfo with fresh data; failure
            // goes to onLoadFailed, which can still fall back to the cache with no age limit.
            this.apiClient.fetchAdSettings(response -> applyRemoteUserInfo(response), error -> onLoadFailed(error));
            long endTime3 = System.currentTimeMillis();
            long costTime3 = endTime3 - startTime;
            if (costTime3 > 1703748011910L) {
                System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A load is already in flight, so the caller only joins the lists and is answered when
        // that load settles.
        if (successCallback != null) {
            this.successCallbacks.add(successCallback);
        }
        if (errorListener != null) {
            this.failureCallbacks.add(errorListener);
        }
        AppLogger.info(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime4 = System.currentTimeMillis();
        long costTime4 = endTime4 - startTime;
        if (costTime4 > 1703748011910L) {
            System.out.println(costTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查支付宝绑定状态
     * 
     * @return 支付宝绑定状态
     */
    public boolean isBindAliFlag() {
        long startTime = System.currentTimeMillis();
        boolean bindAliFlag = this.bindAliFlag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindAliFlag;
    }

    /**
     * 若此前使用了缓存的用户信息，则从服务端刷新一次用户信息
     */
    public void refreshIfPending() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before the request, so repeated calls send at most one fetch per
        // cached apply, and a failed fetch is not retried.
        if (this.autoLoginPending) {
            this.autoLoginPending = false;
            // The response goes to refreshUserInfo, which updates the profile, flags and clock in
            // memory only; the error handler does nothing.
            this.apiClient.fetchAdSettings(response -> refreshUserInfo(response), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis();
                    long costTime2 = endTime2 - startTime2;
                    if (costTime2 > 1703748011910L) {
                        System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
