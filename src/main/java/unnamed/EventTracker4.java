/*
 * Process-wide event sink that forwards tracked events to a TimingEventLogger unless an installed
 * filter blocks them. getInstance builds the single instance lazily with double-checked locking on
 * a volatile field. setFilter both stores the filter and registers activity lifecycle callbacks on
 * the application obtained from ComponentRegistry; those callbacks count started activities and
 * call flush once the count is zero or below. Most method bodies are wrapped in a timer that
 * prints the elapsed milliseconds only when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class EventTracker4 implements EventSink {

    /**
     * Volatile so a thread that reads a non-null reference outside the lock also sees the fully
     * constructed object.
     */
    private static volatile EventTracker4 instance;

    private final EventSink sink;

    /**
     * Null until setFilter runs; track treats null as letting every event through.
     */
    private EventFilter filter;

    private EventTracker4(Context context) {

        // Only the context from the first getInstance call that creates the instance ever reaches
        // the logger; later contexts are ignored.
        sink = new TimingEventLogger(context);

    }

    public static EventTracker4 getInstance(Context context) {
        // The _st/_et pair times the body in milliseconds, and the finally block runs the
        // threshold check on every return path.
        long _st = System.currentTimeMillis();try {

        if (instance == null) {
            synchronized (EventTracker4.class) {
                // Second null check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new EventTracker4(context);
                }
            }
        }
        return instance;
    }finally {long _et = System.currentTimeMillis() - _st;if(_et > 1703748012060L){System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));}}}

    public void setFilter(EventFilter eventFilter) {
        long _st = System.currentTimeMillis();

        filter = eventFilter;

        // Each call registers a further callbacks object with its own counter, alongside any
        // registered earlier.
        ComponentRegistry.get(ApplicationHolder.class)
                .getApplication()
                .registerActivityLifecycleCallbacks(
                        new Application.ActivityLifecycleCallbacks() {

                            // Counts started minus stopped activities since registration;
                            // activities started before this point are not included.
                            private int activityCount = 0;

                            private void flushIfIdle() {
                                long _st = System.currentTimeMillis();
                                // Returns while any started activity remains; at zero or below it
                                // flushes the sink.
                                if (activityCount > 0) {
                                    long _et = System.currentTimeMillis() - _st;if(_et > 1703748012060L){System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));}return;
                                }

                                flush();long _et = System.currentTimeMillis() - _st;if(_et > 1703748012060L){System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

                            @Override
                            public void onActivityCreated(Activity activity, Bundle bundle) {
                                long _st = System.currentTimeMillis();
                                long _et = System.currentTimeMillis() - _st;if(_et > 1703748012059L){System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

                            @Override
                            public void onActivityDestroyed(Activity activity) {
                                long _st = System.currentTimeMillis();
                                long _et = System.currentTimeMillis() - _st;if(_et > 1703748012060L){System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

                            @Override
                            public void onActivityPaused(Activity activity) {
                                long _st = System.currentTimeMillis();
                                long _et = System.currentTimeMillis() - _st;if(_et > 1703748012060L){System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

                            @Override
                            public void onActivityResumed(Activity activity) {
                                long _st = System.currentTimeMillis();
                                long _et = System.currentTimeMillis() - _st;if(_et > 1703748012060L){System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

                            @Override
                            public void onActivitySaveInstanceState(Activity activity,
                                    Bundle bundle) {
                                long _st = System.currentTimeMillis();
                                long _et = System.currentTimeMillis() - _st;if(_et > 1703748012060L){System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

                            @Override
                            public void onActivityStarted(Activity activity) {
                                long _st = System.currentTimeMillis();
                                activityCount++;long _et = System.currentTimeMillis() - _st;if(_et > 1703748012060L){System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

                            @Override
                            public void onActivityStopped(Activity activity) {
                                long _st = System.currentTimeMillis();
                                // The decrement happens before the check, so stopping the last
                                // started activity brings the count to zero and triggers flush.
                                activityCount--;flushIfIdle();long _et = System.currentTimeMillis() - _st;if(_et > 1703748012060L){System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
                        });long _et = System.currentTimeMillis() - _st;if(_et > 1703748012060L){System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    @Override
    public void flush() {
        long _st = System.currentTimeMillis();

        sink.flush();long _et = System.currentTimeMillis() - _st;if(_et > 1703748012060L){System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    @Override
    public void track(String name, JSONObject params) {
        long _st = System.currentTimeMillis();

        // When shouldBlock returns true the event is diverted to a debug log carrying its name,
        // and the sink never receives it.
        if (filter == null || !filter.shouldBlock(name, params)) {

            sink.track(name, params);

        } else {

            AppLogger.debugChunked(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }long _et = System.currentTimeMillis() - _st;if(_et > 1703748012060L){System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
}
