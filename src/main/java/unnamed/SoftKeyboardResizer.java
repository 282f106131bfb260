/*
 * Resizes the activity's content child so it fits the visible window when the soft keyboard shows,
 * and restores it when the keyboard hides. The constructor takes the first child of the
 * android.R.id.content frame, keeps its FrameLayout params, and registers a global layout listener
 * on it. Every layout pass goes through onGlobalLayoutChanged to possiblyResizeChildOfContent.
 * That method compares the visible window height with the frame's measured height and rewrites the
 * child's height. release unregisters the listener, after which no further resizing happens.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {
    private View childOfContent;
    /**
     * The visible height seen at the last resize. It starts at 0, so the first layout pass with a
     * nonzero visible height always resizes.
     */
    private int previousHeight;
    private FrameLayout.LayoutParams frameLayoutParams;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private final FrameLayout contentContainer;

    public SoftKeyboardResizer(Activity activity) {
        // The content root must be a FrameLayout that already has a child, so the activity's
        // content view has to be set before constructing this.
        contentContainer = (FrameLayout) activity.findViewById(android.R.id.content);
        childOfContent = contentContainer.getChildAt(0);
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long current = System.currentTimeMillis();
                // The listener does no work itself; it routes each layout pass through the static
                // entry point.
                SoftKeyboardResizer.onGlobalLayoutChanged(SoftKeyboardResizer.this);
                long elapsed = System.currentTimeMillis() - current;
                if (elapsed > 1703748011807L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // These params are kept so the height can be rewritten in place. The cast requires the
        // child's params to be FrameLayout params.
        frameLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
    }

    private int computeUsableHeight() {
        long current = System.currentTimeMillis();
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the visible display frame, the part of the window not covered by system UI
        // such as the keyboard. For example, top 80 and bottom 1200 give 1120.
        int ret = (r.bottom - r.top);
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1703748011807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * A static entry point that only forwards to the private resize logic on the given instance.
     */
    public static void onGlobalLayoutChanged(SoftKeyboardResizer thiz) {
        long current = System.currentTimeMillis();
        thiz.possiblyResizeChildOfContent();
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1703748011807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void possiblyResizeChildOfContent() {
        long current = System.currentTimeMillis();
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != previousHeight) {
            int usableHeightSansKeyboard = contentContainer.getMeasuredHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A drop of more than a quarter of the container height counts as the keyboard
            // showing. With a 2000 px container and 1100 px visible, the difference of 900 exceeds
            // 500, so the first branch runs. A 300 px drop takes the else branch and restores the
            // full container height.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                int marginPadding = 0;
                // keyboard probably just became visible
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Adding the status bar height makes the child's height reach the visible
                    // frame's bottom edge rather than just its span. Below KitKat, nothing is
                    // added.
                    marginPadding = StatusBarUtils.getStatusBarHeight(contentContainer.getResources());
                }
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference + marginPadding;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            // requestLayout applies the new height. previousHeight is updated only after a change,
            // so repeated passes with the same visible height do nothing.
            childOfContent.requestLayout();
            previousHeight = usableHeightNow;
        }
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1703748011807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 释放资源
     *
     */
    public void release() {
        long current = System.currentTimeMillis();
        // The check and the nulling make a second release call a no-op.
        if (null != globalLayoutListener && null != childOfContent) {
            childOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1703748011807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
