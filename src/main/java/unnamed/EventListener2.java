package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Receives the SDK's statistics events (ProviderHolder.getInstance()): the default EventHandler, or the
 * class the app names through ApplicationHolder.getListenerClass() (e.g. WhitelistEventDispatcher).
 */
public interface EventListener2 {

    void onEvent(Context context, String eventName, JSONObject properties);
}
