/*
 * Holds the settings of one ad request as public mutable fields; isEnabled reports whether the
 * request is on, and an explicit loaded value overrides the enabled default.
 */
package unnamed;

import java.util.List;

public class AdRequestConfig {
    public String token;
    public String adUnitId;
    public List<String> codes;
    public long startTime;
    public int status;
    public int userType;
    public boolean finished;
    public boolean userVip;
    public ConfigExtra extra;
    
    /**
     * These defaults apply to every new instance, so a config counts as enabled until enabled is
     * cleared or loaded is set.
     */
    public int priority=1;
    public boolean enabled = true;
    
    /**
     * Boxed so that null means no override. Any non-null value wins in isEnabled, so loaded =
     * false with enabled = true yields false.
     */
    public Boolean loaded;
    
    public interface StatusCode{
        int codeSuccess = 200;
        int codeServerError = 500;
        int codeUnknown = -1;
        int codeTimeout = -2;
    }
    
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        if (loaded != null) {
            boolean result = loaded;
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1703748011825L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean result = enabled;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748011826L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
}
