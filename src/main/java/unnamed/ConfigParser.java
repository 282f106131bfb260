/*
 * Turns org.json objects or a raw JSON string into ApiResponse, AdRequestConfig and ConfigBundle
 * objects. parseConfig and parseBaseConfig both start from fillBaseFields, which reads the shared
 * base fields, uses parseSubConfig for one nested object and parseNonEmptyStrings for a string
 * array. parseConfig then adds its own fields to the same ApiResponse, which fillBaseFields
 * accepts as an AdRequestConfig. parseBundle builds three string lists from a string. All methods
 * are static and keep no state; in debug mode each public parser logs its result serialized with
 * fastjson.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 解析工具类
 * 负责将 JSON 数据转换为数据类对象
 */
public class ConfigParser {

    /**
     * Reads each array slot with optString, which turns numbers and booleans into text, and keeps
     * only non-empty results in their original order. A null or empty array gives an empty list,
     * never null, so callers can iterate without checks.
     */
    private static List<String> parseNonEmptyStrings(JSONArray jsonArray) {
        long time = System.currentTimeMillis();
        List<String> result = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String value = jsonArray.optString(i);
                // Example: ["a", "", 3] yields ["a", "3"], because the empty string is dropped and
                // 3 becomes "3".
                if (!TextUtils.isEmpty(value)) {
                    result.add(value);
                }
            }
        }
        long resultl = System.currentTimeMillis() - time;
        if(resultl > 1703748011816l){
            System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * 解析 ApiResponse
     *
     * @param jsonObject 响应 JSON 对象
     * @return 解析后的 ApiResponse 对象
     */
    public static ApiResponse parseConfig(JSONObject jsonObject) {
        long time = System.currentTimeMillis();
        // The object is created before the null check, so a null jsonObject still returns a
        // default ApiResponse rather than null.
        ApiResponse response = new ApiResponse();

        // Base fields are filled first and the response-specific keys are read afterwards onto the
        // same object. Each opt call falls back to its given default, or to an empty string, when
        // a key is missing or cannot be coerced.
        if (jsonObject != null) {
            // 解析基础字段
            fillBaseFields(response, jsonObject);
            // 解析 ApiResponse 特有字段
            response.success = jsonObject.optBoolean(StringDecoder.decode(new byte[] {},new byte[] {}), false);
            response.message = jsonObject.optString(StringDecoder.decode(new byte[] {},new byte[] {}));
            response.token = jsonObject.optString(StringDecoder.decode(new byte[] {},new byte[] {}));
            response.userId = jsonObject.optString(StringDecoder.decode(new byte[] {},new byte[] {}));
            response.nickname = jsonObject.optString(StringDecoder.decode(new byte[] {},new byte[] {}));
            response.vip = jsonObject.optBoolean(StringDecoder.decode(new byte[] {},new byte[] {}), false);
            response.logged = jsonObject.optBoolean(StringDecoder.decode(new byte[] {},new byte[] {}), false);
            // expireTime is only assigned when the key exists, so an absent key leaves whatever
            // value a new ApiResponse starts with instead of forcing 0.
            if (jsonObject.has(StringDecoder.decode(new byte[] {},new byte[] {}))) {
                response.expireTime = jsonObject.optLong(StringDecoder.decode(new byte[] {},new byte[] {}), 0);
            }
            response.needVerify = jsonObject.optBoolean(StringDecoder.decode(new byte[] {},new byte[] {}), false);
            response.phone = jsonObject.optString(StringDecoder.decode(new byte[] {},new byte[] {}));
            response.email = jsonObject.optString(StringDecoder.decode(new byte[] {},new byte[] {}));
            // Goes through parseNonEmptyStrings, so roles is an empty list rather than null when
            // the key is missing or not an array.
            response.roles = parseNonEmptyStrings(jsonObject.optJSONArray(StringDecoder.decode(new byte[] {},new byte[] {})));
            response.region = jsonObject.optString(StringDecoder.decode(new byte[] {},new byte[] {}));
            response.remark = jsonObject.optString(StringDecoder.decode(new byte[] {},new byte[] {}));
        }

        // Logging runs after parsing, so the logged JSON shows the defaults that were filled in as
        // well as the values that were read.
        if (SdkFacade.isDebugMode()) {
            AppLogger.info(
                    StringDecoder.decode(new byte[] {},new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + JSON.toJSONString(response));
        }
        long resultl = System.currentTimeMillis() - time;
        if(resultl > 1703748011816l){
            System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return response;
    }

    /**
     * 解析标签/域名/ID集合
     * @param jsonStr JSON 字符串
     * @return 解析后的 ConfigBundle 对象
     */
    public static ConfigBundle parseBundle(String jsonStr) {
        long time = System.currentTimeMillis();
        // A null or empty string returns null, unlike malformed JSON, which still returns a
        // bundle.
        if (TextUtils.isEmpty(jsonStr)) {
            long resultl = System.currentTimeMillis() - time;
            if(resultl > 1703748011816l){
                System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }

        ConfigBundle bundle = new ConfigBundle();

        try {
            // Only this constructor can throw. optJSONArray returns null for a missing or
            // non-array key, and each list then becomes empty.
            JSONObject jsonObject = new JSONObject(jsonStr);
            bundle.tags = parseNonEmptyStrings(jsonObject.optJSONArray(StringDecoder.decode(new byte[] {},new byte[] {})));
            bundle.hosts = parseNonEmptyStrings(jsonObject.optJSONArray(StringDecoder.decode(new byte[] {},new byte[] {})));
            bundle.ids = parseNonEmptyStrings(jsonObject.optJSONArray(StringDecoder.decode(new byte[] {},new byte[] {})));
        } catch (JSONException e) {
            // After a parse failure none of the three lists has been assigned, so the returned
            // bundle keeps the values a new ConfigBundle starts with.
            e.printStackTrace();
        }

        if (SdkFacade.isDebugMode()) {
            AppLogger.info(
                    StringDecoder.decode(new byte[] {},new byte[] {}),
                    StringDecoder.decode(new byte[] {},new byte[] {}) + JSON.toJSONString(bundle));
        }
        long resultl = System.currentTimeMillis() - time;
        if(resultl > 1703748011816l){
            System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return bundle;
    }

    /**
     * 填充 AdRequestConfig 基础字段
     *
     * @param baseConfig 待填充的配置对象
     * @param jsonObject JSON 数据
     */
    private static void fillBaseFields(AdRequestConfig baseConfig, JSONObject jsonObject) {
        long time = System.currentTimeMillis();
        // A null object leaves every field of baseConfig as it was.
        if (jsonObject == null) {
            long resultl = System.currentTimeMillis() - time;
            if(resultl > 1703748011816l){
                System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        baseConfig.token = jsonObject.optString(StringDecoder.decode(new byte[] {},new byte[] {}));
        // Defaults differ by field: for an empty object, enabled becomes true, userType 0,
        // priority 1, the other booleans false and startTime 0.
        baseConfig.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[] {},new byte[] {}), true);
        baseConfig.userType = jsonObject.optInt(StringDecoder.decode(new byte[] {},new byte[] {}), 0);
        baseConfig.priority = jsonObject.optInt(StringDecoder.decode(new byte[] {},new byte[] {}), 1);
        // extra ends up null when the nested key is missing or is not an object, because
        // parseSubConfig returns null in that case.
        baseConfig.extra = parseSubConfig(jsonObject.optJSONObject(StringDecoder.decode(new byte[] {},new byte[] {})));
        baseConfig.userVip = jsonObject.optBoolean(StringDecoder.decode(new byte[] {},new byte[] {}), false);
        baseConfig.adUnitId = jsonObject.optString(StringDecoder.decode(new byte[] {},new byte[] {}));
        baseConfig.finished = jsonObject.optBoolean(StringDecoder.decode(new byte[] {},new byte[] {}), false);
        baseConfig.codes = parseNonEmptyStrings(jsonObject.optJSONArray(StringDecoder.decode(new byte[] {},new byte[] {})));
        baseConfig.startTime = jsonObject.optLong(StringDecoder.decode(new byte[] {},new byte[] {}), 0);
        long resultl = System.currentTimeMillis() - time;
        if(resultl > 1703748011816l){
            System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 解析子配置（如 adSource）
     *
     * @param jsonObject 子配置 JSONObject
     * @return ConfigExtra 对象
     */
    private static ConfigExtra parseSubConfig(JSONObject jsonObject) {
        long time = System.currentTimeMillis();
        // Returns null rather than an empty ConfigExtra, so callers of the base config must
        // null-check extra.
        if (jsonObject == null) {
            long resultl = System.currentTimeMillis() - time;
            if(resultl > 1703748011816l){
                System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }

        ConfigExtra extra = new ConfigExtra();
        // Missing keys give active false and duration 0.
        extra.active = jsonObject.optBoolean(StringDecoder.decode(new byte[] {},new byte[] {}), false);
        extra.duration = jsonObject.optLong(StringDecoder.decode(new byte[] {},new byte[] {}), 0);
        long resultl = System.currentTimeMillis() - time;
        if(resultl > 1703748011816l){
            System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return extra;
    }

    /**
     * 解析 AdRequestConfig 基础配置
     *
     * @param jsonObject JSON 数据
     * @return AdRequestConfig 对象
     */
    public static AdRequestConfig parseBaseConfig(JSONObject jsonObject) {
        long time = System.currentTimeMillis();
        AdRequestConfig config = new AdRequestConfig();
        // Fills only the shared base fields. A null jsonObject yields a fresh, unfilled
        // AdRequestConfig, which is still logged and returned.
        fillBaseFields(config, jsonObject);

        if (SdkFacade.isDebugMode()) {
            AppLogger.info(
                    StringDecoder.decode(new byte[] {},new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + JSON.toJSONString(config));
        }
        long resultl = System.currentTimeMillis() - time;
        if(resultl > 1703748011816l){
            System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return config;
    }
}
