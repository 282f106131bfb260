package com.syvetor.answer.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Switch;

import com.yao.guang.debugtools.model.DebugModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The answer module's debug switch: its menu item starts at the stored value and stores each change. */
@RunWith(RobolectricTestRunner.class)
public class AnswerDebugTest {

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
