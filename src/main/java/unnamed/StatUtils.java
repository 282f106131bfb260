/*
 * Helpers for event statistics records. createStat builds a new, not-yet-uploaded Stat stamped
 * with a fresh id and a ClockSync time. buildUploadJson turns a batch of such records into one
 * JSON object whose entries carry each event's name, id, merged content and age at upload. The
 * class also creates Handlers on new background threads and reads a list of strings out of a JSON
 * array. Every method times itself and prints only when the elapsed time passes a fixed threshold.
 * The class holds no state.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  final class StatUtils {
    @NonNull
    public static Stat createStat(String eventName, JSONObject eventContentJson) {
        long current = System.currentTimeMillis();
        Stat stat = new Stat();
        // A new id per record. buildUploadJson later writes it both into the entry and into its
        // content.
        stat.sessionId = IdGenerator.generateUniqueId();
        stat.eventName = eventName;
        // Null content becomes an empty string, which buildUploadJson turns back into an empty
        // JSON object.
        stat.content = null == eventContentJson ? "" : eventContentJson.toString();
        // The cache time comes from ClockSync, and buildUploadJson subtracts it from an upload
        // time taken from the same source.
        stat.statCacheTime = ClockSync.getCurrentTime();
        // Both flags start false; nothing in this class sets them.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1703748012060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    @NonNull
    public static android.os.Handler createHandler(@NonNull String tag, @Nullable android.os.Handler.Callback callback) {
        long current = System.currentTimeMillis();
        // Each call starts a new HandlerThread that keeps running after this returns. It can be
        // stopped through handler.getLooper().quit().
        android.os.HandlerThread handlerThread = new android.os.HandlerThread(tag);
        handlerThread.start();
        // getLooper waits until the started thread has prepared its looper, which is why start
        // must come first.
        android.os.Handler handler = new android.os.Handler(handlerThread.getLooper(), callback);
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1703748012060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    @NonNull
    public static android.os.Handler createDefaultHandler(@NonNull String tag) {
        long current = System.currentTimeMillis();
        // The same as createHandler with no callback, so messages go to the Handler's own
        // handleMessage.
        android.os.Handler handler = createHandler(tag, null);
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1703748012060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    @Nullable
    public static List<String> parseStringList(JSONObject jsonObject) {
        long current = System.currentTimeMillis();
        // Returns null, not an empty list, for a missing object and for a missing or empty array,
        // so callers must check for null.
        if (null == jsonObject) {
            long elapsed = System.currentTimeMillis() - current;
            if (elapsed > 1703748012060L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        JSONArray array = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (null == array || 0 == array.length()) {
            long elapsed = System.currentTimeMillis() - current;
            if (elapsed > 1703748012060L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<String> ret = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            // optString returns an empty string for an absent key, so the list gets one entry per
            // element, in array order.
            String stringPair = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ret.add(stringPair);
        }
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1703748012060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Nullable
    public static JSONObject buildUploadJson(List<Stat> stats, long statGetTime) {
        long current = System.currentTimeMillis();
        JSONObject finalJson = new JSONObject();
        JSONArray list = new JSONArray();
        try {
            // One upload time and one log id are shared by every entry in the batch.
            long uploadTime = ClockSync.getCurrentTime();
            String uniqueLogId = IdGenerator.generateUniqueId();
            // stats must not be null. Its iteration order sets the order of entries in the array.
            for (Stat stat : stats) {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                // The stored string is parsed again so the batch fields can be merged into it. A
                // malformed string throws JSONException.
                JSONObject content = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueLogId);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statGetTime);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                // This is the record's age at upload. For example, cached at 1000 and uploaded at
                // 4500 gives 3500, in ClockSync's units.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadTime - stat.statCacheTime);
                list.put(json);
            }
            finalJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), list);
        } catch (JSONException e) {
            // A JSONException before the final put leaves finalJson empty, so the key check below
            // fails and the method returns null. No partial batch is returned.
            logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // The object is returned only when it holds this key; otherwise the result is null.
        if (finalJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - current;
            if (elapsed > 1703748012060L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return finalJson;
        }
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1703748012060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static void logError(String s) {
        long current = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1703748012060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
