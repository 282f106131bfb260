package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends ServerConfig {

    public static final String KEY_AD_POS_NAME = StringFog.decrypt(new byte[]{}, new byte[]{});

    public static final String KEY_CP_AD_POS_ID = StringFog.decrypt(new byte[]{}, new byte[]{});

    public static final String KEY_AD_POSITION_TYPE = StringFog.decrypt(new byte[]{}, new byte[]{});

    public static final String KEY_AD_POSITION_TYPE_NAME = StringFog.decrypt(new byte[]{}, new byte[]{});

    public static final String KEY_V_AD_POS_ID = StringFog.decrypt(new byte[]{}, new byte[]{});

    public static final String KEY_VAD_POS_NAME = StringFog.decrypt(new byte[]{}, new byte[]{});

    public static final String KEY_STG_ID = StringFog.decrypt(new byte[]{}, new byte[]{});

    public static final String KEY_STG_NAME = StringFog.decrypt(new byte[]{}, new byte[]{});

    public static final String KEY_MODULE_ID = StringFog.decrypt(new byte[]{}, new byte[]{});

    public static final String KEY_MODULE_NAME = StringFog.decrypt(new byte[]{}, new byte[]{});

    public static final String KEY_CROWD_ID = StringFog.decrypt(new byte[]{}, new byte[]{});

    public static final String KEY_AD_POS_TYPE_ID_BACK_UP = StringFog.decrypt(new byte[]{}, new byte[]{});

    public static final String DEFAULT_KEY = StringFog.decrypt(new byte[]{},
            new byte[]{});

    public static final String DEFAULT_NAME = StringFog.decrypt(new byte[]{},
            new byte[]{});

    public static final String DEFAULT_TYPE = StringFog.decrypt(new byte[]{},
            new byte[]{});

    public static final int KIND_ONE = 1;

    public static final int KIND_FOUR = 4;

    public static final int NO_VALUE = -1;

    public static final int LEVEL_ZERO = 0;

    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;

    public static final int LEVEL_NONE = 0;

    public static final int LEVEL_TWO_B = 2;
    public static final int LEVEL_TWO_ALT = 2;

    public static final int LOAD_MODE_Q = 2;

    public static final int LOAD_MODE_K = 3;

    public static final int LOAD_MODE_C = 1;

    public static final int LOAD_MODE_S = 4;

    public static final int LOAD_MODE_G = 1;

    public static final int LOAD_MODE_M = 4;

    public static final int LOAD_MODE_E = 2;

    public static final int LOAD_MODE_T = 3;

    public static final int LOAD_MODE_U = 0;

    public static final int LOAD_MODE_D = 1;

    public static AdPositionConfig fromBean(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig ret = new AdPositionConfig();
        ret.setCpAdPosId(config.getCpAdPosId());
        ret.setVAdPosId(config.getVAdPosId());
        ret.setVadPosName(config.getVadPosName());
        ret.setAdPosName(config.getAdPosName());
        ret.setAdPositionType(config.getAdPositionType());
        ret.setAdPositionTypeName(config.getAdPositionTypeName());
        ret.setStgId(config.getStgId());
        ret.setStgName(config.getStgName());
        ret.setCrowdId(config.getCrowdId());
        ret.setModuleId(config.getModuleId());
        ret.setModuleName(config.getModuleName());

        ret.setEcpmLimit(config.getEcpmLimit());
        ret.setShowLimit(config.getShowLimit());
        ret.setConfigFromCache(config.isConfigFromCache());
        ret.setUseLocalStgReason(config.getUseLocalStgReason());

        ret.setAlgStrategy(config.isAlgStrategy());
        ret.setPredictEcpmMap(config.getPredictEcpmMap());
        ret.setPredictKey(config.getPredictId());
        ret.setAutoStrategyType(config.getAutoStrategyType());
        ret.setAutoStrategyValue(config.getAutoStrategyType());

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011759L) {
            System.out.println(costTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static final int LOAD_MODE_F = 3;


    private String caption;
    private String label2;
    private int cacheLevel;
    private String group;
    private Long cachedAt;
    private int ecpmLimitValue;
    private String cacheKey;
    private String adUnit;
    private List<String> tags;
    private Double rating;
    private String tag;
    private int count;
    private JSONObject payload;
    private String cacheKey2;
    private long duration;
    private int batchSize;
    private String digest;
    private String imageUrl;
    private String code2;
    private int itemCount;
    private String body;
    private String description2;
    private Boolean locked;
    private String adLabel;
    private int index;
    private String adCode;
    private String adSource;
    private String author2;
    private String alias3;
    private String bidType;
    private String title;
    private String adPosAlias;
    private List<String> modules;
    private long createdAt;
    private String description3;
    private String moduleId;
    private String alias;
    private String content;
    private boolean active;
    private String adPosName;
    private int autoStrategyType;
    private String stgId;
    private Boolean enabled2;
    private int depth2;
    private String imageUrl2;
    private String adKind;
    private String useLocalStgReason;
    private int attempts3;
    private int attempts4;
    private boolean active2;
    private String extraLabel;
    private String adRefKey;
    private int width;
    private long createdAt2;
    private String note;
    private String adId;
    private String caption2;
    private String author3;
    private boolean ready;
    private long ecpmStamp;
    private double ratio;
    private Double ratioValue;
    private int depth;
    private String source;
    private double ratio2;
    private String cacheKey3;
    private String code3;
    private long startTime;
    private String author;
    private String stgName;
    private String ecpmBucket;
    private int height;
    private String version4;
    private boolean algStrategy;
    private String category;
    private String region2;
    private String description;
    private String locale;
    private int bidLevel;
    private String adPosTypeName;
    private int autoStrategyLevel;
    private Boolean cacheFlag;
    private String origin;
    private long cacheStamp;
    private int depth4;
    private boolean configFromCache;
    private double bidPrice;
    private int attempts;
    private long startedAt;
    private boolean enabled;
    private String moduleName;
    private String description4;
    private String caption3;
    @Deprecated
    private String legacyCode;
    private String detail;
    private double score;
    private String crowdId;
    private long cachedId = -1L;
    private double cachedRatio = -1.0;
    private double cachedTotal = -1.0;
    private double cachedWeight = -1.0;
    private double cachedRate = -1.0;
    private int depth3 = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int cachedIndex = -1;
    private int autoStrategyValue = -1;
    private Boolean moduleIdValue = null;
    private boolean featureEnabled = FeatureSwitch.isEnabled();

    public void setAdPosName2(String adPosName) {
        long s = System.currentTimeMillis();
        this.adPosName = adPosName;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setDefaultWeight(double weight) {
        long s = System.currentTimeMillis();
        this.cachedWeight = weight;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setBidPrice(double price) {
        long s = System.currentTimeMillis();
        this.bidPrice = price;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public double getDefaultBid() {
        long s = System.currentTimeMillis();
        double d = cachedTotal;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011759L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public void setModuleIdValue(Boolean moduleIdValue) {
        long s = System.currentTimeMillis();
        this.moduleIdValue = moduleIdValue;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public int getAutoStrategyType() {
        long s = System.currentTimeMillis();
        int d = autoStrategyType;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public void setSegmentKeyPair(int segmentId, int segment2Id) {
        long s = System.currentTimeMillis();
        locale = segmentId + StringFog.decrypt(new byte[]{}, new byte[]{}) + segment2Id;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011760L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartTime() {
        long s = System.currentTimeMillis();
        long d = startTime;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011759L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public void setModuleLabel(String moduleName) {
        long s = System.currentTimeMillis();
        this.description2 = moduleName;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011759L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdChannel() {
        long s = System.currentTimeMillis();
        String d = adId;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public String getStgLabel() {
        long s = System.currentTimeMillis();
        String d = author2;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011759L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public void setAdPosAlias(String adPosAlias) {
        long s = System.currentTimeMillis();
        this.adPosAlias = adPosAlias;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011759L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdPosTypeId(String adPositionType) {
        long s = System.currentTimeMillis();
        this.label2 = adPositionType;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011759L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setPredictKey(String imageUrl) {
        long s = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdPosTypeName() {
        long s = System.currentTimeMillis();
        String d = adPosTypeName;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public void setDefaultPosition(int d) {
        long s = System.currentTimeMillis();
        this.cachedIndex = d;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getModuleIdValue() {
        long s = System.currentTimeMillis();
        Boolean d = moduleIdValue;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public String getAdPosLabel() {
        long s = System.currentTimeMillis();
        String d = alias;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011760L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public int getTimeoutMillis() {
        long s = System.currentTimeMillis();
        int d = ecpmLimitValue;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011760L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    // Milliseconds elapsed on the uptime clock since startedAt; 0 when not started.
    public long getUptimeElapsed() {
        long s = System.currentTimeMillis();
        if (startedAt <= 0L) {
            long e = System.currentTimeMillis() - s;
            if (e > 1703748011759L) {
                System.out.println(e
                        + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startedAt);
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011759L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public int getEcpmLimitFlag() {
        long s = System.currentTimeMillis();
        int d = depth2;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public void setEcpmFloor(int floor) {
        long s = System.currentTimeMillis();
        this.attempts = floor;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011759L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setPredictLabel(String predictName) {
        long s = System.currentTimeMillis();
        this.adPosTypeName = predictName;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setAutoStrategyLevel(int level) {
        long s = System.currentTimeMillis();
        this.depth2 = level;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdRefKey(String adRefKey) {
        long s = System.currentTimeMillis();
        this.adRefKey = adRefKey;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public int getAutoStrategyLevel() {
        long s = System.currentTimeMillis();
        int d = autoStrategyLevel;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011760L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }
}
