/*
 * All four helpers do nothing when handed null. The marquee helpers also skip any view that is not
 * an AdMarqueeView, so callers can pass template views without checking them first.
 */
package unnamed;

import android.view.View;

import com.yao.guang.pack.view.AdMarqueeView;

/** Small view helpers of the ad templates: show/hide and the marquee light. */
public class AdViewHelper {

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        if (view != null) {
            // Uses GONE rather than INVISIBLE, so the hidden view also gives up its space in the
            // layout.
            view.setVisibility(View.GONE);
        }
    }

    public static void startMarquee(View view) {
        if (view instanceof AdMarqueeView) {
            ((AdMarqueeView) view).start();
        }
    }

    public static void stopMarquee(View view) {
        if (view instanceof AdMarqueeView) {
            ((AdMarqueeView) view).stop();
        }
    }
}
