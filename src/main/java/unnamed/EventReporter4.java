package unnamed;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

import java.util.UUID;

/**
 * The ad SDK's event reporter (also called as AdReportManager): turns an ad event record (AdPositionConfig)
 * or any report object into a statistics event and hands it to EventTracker3, which caches or dispatches it.
 * Event names are hidden strings in this code base.
 */
public class EventReporter4 {

    /** Log tag of the ad config/report messages. */
    public static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** A fresh id for one ad request/session. */
    public static String getUuid() {
        return UUID.randomUUID().toString();
    }

    /** A fresh id for one server bid request. */
    public static String getRequestId() {
        return getUuid();
    }

    /** Reports any report bean (error info, request params, ...) as the event's properties. */
    public static void reportObject(Object data) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    public static void reportJson(String event, JSONObject data) {
        EventTracker3.getInstance(SdkFacade.getApplication()).trackEvent(event, data);
    }

    public static void reportRecord(AdPositionConfig record) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
    }

    public static void measureRecord(AdPositionConfig record) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
    }

    public static void reportSimpleEvent(AdPositionConfig record) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
    }

    public static void reportStartup(AdPositionConfig record) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
    }

    /** Reports a record with its result code and message (the same fields BidLoader sets by hand). */
    public static void reportEvent(AdPositionConfig record, int code, String message) {
        record.setEcpmFloor(code);
        record.setAdPosTypeId(message);
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
    }

    public static void reportWithCode(AdPositionConfig record, int code) {
        record.setEcpmFloor(code);
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
    }

    public static void reportResponse(AdPositionConfig record, HttpErrorInfo error, int code, String message) {
        record.setEcpmFloor(code);
        record.setAdPosTypeId(message);
        JSONObject json = toJson(record);
        if (error != null) {
            put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(error));
        }
        reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    /** Reports a bid's outcome (won or lost) with the price the loader bid. */
    public static void reportWithFlag(AdPositionConfig record, boolean won, int price) {
        record.setBidPrice(price);
        JSONObject json = toJson(record);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), won);
        reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    /** Reports a position's record when its ad is ready at the controller's start. */
    public static void reportDeviceEvent(AdPositionConfig record) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
    }

    /** Reports the shown ad's record with the request and show uptimes and the time between them. */
    public static void reportDetailedEvent(AdPositionConfig record, long requestUptime, long showUptime, long cost) {
        JSONObject json = toJson(record);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), requestUptime);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), showUptime);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), cost);
        reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    /** A position's request lifecycle record (AdPositionManager): session start, request, and event. */
    public static void reportSession(HttpErrorInfo positionData) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), positionData);
    }

    public static void reportRequest(HttpErrorInfo positionData) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), positionData);
    }

    public static void reportEvent(HttpErrorInfo positionData) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), positionData);
    }

    public static void reportStatus(AdPositionConfig record, String adKey, int state, String loaderName) {
        record.setAdRefKey(adKey);
        record.setEcpmFloor(state);
        record.setName2(loaderName);
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
    }

    /** Reports a position's config with a result code (e.g. 1 = its ad was shown). */
    public static void reportResult(PositionConfigBean config, int code) {
        AdPositionConfig record = config != null ? AdPositionConfig.fromBean(config) : new AdPositionConfig();
        reportWithCode(record, code);
    }

    public static void reportStringPair(String first, String second) {
        JSONObject json = new JSONObject();
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public static void reportIntPair(int first, String second) {
        JSONObject json = new JSONObject();
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    /** Copies the position config's ecpm and show limits onto the record. */
    public static void applyLimitConfig(AdPositionConfig record, PositionConfigBean config) {
        if (record == null || config == null) {
            return;
        }
        record.setEcpmLimit(config.getEcpmLimit());
        record.setShowLimit(config.getShowLimit());
    }

    private static void send(String event, Object data) {
        reportJson(event, toJson(data));
    }

    private static JSONObject toJson(Object data) {
        try {
            return new JSONObject(data == null ? "{}" : JSON.toJSONString(data));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }
}
