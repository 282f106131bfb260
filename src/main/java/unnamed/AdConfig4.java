/*
 * Holds one ad slot's settings: code, tag, loader and the preload, enabled and cacheable switches.
 * Instances come only from the nested builder, which starts from a slot id via create, collects
 * values through chained setters and copies them in build. After that, only prefixAdSlotId changes
 * an instance.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdConfig4 {

    private String tag;
    /**
     * 广告代码
     */
    private String adCode;

    /**
     * 是否预加载
     */
    private boolean preload;
    private boolean enabled;
    /**
     * 是否支持缓存
     */
    private boolean cacheable;
    /**
     * 广告位id
     */
    private String adSlotId;
    /**
     * 广告加载器
     */
    private AdLoader loader;

    private AdConfig4() {
    }

    public static final class AdConfigBuilder {
        private String tag;
        private String adCode;
        private boolean preload;
        private boolean enabled;
        private boolean cacheable;
        private AdLoader loader;
        private String adSlotId;

        /**
         * Private, so create is the only entry point and every builder starts with a slot id,
         * which setAdSlotId may later replace.
         */
        private AdConfigBuilder(String adSlotId) {
            this.adSlotId = adSlotId;
        }

        public AdConfigBuilder setAdCode(String adCode) {
            this.adCode = adCode;
            return this;
        }

        public AdConfigBuilder setPreload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public AdConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public AdConfigBuilder setCacheable(boolean cacheable) {
            this.cacheable = cacheable;
            return this;
        }

        public AdConfigBuilder setLoader(AdLoader loader) {
            this.loader = loader;
            return this;
        }

        public AdConfigBuilder setAdSlotId(String adSlotId) {
            this.adSlotId = adSlotId;
            return this;
        }

        public AdConfigBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public static AdConfigBuilder create(String adSlotId) {
            return new AdConfigBuilder(adSlotId);
        }

        /**
         * Copies the builder's current values into a new object, so later setter calls leave
         * configs already built untouched. Values never set keep Java defaults: false for the
         * switches and null for the strings and loader.
         */
        public AdConfig4 build() {
            AdConfig4 adConfig4 = new AdConfig4();
            adConfig4.adSlotId = adSlotId;
            adConfig4.adCode = adCode;
            adConfig4.tag = tag;
            adConfig4.loader = loader;
            adConfig4.cacheable = cacheable;
            adConfig4.enabled = enabled;
            adConfig4.preload = preload;
            return adConfig4;
        }
    }

    public String getAdCode() {
        return adCode;
    }

    public boolean getPreload() {
        return preload;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getCacheable() {
        return cacheable;
    }

    public AdLoader getLoader() {
        return loader;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    /**
     * Changes the slot id in place, and repeated calls stack: prefix "a" on "123" gives "a123",
     * and a second call gives "aa123". Java string concatenation turns a null on either side into
     * the text "null".
     */
    public void prefixAdSlotId(String prefix) {
        adSlotId = prefix + adSlotId;
    }

    public String getTag() {
        return tag;
    }
}
