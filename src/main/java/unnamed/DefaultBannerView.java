package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class DefaultBannerView extends BaseAdRenderer {

    public DefaultBannerView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getTitleView() {
        return this.rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getDescriptionView3() {
        return null;
    }

    @Override
    public ImageView getIconView6() {
        return this.rootView.findViewById(R.id.ad_tag);
    }

    @Override
    @NonNull
    public View getActionButton() {
        return getDefaultButton();
    }

    @Override
    public ImageView getAdLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return this.rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public void initImageHolder() {
        attachContainer(new AdContainerView(getBannerContainer()));
    }

    @Override
    public TextView getDefaultButton() {
        return this.rootView.findViewById(R.id.default_btn);
    }

    @Override
    public View getCloseButton() {
        return this.rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_2;
    }
}
