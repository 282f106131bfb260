package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The key-value stores the SDK keeps its settings in (the app's preferences). Their keys are hidden
 * strings (empty here): the preferences keep a value under the empty key, MMKV refuses it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilStoresTest {

    @Before
    public void setUp() {
        // what DtqcApplication and AppInitializer.init() do at the app's start
        Utils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void settingsStoreReadsBackTheSavedValueAndEmptyBeforeIt() throws Exception {
        // the store is one per process: an earlier test's app may have written under the same (hidden) key
        Field instance = MediaStorePrefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertEquals("", SettingsStore.getInstance().getValue());
        SettingsStore.getInstance().setValue("debug-server");
        assertEquals("debug-server", SettingsStore.getInstance().getValue());
    }
}
