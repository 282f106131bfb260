/*
 * Event reporter that hands track and flush to BaseEventReporter unchanged, timing each call and
 * printing the elapsed milliseconds only above a fixed constant. The event name is derived by
 * passing a static decoded string through encryptWithSecret.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class TimingEventLogger extends BaseEventReporter {


    /**
     * Decoded once, when the class initializes, and shared by every instance.
     */
    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public TimingEventLogger(Context context) {
        super(context);
    }

    @Override
    public void track(JSONObject params) {
        long startTime = System.currentTimeMillis(); //方法调用之前的当前系统时间（以毫秒为单位）
        // All tracking work happens in the superclass; the timing here wraps only this one call.
        super.track(params);
        long stopTime = System.currentTimeMillis(); //方法调用之后的当前系统时间（以毫秒为单位）
        long diff = stopTime - startTime; //代码的运行时间
        if (diff > 1703748012063L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        super.flush();
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748012063L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getEventName() {
        long startTime = System.currentTimeMillis();
        // Recomputed on every call rather than cached, so any cost of encryptWithSecret is paid on
        // each call.
        String eventName = encryptWithSecret(configKey);
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748012063L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventName;
    }
}
