package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig
    extends ServerConfig
{
    public static final int LEVEL_ONE =1;
    public static final int LEVEL_FOUR =4;
    public static final int KIND_ONE =1;
    public static final int LEVEL_TWO =2;
    public static final int LEVEL_THREE =3;
    public static final int LOAD_MODE_F =3;
    public static final int LEVEL_ZERO =0;
    public static final int LEVEL_TWO_ALT =2;
    public static final int LEVEL_TWO_B =2;
    public static final int LOAD_MODE_E =2;
    public static final int LOAD_MODE_C =1;
    public static final int KIND_FOUR =4;
    public static final int LEVEL_NONE =0;
    public static final int NO_VALUE =-1;
    public static final int LOAD_MODE_S =4;
    public static final String DEFAULT_NAME= StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String DEFAULT_TYPE= StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String DEFAULT_KEY= StringDecoder.decode(new byte[]{},new byte[]{});

    private String digest;
    private String fileName;
    private String owner;
    private String label;
    private String extraLabel;
    private String subtitle;
    private String detail;
    private String source;
    private String description3;
    private String adPositionType;
    private String caption2;
    private String caption3;
    private String adSource;
    private String adId;
    private String adUnit;
    private String group;
    private String adLabel;
    private String mimeType;
    private String adPosAlias;
    private String code;
    private String code2;
    private String value;
    private String alias;
    private String alias2;
    private String alias3;
    private String author3;
    private String adName;
    private String adPosName;
    private String extraTitle;
    private String locator;
    private String region;
    private String bidName;
    private String bidType;
    private String adKind;
    private String cacheKey2;
    private String ecpmBucket;
    private String adKind2;
    private String adChannel2;
    private String bidTag;
    private String adPositionTypeName;
    private String adChannel3;
    private String author2;
    private String header;
    private String locale;
    private String category;

    private int batchSize;
    private int groupSize;
    private int priority;
    private int index;
    private int depth;
    private int index2;
    private int width;
    private int height;
    private int level;
    private int level2;
    private int attempts;
    private int attempts2;
    private int slot;
    private int ecpmLimitValue;

    private long createdAt2;
    private long ecpmStamp;
    private long startTime;
    private long duration;
    private long size;
    private long cacheStamp;
    private long startedAt;

    private Long createdAt;

    private double threshold;
    private double scale;

    private Double ratio;

    private Boolean able;
    private Boolean enabled2;
    private Boolean locked;

    private boolean flagged;
    private boolean algStrategyFlag;
    private boolean active;

    private List<String> pages;
    private List<String> tags;

    private JSONObject payload;

    private long cachedId =-1L;
    private double cachedRate =-1.0D;
    private double cachedTotal =-1.0D;
    private double cachedWeight =-1.0D;
    private double cachedRatio =-1.0D;
    private int mode = LEVEL_ZERO;
    private int cachedIndex =NO_VALUE;
    private boolean ready = AdConfigManager.isSwitchOn();

    @Override
    public int hashCode()
    {
        long currentTimeMillis = System.currentTimeMillis();
        int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getErrorCode();
        long $cachedId = this.getCachedId();
        result = result * PRIME + (int) ($cachedId >>> 32 ^ $cachedId);
        result = result * PRIME + this.getTimeoutMillis();
        result = result * PRIME + this.getAutoStrategyLevel();
        result = result * PRIME + this.getVersion3();
        result = result * PRIME + this.getIndex();
        result = result * PRIME + this.getPriority3();
        long $ratio2 = Double.doubleToLongBits(this.getRatio2());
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
        long $isChainValid = Double.doubleToLongBits(this.isChainValid());
        result = result * PRIME + (int) ($isChainValid >>> 32 ^ $isChainValid);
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
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + (this.isEnabled3() ? 79 : 97);
        result = result * PRIME + (this.isEnabled2() ? 79 : 97);
        result = result * PRIME + this.getSlot();
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getAttempts();
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + this.getLevel2();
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
        result = result * PRIME + this.getAutoStrategyType();
        result = result * PRIME + this.getPriority();
        result = result * PRIME + this.getIndex2();
        Long createdAt = this.getCreatedAt();
        result = result * PRIME + (createdAt == null ? 43 : createdAt.hashCode());
        Double rating = this.getRating();
        result = result * PRIME + (rating == null ? 43 : rating.hashCode());
        Boolean enabled = this.getEnabled();
        result = result * PRIME + (enabled == null ? 43 : enabled.hashCode());
        Boolean locked = this.getLocked();
        result = result * PRIME + (locked == null ? 43 : locked.hashCode());
        Boolean visible = this.getVisible();
        result = result * PRIME + (visible == null ? 43 : visible.hashCode());
        Double weight = this.getWeight();
        result = result * PRIME + (weight == null ? 43 : weight.hashCode());
        Boolean moduleIdValue = this.getModuleIdValue();
        result = result * PRIME + (moduleIdValue == null ? 43 : moduleIdValue.hashCode());
        String adPositionType = this.getAdPositionType();
        result = result * PRIME + (adPositionType == null ? 43 : adPositionType.hashCode());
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
        String sortKey = this.getSortKey();
        result = result * PRIME + (sortKey == null ? 43 : sortKey.hashCode());
        String adPosAlias = this.processLoadResult();
        result = result * PRIME + (adPosAlias == null ? 43 : adPosAlias.hashCode());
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
        String ready = this.isReady();
        result = result * PRIME + (ready == null ? 43 : ready.hashCode());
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
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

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

    public long getRemainingMillis()
    {
        long currentTimeMillis = System.currentTimeMillis();
        long ecpmStamp = this.ecpmStamp;
        if( ecpmStamp <=0)
        {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748011759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long result = Math.max(0, this.duration - ecpmStamp);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setDepth(int depth)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.depth=depth;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStartedAt(long startedAt)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.startedAt=startedAt;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public String isReady()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String source = this.source;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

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
}
