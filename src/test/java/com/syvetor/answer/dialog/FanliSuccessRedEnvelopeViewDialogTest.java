/*
 * Shows the red-envelope dialog over a started MainActivity and checks that the first child of its
 * content has a background drawable. It also checks that a back press does not dismiss it and that
 * it is not cancelable by a touch outside.
 */
package com.syvetor.answer.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The red-envelope dialog over the main screen: its layout, and neither back nor an outside touch closes it. */
@RunWith(RobolectricTestRunner.class)
public class FanliSuccessRedEnvelopeViewDialogTest {

    @Test
    public void showsItsLayoutAndStaysOpen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FanliSuccessRedEnvelopeViewDialog dialog = new FanliSuccessRedEnvelopeViewDialog(main);
        dialog.show();
        // Runs the work that show posted to the main looper before the assertions read the
        // dialog's state.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        // gz_answer_main_fragment: the red pocket picture
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertNotNull(content.getChildAt(0).getBackground());

        dialog.onBackPressed();
        // Idles again so that any dismissal posted by the back press would have taken effect
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
    }
}
