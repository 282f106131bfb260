package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends ServerConfig {
    public static final String DEFAULT_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int LOAD_MODE_M = 4;
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String cacheKey;
    private int count;
    private Long createdAt;
    private String code;
    private JSONObject payload;
    private String region2;
    private long createdAt2;
    private int attempts;
    private String ecpmBucket;
    private String adLabel;
    private List<String> tags;
    private long duration;
    private String fileName;
    private String location;
    private String adSource;
    private int autoStrategyType;
    private Boolean enabled2;
    private String origin;
    private int level;
    private long requestedAt;
    private String adId;
    private String adUnit;
    private String caption;
    private String extraInfo;
    private boolean cached;
    private long expireTime;
    private double ratio;
    private Double ratioValue;
    private int maxCount;
    private String description;
    private double price;
    private String title;
    private String content;
    private String locale;
    private int index;
    private Boolean locked;
    private long cacheStamp;
    private int errorCode;
    @Deprecated
    private String legacyCode;
    private String host2;
    private String caption3;
    private long timeout = -1L;
    private double rate = -1.0;
    private double cachedWeight = -1.0;
    private int defaultLimit = Integer.MAX_VALUE;
    private int priority = -1;
    private boolean ready = AdConfigManager.isSwitchOn();

    public void setContent(int first, int second) {
        long start = System.currentTimeMillis();
        this.content = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setLabel2(String adLabel) {
        long start = System.currentTimeMillis();
        this.adLabel = adLabel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getLocale() {
        long start = System.currentTimeMillis();
        String value = this.locale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setUrl2(String url) {
        long start = System.currentTimeMillis();
        this.code = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public JSONObject getPayload() {
        long start = System.currentTimeMillis();
        JSONObject value = this.payload;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getOwner() {
        long start = System.currentTimeMillis();
        String value = this.adSource;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public Boolean getEnabled() {
        long start = System.currentTimeMillis();
        Boolean value = this.enabled2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        int value = this.priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setPath3(String path) {
        long start = System.currentTimeMillis();
        this.fileName = path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setHash(String hash) {
        long start = System.currentTimeMillis();
        this.caption3 = hash;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public Long getCreatedAt() {
        long start = System.currentTimeMillis();
        Long value = this.createdAt;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getHash() {
        long start = System.currentTimeMillis();
        String value = this.caption3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setNote2(String note) {
        long start = System.currentTimeMillis();
        this.ecpmBucket = note;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public List<String> getTags() {
        long start = System.currentTimeMillis();
        List<String> value = this.tags;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public long getSentAt() {
        long start = System.currentTimeMillis();
        long value = this.cacheStamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public int getLimit() {
        long start = System.currentTimeMillis();
        int value = this.defaultLimit;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getHost2() {
        long start = System.currentTimeMillis();
        String value = this.host2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setVerified(Boolean locked) {
        long start = System.currentTimeMillis();
        this.locked = locked;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setActive2(boolean active) {
        long start = System.currentTimeMillis();
        this.ready = active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setOwner2(String owner) {
        long start = System.currentTimeMillis();
        this.adSource = owner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setEndTime(long endTime) {
        long start = System.currentTimeMillis();
        this.createdAt2 = endTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setRegion2(String region) {
        long start = System.currentTimeMillis();
        this.location = region;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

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
        if (requested <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0L;
        } else {
            long value = Math.max(0L, this.cacheStamp - requested);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        }
    }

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
        long startTime = this.duration;
        if (startTime <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0L;
        } else {
            long value = Math.max(0L, this.createdAt2 - startTime);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        }
    }

    public int getAttempts() {
        long start = System.currentTimeMillis();
        int value = this.attempts;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public double getRatio() {
        long start = System.currentTimeMillis();
        double value = this.ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setMode(String mode) {
        long start = System.currentTimeMillis();
        this.origin = mode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setRate(double rate) {
        long start = System.currentTimeMillis();
        this.rate = rate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean matchesType(Object object) {
        long start = System.currentTimeMillis();
        boolean value = object instanceof AdPositionConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public int getErrorCode() {
        long start = System.currentTimeMillis();
        int value = this.errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setSource(String source) {
        long start = System.currentTimeMillis();
        this.region2 = source;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setThreshold(Double threshold) {
        long start = System.currentTimeMillis();
        this.ratioValue = threshold;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setWeight(int weight) {
        long start = System.currentTimeMillis();
        this.autoStrategyType = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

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

    public void setStartTime(long startTime) {
        long start = System.currentTimeMillis();
        this.duration = startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setTitle2(String title) {
        long start = System.currentTimeMillis();
        this.cacheKey = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
