package unnamed;

import java.util.List;

/**
 * Holds configuration values. Every accessor measures its own run time and prints it
 * when it exceeds a fixed threshold.
 */
public class AdPositionConfig extends ServerConfig {
    private long createdAt2;
    private long duration;
    private String adChannel;
    private String adKind;
    private String title;
    private boolean active2;
    private boolean active;
    private long ecpmStamp;
    private int autoStrategyValue;
    private String extraLabel;
    private int autoStrategyLevel;
    private double ratio;
    private int depth2;
    private int depth3;
    private int attempts;
    private int mode = 0;
    private long startedAt;
    private String adLabel;
    private String caption;
    private String caption2;
    private String subtitle;

	public String getBody2(){
        long startTime = System.currentTimeMillis();
        
        
        String result = body;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public double getScore(){
        long startTime = System.currentTimeMillis();
        
        
        double result = score;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static final int LOAD_MODE_K = 3;
    public void setContent(String content){
        long startTime = System.currentTimeMillis();
        
        
        adUnit = content;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011760L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public String getUrl2(){
        long startTime = System.currentTimeMillis();
        
        
        String result = adCode;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public int getVersion3(){
        long startTime = System.currentTimeMillis();
        
        
        int result = depth3;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011760L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static final int LEVEL_ZERO = 0;
    public int getItemCount(){
        long startTime = System.currentTimeMillis();
        
        
        int result = itemCount;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public String getAuthor(){
        long startTime = System.currentTimeMillis();
        
        
        String result = adLabel;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011759L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public String getPath2(){
        long startTime = System.currentTimeMillis();
        
        
        String result = adRefKey;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public String getThumbnail(){
        long startTime = System.currentTimeMillis();
        
        
        String result = adChannel;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public void setRating(double rating){
        long startTime = System.currentTimeMillis();
        
        
        ratio = rating;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public String getDescription(){
        long startTime = System.currentTimeMillis();
        
        
        String result = description2;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011759L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public String getSubject2(){
        long startTime = System.currentTimeMillis();
        
        
        String result = group;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011759L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public void setMode(int mode){
        long startTime = System.currentTimeMillis();
        
        
        this.mode = mode;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static final int LEVEL_TWO = 2;
    
    public String getLabel4(){
        long startTime = System.currentTimeMillis();
        
        
        String result = author;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011759L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static final int LEVEL_TWO_ALT = 2;
    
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
    
    public void setUrl4(String url){
        long startTime = System.currentTimeMillis();
        
        
        adCode = url;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void setTitle(String name){
        long startTime = System.currentTimeMillis();
        
        
        title = name;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void setRetryCount(int retryCount){
        long startTime = System.currentTimeMillis();
        
        
        autoStrategyValue = retryCount;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void setCaption2(String subtitle){
        long startTime = System.currentTimeMillis();
        
        
        caption = subtitle;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011760L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private Boolean enabled2;
    
    public void setMarked(Boolean checked){
        long startTime = System.currentTimeMillis();
        
        
        enabled2 = checked;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public String getContent(){
        long startTime = System.currentTimeMillis();
        
        
        String result = adUnit;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011760L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public void setPriority(int level){
        long startTime = System.currentTimeMillis();
        
        
        attempts = level;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public String getCaption(){
        long startTime = System.currentTimeMillis();
        
        
        String result = caption;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011760L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public void setLevel(int level){
        long startTime = System.currentTimeMillis();
        
        
        batchSize = level;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void setHeadline(String text){
        long startTime = System.currentTimeMillis();
        
        
        digest = text;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void setSortOrder2(int level){
        long startTime = System.currentTimeMillis();
        
        
        autoStrategyLevel = level;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011760L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public int getLevel(){
        long startTime = System.currentTimeMillis();
        
        
        int result = batchSize;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public long getStartTime2(){
        long startTime = System.currentTimeMillis();
        
        
        long result = createdAt2;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011759L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    private Long createdAt;
    
    public void setSequenceId(long mStartTime){
        long startTime = System.currentTimeMillis();
        
        
        createdAt = mStartTime;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011759L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public String getCategory2(){
        long startTime = System.currentTimeMillis();
        
        
        String result = author3;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011759L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public void setSubtitle(String text){
        long startTime = System.currentTimeMillis();
        
        
        subtitle = text;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void setNote(String text){
        long startTime = System.currentTimeMillis();
        
        
        caption2 = text;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011760L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void setDisplayName(String text){
        long startTime = System.currentTimeMillis();
        
        
        adKind = text;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public boolean isVisible(){
        long startTime = System.currentTimeMillis();
        
        
        boolean result = active2;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public void setEnabled(boolean visible){
        long startTime = System.currentTimeMillis();
        
        
        enabled = visible;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private double score;
    
    @Deprecated
    public void setLegacyCode(String code){
        long startTime = System.currentTimeMillis();
        
        
        legacyCode = code;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public long getDuration(){
        long startTime = System.currentTimeMillis();
        
        
        long result = duration;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public void setOwner(String owner){
        long startTime = System.currentTimeMillis();
        
        
        extraLabel = owner;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Deprecated
    private String legacyCode;
    
    public boolean isReady(){
        long startTime = System.currentTimeMillis();
        
        
        boolean result = ready;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011760L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public long getStartedAt(){
        long startTime = System.currentTimeMillis();
        
        
        long result = startedAt;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011759L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    private int itemCount;
    private String group;
    private String fileName;
    private String alias;
    private String adUnit;
    private boolean ready = AppState.isReady();
    private boolean enabled;
    private String adSource;
    private String adCode;
    private String alias2;
    private String body;
    private String adPosLabel;
    private String adRefKey;
    
    public void setMaxItems(int maxItems){
        long startTime = System.currentTimeMillis();
        
        
        defaultLimit = maxItems;
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011761L){;
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private String origin;
    private String mimeType;
    private String digest;
    private String author3;
    private String description2;
    private String author;
    private String code2;
    private String summary;
    private List<String> tags;
    private int batchSize;
    private int defaultLimit = Integer.MAX_VALUE;
    private int width;
    private int autoStrategyType;
    private int displayCount;
}
