/*
 * Wraps the social SDK's WeChat calls behind AdLoadCallback. logout removes the stored WeChat
 * authorization, and fetchUserInfo reads the user's platform profile into a LoginResult. Each SDK
 * listener maps completion to onResult, errors to onError with a message, and cancellation to
 * onCancel, and it ignores onStart. Every callback call is null-checked, so passing a null
 * callback still runs the SDK request but reports nothing back.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeChatAuthHelper {

    public static void logout(Activity activity, final AdLoadCallback callback) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int platform, Map<String, String> data) {
                // A successful logout carries no data, so the result passed on is null.
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The SDK error code and throwable are dropped here, unlike in fetchUserInfo,
                    // so the caller gets only this text.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public static void fetchUserInfo(Activity context,
                                     final AdLoadCallback callback) {
        UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    LoginResult loginResult = new LoginResult();
                    loginResult.openId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.unionId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.accessToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.refreshToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.expiresIn = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.nickname = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.gender = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.language = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.city = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.province = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.country = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onResult(loginResult);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The message joins a text, the SDK error code, a second text and the
                    // throwable's message. When there is no throwable, it ends with an empty
                    // string rather than the word null.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }
}
