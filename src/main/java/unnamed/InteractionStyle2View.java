/*
 * Supplies the layout and child views of an interaction ad style to AbstractBannerAd. getLayoutId
 * names the layout, and each view getter looks its view up by id in the inherited bannerContainer,
 * returning null when that id is absent. Every method also reads the clock around its work and
 * prints the elapsed time only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionStyle2View extends AbstractBannerAd{

    public InteractionStyle2View(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    /**
     * Returns only the constant layout id; no view lookup happens here.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int temp = R.layout.yg_sdk_interction_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * The title is the view with id title, and the cast requires it to be a TextView.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView temp = (TextView) bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * The body text is the view with id des, cast to TextView.
     */
    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView temp = (TextView) bannerContainer.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * The countdown text is found by id native_interction_countdown_text.
     */
    @Override
    public TextView getCountdownTextView() {
        long startTime = System.currentTimeMillis();
        TextView temp = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Returns the view with id native_interction_ad_tag as the image slot, separate from the icon
     * that getIconView finds under little_icon.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView temp = (ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Declared NonNull, but findViewById gives null when btn is absent, so the layout must contain
     * that id.
     */
    @Override
    @NonNull
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        View temp = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Always returns null, because this style has no logo view; the timed span is empty.
     */
    public ImageView getAdLogo() {
        long startTime = System.currentTimeMillis();
        //无
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the inner view banner_container_inner found inside the bannerContainer field, not
     * the field itself.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup temp = (ViewGroup) bannerContainer.findViewById(R.id.banner_container_inner);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Looks up the same btn view as getButtonView but casts it to TextView, which throws
     * ClassCastException if btn is another type of view.
     */
    public TextView getButtonText() {
        long startTime = System.currentTimeMillis();
        TextView temp = (TextView) bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Found by id naive_interction_ad_close_btn; no cast is made, so any View type is accepted.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View temp = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Returns the fixed style value 1 without any lookup.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * The small icon comes from id little_icon, cast to ImageView.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView temp = (ImageView) bannerContainer.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }
}
