/*
 * Binds a native ad to the interaction-style-6 banner layout named by getLayoutId. Each view
 * getter looks up the matching child by id inside bannerContainer on every call, and returns null
 * when the id is absent. No main image or corner icon is supplied: getImageView and getCornerIcon
 * return null, and initImageHolder does nothing. setNativeDate calls the base implementation
 * first, then fills a second set of views (small icon, title_2, sub_title_2) from the same ad
 * data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yao.guang.R;

public class InteractionStyle6AdView extends AbstractBannerAd {
    /**
     * bannerContainer is handed to the base class, and every getter below searches inside it by
     * id.
     */
    public InteractionStyle6AdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getTitleView() {
        // Primary title view; title_2 is filled separately in setNativeDate.
        long startTime = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public TextView getCountdownTextView() {
        // The countdown text uses the sceneAdSdk_count_down_close id.
        long startTime = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.sceneAdSdk_count_down_close);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getImageView() {
        // Returns null: this style supplies no main image view.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        // Declared @NonNull, so the layout must contain bottom_container; without it findViewById
        // returns null despite the annotation.
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.bottom_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    public ImageView getCornerIcon() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Returns the fl_empty_ad_container child, not the outer bannerContainer field.
        long startTime = System.currentTimeMillis();
        ViewGroup imageContainer = bannerContainer.findViewById(R.id.fl_empty_ad_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageContainer;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView button = (TextView) bannerContainer.findViewById(R.id.tv_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return button;
    }

    @Override
    public void initImageHolder() {
        // Does nothing for this style, consistent with getImageView returning null.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Close control comes from the iv_close id.
        View view = bannerContainer.findViewById(R.id.iv_close);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource whose ids all the getters above look up.
        int layoutId = R.layout.yg_sdk_interction_style_6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public void setNativeDate(AbstractNativeAd<?> dataBean) {
        long startTime = System.currentTimeMillis();
        // Runs the base binding before the extra views are filled; a null dataBean still reaches
        // super.setNativeDate, and only the extra views are skipped.
        super.setNativeDate(dataBean);
        if (dataBean != null) {
            // Universal Image Loader loads the small app icon asynchronously with simple default
            // options, so the view can stay empty until the download finishes.
            ImageLoader.getInstance().displayImage(dataBean.getIconUrl(),
                    (ImageView) bannerContainer.findViewById(R.id.iv_app_icon_small),
                    DisplayImageOptions.createSimple()
            );
            // title_2 and sub_title_2 must exist in the layout, or setText throws
            // NullPointerException.
            TextView title2 = bannerContainer.findViewById(R.id.title_2);
            title2.setText(dataBean.getTitle());
            TextView subTitle2 = bannerContainer.findViewById(R.id.sub_title_2);
            subTitle2.setText(dataBean.getDescription());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
