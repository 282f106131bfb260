package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.syvetor.main.MainActivity;
import com.yao.guang.pack.activity.AppUnusableNoticeActivity;
import com.yao.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account gate at start: ConfigManager hands the server's config reply to StartupController, whose
 * flags then hold the tasks that ask it (the privacy step, the logout tip) and open the notice screens
 * from the manifest instead.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupControllerTest {

    private Application app;
    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void setUp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // what the first screen's callback runs (AppForegroundMonitor, registered on the process's first Application)
        AppInitializer.getInstance().enableDataCollection();
        // the SDK keeps the Application it started with; in this process that may be an earlier test's
        app = RuntimeEnvironment.getApplication();
        SdkFacade.init(app, SdkFacade.getConfig());
        lastStarted();
    }

    @After
    public void tearDown() {
        // the gate is one per process: a reply with no flag opens it again for the other tests
        StartupController.getInstance().onResponse(reply(false, false, false));
        StartupController.getInstance().setLaunched(false);
        // the reply wrote its flags in the app's preference file under hidden names (empty here), where a later
        // test of this process, through the SDK's Application, would read them as other values
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private static ApiResponse reply(boolean unusable, boolean loggedOut, boolean keepTasks) {
        ApiResponse reply = new ApiResponse();
        reply.status = 200;
        reply.success = unusable;
        reply.vip = loggedOut;
        reply.logged = keepTasks;
        return reply;
    }

    private PendingTask task(String name) {
        return new PendingTask() {
            @Override
            public void complete(boolean blocked) {
                outcomes.add(name + (blocked ? " blocked" : " runs"));
            }

            @Override
            public void cancel() {
                outcomes.add(name + " cancelled");
            }
        };
    }

    private String lastStarted() {
        String last = null;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            last = next.getComponent().getClassName();
        }
        return last;
    }

    @Test
    public void anUnusableAppShowsItsNoticeInsteadOfTheTask() {
        StartupController gate = StartupController.getInstance();
        gate.onResponse(reply(true, false, false));
        assertTrue(gate.isBlocked());

        gate.request(task("privacy step"));
        assertEquals(List.of("privacy step blocked"), outcomes);
        assertEquals(AppUnusableNoticeActivity.class.getName(), lastStarted());
    }

    @Test
    public void aLogoutShowsItsTipAndKeepsTheTaskUntilTheGateIsReleased() {
        StartupController gate = StartupController.getInstance();
        gate.onResponse(reply(false, true, true));

        gate.request(task("privacy step"));
        assertEquals(List.of("privacy step blocked"), outcomes);
        assertEquals(LogoutTipActivity.class.getName(), lastStarted());
        assertTrue(gate.isLaunched());

        // released with no screen attached: the kept task will not run
        gate.release(true);
        assertEquals(List.of("privacy step blocked", "privacy step cancelled"), outcomes);
    }
}
