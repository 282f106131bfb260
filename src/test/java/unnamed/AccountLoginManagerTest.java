/*
 * Starts one-key sign-in from a bare activity and records each callback as a label. It polls until
 * a label arrives and expects only "error". The second test checks that the permission helper
 * reports false until Robolectric grants the permission to the application.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Alipay one-key sign-in through AccountLoginManager: with no sign-in info from the server it ends "not signed in";
 *  the permission check that the sign-ins rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountLoginManagerTest {

    @Test
    public void alipaySignInEndsNotSignedIn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is synchronized because a callback may arrive on a worker thread while the test
        // thread is reading the list.
        List<String> results = Collections.synchronizedList(new ArrayList<>());
        AccountLoginManager.getInstance().loginOneKey(activity, new AlipayAuthCallback() {
            @Override
            public void onResult(AlipayAuthBean authBean) {
                results.add("signed in");
            }

            @Override
            public void onError(String message) {
                results.add("error");
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }
        });
        // Tries at most 200 rounds of idling the main looper plus a 20 ms sleep, about 4 s of
        // sleeping, and stops at the first recorded callback.
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Only callbacks heard before the loop stopped are checked, so a later one would go
        // unnoticed.
        assertEquals(List.of("error"), results);
    }

    /** The sign-ins ask whether a permission is granted: it is once the app holds it. */
    @Test
    public void permissionCheckAnswersWhetherItIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(AppUtils4.checkPermission(app, Manifest.permission.READ_PHONE_STATE));
        // The permission is granted through the shadow only after the first check has read false.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(AppUtils4.checkPermission(app, Manifest.permission.READ_PHONE_STATE));
    }
}
