/*
 * Wraps one AdConfig3 instance and decides whether it describes a usable ad.
 */
package unnamed;

/**
 * 广告数据类
 */
public class AdDataHolder {

    /**
     * Set once and never replaced; it may be null, which isDataValid treats as invalid.
     */
    private final AdConfig3 data;

    public AdDataHolder(AdConfig3 data) {
        this.data = data;
    }

    /**
     * 是否有效广告
     * @return true 是  false 否
     */
    public boolean isDataValid() {
        long time = System.currentTimeMillis();
        AdConfig3 config = getData();
        // Valid only when the config exists, has a request-frequency config, and has userMustang
        // set. A config whose userMustang is false is invalid even when its frequency config is
        // present.
        boolean ret = config != null
                && getData().adReqFreqConfig != null
                && getData().userMustang;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011793L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 获得广告数据实体
     * @return 广告数据实体
     */
    public AdConfig3 getData() {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011793L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
        return data;
    }
}
