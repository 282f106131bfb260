/*
 * Wraps another Handler. Each message this one receives goes to the wrapped handler's
 * handleMessage, and any Exception it throws is printed and swallowed. The elapsed milliseconds
 * are printed only above a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 包装另一个 Handler 的消息处理器，用于统计消息处理的耗时。
 */
public class TimedHandler extends Handler {
    private Handler delegate;

    public TimedHandler(Handler handler) {
        this.delegate = handler;
    }

    /**
     * 将消息转交给被包装的 Handler 处理，并统计其执行时间。
     *
     * @param msg 消息类 {@link Message}
     */
    @Override
    public void handleMessage(Message msg) {
        long ms = System.currentTimeMillis();
        try {
            delegate.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ms = System.currentTimeMillis() - ms;
        if (ms > 1703748012218L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
