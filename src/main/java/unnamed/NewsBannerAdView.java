/*
 * Binds a native ad to one fixed layout that shows a single image and a title. The layout id, the
 * title view and the image container come from this class; the button, close button, logo,
 * description and icon getters return null, so that layout has no such parts. initImageHolder
 * hands the container to a BannerImageRender, and getBannerView returns the same container. Each
 * method also times its own body and prints only when that time passes a fixed threshold; the
 * check never changes what the method returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsBannerAdView extends NativeAdBinder {
    public NewsBannerAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        // The start time for the elapsed-time check below.
        final long guard = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_13;
        final long guard1 = System.currentTimeMillis() - guard;
        // Prints only when the measured time passes the fixed threshold; the returned layout id is
        // the same either way.
        if (guard1 > 1703748011885L) {
            System.out.println(guard1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getButtonView() {
        final long guard = System.currentTimeMillis();
        final long guard1 = System.currentTimeMillis() - guard;
        if (guard1 > 1703748011885L) {
            System.out.println(guard1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null means this layout provides no call-to-action button.
        return null;
    }

    @Override
    public void initImageHolder() {
        final long guard = System.currentTimeMillis();
        // The render draws into the container that getBannerContainer looks up, so that lookup
        // must find the view, or the render gets null.
        setImageRender(new BannerImageRender(getBannerContainer()));
        final long guard1 = System.currentTimeMillis() - guard;
        if (guard1 > 1703748011885L) {
            System.out.println(guard1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long guard = System.currentTimeMillis();
        // Looked up in the inherited bannerContainer each call; the cast assumes the view with
        // this id is a ViewGroup.
        ViewGroup container = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        final long guard1 = System.currentTimeMillis() - guard;
        if (guard1 > 1703748011885L) {
            System.out.println(guard1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public View getCloseButton() {
        final long guard = System.currentTimeMillis();
        final long guard1 = System.currentTimeMillis() - guard;
        if (guard1 > 1703748011885L) {
            System.out.println(guard1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null means this layout has no close button.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        final long guard = System.currentTimeMillis();
        final long guard1 = System.currentTimeMillis() - guard;
        if (guard1 > 1703748011885L) {
            System.out.println(guard1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    
    public View getBannerView() {
        final long guard = System.currentTimeMillis();
        // The same container used for the image, returned as the banner view.
        ViewGroup bannerContainer = getBannerContainer();
        final long guard1 = System.currentTimeMillis() - guard;
        if (guard1 > 1703748011885L) {
            System.out.println(guard1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getTitleView() {
        final long guard = System.currentTimeMillis();
        // Looked up again on each call; the cast assumes the view with this id is a TextView.
        TextView titleView = (TextView) bannerContainer.findViewById(R.id.news_title);
        final long guard1 = System.currentTimeMillis() - guard;
        if (guard1 > 1703748011885L) {
            System.out.println(guard1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDescriptionView() {
        final long guard = System.currentTimeMillis();
        final long guard1 = System.currentTimeMillis() - guard;
        if (guard1 > 1703748011885L) {
            System.out.println(guard1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null means this layout shows no description text.
        return null;
    }

    @Override
    public ImageView getIconView() {
        final long guard = System.currentTimeMillis();
        final long guard1 = System.currentTimeMillis() - guard;
        if (guard1 > 1703748011885L) {
            System.out.println(guard1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
