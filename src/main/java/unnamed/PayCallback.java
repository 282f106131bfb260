package unnamed;

import android.util.Pair;

/** Result of a payment: Alipay (PaymentAuthenticator.pay) or WeChat (WxPayUtils through PayManager). */
public interface PayCallback {
    void onSuccess();

    void onError(int errorCode, String errorMsg);

    /** The result as WxPayUtils.parseResponse gives it: code 0 paid, else the code and its message. */
    default void onResult(Pair<Integer, String> result) {
        if (result.first == 0) {
            onSuccess();
        } else {
            onError(result.first, result.second);
        }
    }
}
