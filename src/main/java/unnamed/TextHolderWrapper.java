/*
 * Wraps a BaseAdView: passes it to AdListenerWrapper and keeps its own reference, forwarding the
 * countdown text view and shake type calls to it unchanged.
 */
package unnamed;

import android.widget.TextView;

public class TextHolderWrapper extends AdListenerWrapper implements BaseAdView {
    public final BaseAdView bannerListener;

    public TextHolderWrapper(BaseAdView bannerListener) {
        super(bannerListener);
        this.bannerListener = bannerListener;
    }

    @Override
    public TextView getCountdownTextView() {
        long beginTime = System.currentTimeMillis();
        TextView textView = bannerListener.getCountdownTextView();
        if (System.currentTimeMillis() - beginTime > 1703748011994L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void setShakeType(int index) {
        long beginTime = System.currentTimeMillis();
        bannerListener.setShakeType(index);
        if (System.currentTimeMillis() - beginTime > 1703748011994L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
