package unnamed;

import org.json.JSONObject;

public class AdPositionConfig extends ServerConfig {

    public static final int AD_POS_MODE_2 = 2;
    public static final int AD_POS_MODE_1 = 1;
    public static final int AD_POS_MODE_4 = 4;
    public static final String DEFAULT_KEY = StringCodec.decode(new byte[]{},
            new byte[]{});

    private int cacheLevel;
    private int index;
    private boolean enabled;
    private String adPositionTypeName;
    private String adPosName;
    private String adPosName2;
    private String author;
    private String group;
    private double ratio2;
    private String adChannel;
    private String body;
    private double bidPrice;


    private String cacheKey;
    private String description;


    private boolean algStrategyFlag;
    private String author3;
    private String description3;
    private String alias3;
    private int width;
    private int height;
    private int ecpmLimitValue;
    private boolean active3;
    private boolean active4;
    private int autoStrategyLevel;
    private long startTime;
    private long expiresAt;
    private int depth3;
    private long cacheStamp;
    private String digest;
    private String subtitle;
    private JSONObject payload;
    private Double rating;
    private String bidType;
    private double score;
    private long cachedId = -1;
    private double cachedWeight = -1;
    private String adPosTypeName;
    private String locale;
    private String bidTag;
    private String bidName;
    private Double ratioValue;
    private int mode = 0;
    private boolean ready = EnvironmentCheck.isReady();
    private int cachedIndex = -1;
    private String content;
    private int bidLevel;

    public String getContent2() {
        long a = System.currentTimeMillis();
        String value = content;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setHeadline2(String headline) {
        long a = System.currentTimeMillis();
        this.bidName = headline;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScale(double scale) {
        long a = System.currentTimeMillis();
        this.score = scale;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public int getLevel2() {
        long a = System.currentTimeMillis();
        int value = this.index;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPayload(JSONObject payload) {
        long a = System.currentTimeMillis();
        this.payload = payload;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getWeight() {
        long a = System.currentTimeMillis();
        Double value = ratioValue;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getThreshold() {
        long a = System.currentTimeMillis();
        double value = cachedWeight;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setRating(Double rating) {
        long a = System.currentTimeMillis();
        this.rating = rating;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWidth2(int width) {
        long a = System.currentTimeMillis();
        this.width = width;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAuthor(String author) {
        long a = System.currentTimeMillis();
        this.author3 = author;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011759L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long a = System.currentTimeMillis();
        int value = cacheLevel;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011759L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public int getMode() {
        long a = System.currentTimeMillis();
        int value = this.mode;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setDescription2(String description) {
        long a = System.currentTimeMillis();
        this.description = description;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary2() {
        long a = System.currentTimeMillis();
        String value = adPosName;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011759L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public void setLocation(String location) {
        long a = System.currentTimeMillis();
        this.adChannel = location;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription2() {
        long a = System.currentTimeMillis();
        String value = description;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public void setHeight(int height) {
        long a = System.currentTimeMillis();
        this.height = height;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setSourceUrl(String sourceUrl) {
        long a = System.currentTimeMillis();
        this.author = sourceUrl;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011759L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getPrefix() {
        long a = System.currentTimeMillis();
        String value = subtitle;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isEnabled2() {
        long a = System.currentTimeMillis();
        boolean value = enabled;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public void setVisible(boolean visible) {
        long a = System.currentTimeMillis();
        this.algStrategyFlag = visible;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive3(boolean active) {
        long a = System.currentTimeMillis();
        this.active3 = active;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLink(String link) {
        long a = System.currentTimeMillis();
        this.group = link;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011759L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDeadline(long deadline) {
        long a = System.currentTimeMillis();
        this.cacheStamp = deadline;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCategory3() {
        long a = System.currentTimeMillis();
        String value = adPositionTypeName;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setRetryCount2(int retryCount) {
        long a = System.currentTimeMillis();
        this.ecpmLimitValue = retryCount;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel2() {
        long a = System.currentTimeMillis();
        String value = cacheKey;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSequence(long sequence) {
        long a = System.currentTimeMillis();
        this.cachedId = sequence;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setKeyword(String keyword) {
        long a = System.currentTimeMillis();
        this.body = keyword;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive() {
        long a = System.currentTimeMillis();
        boolean value = active3;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setExpiry(long expiry) {
        long a = System.currentTimeMillis();
        this.startTime = expiry;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011759L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setCategory(String category) {
        long a = System.currentTimeMillis();
        this.adPositionTypeName = category;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSlot() {
        long a = System.currentTimeMillis();
        int value = cachedIndex;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getRegion3() {
        long a = System.currentTimeMillis();
        String value = adPosName2;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public void setOffset(int offset) {
        long a = System.currentTimeMillis();
        this.depth3 = offset;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRatio(double ratio) {
        long a = System.currentTimeMillis();
        this.ratio2 = ratio;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getWidth2() {
        long a = System.currentTimeMillis();
        int value = width;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public boolean isFlagged() {
        long a = System.currentTimeMillis();
        boolean value = active4;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011760L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setExtra(String extra) {
        long a = System.currentTimeMillis();
        this.bidTag = extra;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getPriority2() {
        long a = System.currentTimeMillis();
        double value = bidPrice;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public String getTitle2() {
        long a = System.currentTimeMillis();
        String value = digest;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setTimestamp(long timestamp) {
        long a = System.currentTimeMillis();
        this.expiresAt = timestamp;
        long b = System.currentTimeMillis() - a;
        if (b > 1703748011761L) {
            System.out.println(b + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
