package unnamed;

import org.json.JSONObject;

/** Takes statistics events and sends them on (BaseEventReporter, EventBatcher, EventTracker4). */
public interface EventSink {

    void track(String eventName, JSONObject properties);

    void flush();
}
