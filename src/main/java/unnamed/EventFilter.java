package unnamed;

import org.json.JSONObject;

/** Decides whether a statistics event is dropped (true) before it is sent; filters chain (AdRequestFilter). */
public interface EventFilter {

    boolean shouldBlock(String eventName, JSONObject properties);
}
