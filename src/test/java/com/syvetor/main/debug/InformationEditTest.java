/*
 * Exercises the debug menu inside Robolectric. A bare host activity asks the launcher for the
 * menu, and the test builds the menu activity from the intent that call left behind. It then finds
 * the item by its button text and opens the dialog. The dialog's edit field must start with the
 * stored debug value, and confirming must store the typed text.
 */
package com.syvetor.main.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.yao.guang.debugtools.DebugToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DebugMenuLauncher;

/** The debug value a debug build's reports carry, edited from the debug menu as DebugMenuLauncher opens it. */
@RunWith(RobolectricTestRunner.class)
public class InformationEditTest {

    /**
     * Searches the view tree depth first and returns the first Button whose text equals title, or
     * null if no view in the tree has it.
     */
    private static Button button(View view, String title) {
        // contentEquals compares the button's CharSequence text without turning it into a String.
        if (view instanceof Button && title.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void menuItemStoresTheEnteredValue() {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DebugMenuLauncher.showDebugMenu(host);
        // Robolectric records started intents instead of launching them, so the menu is built from
        // the intent the launcher left.
        DebugToolsActivity menu = Robolectric.buildActivity(DebugToolsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        Button item = button(menu.getWindow().getDecorView(), "Debug value");
        assertNotNull(item);
        item.performClick();
        // This is the last AlertDialog shown in this test, which is the one the item's click
        // opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        // The field is prefilled with the current value before any edit.
        assertEquals(InformationEdit.getDebugValue(), input.getText().toString());
        input.setText("tester-7");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the dialog hands its button's click on through the main looper
        ShadowLooper.idleMainLooper();

        assertEquals("tester-7", InformationEdit.getDebugValue());
    }
}
