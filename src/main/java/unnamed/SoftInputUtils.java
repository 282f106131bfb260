/*
 * Detects the soft keyboard by comparing a window's visible display frame with a cached
 * full-height bottom. Height changes are reported through a global-layout listener stored as a tag
 * on the content view, so it can be removed later. cachedContentBottom and keyboardHeight are
 * static and shared by every window measured here. getKeyboardHeight updates them as a side
 * effect, so each call from isKeyboardShowing or from the listener also refreshes the baseline.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class SoftInputUtils {
    /**
     * Same value as the -8 tag key that attachKeyboardListener writes and removeKeyboardListener
     * reads.
     */
    private static final int LISTENER_TAG_KEY = -8;
    /**
     * Set once, on the first measurement, to the larger of the decor view bottom and the visible
     * frame bottom. It is never reset, so later windows reuse it.
     */
    private static int cachedContentBottom;
    /**
     * Baseline gap recorded while the keyboard counts as hidden; it is subtracted from later gaps.
     */
    private static int keyboardHeight;

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int i);
    }

    private SoftInputUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static int getNavigationBarHeight() {
        Resources resources = Utils.getApp().getResources();
        return resources.getDimensionPixelSize(resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing resource gives identifier 0, which is reported as height 0.
        if (identifier != 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static void removeKeyboardListener(@NonNull Window window) {
        View viewFindViewById = window.findViewById(android.R.id.content);
        if (viewFindViewById == null) {
            return;
        }
        Object tag = viewFindViewById.getTag(-8);
        // removeOnGlobalLayoutListener exists only from API 16, so older versions leave the
        // listener attached.
        if ((tag instanceof ViewTreeObserver.OnGlobalLayoutListener) && Build.VERSION.SDK_INT >= 16) {
            viewFindViewById.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
        }
    }

    public static int getKeyboardHeight(@NonNull Window window) {
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        if (cachedContentBottom == 0) {
            cachedContentBottom = Math.max(decorView.getBottom(), rect.bottom);
        }
        int i = cachedContentBottom;
        int i2 = rect.bottom;
        int i3 = i - i2;
        // Gaps up to status plus navigation bar height count as system bars. Example: bottom 2400
        // and visible 2270 give 130, which is not above 80 + 130 = 210, so 130 becomes the
        // baseline and 0 is returned. Later, visible 1400 gives 1000, which is above 210, so 1000
        // - 130 = 870 is returned.
        if (i3 > getStatusBarHeight() + getNavigationBarHeight()) {
            return i3 - keyboardHeight;
        }
        keyboardHeight = i - i2;
        return 0;
    }

    public static void setKeyboardListener(@NonNull Activity activity, @NonNull OnSoftInputChangedListener onSoftInputChangedListener) {
        attachKeyboardListener(activity.getWindow(), onSoftInputChangedListener);
    }

    public static void attachKeyboardListener(@NonNull final Window window, @NonNull final OnSoftInputChangedListener onSoftInputChangedListener) {
        if ((window.getAttributes().flags & 512) != 0) {
            window.clearFlags(512);
        }
        FrameLayout frameLayout = (FrameLayout) window.findViewById(android.R.id.content);
        // Seeded with the current height, so the callback fires only on later changes and not at
        // attach time. The array lets the anonymous listener update the value.
        final int[] lastHeight = {getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = SoftInputUtils.getKeyboardHeight(window);
                if (lastHeight[0] != height) {
                    onSoftInputChangedListener.onSoftInputChanged(height);
                    lastHeight[0] = height;
                }
            }
        };
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        // Stored under the same key that removeKeyboardListener reads.
        frameLayout.setTag(-8, listener);
    }

    public static boolean isKeyboardShowing(@NonNull Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }
}
