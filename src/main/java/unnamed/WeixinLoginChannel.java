/*
 * Two sign-in entry points, each given a Context and reporting its outcome through an
 * AdLoadCallback.
 */
package unnamed;

import android.content.Context;

/** WeChat sign-in and sign-out (AccountLoginManager). */
public interface WeixinLoginChannel {
    void loginWithCallback(Context activity, AdLoadCallback callback);

    void loginWithQq(Context activity, AdLoadCallback callback);
}
