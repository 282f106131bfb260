/*
 * Shows and hides the soft keyboard through the InputMethodManager system service, looked up by a
 * decoded service name; hideSoftInputIfActive checks isActive first, so a hide is requested only
 * while an input method is active.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

	public static boolean isInputMethodActive(Context context) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(StringDecoder.decode(new byte[] {},
						new byte[] {}));
		// A null manager counts as inactive.
		if (imm != null && imm.isActive())
			return true;

		return false;
	}

	public static void hideSoftInputIfActive(Context context, View view) {
		if (isInputMethodActive(context))
			hideSoftInput(context, view);
	}

	public static void hideSoftInput(Context context, View view) {
		InputMethodManager manager = (InputMethodManager) context
				.getSystemService(StringDecoder.decode(new byte[] {},
						new byte[] {}));
		// Hiding uses the view's window token, so the view should be attached to a window.
		manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showSoftInput2(Context context, View view) {
		InputMethodManager manager = (InputMethodManager) context
				.getSystemService(StringDecoder.decode(new byte[] {},
						new byte[] {}));
		manager.showSoftInput(view, 0);
	}

}
