/*
 * Binds the views of one native-ad layout resource for the NativeAdBinder base class. getLayoutId
 * names the layout. The title, subtitle, tag, banner and shake getters look up children of the
 * inherited bannerContainer by id, and getRootView returns bannerContainer itself. The icon,
 * image, description and ad-choices getters always return null, so this style has none of those
 * views. Every method also times itself and prints the elapsed time only above a fixed threshold.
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

public class NativeAdLayout2 extends NativeAdBinder {

    public NativeAdLayout2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long beginTime = System.currentTimeMillis();
        // findViewById searches bannerContainer and its descendants. It returns null if the
        // inflated layout has no view with this id.
        TextView titleView = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011886L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getBodyView() {
        long beginTime = System.currentTimeMillis();
        // The body slot is filled by the subtitle view of this layout.
        TextView subtitleView = bannerContainer.findViewById(R.id.ad_subtitle);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011886L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return subtitleView;
    }

    public ImageView getTagView() {
        long beginTime = System.currentTimeMillis();
        ImageView tagView = bannerContainer.findViewById(R.id.ad_tag);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011886L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public ImageView getIconView() {
        long beginTime = System.currentTimeMillis();
        // The timing runs around no work, and the method always returns null because this style
        // has no icon view.
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011886L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long beginTime = System.currentTimeMillis();
        // This always returns null, so the base class gets no separate image view here. Images are
        // drawn through the render set in initImageHolder instead.
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011886L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long beginTime = System.currentTimeMillis();
        // This always returns null, and this style has no description text view.
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011886L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public View getAdChoicesView() {
        long beginTime = System.currentTimeMillis();
        // This always returns null. It has no @Override either, so it is an extra accessor like
        // getTagView.
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011886L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getRootView() {
        long beginTime = System.currentTimeMillis();
        // The root is the inherited container itself, not a lookup. This is the only non-null
        // guarantee among the getters, matching @NonNull.
        ViewGroup containerView = bannerContainer;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011886L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return containerView;
    }

    @Override
    public void initImageHolder() {
        long beginTime = System.currentTimeMillis();
        // The image render is attached to the inner advanced container that getBannerContainer
        // finds, not to the root bannerContainer.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011886L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long beginTime = System.currentTimeMillis();
        // The field bannerContainer is the outer root, while this method returns its nested child
        // with the advanced container id. Callers of the two get different views.
        ViewGroup expressAdView = bannerContainer.findViewById(R.id.advanced_view_container);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011886L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return expressAdView;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long beginTime = System.currentTimeMillis();
        // This can be null when the layout lacks the shake group, which is why the method is
        // marked @Nullable.
        ViewGroup container = bannerContainer.findViewById(R.id.fl_shake_group);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011886L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public int getLayoutId() {
        long beginTime = System.currentTimeMillis();
        // Returns the resource id of the layout whose child ids the getters above look up.
        int layoutId = R.layout.yg_sdk_native_ad_style_17;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011886L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
