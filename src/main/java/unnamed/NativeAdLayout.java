/*
 * Supplies the views for one native-ad layout. getLayoutId names the layout resource. Most getters
 * look up a child by id inside the inherited bannerContainer, so they work only after that
 * container holds the inflated layout. getClickView delegates to getButtonView, making the default
 * button the click target. getLogoView returns null, so this layout has no logo view. Every method
 * wraps its work in the same elapsed-time check, printing only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

public class NativeAdLayout extends NativeAdBinder {
    public NativeAdLayout(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long t = System.currentTimeMillis();
        // findViewById returns null when the id is absent, and the cast fails at runtime if the
        // view there is not a TextView.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long time = System.currentTimeMillis() - t;
        if (time > 1703748011884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getBodyView() {
        long t = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.ad_subtitle);
        long time = System.currentTimeMillis() - t;
        if (time > 1703748011884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long t = System.currentTimeMillis();
        ImageView imageView=(ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long time = System.currentTimeMillis() - t;
        if (time > 1703748011884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getClickView() {
        long t = System.currentTimeMillis();
        // Clicks are bound to the same view getButtonView finds, so changing the button id changes
        // the click target too.
        TextView textView=getButtonView();
        long time = System.currentTimeMillis() - t;
        if (time > 1703748011884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long t = System.currentTimeMillis();
        long time = System.currentTimeMillis() - t;
        if (time > 1703748011884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null instead of a view, so callers must handle a missing logo.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t = System.currentTimeMillis();
        // This container is also the one the image renderer in initImageHolder draws into.
        ViewGroup viewGroup= (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        long time = System.currentTimeMillis() - t;
        if (time > 1703748011884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long t = System.currentTimeMillis();
        TextView button=(TextView) bannerContainer.findViewById(R.id.default_btn);
        long time = System.currentTimeMillis() - t;
        if (time > 1703748011884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public void initImageHolder() {
        long t = System.currentTimeMillis();
        // Creates the renderer over getBannerContainer's result, so the advanced container must
        // already be findable when this runs, or the renderer gets null.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long time = System.currentTimeMillis() - t;
        if (time > 1703748011884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long t = System.currentTimeMillis();
        // May be null; the annotation tells callers the shake area is optional.
        ViewGroup viewGroup= (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long time = System.currentTimeMillis() - t;
        if (time > 1703748011884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseButton() {
        long t = System.currentTimeMillis();
        View view= bannerContainer.findViewById(R.id.close_btn);
        long time = System.currentTimeMillis() - t;
        if (time > 1703748011884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long t = System.currentTimeMillis();
        TextView view= (TextView) bannerContainer.findViewById(R.id.discount_tag);
        long time = System.currentTimeMillis() - t;
        if (time > 1703748011884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long t = System.currentTimeMillis();
        ImageView view=(ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long time = System.currentTimeMillis() - t;
        if (time > 1703748011884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long t = System.currentTimeMillis();
        // This resource must contain every id the getters above look up.
        int layout= R.layout.yg_sdk_native_ad_style_1;
        long time = System.currentTimeMillis() - t;
        if (time > 1703748011884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }
}
