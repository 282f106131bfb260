/*
 * Forwards an event to the statistics provider from ComponentManager only when its name appears in
 * allowedEvents; any other name is dropped silently.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 白名单事件分发器，只有白名单中的事件才会继续分发。
 */
public class WhitelistEventDispatcher implements EventListener2 {
    /**
     * 白名单事件列表
     */
    private static final List<String> allowedEvents = Arrays.asList();

    @Override
    public void onEvent(Context context, String eventName, JSONObject properties) {
        // 仅处理白名单内的事件，其余事件忽略
        if (allowedEvents.contains(eventName)) {
            // The properties object is passed along as given.
            ComponentManager.Companion.getInstance().getStatisticsProvider().track(eventName, properties);
        }
    }
}
