package unnamed;

import android.widget.TextView;

public class TextHolderWrapper extends AdListenerWrapper implements BannerListener {
    public final BannerListener bannerListener;

    public TextHolderWrapper(BannerListener bannerListener) {
        super(bannerListener);
        this.bannerListener = bannerListener;
    }

    @Override
    public TextView getTextView() {
        long beginTime = System.currentTimeMillis();
        TextView textView = bannerListener.getTextView();
        if (System.currentTimeMillis() - beginTime > 1703748011994L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void setIndex(int index) {
        long beginTime = System.currentTimeMillis();
        bannerListener.setIndex(index);
        if (System.currentTimeMillis() - beginTime > 1703748011994L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
