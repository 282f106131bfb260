/*
 * Binds a banner-style native ad layout by looking up its child views inside the inherited
 * bannerContainer. Only the title, the close button and the image container are found by id. The
 * description, icon, logo and button views come back null, so this layout provides none of them.
 * getRootView hands out bannerContainer itself, while getBannerContainer returns the inner image
 * container. initImageHolder builds the image renderer around that inner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class BannerAdViewHolder2 extends NativeAdBinder {

    public BannerAdViewHolder2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long timerStart = System.currentTimeMillis();
        // Looked up by id on each call rather than stored, so it reflects whatever bannerContainer
        // currently holds; null if the layout has no view with that id.
        TextView result = bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long timerStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no description view; callers get null here.
        return null;
    }

    /**
     * Not an override like the other getters; it returns null, the same as getIconView.
     */
    public ImageView getIconView8() {
        long timerStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long timerStart = System.currentTimeMillis();
        ViewGroup result = bannerContainer;
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long timerStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long timerStart = System.currentTimeMillis();
        ViewGroup result = bannerContainer.findViewById(R.id.image_container);
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getButtonView() {
        long timerStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initImageHolder() {
        long timerStart = System.currentTimeMillis();
        // The renderer gets the inner image container from getBannerContainer, so images draw into
        // that child, not the root view; bannerContainer must be non-null by the time this runs.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long timerStart = System.currentTimeMillis();
        // Found by id like the title; null if the inflated layout lacks that id.
        View result = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long timerStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long timerStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The only getter here that returns a fixed resource instead of looking into
        // bannerContainer.
        return R.layout.yg_sdk_video_home_list_ad_item;
    }
}
