/*
 * Supplies the view lookups for one native ad layout: getLayoutId names the layout resource, and
 * each getter finds one child of the inherited bannerContainer by resource id, so the
 * NativeAdBinder superclass can reach the title, brand, icon, image, button, close and shake
 * views. Every getter does its lookup between two clock reads and returns the result whatever the
 * elapsed time. The logo getter does no lookup and returns null. initImageHolder hands the image
 * area found by getBannerContainer to a new BannerImageRender.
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

public class NativeAdStyle5View extends NativeAdBinder {

    public NativeAdStyle5View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // No inflation happens here; only the layout resource id is returned.
        int app = R.layout.yg_sdk_native_ad_style_5;
        long endTime = System.currentTimeMillis();
        // The elapsed-time check gates only the print; the value returned below is the same either
        // way.
        if (endTime - startTime > 1703748011891L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    @Override
    public TextView getBrandView() {
        long startTime = System.currentTimeMillis();
        // findViewById searches the bannerContainer tree and returns null when the id is absent,
        // so a layout without tv_ad_icon_name yields null rather than an error.
        TextView view = (TextView) bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011891L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011891L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The ad image getter reads iv_tag, a separate view from the iv_ad_icon that getIconView
        // returns.
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011891L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // Left uncast so any view type can serve as the button; getButtonTextView reads the same
        // id but needs that view to be a TextView.
        View view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011891L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011891L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the fl_ad_img child rather than the bannerContainer field itself; the cast
        // throws ClassCastException if that id is not a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011891L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011891L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo view, so callers get null and must handle it.
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011891L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Marked nullable because it yields null when the layout has no fl_shake_group.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011891L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    public TextView getButtonTextView() {
        long startTime = System.currentTimeMillis();
        // Same id as getButtonView; the cast throws ClassCastException if tv_ad_btn is not a
        // TextView.
        TextView view = ((TextView) bannerContainer.findViewById(R.id.tv_ad_btn));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011891L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initImageHolder() {
        long startTime = System.currentTimeMillis();
        // The render is built on the fl_ad_img group from getBannerContainer, so if that lookup
        // finds nothing, null is passed straight to BannerImageRender.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011891L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
