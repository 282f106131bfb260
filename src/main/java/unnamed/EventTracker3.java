/*
 * Collects app analytics events through one shared tracker. The report methods build a JSONObject
 * of fields and pass it, with an event name, to trackEvent. trackEvent either queues the pair in
 * pendingEvents or hands it to an EventDispatcher bound to the application context. flushPending
 * replays the queue in arrival order and then flushes EventTracker4, so it must be called once
 * holding back ends, or the queue keeps growing. The ad methods do no local work and forward their
 * arguments to EventReporter. Each method also times itself and prints the duration only when it
 * exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.yao.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker3 {
    /**
     * Created by the first getInstance call; the Context passed to any later call is ignored.
     */
    private static EventTracker3 instance;
    /**
     * Holds the application context rather than the caller's, so keeping it in a static singleton
     * does not keep an Activity alive.
     */
    private Context context;
    /**
     * Receives every event that trackEvent does not cache, and every URL that passes the checks in
     * reportUrl.
     */
    private EventDispatcher dispatcher;

    /**
     * Name and payload of one held-back event. As an inner class, each instance also holds a
     * reference to the enclosing tracker.
     */
    public class PendingEvent {
        public String name;
        public JSONObject params;

        public PendingEvent(String str, JSONObject jSONObject) {
            this.name = str;
            this.params = jSONObject;
        }
    }

    /**
     * Stays null until cacheEvent first runs; flushPending checks for null before replaying or
     * clearing.
     */
    private List<EventTracker3.PendingEvent> pendingEvents;
    /**
     * Volatile so that a value set on one thread is seen by reportWithExtra on another. It is
     * attached to at most one event and then reset to null.
     */
    private static volatile String pendingExtra;

    private EventTracker3(Context context) {
        this.context = context.getApplicationContext();
        this.dispatcher = new EventDispatcher(this.context);
    }

    /**
     * A second call before the next reportWithExtra replaces the first value; a null or empty
     * value means nothing is attached.
     */
    public static void setPendingExtra(String str) {
        long start = System.currentTimeMillis();
        pendingExtra = str;
        long elapsed = System.currentTimeMillis() - start;
        // The duration is printed only when it exceeds the constant. The assignment has already
        // happened, so this check does not change the result; the same pattern ends every method
        // below.
        if (elapsed > 1703748012059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void cacheEvent(String str, JSONObject jSONObject) {
        long start = System.currentTimeMillis();
        // Lazy creation keeps the list null until an event actually has to be held back.
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList<>();
        }
        // Events keep their arrival order. The JSONObject is stored by reference, so a caller that
        // changes it later changes what flushPending replays.
        this.pendingEvents.add(new PendingEvent(str, jSONObject));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Compares only the day of the year with today's.
    private boolean isToday(long j) {
        long start = System.currentTimeMillis();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        Calendar instance2 = Calendar.getInstance();
        // Field 6 is Calendar.DAY_OF_YEAR and both calendars use the default time zone. The year
        // is not compared, so a timestamp from the same date one year earlier also passes.
        boolean z = instance.get(6) == instance2.get(6);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Parses str as a JSON object, finds or creates a nested object under one key, and puts str2
     * and str3 into it under two keys. It returns the re-serialized text, or the untouched input
     * if parsing or any put fails.
     */
    public static String appendFieldsToJson(String str, String str2, String str3) {
        long start = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // optJSONObject also returns null when the key holds a non-object value, so such a
            // value is replaced by a fresh empty object.
            if (optJSONObject == null) {
                optJSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject);
            }
            // With org.json, putting a null value removes the key, so a null str2 or str3 leaves
            // that field absent rather than null.
            optJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            optJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
            String jSONObject2 = jSONObject.toString();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748012059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jSONObject2;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748012059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning the original text means callers always get a usable string, though it may
            // lack the added fields.
            return str;
        }
    }

    /**
     * Compares str against three decoded names in turn, and the first match picks the network.
     * Anything else, including null, maps to other, because equals on a non-null string with a
     * null argument is false.
     */
    private UROIAdEnum.ADN toAdn(String str) {
        long start = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.bytedance_pangle;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748012059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            UROIAdEnum.ADN adn2 = UROIAdEnum.ADN.gdt;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748012059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn2;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            UROIAdEnum.ADN adn3 = UROIAdEnum.ADN.baidu;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748012059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn3;
        } else {
            UROIAdEnum.ADN adn4 = UROIAdEnum.ADN.other;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748012059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn4;
        }
    }

    public static EventTracker3 getInstance(Context context) {
        long start = System.currentTimeMillis();
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (EventTracker3.class) {
                try {
                    if (instance == null) {
                        instance = new EventTracker3(context);
                    }
                } catch (Throwable th) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748012058L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
            }
        }
        EventTracker3 tracker = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }

    /**
     * Sends a named event with null params through trackEvent, so it is queued like any other
     * while caching is on.
     */
    public void sendPing() {
        long start = System.currentTimeMillis();
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the other report methods this skips trackEvent, and with it the queue, and goes
     * straight to ApplicationHolder.reportEvent.
     */
    public void reportInit() {
        long start = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSONException, so the event is still reported with whatever fields
        // were put before the failure.
        ComponentRegistry.get(ApplicationHolder.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When privacy was declined nothing happens and the queue is kept. Otherwise each cached event
     * is replayed through trackEvent, which means the call must come after shouldCacheEvents
     * reports false; while caching is still on, replay would add to the list being looped over.
     */
    public void flushPending(boolean isDeclinedPrivacy) {
        long start = System.currentTimeMillis();

        if (!isDeclinedPrivacy) {
            if (this.pendingEvents != null) {
                for (EventTracker3.PendingEvent pendingEvent : this.pendingEvents) {
                    trackEvent(pendingEvent.name, pendingEvent.params);
                }
            }
            if (this.pendingEvents != null) {
                // Clearing after the loop, not during it, avoids changing the list while it is
                // iterated. Events are dropped only after all of them were handed on.
                this.pendingEvents.clear();
            }
            // EventTracker4 is flushed only on the accepted-privacy path, after this tracker's own
            // queue is drained.
            EventTracker4.getInstance(this.context).flush();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns without sending anything when str2 is null or empty. str3 and str are added only
     * when non-empty, so ("", "a", null) sends an event with a single field.
     */
    public void reportTriple(String str, String str2, String str3) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(str2)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748012058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            if (!TextUtils.isEmpty(str3)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
            }
            if (!TextUtils.isEmpty(str)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            }
            // If any put throws, control jumps to the catch and the event is dropped, not sent
            // partly filled.
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps one value under a fixed key; a null str removes the key, so the event is then sent
     * with an empty payload.
     */
    public void reportSingle(String str) {
        long start = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Here trackEvent sits outside the try, so the event is sent even if a put fails, carrying the
     * fields added before the failure.
     */
    public void reportPair(String str, String str2) {
        long start = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the field into the caller's own object rather than a copy, overwriting any same-named
     * key, so the caller sees the change afterwards. A null payload gets a fresh object.
     */
    public void reportWithPayload(String str, JSONObject jSONObject) {
        JSONObject jSONObject2;
        long start = System.currentTimeMillis();
        try {
            if (jSONObject == null) {
                jSONObject2 = new JSONObject();
            } else {
                jSONObject2 = jSONObject;
            }
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The int goes in as a JSON number. The first two strings are always put; the third only when
     * non-empty.
     */
    public void reportTyped(int i, String str, String str2, String str3) {
        long start = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            if (!TextUtils.isEmpty(str3)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
            }
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportSingle but with its own key and event name; a JSONException drops the
     * event.
     */
    public void reportValue(String str) {
        long start = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards every argument unchanged to EventReporter.reportAdSkip. Nothing here checks
     * shouldCacheEvents, so the queue is not involved.
     */
    public void reportAdEvent(String str, String str2, String str3, int i, @Nullable Map<String, Object> map) {
        long start = System.currentTimeMillis();
        EventReporter.getInstance(this.context).reportAdSkip(str, str2, str3, i, map);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only runs the shared timing check and has no other effect.
     */
    public void noOp() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void syncConfig() {
        long start = System.currentTimeMillis();
        // Each call builds a new strategy and installs it as EventTracker4's filter, replacing any
        // earlier one.
        EventTracker4.getInstance(this.context).setFilter(new StrategyFactory().newStrategy());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdDetailed(UrlHolder urlHolder, String str, String str2, int i, @Nullable Map<String, Object> map, Map<String, Object> map2) {
        long start = System.currentTimeMillis();
        // Passes both maps straight through to reportAdRequestWithExtras; the nullable first map
        // is not checked here.
        EventReporter.getInstance(this.context).reportAdRequestWithExtras(urlHolder, str, str2, i, map, map2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdInfo(int i, String str, String str2, String str3, String str4) {
        long start = System.currentTimeMillis();
        // Forwards the int and four strings in the same order to EventReporter.sendRequest.
        EventReporter.getInstance(this.context).sendRequest(i, str, str2, str3, str4);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The event name comes from the caller. A null map sends null params, and any exception while
     * converting the map drops the event, with only a stack trace printed.
     */
    public void reportMap(String str, Map<?, ?> map) {
        long start = System.currentTimeMillis();
        try {
            trackEvent(str, map == null ? null : new JSONObject(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdClick(UrlHolder urlHolder, String str, String str2, int i, @Nullable Map<String, Object> map) {
        long start = System.currentTimeMillis();
        // Forwards to EventReporter.reportAdRequest without touching the queue.
        EventReporter.getInstance(this.context).reportAdRequest(urlHolder, str, str2, i, map);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends str plus the one-shot pendingExtra, when set, to both trackEvent and ProviderHolder.
     */
    public void reportWithExtra(String str) {
        long start = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            if (!(TextUtils.isEmpty(pendingExtra))) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingExtra);
                // Resetting right after use means the extra is attached to this event only; the
                // next call sends str alone unless setPendingExtra runs again.
                pendingExtra = null;
            }
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            // The same JSONObject goes to ProviderHolder even when trackEvent has just queued it,
            // so this listener sees the event while the dispatcher does not yet.
            ProviderHolder.getInstance().onEvent(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // While events are to be held back they are cached until flushPending.
    public void trackEvent(String str, JSONObject jSONObject) {
        long start = System.currentTimeMillis();
        // Checked on every call, so whether an event is queued depends on the state at the moment
        // it is tracked, not when the tracker was created.
        if (ComponentRegistry.get(ApplicationHolder.class).shouldCacheEvents()) {
            cacheEvent(str, jSONObject);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748012058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only reached when caching is off; events already queued are not sent here and wait for
        // flushPending.
        this.dispatcher.postEvent(str, jSONObject);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The long is stored as a JSON number under its own key next to the string.
     */
    public void reportLong(String str, long j) {
        long start = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * urlHolder must be non-null because getUrl is called on it. The city field is absent when
     * there is no user info, and the duration only appears when j is above zero.
     */
    public void reportUserAction(int i, UrlHolder urlHolder, String str, String str2, long j, Map<String, Object> map) {
        long start = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), urlHolder.getUrl());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            UserInfo userInfo = ComponentRegistry.get(UserService.class).getUserInfo();
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            if (j > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
            }
            if (map != null) {
                // Caller entries are put last, so a key matching a fixed field overwrites it, and
                // an entry with a null value removes that key.
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    jSONObject.put(entry.getKey(), entry.getValue());
                }
            }

            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportWithPayload: the caller's object is changed in place, and a null payload
     * is replaced by a new one.
     */
    public void reportJson(String str, JSONObject jSONObject) {
        JSONObject jSONObject2;
        long start = System.currentTimeMillis();
        try {
            if (jSONObject == null) {
                jSONObject2 = new JSONObject();
            } else {
                jSONObject2 = jSONObject;
            }
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends str to the dispatcher as an upload request, but only when it is non-empty, j is
     * positive and j falls on today's day of the year. For example, j equal to the current time
     * passes, while yesterday's time logs a warning and returns.
     */
    public void reportUrl(String str, long j) {
        long start = System.currentTimeMillis();

        if (TextUtils.isEmpty(str) || j <= 0) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748012059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!isToday(j)) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748012059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // appendQueryParameter encodes the values and adds them after any query the URL already
        // has.
        Uri.Builder appendedUpdatePair = Uri.parse(str).buildUpon();
        appendedUpdatePair.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The timestamp added is the time the URL is built, not j.
        appendedUpdatePair.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(System.currentTimeMillis()));

        String builderResult = appendedUpdatePair.build().toString();

        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + builderResult);

        // Goes to the dispatcher directly rather than through trackEvent, so this request is never
        // held in the queue.
        this.dispatcher.requestUpload(builderResult);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * str is always put, so a null str leaves its key absent. str2 is added only when non-empty,
     * and the same object then goes to both trackEvent and ProviderHolder.
     */
    public void reportStringPair(String str, String str2) {
        long start = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    str
            );

            if (!TextUtils.isEmpty(str2)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        str2
                );
            }

            trackEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    json
            );

            ProviderHolder.getInstance().onEvent(
                    context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    json
            );

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdFull(UrlHolder urlHolder, String str, String str2, int i, @Nullable Map<String, Object> map, Map<String, Object> map2) {
        long start = System.currentTimeMillis();

        // Forwards both maps unchanged to EventReporter.reportAdShow.
        EventReporter.getInstance(context).reportAdShow(urlHolder, str, str2, i, map, map2);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdSimple(UrlHolder urlHolder, String packageName, String className, int i, @Nullable Map<String, Object> map) {
        long start = System.currentTimeMillis();

        // Forwards to EventReporter.reportAdClick with the same arguments in the same order.
        EventReporter.getInstance(context).reportAdClick(urlHolder, packageName, className, i, map);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
