/*
 * Vibrates the device through the system Vibrator service, either once for a set time or with an
 * on/off pattern.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {
    /**
     * Passes -1 when isRepeat is false, which Android reads as play once; otherwise repeat is the
     * pattern index to loop from.
     */
    public static void vibratePattern(Context context, long[] pattern, boolean isRepeat, int repeat) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(pattern, !isRepeat ? -1 : repeat);
    }

    public static void vibrate2(Context context, long milliseconds) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(milliseconds);
    }
}
