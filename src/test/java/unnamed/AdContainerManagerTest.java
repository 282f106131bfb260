/*
 * Tests the process's single monitor acting as an activity lifecycle callback. A rule lists page
 * names, and an activity that matches one gets a ProxyAdFrameLayout in its decor. Through that
 * layer, a second touch-down at the same spot sets the click flag. A seen page's rule can be
 * removed once, and destroying the page reads the flag back as false. Duplicate-click bookkeeping
 * is keyed by page and ad id. The view-removal helper fires its callback only when the watched
 * child goes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yao.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

/** The ad-click monitor: ad pages get a touch layer, same-spot touches are flagged, clicks counted once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdContainerManagerTest {

    /**
     * Both calls in a pair share coordinates, so the monitor compares identical positions;
     * downTime, eventTime and meta state are 0.
     */
    private static MotionEvent down(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    /** The process's one monitor starts empty: the reward loaders of other tests leave their rules in it (their
     *  page names are hidden strings, empty, so they match every page), and their pages stay open. */
    @Before
    public void freshMonitor() throws Exception {
        // Nulling the static field makes the next getInstance() build a new monitor.
        Field instance = AdContainerManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void adPageGetsTheTouchLayerAndFlagsRepeatedTouches() {
        AdContainerManager manager = AdContainerManager.getInstance();
        // The monitor only hears activities created after it is registered, so registration has to
        // come before the activity is built.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(manager);
        // The page list holds "Activity", which the plain test activity below is expected to
        // match.
        manager.registerRule("reward", new ArrayList<>(Collections.singletonList("Activity")));
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();
        // The decor still has a single child, and that child is the layer, so the layer took the
        // place of the original content.
        assertEquals(1, decor.getChildCount());
        View layer = decor.getChildAt(0);
        assertTrue(layer instanceof ProxyAdFrameLayout);

        layer.dispatchTouchEvent(down(10f, 20f));
        // A single touch alone does not set the flag.
        assertFalse(manager.getClickDetected());
        layer.dispatchTouchEvent(down(10f, 20f));
        assertTrue(manager.getClickDetected());

        // the page was seen, so its rule goes once
        assertTrue(manager.removeRule("reward"));
        // The second removal returns false because the first one already removed the rule.
        assertFalse(manager.removeRule("reward"));
        controller.pause().stop().destroy();
        // Once the page is destroyed, the flag reads false again.
        assertFalse(manager.getClickDetected());
        // Unregistering keeps later tests' activities from being wrapped.
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(manager);
    }

    @Test
    public void sameAdClickedTwiceOnAPageIsADuplicate() {
        AdContainerManager manager = AdContainerManager.getInstance();
        // The first sighting of a page and ad pair is not a duplicate; repeating it is.
        assertFalse(manager.isDuplicateClick("page-a", "ad-1"));
        assertTrue(manager.isDuplicateClick("page-a", "ad-1"));
        // Another ad on the same page, or the same ad on another page, counts as new.
        assertFalse(manager.isDuplicateClick("page-a", "ad-2"));
        assertFalse(manager.isDuplicateClick("page-b", "ad-1"));
        // An empty ad id is never marked a duplicate, even on the second call.
        assertFalse(manager.isDuplicateClick("page-a", ""));
        assertFalse(manager.isDuplicateClick("page-a", ""));
    }

    @Test
    public void otherPagesAreLeftAlone() {
        AdContainerManager manager = AdContainerManager.getInstance();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(manager);
        manager.registerRule("splash", new ArrayList<>(Collections.singletonList("NoSuchPage")));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Rule "NoSuchPage" does not match, so the decor's first child stays the original content.
        assertFalse(decor.getChildAt(0) instanceof ProxyAdFrameLayout);
        // Removing the rule of a page that was never seen returns false.
        assertFalse(manager.removeRule("splash"));
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(manager);
    }

    @Test
    public void removeListenerFiresOnlyForTheWatchedChild() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout group = new FrameLayout(activity);
        View watched = new View(activity);
        View other = new View(activity);
        group.addView(watched);
        group.addView(other);
        // A one-slot array lets the lambda increment a counter the test can read.
        final int[] removed = {0};
        ViewRemoveUtil.bindRemoveListener(group, watched, () -> removed[0]++);
        // Removing a sibling must not fire the callback.
        group.removeView(other);
        assertEquals(0, removed[0]);
        group.removeView(watched);
        assertEquals(1, removed[0]);
    }
}
