/*
 * Supplies a ServiceHolder subclass whose onEvent override takes no action on the context, event
 * type or extra parameters it receives.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventHandler extends ServiceHolder {

    @Override
    public void onEvent(Context context, String eventType, JSONObject extraParams) {
        long startTime = System.currentTimeMillis();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748012071L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
