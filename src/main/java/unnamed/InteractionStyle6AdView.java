package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionStyle6AdView extends AbstractBannerAd {
    public InteractionStyle6AdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getAdTitle() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public TextView getAdDesc() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public TextView getCloseButton() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getAdLogo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.bottom_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getCornerIcon() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup imageContainer = rootView.findViewById(R.id.fl_empty_ad_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageContainer;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView button = (TextView) rootView.findViewById(R.id.tv_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return button;
    }

    @Override
    public void initImageHolder() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.iv_close);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public void setNativeDate(AbstractNativeAd<?> dataBean) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(dataBean);
        if (dataBean != null) {
            ImageLoader.getInstance().displayImage(dataBean.getDescription(),
                    (ImageView) rootView.findViewById(R.id.iv_app_icon_small),
                    ImageOptions.createDefault()
            );
            TextView title2 = rootView.findViewById(R.id.title_2);
            title2.setText(dataBean.getTitle());
            TextView subTitle2 = rootView.findViewById(R.id.sub_title_2);
            subTitle2.setText(dataBean.getSubTitle());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
