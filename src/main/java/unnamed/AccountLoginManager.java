/*
 * Routes account login requests from a single shared instance to external authorization helpers.
 * Each entry point that takes a Context first resolves it to an Activity, falling back to the top
 * Activity. When neither exists it returns silently, so the callback is never called. Some paths
 * then check the environment or phone permission and report failure through the callback's onError
 * before handing off to the helper. loginWeixin wraps loginWithCallback: it announces the start to
 * a LoginCallback and turns a cancel or an error into that callback's onError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class AccountLoginManager implements LoginChannel, WeixinLoginChannel, LoginListener {
    /**
     * INSTANCE is built when this holder class is first initialized, which the JVM does on the
     * first getInstance call.
     */
    public static class SingletonHolder {
        private static final AccountLoginManager INSTANCE = new AccountLoginManager();

        private SingletonHolder() {
        }

        public static AccountLoginManager getInstance() {
            return INSTANCE;
        }
    }

    public static AccountLoginManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private AccountLoginManager() {
    }

    @Override
    public void loginOneKey(Context activity, AlipayAuthCallback authCallback) {
        // A null context returns at once without notifying authCallback.
        if (activity == null) {
            return;
        }
        Activity activity1 = ActivityUtils.getActivityByContext(activity);
        if (activity1 == null) {
            activity1 = ActivityUtils.getTopActivity();
            if (activity1 == null) {
                return;
            }
        }

        // When this check fails the caller learns of it only through onError, and the helper is
        // not started.
        if (!LoginEnvironment.isSupported()) {
            authCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AlipayAuthHelper.startAlipayAuth(activity1, authCallback);
    }

    /**
     * Empty body: the callback is never invoked.
     */
    @Override
    public void loginNoop(Context context, AlipayAuthCallback alipayAuthCallback) {
    }

    @Override
    public void loginWithCallback(Context activity, AdLoadCallback apiResponseCallback) {
        if (activity == null) {
            return;
        }
        Activity activity1 = ActivityUtils.getActivityByContext(activity);
        if (activity1 == null) {
            activity1 = ActivityUtils.getTopActivity();
            if (activity1 == null) {
                return;
            }
        }
        // Permission is checked against the resolved Activity, not against the raw context passed
        // in.
        if (!AppUtils4.isPhonePermissionGranted(activity1)) {
            apiResponseCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeChatAuthHelper.fetchUserInfo(activity1, apiResponseCallback);
    }

    @Override
    public void loginWithQq(Context activity, AdLoadCallback apiResponseCallback) {
        if (activity == null) {
            return;
        }
        Activity activity1 = ActivityUtils.getActivityByContext(activity);
        if (activity1 == null) {
            activity1 = ActivityUtils.getTopActivity();
            if (activity1 == null) {
                return;
            }
        }
        WeChatAuthHelper.logout(activity1, apiResponseCallback);
    }

    @Override
    public void loginWeixin(String guideType, Context context, @Nullable LoginCallback loginCallback) {
        // Without permission nothing happens, and loginCallback gets no call at all, not even
        // onError.
        if (AppUtils4.isPhonePermissionGranted(context)) {
            if (loginCallback != null) {
                loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            // If loginWithCallback finds no Activity, onLoginStart has already fired and no later
            // callback follows. A result reaches only the parent class, while cancel and error
            // both become loginCallback.onError() with no reason.
            loginWithCallback(context, new DefaultLoginCallback() {
                @Override
                public void onResult(LoginResult loginResult) {
                    super.onResult(loginResult);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String reason) {
                    super.onError(reason);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });
        }
    }
}
