/*
 * Runs a repeating refresh: start logs the current time and schedules reportTick first after 5
 * minutes and then every 25 minutes. When both the app's target SDK and the running OS are at
 * least API 31 (Build.VERSION_CODES.S), a java.util.Timer drives the ticks. Otherwise an
 * AlarmScheduler from CacheManager does, using alarm id 4. Each start cancels the previous timer,
 * or alarm 4, before scheduling again. Each tick starts the AdScheduler singleton, reports an
 * event with empty JSON params and logs the tick time.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class RefreshScheduler {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 首次延迟时间
     */
    private static final int DELAY_MS = 1_000 * 60 * 5;
    /**
     * 刷新周期
     */
    private static final int PERIOD_MS = 1_000 * 60 * 25;

    /**
     * Rebuilt on every start on this path; the old one is cancelled first so two timers never run
     * at once.
     */
    private static Timer timer;  // sdk版本 >= 31

    /**
     * Fetched from CacheManager once and then reused; later starts only cancel alarm 4 on it.
     */
    private static AlarmScheduler scheduler;// sdk版本 < 31

    /**
     * Writes to Logcat only in debug mode, and to AppLogger only when a config exists and enables
     * logging, so a message may go to both outputs, one or neither.
     */
    private static void logMessage(String msg){
        long currentTimeMillis = System.currentTimeMillis();
        if (SdkFacade.isDebugMode()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        }

        // A missing config counts as logging disabled.
        boolean logEnabled = SdkFacade.getConfig() != null ? SdkFacade.getConfig().isLogEnabled() : false;
        if (logEnabled) {
            AppLogger.createTag(TAG).writeLog(msg);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A new SimpleDateFormat on each call means no formatter is shared between the timer thread
     * and other callers. It uses the default locale.
     */
    public static String formatNow() {
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date();
        String str = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .format(date);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Does nothing with the context it receives.
     */
    private static void warmUp(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void start() {
        long currentTimeMillis = System.currentTimeMillis();
        logMessage(formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both checks must pass: for example, an app targeting API 30 on an API 33 device takes
        // the alarm path. SdkFacade.getApplication() must be non-null here, because start, unlike
        // reportTick, does not check it.
        if (((SdkFacade.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S)
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S))) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // Timer runs its task on its own background thread, with the period counted from each
            // run's actual start.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    reportTick();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1703748011834L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, DELAY_MS, PERIOD_MS);
        } else {
            // Reusing the scheduler and cancelling id 4 replaces the earlier repeating alarm
            // rather than adding a second one.
            if (scheduler != null) {
                scheduler.cancel(4);
            } else {
                scheduler = CacheManager.getInstance(SdkFacade.getApplication())
                        .getOrCreateCache(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            scheduler.scheduleRepeating(4,
                    DELAY_MS,
                    PERIOD_MS,
                    true,
                    new AlarmScheduler.AlarmCallback() {
                        @Override
                        public void onAlarm(int id) {
                            long currentTimeMillis = System.currentTimeMillis();
                            reportTick();
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1703748011834L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the timer thread or in the alarm callback, and can also be called directly. Without
     * an application it skips the ad and report work and only logs the time.
     */
    public static void reportTick() {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = SdkFacade.getApplication();
        if (application != null) {
            AdScheduler.getInstance().start();
            // The event is sent with an empty JSON object as its parameters.
            JSONObject params = new JSONObject();
            EventReporter4.reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            warmUp(application);
        }

        logMessage(formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
