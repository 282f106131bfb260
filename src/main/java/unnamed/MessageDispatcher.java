/*
 * Routes download message snapshots to a single listener. Snapshots implementing IFlowDirectly go
 * straight to it on the calling thread; all others are queued into a FlowPool built with 5 and the
 * listener. The holder class creates the singleton on the first getInstance call.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.liulishuo.filedownloader.message.IFlowDirectly;
import com.liulishuo.filedownloader.message.MessageSnapshot;

/**
 * 事件分发
 */
public class MessageDispatcher {

    @Nullable
    private volatile MessageListener listener;

    private static final class InstanceHolder {
        private static final MessageDispatcher INSTANCE = new MessageDispatcher();
        public static MessageDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public static MessageDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public void setListener(@Nullable MessageListener listener) {
        this.listener = listener;
        // Setting null clears the pool too, so later snapshots of either kind are dropped; a new
        // listener always gets a fresh pool.
        if (listener == null) {
            proxy = null;
        } else {
            proxy = new FlowPool(5, listener);
        }
    }

    @Nullable
    private volatile FlowPool proxy;

    public void dispatch(MessageSnapshot snapshot) {
        if (snapshot instanceof IFlowDirectly) {
            if (this.listener != null) {
                this.listener.onMessage(snapshot);
            }
            return;
        }
        if (proxy != null) {
            proxy.enqueue(snapshot);
        }
    }

    public interface MessageListener {
        void onMessage(MessageSnapshot snapshot);
    }

}
