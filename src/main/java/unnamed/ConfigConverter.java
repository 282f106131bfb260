/*
 * Converts two server responses into client config objects: a position-level AdConfigResp becomes
 * a PositionConfigBean, and a global Resp becomes an AdConfig3. Each public entry point copies
 * scalar fields itself and hands nested messages and repeated fields to private helpers, which
 * build new result objects element by element and keep the input order. Every method returns null
 * for null input and otherwise returns a freshly built object; the only shared state is the
 * threshold constant. Each method also times its own run and prints a line only when the elapsed
 * time exceeds that threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能:广告配置转换工具类
 */
public class ConfigConverter {
    /**
     * Threshold in milliseconds that every method compares its elapsed time with. The print
     * beneath each check runs only when a single call takes longer than this.
     */
    private static final long LIMIT_TIME_MILLIS = 1703748011552L;

    /**
     * Copies the five per-platform parallel counts into countA through countE, following the order
     * of the getters below. Returns null when no message is given, so poolCounts on the result can
     * be null.
     */
    private static AdConfig3.PoolCounts buildParallelConfig(GlobalConfigBeanPb.WaterfallParallel waterfallParallelNum) {
        long startTime = System.currentTimeMillis();
        if (waterfallParallelNum == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > LIMIT_TIME_MILLIS) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.PoolCounts result = new AdConfig3.PoolCounts();
        result.countA = waterfallParallelNum.getCsjParallelNum();
        result.countB = waterfallParallelNum.getGdtParallelNum();
        result.countC = waterfallParallelNum.getBaiduParallelNum();
        result.countD = waterfallParallelNum.getKsParallelNum();
        result.countE = waterfallParallelNum.getElsePlatformParallelNum();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > LIMIT_TIME_MILLIS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Maps one ad rule to a PositionConfigItem. String fields are copied only when
     * TextUtils.isEmpty is false, which treats null and "" alike, and adStyle is copied only when
     * it is non-zero, so unset values leave the item's own defaults in place. All other fields are
     * copied unconditionally.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig pbConfig) {
        long startTime = System.currentTimeMillis();
        if (pbConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > LIMIT_TIME_MILLIS) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // 基础属性映射
        if (!TextUtils.isEmpty(pbConfig.getAdId())) {
            item.setAdId(pbConfig.getAdId());
        }
        if (!TextUtils.isEmpty(pbConfig.getAdName())) {
            item.setAdName(pbConfig.getAdName());
        }
        if (!TextUtils.isEmpty(pbConfig.getAdPlatform())) {
            item.setAdPlatform(pbConfig.getAdPlatform());
        }
        if (pbConfig.getAdStyle() != 0) {
            item.setAdStyle(pbConfig.getAdStyle());
        }
        // adType is copied even when it is zero, unlike adStyle just above.
        item.setAdType(pbConfig.getAdType());
        if (!TextUtils.isEmpty(pbConfig.getAdTypeName())) {
            item.setAdTypeName(pbConfig.getAdTypeName());
        }
        // 其他属性
        item.setOpenShare(pbConfig.getOpenShare());
        // Several fields are renamed on the way: outSort becomes priorityS, ecpm becomes thirdEcpm
        // and inSort becomes weightL. Keep this pairing in mind when matching the item to the
        // response.
        item.setPriorityS(pbConfig.getOutSort());
        item.setProperty(pbConfig.getProperty());
        item.setRevealEcpm(pbConfig.getRevealEcpm());
        item.setShakeStatus(pbConfig.getShakeStatus());
        item.setThirdEcpm(pbConfig.getEcpm());
        item.setUseIcon(pbConfig.getUseIcon());
        item.setWeightL(pbConfig.getInSort());
        // Elapsed time is measured from startTime, taken at entry, so it covers the whole mapping.
        // The null branch above repeats the same check before it returns.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > LIMIT_TIME_MILLIS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    /**
     * Builds a PositionConfigBean from a position config response. Both rule lists go through
     * convertAdRuleConfig. Empty strings, empty lists, an empty map and a zero moduleId are
     * skipped so the bean keeps its defaults, while most other scalars are copied as they are.
     */
    public static PositionConfigBean convertAdConfigResp(AdConfigProto.AdConfigResp pbResp) {
        long startTime = System.currentTimeMillis();
        if (pbResp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > LIMIT_TIME_MILLIS) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean result = new PositionConfigBean();
        // 转换 configs -> adConfig
        if (pbResp.getConfigsList() != null && pbResp.getConfigsList().size() > 0) {
            // Rules keep their order from the response. bidConfigs below uses the same converter,
            // so both lists hold items in one format.
            ArrayList<PositionConfigBean.PositionConfigItem> adConfig = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig pbConfig : pbResp.getConfigsList()) {
                adConfig.add(convertAdRuleConfig(pbConfig));
            }
            result.setAdConfig(adConfig);
        }

        // 直接赋值的基本类型
        result.setAdPositionType(pbResp.getAdPositionType());

        // 字符串类型处理
        if (!TextUtils.isEmpty(pbResp.getAdPositionTypeName())) {
            result.setAdPositionTypeName(pbResp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(pbResp.getAdPosName())) {
            result.setAdPosName(pbResp.getAdPosName());
        }
        if (!TextUtils.isEmpty(pbResp.getCrowdId())) {
            // crowdId fills two bean fields, audienceId here and crowdId further down, each under
            // the same non-empty check.
            result.setAudienceId(pbResp.getCrowdId());
        }

        // 转换 bidConfigs
        if (pbResp.getBidConfigsList() != null && pbResp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig pbConfig : pbResp.getBidConfigsList()) {
                bidConfigs.add(convertAdRuleConfig(pbConfig));
            }
            result.setBidConfigs(bidConfigs);
        }

        // 其他直接赋值的常规类型
        result.setCacheEmptyAutoPush(pbResp.getCacheAfterShow());
        // The names differ between the two sides: cacheAfterShow fills cacheEmptyAutoPush and
        // priceRatioStatus fills cacheNotEmptyAutoBidding.
        result.setCacheNotEmptyAutoBidding(pbResp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(pbResp.getCpAdPosId())) {
            result.setCpAdPosId(pbResp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(pbResp.getCrowdId())) {
            result.setCrowdId(pbResp.getCrowdId());
        }
        result.setEnableCache(pbResp.getSupportCacheStatus());
        result.setEnableCacheHighEcpmAdPool(pbResp.getHighStatus());
        // The explicit (int) cast narrows the response value to fit the bean's int field.
        result.setIntervalTime((int) pbResp.getIntervalTime());

        // List 类型转换
        if (pbResp.getLimitAdIdList() != null && pbResp.getLimitAdIdList().size() > 0) {
            // The bean receives its own new ArrayList holding the same elements, not the
            // response's list object. limitPlatform below is handled the same way.
            result.setLimitAdId(new ArrayList<>(pbResp.getLimitAdIdList()));
        }

        // List 类型转换
        if (pbResp.getLimitPlatformList() != null && pbResp.getLimitPlatformList().size() > 0) {
            result.setLimitPlatform(new ArrayList<>(pbResp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(pbResp.getLimitStg())) {
            result.setLimitStg(pbResp.getLimitStg());
        }
        // A moduleId of zero counts as unset. Any other number is stored as its decimal text, so
        // 1024 becomes "1024".
        if (pbResp.getModuleId() != 0) {
            result.setModuleId(String.valueOf(pbResp.getModuleId()));
        }
        if (!TextUtils.isEmpty(pbResp.getModuleName())) {
            result.setModuleName(pbResp.getModuleName());
        }
        result.setMuted(pbResp.getMuted());
        // 字符串字段映射
        if (!TextUtils.isEmpty(pbResp.getStgId())) {
            result.setStgId(pbResp.getStgId());
        }
        if (!TextUtils.isEmpty(pbResp.getStgName())) {
            result.setStgName(pbResp.getStgName());
        }
        result.setUsePreStg(pbResp.getUsePreStg());
        // 字符串字段映射
        if (!TextUtils.isEmpty(pbResp.getVrAdPosId())) {
            result.setVAdPosId(pbResp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(pbResp.getVrAdPosName())) {
            result.setVadPosName(pbResp.getVrAdPosName());
        }
        // 基础字段直接赋值

        result.setAlgStrategy(pbResp.getAlgStrategy());

        // 转换 predictEcpmMap
        if (pbResp.getPredictEcpmMapMap() != null && pbResp.getPredictEcpmMapCount() > 0) {
            // Checked by entry count rather than emptiness. The entries are copied into a new
            // HashMap.
            result.setPredictEcpmMap(new HashMap<>(pbResp.getPredictEcpmMapMap()));
        }

        // From here on, each value is copied with no emptiness or zero check. The one exception is
        // fillAdTargetNum, which is clamped so that 0 or -3 both become 1, while 5 stays 5.
        result.setPredictId(pbResp.getPredictId());

        // 填充目标数至少为 1
        result.setFillAdTargetNum(Math.max(1, pbResp.getFillAdTargetNum()));
        result.setBidEcpmLimit(pbResp.getBidShowTargetEcpm());

        // More renames: strategyAudienceType becomes autoStrategyType, and realTimeBidType becomes
        // bidStrategyType further down.
        result.setAutoStrategyType(pbResp.getStrategyAudienceType());

        result.setAutoStrategyId(pbResp.getAutoStrategyId());

        result.setIp(pbResp.getIp());

        result.setBidStrategyType(pbResp.getRealTimeBidType());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > LIMIT_TIME_MILLIS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Builds one ImpressionLimit per entry, in input order. Each holds its position type and its
     * platform limits from convertPlatformLimits. An empty input yields an empty list, not null.
     */
    private static List<AdConfig3.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> source) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > LIMIT_TIME_MILLIS) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.ImpressionLimit> result = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO vo : source) {
            AdConfig3.ImpressionLimit il = new AdConfig3.ImpressionLimit();
            il.adPositionType = vo.getAdPositionType();
            // A nested null list passes through as a null platformLimits, because
            // convertPlatformLimits returns null for null.
            il.platformLimits = convertPlatformLimits(vo.getPlatformLimitsList());
            result.add(il);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > LIMIT_TIME_MILLIS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Wraps the single riskEcpm value in a new RiskShowEcpm. Null input gives null, so
     * riskShowEcpm on the result may be null.
     */
    private static AdConfig3.RiskShowEcpm convertRiskShow(GlobalConfigBeanPb.RiskShowVo source) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > LIMIT_TIME_MILLIS) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.RiskShowEcpm riskShow = new AdConfig3.RiskShowEcpm();
        riskShow.riskEcpm = source.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > LIMIT_TIME_MILLIS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskShow;
    }

    // 主转换方法
    public static AdConfig3 convertResp(GlobalConfigBeanPb.Resp pbResp) {
        // Main entry for the global config. Scalars are copied first, then each nested part is
        // converted by its helper. The finished object is returned, after it is also logged in
        // debug mode.
        long startTime = System.currentTimeMillis();
        if (pbResp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > LIMIT_TIME_MILLIS) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3 result = new AdConfig3();
        // 基础字段直接赋值
        result.appSourceConfig = pbResp.getAppSourceConfig();
        result.userMustang = pbResp.getUserMustang();
        result.projectId = pbResp.getProjectId();
        // Both prices are stored as text, using String.valueOf on the numeric getter values.
        result.wiPrice = String.valueOf(pbResp.getWiPrice());
        result.faPrice = String.valueOf(pbResp.getFaPrice());
        result.uploadRate = pbResp.getUploadRate();
        // List<String> 类型转换
        result.uploadMissPosition = pbResp.getUploadMissPositionList();
        // These string lists are assigned straight from the getters, and no new list is made here,
        // unlike the copies made in convertAdConfigResp.
        result.closePositionList = pbResp.getClosePositionListList();
        result.filterEventList = pbResp.getFilterEventListList();
        result.bidCacheTime = pbResp.getBidCacheTime();
        // This can throw a RuntimeException when an adType is not numeric. That exception is not
        // caught here, so the whole conversion fails.
        result.positionAdTypeConfigs = convertPositionAdTypeConfigs(pbResp.getPositionAdTypeConfigsList());

        result.impressionLimits = convertImpressionLimits(pbResp.getImpressionLimitsList());

        result.adReqFreqConfig = convertAdReqFreqConfig(pbResp.getAdReqFreqConfigDto());
        // The same helper converts both the base pool list and the high pool list, so both lists
        // have one shape.
        result.basePoolConfigList = convertPoolConfigs(pbResp.getBasePoolConfigListList());
        result.highPoolConfigList = convertPoolConfigs(pbResp.getHighPoolConfigListList());
        result.ip = pbResp.getIp();
        result.ksMediaId = pbResp.getKsMediaId();
        result.riskShowEcpm = convertRiskShow(pbResp.getRiskShowEcpm());
        // waterfallDropNum is stored in the field named priority.
        result.priority = pbResp.getWaterfallDropNum();
        result.poolCounts = buildParallelConfig(pbResp.getWaterfallParallelNum());

        result.bidCacheLimit = pbResp.getBidCacheLimit();

        result.priority = pbResp.getWaterfallDropNum();
        result.poolCounts = buildParallelConfig(pbResp.getWaterfallParallelNum());
        // The lambda below captures result, so result must stay effectively final. Reassigning it
        // anywhere in this method would stop the code from compiling.
        if (SdkFacade.isDebugMode()) {
            TaskExecutor3.executeTimed(() -> {
                long taskStart = System.currentTimeMillis();
                // Only in debug mode, the finished object is serialized with fastjson's
                // JSON.toJSONString and passed to AppLogger.debugChunked inside a task given to
                // TaskExecutor3.executeTimed.
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(result));
                long taskElapsed = System.currentTimeMillis() - taskStart;
                // The task times itself separately from the outer method, using the same
                // threshold.
                if (taskElapsed > LIMIT_TIME_MILLIS) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > LIMIT_TIME_MILLIS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies the request-frequency settings field by field. fillAudience always gets a new list
     * built from the source, while unusedSharePoolPositionList is set only when it has entries and
     * otherwise keeps the default.
     */
    private static AdConfig3.AdReqFreqConfig convertAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto source) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > LIMIT_TIME_MILLIS) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.AdReqFreqConfig result = new AdConfig3.AdReqFreqConfig();
        result.fillSkipRate = source.getFillSkipRate();
        result.fillAudience = new ArrayList<>(source.getFillAudienceList());
        result.freqTime = source.getFreqTime();
        result.freqAdIdCeil = source.getFreqAdIdCeil();
        result.shareEcpm = source.getShareEcpm();
        result.shareStatus = source.getShareStatus();
        result.mergeStatus = source.getMergeStatus();
        result.firstUnshowRecycleStatus = source.getFirstUnshowRecycleStatus();
        // 转换嵌套的高价回收字段
        result.highPriceUnShowRecycleFields = convertHighPriceFields(source.getHighPriceUnShowRecycleFieldsList());
        result.highPriceCacheTime = source.getHighPriceCacheTime();
        result.highPriceBackendNotify = source.getHighPriceBackendNotify();
        result.highPriceUnshowRecycleStatus = source.getHighPriceUnshowRecycleStatus();
        result.bidCacheStatus = source.getBidCacheStatus();
        // 条件转换unused字段
        if (source.getUnusedSharePoolPositionListCount() > 0) {
            result.unusedSharePoolPositionList = new ArrayList<>(source.getUnusedSharePoolPositionListList());
        }
        result.clientBid = source.getClientBid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > LIMIT_TIME_MILLIS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Converts each entry into a copy of createDefault(), so fields that are not overwritten keep
     * their default values.
     */
    private static List<AdConfig3.PositionAdTypeConfig> convertPositionAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> source) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > LIMIT_TIME_MILLIS) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.PositionAdTypeConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig pbConfig : source) {
            AdConfig3.PositionAdTypeConfig config = AdConfig3.PositionAdTypeConfig.createDefault();
            try {
                // adType arrives as text and is parsed to an int. "12" gives 12, but " 12" or
                // "abc" throws, because Integer.parseInt does not trim spaces.
                config.adType = Integer.parseInt(pbConfig.getAdType());
            } catch (NumberFormatException e) {
                // The parse failure is wrapped in an unchecked exception and thrown after the
                // timing check. This abandons the whole list, and convertResp too.
                RuntimeException wrapped = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > LIMIT_TIME_MILLIS) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw wrapped;
            }
            // Only positive values override the defaults. An expireTime or overTime of 0 or -1
            // keeps the value set by createDefault.
            if (pbConfig.getExpireTime() > 0) {
                config.expireTime = pbConfig.getExpireTime();
            }
            if (pbConfig.getOverTime() > 0) {
                config.overTime = pbConfig.getOverTime();
            }
            result.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > LIMIT_TIME_MILLIS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Produces one HighPriceRecycleField per entry, in order, each holding that entry's ecpm and
     * positionType. An empty input gives an empty list.
     */
    private static List<AdConfig3.HighPriceRecycleField> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> source) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > LIMIT_TIME_MILLIS) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.HighPriceRecycleField> result = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField pbField : source) {
            AdConfig3.HighPriceRecycleField field = new AdConfig3.HighPriceRecycleField();
            field.ecpm = pbField.getEcpm();
            field.positionType = pbField.getPositionType();
            result.add(field);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > LIMIT_TIME_MILLIS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Produces one PlatformLimit per entry, in order, copying the bidding, platform and time
     * limits. Null input gives null and empty input gives an empty list.
     */
    private static List<AdConfig3.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> source) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > LIMIT_TIME_MILLIS) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.PlatformLimit> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO vo : source) {
            AdConfig3.PlatformLimit pl = new AdConfig3.PlatformLimit();
            pl.limitedBidding = vo.getLimitedBidding();
            pl.limitedPlatform = vo.getLimitedPlatform();
            pl.limitedTime = vo.getLimitedTime();
            result.add(pl);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > LIMIT_TIME_MILLIS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Produces one PoolConfig per entry, in order, with its adType, poolId and position ids.
     */
    private static List<AdConfig3.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> source) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > LIMIT_TIME_MILLIS) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.PoolConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig pbConfig : source) {
            AdConfig3.PoolConfig config = new AdConfig3.PoolConfig();
            config.adType = pbConfig.getAdType();
            config.poolId = pbConfig.getPoolId();
            // positionIds is assigned directly from getPositionIdList, and no new list is made.
            config.positionIds = pbConfig.getPositionIdList();
            result.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > LIMIT_TIME_MILLIS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
