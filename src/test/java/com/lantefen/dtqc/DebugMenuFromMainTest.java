package com.lantefen.dtqc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

    @Test
    public void longPressOpensTheMenuOnlyInADebugBuild() {
        Application app = RuntimeEnvironment.getApplication();
        mainScreen(Robolectric.buildActivity(MainActivity.class).setup().get()).performLongClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());

        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        mainScreen(Robolectric.buildActivity(MainActivity.class).setup().get()).performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DebugToolsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
