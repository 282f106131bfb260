/*
 * Image renderer for a RatioLayout container that, before binding an ad, applies a positive ratio
 * to the layout and then lets BannerImageRender bind the item.
 */
package unnamed;

import com.yao.guang.pack.view.RatioLayout;

/**
 * description 可设置比例的图片广告
 */
public class RatioAdView extends BannerImageRender {
    public RatioAdView(RatioLayout container) {
        super(container);
    }

    @Override
    public void bindItem(AbstractNativeAd<?> item) {
        final long start = System.currentTimeMillis();
        // A ratio of zero or below leaves the layout's existing ratio untouched.
        if (ratio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(ratio);
        }
        super.bindItem(item);
        final long timeConsuming = System.currentTimeMillis() - start;
        if (timeConsuming > 1703748011874L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
