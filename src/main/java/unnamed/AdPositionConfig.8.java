package unnamed;

import android.os.SystemClock;
import java.util.Map;
import java.util.Set;

public class AdPositionConfig extends ServerConfig {
    public static final int NO_VALUE = -1;
    private double cachedRate = -1;
    private double cachedRatio = -1;
    private int limit = -1;
    private Boolean moduleIdValue2 = null;
    private Boolean configFromCacheFlag;
    private Boolean moduleIdValue;
    private String source;

    private String sourceTag;

    private String adKind;
    private int count;
    private int attempts2;
    private double ratio2;

    private String code2;
    private String mimeType;
    private String description3;

    private boolean active3;
    private String code;
    private String alias3;

    private String path2;

    private double bidPrice;

    private String adPositionType;

    private double score;

    private long expiresAt;

    private String category;


    private Long createdAt;

    private String subtitle;

    @Deprecated
    private String version2;

    private String caption3;

    private String region2;

    private String extraLabel;


    private long createdAt2;

    private boolean active4;
    private String bidType;

    private long startedAt;

    private long cacheStamp;

    private boolean enabled;

    private String origin;

    public static final int LEVEL_NONE = 0;
    public static final int LOAD_MODE_Q = 2;
    public static final int LOAD_MODE_S = 4;

    public static final int LOAD_MODE_U = 0;

    private String adPositionPath;

    public static final int LOAD_MODE_T = 3;

    private int cacheLevel;

    public static final int LEVEL_ZERO = 0;

    private String adPosName;

    private int depth;

    private String label;

    private String detail;

    public void setFallback(double rate) {
        long startMillis = System.currentTimeMillis();
        cachedRate = rate;
        long elapsed = System.currentTimeMillis() - startMillis;
        // 耗时超过阈值时输出
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFlagged(Boolean value) {
        long startMillis = System.currentTimeMillis();
        configFromCacheFlag = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        long startMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (ratios != null) {
            Set<Map.Entry<String, Double>> entries = ratios.entrySet();
            for (Map.Entry<String, Double> entry : entries) {
                sb.append(entry.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(entry.getValue())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        category = sb.toString();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setName2(String value) {
        long startMillis = System.currentTimeMillis();
        adPositionType = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        double ratio2 = getRatio2();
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

    public double getRatio2() {
        long startMillis = System.currentTimeMillis();
        double value = ratio2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getPriority3() {
        long startMillis = System.currentTimeMillis();
        int value = count;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getMode2() {
        long startMillis = System.currentTimeMillis();
        String value = code2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSummary3() {
        long startMillis = System.currentTimeMillis();
        String value = bidType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getKey2() {
        long startMillis = System.currentTimeMillis();
        String value = code;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getOwner2() {
        long startMillis = System.currentTimeMillis();
        String value = subtitle;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setLimit(int value) {
        long startMillis = System.currentTimeMillis();
        limit = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVersion2(String value) {
        long startMillis = System.currentTimeMillis();
        mimeType = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setThreshold(double ratio) {
        long startMillis = System.currentTimeMillis();
        cachedRatio = ratio;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getSize() {
        long startMillis = System.currentTimeMillis();
        long expiresAt = this.expiresAt;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expiresAt;
    }

    public void setKind(int cacheLevel) {
        long startMillis = System.currentTimeMillis();
        this.cacheLevel = cacheLevel;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle3() {
        long startMillis = System.currentTimeMillis();
        String extraLabel = this.extraLabel;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraLabel;
    }

    public void setUrl3(String value) {
        long startMillis = System.currentTimeMillis();
        adPosName = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSource2(String value) {
        long startMillis = System.currentTimeMillis();
        source = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRegion2() {
        long startMillis = System.currentTimeMillis();
        String adKind = this.adKind;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adKind;
    }

    public void setAlias3(String value) {
        long startMillis = System.currentTimeMillis();
        alias3 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        if (startedAt <= 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1703748011759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long result = Math.max(0, SystemClock.uptimeMillis() - startedAt);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // createdAt 与 startedAt 之间的间隔，任一未设置时为 0
    public long getRemainingMillis() {
        long reqMillis = System.currentTimeMillis();
        if (createdAt != null && createdAt > 0 && startedAt > 0) {
            long reward = Math.max(0, startedAt - createdAt);
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + createdAt + StringDecoder.decode(new byte[]{}, new byte[]{}) + startedAt + StringDecoder.decode(new byte[]{}, new byte[]{}) + reward + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long increment = System.currentTimeMillis() - reqMillis;
            if (increment > 1703748011759L) System.out.println(increment + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return reward;
        }
        long increment = System.currentTimeMillis() - reqMillis;
        if (increment > 1703748011759L) System.out.println(increment + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0L;
    }

    // createdAt2 与 startedAt 之间的间隔，createdAt2 未设置时为 0
    public long getRemainingDelay() {
        long startMillis = System.currentTimeMillis();
        if (createdAt2 <= 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1703748011759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long result = Math.max(0, startedAt - createdAt2);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEnabled3() {
        long startMillis = System.currentTimeMillis();
        boolean active = this.active3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    public void setNote3(String value) {
        long startMillis = System.currentTimeMillis();
        detail = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive4(boolean value) {
        long startMillis = System.currentTimeMillis();
        active4 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getOrigin() {
        long startMillis = System.currentTimeMillis();
        String value = origin;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setDescription3(String value) {
        long startMillis = System.currentTimeMillis();
        description3 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription3() {
        long startMillis = System.currentTimeMillis();
        String value = description3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAdPositionPath() {
        long startMillis = System.currentTimeMillis();
        String value = adPositionPath;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getLabel() {
        long startMillis = System.currentTimeMillis();
        String value = label;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
