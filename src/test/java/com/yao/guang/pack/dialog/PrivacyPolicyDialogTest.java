/*
 * Shows the dialog over a bare activity with two callbacks that each record a label. A test clicks
 * one button by its resource id and drains the main looper. It then checks that exactly that one
 * label was recorded and that the dialog closed.
 */
package com.yao.guang.pack.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.Activity;
import android.os.Looper;

import com.yao.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The privacy policy dialog at first start: each button runs its own step once and closes the dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyPolicyDialogTest {

    /**
     * Fixes the callback order in show(): the agree step comes first, the disagree step second.
     * Both append to the caller's list so each test can see which ran and how often.
     */
    private PrivacyPolicyDialog open(List<String> steps) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
        dialog.show(() -> steps.add("agree"), () -> steps.add("disagree"));
        return dialog;
    }

    @Test
    public void agreeRunsTheAgreeStep() {
        List<String> steps = new ArrayList<>();
        PrivacyPolicyDialog dialog = open(steps);
        dialog.findViewById(R.id.yg_sdk_privacy_positive).performClick();
        // Runs whatever the click posted to the main thread before the assertions read its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
        // List equality checks that the right step ran, that it ran exactly once, and that the
        // other step did not run.
        assertEquals(List.of("agree"), steps);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void disagreeRunsTheDisagreeStep() {
        List<String> steps = new ArrayList<>();
        PrivacyPolicyDialog dialog = open(steps);
        dialog.findViewById(R.id.yg_sdk_privacy_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("disagree"), steps);
        assertFalse(dialog.isShowing());
    }
}
