/*
 * Starts MainActivity, takes the main business service from ARouter by IMainBusinessService.PATH
 * and checks three of its calls. Loading the main page fails with ARouter's HandlerException
 * before any page reaches the callback. The permission check reports a request and starts the
 * permission statement screen, whose setup throws. Config data sets all three user groups from one
 * value.
 */
package com.syvetor.answer.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.permission.AnswerCheckPermissionActivity;
import com.syvetor.answer.util.UserGroupTestManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MainPageInfo;
import unnamed.PermissionListener;

/** The business service the main screen takes from ARouter: its main page, permission check and user groups. */
@RunWith(RobolectricTestRunner.class)
public class AnswerMainBusinessServiceTest {
    private MainActivity main;
    private IMainBusinessService service;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        service = (IMainBusinessService) ARouter.getInstance().build(IMainBusinessService.PATH).navigation();
    }

    @Test
    public void mainPageRouteIsHiddenSoNoPageIsHandedOver() {
        // The started main screen holds no fragment, so nothing was added before loadMainFragment.
        assertTrue(main.getSupportFragmentManager().getFragments().isEmpty());
        List<Object> pages = new ArrayList<>();
        try {
            service.loadMainFragment(main, new MainPageInfo(), pages::add);
            fail("ARouter refuses the empty route");
        } catch (HandlerException expected) {
            // The callback was never reached, so the exception came before any page was handed
            // over.
            assertTrue(pages.isEmpty());
        }
    }

    @Test
    public void permissionCheckOpensTheStatementScreenWhichStopsAtItsHiddenText() {
        List<String> events = new ArrayList<>();
        service.checkPermission(new PermissionListener() {
            public void onRequestPermission() { events.add("request"); }
            public void onPermissionGranted() { events.add("granted"); }
        });
        // Only the request event: no grant is reported when the check has to open the statement
        // screen.
        assertEquals(1, events.size());
        assertEquals("request", events.get(0));
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnswerCheckPermissionActivity.class.getName(), screen.getComponent().getClassName());
        try {
            // setup runs the screen's onCreate, where the exception comes from; the listener must
            // get no further event from it.
            Robolectric.buildActivity(AnswerCheckPermissionActivity.class, screen).setup();
            fail("the statement's text is a hidden string");
        } catch (IndexOutOfBoundsException expected) {
            // onCreate sets a bold span over the first characters of the empty statement
            assertEquals(1, events.size());
        }
    }

    @Test
    public void configDataSetsTheUserGroups() throws Exception {
        UserGroupTestManager groups = UserGroupTestManager.Companion.getInstance();
        // A preset value shows that null and a JSON without the group object both leave the groups
        // untouched.
        groups.setPrimaryGroup("1");
        service.handleConfigData(null);
        service.handleConfigData(new JSONObject("{\"other\":1}"));
        assertEquals("1", groups.getPrimaryGroup());

        // the group object's key and the groups' keys are hidden strings (empty here): all three read one value
        service.handleConfigData(new JSONObject("{\"\":{\"\":\"3,5\"}}"));
        assertEquals("3,5", groups.getPrimaryGroup());
        assertEquals("3,5", groups.getSecondaryGroup());
        assertEquals("3,5", groups.getTertiaryGroup());
        // the device's id comes by a hidden name: without it no group holds the device
        assertFalse(groups.isPrimaryGroupMatch());
        // Both the empty id and null give false rather than an exception.
        assertFalse(groups.containsCurrentId(""));
        assertFalse(groups.containsCurrentId(null));
    }
}
