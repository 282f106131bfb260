package unnamed;

/** Puts an ad's image into a template (BannerImageRender, ImageViewTarget), keeping an aspect ratio. */
public interface RatioAware {

    void setRatio2(float ratio);

    void bindItem(AbstractNativeAd<?> nativeAd);
}
