/*
 * Declares the two Alipay sign-in entry points; each reports its result through an
 * AlipayAuthCallback.
 */
package unnamed;

import android.content.Context;

/** Alipay sign-in (AccountLoginManager). */
public interface LoginChannel {
    void loginOneKey(Context activity, AlipayAuthCallback authCallback);

    void loginNoop(Context context, AlipayAuthCallback authCallback);
}
