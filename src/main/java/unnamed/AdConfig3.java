/*
 * Holds an ad-placement configuration that fastjson fills from JSON, matching each @JSONField name
 * to a public field or nested holder class. Most nested classes only carry values. PositionLimit
 * keeps two limits as raw JSON strings and parses each one on its first getter call, then caches
 * the parsed object in a private field. PositionAdTypeConfig.createDefault builds a starting
 * instance with preset values. Several methods time their own run and print a line only when the
 * elapsed time passes a fixed threshold, which never changes what they return.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广告位配置
 */
public class AdConfig3 {
    /**
     * Flag values for the int-typed switches, but isLimitStatusOn treats any non-zero value as on,
     * not only ENABLED.
     */
    public static final int ENABLED = 1;
    public static final int DISABLED = 0;
    /**
     * Settings for one ad type; int fields missing from the JSON stay 0.
     */
    public static class PositionAdTypeConfig {

        /**
         * 广告类型
         */
        @JSONField(name = "adType")
        public int adType;

        /**
         * 废弃字段
         */
        @Deprecated
        @JSONField(name = "id")
        public int id;

        /**
         * 有效期
         */
        @JSONField(name = "expireTime")
        public int expireTime;

        /**
         * 设置当前广告位加载超时时间
         */
        @JSONField(name = "overTime")
        public int overTime;

        /**
         * 广告位优先级
         */
        @JSONField(name = "priority")
        public int priority;

        /**
         * Sets expireTime to 30 and overTime to 5000 and leaves adType, id and priority at 0; the
         * code does not show the units.
         */
        public static PositionAdTypeConfig createDefault() {
            long startTime = System.currentTimeMillis();
            PositionAdTypeConfig size = new PositionAdTypeConfig();
            size.expireTime = 30;
            size.overTime = 5000;
            long constructTime = System.currentTimeMillis() - startTime;
            // The elapsed-time check only prints when the measured duration exceeds the constant,
            // and the same pattern is repeated in the other methods below; the returned value is
            // the same either way.
            if (constructTime > 1703748011743L) {
                System.out.println(constructTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
    }

    /**
     * Both limit formats arrive as JSON text, and the getters below turn them into typed objects
     * on demand.
     */
    @Deprecated
    public static class PositionLimit {
        /**
         * 是否限制同名广告位
         */
        @JSONField(name ="positionTypeLimitStatus")

        public int positionTypeLimitStatus;
        /**
         * 同名广告位限制格式，如：{"1":3}
         */
        @JSONField(name ="positionTypeLimit")
        public String positionTypeLimit;
        /**
         * 单个SDK的限制,如：
         * {"totalLimit": 2,"ksLimit": 2,"bdLimit": 1,"csjLimit": 1,"gdtLimit": 1}
         */
        @JSONField(name ="platformLimit")
        public String platformLimit;

        /**
         * 是否进行同名广告位限制
         */
        public boolean isLimitStatusOn() {
            long startTime = System.currentTimeMillis();
            // Any non-zero status counts as on, so 2 or -1 enable the limit just as 1 does.
            boolean result = positionTypeLimitStatus != 0;
            long constructTime = System.currentTimeMillis() - startTime;
            if (constructTime > 1703748011743L) {
                System.out.println(constructTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 获取不同同一广告位的限制次数
         */
        private Map<Integer, Integer> limitMap;
        /**
         * Returns null whenever positionTypeLimit is null, even if a map was parsed earlier.
         * Otherwise the text is parsed once into integer keys and values, for example {"1":3}
         * becomes key 1 mapped to 3.
         */
        public Map<Integer, Integer> getLimitMap() {
            long startTime = System.currentTimeMillis();
            if (positionTypeLimit == null) {
                long constructTime = System.currentTimeMillis() - startTime;
                if (constructTime > 1703748011743L) {
                    System.out.println(constructTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // The cache is filled only once, so a later change to positionTypeLimit is not seen
            // while limitMap is non-null.
            if (limitMap == null) {
                limitMap = JSON.parseObject(positionTypeLimit, new TypeReference
                        <Map<Integer, Integer>>() {}.getType());
            }
            // Callers receive the cached map itself, so a change they make to it shows up in every
            // later call.
            Map<Integer, Integer> result = limitMap;
            long constructTime = System.currentTimeMillis() - startTime;
            if (constructTime > 1703748011743L) {
                System.out.println(constructTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Cache for getSdkLimit, filled on the first call that finds platformLimit non-null.
         */
        private AdSourceLimit sdkLimit;
        /**
         * 获取SDK限流
         */
        public AdSourceLimit getSdkLimit(){
            // Same flow as getLimitMap: a null string gives null, otherwise the text is parsed
            // once and the cached object is returned on every later call.
            long startTime = System.currentTimeMillis();
            if (platformLimit == null) {
                long constructTime = System.currentTimeMillis() - startTime;
                if (constructTime > 1703748011743L) {
                    System.out.println(constructTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            if (sdkLimit == null) {
                // For {"totalLimit": 2,"ksLimit": 2,"bdLimit": 1} this sets totalLimit 2, ksLimit
                // 2 and bdLimit 1, and leaves gdtLimit and csjLimit at 0 because those keys are
                // absent.
                sdkLimit = JSON.parseObject(platformLimit, AdSourceLimit.class);
            }
            AdSourceLimit result = sdkLimit;
            long constructTime = System.currentTimeMillis() - startTime;
            if (constructTime > 1703748011743L) {
                System.out.println(constructTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Per-source counts read from platformLimit; a key missing from the JSON leaves its count
         * at 0.
         */
        public static class AdSourceLimit {
            @JSONField(name ="gdtLimit")
            public int gdtLimit;
            @JSONField(name ="ksLimit")
            public int ksLimit;
            @JSONField(name ="csjLimit")
            public int csjLimit;
            @JSONField(name ="bdLimit")
            public int bdLimit;
            @JSONField(name ="totalLimit")
            public int totalLimit;
        }
    }
    /**
     * Five plain counters with no JSON annotations; nothing in this class sets them.
     */
    public static class PoolCounts {
        public int countA;
        public int countB;
        public int countC;
        public int countD;
        public int countE;
    }
    /**
     * The JSON key positionId maps to the list field positionIds, so the input must hold an array
     * under the singular key.
     */
    public static class PoolConfig {
        /**
         * 广告类型
         */
        @JSONField(name = "adType")
        public int adType;
        /**
         * 广告位ID列表
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;
        /**
         * 广告池ID
         */
        @JSONField(name = "poolId")
        public String poolId;
    }


    /**
     * ecpm is a boxed Double, so a missing key leaves it null rather than 0.0.
     */
    public static class HighPriceRecycleField {
        /**
         *  分层类型
         */
        @JSONField(name = "positionType")
        public int positionType;
        /**
         *  底价
         */
        @JSONField(name = "ecpm")
        public Double ecpm;
    }
    /**
     * Request-frequency and bidding settings. Several switches are ints (highPriceBackendNotify,
     * firstUnshowRecycleStatus, highPriceUnshowRecycleStatus) while others are booleans, so
     * callers must read each one in its own form.
     */
    public static class AdReqFreqConfig {
        /**
         * 请求频率限制时间
         */
        @JSONField(name = "freqTime")
        public int freqTime;

        /**
         * 共享ecpm
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
        /**
         * Declared as the concrete ArrayList type, unlike the List fields around it.
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        /**
         * 客户端竞价开关
         */
        @JSONField(name = "clientBid")
        public boolean clientBid;
        /**
         * 高价后台通知开关
         */
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
        /**
         * 高价缓存时间
         */
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        /**
         * 不使用共享池的广告位列表
         */
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;
        /**
         * 高价未展示回收配置
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<HighPriceRecycleField> highPriceUnShowRecycleFields;

        /**
         * 共享开关
         */
        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        /**
         * 是否合并竞价
         */
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        /**
         * 竞价缓存是否开启
         */
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        /**
         * 填充跳过比例
         */
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        /**
         * 首次未展示回收开关
         */
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
        /**
         * 高价未展示回收开关
         */
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        /**
         * 同一广告ID的频次上限
         */
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
    }
    /**
     * Groups platform limits under one position type, which is given as a string key.
     */
    public static final class ImpressionLimit {
        /**
         * 广告位类型
         */
        @JSONField(name = "adPositionType")
        public String adPositionType;

        /**
         * 广告平台限制配置
         */
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    /**
     * One platform restriction: which platform, whether bidding is limited, and for how long.
     */
    public static final class PlatformLimit {
        /**
         * 限制平台
         */
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        /**
         * 限制时间
         */
        @JSONField(name = "limitedTime")
        public int limitedTime;
    }



    /**
     * 上传标记状态
     * */
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    /**
     * Plain string value with no parsing in this class.
     */
    @JSONField(name = "projectId")
    public  String projectId;

    /**
     * Kept as a string, so any numeric use needs a parse by the caller.
     */
    @JSONField(name = "faPrice")
    public String faPrice;

    /**
     * Kept as a string like faPrice; nothing here converts it.
     */
    @JSONField(name = "wiPrice")
    public String wiPrice;

    /**
     * List of position identifiers, left null when the key is missing.
     */
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;

    /**
     * 上传频率
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    /**
     * Raw string, used as-is.
     */
    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    /**
     * Held as unparsed text; unlike PositionLimit, no getter here decodes it.
     */
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    /**
     * 需要过滤的事件列表
     */
    @JSONField(name = "filterEventList")
    public List<String> filterEventList;


    /**
     * 各广告类型的广告位配置
     */
    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> positionAdTypeConfigs;

    /**
     * 关闭的广告位列表
     */
    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    /**
     * 穿山甲请求是否带上首个代码位与请求序号
     */
    @JSONField(name = "primeRitEnabled")
    public boolean primeRitEnabled;


    public int priority;


    @JSONField(name = "ip")
    public String ip;

    /**
     * The JSON key adReqFreqConfigDto differs from the field name, so renaming either side breaks
     * the binding.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfig;

    /**
     *  基础池配置
     */
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;

    /**
     *  高价池配置
     */
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;

    /**
     * 竞价缓存上限
     */
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    /**
     * 竞价缓存时间
     */
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    /**
     * Has no annotation and no parsing logic in this class.
     */
    public PoolCounts poolCounts;

    /**
     * The JSON key isUserMustang is bound to the field userMustang.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;

    /**
     *  风险展示ecpm
     */
    @JSONField(name = "riskShowEcpm")
    public RiskShowEcpm riskShowEcpm;

    /**
     * Each entry applies its platform limits to one position type.
     */
    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;
    /**
     * riskEcpm is a primitive double, so a missing key gives 0.0, not null.
     */
    public static class RiskShowEcpm {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

}
