/*
 * Supplies the views of one native ad layout, yg_sdk_native_ad_style_14, to the NativeAdBinder
 * base class. The title, body text, close button and image container are found by id inside the
 * inherited bannerContainer. The description, icon, image and button slots return null because
 * this layout gives no view for them. initImageHolder wraps the image container in a
 * BannerImageRender and sets it as the image renderer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsAdViewHolder3 extends NativeAdBinder {

    public NewsAdViewHolder3(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Looks up news_title inside bannerContainer on every call, with no caching. The result is
     * null if the inflated layout lacks that id.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703748011885L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return textView;
    }

    /**
     * This style has no description view, so this slot is null.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703748011885L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }

    /**
     * No icon in this style, so null is returned.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703748011885L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }

    /**
     * Body text comes from news_info, which is looked up again on each call.
     */
    @NonNull
    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703748011885L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return view;
    }

    /**
     * No separate image view here; images go to the container from getBannerContainer through the
     * renderer set in initImageHolder.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703748011885L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }

    /**
     * Returns the news_single_img group inside bannerContainer, not bannerContainer itself, so
     * callers get only the image area of the ad view.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703748011885L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return viewGroup;
    }

    /**
     * This layout has no button, so null is returned.
     */
    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703748011885L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }

    @Override
    public void initImageHolder() {
        long startTime = System.currentTimeMillis();
        // Relies on bannerContainer already holding the inflated layout. If news_single_img is
        // missing, BannerImageRender is given null.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703748011885L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Null if the layout has no close_btn.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703748011885L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return view;
    }

    /**
     * Every id lookup in this class depends on this layout. A replacement layout must keep
     * news_title, news_info, news_single_img and close_btn.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_14;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703748011885L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return layoutId;
    }
}
