/*
 * Builds one style of interaction banner ad on top of AbstractBannerAd, reading every child view
 * from the bannerContainer that the base constructor has already set up. The constructor starts
 * two looping animations: a constant-speed spin on the glow background and a pulse on the action
 * button, which it also keeps in a field. The overridden getters hand the base class the views it
 * fills and binds, looked up by id on each call; the title, logo and skip views come back as null.
 * initTitleView attaches a CountdownUpdater to the countdown text, and that updater rewrites the
 * text on each tick and hides it once the count goes negative.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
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

public class InteractionAdView3 extends AbstractBannerAd {

    /**
     * Set once in the constructor and returned as is by getButtonView, so it is null when the
     * layout has no ad_btn view.
     */
    private TextView adButton;

    public InteractionAdView3(Context context, ViewGroup container) {
        super(context, container);

        // add rotation animation to light_bg
        View view = bannerContainer.findViewById(R.id.light_bg);
        if (view != null) {
            // Turns 0 to 360 degrees around the view's own centre (0.5, 0.5 relative to itself),
            // so the glow spins in place and does not orbit a corner.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // One full turn takes 3000 ms and repeats forever. The linear interpolator keeps the
            // speed constant so one turn runs into the next with no slowdown.
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());

            view.startAnimation(rotateAnimation);
        }

        // add scaling animation to ad_button
        adButton = (TextView) bannerContainer.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales both axes from 70% to 105% around the centre. REVERSE with INFINITE repeats
            // plays it back down, so one grow-and-shrink pulse lasts 2 × 200 ms = 400 ms.
            ScaleAnimation scaleAnim = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setRepeatMode(Animation.REVERSE);
            scaleAnim.setRepeatCount(Animation.INFINITE);
            scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnim.setDuration(200);
            // setAnimation only attaches the animation to the view; the start() call below is what
            // sets it running.
            adButton.setAnimation(scaleAnim);

            scaleAnim.start();
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748011882L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The returned image is the ad tag icon, not a content picture; it is looked up fresh on
        // every call.
        ImageView adTagView = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748011882L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView descView = bannerContainer.findViewById(R.id.ad_des);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748011882L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public TextView getCountdownTextView() {
        long startTime = System.currentTimeMillis();
        // Also used by initTitleView to bind the countdown updater, so this id must exist in the
        // layout for the countdown to show.
        TextView countdownView = bannerContainer.findViewById(R.id.countdown_tv);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748011882L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // Returns the button cached by the constructor instead of searching the view tree again.
        TextView button = adButton;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748011882L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748011882L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long startTime = System.currentTimeMillis();
        // Looks up a nested banner_container child inside the inherited container. The local
        // variable hides the field, which is why the lookup is qualified with this.
        ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.banner_container);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748011882L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public void initTitleView() {

        long startTime = System.currentTimeMillis();

        // 添加倒计时更新器
        setListener(new CountdownUpdater(getCountdownTextView()));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748011882L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public TextView getSkipView() {

        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748011882L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {

        long startTime = System.currentTimeMillis();
        View closeView = bannerContainer.findViewById(R.id.close_btn);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748011882L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public int getImageStyle() {

        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748011882L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style code 1 for the base class; this class does not choose between image styles.
        return 1;
    }

    @Override
    public int getLayoutId() {

        long startTime = System.currentTimeMillis();
        // The layout the base class inflates; the ids used above (light_bg, ad_btn, ad_des,
        // countdown_tv, close_btn, banner_container) must exist in it for the matching views to be
        // found.
        int layoutId = R.layout.yg_sdk_interction_style_7;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748011882L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Receives countdown ticks through the listener installed by initTitleView and writes them
     * into the countdown view held by WeakTextHolder.
     */
    public static class CountdownUpdater extends WeakTextHolder {

        public CountdownUpdater(TextView countdownView) {
            super(countdownView);
        }

        @Override
        public void updateCountdown(int count) {

            long startTime = System.currentTimeMillis();

            // getView can return null, so the text update is guarded. The hide call further down
            // still runs either way.
            TextView countdownView = getView();
            if (countdownView != null) {
                // The count is put into a format pattern from StringDecoder and the result is
                // parsed as HTML, so the pattern can carry styling markup.
                countdownView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count)));
            }

            // 倒计时结束
            if (count < 0) {
                AdViewHelper.hideView(countdownView);
            }
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1703748011881L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
