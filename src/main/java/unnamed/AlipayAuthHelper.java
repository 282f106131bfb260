/*
 * Runs an authorization flow that first asks NetworkRequester for auth info and pulls a signature
 * string from the response's data object. The signature is Base64-decoded, decrypted by TextCodec,
 * read as UTF-8 and passed to the SDK's AuthTask.authV2. The result map is wrapped in
 * AdConfigParser, whose status and result-code getters pick success with an AlipayAuthBean,
 * cancel, or error with a message. Every outcome goes through the notify helpers, which skip a
 * null callback, and request failures and exceptions thrown while issuing the request also end as
 * errors.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝授权帮助类
 * 
 * 功能：
 * 1. 获取签名信息
 * 2. 调起支付宝授权SDK
 * 3. 处理授权结果
 * 4. 错误处理与回调
 */
public class AlipayAuthHelper {
    
    private static final String authTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Status values compared against the parser's title to choose between the success, cancel and
     * failure branches.
     */
    private static final String successStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    private static final String cancelStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    private static final String failureStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    private static final String authResultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Result codes compared against the parser's path; success needs both the success status and
     * this code.
     */
    private static final String successResultCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    private static final String failureResultCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    private static final String resultMemoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * 执行支付宝授权
     * 
     * @param activity 当前Activity上下文
     * @param callback 授权结果回调
     */
    public static void startAlipayAuth(Activity activity, AlipayAuthCallback callback) {
        try {
            NetworkRequester.getInstance().requestAuthInfo(
                    response -> {
                        // A missing data object or an empty signature ends the flow with an error
                        // before the SDK is called.
                        JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (data == null) {
                            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }

                        String signature = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (TextUtils.isEmpty(signature)) {
                            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }

                        // The signature arrives Base64-encoded and encrypted. It is decoded,
                        // decrypted, then read as UTF-8 to get the string passed to authV2.
                        byte[] decodedBytes = TextCodec.decrypt(Base64.decode(signature, Base64.DEFAULT));
                        signature = new String(decodedBytes, StandardCharsets.UTF_8);

                        // authV2 returns the outcome as a map of strings, which AdConfigParser
                        // wraps for field access.
                        Map<String, String> result = new AuthTask(activity).authV2(signature, true);
                        AdConfigParser authResult = new AdConfigParser(result, true);

                        String resultStatus = authResult.getTitle();

                        // Both checks must match. For example, a success status with any other
                        // code skips this branch and falls to the failure-code test and then the
                        // final error branch.
                        if (TextUtils.equals(resultStatus, successStatus) && TextUtils.equals(authResult.getPath(), successResultCode)) {
                            // Both fields must be non-empty to build the bean; otherwise an
                            // apparent success is reported as an error.
                            if (!TextUtils.isEmpty(authResult.getScheme()) && !TextUtils.isEmpty(authResult.getQuery())) {
                                AlipayAuthBean authBean = new AlipayAuthBean(authResult.getScheme(), authResult.getQuery());
                                notifySuccess(callback, authBean);
                            } else {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        } else if (TextUtils.equals(resultStatus, cancelStatus)) {
                            notifyCancel(callback);
                        } else if (TextUtils.equals(resultStatus, failureStatus)) {
                            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else if (TextUtils.equals(authResult.getPath(), failureResultCode)) {
                            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    error -> {
                        // Request failures forward the error's own message, which may be null.
                        notifyError(callback, error.getMessage());
                    }
            );
        } catch (Exception e) {
            // Exceptions thrown while issuing the request are printed and then reported with a
            // fixed message.
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 通知授权成功
     * 
     * @param callback 授权回调接口
     * @param alipayBean 授权结果数据
     */
    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean alipayBean) {
        // All three notify helpers ignore a null callback, so startAlipayAuth can run without one.
        if (callback != null) {
            callback.onResult(alipayBean);
        }
    }
    
    /**
     * 通知授权失败
     * 
     * @param callback 授权回调接口
     * @param errorMessage 错误信息
     */
    private static void notifyError(AlipayAuthCallback callback, String errorMessage) {
        if (callback != null) {
            callback.onError(errorMessage);
        }
    }
    
    /**
     * 通知用户取消授权
     * 
     * @param callback 授权回调接口
     */
    private static void notifyCancel(AlipayAuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
