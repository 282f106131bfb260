/*
 * Chain handler whose local check times itself, prints the elapsed time only past a fixed
 * threshold, and always reports the position as not handled.
 */
package unnamed;

import android.content.Context;

public class AdLoadChecker extends AbstractAdChainHandler {
    @Override
    public boolean handleLocally(Context context, String positionId) {
        long startCheckTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startCheckTime;
        if (elapsed > 1703748011795L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
