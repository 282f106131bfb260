/*
 * Abstract base for banner-style native ad views. The constructor inflates the subclass's layout
 * into a detached container and, if the subclass gives a logo view, wraps it as the image
 * renderer. Subclasses declare which views they have by overriding getters that default to null.
 * setNativeDate is the main path: it fills the title, platform label, image, brand and body from
 * the ad data, falling back to text stored by applyExtras. It may add a shake layer, loads the
 * icon, then tags the container and hands it, with the clickable views, to the ad data.
 * applyExtras, setShakeEnabled and setShakeType only affect a later setNativeDate call.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yao.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseBannerView implements NativeAdView {

    /**
     * Set by initImageHolder when a logo view exists, or replaced through setImageRender;
     * setNativeDate passes the ad data to it through bindItem.
     */
    public RatioAware adListener;
    /**
     * Inflated with attachToRoot false, so it has no parent until the caller adds it somewhere;
     * getRootView, getContainerView and the registration at the end of setNativeDate all use this
     * same instance.
     */
    public ViewGroup bannerContainer;
    public boolean bannerAttached;
    public boolean autoRefresh;
    private Context context;
    /**
     * Read only in setNativeDate, so changing it after the ad is bound does not add or remove a
     * shake layer.
     */
    private boolean shakeEnabled;
    /**
     * Compared with 51 in setNativeDate; only that value triggers the overlay path when there is
     * no shake container.
     */
    private int shakeType;
    public boolean clickable;
    /**
     * Fallback text taken from the extras map; both stay null until applyExtras receives a
     * non-empty map.
     */
    private String mapTitle;
    private String mapSubtitle;
    public static final boolean TRACE_ENABLED = false;
    public static final boolean LOG_ENABLED = true;

    /**
     * Only the application context is stored, so getContext never returns the caller's Activity.
     * getLayoutId and getLogoView are called from here before subclass field initializers run, so
     * their overrides must not depend on subclass fields.
     */
    public BaseBannerView(Context ctx, ViewGroup viewGroup) {
        this.context = ctx.getApplicationContext();
        this.bannerContainer = (ViewGroup) LayoutInflater.from(ctx).inflate(this.getLayoutId(), viewGroup, false);
        this.initImageHolder();
    }

    /**
     * Uses the ad's own title unless it is null or empty, in which case pickTitle supplies the
     * extras text instead.
     */
    private String resolveTitle(AbstractNativeAd<?> data) {
        long __startTime = System.currentTimeMillis();
        String title = data.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = this.pickTitle();
        }
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Falls back through pickTitle as well, so an ad with an empty description shows the extras
     * title, or the extras subtitle when that title is empty.
     */
    private String resolveDescription(AbstractNativeAd<?> data) {
        long __startTime = System.currentTimeMillis();
        String subtitle = data.getDescription();
        if (TextUtils.isEmpty(subtitle)) {
            subtitle = this.pickTitle();
        }
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    /**
     * Prefers mapTitle and uses mapSubtitle only when mapTitle is null or empty; for example,
     * mapTitle "" and mapSubtitle "Sale" yield "Sale". The result may be null when neither extra
     * was set.
     */
    private String pickTitle() {
        long __startTime = System.currentTimeMillis();
        String result = !TextUtils.isEmpty(this.mapTitle) ? this.mapTitle : this.mapSubtitle;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Places the shake layer over the banner once its size and position are known.
    private void showShakeLayer() {
        long __startTime = System.currentTimeMillis();
        AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ViewGroup container = this.getBannerContainer();
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long __startTime = System.currentTimeMillis();
                // Removed first so the body runs only once; global layout callbacks fire on every
                // layout pass, and each pass would otherwise add another layer.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The parent is read at layout time, so the container must already sit inside a
                // ViewGroup when its first layout happens.
                ViewGroup parent = (ViewGroup) container.getParent();
                View shakeLayer = LayoutInflater.from(container.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // Measured width and height are only valid after layout, which is why this runs in
                // the listener; the layer copies the banner's size at that moment and does not
                // follow later resizes.
                parent.addView(shakeLayer, new ViewGroup.LayoutParams(container.getMeasuredWidth(), container.getMeasuredHeight()));
                // Copying the banner's X and Y places the layer over it inside the shared parent;
                // being added last, it is drawn above the banner by default.
                shakeLayer.setX(container.getX());
                shakeLayer.setY(container.getY());
                long __duration = System.currentTimeMillis() - __startTime;
                if (__duration > 1703748011875L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean shake) {
        long __startTime = System.currentTimeMillis();
        this.shakeEnabled = shake;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects brand, container, icon, title, body and button in that order, skipping nulls. The
     * container itself is included, so the whole banner area counts as clickable.
     */
    public List<View> collectClickableViews() {
        long __startTime = System.currentTimeMillis();
        ArrayList<View> views = new ArrayList<>();
        this.addIfNotNull(views, this.getBrandView());
        this.addIfNotNull(views, this.getBannerContainer());
        this.addIfNotNull(views, this.getIconView());
        this.addIfNotNull(views, this.getTitleView());
        this.addIfNotNull(views, this.getBodyView());
        this.addIfNotNull(views, this.getButtonView());
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return views;
    }

    /**
     * A null or empty map leaves earlier values untouched. A non-empty map always overwrites both
     * fields, so a key that is missing sets that field to null.
     */
    public void applyExtras(Map<String, String> data) {
        long __startTime = System.currentTimeMillis();
        if (data != null && data.size() > 0) {
            this.mapTitle = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.mapSubtitle = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mapTitle + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mapSubtitle);
        }
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAutoRefresh(boolean refresh) {
        long __startTime = System.currentTimeMillis();
        this.autoRefresh = refresh;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long __startTime = System.currentTimeMillis();
        Context appContext = this.context;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }

    @Override
    public void setBannerAttached(boolean flag) {
        long __startTime = System.currentTimeMillis();
        this.bannerAttached = flag;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces any renderer created from the logo view in initImageHolder.
     */
    public void setImageRender(RatioAware listener) {
        long __startTime = System.currentTimeMillis();
        this.adListener = listener;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        long __startTime = System.currentTimeMillis();
        this.clickable = clickable;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public <T extends ViewGroup> T getContainerView() {
        long __startTime = System.currentTimeMillis();
        ViewGroup container = this.bannerContainer;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) container;
    }

    /**
     * Called from the constructor; when getLogoView returns null, adListener stays null and
     * setNativeDate skips bindItem.
     */
    public void initImageHolder() {
        long __startTime = System.currentTimeMillis();
        ImageView logoView = this.getLogoView();
        if (logoView != null) {
            this.setImageRender(new ImageViewTarget(logoView));
        }
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addIfNotNull(List<View> views, View view) {
        long __startTime = System.currentTimeMillis();
        if (view != null) {
            views.add(view);
        }
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With this default null, setNativeDate can only show a shake layer through the overlay path,
     * and only when the shake type is 51.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long __startTime = System.currentTimeMillis();
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public RatioAware getAdListener() {
        long __startTime = System.currentTimeMillis();
        RatioAware listener = this.adListener;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public void setShakeType(int type) {
        long __startTime = System.currentTimeMillis();
        this.shakeType = type;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * In setNativeDate this view shows the platform name, not the ad description.
     */
    @Override
    public TextView getDescriptionView() {
        long __startTime = System.currentTimeMillis();
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long __startTime = System.currentTimeMillis();
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703748011876L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // Views a template may lack: none unless it gives one.
    @Override
    public TextView getBodyView() {
        return null;
    }

    @Override
    public TextView getBrandView() {
        return null;
    }

    @Override
    public View getButtonView() {
        return null;
    }

    @Override
    public View getClickView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public View getCloseButton() {
        return null;
    }

    @Override
    public View getRootView() {
        return this.bannerContainer;
    }

    /**
     * A null ad returns without touching any view, so views keep whatever an earlier call set.
     */
    @Override
    public void setNativeDate(AbstractNativeAd<?> data) {
        long __startTime = System.currentTimeMillis();
        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (data == null) {
            long __duration = System.currentTimeMillis() - __startTime;
            if (__duration > 1703748011876L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            TextView titleView = this.getTitleView();
            if (titleView != null) {
                titleView.setText(this.resolveTitle(data));
            }

            // The platform label is removed from layout with GONE when the name is empty, so it
            // takes no space.
            titleView = this.getDescriptionView();
            if (titleView != null) {
                String name = data.getPlatformName();
                if (TextUtils.isEmpty(name)) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(name);
                }
            }

            ImageView imageView;
            // Chooses the image source in priority order. A non-zero resource id wins; otherwise a
            // non-empty getAdType string is loaded through ImageLoader as an image address;
            // otherwise the image view is hidden.
            if (data.getIconResId() != 0) {
                imageView = this.getImageView();
                if (imageView != null) {
                    imageView.setImageResource(data.getIconResId());
                }

                AdViewHelper.showView(imageView);
            } else if (!TextUtils.isEmpty(data.getAdType())) {
                imageView = this.getImageView();
                if (imageView != null) {
                    ImageLoader.getInstance().displayImage(data.getAdType(), imageView, DisplayImageOptions.createSimple());
                }

                AdViewHelper.showView(imageView);
            } else {
                AdViewHelper.hideView(this.getImageView());
            }

            titleView = this.getBrandView();
            if (titleView != null) {
                titleView.setText(data.getBrandName());
            }

            titleView = this.getBodyView();
            if (titleView != null) {
                titleView.setText(this.resolveDescription(data));
            }

            // Runs after the text fields are set, so the renderer receives the same ad data the
            // views were filled from.
            if (this.adListener != null) {
                this.adListener.bindItem(data);
            }

            // When a subclass gives a shake container, the layer is inflated straight into it with
            // attachToRoot true. Otherwise only type 51 overlays the banner through
            // showShakeLayer, and any other type shows no layer.
            if (this.shakeEnabled) {
                ViewGroup shakeContainer = this.getShakeContainer();
                if (shakeContainer != null) {
                    LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
                } else if (this.shakeType == 51) {
                    this.showShakeLayer();
                }
            }

            // The icon URL wins. If it is null or empty, the first entry of getImageUrls is used;
            // for example, an empty icon URL with images ["a", "b"] loads "a".
            imageView = this.getIconView();
            if (imageView != null) {
                String imageUrl = data.getIconUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    List<String> imageUrls = data.getImageUrls();
                    if (imageUrls != null && imageUrls.size() > 0) {
                        imageUrl = imageUrls.get(0);
                    }
                }

                // A null address leaves the view INVISIBLE rather than GONE, so the icon's space
                // in the layout is kept.
                if (imageUrl != null) {
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(imageUrl, imageView, DisplayImageOptions.createSimple());
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }

            // The layout id and this renderer are stored as tags on the banner, so code holding
            // only the view can find both.
            ViewGroup banner = this.getBannerContainer();
            banner.setTag(R.id.tag_layout_id, this.getLayoutId());
            banner.setTag(R.id.tag_native_render, this);
            // setAdData runs before registerView and bindClickViews, so the ad data already refers
            // to this renderer when the banner and its clickable views are registered.
            List<View> clickViews = this.collectClickableViews();
            ViewGroup container = this.getContainerView();
            data.setAdData(this);
            data.registerView(banner, container);
            data.bindClickViews(banner, clickViews);
            long __duration = System.currentTimeMillis() - __startTime;
            if (__duration > 1703748011876L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
