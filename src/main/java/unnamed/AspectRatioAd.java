/*
 * Abstract base for ads that carry a width-to-height ratio. setRatio2 stores the value in the
 * public ratio field as given, with no range or zero check.
 */
package unnamed;

/**
 * 具备宽高比的广告
 *
 */
public abstract class AspectRatioAd implements RatioAware {

    public static final float ASPECT_RATIO = 16.0f / 9.0f;

    /**
     * 广告的宽高比
     */
    public float ratio;

    @Override
    public void setRatio2(float ratio) {
        long start = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
