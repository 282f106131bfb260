/*
 * Builds JSON payloads of install and device details, posts them with Volley to URLs produced by
 * encryptWithDefaultKey, and mirrors reports to EventTracker. reportDeviceInfo gathers the fields
 * and starts ConfigManager2.loadConfig to fill a shared key set. When
 * DeviceFingerprint.fetchBlackBox calls back, it hands everything to sendEvent, which adds the
 * fingerprint and key list, sends the request, then records the install time through
 * updateTimestamp. The last recorded timestamp is kept both in the lastTimestamp field and in
 * PrefsStore, so a repeated value is neither persisted nor tracked again. Each method measures its
 * own duration and prints it only above a fixed threshold.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2 extends BaseNetworkPresenter {

    /**
     * Built with SdkFacade.getContext(), not the constructor's context. Field initializers run
     * after super(context) returns.
     */
    private PrefsStore prefs = new PrefsStore(SdkFacade.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Must stay declared after prefs, because it reads from prefs during initialization.
     */
    private long lastTimestamp = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public EventTracker2(Context context) {
        super(context);
    }

    /**
     * Acts only when the timestamp differs from lastTimestamp. It updates memory and prefs before
     * building the tracking payload, so a JSONException while tracking still leaves the new value
     * stored and suppresses later repeats.
     */
    private void updateTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        // Persist and report only when the value changed
        if (timestamp != lastTimestamp) {
            lastTimestamp = timestamp;
            prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getVersionName());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils3.formatMillis(lastTimestamp, null));
                EventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long dur= System.currentTimeMillis() - startTime;
        if (dur > 1703748011829L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The fingerprint is added only when non-empty, and paramSet is copied into a JSON array in
     * HashSet iteration order, which is unspecified. Exceptions while adding fields are printed
     * and the request is still sent with whatever fields were already set. updateTimestamp runs
     * right after send returns, outside the success and error callbacks.
     */
    private void sendEvent(JSONObject jsonObject, Set<String> paramSet, String encryptedUrl, Response.Listener successCallback, Response.ErrorListener errorListener, long timestamp, String blackBox) {
        long startTime = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(blackBox)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), blackBox);
            }
            JSONArray array = new JSONArray();
            int i = 0;
            for (String paramName : paramSet) {
                array.put(i, paramName);
                i++;
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (SdkFacade.isDebugMode()) {
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
        }
        JsonRequestFactory.newBuilder(context).setUrl(encryptedUrl)
                .setParams(jsonObject)
                .setSuccessCallback(successCallback)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .send();
        updateTimestamp(timestamp);
        long dur= System.currentTimeMillis() - startTime;
        if (dur > 1703748011829L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String encryptWithDefaultKey(String url) {
        long startTime = System.currentTimeMillis();
        String encryptedUrl = DeviceInfoUtils.joinWithTimestamp(DeviceInfoUtils.resolveSixthMode(), getEncryptionKey(), url);
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1703748011829L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encryptedUrl;
    }

    @Override
    public String getEncryptionKey(){
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1703748011829L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Posts a payload with a boolean true and the event name, with no success or error listener.
     * The inner catch keeps a tracking failure from masking the already-sent request. A failure in
     * the outer block skips the EventTracker call.
     */
    public void reportEvent(String event) {
        long startTime = System.currentTimeMillis();
        String encryptedUrl = encryptWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event);
            JsonRequestFactory.newBuilder(context)
                    .setUrl(encryptedUrl)
                    .setParams(jsonObject)
                    .setMethod(Request.Method.POST).build()
                    .send();
            JSONObject trackParams = new JSONObject();
            try {
                trackParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getVersionName());
                trackParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                EventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), trackParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long dur= System.currentTimeMillis() - startTime;
        if (dur > 1703748011829L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportDeviceInfo(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String encryptedUrl = encryptWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            long installTime = DeviceInfo3.getInstallTime(context);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTime);
            String webAgent = DeviceInfo3.getWebAgent();
            String systemAgent = DeviceInfo3.getSystemPropertyValue();
            if (!TextUtils.isEmpty(webAgent)) {
                // Null or empty agent strings are skipped. The one-argument URLEncoder.encode uses
                // the platform default charset.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(webAgent));
            }
            if (!TextUtils.isEmpty(systemAgent)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(systemAgent));
            }
            // Location is sent only when the config enables it and a non-null array comes back;
            // elements 0 and 1 go under two separate keys.
            if (SdkFacade.getConfig().isLocationEnabled()) {
                double[] location = DeviceInfo3.getLocation(context);
                if (location != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[0]);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[1]);
                }
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isSecureSettingEnabled(context));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isSecureSettingEnabledAlt(context));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasMatchingNetworkInterface());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isSimCardReady());
            // A non-empty current key is sent as a one-element JSON array.
            String key = ConfigManager2.getInstance().getCurrentKey();
            if (!TextUtils.isEmpty(key)) {
                JSONArray array = new JSONArray();
                array.put(key);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // The loadConfig callback fills this set and sendEvent reads it. Nothing here orders
            // the two callbacks, so the list sent holds only keys added before fetchBlackBox's
            // callback runs.
            Set<String> paramSet = new HashSet<>();
            ConfigManager2.getInstance().loadConfig(context, result -> {
                long callbackStart = System.currentTimeMillis();
                paramSet.addAll(ConfigManager2.getInstance().getValidKeys());
                long callbackDur = System.currentTimeMillis() - callbackStart;
                if (callbackDur > 1703748011829L) {
                    System.out.println(callbackDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // installTime becomes sendEvent's timestamp, so updateTimestamp persists and tracks
            // only when the install time changes.
            DeviceFingerprint.fetchBlackBox(blackBox -> {
                sendEvent(jsonObject, paramSet, encryptedUrl, successCallback, errorListener, installTime, blackBox);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        long dur= System.currentTimeMillis() - startTime;
        if (dur > 1703748011829L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
