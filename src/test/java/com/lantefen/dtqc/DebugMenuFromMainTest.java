/*
 * Opens the main screen twice, long-presses the first child of its content view each time and
 * checks whether the debug tools screen was among the activities started. The first run keeps the
 * application's flags as the test build sets them and must see no menu. The second sets
 * FLAG_DEBUGGABLE on the shared ApplicationInfo and must see the menu, so the two runs only work
 * in this order.
 */
package com.lantefen.dtqc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.main.MainActivity;
import com.yao.guang.debugtools.DebugToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The debug menu as a debug build opens it from the main screen; a release build has none. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuFromMainTest {
    private static View mainScreen(MainActivity main) {
        return ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Whether the screens started since the last look include the menu's (the SDK's start may start others). */
    private static boolean menuStarted(Application app) {
        boolean menu = false;
        // Pops start intents until none is left, so each check sees only the starts since the
        // previous one and the second check cannot be satisfied by leftovers from the first.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            menu |= DebugToolsActivity.class.getName().equals(started.getComponent().getClassName());
        }
        return menu;
    }

    @Test
    public void longPressOpensTheMenuOnlyInADebugBuild() {
        Application app = RuntimeEnvironment.getApplication();
        mainScreen(Robolectric.buildActivity(MainActivity.class).setup().get()).performLongClick();
        ShadowLooper.idleMainLooper();
        assertFalse(menuStarted(app));

        // Changes the flags in place on the running application's info, so the second MainActivity
        // is built under a debuggable application.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        mainScreen(Robolectric.buildActivity(MainActivity.class).setup().get()).performLongClick();
        ShadowLooper.idleMainLooper();
        assertTrue(menuStarted(app));
    }
}
