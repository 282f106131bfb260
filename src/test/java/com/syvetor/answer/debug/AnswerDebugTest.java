package com.syvetor.answer.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Switch;

import com.yao.guang.debugtools.model.DebugModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The answer module's debug switch: its menu item starts at the stored value and stores each change. */
@RunWith(RobolectricTestRunner.class)
public class AnswerDebugTest {

    @After
    public void clearStore() {
        // the switch's key is a hidden string (empty here), which other stores' tests read too
        RuntimeEnvironment.getApplication().getSharedPreferences("media_store_prefs", 0).edit().clear().commit();
    }

    @Test
    public void switchItemStoresItsValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(AnswerDebug.readDebugSwitch());

        DebugModel model = AnswerDebug.createDebugModel();
        assertEquals(1, model.getItems().size());
        Switch view = (Switch) model.getItems().get(0).createView(activity);
        assertFalse(view.isChecked());

        view.setChecked(true);
        assertTrue(AnswerDebug.readDebugSwitch());
        Switch again = (Switch) AnswerDebug.createDebugModel().getItems().get(0).createView(activity);
        assertTrue(again.isChecked());

        again.setChecked(false);
        assertFalse(AnswerDebug.readDebugSwitch());
    }
}
