/*
 * Records an app session's lifecycle as a series of analytics events. Each event is a JSON object
 * built by newEvent, filled in by the attach and put helpers, and passed to
 * AnalyticsHelper.trackEvent. Every report method stores a float stage in currentState, and the
 * two alert methods read that stage to decide whether to fire. AtomicBoolean flags make the start,
 * exit, session, merged, switch and alert reports go out at most once per process; several methods
 * share one flag, so only the first of them counts. An exit requested before reportStart is
 * remembered and sent right after the start event, and timestamps from the mark methods feed the
 * elapsed-time fields.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动与事件上报管理，在不同阶段触发统计事件。
 */
public class SessionReporter {

    // 状态记录（对应各上报节点）
    public static final float STATE_1_0 = 1.0f;
    /**
     * The alert methods compare these stages only by numeric order, so a sub-stage such as 2.51
     * ranks above 2.5, and every 2.x stage stays below 3.0. The unset default of 0 ranks below
     * STATE_1_0.
     */
    public static final float STATE_2_0 = 2.0f;
    public static final float STATE_2_1 = 2.1f;
    public static final float STATE_2_2 = 2.2f;
    public static final float STATE_2_3 = 2.3f;
    public static final float STATE_2_4 = 2.4f;
    public static final float STATE_2_5 = 2.5f;
    public static final float STATE_2_21 = 2.21f;
    public static final float STATE_2_22 = 2.22f;
    public static final float STATE_2_11 = 2.11f;
    public static final float STATE_2_12 = 2.12f;
    public static final float STATE_2_31 = 2.31f;
    public static final float STATE_2_32 = 2.32f;
    public static final float STATE_2_41 = 2.41f;
    public static final float STATE_2_42 = 2.42f;
    public static final float STATE_2_51 = 2.51f;
    public static final float STATE_2_52 = 2.52f;
    public static final float STATE_3_0 = 3.0f;
    public static final float STATE_4_1 = 4.1f;
    public static final float STATE_4_2 = 4.2f;
    public static final float STATE_4_3 = 4.3f;
    public static final float STATE_5_1 = 5.1f;
    public static final float STATE_5_2 = 5.2f;
    public static final float STATE_6_0 = 6.0f;
    public static final float STATE_7_0 = 7.0f;
    public static final float STATE_8_0 = 8.0f;
    public static final float STATE_9_0 = 9.0f;
    public static final float STATE_10_0 = 10.0f;

    // 解码后的字符串常量
    public static final String labelAlpha =
            StringDecoder.decode(
                    new byte[]{}, new byte[]{});

    public static final String labelBeta =
            StringDecoder.decode(
                    new byte[]{}, new byte[]{});

    /**
     * Written only by setChannel, where the first non-empty value sticks; attachChannel adds it
     * only when it is non-empty.
     */
    public static String channel = "";

    /**
     * Set by reportExit when it runs before reportStart, marking an exit still to be sent;
     * reportStart reads it and sends that exit.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Guards reportStart; reportExit checks it to decide between deferring the exit and sending
     * it.
     */
    public static final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Lets the exit event go out once, although onExit, onStop and reportStart can all reach
     * reportExit.
     */
    public static final AtomicBoolean exitReported = new AtomicBoolean(false);
    /**
     * Shared by both alert methods, so only one alert of either level is sent per process.
     */
    public static final AtomicBoolean alertSent = new AtomicBoolean(false);
    /**
     * Shared by the three merged-event methods; whichever runs first sends, and the others then do
     * nothing.
     */
    public static final AtomicBoolean profileSent = new AtomicBoolean(false);
    /**
     * Shared by reportSessionFlag and reportSessionFlagAlt, so only the first call of either
     * sends.
     */
    public static final AtomicBoolean sessionSent = new AtomicBoolean(false);
    /**
     * Guards reportSwitch so its event and the resume time are recorded once.
     */
    public static final AtomicBoolean pauseSent = new AtomicBoolean(false);
    public static final AtomicBoolean resumeSent = new AtomicBoolean(false);

    /**
     * Holds the last stage reached; it stays 0 until some report method runs, which keeps the
     * alert methods silent.
     */
    public static float currentState;

    /**
     * A null value means the setting has not been read yet; isEnabled fills it once from
     * PrefsManager, and resetEnabled pins it to false.
     */
    public static Boolean cachedEnabled = null;

    /**
     * Each of these times stays 0 until its first recording, and 0 tells the attach helpers the
     * time is missing, except that attachElapsed subtracts launchTime unconditionally.
     */
    public static long launchTime = 0L;
    public static long showTime = 0L;
    public static long resumeTime = 0L;
    /**
     * Set when the exit event is sent, so attachSessionDuration measures time since the exit, not
     * since launch.
     */
    public static long sessionStartTime = 0L;

    /**
     * Sends event code 1 with no extra fields and sets the stage to 1.0, the lowest stage at which
     * alerts may fire; no flag guards it, so each call sends again.
     */
    public static void reportFirstRun() {
        JSONObject json = newEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), 1);
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), json);
        currentState = STATE_1_0;
    }

    /**
     * Same shape as reportFirstRun, with code 2 and stage 2.0.
     */
    public static void reportOpen() {
        JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), json);
        currentState = STATE_2_0;
    }

    /**
     * Sends the start event (code 6) once, adding the environment status and whether an exit was
     * already requested, then records the show time.
     */
    public static void reportStart() {
        if (started.compareAndSet(false, true)) {
            // A reportExit that ran before the compareAndSet above left this true, and the start
            // event carries that value.
            boolean exited = initialized.get();
            JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
            attachStatus(json);
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), exited);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}), json);
            currentState = STATE_6_0;
            // Runs before the deferred exit so that reportExit finds showTime set and can add the
            // shown duration.
            markShowTime();
            // 开始前已请求过退出时，补发退出事件
            if (exited) {
                // started is now true, so reportExit no longer defers and sends at once. For
                // example, an exit requested at t=0 and a start at t=50 give a start event with
                // the flag true, followed by an exit event.
                triggerExit();
            }
        }
    }

    /**
     * Five startup methods, A through E, send code 50 with one marker via putIfPresent, where the
     * empty value argument is skipped. They differ only in marker and stage: A sets 2.2, B 2.5, C
     * 2.3, D 2.4 and E 2.1. No flag guards them.
     */
    public static void reportStartupA() {
        JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putIfPresent(json,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                "");
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), json);
        currentState = STATE_2_2;
    }

    public static void reportStartupB() {
        JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putIfPresent(json,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                "");
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), json);
        currentState = STATE_2_5;
    }

    public static void reportStartupC() {
        JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putIfPresent(json,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                "");
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), json);
        currentState = STATE_2_3;
    }

    public static void reportStartupD() {
        JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putIfPresent(json,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                "");
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), json);
        currentState = STATE_2_4;
    }

    public static void reportStartupE() {
        JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putIfPresent(json,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                "");
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), json);
        currentState = STATE_2_1;
    }

    /**
     * Each outcome method sends code 51 with a marker and one of two result strings picked by
     * approved. It then sets one of a pair of sub-stages: true gives the stage ending in 1, false
     * the one ending in 2, here 2.51 or 2.52.
     */
    public static void reportOutcomeOne(boolean approved) {
        JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        putIfPresent(json,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                approved ? StringDecoder.decode(new byte[]{-36, -93, -70, -42, -68, -73}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{-33, -72, -92, -41, -125, -91}, new byte[]{}));
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), json);
        if (approved) {
            currentState = STATE_2_51;
        } else {
            currentState = STATE_2_52;
        }
    }

    /**
     * Same as reportOutcomeOne, but the stages are 2.21 or 2.22.
     */
    public static void reportOutcomeTwo(boolean approved) {
        JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        putIfPresent(json,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                approved ? StringDecoder.decode(new byte[]{-36, -93, -70, -42, -68, -73}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{-33, -72, -92, -41, -125, -91}, new byte[]{}));
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), json);
        if (approved) {
            currentState = STATE_2_21;
        } else {
            currentState = STATE_2_22;
        }
    }

    /**
     * Same as reportOutcomeOne, but the stages are 2.41 or 2.42.
     */
    public static void reportOutcomeThree(boolean approved) {
        JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        putIfPresent(json,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                approved ? StringDecoder.decode(new byte[]{-36, -93, -70, -42, -68, -73}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{-33, -72, -92, -41, -125, -91}, new byte[]{}));
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), json);
        if (approved) {
            currentState = STATE_2_41;
        } else {
            currentState = STATE_2_42;
        }
    }

    /**
     * Same as reportOutcomeOne, but the stages are 2.11 or 2.12.
     */
    public static void reportOutcomeFour(boolean approved) {
        JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        putIfPresent(json,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                approved ? StringDecoder.decode(new byte[]{-36, -93, -70, -42, -68, -73}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{-33, -72, -92, -41, -125, -91}, new byte[]{}));
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), json);
        if (approved) {
            currentState = STATE_2_11;
        } else {
            currentState = STATE_2_12;
        }
    }

    /**
     * Same as reportOutcomeOne, but the stages are 2.31 or 2.32.
     */
    public static void reportOutcomeFive(boolean approved) {
        JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        putIfPresent(json,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                approved ? StringDecoder.decode(new byte[]{-36, -93, -70, -42, -68, -73}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{-33, -72, -92, -41, -125, -91}, new byte[]{}));
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        if (approved) {
            currentState = STATE_2_31;
        } else {
            currentState = STATE_2_32;
        }
    }

    /**
     * Sends the session event (code 5) with elapsed times and the completed flag, and sets stage
     * 5.1. A later call of this or reportSessionFlagAlt sends nothing and leaves the stage
     * unchanged.
     */
    public static void reportSessionFlag(boolean completed) {
        if (sessionSent.compareAndSet(false, true)) {
            JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            attachElapsed(json);
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), completed);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}), json);
            currentState = STATE_5_1;
        }
    }

    /**
     * Identical to reportSessionFlag except that it sets stage 5.2.
     */
    public static void reportSessionFlagAlt(boolean completed) {
        if (sessionSent.compareAndSet(false, true)) {
            JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            attachElapsed(json);
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), completed);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}), json);
            currentState = STATE_5_2;
        }
    }

    /**
     * Sends code 4 built from the caller's payload, and sets stage 4.1. The payload is merged
     * before attachElapsed, so elapsed fields win over payload fields of the same name, while
     * payload fields can replace the three fields newEvent set.
     */
    public static void reportMergedEvent(JSONObject payload) {
        if (profileSent.compareAndSet(false, true)) {
            JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            mergeJson(json, payload);
            attachElapsed(json);
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}), json);
            currentState = STATE_4_1;
        }
    }

    /**
     * Sends the exit event (code 7) at most once, with the environment status, the time since the
     * start event, and the channel.
     */
    public static void reportExit() {
        // 尚未开始时只记下待处理的退出
        if (!started.get()) {
            // Defers the exit; reportStart sees this flag and calls back in once started is set.
            initialized.set(true);
            return;
        }
        if (exitReported.compareAndSet(false, true)) {
            // Recorded before the event is built; any alert sent later reports the time elapsed
            // since this moment.
            sessionStartTime = System.currentTimeMillis();
            JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
            attachStatus(json);
            try {
                // Skipped when no start event recorded showTime.
                if (showTime > 0) {
                    json.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), System.currentTimeMillis() - showTime);
                }
                // This call shares a try with the duration put, so a failure there also drops the
                // channel field; the event is still sent.
                attachChannel(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}), json);
            currentState = STATE_7_0;
        }
    }

    /**
     * Sends code 3 with the completed flag once and sets stage 3.0, then records resumeTime, so
     * later elapsed fields also carry the time since this switch.
     */
    public static void reportSwitch(boolean completed) {
        if (pauseSent.compareAndSet(false, true)) {
            JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), completed);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}), json);
            currentState = STATE_3_0;
            markResumeTime();
        }
    }

    /**
     * Same as reportMergedEvent but sets stage 4.3; it shares the same once-only flag.
     */
    public static void reportMergedEventAlt(JSONObject payload) {
        if (profileSent.compareAndSet(false, true)) {
            JSONObject json = newEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 4);
            mergeJson(json, payload);
            attachElapsed(json);
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}), json);
            currentState = STATE_4_3;
        }
    }

    /**
     * Same as reportMergedEvent but sets stage 4.2; it shares the same once-only flag.
     */
    public static void reportMergedEventAlt2(JSONObject payload) {
        if (profileSent.compareAndSet(false, true)) {
            JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            mergeJson(json, payload);
            attachElapsed(json);
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}), json);
            currentState = STATE_4_2;
        }
    }

    /**
     * 仅在已有状态且状态低于阈值时上报一次。
     */
    public static void reportAlertLevel8(@NonNull String message) {
        // A stage of 0 means no report has run yet, so nothing is sent.
        if (currentState < STATE_1_0) {
            return;
        }
        // Any stage of 8.0 or more blocks the alert. Stage 7.0, set by the exit event, still
        // passes here but not in reportAlertLevel7.
        if (currentState >= STATE_8_0) {
            return;
        }
        // The flag is claimed before the event is built, so a concurrent reportAlertLevel7 cannot
        // also send.
        if (alertSent.compareAndSet(false, true)) {
            JSONObject json = newEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 10);
            attachElapsed(json);
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            attachChannel(json);
            attachSessionDuration(json);
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}), json);
        }
    }

    /**
     * Like reportAlertLevel8 but with code 9 and a cutoff at stage 7.0, so it never fires once the
     * exit event has set the stage. It shares alertSent with reportAlertLevel8.
     */
    public static void reportAlertLevel7(@NonNull String message) {
        if (currentState < STATE_1_0) {
            return;
        }
        if (currentState >= STATE_7_0) {
            return;
        }
        if (alertSent.compareAndSet(false, true)) {
            JSONObject json = newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            attachElapsed(json);
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            attachChannel(json);
            attachSessionDuration(json);
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}), json);
        }
    }

    /**
     * Keeps the first non-empty value; null or empty input and any later call leave channel
     * unchanged.
     */
    public static void setChannel(String value) {
        if (TextUtils.isEmpty(channel) && !TextUtils.isEmpty(value)) {
            channel = value;
        }
    }

    /**
     * onExit and onStop both lead to reportExit; once started is set, exitReported makes only the
     * first of them take effect.
     */
    public static void onExit() {
        triggerExit();
    }

    public static void onStop() {
        triggerExit();
    }

    private static void triggerExit() {
        reportExit();
    }

    /**
     * Only the first call records the time; later calls leave launchTime as it is.
     */
    public static void markLaunchTime() {
        if (launchTime == 0) {
            launchTime = System.currentTimeMillis();
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + launchTime;
        }
    }

    /**
     * Called from reportStart; the first call sets showTime and later calls leave it unchanged.
     */
    public static void markShowTime() {
        if (showTime == 0) {
            showTime = System.currentTimeMillis();
            String tag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message =
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + showTime;
        }
    }

    /**
     * Called from reportSwitch; the first call sets resumeTime and later calls leave it unchanged.
     */
    public static void markResumeTime() {
        if (resumeTime == 0) {
            resumeTime = System.currentTimeMillis();
            String tag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + resumeTime;
        }
    }

    /**
     * Builds the base of every event: the event code, the numeric stage and the isEnabled result
     * under fixed field names. A failed put is printed and the partly filled object is still
     * returned, so callers never receive null.
     */
    @NonNull
    public static JSONObject newEvent(@NonNull String eventCode, int stateValue) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), eventCode);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateValue);
            // The first event built triggers the one-time PrefsManager read inside isEnabled.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Adds one of three status strings: the first when DeviceIntegrity.isTrustedEnvironment
     * returns true for the application, otherwise the second or third depending on
     * PrefsManager.isStoredAndNotOverridden.
     */
    public static void attachStatus(@NonNull JSONObject json) {
        if (json == null) {
            return;
        }
        // This check runs on every call; its result is not cached.
        boolean trusted = DeviceIntegrity.isTrustedEnvironment(
                AppUtils4.getApplication());
        String status = trusted ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                (PrefsManager.getInstance().isStoredAndNotOverridden()
                        ? StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        : StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        try {
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void attachElapsed(@NonNull JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            long now = System.currentTimeMillis();
            // Gives the time since markLaunchTime; if that never ran, launchTime is 0 and this
            // field holds the current epoch milliseconds.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - launchTime);
            // Written only after reportSwitch has recorded resumeTime.
            if (resumeTime > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        now - resumeTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the time since the exit event was sent; before that, sessionStartTime is still 0 and
     * nothing is added.
     */
    public static void attachSessionDuration(@NonNull JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            if (sessionStartTime > 0) {
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), System.currentTimeMillis() - sessionStartTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the channel only after setChannel has stored a non-empty value.
     */
    public static void attachChannel(@NonNull JSONObject json) {
        if (json == null) {
            return;
        }
        if (!TextUtils.isEmpty(channel)) {
            try {
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), channel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads PrefsManager once and caches the result, so later preference changes are not seen.
     * After resetEnabled runs, this returns false from then on.
     */
    public static boolean isEnabled() {
        if (cachedEnabled == null) {
            cachedEnabled = PrefsManager.getInstance().isStoredMatch();
        }
        return cachedEnabled;
    }

    /**
     * Stores key and value as values under two fixed field names; key is not used as a JSON field
     * name. Each is written only when non-empty, so the startup reports, which pass "", carry only
     * the key.
     */
    public static void putIfPresent(@NonNull JSONObject json, @NonNull String key, String value) {
        if (json == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(key)) {
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), key);
            }
            if (!TextUtils.isEmpty(value)) {
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each source entry into target, replacing any field of the same name.
     */
    public static void mergeJson(JSONObject target, JSONObject source) {
        if (target == null || source == null) {
            return;
        }
        try {
            Iterator<String> iterator = source.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // An exception here ends the loop without notice, leaving only the entries copied
                // so far.
                target.put(key, source.get(key));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets false rather than null, so isEnabled returns false without consulting PrefsManager
     * again, and every later event carries false.
     */
    public static void resetEnabled() {
        cachedEnabled = false;
    }
}
