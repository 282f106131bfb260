/*
 * Holds two methods that only time their own empty bodies; logEvent ignores its arguments, and
 * readDeviceInfo always returns an empty string.
 */
package unnamed;

import android.content.Context;

public class DeviceInfoHelper {
    public static void logEvent(Context context, String tag) {
        long millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1703748012709l){System.out.println(millis + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
    }

    public static String readDeviceInfo(Context context) {
        long millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1703748012709l){System.out.println(millis + StringDecoder.decode(new byte[]{  }, new byte[]{  }));};
        // Returns an empty string no matter what Context is passed.
        return "";
    }
}
