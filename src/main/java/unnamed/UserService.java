package unnamed;

import com.android.volley.Response;
import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

/** The SDK user: session, WeChat/Alipay binding, user info (AdSdkFacade over UserSessionManager). */
public interface UserService extends AdActionListener {
    boolean hasAliUserId();

    void saveAliUserId(String aliUserId);

    boolean isLoggedIn();

    void setTimeout(long time);

    void reportEvent(String packageName, String apkName, String loginParam, String loginData);

    void load(String key, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener);

    void login(SessionSettings settings, Response.Listener<UserInfo> successCallback, Response.ErrorListener errorListener);

    void addListener(ResultCallback<UserInfo> listener);

    void logout();

    UserInfo getUserInfo();

    void fetchUserInfo(Response.Listener<UserInfo> successCallback, Response.ErrorListener errorListener);

    long getStartTime();

    void fetchConfig(String token, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener);

    long getLastActiveTime();

    /** The app came to the foreground (AppLifecycleTracker). */
    void onAppForeground();

    /** The VIP state of a config reply (ConfigManager). */
    void updateVipStatus(boolean vip);
}
