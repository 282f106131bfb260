/*
 * Gives NativeAdBinder the views of one native-ad layout and fills that layout's row of images.
 * The title, body and close-button getters look up views by id inside the inherited
 * bannerContainer. The image, icon and button getters return null, and the root and
 * banner-container getters both return bannerContainer itself. setNativeDate lets the superclass
 * bind the shared fields first, then hands the ad's image URLs to bindImages, which loads them
 * through ImageLoader with the config from CacheInitializer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yao.guang.R;

import java.util.List;

public class NativeAdRenderer extends NativeAdBinder {
    /**
     * The root group goes to the superclass unchanged; every lookup below searches
     * bannerContainer, a field the superclass holds.
     */
    public NativeAdRenderer(Context context, ViewGroup rootGroup) {
        super(context, rootGroup);
    }

    /**
     * findViewById returns null when the layout has no view with this id, so callers get null
     * rather than an exception.
     */
    @Override
    public TextView getBodyView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer
                    .findViewById(R.id.news_info);
        long finish = System.currentTimeMillis();
        long executionTime = finish - start;
        if (executionTime > 1703748011890L) {

            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Same lookup rule as getBodyView, using the title id.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer
                    .findViewById(R.id.news_title);
        long finish = System.currentTimeMillis();
        long executionTime = finish - start;
        if (executionTime > 1703748011891L) {

            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always returns null; this layout shows its pictures through the multiple-image container
     * filled by bindImages instead.
     */
    @Override
    public ImageView getImageView() {
        long start;
        long finish;
        long executionTime;
        start = System.currentTimeMillis();

        finish = System.currentTimeMillis();
        executionTime = finish - start;
        if (executionTime > 1703748011890L) {

            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Returns the same object as getBannerContainer, so root and container are one view here.
     */
    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        ViewGroup bannerContainer = this.bannerContainer;
        long finish = System.currentTimeMillis();
        long executionTime = finish - start;
        if (executionTime > 1703748011891L) {

            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Always returns null; this renderer supplies no icon view.
     */
    @Override
    public ImageView getIconView() {
        long start;
        long finish;
        long executionTime;
        start = System.currentTimeMillis();

        finish = System.currentTimeMillis();
        executionTime = finish - start;
        if (executionTime > 1703748011891L) {

            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start;
        long finish;
        long executionTime;
        start = System.currentTimeMillis();

        finish = System.currentTimeMillis();
        executionTime = finish - start;
        if (executionTime > 1703748011891L) {

            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bannerContainer;
    }

    /**
     * Always returns null; this renderer supplies no call-to-action button view.
     */
    @Override
    public TextView getButtonView() {
        long start;
        long finish;
        long executionTime;
        start = System.currentTimeMillis();

        finish = System.currentTimeMillis();
        executionTime = finish - start;
        if (executionTime > 1703748011890L) {

            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Returns null if the layout lacks a view with the close_btn id.
     */
    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long finish = System.currentTimeMillis();
        long executionTime = finish - start;
        if (executionTime > 1703748011891L) {

            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The layout named here has to contain the ids news_info, news_title, close_btn and
     * multiple_img_container, or the matching lookups in this class return null.
     */
    @Override
    public int getLayoutId() {
        long start;
        long finish;
        long executionTime;
        start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_4;
        finish = System.currentTimeMillis();
        executionTime = finish - start;
        if (executionTime > 1703748011891L) {

            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * The superclass call comes first so the shared fields are bound before the images are
     * handled.
     */
    @Override
    public void setNativeDate(AbstractNativeAd<?> newsAd) {
        long start = System.currentTimeMillis();
        super.setNativeDate(newsAd);

        // 图片集
        LinearLayout image3122Container = (LinearLayout) bannerContainer
                .findViewById(R.id.multiple_img_container);
        // Layouts without an image container skip image binding and keep whatever they already
        // show.
        if (image3122Container != null) {
            bindImages(image3122Container, newsAd.getImageUrls());
        }
        long finish = System.currentTimeMillis();
        long executionTime = finish - start;
        if (executionTime > 1703748011891L) {

            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty list hides the container. Otherwise child i gets URL i for as many pairs as
     * both sides have: 5 URLs and 3 children load URLs 0 to 2 and ignore 3 and 4, while 2 URLs and
     * 3 children leave the third child untouched.
     */
    private void bindImages(LinearLayout linearLayout,
                            List<String> images) {
        long start = System.currentTimeMillis();
        if (images == null || images.isEmpty()) {
            AdViewHelper.hideView(linearLayout);
            long finish = System.currentTimeMillis();
            long executionTime = finish - start;
            if (executionTime > 1703748011891L) {

                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Bounding by both sizes keeps images.get(i) and getChildAt(i) within range.
        int length = Math.min(images.size(), linearLayout.getChildCount());

        for (int i = 0; i < length; i++) {
            // The cast requires every child of the container to be an ImageView; any other view
            // type throws ClassCastException.
            ImageView imageNews = (ImageView) linearLayout.getChildAt(i);
            if (i < linearLayout.getChildCount()) {
                AdViewHelper.showView(imageNews);
                // displayImage loads the URL in the background and sets the result on the view,
                // using the display options returned by CacheInitializer.getConfig().
                ImageLoader
                        .getInstance()
                        .displayImage(images.get(i), imageNews, CacheInitializer.getConfig());
            } else {
                imageNews.setVisibility(View.INVISIBLE);
            }
        }
        // The container is made visible only on this path, that is, when at least one URL exists.
        AdViewHelper.showView(linearLayout);
        long finish = System.currentTimeMillis();
        long executionTime = finish - start;
        if (executionTime > 1703748011891L) {

            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
