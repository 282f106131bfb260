/*
 * Lays out a native ad view from a fixed layout and exposes its child views to AbstractBannerAd
 * through the overridden getters, most of which look up a child by resource id in bannerContainer.
 * The constructor starts two endless animations: a slow spin on a light view and a quick pulse on
 * the bottom button. That bottom button serves as the countdown view and the action button, and
 * setNativeDate may write a cleaned brand name into it. initTitleView attaches a
 * ButtonCountdownPresenter to a separate countdown text view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeInteractionView extends AbstractBannerAd {

    /**
     * Looked up once in the constructor; getCountdownView and getButtonView both return this same
     * instance, so text set through one shows on the other.
     */
    private final TextView bottomButton;

    public NativeInteractionView(Context context, ViewGroup containerView) {
        super(context, containerView);
        // bannerContainer must already be filled in by the superclass constructor, because these
        // lookups run right after super returns.
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);

        View fo_light = bannerContainer.findViewById(R.id.fo_light);

        // The rotation pivots at the view's centre (0.5 of its own width and height) and makes one
        // full turn every 6000 ms, repeating without end at a constant speed.
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(6000);//设置动画持续时间
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        fo_light.startAnimation(animation);

        // Scales from 90% to 105% around the centre; with REVERSE repeat, each 200 ms leg
        // alternates direction, so one grow-and-shrink cycle takes 400 ms.
        ScaleAnimation anim = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(200);

        // setAnimation only attaches the animation, so the explicit start call is what begins it,
        // unlike the startAnimation used for the light view.
        bottomButton.setAnimation(anim);

        anim.start();
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no title view, so callers get null.
        return null;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView subTitle = bannerContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitle;
    }

    @Override
    public TextView getCountdownTextView() {
        long startTime = System.currentTimeMillis();
        TextView countdownText = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownText;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView adTag = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @NonNull
    
    public View getCountdownView() {
        long startTime = System.currentTimeMillis();
        // It is returned under @NonNull, so bottom_btn has to exist in the layout.
        TextView countdownView = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    public ImageView getLogo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the inner advanced_view_container, not the field of the same name that it is
        // looked up from.
        ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public void initTitleView() {
        long startTime = System.currentTimeMillis();
        // The presenter writes into native_interction_countdown_text, not into the bottom button
        // that getCountdownView returns.
        ButtonCountdownPresenter presenter = new ButtonCountdownPresenter(getCountdownTextView());
        setListener(presenter);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike CountdownPresenter, it never hides the view: positive values show the formatted
     * number, and zero or below switch to a fixed decoded text.
     */
    public static class ButtonCountdownPresenter extends WeakTextHolder {

        public ButtonCountdownPresenter(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int countdownTime) {
            long startTime = System.currentTimeMillis();
            TextView textView = getView();
            // getView can yield null, and the update is then skipped.
            if (textView != null) {
                if (countdownTime > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdownTime));
                } else {
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011882L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView actionButton = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionButton;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View closeButton = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView iconView = bannerContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_9;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void setNativeDate(AbstractNativeAd<?> mAd) {
        long startTime = System.currentTimeMillis();
        // The superclass handles the ad data first; this override only replaces the bottom
        // button's text afterwards.
        super.setNativeDate(mAd);
        String brandName = mAd.getBrandName();
        // A null brand name, or one of two characters or fewer, leaves the button text unchanged
        // here.
        if (bottomButton != null && brandName != null && brandName.length() > 2) {

            // replaceAll treats the first decoded string as a regular expression.
            String btnTxt = mAd.getBrandName().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only one trailing newline is dropped: "Brand\n" becomes "Brand", while "A\n\n"
            // becomes "A\n".
            if (btnTxt.lastIndexOf("\n") == btnTxt.length() - 1) {
                btnTxt = btnTxt.substring(0, btnTxt.length() - 1);
            }
            bottomButton.setText(btnTxt);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
