/*
 * Supplies the views of one native ad layout by looking up fixed ids inside the inherited
 * bannerContainer. The constructor configures a marquee view if the layout has one, and
 * setAutoRefresh starts that marquee after delegating to the parent. Each accessor wraps its work
 * in a timing check that prints the elapsed milliseconds only when they exceed a fixed threshold.
 * No separate image view is supplied: getImageView returns null and initImageHolder sets nothing
 * up, so image content goes through the group returned by getBannerContainer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.yao.guang.pack.view.AdMarqueeView;

public class NativeAdStyle28View extends NativeAdBinder {
    /**
     * Kept as a plain View and cast when configured. It stays null if the layout has no
     * adMarqueeView, and it is passed to AdViewHelper.startMarquee either way.
     */
    private final View marqueeView;
    public NativeAdStyle28View(Context context, ViewGroup container) {
        super(context, container);
        // The lookup runs after super returns, so it relies on the parent constructor having made
        // bannerContainer available.
        marqueeView = this.bannerContainer.findViewById(R.id.adMarqueeView);

        if (marqueeView != null) {
            ((AdMarqueeView)marqueeView).setAdMarqueeViewStyle(3);
            // Two parallel arrays of three packed color ints, passed together to setMultiColors.
            int[] gradientColors = new int[]{-12919553, -569857, -11927743};
            int[] separatorColors = new int[]{-42663, -786638, -11796484};
            ((AdMarqueeView)marqueeView).setMultiColors(gradientColors, separatorColors);
        }
    }

    @Override
    public TextView getTitleView() {
        // The same timing pattern appears in each accessor: take a timestamp, do the lookup,
        // subtract, and print only when the difference passes the threshold, with a decoded suffix
        // appended.
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011889L) { // 耗时日志
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.tv_ad_desc);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011889L) { // 耗时日志
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // No work happens between the two timestamps, and the method returns null, so callers get
        // no image view from this layout.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011889L) { // 耗时日志
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011889L) { // 耗时日志
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Looks up the same id as getButtonView, so both methods return the same view.
     */
    public TextView getCtaTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011889L) { // 耗时日志
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initImageHolder() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011889L) { // 耗时日志
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011889L) { // 耗时日志
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.tv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011889L) { // 耗时日志
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011889L) { // 耗时日志
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout resource for this ad style; only this value is returned.
        int layoutRes = R.layout.yg_sdk_native_ad_style_28;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011889L) { // 耗时日志
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // The same tv_ad_btn view as getCtaTextView, typed as View.
        View view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011889L) { // 耗时日志
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setAutoRefresh(boolean autoRefresh) {
        long startTime = System.currentTimeMillis();
        super.setAutoRefresh(autoRefresh);
        // Runs after the parent's handling and whatever the value of autoRefresh, so
        // setAutoRefresh(false) still starts the marquee.
        AdViewHelper.startMarquee(marqueeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011889L) { // 耗时日志
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
