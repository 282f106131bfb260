/*
 * Binds the slots of a native ad to views in a single-image layout. Title, image, button and image
 * container are found by id under bannerContainer, while subtitle, icon and body have no view in
 * this style and come back null. getLayoutId names the layout these ids belong to, so any lookup
 * yields null if bannerContainer holds a different layout. initImageHolder goes through
 * getBannerContainer, so the image renderer wraps the news_single_img group rather than the root.
 * Each method other than the constructor times its own body in wall-clock milliseconds and prints
 * the elapsed value only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle16View extends NativeAdBinder {

    public NativeAdStyle16View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        final long start = System.currentTimeMillis();
        // findViewById searches bannerContainer and all its descendants, and yields null when no
        // view carries news_title.
        TextView view = bannerContainer.findViewById(R.id.news_title);
        final long timeConsuming = System.currentTimeMillis() - start;
        if (timeConsuming > 1703748011886L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public TextView getSubtitleView() {
        final long start = System.currentTimeMillis();
        final long timeConsuming = System.currentTimeMillis() - start;
        if (timeConsuming > 1703748011886L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no subtitle view, so callers always get null here and must handle it.
        return null;
    }

    @Override
    public ImageView getImageView() {
        final long start = System.currentTimeMillis();
        // The image slot is filled by the ad_tag view, not by a view inside the news_single_img
        // container.
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        final long timeConsuming = System.currentTimeMillis() - start;
        if (timeConsuming > 1703748011886L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getRootView() {
        final long start = System.currentTimeMillis();
        // The root is the bannerContainer field itself with no lookup, so the @NonNull promise
        // holds as long as that field is set.
        View view = bannerContainer;
        final long timeConsuming = System.currentTimeMillis() - start;
        if (timeConsuming > 1703748011886L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        final long start = System.currentTimeMillis();
        final long timeConsuming = System.currentTimeMillis() - start;
        if (timeConsuming > 1703748011886L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no icon view, so the result is always null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long start = System.currentTimeMillis();
        // Unlike the bannerContainer field, this returns the child group news_single_img, which
        // initImageHolder hands to the image renderer.
        ViewGroup view = bannerContainer.findViewById(R.id.news_single_img);
        final long timeConsuming = System.currentTimeMillis() - start;
        if (timeConsuming > 1703748011886L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBodyView() {
        final long start = System.currentTimeMillis();
        final long timeConsuming = System.currentTimeMillis() - start;
        if (timeConsuming > 1703748011886L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initImageHolder() {
        final long start = System.currentTimeMillis();
        // The corner radius is read from the style-15 corner dimension and rounded to whole pixels
        // by getDimensionPixelSize, and the renderer is built around getBannerContainer, so the
        // news_single_img lookup must succeed first.
        setImageRender(new BannerImageRender(getBannerContainer(), bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        final long timeConsuming = System.currentTimeMillis() - start;
        if (timeConsuming > 1703748011886L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getButtonView() {
        final long start = System.currentTimeMillis();
        // The button slot is the iv_btn view, returned as a plain View so any view type can fill
        // it.
        View view = bannerContainer.findViewById(R.id.iv_btn);
        final long timeConsuming = System.currentTimeMillis() - start;
        if (timeConsuming > 1703748011886L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        final long start = System.currentTimeMillis();
        final long timeConsuming = System.currentTimeMillis() - start;
        if (timeConsuming > 1703748011886L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout must contain news_title, ad_tag, news_single_img and iv_btn for the lookups
        // above to return views.
        return R.layout.yg_sdk_native_ad_style_16;
    }
}
