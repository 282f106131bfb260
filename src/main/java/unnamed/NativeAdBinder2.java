/*
 * Supplies the views for one native ad style to the NativeAdBinder base class. It gives the layout
 * resource, and it finds the title, image area and close button by id inside bannerContainer. This
 * style provides no icon, logo, button or description view, so those getters return null.
 * initImageHolder attaches a BannerImageRender to the image area, so it relies on that view
 * already being in the container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdBinder2 extends NativeAdBinder {
    /**
     * Passes both arguments to the base constructor; bannerContainer, read below, is a base-class
     * field.
     */
    public NativeAdBinder2(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Returns null: this style supplies no icon view.
     */
    @Override
    public ImageView getIconView() {
        final long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011888L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getLogoView() {
        final long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011888L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getButtonView() {
        final long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011888L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns the container itself rather than a child, so the whole container is the ad's root
     * view.
     */
    @Override
    @NonNull
    public View getRootView() {
        final long startTime=System.currentTimeMillis();
        ViewGroup group = bannerContainer;
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011888L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime=System.currentTimeMillis();
        // Despite the method name, this is the news_single_img view inside the container;
        // findViewById returns null if that id is absent, and the assignment throws if the view is
        // not a ViewGroup.
        ViewGroup group = bannerContainer.findViewById(R.id.news_single_img);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011888L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    @Override
    public TextView getTitleView() {
        final long startTime=System.currentTimeMillis();
        // Looked up again on every call rather than cached.
        TextView view = bannerContainer.findViewById(R.id.news_title);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011888L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        final long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011888L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public int getLayoutId() {
        final long startTime=System.currentTimeMillis();
        // Layout resource for this style; its views must carry the ids news_single_img, news_title
        // and close_btn for the lookups in this class to succeed.
        int layoutId = R.layout.yg_sdk_native_ad_style_23;
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011888L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public View getCloseButton() {
        final long startTime=System.currentTimeMillis();
        // Null if the container holds no view with this id.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011888L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public void initImageHolder() {
        final long startTime=System.currentTimeMillis();
        // getBannerContainer is evaluated at this moment, so this must run after the container
        // holds news_single_img; otherwise the render receives null.
        setImageRender(new BannerImageRender(getBannerContainer(), true));
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011888L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
