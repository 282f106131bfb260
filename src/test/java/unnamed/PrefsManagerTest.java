package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's settings (PrefsManager, AppSettings) kept in its preference files and MMKV. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsManagerTest {

    @Before
    public void setUp() {
        // what DtqcApplication and AppInitializer.init() do at the app's start
        Utils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void clearStores() {
        // the launch count's store and key are hidden strings (empty here), which other stores' tests read too;
        // the sticky event stays on the app-wide EventBus
        MmkvHelper.getMmkv("").clearAll();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void switchingTheFlagStoresItAndTellsTheModulesOnlyOnceItIsOn() {
        PrefsManager prefs = PrefsManager.getInstance();
        assertFalse(prefs.isFlagSet());
        prefs.setFlagAndNotify(false);
        assertNull(EventBus.getDefault().getStickyEvent(SplashEventHandler.class));

        prefs.setFlagAndNotify(true);
        assertTrue(prefs.isFlagSet());
        assertTrue(EventBus.getDefault().getStickyEvent(SplashEventHandler.class).isEnabled());
    }

    @Test
    public void appSettingsSwitchIsCommittedAndReadBack() {
        assertFalse(AppSettings.getInstance().isEnabled());
        assertTrue(AppSettings.getInstance().setEnabled(true));
        assertTrue(AppSettings.getInstance().isEnabled());
    }
}
