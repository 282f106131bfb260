/*
 * Loads Lottie animations and Glide images into views, mostly through static helpers that pick the
 * loader from either the URL's suffix or whether a Lottie URL is present. The usual paths are
 * loadMedia to loadMediaWithCallback to loadLottieUrl or a Glide request, loadImage to
 * loadImageSized, and loadMediaAuto to either Lottie or loadImage. Preloading only warms caches:
 * Lottie through LottieCompositionFactory.fromUrl with the application context, images through
 * Glide's preload. The only shared state is the three suffix constants, and no method needs
 * another to be called first.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

/**
 * 媒体加载器 - 提供各种媒体资源的加载和管理功能
 * 支持Lottie动画和普通图片的加载、预加载和播放控制
 * 支持加载状态回调和不同格式的智能处理
 */
public class MediaLoader {
    // 资源URL后缀定义
    private static final String cachedImageSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Each suffix is tested with endsWith against the URL after toLowerCase(), so the URL's case
     * does not matter. preloadMedia and loadMediaAuto test this suffix, while
     * loadImageWithPlaceholder and loadImageSized test cachedImageSuffix.
     */
    private static final String animationSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only loadMediaAuto reads this suffix, and it gives a match the same handling as
     * animationSuffix.
     */
    private static final String altAnimationSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 预加载媒体资源
     * 根据URL后缀判断媒体类型，动画使用专用预加载机制，其他使用Glide
     *
     * @param context 上下文
     * @param animationView Lottie动画视图（需要与媒体类型匹配）
     * @param url 媒体资源URL
     */
    public static void preloadMedia(Context context, LottieAnimationView animationView, String url) {
        // animationView is only checked for null and is not otherwise used. A null view therefore
        // skips the preload just as an empty or null URL does.
        if (!TextUtils.isEmpty(url) && animationView != null) {
            // 检查URL后缀
            if (url.toLowerCase().endsWith(animationSuffix)) {
                // The returned task is dropped; the call is made only to start fetching the
                // composition. It uses the application context, so the fetch is not tied to the
                // caller's context.
                LottieCompositionFactory.fromUrl(AppUtils4.getApplication(), url);
            } else {
                // 使用Glide预加载其他类型资源
                Glide.with(context).load(url).preload();
            }
        }
    }

    /**
     * 下载动画资源并处理各种响应类型
     * 支持zip压缩包动画和直接通过URL加载的动画
     *
     * @param animationView Lottie动画视图
     * @param url 动画资源URL
     */
    private static void downloadAnimation(final LottieAnimationView animationView, final String url) {
        // All network work happens inside the posted Runnable, so this method returns before any
        // connection is opened. Any IOException is printed, and the view is then left without a
        // new animation.
        MainThreadPoster.postMain(new Runnable() {
            public void run() {
                try {
                    // 创建URL连接
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // The request method comes from a decoded constant rather than a literal.
                    connection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 连接到服务器
                    connection.connect();
                    // 检查响应代码
                    if (connection.getErrorStream() != null || connection.getResponseCode() != 200) {
                        // Any status other than 200, or any error stream, ends the runnable with
                        // the view untouched.
                        return;
                    }
                    // 获取内容类型
                    final String contentType = connection.getContentType();

                    // 根据不同的contentType处理不同的数据格式
                    if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // 处理zip文件
                        final InputStream inputStream = connection.getInputStream();
                        // The response stream is read as a zip archive. Passing null as the cache
                        // key to fromZipStream keeps the parsed composition out of Lottie's cache.
                        final ZipInputStream zipStream = new ZipInputStream(inputStream);

                        // 使用 fromZipStream 处理 InputStream
                        LottieCompositionFactory.fromZipStream(zipStream, null).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition lottieComposition) {
                                // Runs only once the zip has been parsed into a composition. The
                                // view loops the animation without end, and the streams are closed
                                // only here, after playback has started.
                                animationView.setComposition(lottieComposition);
                                animationView.setRepeatCount(LottieDrawable.INFINITE);
                                animationView.playAnimation();

                                // 关闭 InputStream
                                try {
                                    // Closed innermost wrapper first, then the raw stream, then
                                    // the connection.
                                    zipStream.close();
                                    inputStream.close();
                                    connection.disconnect();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // 处理直接下载的动画
                        animationView.setAnimationFromUrl(url);
                        animationView.setRepeatCount(LottieDrawable.INFINITE);
                        animationView.playAnimation(); // 播放动画
                        connection.disconnect(); // 关闭连接
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 预加载Lottie动画资源
     * 该方法用于在实际显示前预加载动画资源
     *
     * @param url 动画资源的URL
     */
    public static void preloadAnimationZip(String url) {
        // Unlike preloadMedia there is no empty or null check here; the URL goes straight to
        // fromUrl, and the result is discarded.
        LottieCompositionFactory.fromUrl(AppUtils4.getApplication(), url);
    }
    /**
     * 加载媒体资源（带回调）
     * 根据lottieUrl是否存在选择加载动画或图片
     *
     * @param animationView Lottie动画视图
     * @param lottieUrl Lottie动画URL（可为空）
     * @param imageUrl 图片URL（lottieUrl为空时使用）
     * @param callback 加载状态回调接口
     */
    public static void loadMediaWithCallback(final LottieAnimationView animationView, String lottieUrl, String imageUrl, final LoadCallback callback) {
        // A non-empty lottieUrl wins, and imageUrl is then ignored. For example, lottieUrl "" with
        // imageUrl set takes the Glide branch, which calls animationView.getContext(), so this
        // branch needs a non-null view.
        if (!TextUtils.isEmpty(lottieUrl)) {
            // 加载Lottie动画
            loadLottieUrl(
                    animationView,
                    lottieUrl,
                    composition -> {
                        // callback may be null, because loadMedia passes null. success is tied to
                        // the composition-loaded listener and error to the failure listener that
                        // loadLottieUrl registers.
                        if (callback != null) {
                            callback.success(); // 动画加载成功回调
                        }
                    },
                    e -> {
                        if (callback != null) {
                            callback.error(); // 动画加载失败回调
                        }
                    }
            );
        } else {
            // 加载图片并添加监听器
            RequestBuilder<Drawable> requestBuilder = Glide.with(animationView.getContext())
                    .load(imageUrl)
                    .priority(Priority.IMMEDIATE); // 立即优先级加载
            // 添加加载监听器
            requestBuilder.listener(new RequestListener<Drawable>() {
                // LottieAnimationView is an ImageView, so the Glide branch below can draw a plain
                // image into it.
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) {
                        callback.success(); // 图片加载成功回调
                    }
                    // Returning false lets Glide go on to set the drawable on the target as usual.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) {
                        callback.error(); // 图片加载失败回调
                    }
                    // Returning false leaves Glide's normal failure handling for the target in
                    // place.
                    return false;
                }
            }).into(animationView);
        }
    }

    /**
     * 加载Lottie动画URL
     *
     * @param animationView Lottie动画视图
     * @param url 动画URL
     * @param onSuccess 加载成功回调
     * @param onFailure 加载失败回调
     */
    public static void loadLottieUrl(LottieAnimationView animationView, String url,
                                     LottieOnCompositionLoadedListener onSuccess,
                                     LottieListener<Throwable> onFailure) {
        // With an empty URL or a null view nothing happens, so neither listener is registered and
        // a caller's LoadCallback gets neither success nor error.
        if (!TextUtils.isEmpty(url) && animationView != null) {
            animationView.setAnimationFromUrl(url);
            if (onFailure != null) {
                // setFailureListener replaces any earlier failure listener on the view. Success
                // listeners are added instead, so calling this method repeatedly on one view keeps
                // every earlier success listener.
                animationView.setFailureListener(onFailure); // 设置失败监听
            }
            if (onSuccess != null) {
                animationView.addLottieOnCompositionLoadedListener(onSuccess); // 设置成功监听
            }
            // Looping and playback are requested right after the URL is set, without waiting for
            // the composition to arrive.
            animationView.setRepeatCount(LottieDrawable.INFINITE); // 设置无限循环
            animationView.playAnimation(); // 播放动画
        }
    }

    /**
     * 加载图片并设置占位图
     * 特定后缀的资源使用原始数据磁盘缓存
     *
     * @param context 上下文
     * @param imageView 图片视图
     * @param url 图片URL
     * @param placeholderRes 占位图资源ID
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int placeholderRes) {
        // placeholderRes is used only on the non-suffix path. URLs that end with cachedImageSuffix
        // get no error image and instead have their original source data kept in Glide's disk
        // cache (DiskCacheStrategy.DATA).
        if (!TextUtils.isEmpty(url) && imageView != null) {
            // 判断URL后缀
            if (url.toLowerCase().endsWith(cachedImageSuffix)) {
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(context)
                        .load(url)
                        .apply(requestOptions)
                        .into(imageView);
            } else {
                // 普通图片，设置错误和备用占位图
                com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                        .error(placeholderRes) // 加载错误时显示
                        .fallback(placeholderRes); // URL为空时显示
                Glide.with(context)
                        .load(url)
                        .apply(requestOptions)
                        .into(imageView);
            }
        }
    }

    /**
     * 加载媒体资源（不带回调）
     * 简化版本，不需要处理加载状态
     *
     * @param lottieView Lottie动画视图
     * @param lottieUrl Lottie动画URL（可为空）
     * @param imageUrl 图片URL（lottieUrl为空时使用）
     */
    public static void loadMedia(LottieAnimationView lottieView, String lottieUrl, String imageUrl) {
        // Passing a null callback makes every callback check in loadMediaWithCallback skip the
        // notification.
        loadMediaWithCallback(lottieView, lottieUrl, imageUrl, null);
    }

    /**
     * 从缓存加载动画
     *
     * @param lottieView Lottie动画视图
     * @param lottieUrl 动画URL
     */
    public static void loadCachedAnimation(LottieAnimationView lottieView, String lottieUrl) {
        try {
            // fromUrlSync blocks the calling thread until the composition is fetched or read from
            // cache. Any exception from this block is printed and swallowed.
            LottieComposition composition = LottieCompositionFactory.fromUrlSync(AppUtils4.getApplication(), lottieUrl).getValue();
            lottieView.setComposition(composition); // 设置动画
            // Unlike loadLottieUrl, this method leaves the view's repeat count unchanged.
            lottieView.playAnimation(); // 播放动画
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载动画URL（简化方法）
     *
     * @param lottieView Lottie动画视图
     * @param lottieUrl 动画URL
     */
    public static void loadAnimation(LottieAnimationView lottieView, String lottieUrl) {
        // With no listeners, the caller is never told whether the load worked.
        loadLottieUrl(lottieView, lottieUrl, null, null);
    }

    /**
     * 根据尺寸加载图片
     *
     * @param context 上下文
     * @param imageView 图片视图
     * @param url 图片URL
     * @param width 目标宽度
     * @param height 目标高度
     */
    public static void loadImageSized(Context context, ImageView imageView, String url, int width, int height) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            // 判断URL后缀
            if (url.toLowerCase().endsWith(cachedImageSuffix)) {
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);

                // The override applies only when both sizes are positive. For example, (0, 0) from
                // loadImage or (200, 0) both keep Glide's default sizing, while (200, 100) loads
                // at 200×100 pixels.
                if (width > 0 && height > 0) {
                    requestOptions = requestOptions.override(width, height); // 设置目标尺寸
                }

                Glide.with(context)
                        .load(url)
                        .apply(requestOptions)
                        .into(imageView);
            } else {
                // 普通图片
                RequestOptions requestOptions = new RequestOptions();

                if (width > 0 && height > 0) {
                    requestOptions = requestOptions.override(width, height); // 设置目标尺寸
                }

                Glide.with(context)
                        .load(url)
                        .apply(requestOptions)
                        .into(imageView);
            }
        }
    }

    /**
     * 加载图片（简化方法）
     *
     * @param context 上下文
     * @param imageView 图片视图
     * @param url 图片URL
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        // Width and height of 0 fail the positive-size check, so Glide picks the size itself.
        loadImageSized(context, imageView, url, 0, 0);
    }

    /**
     * 自动加载媒体资源
     * 根据URL后缀自动选择正确的加载方式
     *
     * @param context 上下文
     * @param animationView Lottie动画视图
     * @param url 媒体资源URL
     */
    public static void loadMediaAuto(Context context, LottieAnimationView animationView, String url) {
        if (!TextUtils.isEmpty(url) && animationView != null) {
            // Both animation suffixes lead to the same two calls. No repeat count is set, so the
            // view's existing repeat setting applies.
            if (url.toLowerCase().endsWith(animationSuffix)) {
                // Lottie动画
                animationView.setAnimationFromUrl(url);
                animationView.playAnimation();
            } else if (url.toLowerCase().endsWith(altAnimationSuffix)) {
                // Lottie动画
                animationView.setAnimationFromUrl(url);
                animationView.playAnimation();
            } else {
                // 其他格式使用图片加载
                loadImage(context, animationView, url);
            }
        }
    }

    /** Told whether loadMediaWithCallback could load the animation or image. */
    public interface LoadCallback {
        /**
         * Called once the Lottie composition has loaded, or once Glide reports a ready resource.
         */
        void success();

        /**
         * Called from the Lottie failure listener or from Glide's onLoadFailed.
         */
        void error();
    }
}
