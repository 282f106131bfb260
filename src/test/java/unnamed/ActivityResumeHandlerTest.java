package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The debug integration checklist: shown once, in debug mode only, 20 s after the first check. */
@RunWith(RobolectricTestRunner.class)
public class ActivityResumeHandlerTest {

    @Test
    public void checklistShowsOnceTwentySecondsAfterTheFirstCheck() throws Exception {
        // the checklist is one per process: screens of an earlier test (the SDK's lifecycle tracking) may have started its clock
        Field singleton = ActivityResumeHandler.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SdkFacade.init(app, SdkConfig2.builder().debug(false).build());
        ActivityResumeHandler.checkStandard(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        ActivityResumeHandler.checkStandard(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        SdkFacade.init(app, SdkConfig2.builder().debug(true).build());
        ActivityResumeHandler.checkStandard(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ActivityResumeHandler.checkStandard(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        ActivityResumeHandler.checkStandard(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(ActivityResumeHandler.describe(), shadowOf(dialog).getMessage().toString());

        ActivityResumeHandler.checkStandard(activity);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        // the checklist's flag went into the app's preference file under a hidden (empty) name, where later tests
        // of this process, through the SDK's Application, would read it as other values
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void itemsAreCheckedByLevel() {
        assertFalse(ActivityResumeHandler.isItemChecked(2));
        ActivityResumeHandler.markItemChecked(2);
        assertTrue(ActivityResumeHandler.isItemChecked(2));
        assertTrue(ActivityResumeHandler.isItemChecked(7));
    }

    /** The checklist's signature item: a signature whose hash can't be computed is no match. */
    @Test
    public void signatureWhoseHashCannotBeComputedDoesNotMatch() throws Exception {
        boolean matched = SignatureUtils.verifySignature(RuntimeEnvironment.getApplication(), "AB:CD");
        // the check marked its item on the checklist, which is one per process
        Field singleton = ActivityResumeHandler.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        assertFalse(matched);
    }
}
