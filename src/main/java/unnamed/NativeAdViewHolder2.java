/*
 * Binds a native ad to the layout returned by getLayoutId by giving NativeAdBinder the views found
 * in it by id. Every lookup searches bannerContainer, which is inherited from the parent class, so
 * each lookup depends on bannerContainer holding that layout. findViewById returns null for an id
 * it cannot find. getButtonView and getButtonTextView look up the same id, one typed as View and
 * one cast to TextView. initImageHolder hands the fl_ad_img frame to a BannerImageRender. Each
 * method wraps its body in the same elapsed-time check, which prints only above a constant.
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

public class NativeAdViewHolder2 extends NativeAdBinder {

    public NativeAdViewHolder2(Context context, ViewGroup containerView) {
        super(context, containerView);
    }

    @Override
    public TextView getBrandView() {
        long beginTime = System.currentTimeMillis();
        // If the id is missing, the null passes through the cast. If the layout gives this id a
        // view that is not a TextView, the cast throws ClassCastException.
        TextView view = (TextView) this.bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1703748011891L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long beginTime = System.currentTimeMillis();
        TextView view = (TextView) this.bannerContainer.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1703748011891L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long beginTime = System.currentTimeMillis();
        // Returns the view with id iv_tag. The frame that receives the image renderer is
        // fl_ad_img, from getBannerContainer.
        ImageView view = (ImageView) this.bannerContainer.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1703748011891L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long beginTime = System.currentTimeMillis();
        View view = this.bannerContainer.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1703748011891L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public ImageView getAdLogoView() {
        long beginTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1703748011891L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null on every call, so this layout supplies no logo view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long beginTime = System.currentTimeMillis();
        // Returns the child frame fl_ad_img found inside bannerContainer, not bannerContainer
        // itself.
        ViewGroup group = (ViewGroup) this.bannerContainer.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1703748011891L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    public TextView getButtonTextView() {
        long beginTime = System.currentTimeMillis();
        // The same view as getButtonView, cast to TextView; the cast throws if tv_ad_btn is a
        // different view type.
        TextView view = (TextView) this.bannerContainer.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1703748011891L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initImageHolder() {
        long beginTime = System.currentTimeMillis();
        // Goes through getBannerContainer, so the render is built around fl_ad_img. If that lookup
        // finds nothing, the render receives null.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1703748011891L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long beginTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) this.bannerContainer.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1703748011891L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public View getCloseButton() {
        long beginTime = System.currentTimeMillis();
        View view = this.bannerContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1703748011891L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long beginTime = System.currentTimeMillis();
        ImageView view = (ImageView) this.bannerContainer.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1703748011891L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long beginTime = System.currentTimeMillis();
        // The layout that must contain every id looked up in this class.
        int layoutId = R.layout.yg_sdk_native_ad_style_7;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1703748011891L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
