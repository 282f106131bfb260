/*
 * Builds an interstitial ad view on top of AbstractBannerAd by supplying a layout id and the child
 * views the base class fills with ad data. The constructor caches the bottom button, the countdown
 * title row and the title image, and starts an endless pulse on the button. initTitleView installs
 * a CountdownUpdater on the countdown text. Each tick rewrites that text, and once the count
 * reaches zero it hides the countdown row and shows the title image instead. setNativeDate lets
 * the base class bind the ad data first, then puts the brand name on the bottom button; the title
 * and icon getters return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * @Description 插屏广告视图
 *
 */

public class InteractionAdView4 extends AbstractBannerAd {

    /**
     * Cached at construction and shared by getClickView and setNativeDate; getButtonView finds
     * this same view by id.
     */
    private TextView bottomButton;
    /**
     * Row holding the countdown; CountdownUpdater hides it when the count runs out.
     */
    private LinearLayout countdownTitleLayout;
    /**
     * Shown in place of the countdown row once the count runs out.
     */
    private ImageView titleImage;

    public InteractionAdView4(Context context, ViewGroup parent) {
        super(context, parent);
        // The lookups run right after the super constructor, so bannerContainer must already hold
        // the inflated layout by then; if bottom_btn is not found the field stays null and the
        // animation setup below throws.
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);
        countdownTitleLayout = bannerContainer.findViewById(R.id.ll_countdown_title);
        titleImage = bannerContainer.findViewById(R.id.scene_title_iv);
        // Scales from 90% to 100% of full size around the view's centre, with the pivot at 0.5,
        // 0.5 of its own width and height.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // With REVERSE and INFINITE repeats the button grows for 200 ms, shrinks for 200 ms, and
        // keeps pulsing in a 400 ms cycle.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Static reader for the private field, used by CountdownUpdater to hide the countdown row when
     * the count reaches zero.
     */
    public static LinearLayout getCountdownTitleLayout(InteractionAdView4 interactionAdView4) {

        long startTime = System.currentTimeMillis();

        LinearLayout tmp = interactionAdView4.countdownTitleLayout;

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748011879L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return tmp;

    }

    /**
     * Static reader for the private field, used by CountdownUpdater to reveal the title image when
     * the count ends.
     */
    public static ImageView getTitleImage(InteractionAdView4 interactionAdView4) {

        long startTime = System.currentTimeMillis();

        ImageView tmp = interactionAdView4.titleImage;

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748011879L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return tmp;

    }


    /**
     * Returns null, so this layout gives the base class no title text view.
     */
    @Override
    public TextView getTitleView() {

        long startTime = System.currentTimeMillis();

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748011879L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return null;

    }

    /**
     * Looks the subtitle view up again on every call rather than caching it.
     */
    @Override
    public TextView getBodyView() {

        long startTime = System.currentTimeMillis();

        TextView tmp = bannerContainer.findViewById(R.id.sceneadsdk_sub_title);

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748011879L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return tmp;

    }

    /**
     * Fresh lookup on each call; initTitleView hands the result to CountdownUpdater, which holds
     * it weakly.
     */
    @Override
    public TextView getCountdownTextView() {

        long startTime = System.currentTimeMillis();

        TextView tmp = bannerContainer.findViewById(R.id.native_interction_countdown_text);

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748011879L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return tmp;

    }

    /**
     * Supplies the ad tag image view from the layout for the base class.
     */
    @Override
    public ImageView getImageView() {

        long startTime = System.currentTimeMillis();

        ImageView tmp = (ImageView) bannerContainer.findViewById(R.id.ad_tag);

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748011879L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return tmp;

    }

    /**
     * Returns the cached bottom button, so the pulsing button is the click target; the NonNull
     * promise holds only if the constructor found bottom_btn.
     */
    @NonNull
    @Override
    public View getClickView() {

        long startTime = System.currentTimeMillis();

        View tmp = bottomButton;

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748011879L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return tmp;

    }

    /**
     * Gives the same null result as getIconView but does not override anything.
     */
    public ImageView getIconView7() {

        long startTime = System.currentTimeMillis();

        //不展示图标
        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748011879L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return null;

    }

    /**
     * Returns the inner advanced_view_container, not the root bannerContainer field itself.
     */
    @Override
    public ViewGroup getBannerContainer() {

        long startTime = System.currentTimeMillis();

        ViewGroup tmp = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748011879L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return tmp;

    }

    /**
     * Binds the countdown listener; if getCountdownTextView finds no view here, the updater holds
     * null and every tick is skipped.
     */
    @Override
    public void initTitleView() {

        long startTime = System.currentTimeMillis();

        setListener(new CountdownUpdater(getCountdownTextView()));

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748011879L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    /**
     * Finds the same bottom_btn view that the constructor cached, so the button view and the click
     * view are one widget.
     */
    @Override
    public TextView getButtonView() {

        long startTime = System.currentTimeMillis();

        TextView tmp = (TextView) bannerContainer.findViewById(R.id.bottom_btn);

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748011879L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return tmp;

    }

    @Override
    public View getCloseButton() {

        long startTime = System.currentTimeMillis();

        View tmp = bannerContainer.findViewById(R.id.close_btn);

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748011879L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return tmp;

    }

    /**
     * Returns 1 whatever ad data is bound.
     */
    @Override
    public int getImageStyle() {

        long startTime = System.currentTimeMillis();

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748011879L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return 1;

    }

    /**
     * No icon is shown, so the base class receives null here.
     */
    @Override
    public ImageView getIconView() {

        long startTime = System.currentTimeMillis();

        //不展示图标
        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748011879L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return null;

    }

    /**
     * Layout resource the view is built from; every id looked up in this class must exist in it.
     */
    @Override
    public int getLayoutId() {

        long startTime = System.currentTimeMillis();

        int tmp = R.layout.yg_sdk_interction_style_12;

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748011879L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return tmp;

    }

    /**
     * super runs first so the base class binds the ad data before the button text is replaced with
     * the brand name; a null ad skips that step and leaves the button's current text.
     */
    @Override
    public void setNativeDate(AbstractNativeAd<?> nativeDate) {

        long startTime = System.currentTimeMillis();

        super.setNativeDate(nativeDate);

        if (nativeDate != null) {

            bottomButton.setText(nativeDate.getBrandName());

        }

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748011879L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    /**
     * Countdown listener that writes the remaining seconds into the weakly held text view and
     * swaps the header once time is up.
     */
    public class CountdownUpdater extends WeakTextHolder {

        public CountdownUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int second) {
            long startTime = System.currentTimeMillis();

            // getView may return null, and then the whole tick is ignored, including the final
            // swap of row and image.
            TextView textView = getView();
            if (textView != null) {
                // For example, ticks of 3, 2 and 1 each rewrite the text, while a tick of 0 or any
                // negative value hides the countdown row and shows the title image.
                if (second > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), second));
                } else {
                    getCountdownTitleLayout(InteractionAdView4.this).setVisibility(View.GONE);
                    getTitleImage(InteractionAdView4.this).setVisibility(View.VISIBLE);
                }
            }

            long progressTime = System.currentTimeMillis() - startTime;

            if (progressTime > 1703748011879L) {

                System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

        }
    }


}
