/*
 * Holds one ad position's configuration together with its per-load show and bid record, as a
 * mutable set of fields layered on ServerConfig. fromBean builds an instance by copying ids,
 * names, strategy and limit values out of a PositionConfigBean; after that, callers fill in and
 * read the rest through setters and getters. Many of these pairs share a field under different
 * names, so a value written by one setter shows up in every getter that reads the same field. A
 * handful of derived getters compute intervals from stored timestamps and clamp negative results
 * to zero. equals, hashCode and toString read values back through the getters rather than the
 * fields, and many accessors time themselves with System.currentTimeMillis and print when the
 * elapsed time passes a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONObject;

/**
 * Extends ServerConfig. equals and hashCode fold in the inherited state first, through
 * super.equals and super.hashCode, and only then compare the fields added here, so ServerConfig's
 * own rules decide part of this class's equality.
 */
public class AdPositionConfig extends ServerConfig {

    /**
     * Field-name keys for the position, strategy, module and crowd values. Each is built once,
     * when the class initialises, by StringFog.decrypt, so its text exists only at run time and
     * cannot be read from this source. Changing one changes the name every user of the key sees.
     */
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

    /**
     * Default key, name and type strings, built at class load like the keys above. getDefaultName
     * and getDefaultType return DEFAULT_NAME and DEFAULT_TYPE unchanged, and toString prints both.
     */
    public static final String DEFAULT_KEY = StringFog.decrypt(new byte[]{},
            new byte[]{});

    public static final String DEFAULT_NAME = StringFog.decrypt(new byte[]{},
            new byte[]{});

    public static final String DEFAULT_TYPE = StringFog.decrypt(new byte[]{},
            new byte[]{});

    /**
     * Kind values 1 and 4. KIND_TWO and KIND_THREE, declared further down next to the other late
     * constants, supply 2 and 3, so together the four names cover 1 to 4.
     */
    public static final int KIND_ONE = 1;

    public static final int KIND_FOUR = 4;

    /**
     * NO_VALUE is -1, the same number several fields start at (cachedId, cachedIndex,
     * autoStrategyValue, limit, priority2 and the cached doubles). A getter that still returns -1
     * therefore shows that its field kept its initial value.
     */
    public static final int NO_VALUE = -1;

    /**
     * Level values. Several names share one number: LEVEL_ZERO, LEVEL_NONE and LEVEL_ZERO_B are
     * all 0, and LEVEL_TWO, LEVEL_TWO_B, LEVEL_TWO_ALT and LEVEL_TWO_C are all 2. Code that
     * switches on a stored level cannot tell these names apart, so pick one name per meaning when
     * adding checks.
     */
    public static final int LEVEL_ZERO = 0;

    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;

    public static final int LEVEL_NONE = 0;

    public static final int LEVEL_TWO_B = 2;
    public static final int LEVEL_TWO_ALT = 2;

    /**
     * Load-mode values with overlapping numbers: C, G and D are 1, Q and E are 2, K, T and F
     * (declared below fromBean) are 3, S and M are 4, and U is 0. A stored mode of 3 therefore
     * matches three names, and a switch can hold only one case label per value.
     */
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

    /**
     * Builds a fresh instance from a PositionConfigBean by copying ids, names, limits, cache flags
     * and strategy data through the setters, then returns it. Fields the bean does not supply keep
     * their initializer values, for example cachedId -1 and defaultLimit Integer.MAX_VALUE. A null
     * bean fails at the first getter call, before anything is returned.
     */
    public static AdPositionConfig fromBean(PositionConfigBean config) {
        // Wall-clock start of the copy. It is used only for the elapsed-time print at the end and
        // does not affect the returned object.
        long startTime = System.currentTimeMillis();
        AdPositionConfig ret = new AdPositionConfig();
        // Ids and names are copied one to one. Each setter stores exactly what it receives, so a
        // null in the bean stays null here with no defaulting.
        ret.setCpAdPosId(config.getCpAdPosId());
        ret.setVAdPosId(config.getVAdPosId());
        ret.setVadPosName(config.getVadPosName());
        ret.setAdPosName(config.getAdPosName());
        // setAdPositionType takes an int and stores its decimal text, so a bean type of 3 is later
        // returned by getAdPositionType as the string "3".
        ret.setAdPositionType(config.getAdPositionType());
        ret.setAdPositionTypeName(config.getAdPositionTypeName());
        ret.setStgId(config.getStgId());
        ret.setStgName(config.getStgName());
        ret.setCrowdId(config.getCrowdId());
        ret.setModuleId(config.getModuleId());
        ret.setModuleName(config.getModuleName());

        // Replaces the Integer.MAX_VALUE that ecpmLimit starts with. The show limit and the cache
        // flags come straight from the bean as well.
        ret.setEcpmLimit(config.getEcpmLimit());
        ret.setShowLimit(config.getShowLimit());
        // The cache-origin flag goes to the configFromCache field. That is a different field from
        // the Boolean configFromCacheFlag, which setFlagged writes and getVisible reads.
        ret.setConfigFromCache(config.isConfigFromCache());
        ret.setUseLocalStgReason(config.getUseLocalStgReason());

        ret.setAlgStrategy(config.isAlgStrategy());
        // setPredictEcpmMap keeps the bean's map object itself, not a copy. Later changes made
        // through the bean's map are therefore visible through this instance too.
        ret.setPredictEcpmMap(config.getPredictEcpmMap());
        // The bean's predict id is stored by setPredictKey in the imageUrl field.
        ret.setPredictKey(config.getPredictId());
        ret.setAutoStrategyType(config.getAutoStrategyType());
        ret.setAutoStrategyValue(config.getAutoStrategyType());

        long costTime = System.currentTimeMillis() - startTime;
        // Prints the copy time with a decoded suffix only when the elapsed milliseconds exceed
        // this fixed threshold. A backward step of the wall clock makes the difference negative,
        // and a negative value never passes the check.
        if (costTime > 1703748011759L) {
            System.out.println(costTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        // The caller gets a new object each time, and nothing is cached or shared between calls.
        return ret;
    }

    public static final int LOAD_MODE_F = 3;


    /**
     * Plain storage fields. Many accessors are wired to these under other names (for example,
     * setCaption writes adId, which getAdChannel returns), so search by field rather than by
     * accessor name before renaming or removing one.
     */
    private String caption;
    private String label2;
    private int cacheLevel;
    private String group;
    private Long cachedAt;
    private int ecpmLimitValue;
    private String cacheKey;
    private String adUnit;
    /**
     * Filled by setTags and returned by getTags as the same list object. equals compares it with
     * List.equals, which means element by element in order.
     */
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
    private Long createdAt;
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
    /**
     * Written by setExpiry and returned by getStartTime. It is a different field from startedAt.
     */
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
    /**
     * Start stamp for the elapsed-time getters. They subtract it from SystemClock.uptimeMillis, so
     * setStartedAt must be given an uptimeMillis value for those results to mean anything. A value
     * of 0 or below counts as not started.
     */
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
    /**
     * These doubles and cachedId start at -1, and cachedTotal keeps that value until something
     * writes it. getDefaultBid and getCachedTotal both read cachedTotal, so an untouched instance
     * reports -1.0 there.
     */
    private long cachedId = -1L;
    private double cachedRatio = -1.0;
    private double cachedTotal = -1.0;
    private double cachedWeight = -1.0;
    private double cachedRate = -1.0;
    private int depth3 = 0;
    /**
     * Starts at Integer.MAX_VALUE, and fromBean overwrites it with the bean's ecpm limit through
     * setEcpmLimit.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    private int cachedIndex = -1;
    /**
     * Starts at -1 and is returned by getCount. setRetryCount and setAutoStrategyValue both
     * overwrite it, so the later of the two calls wins.
     */
    private int autoStrategyValue = -1;
    /**
     * Nullable Boolean, so it has three states: null until setModuleIdValue is called, then true
     * or false. getModuleIdValue returns it unboxed-free, and callers that unbox it must handle
     * null.
     */
    private Boolean moduleIdValue = null;
    private boolean featureEnabled;

    /**
     * Writes adPosName, the same field setAdPosName and setUrl3 write. getSummary2 returns it, so
     * whichever of the three setters ran last decides what getSummary2 reports and what equals
     * compares.
     */
    public void setAdPosName2(String adPosName) {
        long s = System.currentTimeMillis();
        this.adPosName = adPosName;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the weight in cachedWeight, which getThreshold and getCachedWeight both read. equals
     * compares it through getThreshold with Double.compare, and toString prints it twice.
     */
    public void setDefaultWeight(double weight) {
        long s = System.currentTimeMillis();
        this.cachedWeight = weight;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the price in bidPrice, which getPriority2 returns. equals and hashCode include it, so
     * changing the bid price changes the object's equality.
     */
    public void setBidPrice(double price) {
        long s = System.currentTimeMillis();
        this.bidPrice = price;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cachedTotal, which starts at -1.0. equals compares it with Double.compare, so two
     * NaN values count as equal and 0.0 and -0.0 count as different.
     */
    public double getDefaultBid() {
        long s = System.currentTimeMillis();
        double d = cachedTotal;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011759L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Stores the nullable flag as is. It is not among the values equals or hashCode compare, so
     * two configs that differ only here still count as equal.
     */
    public void setModuleIdValue(Boolean moduleIdValue) {
        long s = System.currentTimeMillis();
        this.moduleIdValue = moduleIdValue;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns autoStrategyType, which setWeight and setAutoStrategyType both write. It is not
     * among the values equals compares.
     */
    public int getAutoStrategyType() {
        long s = System.currentTimeMillis();
        int d = autoStrategyType;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Joins the two ids into locale as first id, decoded separator, second id. getLocale returns
     * that joined text, and equals compares it as a String.
     */
    public void setSegmentKeyPair(int segmentId, int segment2Id) {
        long s = System.currentTimeMillis();
        // For example, ids 12 and 7 give "12", then the separator, then "7". Reversing the
        // arguments gives a different string, and so a different equals result.
        locale = segmentId + StringFog.decrypt(new byte[]{}, new byte[]{}) + segment2Id;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011760L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns startTime, which only setExpiry writes. equals and hashCode include it, folding the
     * long into an int by xor of its two halves.
     */
    public long getStartTime() {
        long s = System.currentTimeMillis();
        long d = startTime;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011759L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Writes description2, which getDescription returns. setDescription writes description3
     * instead, so these two setters feed different getters.
     */
    public void setModuleLabel(String moduleName) {
        long s = System.currentTimeMillis();
        this.description2 = moduleName;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011759L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adId, which setCaption and setAdId both write. equals compares it, so either setter
     * changes equality.
     */
    public String getAdChannel() {
        long s = System.currentTimeMillis();
        String d = adId;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Returns author2, which getAuthor2 also reads. equals checks both getters, so this field is
     * compared twice.
     */
    public String getStgLabel() {
        long s = System.currentTimeMillis();
        String d = author2;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011759L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Writes adPosAlias, which processLoadResult returns. That field is not part of equals or
     * hashCode.
     */
    public void setAdPosAlias(String adPosAlias) {
        long s = System.currentTimeMillis();
        this.adPosAlias = adPosAlias;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011759L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the given type text in the label2 field. getLabel2 reads cacheKey, not this field.
     */
    public void setAdPosTypeId(String adPositionType) {
        long s = System.currentTimeMillis();
        this.label2 = adPositionType;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011759L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the given value in the imageUrl field. fromBean passes the bean's predict id here.
     */
    public void setPredictKey(String imageUrl) {
        long s = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adPosTypeName, which setPredictLabel writes. equals and hashCode include it.
     */
    public String getAdPosTypeName() {
        long s = System.currentTimeMillis();
        String d = adPosTypeName;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Writes cachedIndex, which starts at -1 and is returned by getSlot. equals compares it
     * through getSlot.
     */
    public void setDefaultPosition(int d) {
        long s = System.currentTimeMillis();
        this.cachedIndex = d;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the nullable flag from setModuleIdValue. It is null on a fresh instance, so unboxing
     * without a null check throws NullPointerException.
     */
    public Boolean getModuleIdValue() {
        long s = System.currentTimeMillis();
        Boolean d = moduleIdValue;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Returns alias. equals and toString read it through this getter.
     */
    public String getAdPosLabel() {
        long s = System.currentTimeMillis();
        String d = alias;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011760L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Returns ecpmLimitValue, which setRetryCount2 writes and getEcpmLimitValue also reads. equals
     * compares it as an int.
     */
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
        // A zero or negative start stamp returns early. Without this check, the subtraction below
        // would count the whole uptime as elapsed time.
        if (startedAt <= 0L) {
            long e = System.currentTimeMillis() - s;
            if (e > 1703748011759L) {
                System.out.println(e
                        + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // For example, with startedAt 5000 and uptime 8200 the result is 3200. A startedAt later
        // than the current uptime, such as one taken before a reboot, gives a negative difference
        // that Math.max turns into 0. getElapsedMillis, getElapsedMillis2 and getAge compute the
        // same value.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startedAt);
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011759L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Returns depth2, which setAutoStrategyLevel writes. equals compares it.
     */
    public int getEcpmLimitFlag() {
        long s = System.currentTimeMillis();
        int d = depth2;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Writes attempts, the same field setPriority writes. getAttempts returns whichever of the two
     * ran last.
     */
    public void setEcpmFloor(int floor) {
        long s = System.currentTimeMillis();
        this.attempts = floor;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011759L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adPosTypeName, which getAdPosTypeName returns.
     */
    public void setPredictLabel(String predictName) {
        long s = System.currentTimeMillis();
        this.adPosTypeName = predictName;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes depth2, which getEcpmLimitFlag returns. getAutoStrategyLevel reads a different field,
     * autoStrategyLevel, which setSortOrder2 writes.
     */
    public void setAutoStrategyLevel(int level) {
        long s = System.currentTimeMillis();
        this.depth2 = level;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adRefKey, which getPath2 returns. equals compares it.
     */
    public void setAdRefKey(String adRefKey) {
        long s = System.currentTimeMillis();
        this.adRefKey = adRefKey;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011761L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns autoStrategyLevel, which setSortOrder2 writes. It is compared in equals and hashed
     * in hashCode.
     */
    public int getAutoStrategyLevel() {
        long s = System.currentTimeMillis();
        int d = autoStrategyLevel;
        long e = System.currentTimeMillis() - s;
        if (e > 1703748011760L) {
            System.out.println(e + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return d;
    }


    private String identifier;

    private String code;
    private Boolean configFromCacheFlag;

    /**
     * Starts at 0. setMode(int) writes it and getMode returns it. The String overload setMode
     * writes origin instead.
     */
    private int mode = 0;

    private boolean algStrategyFlag;

    private String version;

    private String alias2;

    private String bidTag;

    private String bidName;

    private String fileName;

    private String adPositionType;

    private String image_url;

    private String version3;

    /**
     * Returns caption, which setCaption2 writes. The try/finally shape computes the return value
     * first, then times the call in finally, so the print cannot change what is returned.
     */
    public String getCaption() {
        long _methodStart = System.currentTimeMillis();
        try {
            return caption;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011759L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns version. It appears in toString but not in equals.
     */
    public String getVersion() {
        long _methodStart = System.currentTimeMillis();
        try {
            return version;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns identifier. equals and hashCode include it.
     */
    public String getIdentifier() {
        long _methodStart = System.currentTimeMillis();
        try {
            return identifier;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011760L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description, which setDescription2 writes. getDescription2 reads the same field, and
     * equals compares both.
     */
    public String getBody() {
        long _methodStart = System.currentTimeMillis();
        try {
            return description;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns title, which setTitle writes. getTitle reads the same field, so equals compares it
     * twice.
     */
    public String getHeader() {
        long _methodStart = System.currentTimeMillis();
        try {
            return title;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes bidName, the same field setHeadline2 writes. getBidName returns whichever ran last.
     */
    public void setToken2(String caption) {
        long _methodStart = System.currentTimeMillis();
        try {
            bidName = caption;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011760L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the nullable configFromCacheFlag, which setFlagged writes and getConfigFromCacheFlag
     * also reads. It is not the same field as the primitive configFromCache that fromBean sets.
     */
    public Boolean getVisible() {
        long _methodStart = System.currentTimeMillis();
        try {
            return configFromCacheFlag;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description2, which setModuleLabel writes.
     */
    public String getDescription() {
        long _methodStart = System.currentTimeMillis();
        try {
            return description2;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011759L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adLabel, the same field setLabel2 writes. getAuthor returns it.
     */
    public void setLanguage(String name) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.adLabel = name;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011759L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bidLevel, which setWidth writes and getBidLevel also reads.
     */
    public int getWidth() {
        long _methodStart = System.currentTimeMillis();
        try {
            return bidLevel;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cacheKey2. setTitle2 writes a different field, cacheKey, which getLabel2 reads.
     */
    public String getCacheKey() {
        long _methodStart = System.currentTimeMillis();
        try {
            return cacheKey2;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns caption2, which setNote writes.
     */
    public String getParts() {
        long _methodStart = System.currentTimeMillis();
        try {
            return caption2;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011760L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns modules, the same list object setPages stored. getModules reads the same field. The
     * field named pages is separate and is not read here.
     */
    public List<String> getPages() {
        long _methodStart = System.currentTimeMillis();
        try {
            return modules;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns autoStrategyValue, which starts at -1. setRetryCount and setAutoStrategyValue
     * overwrite it.
     */
    public int getCount() {
        long _methodStart = System.currentTimeMillis();
        try {
            return autoStrategyValue;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias2, which setName3 writes. setName2 writes adPositionType instead.
     */
    public String getName2() {
        long _methodStart = System.currentTimeMillis();
        try {
            return alias2;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011759L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes duration, the same field setStartTime writes. getDuration returns it, and
     * getDuration2 uses it as the start point of its interval.
     */
    public void setFileSize(long duration) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.duration = duration;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ecpmStamp. equals and hashCode include it.
     */
    public long getTimestamp() {
        long _methodStart = System.currentTimeMillis();
        try {
            return ecpmStamp;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011759L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the list object as given. The caller still holds a reference to it and can change it
     * afterwards.
     */
    public void setTags(List<String> tags) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.tags = tags;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns detail, which setNote3 writes and getDetail also reads.
     */
    public String getPath3() {
        long _methodStart = System.currentTimeMillis();
        try {
            return detail;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns height, which setHeight writes and getHeight also reads.
     */
    public int getRank() {
        long _methodStart = System.currentTimeMillis();
        try {
            return height;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes alias2, which getName2 returns.
     */
    public void setName3(String name) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.alias2 = name;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011759L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes itemCount, which getItemCount returns.
     */
    public void setSortOrder(int order) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.itemCount = order;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same result as getUptimeElapsed. The only difference is the try/finally timing shape.
     */
    public long getElapsedMillis() {
        long _methodStart = System.currentTimeMillis();
        try {
            // 0 until a start time has been recorded
            if (startedAt <= 0) {
                return 0;
            }
            // The subtraction uses the uptime clock, so startedAt must come from
            // SystemClock.uptimeMillis. For example, startedAt 1000 and uptime 1000 give 0.
            long elapsed = SystemClock.uptimeMillis() - startedAt;
            return Math.max(0, elapsed);
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011759L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes code, the same field setUrl2 writes. getKey2 and getCode both return it.
     */
    public void setCode(String name) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.code = name;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the nullable rating that setRating(Double) writes. A call to setRating with a
     * primitive double goes to the other overload, which writes ratio, so this value stays
     * unchanged.
     */
    public Double getRating() {
        long _methodStart = System.currentTimeMillis();
        try {
            return rating;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns image_url, which is a separate field from imageUrl.
     */
    public String getImageUrl() {
        long _methodStart = System.currentTimeMillis();
        try {
            return image_url;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the list object in modules, the field getPages and getModules read.
     */
    public void setPages(List<String> modules) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.modules = modules;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns algStrategyFlag, which setVisible writes and isAlgStrategyFlag also reads. The
     * algStrategy field that fromBean sets is a separate field.
     */
    public boolean isEnabled() {
        long _methodStart = System.currentTimeMillis();
        try {
            return algStrategyFlag;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adId, which getAdChannel returns. setAdId writes the same field.
     */
    public void setCaption(String name) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.adId = name;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes description3, the same field setDescription3 writes. getDescription3 returns it.
     */
    public void setDescription(String name) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.description3 = name;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011760L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes bidLevel, which getWidth and getBidLevel return. setWidth2 writes a different field,
     * width.
     */
    public void setWidth(int widthLevel) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.bidLevel = widthLevel;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the text in version3. getVersion3 returns the int field depth3 instead.
     */
    public void setVersion3(String name) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.version3 = name;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cachedRatio, which starts at -1.0 and is written by setThreshold(double). A boxed
     * Double argument picks the other setThreshold overload, which writes ratioValue.
     */
    public double getScale() {
        long _methodStart = System.currentTimeMillis();
        try {
            return this.cachedRatio;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ready flag that setActive2 writes, but only while the global switch is on;
     * isReady returns the same flag without that gate. equals and hashCode call this method, so
     * their results for one instance change when the switch changes.
     */
    public boolean isFeatureOn() {
        long _methodStart = System.currentTimeMillis();
        try {
            // the stored flag only counts while the global switch is on
            if (AdConfigManager.isSwitchOn()) {
                return ready;
            }

            return false;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011760L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the flag in active. isActive reads active3, which setActive3 writes.
     */
    public void setActive(boolean active) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.active = active;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the flag in active2, which isVisible returns.
     */
    public void setHidden(boolean active) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.active2 = active;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
	/**
	 * KIND_TWO and KIND_THREE fill in 2 and 3 between KIND_ONE and KIND_FOUR. MODE_TWO and
	 * TYPE_TWO are also 2, so all three share one number.
	 */
	public static final int KIND_THREE = 3;
	public static final int KIND_TWO = 2;
	public static final int MODE_TWO = 2;
	public static final int TYPE_TWO = 2;
	/**
	 * Config strings built once at class load by StringDecoder.decode. Their text exists only at
	 * run time.
	 */
	public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String CONFIG_TAG = StringDecoder.decode(new byte[]{},
			new byte[]{});
	public static final String CONFIG_LABEL = StringDecoder.decode(new byte[]{},
			new byte[]{});
	public static final String CONFIG_NAME = StringDecoder.decode(new byte[]{},
			new byte[]{});
	private String name2;
	private List<String> pages;
	private String positionId;
	private String subject2;
	private String summary2;
	private String mimeType;
	private int authWeight;
	private String content2;
	private String region3;
	private String values;
	private int priority;
	private String category3;
	private String title3;
	private String path2;
	private boolean featured;
	private String summary3;
	private int cachedLevel;
	private String body2;
	private String category2;
	private String title2;
	private boolean hasExternalLink;
	private long expiresAt;
	private String legacyName;
	private String adChannel;
	private String extraText;
	private String domain;
	private int level;
	private String owner;
	private String hash;
	private String hash2;
	private String label;
	private String path3;
	private int ecpmLimitFlag;
	private Boolean enabled3;
	private String key2;
	private int cachedSize;
	private int admax;
	private String version2;
	private String locationId;
	private String prefix;
	/**
	 * ecpm starts at -1.0, and getEcpm returns it. weight and priority2 also start at -1.
	 */
	private double ecpm = -1.0;
	private double weight = -1.0;
	private int priority2 = -1;
	private boolean defaultFlag;

	/**
	 * Compares two configs value by value through their getters and returns false at the first
	 * difference, so the order of checks affects only speed. Several fields are read twice through
	 * different getters, and isFeatureOn brings in the global switch state.
	 */
	@Override
	public boolean equals(Object object) {
		long startedTime = System.currentTimeMillis();
		// The same instance is equal to itself, and this step skips every getter call.
		if (this == object) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}
		// Non-configs and null fail here, because instanceof is false for null.
		if (!(object instanceof AdPositionConfig)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		AdPositionConfig other = (AdPositionConfig) object;
		// Asks the other object whether it accepts this one, which gives a subclass that overrides
		// matchesType a way to refuse equality in either direction.
		if (!other.matchesType(this)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// Inherited ServerConfig state must match before any field of this class is looked at.
		if (!super.equals(object)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// Primitive ints and longs are compared with !=. Each getter reads the field it is wired
		// to, which is not always the field its name suggests.
		if (this.getErrorCode() != other.getErrorCode()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getAttemptCount() != other.getAttemptCount()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getTimeoutMillis() != other.getTimeoutMillis()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getAutoStrategyLevel() != other.getAutoStrategyLevel()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getVersion3() != other.getVersion3()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getIndex() != other.getIndex()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getPriority3() != other.getPriority3()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// Doubles go through Double.compare, so NaN matches NaN and 0.0 does not match -0.0. A
		// plain == would treat both of these pairs the opposite way.
		if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (Double.compare(this.getScore(), other.getScore()) != 0) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getTimestamp() != other.getTimestamp()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getStartTime2() != other.getStartTime2()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getDuration() != other.getDuration()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getSize() != other.getSize()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getSentAt() != other.getSentAt()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getStartedAt() != other.getStartedAt()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// Objects.equals treats two nulls as equal and one null as different. The hand-written
		// null checks below follow the same rule.
		if (!java.util.Objects.equals(this.getAuthor3(), other.getAuthor3())) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// getDefaultBid reads cachedTotal, and getCachedTotal is compared again later, so that
		// field affects equality twice.
		if (Double.compare(this.getDefaultBid(), other.getDefaultBid()) != 0) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getLevel() != other.getLevel()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getItemCount() != other.getItemCount()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getWidth() != other.getWidth()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getStartTime() != other.getStartTime()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (Double.compare(this.getThreshold(), other.getThreshold()) != 0) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (Double.compare(this.getScale(), other.getScale()) != 0) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getMode() != other.getMode()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getLimit() != other.getLimit()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// Boolean checks: isVisible reads active2, isEnabled3 and isActive both read active3,
		// isEnabled2 reads enabled, and isFlagged reads active4.
		if (this.isVisible() != other.isVisible()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.isEnabled3() != other.isEnabled3()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.isEnabled2() != other.isEnabled2()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getSlot() != other.getSlot()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getCount() != other.getCount()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getAttempts() != other.getAttempts()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.isActive() != other.isActive()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getLevel2() != other.getLevel2()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// isFeatureOn returns false whenever the global switch is off. While it is off, two
		// configs that differ only in ready compare equal; once it is on, they do not.
		if (this.isFeatureOn() != other.isFeatureOn()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.isEnabled() != other.isEnabled()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.isFlagged() != other.isFlagged()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getRank() != other.getRank()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (Double.compare(this.getPriority2(), other.getPriority2()) != 0) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getEcpmLimitFlag() != other.getEcpmLimitFlag()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getWidth2() != other.getWidth2()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getLabelTwo() != other.getLabelTwo()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getPriority() != other.getPriority()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getIndex2() != other.getIndex2()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// Nullable wrappers (Long, Double, Boolean) are compared with null-safe equals rather than
		// ==, so two separately boxed equal values still match.
		Long createdDate = this.getCreatedAt();
		Long otherCreatedDate = other.getCreatedAt();
		if (createdDate == null ? otherCreatedDate != null : !createdDate.equals(otherCreatedDate)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Double rating = this.getRating();
		Double otherCurrentValue = other.getRating();
		if (rating == null ? otherCurrentValue != null : !rating.equals(otherCurrentValue)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Boolean enabled = this.getEnabled();
		Boolean otherEnabled = other.getEnabled();
		if (enabled == null ? otherEnabled != null : !enabled.equals(otherEnabled)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// getEcpmBucket returns the String that setNote2 stores; it is held here in an Object
		// variable and compared with equals.
		Object ecpmBucket = this.getEcpmBucket();
		Object otherEcpmId = other.getEcpmBucket();
		if (ecpmBucket == null ? otherEcpmId != null : !ecpmBucket.equals(otherEcpmId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// getCachedTotal returns a primitive double that is boxed here, so Double.equals applies:
		// NaN matches NaN and 0.0 differs from -0.0. The value can never be null.
		Object totalFinishAmount = this.getCachedTotal();
		Object otherTotalFinishAmount = other.getCachedTotal();
		if (totalFinishAmount == null ? otherTotalFinishAmount != null : !totalFinishAmount.equals(otherTotalFinishAmount)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Double totalTaskAmount = this.getWeight();
		Double otherTotalTaskAmount = other.getWeight();
		if (totalTaskAmount == null ? otherTotalTaskAmount != null : !totalTaskAmount.equals(otherTotalTaskAmount)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Object rewardedTotal = this.getCachedRate();
		Object otherRewardedTotal = other.getCachedRate();
		if (rewardedTotal == null ? otherRewardedTotal != null : !rewardedTotal.equals(otherRewardedTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String total = this.getAdPositionTypeName();
		String otherTotal = other.getAdPositionTypeName();
		if (total == null ? otherTotal != null : !total.equals(otherTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String vipTaskTotal = this.getName2();
		String otherVipTaskTotal = other.getName2();
		if (vipTaskTotal == null ? otherVipTaskTotal != null : !vipTaskTotal.equals(otherVipTaskTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String activityTaskTotal = this.getDomain();
		String otherActivityTaskTotal = other.getDomain();
		if (activityTaskTotal == null ? otherActivityTaskTotal != null : !activityTaskTotal.equals(otherActivityTaskTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String appCoinSignedTotal = this.getHash();
		String otherAppCoinSignedTotal = other.getHash();
		if (appCoinSignedTotal == null ? otherAppCoinSignedTotal != null : !appCoinSignedTotal.equals(otherAppCoinSignedTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String appCoinExcitationSignedTotal = this.getVersion2();
		String otherAppCoinExcitationSignedTotal = other.getVersion2();
		if (appCoinExcitationSignedTotal == null ? otherAppCoinExcitationSignedTotal != null : !appCoinExcitationSignedTotal.equals(otherAppCoinExcitationSignedTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String appCoinTotal = this.getPrefix();
		String otherAppCoinTotal = other.getPrefix();
		if (appCoinTotal == null ? otherAppCoinTotal != null : !appCoinTotal.equals(otherAppCoinTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String appCoinExcitationTotal = this.getLabel3();
		String otherAppCoinExcitationTotal = other.getLabel3();
		if (appCoinExcitationTotal == null ? otherAppCoinExcitationTotal != null : !appCoinExcitationTotal.equals(otherAppCoinExcitationTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String appCoinSignedTimeTotal = this.getAdChannel();
		String otherAppCoinSignedTimeTotal = other.getAdChannel();
		if (appCoinSignedTimeTotal == null ? otherAppCoinSignedTimeTotal != null : !appCoinSignedTimeTotal.equals(otherAppCoinSignedTimeTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String actionTotal = this.getCategory();
		String otherActionTotal = other.getCategory();
		if (actionTotal == null ? otherActionTotal != null : !actionTotal.equals(otherActionTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskDate = this.getCaption();
		String otherTaskDate = other.getCaption();
		if (taskDate == null ? otherTaskDate != null : !taskDate.equals(otherTaskDate)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String title4 = this.getLabel4();
		String otherTitle4 = other.getLabel4();
		if (title4 == null ? otherTitle4 != null : !title4.equals(otherTitle4)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String title2 = this.getSubject2();
		String otherTitle2 = other.getSubject2();
		if (title2 == null ? otherTitle2 != null : !title2.equals(otherTitle2)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String content2 = this.getSummary2();
		String otherContent2 = other.getSummary2();
		if (content2 == null ? otherContent2 != null : !content2.equals(otherContent2)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String remark2 = this.getCategory2();
		String otherRemark2 = other.getCategory2();
		if (remark2 == null ? otherRemark2 != null : !remark2.equals(otherRemark2)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String title = this.getStgLabel();
		String otherTitle = other.getStgLabel();
		if (title == null ? otherTitle != null : !title.equals(otherTitle)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String image = this.getSubject();
		String otherImage = other.getSubject();
		if (image == null ? otherImage != null : !image.equals(otherImage)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String actionUrl = this.getHash2();
		String otherActionUrl = other.getHash2();
		if (actionUrl == null ? otherActionUrl != null : !actionUrl.equals(otherActionUrl)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String wechatWrapper = this.getHost2();
		String otherWechatWrapper = other.getHost2();
		if (wechatWrapper == null ? otherWechatWrapper != null : !wechatWrapper.equals(otherWechatWrapper)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String category = this.getOwner2();
		String otherCategory = other.getOwner2();
		if (category == null ? otherCategory != null : !category.equals(otherCategory)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String weekly = this.getContent();
		String otherWeekly = other.getContent();
		if (weekly == null ? otherWeekly != null : !weekly.equals(otherWeekly)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String targetLevel = this.getIdentifier();
		String otherTargetLevel = other.getIdentifier();
		if (targetLevel == null ? otherTargetLevel != null : !targetLevel.equals(otherTargetLevel)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String signedPrompt = this.getLabel2();
		String otherSignedPrompt = other.getLabel2();
		if (signedPrompt == null ? otherSignedPrompt != null : !signedPrompt.equals(otherSignedPrompt)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String bottomText = this.getAdPosLabel();
		String otherBottomText = other.getAdPosLabel();
		if (bottomText == null ? otherBottomText != null : !bottomText.equals(otherBottomText)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String grayType = this.getKey2();
		String otherGrayType = other.getKey2();
		if (grayType == null ? otherGrayType != null : !grayType.equals(otherGrayType)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String grayColor = this.getNote();
		String otherGrayColor = other.getNote();
		if (grayColor == null ? otherGrayColor != null : !grayColor.equals(otherGrayColor)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String content = this.getAuthor2();
		String otherContent = other.getAuthor2();
		if (content == null ? otherContent != null : !content.equals(otherContent)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String groupName = this.getDescription();
		String otherGroupName = other.getDescription();
		if (groupName == null ? otherGroupName != null : !groupName.equals(otherGroupName)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskUrl = this.getSummary();
		String otherTaskUrl = other.getSummary();
		if (taskUrl == null ? otherTaskUrl != null : !taskUrl.equals(otherTaskUrl)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String logoUrl = this.getAuthor();
		String otherLogoUrl = other.getAuthor();
		if (logoUrl == null ? otherLogoUrl != null : !logoUrl.equals(otherLogoUrl)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskDesc = this.getThumbnail();
		String otherTaskDesc = other.getThumbnail();
		if (taskDesc == null ? otherTaskDesc != null : !taskDesc.equals(otherTaskDesc)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskAction = this.getBody();
		String otherTaskAction = other.getBody();
		if (taskAction == null ? otherTaskAction != null : !taskAction.equals(otherTaskAction)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskScreenshot = this.getRegion2();
		String otherTaskScreenshot = other.getRegion2();
		if (taskScreenshot == null ? otherTaskScreenshot != null : !taskScreenshot.equals(otherTaskScreenshot)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskId = this.getUrl2();
		String otherTaskId = other.getUrl2();
		if (taskId == null ? otherTaskId != null : !taskId.equals(otherTaskId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskProcessId = this.getOwner();
		String otherTaskProcessId = other.getOwner();
		if (taskProcessId == null ? otherTaskProcessId != null : !taskProcessId.equals(otherTaskProcessId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String id = this.getPath3();
		String otherId = other.getPath3();
		if (id == null ? otherId != null : !id.equals(otherId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskOrder = this.getTitle2();
		String otherTaskOrder = other.getTitle2();
		if (taskOrder == null ? otherTaskOrder != null : !taskOrder.equals(otherTaskOrder)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// getLevelThree returns the constant LEVEL_THREE, boxed here, so this check always matches
		// for two instances of this class.
		Object processKey = this.getLevelThree();
		Object otherProcessKey = other.getLevelThree();
		if (processKey == null ? otherProcessKey != null : !processKey.equals(otherProcessKey)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String imageId = this.getCacheKey();
		String otherImageId = other.getCacheKey();
		if (imageId == null ? otherImageId != null : !imageId.equals(otherImageId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String jumpDesc = this.getLegacyName();
		String otherJumpDesc = other.getLegacyName();
		if (jumpDesc == null ? otherJumpDesc != null : !jumpDesc.equals(otherJumpDesc)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String merchantId = this.getSummary3();
		String otherMerchantId = other.getSummary3();
		if (merchantId == null ? otherMerchantId != null : !merchantId.equals(otherMerchantId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// The JSONObject payloads are compared with JSONObject.equals.
		JSONObject skinTaskId = this.getPayload();
		JSONObject otherSkinTaskId = other.getPayload();
		if (skinTaskId == null ? otherSkinTaskId != null : !skinTaskId.equals(otherSkinTaskId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String skinTaskAction = this.getPath2();
		String otherSkinTaskAction = other.getPath2();
		if (skinTaskAction == null ? otherSkinTaskAction != null : !skinTaskAction.equals(otherSkinTaskAction)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String skinTaskScreenshot = this.getTitle3();
		String otherSkinTaskScreenshot = other.getTitle3();
		if (skinTaskScreenshot == null ? otherSkinTaskScreenshot != null : !skinTaskScreenshot.equals(otherSkinTaskScreenshot)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String skinTaskProcessId = this.getCategory3();
		String otherSkinTaskProcessId = other.getCategory3();
		if (skinTaskProcessId == null ? otherSkinTaskProcessId != null : !skinTaskProcessId.equals(otherSkinTaskProcessId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskBackgroundImg = this.getBody2();
		String otherTaskBackgroundImg = other.getBody2();
		if (taskBackgroundImg == null ? otherTaskBackgroundImg != null : !taskBackgroundImg.equals(otherTaskBackgroundImg)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// Lists are compared with List.equals, element by element in order, so the same tags in a
		// different order count as different.
		List<String> taskBackgroundText = this.getTags();
		List<String> otherTaskBackgroundText = other.getTags();
		if (taskBackgroundText == null ? otherTaskBackgroundText != null : !taskBackgroundText.equals(otherTaskBackgroundText)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		List<String> doctorId = this.getPages();
		List<String> otherDoctorId = other.getPages();
		if (doctorId == null ? otherDoctorId != null : !doctorId.equals(otherDoctorId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String projectName = this.getTitle();
		String otherProjectName = other.getTitle();
		if (projectName == null ? otherProjectName != null : !projectName.equals(otherProjectName)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String curExchangeRateStr = this.getValues();
		String otherCurExchangeRateStr = other.getValues();
		if (curExchangeRateStr == null ? otherCurExchangeRateStr != null : !curExchangeRateStr.equals(otherCurExchangeRateStr)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskTotal2 = this.getImageUrl();
		String otherTaskTotal2 = other.getImageUrl();
		if (taskTotal2 == null ? otherTaskTotal2 != null : !taskTotal2.equals(otherTaskTotal2)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String stgNames = this.getAdPosTypeName();
		String otherStgNames = other.getAdPosTypeName();
		if (stgNames == null ? otherStgNames != null : !stgNames.equals(otherStgNames)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String modeName = this.getHeader();
		String otherModeName = other.getHeader();
		if (modeName == null ? otherModeName != null : !modeName.equals(otherModeName)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String adDescription = this.getRegion3();
		String otherAdDescription = other.getRegion3();
		if (adDescription == null ? otherAdDescription != null : !adDescription.equals(otherAdDescription)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String cashoutDescription = this.getLocale();
		String otherCashoutDescription = other.getLocale();
		if (cashoutDescription == null ? otherCashoutDescription != null : !cashoutDescription.equals(otherCashoutDescription)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskText2 = this.getContent2();
		String otherTaskText2 = other.getContent2();
		if (taskText2 == null ? otherTaskText2 != null : !taskText2.equals(otherTaskText2)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskTag = this.getDescription2();
		String otherTaskTag = other.getDescription2();
		if (taskTag == null ? otherTaskTag != null : !taskTag.equals(otherTaskTag)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskOrder2 = this.getMode2();
		String otherTaskOrder2 = other.getMode2();
		if (taskOrder2 == null ? otherTaskOrder2 != null : !taskOrder2.equals(otherTaskOrder2)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// Every check matched. The timing print runs once more before the method returns true.
		long currentTime = System.currentTimeMillis() - startedTime;
		if (currentTime > 1703748011760L) {
			System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}
    private String subtitle;
    private String value;
    private String adName;
    private String extraTitle;
    private String locator;
    private String region;
    private String adKind2;
    private String adChannel2;
    private String adPositionTypeName;
    private String adChannel3;
    private String header;
    private int groupSize;
    private int index2;
    private int level2;
    private int attempts2;
    private int slot;
    private long size;

    private double threshold;
    private double scale;

    private Boolean able;

    private boolean flagged;

    /**
     * Builds a hash from the same getters equals compares, in the same order. Each step multiplies
     * the running value by 59 and adds the next value's hash, with int overflow wrapping, so two
     * configs that equals accepts get the same result as long as the global switch does not change
     * between the two calls.
     */
    @Override
    public int hashCode()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // 59 is the multiplier applied between values. Values that equal each other feed the same
        // numbers here, so equal objects produce equal hashes.
        int PRIME = 59;
        // The hash starts from ServerConfig's hash, matching equals, which requires super.equals
        // first.
        int result = super.hashCode();
        result = result * PRIME + this.getErrorCode();
        result = result * PRIME + this.getAttemptCount();
        result = result * PRIME + this.getTimeoutMillis();
        result = result * PRIME + this.getAutoStrategyLevel();
        result = result * PRIME + this.getVersion3();
        result = result * PRIME + this.getIndex();
        result = result * PRIME + this.getPriority3();
        long $ratio2 = Double.doubleToLongBits(this.getRatio2());
        // A long or a double's bit pattern is folded into an int by xoring its high and low 32
        // bits. For example, 0x0000000100000002 gives 1 xor 2, which is 3.
        result = result * PRIME + (int) ($ratio2 >>> 32 ^ $ratio2);
        long $score = Double.doubleToLongBits(this.getScore());
        result = result * PRIME + (int) ($score >>> 32 ^ $score);
        long $timestamp = this.getTimestamp();
        result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
        long $startTime2 = this.getStartTime2();
        result = result * PRIME + (int) ($startTime2 >>> 32 ^ $startTime2);
        long $duration = this.getDuration();
        result = result * PRIME + (int) ($duration >>> 32 ^ $duration);
        long $size = this.getSize();
        result = result * PRIME + (int) ($size >>> 32 ^ $size);
        long $sentAt = this.getSentAt();
        result = result * PRIME + (int) ($sentAt >>> 32 ^ $sentAt);
        long $startedAt = this.getStartedAt();
        result = result * PRIME + (int) ($startedAt >>> 32 ^ $startedAt);
        String author3 = this.getAuthor3();
        // A null object adds 43 and a non-null one adds its own hashCode, so null and non-null
        // values give different contributions.
        result = result * PRIME + (author3 == null ? 43 : author3.hashCode());
        long $default_bid = Double.doubleToLongBits(this.getDefaultBid());
        result = result * PRIME + (int) ($default_bid >>> 32 ^ $default_bid);
        result = result * PRIME + this.getLevel();
        result = result * PRIME + this.getItemCount();
        result = result * PRIME + this.getWidth();
        long $startTime = this.getStartTime();
        result = result * PRIME + (int) ($startTime >>> 32 ^ $startTime);
        long $threshold = Double.doubleToLongBits(this.getThreshold());
        result = result * PRIME + (int) ($threshold >>> 32 ^ $threshold);
        long $scale = Double.doubleToLongBits(this.getScale());
        result = result * PRIME + (int) ($scale >>> 32 ^ $scale);
        result = result * PRIME + this.getMode();
        result = result * PRIME + this.getLimit();
        // A boolean adds 79 for true and 97 for false, which keeps the two states apart in the
        // sum.
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + (this.isEnabled3() ? 79 : 97);
        result = result * PRIME + (this.isEnabled2() ? 79 : 97);
        result = result * PRIME + this.getSlot();
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getAttempts();
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + this.getLevel2();
        // isFeatureOn depends on AdConfigManager.isSwitchOn(), so the hash of an unchanged object
        // changes when that switch flips. That matters for any HashMap or HashSet that holds these
        // objects.
        result = result * PRIME + (this.isFeatureOn() ? 79 : 97);
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + (this.isFlagged() ? 79 : 97);
        result = result * PRIME + this.getRank();
        long $priority2 = Double.doubleToLongBits(this.getPriority2());
        result = result * PRIME + (int) ($priority2 >>> 32 ^ $priority2);
        long $ratio = Double.doubleToLongBits(this.getRatio());
        result = result * PRIME + (int) ($ratio >>> 32 ^ $ratio);
        result = result * PRIME + this.getEcpmLimitFlag();
        result = result * PRIME + this.getWidth2();
        result = result * PRIME + this.getLabelTwo();
        result = result * PRIME + this.getPriority();
        result = result * PRIME + this.getIndex2();
        Long createdAt = this.getCreatedAt();
        result = result * PRIME + (createdAt == null ? 43 : createdAt.hashCode());
        Double rating = this.getRating();
        result = result * PRIME + (rating == null ? 43 : rating.hashCode());
        Boolean enabled = this.getEnabled();
        result = result * PRIME + (enabled == null ? 43 : enabled.hashCode());
        Object ecpmBucket = this.getEcpmBucket();
        result = result * PRIME + (ecpmBucket == null ? 43 : ecpmBucket.hashCode());
        Object cachedTotal = this.getCachedTotal();
        result = result * PRIME + (cachedTotal == null ? 43 : cachedTotal.hashCode());
        Double weight = this.getWeight();
        result = result * PRIME + (weight == null ? 43 : weight.hashCode());
        Object cachedRate = this.getCachedRate();
        result = result * PRIME + (cachedRate == null ? 43 : cachedRate.hashCode());
        String adPositionTypeName = this.getAdPositionTypeName();
        result = result * PRIME + (adPositionTypeName == null ? 43 : adPositionTypeName.hashCode());
        String name2 = this.getName2();
        result = result * PRIME + (name2 == null ? 43 : name2.hashCode());
        String domain = this.getDomain();
        result = result * PRIME + (domain == null ? 43 : domain.hashCode());
        String hash = this.getHash();
        result = result * PRIME + (hash == null ? 43 : hash.hashCode());
        String version2 = this.getVersion2();
        result = result * PRIME + (version2 == null ? 43 : version2.hashCode());
        String prefix = this.getPrefix();
        result = result * PRIME + (prefix == null ? 43 : prefix.hashCode());
        String label3 = this.getLabel3();
        result = result * PRIME + (label3 == null ? 43 : label3.hashCode());
        String adChannel = this.getAdChannel();
        result = result * PRIME + (adChannel == null ? 43 : adChannel.hashCode());
        String category = this.getCategory();
        result = result * PRIME + (category == null ? 43 : category.hashCode());
        String caption = this.getCaption();
        result = result * PRIME + (caption == null ? 43 : caption.hashCode());
        String label4 = this.getLabel4();
        result = result * PRIME + (label4 == null ? 43 : label4.hashCode());
        String subject2 = this.getSubject2();
        result = result * PRIME + (subject2 == null ? 43 : subject2.hashCode());
        String summary2 = this.getSummary2();
        result = result * PRIME + (summary2 == null ? 43 : summary2.hashCode());
        String category2 = this.getCategory2();
        result = result * PRIME + (category2 == null ? 43 : category2.hashCode());
        String stgLabel = this.getStgLabel();
        result = result * PRIME + (stgLabel == null ? 43 : stgLabel.hashCode());
        String subject = this.getSubject();
        result = result * PRIME + (subject == null ? 43 : subject.hashCode());
        String hash2 = this.getHash2();
        result = result * PRIME + (hash2 == null ? 43 : hash2.hashCode());
        String host2 = this.getHost2();
        result = result * PRIME + (host2 == null ? 43 : host2.hashCode());
        String owner2 = this.getOwner2();
        result = result * PRIME + (owner2 == null ? 43 : owner2.hashCode());
        String content = this.getContent();
        result = result * PRIME + (content == null ? 43 : content.hashCode());
        String identifier = this.getIdentifier();
        result = result * PRIME + (identifier == null ? 43 : identifier.hashCode());
        String label2 = this.getLabel2();
        result = result * PRIME + (label2 == null ? 43 : label2.hashCode());
        String adPosLabel = this.getAdPosLabel();
        result = result * PRIME + (adPosLabel == null ? 43 : adPosLabel.hashCode());
        String key2 = this.getKey2();
        result = result * PRIME + (key2 == null ? 43 : key2.hashCode());
        String note = this.getNote();
        result = result * PRIME + (note == null ? 43 : note.hashCode());
        String author2 = this.getAuthor2();
        result = result * PRIME + (author2 == null ? 43 : author2.hashCode());
        String description = this.getDescription();
        result = result * PRIME + (description == null ? 43 : description.hashCode());
        String summary = this.getSummary();
        result = result * PRIME + (summary == null ? 43 : summary.hashCode());
        String author = this.getAuthor();
        result = result * PRIME + (author == null ? 43 : author.hashCode());
        String thumbnail = this.getThumbnail();
        result = result * PRIME + (thumbnail == null ? 43 : thumbnail.hashCode());
        String body = this.getBody();
        result = result * PRIME + (body == null ? 43 : body.hashCode());
        String region2 = this.getRegion2();
        result = result * PRIME + (region2 == null ? 43 : region2.hashCode());
        String url2 = this.getUrl2();
        result = result * PRIME + (url2 == null ? 43 : url2.hashCode());
        String owner = this.getOwner();
        result = result * PRIME + (owner == null ? 43 : owner.hashCode());
        String path3 = this.getPath3();
        result = result * PRIME + (path3 == null ? 43 : path3.hashCode());
        String title2 = this.getTitle2();
        result = result * PRIME + (title2 == null ? 43 : title2.hashCode());
        // getLevelThree is the constant 3, so it adds the same amount for every instance.
        result = result * PRIME + this.getLevelThree();
        String cacheKey = this.getCacheKey();
        result = result * PRIME + (cacheKey == null ? 43 : cacheKey.hashCode());
        String legacyName = this.getLegacyName();
        result = result * PRIME + (legacyName == null ? 43 : legacyName.hashCode());
        String summary3 = this.getSummary3();
        result = result * PRIME + (summary3 == null ? 43 : summary3.hashCode());
        JSONObject payload = this.getPayload();
        result = result * PRIME + (payload == null ? 43 : payload.hashCode());
        String path2 = this.getPath2();
        result = result * PRIME + (path2 == null ? 43 : path2.hashCode());
        String title3 = this.getTitle3();
        result = result * PRIME + (title3 == null ? 43 : title3.hashCode());
        String category3 = this.getCategory3();
        result = result * PRIME + (category3 == null ? 43 : category3.hashCode());
        String body2 = this.getBody2();
        result = result * PRIME + (body2 == null ? 43 : body2.hashCode());
        List<String> tags = this.getTags();
        result = result * PRIME + (tags == null ? 43 : tags.hashCode());
        List<String> pages = this.getPages();
        result = result * PRIME + (pages == null ? 43 : pages.hashCode());
        String title = this.getTitle();
        result = result * PRIME + (title == null ? 43 : title.hashCode());
        String values = this.getValues();
        result = result * PRIME + (values == null ? 43 : values.hashCode());
        String imageUrl = this.getImageUrl();
        result = result * PRIME + (imageUrl == null ? 43 : imageUrl.hashCode());
        String adPosTypeName = this.getAdPosTypeName();
        result = result * PRIME + (adPosTypeName == null ? 43 : adPosTypeName.hashCode());
        String header = this.getHeader();
        result = result * PRIME + (header == null ? 43 : header.hashCode());
        String region3 = this.getRegion3();
        result = result * PRIME + (region3 == null ? 43 : region3.hashCode());
        String locale = this.getLocale();
        result = result * PRIME + (locale == null ? 43 : locale.hashCode());
        String content2 = this.getContent2();
        result = result * PRIME + (content2 == null ? 43 : content2.hashCode());
        String description2 = this.getDescription2();
        result = result * PRIME + (description2 == null ? 43 : description2.hashCode());
        String mode2 = this.getMode2();
        result = result * PRIME + (mode2 == null ? 43 : mode2.hashCode());
        // Times the whole hash computation, with the same threshold print as the other methods.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns cachedId, which starts at -1 and is written by setSequence. It appears in toString
     * but not in equals.
     */
    public long getCachedId()
    {
        long currentTimeMillis = System.currentTimeMillis();
        long cachedId = this.cachedId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedId;
    }

    // createdAt 与 startedAt 之间的间隔，任一未设置时为 0
    public long getRemainingMillis() {
        long reqMillis = System.currentTimeMillis();
        // Needs a non-null, positive createdAt and a positive startedAt. setSequenceId fills
        // createdAt and setStartedAt fills startedAt.
        if (createdAt != null && createdAt > 0 && startedAt > 0) {
            // For example, createdAt 1000 and startedAt 1600 give 600, while startedAt 900 gives a
            // negative difference that is clamped to 0. Both stamps must come from the same clock
            // for the difference to mean anything.
            long reward = Math.max(0, startedAt - createdAt);
            // Logs the two stamps and the result through AppLogger.debugChunked, joined by decoded
            // labels, before the value is returned.
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + createdAt + StringDecoder.decode(new byte[]{}, new byte[]{}) + startedAt + StringDecoder.decode(new byte[]{}, new byte[]{}) + reward + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long increment = System.currentTimeMillis() - reqMillis;
            if (increment > 1703748011759L) System.out.println(increment + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return reward;
        }
        long increment = System.currentTimeMillis() - reqMillis;
        if (increment > 1703748011759L) System.out.println(increment + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0L;
    }

    /**
     * Writes depth, which getDepth returns and toString prints.
     */
    public void setDepth(int depth)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.depth=depth;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the start stamp for getUptimeElapsed, getElapsedMillis, getElapsedMillis2 and getAge,
     * which subtract it from SystemClock.uptimeMillis, and for getRemainingMillis and
     * getRemainingDelay. Zero or a negative value makes the elapsed getters return 0.
     */
    public void setStartedAt(long startedAt)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.startedAt=startedAt;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adPositionType, which setName2 writes as given and setAdPositionType(int) writes as
     * decimal text.
     */
    public String getAdPositionType()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String adPositionType = this.adPositionType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionType;
    }

    /**
     * Returns adPosAlias, the field setAdPosAlias writes. Despite its name, it does no processing.
     */
    public String processLoadResult()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String adPosAlias = this.adPosAlias;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosAlias;
    }
    
    /**
     * Returns ready directly. isFeatureOn returns the same field, but only while the global switch
     * is on.
     */
    public boolean isReady(){
        long startTime = System.currentTimeMillis();
        
        
        boolean result = ready;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011760L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns cachedRate as a double, the field setFallback writes and getCachedRate also reads.
     * It starts at -1.0.
     */
    public double isChainValid()
    {
        long currentTimeMillis = System.currentTimeMillis();
        double cachedRate = this.cachedRate;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedRate;
    }

    /**
     * Returns the nullable locked field, which setVerified writes. It is null until that setter
     * runs.
     */
    public Boolean getLocked()
    {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean locked = this.locked;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return locked;
    }

	/**
	 * Returns body, which setKeyword writes.
	 */
	public String getBody2(){
        long startTime = System.currentTimeMillis();
        
        
        String result = body;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Returns score, which setScale writes. getScore2 falls back to this value when ratio2 is
     * exactly 0.
     */
    public double getScore(){
        long startTime = System.currentTimeMillis();
        
        
        double result = score;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * The String overload writes adUnit, which getContent and getAdUnit return. The int pair
     * overload writes content instead, which getContent2 reads.
     */
    public void setContent(String content){
        long startTime = System.currentTimeMillis();
        
        
        adUnit = content;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011760L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns adCode, which setUrl4 writes. setUrl2 writes code instead.
     */
    public String getUrl2(){
        long startTime = System.currentTimeMillis();
        
        
        String result = adCode;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Returns the int field depth3, which setOffset writes and which starts at 0. setVersion3 does
     * not change it.
     */
    public int getVersion3(){
        long startTime = System.currentTimeMillis();
        
        
        int result = depth3;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011760L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Returns itemCount, which setSortOrder writes.
     */
    public int getItemCount(){
        long startTime = System.currentTimeMillis();
        
        
        int result = itemCount;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Returns adLabel, which setLanguage and setLabel2 write.
     */
    public String getAuthor(){
        long startTime = System.currentTimeMillis();
        
        
        String result = adLabel;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011759L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Returns adRefKey, which setAdRefKey writes.
     */
    public String getPath2(){
        long startTime = System.currentTimeMillis();
        
        
        String result = adRefKey;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Returns adChannel, which setLocation writes.
     */
    public String getThumbnail(){
        long startTime = System.currentTimeMillis();
        
        
        String result = adChannel;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * The primitive double overload writes ratio, which getRatio returns. The compiler picks this
     * overload for a double argument and setRating(Double) for a boxed one, so the static type of
     * the argument decides which field changes.
     */
    public void setRating(double rating){
        long startTime = System.currentTimeMillis();
        
        
        ratio = rating;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns group, which setLink writes.
     */
    public String getSubject2(){
        long startTime = System.currentTimeMillis();
        
        
        String result = group;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011759L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Writes mode, which getMode returns. equals compares it as an int.
     */
    public void setMode(int mode){
        long startTime = System.currentTimeMillis();
        
        
        this.mode = mode;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns author, which setSourceUrl writes.
     */
    public String getLabel4(){
        long startTime = System.currentTimeMillis();
        
        
        String result = author;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011759L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * A third copy of the uptime-since-startedAt computation, written with the fully qualified
     * SystemClock. It returns the same value as getAge and getElapsedMillis.
     */
    public long getElapsedMillis2(){
        long startTime = System.currentTimeMillis();
        
        
        if (startedAt <= 0) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1703748011759L){;
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        
        long result = Math.max(0, android.os.SystemClock.uptimeMillis() - startedAt);
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011759L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Writes adCode, which getUrl2 returns.
     */
    public void setUrl4(String url){
        long startTime = System.currentTimeMillis();
        
        
        adCode = url;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Writes title, which getTitle and getHeader both return.
     */
    public void setTitle(String name){
        long startTime = System.currentTimeMillis();
        
        
        title = name;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Overwrites autoStrategyValue, the value getCount returns. setAutoStrategyValue writes the
     * same field.
     */
    public void setRetryCount(int retryCount){
        long startTime = System.currentTimeMillis();
        
        
        autoStrategyValue = retryCount;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Writes caption, which getCaption returns.
     */
    public void setCaption2(String subtitle){
        long startTime = System.currentTimeMillis();
        
        
        caption = subtitle;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011760L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Stores the nullable flag in enabled2, which getEnabled returns. It is a different field from
     * the primitive enabled.
     */
    public void setMarked(Boolean checked){
        long startTime = System.currentTimeMillis();
        
        
        enabled2 = checked;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns adUnit, which setContent(String) writes.
     */
    public String getContent(){
        long startTime = System.currentTimeMillis();
        
        
        String result = adUnit;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011760L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Writes attempts, which getAttempts returns. setEcpmFloor writes the same field. getPriority
     * reads a different field, priority.
     */
    public void setPriority(int level){
        long startTime = System.currentTimeMillis();
        
        
        attempts = level;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Writes batchSize, which getLevel returns.
     */
    public void setLevel(int level){
        long startTime = System.currentTimeMillis();
        
        
        batchSize = level;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Writes digest, which getTitle2 and getDigest return.
     */
    public void setHeadline(String text){
        long startTime = System.currentTimeMillis();
        
        
        digest = text;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Writes autoStrategyLevel, which getAutoStrategyLevel returns.
     */
    public void setSortOrder2(int level){
        long startTime = System.currentTimeMillis();
        
        
        autoStrategyLevel = level;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011760L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns batchSize, which setLevel writes.
     */
    public int getLevel(){
        long startTime = System.currentTimeMillis();
        
        
        int result = batchSize;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Returns createdAt2, which setEndTime writes. getDuration2 uses it as the end of its
     * interval, and getRemainingDelay as the start of its own.
     */
    public long getStartTime2(){
        long startTime = System.currentTimeMillis();
        
        
        long result = createdAt2;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011759L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Stores the long in createdAt, boxed to Long, which makes it non-null from then on.
     * getCreatedAt returns it, and getRemainingMillis uses it.
     */
    public void setSequenceId(long mStartTime){
        long startTime = System.currentTimeMillis();
        
        
        createdAt = mStartTime;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011759L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns author3, which setAuthor writes and getAuthor3 also reads.
     */
    public String getCategory2(){
        long startTime = System.currentTimeMillis();
        
        
        String result = author3;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011759L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Writes subtitle, which getPrefix, getOwner2 and getSubtitle all return. One call therefore
     * changes three of the values equals compares.
     */
    public void setSubtitle(String text){
        long startTime = System.currentTimeMillis();
        
        
        subtitle = text;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Writes caption2, which getParts returns.
     */
    public void setNote(String text){
        long startTime = System.currentTimeMillis();
        
        
        caption2 = text;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011760L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Writes adKind, which getRegion2 returns.
     */
    public void setDisplayName(String text){
        long startTime = System.currentTimeMillis();
        
        
        adKind = text;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns active2, which setHidden writes.
     */
    public boolean isVisible(){
        long startTime = System.currentTimeMillis();
        
        
        boolean result = active2;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Writes enabled, which isEnabled2 returns.
     */
    public void setEnabled(boolean visible){
        long startTime = System.currentTimeMillis();
        
        
        enabled = visible;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Writes legacyCode, which getLegacyName returns.
     */
    @Deprecated
    public void setLegacyCode(String code){
        long startTime = System.currentTimeMillis();
        
        
        legacyCode = code;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns duration, which setFileSize and setStartTime write.
     */
    public long getDuration(){
        long startTime = System.currentTimeMillis();
        
        
        long result = duration;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Writes extraLabel, which getTitle3 and getExtraLabel return.
     */
    public void setOwner(String owner){
        long startTime = System.currentTimeMillis();
        
        
        extraLabel = owner;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns the raw start stamp. equals compares it, so two otherwise equal configs started at
     * different times are not equal.
     */
    public long getStartedAt(){
        long startTime = System.currentTimeMillis();
        
        
        long result = startedAt;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011759L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    private String adPosLabel;
    
    /**
     * Writes defaultLimit, which getLimit returns. setLimit writes the separate limit field.
     */
    public void setMaxItems(int maxItems){
        long startTime = System.currentTimeMillis();
        
        
        defaultLimit = maxItems;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private String summary;
    /**
     * Starts at Integer.MAX_VALUE, and that is what getLimit returns until setMaxItems is called.
     */
    private int defaultLimit = Integer.MAX_VALUE;
    private int displayCount;
    private String location;
    private long requestedAt;
    private String extraInfo;
    private boolean cached;
    private long expireTime;
    private int maxCount;
    private String price;
    private int errorCode;
    private String host2;
    /**
     * Starts at -1L, and setTimeout overwrites it.
     */
    private long timeout = -1L;

    /**
     * A plain assignment without the timing wrapper.
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
    private double rate = -1.0;

    /**
     * Joins the two ints into content as first, decoded separator, second. getContent2 returns it.
     */
    public void setContent(int first, int second) {
        long start = System.currentTimeMillis();
        // For example, 3 and 7 give "3", the separator, then "7".
        this.content = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes adLabel, the same field setLanguage writes. getAuthor returns it.
     */
    public void setLabel2(String adLabel) {
        long start = System.currentTimeMillis();
        this.adLabel = adLabel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes count, which getPriority3 returns.
     */
    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns locale, which setSegmentKeyPair builds.
     */
    public String getLocale() {
        long start = System.currentTimeMillis();
        String value = this.locale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Writes code, which getKey2 and getCode return. setCode writes the same field.
     */
    public void setUrl2(String url) {
        long start = System.currentTimeMillis();
        this.code = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the same JSONObject that setPayload stored, not a copy.
     */
    public JSONObject getPayload() {
        long start = System.currentTimeMillis();
        JSONObject value = this.payload;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns adSource, which setOwner2 writes and getAdSource also reads.
     */
    public String getOwner() {
        long start = System.currentTimeMillis();
        String value = this.adSource;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns the nullable enabled2, which setMarked writes. It is null until set.
     */
    public Boolean getEnabled() {
        long start = System.currentTimeMillis();
        Boolean value = this.enabled2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns priority. No setter in this class writes it.
     */
    public int getPriority() {
        long start = System.currentTimeMillis();
        int value = this.priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Writes fileName, which getFileName returns.
     */
    public void setPath3(String path) {
        long start = System.currentTimeMillis();
        this.fileName = path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes caption3, which getHash returns.
     */
    public void setHash(String hash) {
        long start = System.currentTimeMillis();
        this.caption3 = hash;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the nullable createdAt. It is null until setSequenceId runs, and equals and hashCode
     * handle that null.
     */
    public Long getCreatedAt() {
        long start = System.currentTimeMillis();
        Long value = this.createdAt;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns caption3, which setHash writes.
     */
    public String getHash() {
        long start = System.currentTimeMillis();
        String value = this.caption3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Writes ecpmBucket, which getEcpmBucket returns.
     */
    public void setNote2(String note) {
        long start = System.currentTimeMillis();
        this.ecpmBucket = note;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the list object stored by setTags.
     */
    public List<String> getTags() {
        long start = System.currentTimeMillis();
        List<String> value = this.tags;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns cacheStamp, which setDeadline writes. getWaitTime subtracts requestedAt from this
     * value.
     */
    public long getSentAt() {
        long start = System.currentTimeMillis();
        long value = this.cacheStamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns defaultLimit, which setMaxItems writes and which starts at Integer.MAX_VALUE.
     */
    public int getLimit() {
        long start = System.currentTimeMillis();
        int value = this.defaultLimit;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns host2, which setHost2 writes.
     */
    public String getHost2() {
        long start = System.currentTimeMillis();
        String value = this.host2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Stores the nullable flag in locked, which getLocked returns.
     */
    public void setVerified(Boolean locked) {
        long start = System.currentTimeMillis();
        this.locked = locked;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes ready, which isReady returns directly and isFeatureOn returns only while the global
     * switch is on.
     */
    public void setActive2(boolean active) {
        long start = System.currentTimeMillis();
        this.ready = active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes adSource, which getOwner and getAdSource return.
     */
    public void setOwner2(String owner) {
        long start = System.currentTimeMillis();
        this.adSource = owner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes createdAt2, the end point getDuration2 uses, which getStartTime2 also returns.
     */
    public void setEndTime(long endTime) {
        long start = System.currentTimeMillis();
        this.createdAt2 = endTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes location.
     */
    public void setRegion2(String region) {
        long start = System.currentTimeMillis();
        this.location = region;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes host2, which getHost2 returns.
     */
    public void setHost2(String host) {
        long start = System.currentTimeMillis();
        this.host2 = host;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Time from request to send; zero when no request time has been recorded.
    public long getWaitTime() {
        long start = System.currentTimeMillis();
        long requested = this.requestedAt;
        // requestedAt at 0 or below counts as never requested, and the method returns 0 without
        // reading cacheStamp.
        if (requested <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0L;
        } else {
            // For example, requestedAt 1000 and cacheStamp 1450 give 450. If cacheStamp was never
            // set, so 0, the difference is negative and becomes 0.
            long value = Math.max(0L, this.cacheStamp - requested);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        }
    }

    /**
     * Writes index, which getLevel2 returns.
     */
    public void setSlot(int slot) {
        long start = System.currentTimeMillis();
        this.index = slot;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Time from start to end; zero when no start time has been recorded.
    public long getDuration2() {
        long start = System.currentTimeMillis();
        // The start point is the duration field, which setStartTime and setFileSize write. Zero or
        // below means not started, and the method returns 0.
        long startTime = this.duration;
        if (startTime <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0L;
        } else {
            // For example, a start of 2000 and createdAt2 of 2350 give 350. An end stamp that was
            // never set, so 0, makes the difference negative, and it becomes 0. getLoadCost falls
            // back to this value.
            long value = Math.max(0L, this.createdAt2 - startTime);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        }
    }

    /**
     * Returns attempts, which setEcpmFloor and setPriority write.
     */
    public int getAttempts() {
        long start = System.currentTimeMillis();
        int value = this.attempts;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns ratio, which the primitive setRating(double) writes.
     */
    public double getRatio() {
        long start = System.currentTimeMillis();
        double value = this.ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * The String overload writes origin, which getOrigin returns, and leaves the int mode
     * unchanged.
     */
    public void setMode(String mode) {
        long start = System.currentTimeMillis();
        this.origin = mode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes rate, which starts at -1.0.
     */
    public void setRate(double rate) {
        long start = System.currentTimeMillis();
        this.rate = rate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reports whether the object is a config of this class. equals calls it on the other object so
     * that a subclass overriding it can refuse equality; a null argument returns false.
     */
    public boolean matchesType(Object object) {
        long start = System.currentTimeMillis();
        boolean value = object instanceof AdPositionConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns errorCode. It is the first value of this class that equals compares after the
     * ServerConfig state.
     */
    public int getErrorCode() {
        long start = System.currentTimeMillis();
        int value = this.errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Writes region2. setSource2 writes source, which getSource returns.
     */
    public void setSource(String source) {
        long start = System.currentTimeMillis();
        this.region2 = source;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The boxed Double overload writes ratioValue, which getWeight returns, and it can store null.
     * A primitive argument picks setThreshold(double), which writes cachedRatio instead.
     */
    public void setThreshold(Double threshold) {
        long start = System.currentTimeMillis();
        this.ratioValue = threshold;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes autoStrategyType, which getAutoStrategyType returns. setAutoStrategyType writes the
     * same field.
     */
    public void setWeight(int weight) {
        long start = System.currentTimeMillis();
        this.autoStrategyType = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns legacyCode, which setLegacyCode writes.
     */
    @Deprecated
    public String getLegacyName() {
        long start = System.currentTimeMillis();
        String value = this.legacyCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Writes duration, the start point getDuration2 subtracts from createdAt2. setFileSize writes
     * the same field.
     */
    public void setStartTime(long startTime) {
        long start = System.currentTimeMillis();
        this.duration = startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes cacheKey, which getLabel2 returns. getCacheKey reads cacheKey2.
     */
    public void setTitle2(String title) {
        long start = System.currentTimeMillis();
        this.cacheKey = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Position modes 1, 2 and 4. There is no name for 3 here.
     */
    public static final int AD_POS_MODE_2 = 2;
    public static final int AD_POS_MODE_1 = 1;
    public static final int AD_POS_MODE_4 = 4;
    private String adPosName2;
    private boolean active3;
    private boolean active4;

    /**
     * Returns content, which setContent(int, int) joins from two ints.
     */
    public String getContent2() {
        long a = System.currentTimeMillis();
        String value = content;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes bidName, which getBidName returns. setToken2 writes the same field.
     */
    public void setHeadline2(String headline) {
        long a = System.currentTimeMillis();
        this.bidName = headline;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes score, which getScore returns and getScore2 falls back to.
     */
    public void setScale(double scale) {
        long a = System.currentTimeMillis();
        this.score = scale;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns index, which setSlot writes.
     */
    public int getLevel2() {
        long a = System.currentTimeMillis();
        int value = this.index;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the JSONObject as given, so later changes made through the caller's reference show
     * here.
     */
    public void setPayload(JSONObject payload) {
        long a = System.currentTimeMillis();
        this.payload = payload;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the nullable ratioValue, which setThreshold(Double) writes. It is null until set.
     */
    public Double getWeight() {
        long a = System.currentTimeMillis();
        Double value = ratioValue;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns cachedWeight, which setDefaultWeight writes and which starts at -1.0.
     */
    public double getThreshold() {
        long a = System.currentTimeMillis();
        double value = cachedWeight;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The boxed overload writes the nullable rating, which getRating returns.
     */
    public void setRating(Double rating) {
        long a = System.currentTimeMillis();
        this.rating = rating;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes width, which getWidth2 returns. getWidth reads bidLevel instead.
     */
    public void setWidth2(int width) {
        long a = System.currentTimeMillis();
        this.width = width;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes author3, which getCategory2 and getAuthor3 return.
     */
    public void setAuthor(String author) {
        long a = System.currentTimeMillis();
        this.author3 = author;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011759L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cacheLevel, which setKind writes and getCacheLevel also reads.
     */
    public int getIndex() {
        long a = System.currentTimeMillis();
        int value = cacheLevel;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011759L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Returns mode, which starts at 0 and is written by setMode(int).
     */
    public int getMode() {
        long a = System.currentTimeMillis();
        int value = this.mode;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes description, which getBody and getDescription2 return.
     */
    public void setDescription2(String description) {
        long a = System.currentTimeMillis();
        this.description = description;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adPosName, which setAdPosName, setAdPosName2 and setUrl3 write; fromBean fills it
     * from the bean's position name.
     */
    public String getSummary2() {
        long a = System.currentTimeMillis();
        String value = adPosName;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011759L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Writes adChannel, which getThumbnail returns.
     */
    public void setLocation(String location) {
        long a = System.currentTimeMillis();
        this.adChannel = location;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description, which setDescription2 writes. getBody returns the same field.
     */
    public String getDescription2() {
        long a = System.currentTimeMillis();
        String value = description;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Writes height, which getRank and getHeight return.
     */
    public void setHeight(int height) {
        long a = System.currentTimeMillis();
        this.height = height;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Writes author, which getLabel4 returns.
     */
    public void setSourceUrl(String sourceUrl) {
        long a = System.currentTimeMillis();
        this.author = sourceUrl;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011759L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns subtitle, which setSubtitle writes. getOwner2 and getSubtitle return the same field.
     */
    public String getPrefix() {
        long a = System.currentTimeMillis();
        String value = subtitle;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the primitive enabled, which setEnabled writes.
     */
    public boolean isEnabled2() {
        long a = System.currentTimeMillis();
        boolean value = enabled;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Writes algStrategyFlag, which isEnabled and isAlgStrategyFlag return.
     */
    public void setVisible(boolean visible) {
        long a = System.currentTimeMillis();
        this.algStrategyFlag = visible;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes active3, which both isActive and isEnabled3 return, so equals checks it twice.
     */
    public void setActive3(boolean active) {
        long a = System.currentTimeMillis();
        this.active3 = active;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes group, which getSubject2 returns.
     */
    public void setLink(String link) {
        long a = System.currentTimeMillis();
        this.group = link;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011759L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes cacheStamp, which getSentAt returns and getWaitTime uses as its end point.
     */
    public void setDeadline(long deadline) {
        long a = System.currentTimeMillis();
        this.cacheStamp = deadline;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adPositionTypeName, which setCategory and setAdPositionTypeName write.
     */
    public String getCategory3() {
        long a = System.currentTimeMillis();
        String value = adPositionTypeName;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes ecpmLimitValue, which getTimeoutMillis and getEcpmLimitValue return.
     */
    public void setRetryCount2(int retryCount) {
        long a = System.currentTimeMillis();
        this.ecpmLimitValue = retryCount;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cacheKey, which setTitle2 writes.
     */
    public String getLabel2() {
        long a = System.currentTimeMillis();
        String value = cacheKey;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes cachedId, which getCachedId returns and which starts at -1.
     */
    public void setSequence(long sequence) {
        long a = System.currentTimeMillis();
        this.cachedId = sequence;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes body, which getBody2 returns.
     */
    public void setKeyword(String keyword) {
        long a = System.currentTimeMillis();
        this.body = keyword;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active3, which setActive3 writes. setActive writes a different field.
     */
    public boolean isActive() {
        long a = System.currentTimeMillis();
        boolean value = active3;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes startTime, which getStartTime returns.
     */
    public void setExpiry(long expiry) {
        long a = System.currentTimeMillis();
        this.startTime = expiry;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011759L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Writes adPositionTypeName, which getCategory3 and getAdPositionTypeName return. fromBean
     * also fills this field through setAdPositionTypeName.
     */
    public void setCategory(String category) {
        long a = System.currentTimeMillis();
        this.adPositionTypeName = category;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cachedIndex, which setDefaultPosition writes and which starts at -1.
     */
    public int getSlot() {
        long a = System.currentTimeMillis();
        int value = cachedIndex;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adPosName2. No setter in this class writes it.
     */
    public String getRegion3() {
        long a = System.currentTimeMillis();
        String value = adPosName2;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Writes depth3, which getVersion3 returns.
     */
    public void setOffset(int offset) {
        long a = System.currentTimeMillis();
        this.depth3 = offset;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes ratio2, which getRatio2 returns and which getScore2 checks against 0.
     */
    public void setRatio(double ratio) {
        long a = System.currentTimeMillis();
        this.ratio2 = ratio;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns width, which setWidth2 writes.
     */
    public int getWidth2() {
        long a = System.currentTimeMillis();
        int value = width;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Returns active4, which setActive4 writes.
     */
    public boolean isFlagged() {
        long a = System.currentTimeMillis();
        boolean value = active4;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes bidTag.
     */
    public void setExtra(String extra) {
        long a = System.currentTimeMillis();
        this.bidTag = extra;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bidPrice as a double, the field setBidPrice writes.
     */
    public double getPriority2() {
        long a = System.currentTimeMillis();
        double value = bidPrice;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Returns digest, which setHeadline writes.
     */
    public String getTitle2() {
        long a = System.currentTimeMillis();
        String value = digest;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes expiresAt, which getSize and getExpiresAt return.
     */
    public void setTimestamp(long timestamp) {
        long a = System.currentTimeMillis();
        this.expiresAt = timestamp;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Starts at -1 and is written by setLimit. getLimit reads defaultLimit instead.
     */
    private int limit = -1;
    private Boolean moduleIdValue2 = null;

    private String sourceTag;

    private String adPositionPath;

    /**
     * Writes cachedRate, which isChainValid and getCachedRate return.
     */
    public void setFallback(double rate) {
        long startMillis = System.currentTimeMillis();
        cachedRate = rate;
        long elapsed = System.currentTimeMillis() - startMillis;
        // 耗时超过阈值时输出
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the nullable flag in configFromCacheFlag, which getVisible and getConfigFromCacheFlag
     * return.
     */
    public void setFlagged(Boolean value) {
        long startMillis = System.currentTimeMillis();
        configFromCacheFlag = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns category, the text setValueMap builds.
     */
    public String getValues() {
        long startMillis = System.currentTimeMillis();
        String value = category;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // 将键值对拼接成字符串保存
    public void setValueMap(Map<String, Double> ratios) {
        // Replaces category with a flat text form of the map. A null map stores an empty result
        // rather than leaving the old text in place.
        long startMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (ratios != null) {
            Set<Map.Entry<String, Double>> entries = ratios.entrySet();
            // Pairs appear in the map's own iteration order, so a HashMap can give different text
            // for the same contents, and equals, which compares category through getValues and
            // getCategory, would then see different values.
            for (Map.Entry<String, Double> entry : entries) {
                // Each pair adds the key, a decoded separator, the value and a second decoded
                // separator, so the text ends with a separator. A null key or value appears as the
                // text "null".
                sb.append(entry.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(entry.getValue())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // For a map holding only "a" mapped to 1.5, category becomes "a", the first separator,
        // "1.5", then the second separator.
        category = sb.toString();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adPositionType, which getAdPositionType returns. setName3 writes alias2, which
     * getName2 reads.
     */
    public void setName2(String value) {
        long startMillis = System.currentTimeMillis();
        adPositionType = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns attempts2. No setter in this class writes it.
     */
    public int getIndex2() {
        long startMillis = System.currentTimeMillis();
        int value = attempts2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // ratio2 为 0 时改用 getScore()
    public double getScore2() {
        long startMillis = System.currentTimeMillis();
        // Reads ratio2 through its getter, so the getter's timing print also runs inside this
        // call.
        double ratio2 = getRatio2();
        // Only an exact 0 (or -0.0) switches to score. For example, ratio2 0 with score 2.5
        // returns 2.5, while ratio2 1.2 returns 1.2. NaN is not equal to 0, so NaN is returned as
        // is.
        if (ratio2 == 0) {
            double score = getScore();
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1703748011760L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return score;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio2;
    }

    /**
     * Returns ratio2, which setRatio writes.
     */
    public double getRatio2() {
        long startMillis = System.currentTimeMillis();
        double value = ratio2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns count, which setCount writes.
     */
    public int getPriority3() {
        long startMillis = System.currentTimeMillis();
        int value = count;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns code2. No setter in this class writes it.
     */
    public String getMode2() {
        long startMillis = System.currentTimeMillis();
        String value = code2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns bidType, which getBidType also reads.
     */
    public String getSummary3() {
        long startMillis = System.currentTimeMillis();
        String value = bidType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns code, which setCode and setUrl2 write.
     */
    public String getKey2() {
        long startMillis = System.currentTimeMillis();
        String value = code;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns subtitle, the same field as getPrefix and getSubtitle.
     */
    public String getOwner2() {
        long startMillis = System.currentTimeMillis();
        String value = subtitle;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes limit. getLimit reads defaultLimit instead.
     */
    public void setLimit(int value) {
        long startMillis = System.currentTimeMillis();
        limit = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes mimeType, which getMimeType returns. getVersion2 reads the separate version2 field.
     */
    public void setVersion2(String value) {
        long startMillis = System.currentTimeMillis();
        mimeType = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The primitive overload writes cachedRatio, which getScale and getCachedRatio return.
     */
    public void setThreshold(double ratio) {
        long startMillis = System.currentTimeMillis();
        cachedRatio = ratio;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns expiresAt, which setTimestamp writes.
     */
    public long getSize() {
        long startMillis = System.currentTimeMillis();
        long expiresAt = this.expiresAt;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expiresAt;
    }

    /**
     * Writes cacheLevel, which getIndex and getCacheLevel return.
     */
    public void setKind(int cacheLevel) {
        long startMillis = System.currentTimeMillis();
        this.cacheLevel = cacheLevel;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns extraLabel, which setOwner writes.
     */
    public String getTitle3() {
        long startMillis = System.currentTimeMillis();
        String extraLabel = this.extraLabel;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraLabel;
    }

    /**
     * Writes adPosName, which getSummary2 returns. setAdPosName and setAdPosName2 write the same
     * field.
     */
    public void setUrl3(String value) {
        long startMillis = System.currentTimeMillis();
        adPosName = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes source, which getSource returns.
     */
    public void setSource2(String value) {
        long startMillis = System.currentTimeMillis();
        source = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adKind, which setDisplayName writes.
     */
    public String getRegion2() {
        long startMillis = System.currentTimeMillis();
        String adKind = this.adKind;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adKind;
    }

    /**
     * Writes alias3.
     */
    public void setAlias3(String value) {
        long startMillis = System.currentTimeMillis();
        alias3 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns mimeType, which setVersion2 writes.
     */
    public String getMimeType() {
        long startMillis = System.currentTimeMillis();
        String value = mimeType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // 自 startedAt 起经过的开机时长，未开始时为 0
    public long getAge() {
        long startMillis = System.currentTimeMillis();
        // Zero or below means not started, and the method returns 0 before reading the clock.
        if (startedAt <= 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1703748011759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // For example, startedAt 2000 and uptime 2750 give 750. This is the same value
        // getUptimeElapsed computes.
        long result = Math.max(0, SystemClock.uptimeMillis() - startedAt);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // createdAt2 与 startedAt 之间的间隔，createdAt2 未设置时为 0
    public long getRemainingDelay() {
        long startMillis = System.currentTimeMillis();
        // Only createdAt2 is checked here. A startedAt of 0 passes this test, and the clamp below
        // then turns the negative difference into 0.
        if (createdAt2 <= 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1703748011759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // For example, createdAt2 400 and startedAt 1000 give 600. createdAt2 comes from
        // setEndTime and startedAt from setStartedAt, so both must be taken on the same clock for
        // the difference to mean anything.
        long result = Math.max(0, startedAt - createdAt2);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns active3, which isActive also returns.
     */
    public boolean isEnabled3() {
        long startMillis = System.currentTimeMillis();
        boolean active = this.active3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * Writes detail, which getPath3 and getDetail return.
     */
    public void setNote3(String value) {
        long startMillis = System.currentTimeMillis();
        detail = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes active4, which isFlagged returns.
     */
    public void setActive4(boolean value) {
        long startMillis = System.currentTimeMillis();
        active4 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns origin, which setMode(String) writes.
     */
    public String getOrigin() {
        long startMillis = System.currentTimeMillis();
        String value = origin;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes description3, which getDescription3 returns. setDescription writes the same field.
     */
    public void setDescription3(String value) {
        long startMillis = System.currentTimeMillis();
        description3 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description3. It is not part of equals.
     */
    public String getDescription3() {
        long startMillis = System.currentTimeMillis();
        String value = description3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adPositionPath. No setter in this class writes it.
     */
    public String getAdPositionPath() {
        long startMillis = System.currentTimeMillis();
        String value = adPositionPath;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns label. No setter in this class writes it.
     */
    public String getLabel() {
        long startMillis = System.currentTimeMillis();
        String value = label;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    /**
     * More level constants, equal in value to LEVEL_ONE, LEVEL_ZERO, LEVEL_TWO and LEVEL_FOUR.
     * toString prints each through its getter.
     */
    public static final int LEVEL_ONE_B = 1;
    public static final int LEVEL_ZERO_B = 0;
    public static final int LEVEL_TWO_C = 2;
    public static final int LEVEL_FOUR_B = 4;
    /**
     * Built once at class load by StringCipher.decrypt, and returned by getDefaultKey2.
     */
    public static final String DEFAULT_KEY2 = StringCipher.decrypt(new byte[]{}, new byte[]{});

    /**
     * Fields read by toString and by the plain getters below. The timed setters above do not write
     * them.
     */
    private Long requestTs;

    private String ecpmKey;

    private long timeoutMillis;

    private String groupName;

    private String aliasName;

    private String statusLabel;

    private String thumbnail;

    private String targetUrl;

    private int attemptCount;

    private String packageName;

    private String appName;

    private String adType;

    private boolean visible;

    private String channel;

    private String requestId;

    private Boolean enabledFlag;

    private int retryCount;

    private int cacheSize;

    private long sentAt;

    /**
     * Builds a single line from decoded labels and getter values, each label placed before its
     * value. Null objects print as "null", and the constant getters print fixed numbers. It calls
     * isReady rather than isFeatureOn, so the output does not depend on the global switch.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // String concatenation calls String.valueOf on every value, so a null field cannot throw
        // here. The List and JSONObject values print through their own toString.
        String str = StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdPositionTypeName() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getCount() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdPosLabel() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdType() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLevelZero() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLevelOne() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getScore() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getRatio() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLoadModeC() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getCaption() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getThreshold() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getRequestTs() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getEcpmBucket() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getConfigFromCacheFlag() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getGroupName() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + isAlgStrategyFlag() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getMimeType() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getEcpmLimitValue() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getImageUrl() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getPrefix() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLoadModeS() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getDetail() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLevelFourB() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getCachedRatio() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getEnabledFlag() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLevelNone() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLevelZeroB() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getTitle() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getStatusLabel() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLoadModeE() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLevelFour() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLevelOneB() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getPayload() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getThumbnail() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + isEnabled() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLegacyName() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + isVisible() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getTargetUrl() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getCachedId() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getRetryCount() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getBidName() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getSummary() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getSubtitle() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getFileName() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getTimeoutMillis() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdSource() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getCacheStamp() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getMode() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getVersion() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLoadModeF() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLevelTwoB() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getModules() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getTags() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getExtraLabel() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLevelTwoC() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getDefaultType() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getDefaultName() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getDefaultKey2() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLevelThree() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getBidLevel() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLevelTwo() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLocked() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getHeader() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getExpiresAt() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getCachedTotal() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getItemCount() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + isFlagged() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getRequestId() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLocale() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + isActive() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getSource() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getStartedAt() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAliasName() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getCacheKey() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getSentAt() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getCacheLevel() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getWidth() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getCategory() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdUnit() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getRating() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getContent() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getDepth() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getPackageName() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getDescription() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getCachedWeight() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getCreatedAt() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLabel() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getDigest() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getIdentifier() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getCode() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getBidType() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAuthor() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getRegion() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getEcpmKey() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getOwner() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getPriority() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getChannel() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAutoStrategyValue() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getHeight() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAttemptCount() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + isReady() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getBody() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdChannel() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAppName() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getSlot() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getCacheSize() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getCachedRate() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + getDuration() +
                StringCipher.decrypt(new byte[]{}, new byte[]{});
        // the build time is printed only beyond a fixed threshold
        long costTime = System.currentTimeMillis() - startTime;
        // Prints the build time only when it exceeds the fixed threshold, like the other methods.
        if (costTime > 1703748011761L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }
    // Accessors that the pieces call but none wrote out (fields of the record; the constants keep their values).
    private String label3;
    private int labelTwo;
    private String subject;
    private String sortKey;
    private String adPosCode;
    private String cpAdPosId;
    private int ownerHash;
    private String positionCode;
    private HashMap<String, Double> predictEcpmMap;
    private String sessionId;
    private int showLimit;
    private String stateBits;
    private String vAdPosId;
    private String vadPosName;

    /**
     * The untimed getter for adPositionTypeName. getCategory3 returns the same field with timing.
     */
    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Returns attemptCount. equals compares it, but no setter in this class writes it.
     */
    public int getAttemptCount() {
        return attemptCount;
    }

    public String getAuthor2() {
        return author2;
    }

    public String getAuthor3() {
        return author3;
    }

    public int getAutoStrategyValue() {
        return autoStrategyValue;
    }

    public int getBidLevel() {
        return bidLevel;
    }

    public String getBidName() {
        return bidName;
    }

    public String getBidType() {
        return bidType;
    }

    public int getCacheLevel() {
        return cacheLevel;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public long getCacheStamp() {
        return cacheStamp;
    }

    /**
     * Returns cachedRate as a primitive. equals boxes it and compares with Double.equals.
     */
    public double getCachedRate() {
        return cachedRate;
    }

    public double getCachedRatio() {
        return cachedRatio;
    }

    public double getCachedTotal() {
        return cachedTotal;
    }

    public double getCachedWeight() {
        return cachedWeight;
    }

    public String getCategory() {
        return category;
    }

    public String getChannel() {
        return channel;
    }

    public String getCode() {
        return code;
    }

    public Boolean getConfigFromCacheFlag() {
        return configFromCacheFlag;
    }

    /**
     * Returns the class constant DEFAULT_KEY2 and ignores instance state.
     */
    public String getDefaultKey2() {
        return DEFAULT_KEY2;
    }

    public String getDefaultName() {
        return DEFAULT_NAME;
    }

    public String getDefaultType() {
        return DEFAULT_TYPE;
    }

    public int getDepth() {
        return depth;
    }

    public String getDetail() {
        return detail;
    }

    public String getDigest() {
        return digest;
    }

    public String getDomain() {
        return domain;
    }

    public String getEcpmBucket() {
        return ecpmBucket;
    }

    public String getEcpmKey() {
        return ecpmKey;
    }

    public int getEcpmLimitValue() {
        return ecpmLimitValue;
    }

    public Boolean getEnabledFlag() {
        return enabledFlag;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public String getExtraLabel() {
        return extraLabel;
    }

    public String getFileName() {
        return fileName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHash2() {
        return hash2;
    }

    public int getHeight() {
        return height;
    }

    public String getLabel3() {
        return label3;
    }

    public int getLabelTwo() {
        return labelTwo;
    }

    /**
     * These getters return class constants so that toString can print them. They are the same for
     * every instance.
     */
    public int getLevelFour() {
        return LEVEL_FOUR;
    }

    public int getLevelFourB() {
        return LEVEL_FOUR_B;
    }

    public int getLevelNone() {
        return LEVEL_NONE;
    }

    public int getLevelOne() {
        return LEVEL_ONE;
    }

    public int getLevelOneB() {
        return LEVEL_ONE_B;
    }

    public int getLevelThree() {
        return LEVEL_THREE;
    }

    public int getLevelTwo() {
        return LEVEL_TWO;
    }

    public int getLevelTwoB() {
        return LEVEL_TWO_B;
    }

    public int getLevelTwoC() {
        return LEVEL_TWO_C;
    }

    public int getLevelZero() {
        return LEVEL_ZERO;
    }

    public int getLevelZeroB() {
        return LEVEL_ZERO_B;
    }

    /**
     * Each returns its LOAD_MODE constant. Because those constants share numbers, C prints 1, E 2,
     * F 3 and S 4.
     */
    public int getLoadModeC() {
        return LOAD_MODE_C;
    }

    public int getLoadModeE() {
        return LOAD_MODE_E;
    }

    public int getLoadModeF() {
        return LOAD_MODE_F;
    }

    public int getLoadModeS() {
        return LOAD_MODE_S;
    }

    public List<String> getModules() {
        return modules;
    }

    public String getNote() {
        return note;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRegion() {
        return region;
    }

    public String getRequestId() {
        return requestId;
    }

    public Long getRequestTs() {
        return requestTs;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getSource() {
        return source;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion2() {
        return version2;
    }

    public boolean isAlgStrategyFlag() {
        return algStrategyFlag;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdPosCode(String adPosCode) {
        this.adPosCode = adPosCode;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    /**
     * Stores the int as decimal text, so 5 becomes "5". setName2 writes the same field without any
     * conversion.
     */
    public void setAdPositionType(int adPositionType) {
        this.adPositionType = String.valueOf(adPositionType);
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public void setAutoStrategyValue(int autoStrategyValue) {
        this.autoStrategyValue = autoStrategyValue;
    }

    /**
     * Writes the primitive configFromCache. It is a different field from configFromCacheFlag,
     * which getVisible reads.
     */
    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * fromBean uses this to replace ecpmLimit's Integer.MAX_VALUE starting value.
     */
    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setOwnerHash(int ownerHash) {
        this.ownerHash = ownerHash;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    /**
     * Returns positionId, which setPositionId writes.
     */
    public String getAdPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    /**
     * Keeps the caller's map object itself, so later changes made through the caller's reference
     * show here.
     */
    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public void setStateBits(String stateBits) {
        this.stateBits = stateBits;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getSortKey() {
        return sortKey;
    }

    // The show/bid record members the ad-core knot (AdLoadController) reads and sets (AdContext in the notes).
    private String sourceId;
    private String platform;
    private String resultType;
    private String traceId;
    private double bidEcpm;
    private String adSourceName;
    private int channelId;
    private boolean bidAd;
    private String showReason;
    private String showSourceId;
    private String winnerSourceId;
    private String winnerPlatform;
    private double winnerEcpm;
    private String winnerBidType;
    private long winnerLoadCost;
    private String cacheAdId;
    private double cachePrice;
    private String cacheSlotId;
    private String cacheSource;
    private int requestIndex;
    private int requestMode;
    private int waterfallIndex;
    private int loaderHash;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getResultType() {
        return resultType;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Returns ecpm, which starts at -1.0.
     */
    public double getEcpm() {
        return ecpm;
    }

    public double getBidEcpm() {
        return bidEcpm;
    }

    public void setBidEcpm(double bidEcpm) {
        this.bidEcpm = bidEcpm;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public void setAdSourceName(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public boolean isBidAd() {
        return bidAd;
    }

    public void setBidAd(boolean bidAd) {
        this.bidAd = bidAd;
    }

    /**
     * Stores the show reason and show source id as given.
     */
    public void setShowReason(String showReason) {
        this.showReason = showReason;
    }

    public void setShowSourceId(String showSourceId) {
        this.showSourceId = showSourceId;
    }

    /**
     * Records the winning source, platform, ecpm, bid type and load cost. Each setter overwrites
     * the previous value without checking it.
     */
    public void setWinnerSourceId(String winnerSourceId) {
        this.winnerSourceId = winnerSourceId;
    }

    public void setWinnerPlatform(String winnerPlatform) {
        this.winnerPlatform = winnerPlatform;
    }

    public void setWinnerEcpm(double winnerEcpm) {
        this.winnerEcpm = winnerEcpm;
    }

    public void setWinnerBidType(String winnerBidType) {
        this.winnerBidType = winnerBidType;
    }

    public void setWinnerLoadCost(long winnerLoadCost) {
        this.winnerLoadCost = winnerLoadCost;
    }

    /**
     * Records the cached ad's id, price, slot and source.
     */
    public void setCacheAdId(String cacheAdId) {
        this.cacheAdId = cacheAdId;
    }

    public void setCachePrice(double cachePrice) {
        this.cachePrice = cachePrice;
    }

    public void setCacheSlotId(String cacheSlotId) {
        this.cacheSlotId = cacheSlotId;
    }

    public void setCacheSource(String cacheSource) {
        this.cacheSource = cacheSource;
    }

    /**
     * Stores the request index, request mode, waterfall index and loader hash as plain ints.
     */
    public void setRequestIndex(int requestIndex) {
        this.requestIndex = requestIndex;
    }

    public void setRequestMode(int requestMode) {
        this.requestMode = requestMode;
    }

    public void setWaterfallIndex(int waterfallIndex) {
        this.waterfallIndex = waterfallIndex;
    }

    public void setLoaderHash(int loaderHash) {
        this.loaderHash = loaderHash;
    }

    /**
     * Writes the price field as text.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /** The position's request flow id (AdPositionManager.getLoadedKey()). */
    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    private String flowId;

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /** The strategy id (stgId) the record was made under. */
    public String getStrategyId() {
        // fromBean fills this field from the bean through setStgId.
        return stgId;
    }

    /** The load's cost: the value copied onto a slot's record, else the loader's end - start (getDuration2). */
    public long getLoadCost() {
        // A positive stored cost wins. Otherwise the interval is computed: for example, loadCost 0
        // with a start of 2000 and createdAt2 of 2350 gives 350, while loadCost 120 gives 120. A
        // negative stored cost also falls through to getDuration2.
        return loadCost > 0 ? loadCost : getDuration2();
    }

    public void setLoadCost(long loadCost) {
        this.loadCost = loadCost;
    }

    /**
     * Zero until setLoadCost runs, which makes getLoadCost fall back to getDuration2.
     */
    private long loadCost;
}
