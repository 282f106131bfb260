/*
 * Checks that ImmersiveUtils.applyFullScreenSettings, run on a plain activity that Robolectric has
 * built and set up, sets the window's display cutout mode to short edges, so content may draw into
 * the cutout area.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The full-screen setup the quiz module applies to its activity (AnswerMainBusinessService). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImmersiveUtilsTest {

    @Test
    public void fullScreenLetsTheContentUseTheCutoutEdges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImmersiveUtils.applyFullScreenSettings(activity);
        // The mode is read back from the window's attributes after the call, so the test sees what
        // the helper wrote there.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }
}
