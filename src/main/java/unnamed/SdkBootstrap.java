/*
 * Static entry point that gets the DebugMenuBuilder instance for a context, calls load on it and
 * returns what load returns.
 */
package unnamed;

import android.content.Context;

public class SdkBootstrap {
    public static DebugMenuBuilder initialize(Context context) {
        long t0=System.currentTimeMillis();
        DebugMenuBuilder config = DebugMenuBuilder.getInstance(context).load();
        long t1=System.currentTimeMillis();
        if((t1-t0)>1703748012705L)System.out.println((t1-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }
}
