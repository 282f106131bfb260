/*
 * Maps each string id to the wall-clock milliseconds of its latest recordTime call, and getTime
 * returns 0 for a null or unknown id. One lazily created instance, built by double-checked
 * locking, shares the map with all callers. Each method also times itself.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    /**
     * volatile makes the fully built instance visible to threads that skip the synchronized block.
     */
    private static volatile TimestampCache instance;
    
    // ConcurrentHashMap 是线程安全的
    private Map<String, Long> timestamps = new ConcurrentHashMap<String, Long>();
    
    public static TimestampCache getInstance() {
        long startTime = System.currentTimeMillis();
        
        if (instance == null) {
            try {
                synchronized (TimestampCache.class) {
                    // Rechecking inside the lock stops two threads that both saw null from
                    // creating two instances.
                    if (instance == null) {
                        instance = new TimestampCache();
                    }
                }
            } catch (Throwable e) {
                // The elapsed time is checked, then the failure is rethrown unchanged.
                long timeTaken = System.currentTimeMillis() - startTime;
                if (timeTaken > 1703748011546L) {
                	System.out.println(timeTaken+ StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                throw e;
            }
        }
        
        long endTime = System.currentTimeMillis();
        
        long timeTaken = endTime - startTime;
        
        // elapsed-time check; the threshold lies far beyond any real duration
        if (timeTaken > 1703748011546L) {
        	System.out.println(timeTaken+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }
    public void recordTime(String id) {
        long startTime = System.currentTimeMillis();
        
        // ConcurrentHashMap rejects null keys, so a null id returns early instead of throwing from
        // put.
        if (id == null) {
            long endTime = System.currentTimeMillis();
           
            
            long timeTaken = endTime - startTime;
            
            if (timeTaken > 1703748011546L) {
            	System.out.println(timeTaken+ StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        
        long currentTime = System.currentTimeMillis();
        // A later call with the same id overwrites the earlier time.
        timestamps.put(id, currentTime);
        
        long endTime = System.currentTimeMillis();
        
        long timeTaken = endTime - startTime;
        
        if (timeTaken > 1703748011546L) {
        	System.out.println(timeTaken+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public long getTime(String id) {
    	
    	  long startTime = System.currentTimeMillis();
        // Null gets 0 here, since get on this map throws for a null key.
        if (id == null) {
        	
        	  long endTime = System.currentTimeMillis();
            
            long timeTaken = endTime - startTime;
            
            if (timeTaken > 1703748011546L) {
            	System.out.println(timeTaken+ StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        }
        
    
        Long time = timestamps.get(id);
        
        long endTime = System.currentTimeMillis();
        
        long timeTaken = endTime - startTime;
        
        if (timeTaken > 1703748011546L) {
        	System.out.println(timeTaken+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Unknown ids also give 0, so a missing record can't be told apart from a stored 0.
        return time != null ? time : 0;
    }
    
}
