/*
 * Shrinks a splash ad view and moves it into a small rectangle near the bottom of a root
 * container, then leaves it there inside a new FrameLayout. Layout settings live in public fields
 * on a lazily created shared instance: the constructor fills in the margins, gravity and duration,
 * while defaultWidth, defaultHeight, targetWidth and bottomMargin stay 0 until they are assigned.
 * animateToCorner moves the view into the root at its original size and animates its scale and
 * position. When the animation ends, the view is reset and placed full-size in the returned
 * container, which is sized and translated onto the same rectangle. AnimationListener is told when
 * the animation starts and when it finishes.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告动画管理单例类
 * <p>
 * 负责将开屏广告view动画化缩小到屏幕底部指定位置
 * </p>
 *
 */
public class SplashAdAnimator {
    public int horizontalMargin;
    public int topMargin;
    public int bottomMargin;
    public int defaultWidth;
    public int defaultHeight;
    public int animDuration;
    public int targetWidth;
    public int gravity;
    public static volatile SplashAdAnimator instance;
    /**
     * reset clears these two references and nothing else.
     */
    public SoftReference<CSJSplashAd> splashAdRef;
    public View cachedView;
    public int[] screenLocation = new int[2];
    public boolean hasAnimated = false;

    /**
     * 开屏广告缩放动画回调
     */
    public interface AnimationListener {
        /**
         * 动画开始
         * @param duration 动画时长
         * */
        void onStarted(int duration);
        /**
         * 动画结束
         * */
        void onFinished();
    }

    /**
     * The margins are given in dp and converted to pixels for the application's display.
     */
    public SplashAdAnimator() {
        // 初始化配置
        Application app = SdkFacade.getApplication();
        this.horizontalMargin = ViewUtils.dpToPx(app, 16.0F);
        this.topMargin = ViewUtils.dpToPx(app, 100.0F);
        // A gravity of 0 puts the target on the left edge; any other value, including this default
        // of 1, puts it on the right edge.
        this.gravity = 1;
        this.animDuration = 300;
    }

    /**
     * 获取单例实例（双重检查锁定）
     */
    public static SplashAdAnimator getInstance() {
        // Because instance is volatile and checked again under the class lock, concurrent first
        // calls through getInstance create only one object.
        if (instance == null) {
            synchronized (SplashAdAnimator.class) {
                if (instance == null) {
                    instance = new SplashAdAnimator();
                }
            }
        }
        return instance;
    }

    /**
     * 将开屏广告view动画化缩小到屏幕底部指定位置
     *
     * @param ad              广告view
     * @param rootContainer   根父容器
     * @param animationListener    动画回调
     * @return 返回动画的容器View，参数为空时返回null
     */
    public ViewGroup animateToCorner(View ad, ViewGroup rootContainer,AnimationListener animationListener) {
        // 记录初始位置
        if (ad == null || rootContainer == null) {
            return null;
        }
        int[] rawLoc = new int[2];
        ad.getLocationOnScreen(rawLoc);
        Context context = rootContainer.getContext();

        // 初始状态
        float startX = rawLoc[0];
        float startY = rawLoc[1];
        int startW = ad.getWidth();
        int startH = ad.getHeight();

        // 父容器尺寸，未测量时使用默认值
        int parentW = rootContainer.getWidth() == 0 ? defaultWidth : rootContainer.getWidth();
        int parentH = rootContainer.getHeight() == 0 ? defaultHeight: rootContainer.getHeight();

        // 计算目标缩放
        float targetScaleX = targetWidth / (float) startW;
        float targetScaleY = bottomMargin / (float) startH;

        // 计算目标位置
        float targetX;
        if (gravity == 0) {
            targetX = horizontalMargin;
        } else {
            // Example: parent 1080 wide, margin 48 px (16 dp at 3x density), targetWidth 300 gives
            // targetX = 1080 - 48 - 300 = 732.
            targetX = parentW - horizontalMargin - targetWidth;
        }
        // The target's bottom edge sits topMargin above the parent's bottom. Example: 2340 - 300 -
        // 480 = 1560.
        float targetY = parentH - topMargin - bottomMargin;

        // 从原父容器移除广告view，按原尺寸加入根容器
        ViewUtils.removeFromParent(ad);
        rootContainer.addView(ad, new FrameLayout.LayoutParams(startW, startH));

        // 动画结束后承载广告view的外层容器
        final FrameLayout outContainer = new FrameLayout(context);

        // 设置缩放锚点
        ad.setPivotX(0);
        ad.setPivotY(0);

        ad.animate()
                .scaleX(targetScaleX)
                .scaleY(targetScaleY)
                .x(targetX)
                .y(targetY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (animationListener!=null){
                            animationListener.onStarted(animDuration);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // 动画结束后从根容器移除并重置属性
                        ViewUtils.removeFromParent(ad);
                        ad.setScaleX(1f);
                        ad.setScaleY(1f);
                        ad.setX(0);
                        ad.setY(0);
                        // 计算外层容器相对根容器的平移量
                        int[] space = new int[2];
                        rootContainer.getLocationOnScreen(space);
                        // The root's screen offset is subtracted and the ad's start position
                        // added. Example: root at screen x 0, ad starting at x 0 and targetX 732
                        // give a translation of 732.
                        float realTargetX = targetX - space[0] + startX;
                        float realTargetY = targetY - space[1] + startY;
                        // 将广告view放入外层容器，再把外层容器按目标尺寸加入根容器
                        outContainer.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        // The container is targetWidth by bottomMargin, the rectangle the scaled
                        // view covered at the end of the animation.
                        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(targetWidth, bottomMargin);
                        rootContainer.addView(outContainer, fl);

                        outContainer.setTranslationX(realTargetX);
                        outContainer.setTranslationY(realTargetY);


                        // 通知动画结束
                        if (animationListener!=null){
                            animationListener.onFinished();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
        // This returns at once, while the container is still empty; it is filled and added to the
        // root only in onAnimationEnd.
        return outContainer;
    }

    /**
     * 清除引用
     */
    public void reset() {
        this.splashAdRef = null;
        this.cachedView = null;
    }
}
