package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;
import com.jakewharton.processphoenix.ProcessPhoenix;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/** Crash capture as the app starts it: CrashReportSettings.init puts CrashHandler in front of the default handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashCaptureTest {
    private Thread.UncaughtExceptionHandler original;
    // the handler Android installs in every app process before the app starts
    private final Thread.UncaughtExceptionHandler platform = (t, e) -> { };

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(platform);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    /** The report files sit next to the external storage folder: the folder and file names are hidden strings. */
    private static Set<String> reports() {
        File ext = Environment.getExternalStorageDirectory();
        Set<String> names = new HashSet<>();
        String[] list = ext.getAbsoluteFile().getParentFile().list();
        if (list != null) {
            for (String name : list) {
                if (name.startsWith(ext.getName()) && !name.equals(ext.getName())) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    @Test
    public void uncaughtCrashIsSavedAndTheAppRestarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new CrashReportSettings().init(app);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertSame(CrashHandler.getInstance(), handler);
        // the handler is one per process: a crash in an earlier test of this process left it that test's folder
        Field logDir = CrashHandler.class.getDeclaredField("logDir");
        logDir.setAccessible(true);
        logDir.set(handler, null);

        Set<String> old = reports();
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom-in-test"));

        // the handler that was there before is back
        assertSame(platform, Thread.getDefaultUncaughtExceptionHandler());
        // one new report file (its text stays empty: the charset it is written in is a hidden string)
        Set<String> now = reports();
        now.removeAll(old);
        assertEquals(1, now.size());
        // and the app is started again through ProcessPhoenix
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(ProcessPhoenix.class.getName(), restart.getComponent().getClassName());
    }
}
