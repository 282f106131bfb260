/*
 * Builds a map of device and app properties and routes tracking events to ApiRequestManager,
 * parking them in a pending list while PrivacyManager's isPrivacyAgreed() returns true. The single
 * instance comes from InstanceHolder, and setup(false) refreshes uniqueId and deviceInfo, then
 * replays and clears the parked events through dispatchEvent. Every public send method
 * (trackEvent, submitData, trackEventName, sendData) ends in dispatchEvent, which picks a branch
 * by comparing the type string with decoded constants. A JsonStorage holds persisted properties
 * that are merged into one kind of event and edited by saveData, removeKey and clearAll, each
 * under a lock on store.
 */
package unnamed;

import com.android.volley.Response;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {

    /**
     * Tag passed to AppLogger when collectDeviceInfo cannot read the package info.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until the constructor or setup(false) assigns it, and collectDeviceInfo reads it,
     * so it must be assigned before that call.
     */
    private String uniqueId = null;
    /**
     * Unmodifiable map from collectDeviceInfo that dispatchEvent's first branch starts from; it
     * stays null until the constructor or setup(false) fills it.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Persisted properties shared by dispatchEvent and the storage methods; every access here is
     * synchronized on this object so read, merge and save steps do not interleave.
     */
    private final JsonStorage store;
    /**
     * Created on the first matchesDate call that reaches the comparison, then reused.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Supplies the string that matchesDate compares with the formatted current date.
     */
    private final StringStore tracker;

    // 等待发送的事件队列
    private List<PendingEvent> pendingEvents;


    /**
     * The first call loads InstanceHolder, which runs the private constructor and its privacy
     * check. Later calls return the same object.
     */
    public static EventTracker getInstance() {
        long startTime = System.currentTimeMillis();
        EventTracker result = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed time must exceed this fixed constant before the message is printed; the same
        // check closes every method below.
        if (elapsed > 1703748011903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The JVM initializes this holder class once, on first use, so INSTANCE is built lazily and
     * only once.
     */
    public static class InstanceHolder {
        private static final EventTracker INSTANCE = new EventTracker();

        private InstanceHolder() {}

        public static EventTracker get() {
            long startTime = System.currentTimeMillis();
            EventTracker result = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011903L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Inner class that keeps the five dispatchEvent arguments so setup can replay a parked event
     * unchanged, callbacks included.
     */
    public class PendingEvent {
        public String type;
        public String target;
        public JSONObject payload;
        public Response.Listener<JSONObject> successCallback;
        public Response.ErrorListener errorListener;

        public PendingEvent(String type, String target, JSONObject payload, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
            this.type = type;
            this.target = target;
            this.payload = payload;
            this.successCallback = successCallback;
            this.errorListener = errorListener;
        }
    }

    /**
     * Device data is read here only when isPrivacyAgreed() returns false. Otherwise uniqueId and
     * deviceInfo stay null until setup(false). store and tracker are created in either case.
     */
    private EventTracker() {
        if (!PrivacyManager.getInstance().isPrivacyAgreed()) {
            // Assigned before collectDeviceInfo because that method adds uniqueId to the map only
            // when it is non-empty.
            uniqueId = DeviceInfo3.getSecureId(SdkFacade.getApplication());
            deviceInfo = collectDeviceInfo();
        }
        store = new JsonStorage();
        tracker = new StringStore();
    }

    /**
     * With skip true only the timing runs. With false the id and device map are rebuilt, then each
     * parked event passes through dispatchEvent again, including its privacy check.
     */
    public void setup(boolean skip){
        long startTime = System.currentTimeMillis();
        if (!skip) {
            uniqueId = DeviceInfo3.getSecureId(SdkFacade.getApplication());
            deviceInfo = collectDeviceInfo();

            // pendingEvents is null when queueEvent has never run, so there is nothing to replay.
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    // 如果有等待的事件，触发事件
                    for (PendingEvent pendingEvent : pendingEvents) {
                        dispatchEvent(pendingEvent.type, pendingEvent.target, pendingEvent.payload, pendingEvent.successCallback, pendingEvent.errorListener);
                    }
                    // Clearing after the loop means a later setup(false) does not send these
                    // events a second time.
                    pendingEvents.clear();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three key names decoded once, when the interface is initialized.
     */
    public interface Keys {
        String keyType = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTarget = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyPayload = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    


    /**
     * Returns true when the stored string is null or empty. Otherwise it formats the timestamp
     * with the decoded pattern and returns exact string equality, so a stored value that equals
     * the formatted timestamp gives true and any other value gives false.
     */
    private boolean matchesDate(long timestamp) {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        String v = tracker.getString();
        if (TextUtils.isEmpty(v)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011903L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Built lazily, so the empty-string early return never creates a formatter.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        result = v.equals(dateFormat.format(timestamp));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Each property is gathered on its own so one failure does not stop the rest. An error in the
     * ApplicationHolder lookup silently drops its two entries, a package lookup error is logged
     * and skipped, and a display error falls back to plain width and height entries.
     */
    private Map<String, Object> collectDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> info = new HashMap<>();
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            ApplicationHolder ah = ComponentRegistry.get(ApplicationHolder.class);
            info.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ah.getAppId()
            );
            info.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ah.getSDKVersionCode()
            );
        } catch (Exception e) {
            // NOOP
        }

        // When RELEASE is null, a decoded default is stored so the key is always present.
        info.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE
        );

        info.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                DeviceReportUtils.getDeviceBrand()
        );

        // A blank model is stored as a decoded placeholder. Otherwise surrounding whitespace is
        // trimmed.
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            info.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            info.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    model.trim()
            );
        }

        try {
            PackageInfo packageInfo = SdkFacade.getApplication().getPackageManager()
                    .getPackageInfo(SdkFacade.getApplication().getPackageName(), 0);
            info.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    packageInfo.versionName
            );
        } catch (Exception e) {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logException(logTag, e);
        }

        // DisplayMetrics values serve as defaults for the fallback path and for API levels below
        // 17.
        int width = SdkFacade.getApplication().getResources().getDisplayMetrics().widthPixels;
        int height = SdkFacade.getApplication().getResources().getDisplayMetrics().heightPixels;
        try {
            WindowManager wm = (WindowManager) SdkFacade.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display defaultDisplay = wm.getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            // Display.getRealSize exists only from API 17, so older devices keep the
            // DisplayMetrics size.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                width = point.x;
                height = point.y;
            }

            // Both keys are computed from the rotation and the same width and height, one through
            // chooseValue and the other through chooseValueInverse.
            info.put(StringDecoder.decode(new byte[]{29, 64, 85, 66, 93, 93, 90, 109, 66, 80, 87, 66, 88}, new byte[]{}), DeviceReportUtils.chooseValue(rotation, width, height));
            info.put(StringDecoder.decode(new byte[]{29, 64, 85, 66, 93, 93, 90, 109, 93, 92, 90, 81, 88, 76}, new byte[]{}), DeviceReportUtils.chooseValueInverse(rotation, width, height));
        } catch (Exception e) {
            // Reached when the WindowManager or Display calls throw. The raw width and height go
            // under separate keys with no rotation applied.
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }

        // A null or empty id adds no entry at all rather than an empty value.
        if (!TextUtils.isEmpty(uniqueId)) {
            info.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    uniqueId
            );
        }


        // Wrapped as unmodifiable so the shared deviceInfo map cannot be changed through this
        // reference.
        Map<String, Object> result = Collections.unmodifiableMap(info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends with both callbacks null, which is how trackEvent, submitData and trackEventName reach
     * dispatchEvent.
     */
    private void dispatchImmediate(String type, String target, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        dispatchEvent(type, target, payload, null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the list on first use and keeps the callbacks with each event until setup(false)
     * replays it.
     */
    private void queueEvent(String type, String target, JSONObject payload, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        // 缓存事件，待 setup(false) 时统一发送
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(type, target, payload, successCallback, errorListener));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses among three decoded type constants. The first builds a full report with device data,
     * while the other two copy only the input into a fresh object and hand the callbacks to
     * ApiRequestManager.
     */
    private void dispatchEvent(String type,
                               String target,
                               JSONObject inputData,
                               Response.Listener<JSONObject> successCallback,
                               Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // While this returns true nothing is sent, and the event with its callbacks is parked for
        // setup(false).
        if (PrivacyManager.getInstance().isPrivacyAgreed()) {
            queueEvent(type, target, inputData, successCallback, errorListener);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011903L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                // The report starts from deviceInfo, then the stored properties and then the event
                // data are merged into it, in that order.
                JSONObject full = new JSONObject(deviceInfo);
                synchronized (store) {
                    DeviceReportUtils.mergeJson(store.getJson(), full);
                }
                DeviceReportUtils.mergeJson(inputData, full);
                String netType = DeviceInfo.getNetworkType(SdkFacade.getApplication());
                // Adds a boolean for whether the network type equals a decoded constant, and then
                // the raw network type itself.
                full.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                full.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netType);
                long captureTs = System.currentTimeMillis();
                // Records whether the stored string matches the current time formatted by
                // matchesDate.
                full.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchesDate(captureTs));
                // When the report contains the first decoded key and deviceInfo holds the second,
                // the deviceInfo value is written under the third key.
                if (full.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    full.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                // Only this branch uses target, and it sends without the callbacks.
                ApiRequestManager.getInstance().sendRequest(target, full);
            } else {
                // The input is merged into a new object, so the sent payload is not the caller's
                // JSONObject.
                JSONObject payloadObj = new JSONObject();
                DeviceReportUtils.mergeJson(inputData, payloadObj);
                // The first constant uses sendJsonRequestAsync and the second sendJsonRequest. A
                // type matching neither sends nothing and calls no callback.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    ApiRequestManager.getInstance().sendJsonRequestAsync(payloadObj, successCallback, errorListener);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    ApiRequestManager.getInstance().sendJsonRequest(payloadObj, successCallback, errorListener);
                }
            }
        } catch (JSONException e) {
            // A JSON error is printed and the event is dropped, with no callback invoked.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param eventName 事件名称
     */
    public void trackEvent(String eventName, JSONObject props) {
        long startTime = System.currentTimeMillis();
        // The event name travels as target, which only the first dispatchEvent branch reads.
        dispatchImmediate(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, props);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除本地储存的所有数据
     */
    public void clearAll() {
        long startTime = System.currentTimeMillis();
        synchronized (store) {
            // An empty object replaces every stored property, so later full reports merge nothing
            // from storage.
            store.saveJson(new JSONObject());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除指定Key的数据
     */
    public void removeKey(String key) {
        long startTime = System.currentTimeMillis();
        synchronized (store) {
            // The read, remove and save happen under one lock so a concurrent saveData cannot lose
            // this removal, and a missing key leaves the data unchanged.
            JSONObject obj = store.getJson();
            obj.remove(key);
            store.saveJson(obj);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param props 属性
     */
    public void submitData(JSONObject props) {
        long startTime = System.currentTimeMillis();
        // The target is null because only the first dispatchEvent branch uses it.
        dispatchImmediate(StringDecoder.decode(new byte[]{}, new byte[]{}), null, props);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void trackEventName(String campaignInfo) {
        long startTime = System.currentTimeMillis();
        // Sends with an empty payload, so the report holds only device, stored and computed fields
        // plus the target.
        dispatchImmediate(StringDecoder.decode(new byte[]{}, new byte[]{}), campaignInfo, new JSONObject());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取存储数据
     *
     * @return 属性
     */
    public JSONObject getStoredData() {
        long startTime = System.currentTimeMillis();
        synchronized (store) {
            // Returns whatever getJson yields, read under the store lock.
            JSONObject result = store.getJson();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011903L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    public void saveData(JSONObject data) {
        long startTime = System.currentTimeMillis();
        // Null input is ignored and storage is left untouched.
        if (data == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011903L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (store) {
            JSONObject stored = store.getJson();
            // New keys are merged into the stored object with the case-insensitive helper, then
            // persisted in the same locked step.
            DeviceReportUtils.mergeJsonIgnoreCase(data, stored);
            store.saveJson(stored);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendData(JSONObject data, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Calls dispatchEvent directly so the caller's callbacks are passed through, or parked
        // with the event.
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data, successCallback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
