package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.yao.guang.pack.activity.PermissionTipActivity;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** The permission tip: shown only when a permission request lasts over 500 ms, closed when it ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionTipSchedulerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SdkFacade.init(app, null);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void tipOpensAfterHalfASecondAndClosesWhenTheRequestEnds() {
        PermissionTipScheduler scheduler = new PermissionTipScheduler();
        scheduler.showTip("tip");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(shadowOf(app).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<PermissionTipActivity> tip = Robolectric.buildActivity(PermissionTipActivity.class, started).setup();
        scheduler.cancelTip();
        assertTrue(tip.get().isFinishing());
    }

    @Test
    public void requestEndingWithinHalfASecondShowsNoTip() {
        PermissionTipScheduler scheduler = new PermissionTipScheduler();
        scheduler.showTip("tip");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        scheduler.cancelTip();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
