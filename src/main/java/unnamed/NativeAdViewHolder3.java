/*
 * Binds a native ad to a fixed banner-style layout and animates two of its views. After the
 * superclass constructor runs, the constructor finds an optional spinning background and a pulsing
 * call-to-action button inside bannerContainer. The getters hand the superclass views looked up by
 * id in that container and return null for title and icon. setNativeDate fills the button with the
 * ad's cleaned brand name. initTitleView installs a CountdownTextUpdater, which writes a formatted
 * countdown into the countdown view and hides it once the count goes negative.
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

public class NativeAdViewHolder3 extends AbstractBannerAd {

    /**
     * Looked up once in the constructor so getButtonView, getCtaButton and setNativeDate reuse the
     * same view; it stays null when the layout has no ad_btn.
     */
    private TextView adButton;

    public NativeAdViewHolder3(Context context, ViewGroup rootView) {
        super(context, rootView);
        View lightBg = this.bannerContainer.findViewById(R.id.light_bg);
        // The background is optional; if the view is absent, no rotation starts.
        if (lightBg != null) {
            // The pivot is at half the view's own width and height, so it spins about its centre,
            // turning 0 to 360 degrees every 3000 ms.
            RotateAnimation rotateAnimation = new RotateAnimation(
                    0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            // A repeat count of -1 equals Animation.INFINITE, so the spin never stops by itself.
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setInterpolator(new LinearInterpolator());

            // 开始动画
            lightBg.startAnimation(rotateAnimation);
        }
        adButton = this.bannerContainer.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales from 70% to 105% about the centre. With REVERSE repeat and a 200 ms duration,
            // each pulse grows for 200 ms and then shrinks for 200 ms, a 400 ms cycle that repeats
            // endlessly.
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    0.7f, 1.05f, 0.7f, 1.05f,// 开始和结束的缩放比例
                    Animation.RELATIVE_TO_SELF, 0.5f,  // X轴的中心点
                    Animation.RELATIVE_TO_SELF, 0.5f // Y轴的中心点
            );

            scaleAnimation.setRepeatMode(Animation.REVERSE);//重复类型
            scaleAnimation.setRepeatCount(Animation.INFINITE); // 无限次重复
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());//动画差值器
            scaleAnimation.setDuration(200);
            // 将动画应用到View上
            adButton.setAnimation(scaleAnimation);
            // 以便重新启动动画
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011881L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This layout offers no title view, so callers receive null.
        return null;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView findViewById = bannerContainer.findViewById(R.id.ad_des);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011881L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return findViewById;
    }

    @Override
    public TextView getCountdownTextView() {
        long startTime = System.currentTimeMillis();
        TextView findViewById = bannerContainer.findViewById(R.id.countdown_tv);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011881L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return findViewById;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView findViewById = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011881L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return findViewById;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView findViewById = adButton;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011881L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return findViewById;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011881L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null, so no icon is bound.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.banner_container);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011881L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    @Override
    public void initTitleView() {
        long startTime = System.currentTimeMillis();
        // Despite the method name, no title is touched. It registers a CountdownTextUpdater
        // wrapping the countdown view as the superclass listener, so countdown ticks reach
        // updateCountdown.
        setListener(new CountdownTextUpdater(getCountdownTextView()));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011881L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the same cached button as getButtonView.
     */
    public TextView getCtaButton() {
        long startTime = System.currentTimeMillis();
        TextView findViewById = adButton;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011881L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return findViewById;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View findViewById = bannerContainer.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011881L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return findViewById;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011881L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A fixed style value, the same for every ad shown.
        return 1;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int yg_sdk_interction_style_5 = R.layout.yg_sdk_interction_style_5;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011881L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return yg_sdk_interction_style_5;
    }

    @Override
    public void setNativeDate(AbstractNativeAd<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        // The superclass binds the common fields first; the brand name then overwrites the button
        // text.
        super.setNativeDate(nativeAd);
        String brandName = nativeAd.getBrandName();
        // If the button is missing or the name has two characters or fewer, the button keeps
        // whatever text the superclass gave it.
        if (adButton != null && brandName != null && brandName.length() > 2) {
            brandName = nativeAd.getBrandName().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops one trailing newline left after the replacement. For "Shop\n", lastIndexOf
            // gives 4, which equals the length 5 minus 1, so the result is "Shop".
            if (brandName.lastIndexOf("\n") == brandName.length() - 1)
                brandName = brandName.substring(0, brandName.length() - 1);// 去除最后一个换行符
            adButton.setText(brandName);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011881L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Holds the countdown TextView through WeakTextHolder, whose getView can return null; that is
     * why each update checks the view first.
     */
    public static class CountdownTextUpdater extends WeakTextHolder {

        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int seconds) {
            long startTime = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null)
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), seconds)));
            // Only a negative count hides the view; 0 is still shown as a normal value.
            if (seconds < 0) {
                AdViewHelper.hideView(textView);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703748011881L)
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
