package unnamed;

import android.widget.TextView;

/** An interstitial template: a native template with a countdown (also called BannerListener). */
public interface BaseAdView extends NativeAdView {

    TextView getCountdownTextView();

    /** shows the seconds left (the name is the code's own) */
    void setShakeType(int countdown);
}
