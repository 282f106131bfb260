package unnamed;

import android.content.Context;

/** Privacy/consent service (PrivacyAdapter), found through ComponentRegistry. */
public interface PrivacyProvider extends AdActionListener {
    void attachBaseContext(Context base);

    void fetchConsent(ResultCallback<Boolean> callback);
}
