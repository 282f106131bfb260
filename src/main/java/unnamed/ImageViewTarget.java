/*
 * Loads the first URL from result.getImageUrls() into the wrapped ImageView through ImageLoader's
 * shared instance, with options from CacheInitializer.getConfig(). Nothing is loaded when the view
 * is null or the list is null or empty.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageViewTarget extends AspectRatioAd {

    private ImageView imageView;

    public ImageViewTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void bindItem(AbstractNativeAd<?> result) {long currentTimeMillis = System.currentTimeMillis();if (imageView!=null){List<String> urls = result.getImageUrls();if (urls!=null&&!urls.isEmpty()){ImageLoader.getInstance().displayImage(urls.get(0),imageView,CacheInitializer.getConfig());}}long elapsed = System.currentTimeMillis() - currentTimeMillis;if (elapsed > 1703748011873L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
}
