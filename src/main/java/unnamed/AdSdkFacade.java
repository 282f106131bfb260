/*
 * Exposes the UserService session operations by forwarding each call to a UserSessionManager built
 * in setApplication, wrapping most calls in the same elapsed-time check. setApplication must run
 * before any other method, because until then delegate is null and every forwarding call throws a
 * NullPointerException. Results, callbacks and stored values come straight from the delegate with
 * no extra logic here, and updateVipStatus does nothing.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Response;
import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class AdSdkFacade extends ApplicationHolder2 implements UserService {

    /**
     * Created only in setApplication and replaced on each later call to it; every other method
     * reads it without a null check.
     */
    private UserSessionManager delegate;

    @Override
    public boolean hasAliUserId() {
        // Each delegating method follows this pattern: read the clock, make the delegate call,
        // then print the elapsed milliseconds with a decoded suffix only when they exceed the
        // fixed constant. The delegate's result is returned unchanged either way.
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = delegate.isBindAliFlag();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public boolean isLoggedIn() {
        long currentTimeMillis = System.currentTimeMillis();
        // The answer comes from the delegate's isBindWeixinFlag alone; no session, token or expiry
        // state is consulted here.
        boolean z = delegate.isBindWeixinFlag();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public void setTimeout(long currentTimeMillis) {
        long j = System.currentTimeMillis();
        delegate.setExpireTime(currentTimeMillis);
        // The parameter is reused to hold the elapsed time once it has been handed to the
        // delegate, so its original value is not available after this line.
        currentTimeMillis = System.currentTimeMillis() - j;
        if (currentTimeMillis > 1703748011864L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void saveAliUserId(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.bindAliUser(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String str, String str2, String str3, String str4) {
        long currentTimeMillis = System.currentTimeMillis();
        // All four strings go to the delegate's login in the order they arrive; nothing is
        // recorded as an event inside this class.
        delegate.login(str, str2, str3, str4);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(String str, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long j = System.currentTimeMillis();
        // Both callbacks are handed to postUserRequest as given, so when and on which thread they
        // fire is decided by the delegate.
        delegate.postUserRequest(str, successCallback, errorListener);
        j = System.currentTimeMillis() - j;
        if (j > 1703748011864L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void login(SessionSettings sessionSettings, Response.Listener<UserInfo> successCallback, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.requestUserInfo(sessionSettings, successCallback, errorListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addListener(ResultCallback<UserInfo> loginListener2) {
        long j = System.currentTimeMillis();
        delegate.whenLoggedIn(loginListener2);
        j = System.currentTimeMillis() - j;
        if (j > 1703748011864L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logout() {
        long j = System.currentTimeMillis();
        // This is the same delegate call as onAppForeground, so logging out and returning to the
        // foreground have the same effect from this class.
        delegate.refreshIfPending();
        j = System.currentTimeMillis() - j;
        if (j > 1703748011864L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        UserInfo userInfo = delegate.getUserInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    @Override
    public void fetchUserInfo(Response.Listener<UserInfo> successCallback, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.loadUserInfo(successCallback, errorListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getStartTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long createTime = delegate.getCreateTime();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createTime;
    }

    @Override
    public void fetchConfig(String str, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long j = System.currentTimeMillis();
        // The string is forwarded as the input of postTokenRequest; no configuration lookup
        // happens in this class.
        delegate.postTokenRequest(str, successCallback, errorListener);
        j = System.currentTimeMillis() - j;
        if (j > 1703748011864L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getLastActiveTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // The returned value is the delegate's expire time rather than a separately tracked
        // activity timestamp.
        long expireTime = delegate.getExpireTime();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass receives the application first, and then a new UserSessionManager is
        // built from it. A second call discards the earlier manager along with any in-memory state
        // it held.
        super.setApplication(application);
        this.delegate = new UserSessionManager(application);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAppForeground() {
        // Unlike the other forwarding methods this one skips the timing check, and it also throws
        // if setApplication has not run yet.
        delegate.refreshIfPending();
    }

    @Override
    public void updateVipStatus(boolean vip) {
        // the user session keeps no VIP state: ConfigManager applies it itself (saveConfigFields)
    }
}
