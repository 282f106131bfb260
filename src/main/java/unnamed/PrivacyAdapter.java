/*
 * Answers privacy consent requests by forwarding them to a SwitchStateChecker created in
 * setApplication. attachBaseContext resets that checker with the base context, and fetchConsent
 * hands the callback to it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class PrivacyAdapter extends ApplicationHolder2 implements PrivacyProvider {

    private SwitchStateChecker delegate;

    @Override
    public void setApplication(Application mApp) {
        long _enter = System.currentTimeMillis();
        super.setApplication(mApp);
        // The delegate exists only after this call; attachBaseContext or fetchConsent before it
        // would throw NullPointerException.
        delegate = new SwitchStateChecker();
        long _exit = System.currentTimeMillis();
        if ((_exit - _enter) > 1703748011513L) {
            System.out.println((_exit - _enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        long _enter = System.currentTimeMillis();
        delegate.reset(base);
        long _exit = System.currentTimeMillis();
        if ((_exit - _enter) > 1703748011513L) {
            System.out.println((_exit - _enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchConsent(ResultCallback<Boolean> callback) {
        long _enter = System.currentTimeMillis();
        // The callback is passed on unchanged; when it is invoked depends on the checker.
        delegate.checkSwitch(callback);
        long _exit = System.currentTimeMillis();
        if ((_exit - _enter) > 1703748011513L) {
            System.out.println((_exit - _enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
