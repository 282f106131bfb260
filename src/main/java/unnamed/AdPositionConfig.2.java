package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends ServerConfig {


    private String identifier;

    private String author;

    private String code;

    private String category;

    private String adId;

    private String cacheKey2;
    private long createdAt2;
    private long startedAt;
    private Boolean configFromCacheFlag;

    private double cachedTotal = -1;
    private double cachedRatio = -1;


    public static final int LOAD_MODE_G = 1;

    public static final int LOAD_MODE_E = 2;

    public static final int LOAD_MODE_F = 3;

    private int mode = 0;

    private boolean algStrategyFlag;

    private String title;

    private String description;

    private String description2;

    private String detail;

    private String adLabel;

    private String version;

    private String alias2;

    private String caption;

    private String bidTag;

    private String bidName;

    private String bidType;

    private String region2;

    public static final String DEFAULT_NAME = StringDecoder.decode(new byte[]{},new byte[]{});

    private JSONObject payload;

    private String fileName;

    private String adPositionType;

    private String source;



    private Double rating;

    private String image_url;

    private String description3;

    private String caption2;

    private String version3;

    private long duration;

    private int height;

    private List<String> modules;



    private List<String> tags;

    private long ecpmStamp;

    private int autoStrategyValue;

    private int bidLevel;

    private int itemCount;

    private boolean active;

    private boolean active2;

    private int depth;

    private boolean ready = AdConfigManager.isSwitchOn();

    public String getCaption() {
        long _methodStart = System.currentTimeMillis();
        try {
            return caption;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011759L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getVersion() {
        long _methodStart = System.currentTimeMillis();
        try {
            return version;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getIdentifier() {
        long _methodStart = System.currentTimeMillis();
        try {
            return identifier;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011760L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBody() {
        long _methodStart = System.currentTimeMillis();
        try {
            return description;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHeader() {
        long _methodStart = System.currentTimeMillis();
        try {
            return title;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken2(String caption) {
        long _methodStart = System.currentTimeMillis();
        try {
            bidName = caption;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011760L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getVisible() {
        long _methodStart = System.currentTimeMillis();
        try {
            return configFromCacheFlag;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long _methodStart = System.currentTimeMillis();
        try {
            return description2;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011759L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLanguage(String name) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.adLabel = name;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011759L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getWidth() {
        long _methodStart = System.currentTimeMillis();
        try {
            return bidLevel;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCacheKey() {
        long _methodStart = System.currentTimeMillis();
        try {
            return cacheKey2;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getParts() {
        long _methodStart = System.currentTimeMillis();
        try {
            return caption2;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011760L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<String> getPages() {
        long _methodStart = System.currentTimeMillis();
        try {
            return modules;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCount() {
        long _methodStart = System.currentTimeMillis();
        try {
            return autoStrategyValue;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName2() {
        long _methodStart = System.currentTimeMillis();
        try {
            return alias2;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011759L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFileSize(long duration) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.duration = duration;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimestamp() {
        long _methodStart = System.currentTimeMillis();
        try {
            return ecpmStamp;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011759L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTags(List<String> tags) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.tags = tags;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPath3() {
        long _methodStart = System.currentTimeMillis();
        try {
            return detail;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRank() {
        long _methodStart = System.currentTimeMillis();
        try {
            return height;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setName3(String name) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.alias2 = name;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011759L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSortOrder(int order) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.itemCount = order;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getElapsedMillis() {
        long _methodStart = System.currentTimeMillis();
        try {
            // 0 until a start time has been recorded
            if (startedAt <= 0) {
                return 0;
            }
            long elapsed = SystemClock.uptimeMillis() - startedAt;
            return Math.max(0, elapsed);
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011759L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(String name) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.code = name;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getRating() {
        long _methodStart = System.currentTimeMillis();
        try {
            return rating;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getImageUrl() {
        long _methodStart = System.currentTimeMillis();
        try {
            return image_url;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPages(List<String> modules) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.modules = modules;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEnabled() {
        long _methodStart = System.currentTimeMillis();
        try {
            return algStrategyFlag;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCaption(String name) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.adId = name;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription(String name) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.description3 = name;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011760L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWidth(int widthLevel) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.bidLevel = widthLevel;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVersion3(String name) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.version3 = name;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getScale() {
        long _methodStart = System.currentTimeMillis();
        try {
            return this.cachedRatio;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setActive(boolean active) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.active = active;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHidden(boolean active) {
        long _methodStart = System.currentTimeMillis();
        try {
            this.active2 = active;
        } finally {
            long _elapsed = System.currentTimeMillis() - _methodStart;
            if (_elapsed > 1703748011761L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
