/*
 * Base for banner ad views that links a countdown text view to a presenter and sets up an image
 * renderer for the banner container. The constructor runs the parent setup and then looks up the
 * countdown view. When that view exists, a CountdownPresenter wrapping it becomes the stored
 * listener. Later setShakeType calls forward their value to that listener as a countdown update.
 * initImageHolder builds a BannerImageRender on the banner container and applies the style from
 * getImageStyle only when it is non-zero, so subclasses change the look by overriding
 * getImageStyle.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yao.guang.pack.view.banner_render.ImageStyle;

/**
 * 模板广告
 */
public abstract class AbstractBannerAd extends BaseBannerView implements BaseAdView {

    /**
     * Null until initTitleView finds a countdown view or setListener is called, so every use must
     * check for null first.
     */
    private TextViewProvider listener;

    public AbstractBannerAd(Context context, ViewGroup parent) {
        super(context, parent);
        // Runs during construction, so a listener is already in place before any setShakeType call
        // made on the finished object.
        initTitleView();
    }

    public void setListener(TextViewProvider listener) {
        long time = System.currentTimeMillis();
        this.listener = listener;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011875L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
    }

    public void initTitleView() {
        long time = System.currentTimeMillis();
        // A null view leaves the listener unset, which makes later setShakeType calls do nothing.
        TextView titleView = getCountdownTextView();
        if (titleView != null) {
            setListener(new CountdownPresenter(titleView));
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011875L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body only does timing, so clickability requests have no effect on this view.
     */
    @Override
    public void setClickable(boolean clickable) {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011875L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setShakeType(int shakeType) {
        long time = System.currentTimeMillis();
        // The shake type is passed unchanged as the countdown value, and it is dropped when no
        // listener was bound.
        if (listener != null) {
            listener.updateCountdown(shakeType);
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011875L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initImageHolder() {
        long time = System.currentTimeMillis();
        BannerImageRender imageRender = new BannerImageRender(getBannerContainer());
        @ImageStyle int imageStyle = getImageStyle();
        // Zero means no style was chosen; for example, the base getImageStyle returns 0, so
        // setImageStyle is skipped and the renderer keeps its own default.
        if (imageStyle != 0) {
            imageRender.setImageStyle(imageStyle);
        }
        // The renderer is attached whether or not a style was applied.
        setImageRender(imageRender);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011875L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
    }

    @ImageStyle
    public int getImageStyle() {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011875L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
        // Default of 0 means no explicit style; subclasses override this to return an @ImageStyle
        // value.
        return 0;
    }

    @Override
    public void setNativeDate(AbstractNativeAd<?> data) {
        long time = System.currentTimeMillis();
        // Storing the ad data is left entirely to the superclass.
        super.setNativeDate(data);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011875L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
    }
}
