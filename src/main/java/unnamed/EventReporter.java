/*
 * Builds one JSON payload per ad event and forwards it to ProviderHolder's onEvent under an event
 * name chosen by an integer type. Each public report method supplies that type and funnels into
 * buildAndReport, either directly or through reportWithoutExtras, and buildAndReport hands the
 * finished object to dispatch. dispatch drops types that have no event name, lifts the entries of
 * a nested extras object to the top level, and then sends the event. A single instance, created
 * lazily with double-checked locking, holds the application context and a JsonPostRequest2 used by
 * sendRequest.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    /**
     * Declared volatile so that a thread skipping the lock in getInstance sees a fully built
     * instance.
     */
    private volatile static EventReporter instance;

    private Context appContext;
    private JsonPostRequest2 requester;

    private EventReporter(Context context) {
        // The application context is stored rather than the passed one, so the singleton does not
        // keep an activity or service alive.
        appContext = context.getApplicationContext();
        requester = new JsonPostRequest2(context.getApplicationContext());
    }

    /**
     * Only the first caller's context is used to build the instance, and later contexts are
     * ignored.
     */
    public static EventReporter getInstance(Context context) {

        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter(context);
                }
            }
        }

        return instance;
    }


    /**
     * Fields are filled in order: fixed ad fields, then the caller's params, then extras, then
     * channel id and SDK version. Because put replaces existing keys, a params key with the same
     * name as a fixed field overwrites it.
     */
    private void buildAndReport(String rawCode, String scene, String source, int adNumber, int eventType, UrlHolder urlHolder, Map<String, Object> params, Map<String, Object> extraProps) {
        JSONObject jsonObject = new JSONObject();

        // Stays -1 when rawCode is null or not an integer: "123" gives 123, while "abc" or null
        // throws inside parseInt and is swallowed, leaving -1.
        int adInt = -1;
        try {
            adInt = Integer.parseInt(rawCode);
        } catch (Exception e) {
            // ignored
        }

        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInt);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scene);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            // A count of 3 is sent as "3", while 0 or any negative count is sent as an empty
            // string.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adNumber > 0 ? String.valueOf(adNumber) : "");
            // TextUtils.equals accepts nulls, so a null scene simply takes the second value.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(scene, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }

            // A non-null extraProps is the caller's own map, and the city entry below is added to
            // it in place.
            if (extraProps == null) {
                extraProps = new HashMap<>();
            }
            // When no user info is available, the city entry is put with a null value.
            UserInfo userInfo = ComponentRegistry.get(UserService.class).getUserInfo();
            extraProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo == null ? null : userInfo.getCurrentCity());
            JSONObject cur = new JSONObject(extraProps);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cur);

            AdConfigProvider adConfigProvider = ComponentRegistry.get(AdConfigProvider.class);
            int chId = adConfigProvider.getChannelId(appContext);
            // The channel id is added only when it is positive. The SDK version below follows the
            // same rule.
            if (chId > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), chId);
            }

            int version = adConfigProvider.getSdkVersion(appContext);
            if (version > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dispatch(jsonObject, eventType);
    }

    /**
     * Same as buildAndReport with no extras map, so buildAndReport creates a fresh map that holds
     * only the city.
     */
    private void reportWithoutExtras(String rawCode, String scene, String source, int adNumber, int eventType, UrlHolder urlHolder, Map<String, Object> params) {
        buildAndReport(rawCode, scene, source, adNumber, eventType, urlHolder, params, null);
    }

    // 类型没有对应事件名时不上报
    private void dispatch(@NonNull JSONObject jsonObject, int type) {
        String eventName;

        // The public methods send 0 for requests, 1 for show and click, 3 for skip, 4 for display
        // and 5 for errors.
        switch (type) {
            case 0:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                eventName = "";
                break;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        // The nested object is removed first, and its keys are then copied to the top level,
        // replacing any top-level key with the same name.
        JSONObject jsonExtra = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (jsonExtra != null) {
            jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));

            try {
                Iterator<String> keys = jsonExtra.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    jsonObject.put(key, jsonExtra.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        ProviderHolder.getInstance().onEvent(appContext, eventName, jsonObject);
    }

    /**
     * 这里是曝光埋点
     */
    public void reportDisplay(String rawCode, String scene, String source, int adNumber, Map<String, Object> params) {
        reportWithoutExtras(rawCode, scene, source, adNumber, 4, null, params);
    }

    public void reportAdShow(UrlHolder reportUrl, String scene, String source, int adNumber, Map<String, Object> params, Map<String, Object> extraProps) {
        // 广告展示
        buildAndReport(reportUrl.getUrl(), scene, source, adNumber, 1, reportUrl, params, extraProps);
    }

    public void reportAdRequest(UrlHolder reportUrl, String scene, String source, int adNumber, Map<String, Object> params) {
        // 广告请求
        reportWithoutExtras(reportUrl.getUrl(), scene, source, adNumber, 0, reportUrl, params);
    }

    public void reportAdClick(UrlHolder reportUrl, String scene, String source, int adNumber, Map<String, Object> params) {
        // 广告点击
        reportWithoutExtras(reportUrl.getUrl(), scene, source, adNumber, 1, reportUrl, params);
    }

    public void reportAdClose(String rawCode, String scene, String source, int adNumber, Map<String, Object> params) {
        // 广告关闭
        reportWithoutExtras(rawCode, scene, source, adNumber, 2, null, params);
    }

    /**
     * Errors carry no caller scene, so a fixed decoded scene is used instead.
     */
    public void reportAdError(String rawCode, String source, int adNumber, Map<String, Object> params) {
        // 广告错误
        reportWithoutExtras(rawCode, StringDecoder.decode(new byte[]{}, new byte[]{}), source, adNumber, 5, null, params);
    }

    public void reportAdSkip(String rawCode, String scene, String source, int adNumber, Map<String, Object> params) {
        // 广告跳过
        reportWithoutExtras(rawCode, scene, source, adNumber, 3, null, params);
    }

    public void reportAdRequestWithExtras(UrlHolder reportUrl, String scene, String source,
                                          int adNumber, Map<String, Object> params, Map<String, Object> extraProps) {
        // 广告请求

        buildAndReport(reportUrl.getUrl(), scene, source, adNumber, 0, reportUrl, params, extraProps);
    }

    /**
     * The request is sent without waiting for a result. The callbacks only log success at debug
     * level and log the failure message as an error.
     */
    public void sendRequest(int type, String rawCode, String scene, String source, String biddingUrl) {
        requester.sendRequest(type, rawCode, scene, source, biddingUrl, response -> {
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }, error -> {
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        });
    }
}
