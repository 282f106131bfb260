/*
 * Reports ad position events through the SensorsData SDK. trackPosition maps a type code of 0, 1
 * or 2 to a decoded event name, wraps it in a JSONObject under a decoded key and passes it to
 * trackEvent, which sends it in one track call. When DebugConfig is enabled, trackEvent also
 * builds a pretty-printed copy of the payload with JsonUtils.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventTracker {
    /**
     * 上报广告事件
     * <p>
     * 通过SensorsData SDK将事件数据发送到神策数据平台；
     * 调试模式下还会格式化事件数据。
     *
     * @param eventData 事件数据对象
     */
    private static void trackEvent(final JSONObject eventData) {
        // 通过神策SDK上报事件数据
        SensorsDataAPI.sharedInstance().track(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                eventData
        );

        // 调试模式下格式化事件数据
        if (DebugConfig.isEnabled()) {
            final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            // 格式化JSON数据并拼接前缀
            final String formattedData = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(eventData.toString());
        }
    }

    /**
     * 事件跟踪方法，根据传入的type确定事件名称并上报
     * 不认识的type不会上报
     *
     * @param type 事件类型标识符，取值0、1、2
     */
    public static void trackPosition(int type) {

        // 初始化事件名称字符串
        String eventName = "";

        // 根据事件类型设置对应的事件名称
        switch (type) {
            case 0:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }

        // 检查事件名称是否不为空，避免发送无效事件
        if (!TextUtils.isEmpty(eventName)) {
            // JSONObject.put can throw JSONException; it is caught here so a JSON failure never
            // reaches the caller of trackPosition.
            try {
                // 创建JSONObject对象用于封装事件数据
                JSONObject params = new JSONObject();
                // 将事件名称放入JSON对象中
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);

                // 调用上报方法将事件数据发送出去
                trackEvent(params);
            } catch (JSONException e) {
                // 忽略JSON异常
            }
        }
    }

}
