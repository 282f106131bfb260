package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.main.MainActivity;
import com.yao.guang.base.beans.UserInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK's user service as the app finds it: the main screen starts the SDK, whose preInit has
 * ClassPairTimer register AdSdkFacade (over UserSessionManager) as the UserService. The user server's path
 * is a hidden string, so no user comes: nobody is signed in, and the calls that need a user are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    private final List<String> results = Collections.synchronizedList(new ArrayList<>());

    private UserService openMainScreen() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // what the first screen's callback runs (AppForegroundMonitor, registered on the process's first Application)
        AppInitializer.getInstance().enableDataCollection();
        // the SDK keeps the Application it started with; in this process that may be an earlier test's, whose
        // preference files hold that test's values under the same hidden (empty) names
        SdkFacade.init(RuntimeEnvironment.getApplication(), SdkFacade.getConfig());
        UserService user = ComponentRegistry.get(UserService.class);
        assertTrue(user instanceof AdSdkFacade);
        return user;
    }

    @Test
    public void withoutTheServerNobodyIsSignedIn() throws Exception {
        UserService user = openMainScreen();
        user.fetchUserInfo(info -> results.add("user"), error -> results.add("error"));
        waitForResults(1);
        assertEquals(List.of("error"), results);
        assertNull(user.getUserInfo());
        assertFalse(user.isLoggedIn());
        assertFalse(SdkFacade.isLogged());
    }

    @Test
    public void aListenerWaitingForTheUserIsToldOnce() throws Exception {
        UserService user = openMainScreen();
        user.fetchUserInfo(info -> results.add("user"), error -> results.add("error"));
        user.addListener(new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                results.add("listener: user");
            }

            @Override
            public void onFailure(String message) {
                results.add("listener: error");
            }
        });
        waitForResults(2);
        user.fetchUserInfo(info -> results.add("user"), error -> results.add("error"));
        waitForResults(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error", "listener: error", "error"), results);
    }

    private void waitForResults(int count) throws InterruptedException {
        // the request runs on Volley's threads; its answer comes back on the main thread
        for (int i = 0; i < 50 && results.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
    }

    @Test
    public void callsThatNeedAUserAreRefusedWhileThereIsNone() {
        UserService user = openMainScreen();
        user.load("key", reply -> results.add("loaded"), error -> results.add("load refused"));
        user.fetchConfig("token", reply -> results.add("fetched"), error -> results.add("fetch refused"));
        user.login(null, info -> results.add("signed in"), error -> results.add("login refused"));
        user.saveAliUserId("2088");
        assertEquals(List.of("load refused", "fetch refused", "login refused"), results);
        assertFalse(user.hasAliUserId());
    }
}
