/*
 * Binds a native ad layout by giving the base binder its layout resource and the views found in it
 * by id. Each getter looks up its view in bannerContainer, inherited from the base class, so the
 * layout from getLayoutId must already be inflated there. initImageHolder builds the image render
 * from the view that getBannerContainer finds. Every method times its own body and prints the
 * elapsed milliseconds only when they exceed a fixed threshold. getLogoView always returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class LockerNativeAdView extends NativeAdBinder {

    public LockerNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {

        long startTime = System.currentTimeMillis();
        // findViewById returns null when R.id.title is not in the container, and that null is
        // passed straight to the caller.
        TextView view =bannerContainer.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // The timing only decides whether to print. The returned view is the same either way, and
        // the same pattern repeats in every method below.
        if(duration>1703748011892L){ System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public TextView getBodyView() {

        long startTime = System.currentTimeMillis();
        TextView view =bannerContainer.findViewById(R.id.des);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1703748011892L){ System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public ImageView getImageView() {

        long startTime = System.currentTimeMillis();
        ImageView view =bannerContainer.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1703748011892L){ System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @NonNull
    @Override
    public View getButtonView() {

        long startTime = System.currentTimeMillis();
        // Delegating to getButton means the generic button slot and the typed accessor return the
        // same R.id.btn view.
        TextView view =getButton();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1703748011892L){ System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public ImageView getLogoView() {

        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1703748011892L){ System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // The result is null whatever the timing, so any caller of getLogoView must treat the logo
        // as absent.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long startTime = System.currentTimeMillis();
        ViewGroup group =bannerContainer.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1703748011892L){ System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return group;
    }

    /**
     * This public accessor has the TextView type, for callers that need text operations on the
     * button. getButtonView only exposes it as a View.
     */
    public TextView getButton() {

        long startTime = System.currentTimeMillis();
        TextView view =bannerContainer.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1703748011892L){ System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public void initImageHolder() {

        long startTime = System.currentTimeMillis();
        // getBannerContainer is looked up at call time, so the render gets whatever
        // R.id.banner_container resolves to, including null if the layout lacks it.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1703748011892L){ System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public View getCloseButton() {

        long startTime = System.currentTimeMillis();
        View view =bannerContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1703748011892L){ System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public ImageView getIconView() {

        long startTime = System.currentTimeMillis();
        ImageView view =bannerContainer.findViewById(R.id.icon);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1703748011892L){ System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public int getLayoutId() {

        long startTime = System.currentTimeMillis();
        // Every id used by the getters must exist in this layout for them to return non-null
        // views.
        int layoutId =R.layout.yg_sdk_native_ad_style_locker2;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1703748011892L){ System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return layoutId;
    }
}
