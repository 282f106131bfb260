/*
 * Wraps four HandlerChain calls in static methods that time each call with
 * System.currentTimeMillis before and after it. A duration line is printed only when the elapsed
 * time exceeds a fixed limit. Arguments and the resolveCode result pass through unchanged.
 */
package unnamed;

import java.util.List;

public class CallTimer {

    /**
     * Forwards the integer ids and list to dispatchLimits and returns nothing, so only the timing
     * check follows the call.
     */
    public static void dispatchBatch(int i, int t, int did, List<String> a) {
        long startTime = System.currentTimeMillis();
        
        HandlerChain.getInstance().dispatchLimits(i, t, did, a);
        
        long endTime = System.currentTimeMillis();
        // Wall-clock difference in milliseconds; a clock change during the call can make it
        // negative, which never passes the check.
        long duration = endTime - startTime;
        if (duration > 1703748011675L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns whatever resolveCode returns, captured before the timing check so printing cannot
     * alter it.
     */
    public static int queryWithFlags(String i, String t, String did, boolean a, boolean b) {
        long startTime = System.currentTimeMillis();
        
        int result = HandlerChain.getInstance().resolveCode(i, t, did, a, b);
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011675L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }
    
    public static void sendTimed(String i, String t, String did, int a, String b) {
        long startTime = System.currentTimeMillis();
        
        // Same timing pattern as the other wrappers, around dispatchSetting.
        HandlerChain.getInstance().dispatchSetting(i, t, did, a, b);
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011675L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void cancelTimed(String i, String t, String did) {
        long startTime = System.currentTimeMillis();
        
        // Same timing pattern as the other wrappers, around dispatchEvent with just the three
        // string ids.
        HandlerChain.getInstance().dispatchEvent(i, t, did);
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011675L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
}
