/*
 * Checks that AppSettings' stored switch reads false before any write, and that each setEnabled
 * returns true and is seen by the next isEnabled.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The one stored switch of AppSettings (the app's tertiary preference file). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppSettingsTest {

    @Before
    public void setUp() {
        // what DtqcApplication does at the app's start
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void switchIsOffUntilSetAndIsCommittedAtOnce() {
        // Robolectric starts each test with empty preferences, so the switch starts off.
        assertFalse(AppSettings.getInstance().isEnabled());
        assertTrue(AppSettings.getInstance().setEnabled(true));
        assertTrue(AppSettings.getInstance().isEnabled());
        assertTrue(AppSettings.getInstance().setEnabled(false));
        assertFalse(AppSettings.getInstance().isEnabled());
    }
}
