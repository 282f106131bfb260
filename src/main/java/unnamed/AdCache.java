/*
 * Keeps one process-wide map from group id to AdPositionConfig, reached through a lazily created
 * singleton. Callers get the shared instance with getInstance, store configs with put and read
 * them back with get. Only the creation of the instance takes a lock; put and get read and write
 * the map without one.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class AdCache {
    /**
     * Volatile so that a thread reading the field outside the lock sees a fully built instance,
     * which double-checked locking depends on.
     */
    private static volatile AdCache instance = null;
    /**
     * Keyed by group id; putting the same id again replaces the earlier config.
     */
    private LinkedTreeMap<String,AdPositionConfig> entries = new LinkedTreeMap<String,AdPositionConfig>();

    public static AdCache getInstance(){
        long start=System.currentTimeMillis();
        try{
            // The outer check skips the lock once the instance exists; the inner check stops two
            // threads that both saw null from each creating an instance.
            if(instance==null){
                synchronized(AdCache.class){
                    if(instance==null){
                        instance=new AdCache();
                    }
                }
            }
            return instance;
        }finally {
            long end=System.currentTimeMillis();
            long limit=1703748011737L;
            long duration=end-start;
            if(duration>limit){
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
    public void put(String groupId,AdPositionConfig adPositionConfig){
        long start=System.currentTimeMillis();
        entries.put(groupId,adPositionConfig);
        long end=System.currentTimeMillis();
        long limit=1703748011737L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    public AdPositionConfig get(String groupId){
        long start=System.currentTimeMillis();
        // A null or empty id returns null without touching the map; an id that was never put also
        // yields null from the lookup below.
        if(TextUtils.isEmpty(groupId)){
            long end=System.currentTimeMillis();
            long limit=1703748011737L;
            long duration=end-start;
            if(duration>limit){
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        AdPositionConfig res=entries.get(groupId);
        long end=System.currentTimeMillis();
        long limit=1703748011737L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }
}
