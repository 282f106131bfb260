package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's verdict on the user's config (the SDK listener AdLoaderFactory5 sets, which ConfigManager asks):
 * without a stored choice the server's flag stands; the choice the app stored (PrefsManager.putFlag) overrides it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigCheckerTest {

    @Test
    public void storedChoiceOverridesTheServersFlag() {
        Utils.init((Application) RuntimeEnvironment.getApplication());
        RemoteConfigChecker.enabledCache = null;
        AdRequestConfig serverSaysOff = new AdRequestConfig();
        serverSaysOff.enabled = false;
        AtomicReference<Boolean> verdict = new AtomicReference<>();

        new RemoteConfigChecker().notifyEnabled(serverSaysOff, verdict::set);
        assertEquals(false, verdict.get());

        PrefsManager.getInstance().putFlag(true);
        new RemoteConfigChecker().notifyEnabled(serverSaysOff, verdict::set);
        assertEquals(true, verdict.get());
    }
}
