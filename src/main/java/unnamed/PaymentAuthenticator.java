package unnamed;

import android.app.Activity;
import android.content.Context;

/** Alipay pay and auth service (AlipayManager), found through ComponentRegistry. */
public interface PaymentAuthenticator extends AdActionListener {
    void pay(Activity activity, String orderInfo, String orderId, PayCallback payCallback);

    void authorize(Activity activity, boolean useSsl, AuthCallback authCallback);

    void openUrl(Context context, String url);
}
