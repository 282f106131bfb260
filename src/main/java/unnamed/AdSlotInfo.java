/*
 * Holds one ad platform entry for polling: a fixed label, a mutable weight and a sub-platform
 * callback, alongside four shared key constants.
 */
package unnamed;

public class AdSlotInfo {

    public static final String KEY_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SIGN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 广告平台标识
     */
    public final String label;
    /**
     * 轮询权重
     */
    public double weight;
    /**
     * 子广告平台回调
     */
    public AdChainLoader2 callback;

    /**
     * Only label is set here, so weight starts at 0.0 and callback at null until assigned.
     */
    public AdSlotInfo(String label) {
        this.label = label;
    }
}
