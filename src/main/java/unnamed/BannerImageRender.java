/*
 * Renders a native ad into a caller-supplied container and resizes that container to fit. If the
 * ad has its own view, bindItem adds that view and installs a layout listener: videoMode 0 resizes
 * the container and videoMode 1 resizes the inner media view, each once real sizes are known. If
 * the ad has no view, bindItem adds an ImageView and loads the first image URL asynchronously with
 * Universal Image Loader. The bitmap is posted to the container and applied by applyBitmap, and
 * one failed load is retried through retryLoad and startLoad. videoMode is read inside bindItem,
 * so set it before binding; imageStyle is read later, when layout happens or the bitmap arrives.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.yao.guang.pack.view.RoundImageView;
import com.yao.guang.pack.view.banner_render.ImageStyle;
import com.yao.guang.pack.view.banner_render.VideoMode;
import com.yao.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BannerImageRender extends AspectRatioAd {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Style 1 is the default and is the value that adjustContainerHeight and applyBitmap test for.
     */
    public static final int DEFAULT_IMAGE_STYLE = 1;

    @ImageStyle
    private int imageStyle = DEFAULT_IMAGE_STYLE;
    @VideoMode
    private int videoMode = 0;
    public ViewGroup container;
    /**
     * Set in bindItem from the first ad image URL; loadImage and every retry use it.
     */
    private String imageUrl;
    /**
     * Makes applyBitmap register at most one deferred layout listener for this renderer, even if
     * it runs several times before the container has been laid out.
     */
    private boolean layoutListenerAdded = false;
    /**
     * Only the first layout-change callback that reads 0 here reapplies the bitmap; it is never
     * reset, so the deferred path runs at most once per instance.
     */
    private final AtomicInteger pendingCounter = new AtomicInteger(0);
    private boolean autoCircle;
    private boolean customCorners;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomLeft;
    private int cornerBottomRight;
    /**
     * -1 means no uniform radius; createImageView only uses a value above 0.
     */
    private int cornerRadius;
    /**
     * Counts retries only, because the first load in bindItem does not go through startLoad.
     */
    private int loadCount;

    public BannerImageRender(ViewGroup container) {
        this(container, false);
    }

    public BannerImageRender(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    public BannerImageRender(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    public BannerImageRender(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;

        loadCount = 0;
    }

    /**
     * The parameters come in the order top-left, bottom-left, bottom-right, top-right, but
     * createImageView passes them on as top-left, top-right, bottom-left, bottom-right.
     * cornerRadius is set to -1 so that the custom-corner branch is reached.
     */
    public BannerImageRender(ViewGroup container, int cornerTopLeft, int cornerBottomLeft, int cornerBottomRight, int cornerTopRight) {
        this.container = container;
        this.autoCircle = false;
        this.customCorners = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;

        loadCount = 0;
    }

    @Override
    public void bindItem(AbstractNativeAd<?> nativeAd) {
        // With no container or no ad there is nothing to bind, and no listener or view is created.
        if (container == null || nativeAd == null) {
            return;
        }

        View adView = nativeAd.getAdView();
        if (adView == null) { // 没有广告视图时加载第一张图片
            List<String> imageUrls = nativeAd.getImageUrls();
            if (imageUrls == null || imageUrls.size() == 0) {
                return;
            }

            // The ImageView is added to the container right away, while its bitmap arrives later
            // in the load callback.
            ImageView imageView = createImageView();
            imageUrl = imageUrls.get(0);
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
            loadImage(new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Hands this same listener to the retry, so a successful second attempt still
                    // reaches onLoadingComplete and posts the bitmap.
                    BannerImageRender.retryLoad(BannerImageRender.this, this);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Posting to the container runs applyBitmap on the UI thread, after any layout
                    // already queued there, which gives the container a chance to have a width.
                    container.post(() -> postBitmap(loadedImage, imageView));
                }

                private void postBitmap(Bitmap bitmap, ImageView imageView) {
                    applyBitmap(bitmap, imageView);
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Detaches the ad view from any earlier parent, because a view can only be added to
            // one parent at a time.
            ViewUtils.removeFromParent(adView);
            container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Only modes 0 and 1 adjust sizes; any other videoMode leaves the ad view at
            // MATCH_PARENT.
            if (videoMode == 0) {
                adjustContainerHeight(adView);
            } else if (videoMode == 1) {
                adjustMediaContainer(adView);
            }
        }
    }

    /**
     * 按视频宽高比调整媒体视图的尺寸，竖屏视频按 16:9 处理并设置背景色
     *
     * @param anchor
     */
    public void adjustMediaContainer(final View anchor) {
        // Sizes are zero until the first layout pass, so the work waits for a global layout
        // callback.
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View mediaView = anchor;
                if (mediaView instanceof MediaViewLayout) {
                    // For a MediaViewLayout the inner media view is measured and resized, while
                    // the background colour is applied to the outer anchor.
                    mediaView = ((MediaViewLayout) mediaView).getMediaView();
                }

                int videoWidth = mediaView.getWidth();
                int videoHeight = mediaView.getHeight();
                if (videoWidth == 0
                        || videoHeight == 0) {
                    return;
                }

                double ratio = videoWidth / (double) videoHeight;
                double dstRatio = 16 / 9.0f;
                boolean isBg = true;
                // Portrait and square video is fitted into a 16:9 height with a background fill;
                // landscape video keeps its own ratio. Example, container 1080 wide: a 540x960
                // video gives a height of about 607 and a width of about 341.
                if (videoHeight < videoWidth) { // 横屏按视频自身比例
                    isBg = false;
                    dstRatio = ratio;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                int dstHeight = (int) ((float) containerWidth / dstRatio);
                int dstWidth = (int) ((float) dstHeight * ratio);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // The listener is removed only after a change is made; if the sizes already match,
                // it stays registered and checks again on later layout passes.
                if (dstHeight != containerHeight || dstWidth != containerWidth) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + dstHeight);
                    mediaView.getLayoutParams().height = dstHeight;
                    // A very tall source can round dstWidth down to 0, and in that case the
                    // existing width is kept.
                    if (dstWidth != 0) {
                        mediaView.getLayoutParams().width = dstWidth;
                    }
                    if (isBg) {
                        anchor.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    container.requestLayout();
                    anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    public void adjustContainerHeight(final View adView) {
        // 按广告视图的宽高比和图片样式调整容器高度
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Returning before removal keeps the listener alive until the ad view has real
                // dimensions; after that it runs exactly once.
                if (adView.getWidth() == 0 || adView.getHeight() == 0) {
                    return;
                }
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int videoWidth = adView.getWidth();
                int videoHeight = adView.getHeight();
                double dstRatio = videoWidth / (double) videoHeight;
                // True when imageStyle is 1, the default.
                boolean verticalStyle = getImageStyle(BannerImageRender.this) == 1;
                // The ratio is forced only when orientation and style disagree. For a 1080-wide
                // container, a 1280x720 view with style 1 keeps about 1.78 and gives height 607;
                // with another style 9/16 gives 1920. A portrait view with style 1 gets 16:9, so
                // 607.
                if (videoHeight < videoWidth) {
                    if (!verticalStyle) {
                        dstRatio = 9 / 16.0d;
                    }
                } else if (verticalStyle) {
                    dstRatio = 16 / 9.0f;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                int dstHeight = (int) ((float) containerWidth / dstRatio);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                if (dstHeight != containerHeight) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + dstHeight);
                    container.getLayoutParams().height = dstHeight;
                    container.requestLayout();
                }
            }
        });
    }

    /**
     * The corner options are checked in priority order: auto circle, then a positive uniform
     * radius, then per-corner radii; otherwise a plain ImageView is used. A radius of 0 therefore
     * gives square corners.
     */
    public ImageView createImageView() {
        ImageView imageView;
        if (autoCircle) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        } else if (customCorners) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight);
        } else {
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is the default; applyBitmap switches it to FIT_XY when the container is
        // sized to the image's own ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    private void startLoad(SimpleImageLoadingListener listener) {
        loadCount++;
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        // After the initial load, the first failure makes loadCount 1 and retries, and a second
        // failure makes it 2 and stops. Because the count is never reset, later failures on this
        // instance never retry.
        if (loadCount > 1) { // 只重试一次
            AppLogger.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadImage(listener);
    }

    public static void retryLoad(BannerImageRender bannerImageRender, SimpleImageLoadingListener listener) {
        bannerImageRender.startLoad(listener);
    }

    private void loadImage(ImageLoadingListener listener) {
        // A null or empty URL issues no request, so neither load callback fires.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, CacheInitializer.getConfig(), listener);
        }
    }

    /**
     * Static accessors let the anonymous listeners reach private state through the enclosing
     * instance.
     */
    public static AtomicInteger getPendingCounter(BannerImageRender bannerImageRender) {
        return bannerImageRender.pendingCounter;
    }

    public static int getImageStyle(BannerImageRender bannerImageRender) {
        return bannerImageRender.imageStyle;
    }

    public void applyBitmap(Bitmap bitmap, ImageView imageView) {
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int oriImgWidth = bitmap.getWidth();
        int oriImgHeight = bitmap.getHeight();

        int containerWidth = container.getWidth();
        // A zero width means the container has not been laid out yet. The bitmap is still set at
        // the end, and sizing is repeated on the image view's first layout change.
        if (0 == containerWidth) {
            if (!layoutListenerAdded) { // 容器尚未布局，等布局完成后再处理一次
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                layoutListenerAdded = true;
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                        imageView.removeOnLayoutChangeListener(this);
                        if (getPendingCounter(BannerImageRender.this).getAndIncrement() == 0) {
                            applyBitmap(bitmap, imageView);
                        }
                    }
                });
            }
        } else {
            int containerHeight;
            // The 16:9 height for the current width, used both as the cropped height for tall
            // images and as the reference for requestLayout. Example: width 1080 gives 607.
            int dstHeight = (int) (containerWidth / (16 / 9.0f));
            double ratio = oriImgWidth / (double) oriImgHeight;

            // With style 1, a 600x1000 image (ratio 0.6) gets height 607 and stays center-cropped.
            // A 1200x600 image (ratio 2) falls to the else branch, which gives 540 and FIT_XY.
            if (imageStyle == 1 && ratio <= 0.8d) { // 宽高比小于等于0.8d的竖图就优先高度匹配
                containerHeight = dstHeight;
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
            } else {
                containerHeight = (int) (containerWidth / ratio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
            }
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + oriImgWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + oriImgHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
            // The height is always written to the layout params, but a relayout is requested only
            // when it differs from the 16:9 height.
            container.getLayoutParams().height = containerHeight;
            if (dstHeight != containerHeight) {
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + dstHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                container.requestLayout();
            }
        }
        // Runs on both paths, so the image shows even while sizing is still waiting for layout.
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Read only in bindItem, so a change affects only later binds.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
    }

    /**
     * Read when layout runs or a bitmap is applied, so a change after binding can still take
     * effect.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }
}
