/*
 * Keeps a single SdkManager created on first request. It uses double-checked locking on the class
 * with a volatile field so other threads never see a half-built instance. The Context is accepted
 * but not stored, and track and reset change no state, so calls on the instance have no effect.
 */
package unnamed;

import android.content.Context;

/**
 * Sdk 管理
 */

@Deprecated
public class SdkManager {

    private static volatile SdkManager INSTANCE;

    public static SdkManager getInstance(Context context) {
        long d = System.currentTimeMillis();
        if (INSTANCE == null) {
            synchronized (SdkManager.class){
                if (INSTANCE == null) {
                    INSTANCE = new SdkManager(context);
                }
            }
        }
        SdkManager f = INSTANCE;
        long d2 = System.currentTimeMillis()-d;
        if (d2 >1703748011558L) {
            System.out.println(d2 +""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return f;
    }

    private SdkManager(Context context) {
    }


    public void track(String trackKey) {
        long d = System.currentTimeMillis();
        long d2 = System.currentTimeMillis()-d;
        if (d2 >1703748011558L) {
            System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置
     */
    public void reset() {
        long d = System.currentTimeMillis();
        long d2 = System.currentTimeMillis()-d;
        if (d2 >1703748011558L) {
            System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
