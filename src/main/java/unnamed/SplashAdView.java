/*
 * Binds a native ad to a splash-style layout. It maps ids in that layout to the view roles the
 * base binder asks for, and installs an image render that places a blurred copy of the ad image
 * behind the content. It also drives a three-second countdown ring. setNativeDate must run first:
 * it resolves the progress ring, close button and background image, builds the animator, passes
 * the ad to the base class, then reveals the click area and posts the start of the countdown. A
 * countdown that runs to the end clicks the close button, and cancelAnimator stops that from
 * happening; most methods also time themselves and print the elapsed time past a fixed threshold.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.yao.guang.R;
import com.yao.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends NativeAdBinder {

    /**
     * Countdown animator running from 0 to 1. setNativeDate creates it, and it is null before that
     * and after cancelAnimator.
     */
    private ValueAnimator animator;

    /**
     * Ring that shows countdown progress. setNativeDate sets it, and the update listener reads it
     * through getProgressView.
     */
    private CircleProgressView2 progressView;

    /**
     * Close control resolved in setNativeDate and null before it. The animator clicks it when the
     * countdown finishes.
     */
    private View closeButton;

    /**
     * Full-area image that holds the blurred copy. applyImageScaleAndStart shows or hides it by
     * container shape, and the render hides it when blurring fails.
     */
    private ImageView backgroundImage;

    /**
     * No views are resolved here; the fields stay null until setNativeDate runs.
     */
    public SplashAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutResId = R.layout.yg_sdk_splash_style_layout_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initImageHolder() {
        long startTime = System.currentTimeMillis();
        BannerImageRender render = new BannerImageRender(getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap bitmap, ImageView imageView) {
                long startTime = System.currentTimeMillis();
                // The foreground gets the original bitmap first, so a failed blur still leaves the
                // ad image in place.
                super.applyBitmap(bitmap, imageView);
                Bitmap bitmap2 = blurBitmap(imageView.getContext(), bitmap);
                // blurBitmap returns null on any exception. In that case the background is hidden
                // rather than left empty.
                if (null != bitmap2) {
                    SplashAdView.getBackgroundImage(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SplashAdView.getBackgroundImage(SplashAdView.this).setImageBitmap(bitmap2);
                } else {
                    AdViewHelper.hideView(SplashAdView.getBackgroundImage(SplashAdView.this));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011893L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        render.setImageStyle(1);
        setImageRender(render);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new ARGB_8888 bitmap of the same size and fills it with the RenderScript intrinsic
     * blur of image at radius 5. It then paints a colour from StringDecoder over the whole result.
     * It returns null on any failure, including a null image or context.
     */
    public Bitmap blurBitmap(Context context, Bitmap image) {
        long startTime = System.currentTimeMillis();
        Bitmap outputBitmap = null;
        RenderScript renderScript = null;
        try {
            outputBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            renderScript = RenderScript.create(context.getApplicationContext());
            Allocation tmpIn = Allocation.createFromBitmap(renderScript, image);
            Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);
            // U8_4 is four unsigned bytes per pixel, which matches the ARGB_8888 bitmaps of both
            // allocations.
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // The intrinsic accepts radii above 0 and up to 25 pixels, so 5 gives a light blur.
            theIntrinsic.setRadius(5f);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            // The blur writes only into the output allocation, so its pixels must be copied back
            // into outputBitmap before drawing on it.
            tmpOut.copyTo(outputBitmap);
            Canvas canvas = new Canvas(outputBitmap);
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. The
            // catch below turns that into a null result.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            return outputBitmap;
        } catch (Exception e) {
            return null;
        } finally {
            // The RenderScript context is destroyed on both the success and the failure path. The
            // null check covers a failure before create returned.
            if (null != renderScript) {
                renderScript.destroy();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011894L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = closeButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public void cancelAnimator() {
        long startTime = System.currentTimeMillis();
        if (null != animator) {
            // Listeners are removed before cancel because cancel also reports the animation as
            // ended. With the listeners still attached, that end callback would click the close
            // button.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            // Clearing the field makes repeat calls do nothing. It also makes a pending
            // applyImageScaleAndStart skip starting.
            animator = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showAndStartAnimation() {
        long startTime = System.currentTimeMillis();
        // This local shadows the field and holds the inner image frame, so the click-area id is
        // looked up inside that frame.
        ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Posting defers the measurement and start to a later turn of the UI thread's queue. The
        // container's measured size is normally set by then.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                applyImageScaleAndStart();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011893L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyImageScaleAndStart() {
        long startTime = System.currentTimeMillis();
        // The threshold is a height-to-width ratio of 16/9, about 1.78. A 1080x2340 container
        // gives 2.17 and shows the background; 1080x1800 gives 1.67 and hides it.
        float scale = 16 / 9f;
        if (null != bannerContainer) {
            int w = bannerContainer.getMeasuredWidth();
            int h = bannerContainer.getMeasuredHeight();
            // 容器比 16:9 更长时显示模糊背景图
            if ((h * 1f / w) > scale) {
                AdViewHelper.showView(backgroundImage);
            } else {
                AdViewHelper.hideView(backgroundImage);
            }
        }

        // The countdown starts only if cancelAnimator has not cleared the animator in the
        // meantime.
        if (null != animator) {
            animator.start();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(AbstractNativeAd<?> abstractNativeAd) {
        long startTime = System.currentTimeMillis();
        // The three lookups must come first because everything below uses them. The cast throws
        // ClassCastException if the id is bound to a different view type.
        progressView = (CircleProgressView2) bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = bannerContainer.findViewById(R.id.close_btn);
        backgroundImage = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        Context applicationContext = progressView.getContext();
        int processWidth = applicationContext.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(applicationContext, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(processWidth);

        ViewGroup.LayoutParams params = closeButton.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            // Insets the close button by half the ring's stroke width on every side. A 5 px width
            // gives 2 px margins because the cast truncates.
            int pg = (int) (processWidth / 2f);
            ((ViewGroup.MarginLayoutParams) params).setMargins(pg, pg, pg, pg);
            closeButton.setLayoutParams(params);
        }
        // The animated fraction, 0 to 1, goes directly to the ring's updateProcess as its
        // progress.
        animator = ValueAnimator.ofFloat(0, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long startTime = System.currentTimeMillis();
                float value = (Float) animation.getAnimatedValue();
                SplashAdView.getProgressView(SplashAdView.this).updateProcess(value);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011893L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011893L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long startTime = System.currentTimeMillis();
                // A countdown that finishes on its own simulates a tap on the close button.
                SplashAdView.getCloseButton(SplashAdView.this).performClick();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011893L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011893L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011893L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Three seconds is 3000 ms, the full time the ring takes to fill.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        // The base class gets the ad only after the animator is fully built. The animator is then
        // handed to the ring and started through showAndStartAnimation.
        super.setNativeDate(abstractNativeAd);
        progressView.setAnimator(animator);
        showAndStartAnimation();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of the private field, used by the anonymous render above.
     */
    public static ImageView getBackgroundImage(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        ImageView view = splashAdView.backgroundImage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Static read used by the update listener to push each animated value into the ring.
     */
    public static CircleProgressView2 getProgressView(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        CircleProgressView2 view = splashAdView.progressView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Static counterpart to the instance getCloseButton that reads the same field. onAnimationEnd
     * uses it to click the button.
     */
    public static View getCloseButton(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        View view = splashAdView.closeButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
