/*
 * Moves a finished CSJ splash ad into a small floating view on the activity's content root and
 * wires up its close callback. showSplashAd reads shared state from the SplashAdAnimator singleton
 * (hasAnimated, splashAdRef, cachedView) and asks it to animate the cached view to a corner. It
 * then registers a ClickEyeListener on the ad. When that listener is told the eye closed, it hides
 * and detaches the floating view and resets the animator.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 启动页广告展示器类
 * 用于处理启动页广告的展示和交互
 */
public class SplashAdShower {
    public final Activity activity;
    
    /**
     * 构造函数
     * @param activity Activity实例
     */
    public SplashAdShower(Activity activity) {
        this.activity = activity;
    }
    
    /**
     * 展示启动页广告
     */
    public void showSplashAd() {
        SplashAdAnimator animator = SplashAdAnimator.getInstance();
        // Without a finished animation, the animator is reset and nothing is shown, so
        // animateToCorner runs only after an animation.
        if (!animator.hasAnimated) {
            animator.reset(); // 重置状态
            return;
        }
        
        SplashAdAnimator currentAnimator = SplashAdAnimator.getInstance();
        SoftReference<CSJSplashAd> splashAdRef = currentAnimator.splashAdRef;
        CSJSplashAd splashAd = splashAdRef != null ? splashAdRef.get() : null;
        ViewGroup floatingView = null;
        if (splashAd != null) {
            ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
            
            // 添加小眼睛浮窗
            SplashClickEyeHandler EyeHandler = new SplashClickEyeHandler(this, splashAd, currentAnimator);
            if (rootView != null) {
                View cachedView = currentAnimator.cachedView;
                if (cachedView != null) {
                    floatingView = currentAnimator.animateToCorner(cachedView, rootView, EyeHandler);
                }
            }
        }
        
        // floatingView stays null if the ad was collected from its SoftReference, the content root
        // is missing, no view was cached, or animateToCorner returned null.
        if (floatingView == null) {
            return;
        }
        
        // Zero for both animation ids turns off the activity transition animation.
        activity.overridePendingTransition(0, 0);
        
        // 设置点击眼睛时回调
        SoftReference<CSJSplashAd> listenerAdRef = animator.splashAdRef;
        CSJSplashAd listenerAd = listenerAdRef != null ? listenerAdRef.get() : null;
        ClickEyeListener listener = new ClickEyeListener(floatingView, listenerAd);
        // The ad is read again from the soft reference; if it was collected in the meantime, the
        // listener is built but never registered.
        if (listenerAd != null) {
            listenerAd.setSplashClickEyeListener(listener);
        }
    }
    
    /**
     * 点击眼睛监听器类
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        public SoftReference<View> viewRef;
        
        /**
         * 构造函数
         * @param floatingView 浮窗视图
         * @param splashAd 广告实例
         */
        public ClickEyeListener(View floatingView, CSJSplashAd splashAd) {
            this.viewRef = new SoftReference<>(floatingView);
            new SoftReference<>(splashAd);
        }
        
        /**
         * 广告准备好展示时回调
         * @param splashAd 广告实例
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
        }
        
        /**
         * 广告准备关闭时回调
         */
        @Override
        public void onSplashClickEyeClose() {
            // 移除视图并重置状态
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewUtils.removeFromParent(viewRef.get());
                // Clearing viewRef makes a repeated close skip the view work while still resetting
                // the animator.
                viewRef = null;
            }
            SplashAdAnimator.getInstance().reset();
        }
        
        /**
         * 广告点击时回调
         */
        @Override
        public void onSplashClickEyeClick() {
        }
    }
}
