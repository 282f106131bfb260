/*
 * Helpers that pick between two ad values, normalize the device manufacturer name, merge JSON
 * objects and hand device or app details to the EventTracker singleton. The report methods build a
 * JSONObject from SdkFacade, AppUtils and Build values and pass it to EventTracker through
 * saveData or submitData, while the merge helpers copy keys from one object into another in place.
 * Each method also measures its own wall-clock run time and prints it only when it exceeds a fixed
 * constant.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReportUtils {

    /**
     * Returns full when adType is 0 or 2 and video for any other value, so chooseValue(1, 5, 9)
     * returns 9.
     */
    public static int chooseValue(int adType, int full, int video) {
        long startTime = System.currentTimeMillis();
        int result = (adType == 0 || adType == 2) ? full : video;
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1703748011902L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Mirror of chooseValue with the branches swapped: adType 0 or 2 yields video, so
     * chooseValueInverse(2, 5, 9) returns 9.
     */
    public static int chooseValueInverse(int adType, int full, int video) {
        long startTime = System.currentTimeMillis();
        int result = (adType == 0 || adType == 2) ? video : full;
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1703748011902L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        // A JSONException here stops the puts part way, but saveData below still runs, so the
        // object may hold only the fields written before the failure.
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getVersionName());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getVersionName());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getDeviceInfo());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getDeviceInfo());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.getInstance().saveData(data);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1703748011902L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDeviceBrand() {
        long startTime = System.currentTimeMillis();
        String name = Build.MANUFACTURER;
        String brand = name;
        // A null manufacturer takes a decoded fallback string; any other value is trimmed before
        // the comparisons below.
        if (name == null) {
            brand = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            brand = brand.trim();
        }
        // An empty name skips the mapping and is returned as is.
        if (!TextUtils.isEmpty(brand)) {
            try {
                // Known manufacturers are mapped to a normalized brand name
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand)) {
                    long endTime = System.currentTimeMillis();
                    long time = endTime - startTime;
                    if (time > 1703748011902L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand)) {
                    long endTime2 = System.currentTimeMillis();
                    long time2 = endTime2 - startTime;
                    if (time2 > 1703748011902L) {
                        System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // Unlike the two checks above, this match only replaces brand and falls through to
                // the shared return at the end.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand)) {
                    brand = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } catch (Exception e) {
            }
        }
        long endTime4 = System.currentTimeMillis();
        long time4 = endTime4 - startTime;
        if (time4 > 1703748011902L) {
            System.out.println(time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brand;
    }

    /**
     * Copies every key of src into dst, overwriting equal keys in dst; dst is changed in place and
     * nothing is returned.
     */
    public static void mergeJson(JSONObject src, JSONObject dst) {
        long startTime = System.currentTimeMillis();
        // With a null src, dst is left untouched.
        if (src == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1703748011902L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            Iterator<String> s = src.keys();
            while (s.hasNext()) {
                String key = s.next();
                Object value = src.get(key);
                dst.put(key, value);
            }
        } catch (Exception e) {
        }
        long endTime2 = System.currentTimeMillis();
        long time2 = endTime2 - startTime;
        if (time2 > 1703748011902L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like mergeJson but case-insensitive on keys: dst {"Name":1} merged with src {"name":2} ends
     * as {"name":2}, taking the source key's spelling.
     */
    public static void mergeJsonIgnoreCase(JSONObject src, JSONObject dst) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<String> se = src.keys();
            while (se.hasNext()) {
                String ksrc = se.next();
                // Drop the first key in dst that differs only in case before copying
                Iterator<String> d = dst.keys();
                while (d.hasNext()) {
                    String kdst = d.next();
                    if (!TextUtils.isEmpty(ksrc) && ksrc.toLowerCase().equals(kdst.toLowerCase())) {
                        dst.remove(kdst);
                        // The break ends the scan right after the removal, so the keys iterator is
                        // not advanced after dst has been modified, and only the first
                        // case-insensitive match is dropped.
                        break;
                    }
                }
                // Runs whether or not a match was removed; an empty source key skips the removal
                // scan and is simply put.
                dst.put(ksrc, src.get(ksrc));
            }
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1703748011902L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes data to EventTracker.saveData without copying or checking it.
     */
    public static void reportJson(JSONObject data) {
        long startTime = System.currentTimeMillis();
        EventTracker.getInstance().saveData(data);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1703748011902L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis();
        // submitData sits inside the try, so a failed put means nothing is submitted, unlike
        // reportDeviceInfo, which saves whatever was built.
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getVersionName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getDeviceInfo());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            EventTracker.getInstance().submitData(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1703748011902L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
