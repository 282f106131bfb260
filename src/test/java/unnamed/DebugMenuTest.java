/*
 * Checks that SdkBootstrap builds the debug menu from the models added to it and starts
 * DebugToolsActivity. The test opens that screen from the recorded intent and collects every
 * TextView's text. It expects the information section with its package line, the SDK entry after
 * it, and the entry's click to run its callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.syvetor.main.debug.InformationDisplay;
import com.yao.guang.debugtools.DebugToolsActivity;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The debug menu as the launchers build it: the given sections, in order, on the menu's screen. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {

    /**
     * Walks the view tree depth first, adding each TextView as it is met, so list indexes follow
     * the views' order in the tree.
     */
    private static void texts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void menuOpensWithItsSections() {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicked = new ArrayList<>();

        // start() opens the menu by starting an activity, which Robolectric records rather than
        // runs, so the test builds the screen itself from that intent.
        SdkBootstrap.initialize(app).addModel(InformationDisplay.createModel(host))
                .addModel(DebugModel.newDebugModel(host, "SDK", () -> clicked.add("SDK"))).start();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugToolsActivity.class.getName(), started.getComponent().getClassName());
        DebugToolsActivity menu = Robolectric.buildActivity(DebugToolsActivity.class, started).setup().get();
        List<TextView> views = new ArrayList<>();
        texts(menu.getWindow().getDecorView(), views);
        List<String> shown = new ArrayList<>();
        for (TextView v : views) {
            shown.add(v.getText().toString());
        }
        assertTrue(shown.contains("Information"));
        assertTrue(shown.contains("Package: " + app.getPackageName()));
        int sdk = shown.indexOf("SDK");
        // The SDK model was added after the information model, so its text must come later in the
        // tree.
        assertTrue(sdk > shown.indexOf("Information"));

        // The text view at the same index as the SDK text is clicked, and the callback given to
        // newDebugModel records it.
        views.get(sdk).performClick();
        assertEquals(List.of("SDK"), clicked);
    }
}
