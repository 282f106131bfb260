package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends ServerConfig {

    public static final int LOAD_MODE_C = 1;
    public static final int LOAD_MODE_S = 4;
    public static final int LEVEL_ONE_B = 1;
    public static final int LOAD_MODE_E = 2;
    public static final int LOAD_MODE_F = 3;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_ZERO_B = 0;
    public static final int LEVEL_TWO_C = 2;
    public static final int LEVEL_TWO_B = 2;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_NONE = -1;
    public static final int LEVEL_FOUR_B = 4;
    public static final String DEFAULT_NAME = StringCipher.decrypt(new byte[]{}, new byte[]{});
    public static final String DEFAULT_TYPE = StringCipher.decrypt(new byte[]{}, new byte[]{});
    public static final String DEFAULT_KEY2 = StringCipher.decrypt(new byte[]{}, new byte[]{});

    private String adSource;

    private String adChannel;

    private int bidLevel;

    private String bidType;

    private Long requestTs;

    private int autoStrategyValue;

    private String ecpmBucket;

    private String ecpmKey;

    private List<String> tags;

    private Double rating;

    private String cacheKey;

    private int count;

    private JSONObject payload;

    private String region;

    private long timeoutMillis;

    private int depth;

    private String code;

    private String digest;

    private String detail;

    private String caption;

    private Boolean locked;

    private String label;

    private int threshold;

    private String adPositionTypeName;

    private String subtitle;

    private String summary;

    private String description;

    private String category;

    private String groupName;

    private List<String> modules;

    private long cacheStamp;

    private String aliasName;

    private String version;

    private String fileName;

    private String mimeType;

    private boolean algStrategyFlag;

    private String statusLabel;

    private Boolean configFromCacheFlag;

    private String thumbnail;

    private String imageUrl;

    private int itemCount;

    private boolean enabled;

    private String targetUrl;

    private int attemptCount;

    private long startedAt;

    private String packageName;

    private String appName;

    private String adType;

    private String adUnit;

    private boolean visible;

    private long expiresAt;

    private int width;

    private String channel;

    private double score;

    private String requestId;

    private long createdAt;

    private String slot;

    private String prefix;

    private String header;

    private int ecpmLimitValue;

    private String body;

    private boolean active;

    private String content;

    private String source;

    private String owner;

    private int height;

    private String author;

    private int priority;

    private Boolean enabledFlag;

    private String identifier;

    private long duration;

    private int retryCount;

    private int cacheSize;

    private long sentAt;

    private boolean flagged;

    private String title;

    private String adPosLabel;

    private String locale;

    @Deprecated
    private String legacyName;

    private String bidName;

    private double ratio;

    private String extraLabel;

    private long cachedId = -1L;

    private double cachedRate = -1.0;

    private double cachedWeight = -1.0;

    private double cachedRatio = -1.0;

    private double cachedTotal = -1.0;

    private int mode = 0;

    private int cacheLevel = -1;

    private boolean ready = ConfigDefaults.isReadyByDefault();

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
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
        if (costTime > 1703748011761L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
