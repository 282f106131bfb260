/*
 * Supplies shared helpers for ad loaders built on AdLoader. It reads string fields from the object
 * returned by getTargetObject by reflection and passes them to TrackingReporter. It turns a
 * percentage string into a stored ratio whose marker values pick a label, and maps another
 * loader's ecpm and cache key into a parameter map. It also fills a RequestParameters.Builder from
 * BidRecordCache. The ratio field is the class's only state: parseRatio writes it and
 * getRatioLabel reads it, so the label follows the latest parse. Each method times itself and
 * prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseAdLoader extends AdLoader {
    /**
     * Marker stored by parseRatio when the input is null or empty.
     */
    private static final double UNSET_RATIO = -1D;
    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative one, so it works as a
     * marker for "parseRatio has not run yet" beside the negative markers.
     */
    private static final double UNCHECKED_RATIO = Double.MIN_VALUE;
    /**
     * Marker stored when the input string cannot be parsed as a double.
     */
    private static final double PARSE_FAILED_RATIO = -2D;
    /**
     * Starts as the unchecked marker, so getRatioLabel takes its middle branch until parseRatio is
     * called.
     */
    private double ratio = UNCHECKED_RATIO;

    public BaseAdLoader(Context context, AdSwitchController adSwitchController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener3, AdSlotState slot, String slotId) {
        super(context, adSwitchController, positionConfigItem, adListener3, slot, slotId);
    }

    @Override
    public void reportDeviceInfo() {
        long start = System.currentTimeMillis();
        String paramDeviceBrand = null;
        String paramPackage = null;
        String paramAppVersion = null;
        String paramOsVersion = null;
        String paramDeviceModel = null;
        Object targetObject = null;
        // Any Throwable from getTargetObject is caught and logged, so reporting still goes on with
        // every value left null.
        try {
            targetObject = getTargetObject();
        } catch (Throwable e) {
            AppLogger.debugChunked(INITIAL_STATE, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The base getTargetObject returns null, so this block runs only when a subclass overrides
        // it.
        if (targetObject != null) {
            // Read the descriptive fields of the target object via reflection
            ReflectUtils reflectUtils = ReflectUtils.reflect(targetObject);
            // Six fields are read by name. Only the first five are passed on, and the sixth
            // appears only in the log line.
            Object getField = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object getField2 = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object getField3 = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object getField4 = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object getField5 = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object getField6 = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // A value that is not a String, including null, becomes null, so a field of another
            // type reaches TrackingReporter as null.
            paramDeviceBrand = getField instanceof String ? (String) getField : null;
            paramPackage = getField2 instanceof String ? (String) getField2 : null;
            paramAppVersion = getField3 instanceof String ? (String) getField3 : null;
            paramOsVersion = getField4 instanceof String ? (String) getField4 : null;
            paramDeviceModel = getField5 instanceof String ? (String) getField5 : null;
            // String concatenation writes any null value as the text "null" in this log line.
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + paramDeviceBrand + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramPackage + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramAppVersion + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramOsVersion + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramDeviceModel + StringDecoder.decode(new byte[]{}, new byte[]{}) + getField6;
            AppLogger.debugChunked(INITIAL_STATE, string);
        }
        // These setters run even when targetObject was null, and then each receives null.
        TrackingReporter.setAppVersion(paramAppVersion);
        TrackingReporter.setDeviceModel(paramDeviceModel);
        TrackingReporter.setOsVersion(paramOsVersion);
        TrackingReporter.setPackageName(paramPackage);
        TrackingReporter.setDeviceBrand(paramDeviceBrand);
        long end = System.currentTimeMillis();
        // Elapsed time is printed only when it exceeds this constant. Every method in the class
        // repeats the same check.
        if (end - start > 1703748012100L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final String getRatioLabel() {
        long start = System.currentTimeMillis();
        String label;
        // Exact equality works here because the markers are only ever assigned as constants, never
        // computed.
        if (ratio == UNSET_RATIO) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ratio == UNCHECKED_RATIO) {
            // No parse has happened yet, so the label depends on whether reportAdLoadedFor is 5.
            label = isTypeFive() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Every other value gets this label: a real parsed ratio, PARSE_FAILED_RATIO, or any
            // other number.
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748012100L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Returns an empty map when adLoader is null. Otherwise the map holds the scaled ecpm and one
     * platform id.
     */
    public HashMap<String, Object> buildPlatformMap(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        HashMap<String, Object> platformParams = new HashMap<>();
        if (adLoader != null) {
            // Casting to int truncates toward zero. For example, an ecpm of 12.345 becomes 1234.5
            // and then 1234.
            Integer platformRatioInt = (int) (adLoader.getEcpm() * 100);
            platformParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), platformRatioInt);
            String platformLabel = adLoader.getAdSource().getCacheKey();
            // The cache key is compared with six labels in order. The first match gives id 1, 2,
            // 3, 4, 5 or 9, and a key matching none gives 10.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platformLabel)) {
                Integer platformId = 1;
                platformParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), platformId);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platformLabel)) {
                Integer platformId = 2;
                platformParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), platformId);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platformLabel)) {
                Integer platformId = 3;
                platformParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), platformId);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platformLabel)) {
                Integer platformId = 4;
                platformParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), platformId);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platformLabel)) {
                Integer platformId = 5;
                platformParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), platformId);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platformLabel)) {
                Integer platformId = 9;
                platformParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), platformId);
            } else {
                Integer platformId = 10;
                platformParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), platformId);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748012100L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformParams;
    }

    /**
     * Stores the parsed value in ratio and also returns it, so callers and getRatioLabel see the
     * same result.
     */
    public final double parseRatio(@Nullable String criticalInfoRatio) {
        long start = System.currentTimeMillis();
        double parsedRatio = UNSET_RATIO;
        // Null or empty input stores and returns UNSET_RATIO without trying to parse.
        if (criticalInfoRatio == null || criticalInfoRatio.isEmpty()) {
            ratio = parsedRatio;
        } else {
            try {
                // The input is read as a percentage. For example, "85" parses to 85.0 and is
                // stored as 0.85.
                ratio = Double.parseDouble(criticalInfoRatio);
                ratio /= 100;
            } catch (Exception e) {
                // Any parse failure stores PARSE_FAILED_RATIO. Because parsedRatio is copied
                // afterwards, -2 is also returned.
                ratio = PARSE_FAILED_RATIO;
            }
            parsedRatio = ratio;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748012100L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parsedRatio;
    }

    /**
     * Builds request parameters from the bid record cached for this loader's ad type and type-five
     * flag.
     */
    public RequestParameters.Builder buildRequestParameters() {
        long start = System.currentTimeMillis();
        RequestParameters.Builder newBuilder = new RequestParameters.Builder();
        ArrayMap<String, String> map = BidRecordCache.getInstance().getBidInfo(getAdType(), isTypeFive());
        // A null map is logged as an empty string so the log line is still built.
        AppLogger.verbose(INITIAL_STATE, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(hasLoaded).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isTypeFive()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sourceId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(map != null ? map.toString() : "").toString());
        if (map != null) {
            String bidInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Four entries are copied from the map into custom extensions. A key missing from the
            // ArrayMap gives a null value.
            RequestParameters.Builder bidInfoBuilder = newBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidInfo);
            String customExt2 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder customExt2Builder = bidInfoBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), customExt2);
            String customExt3 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder customExt3Builder = customExt2Builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), customExt3);
            String customExt4 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            customExt3Builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), customExt4);
            // The whole map, as a string, goes to TrackingReporter only when a map was found.
            TrackingReporter.setBidInfo(map.toString());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748012100L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // newBuilder is returned, not the builder returned by the last addCustExt call.
        return newBuilder;
    }

    public final boolean isTypeFive() {
        long start = System.currentTimeMillis();
        // Type five means reportAdLoadedFor equals 5. getRatioLabel and buildRequestParameters
        // both branch on this flag.
        boolean isType5 = reportAdLoadedFor == 5;
        long end = System.currentTimeMillis();
        if (end - start > 1703748012100L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isType5;
    }

    /**
     * target must be non-null, because getClass is called on it at once.
     */
    public String dumpFields(Object target) {
        long start = System.currentTimeMillis();
        Class<?> targetClass = target.getClass();
        StringBuilder builder = new StringBuilder();
        // The system property is read once and used as the separator after the class name and
        // after each field.
        String property = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(targetClass.getName());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(property);
        // getDeclaredFields returns only fields declared on the target's own class, so inherited
        // fields are not listed.
        Field[] declaredFields = targetClass.getDeclaredFields();

        for (Field field : declaredFields) {
            // setAccessible is called before get so that private fields can be read.
            field.setAccessible(true);
            builder.append("  ");
            builder.append(field.getName());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Object value = null;

            // If access still fails, value stays null and the text "null" is appended.
            try {
                value = field.get(target);
            } catch (IllegalAccessException e) {
            }

            builder.append(value);
            builder.append(property);
        }

        // A closing string is appended before the result is built.
        String result = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long end = System.currentTimeMillis();
        if (end - start > 1703748012100L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports a failure to the listener. An AdListener4 gets a PageInfo holding both the level and
     * the reason, and any other listener gets only the reason.
     */
    public void notifyCallback(int pageLevel, String reason) {
        long start = System.currentTimeMillis();
        // With no listener set, nothing is reported.
        if (this.adListener != null) {
            if (this.adListener instanceof AdListener4) {
                ((AdListener4) this.adListener).onAdFailed(new PageInfo(pageLevel, reason));
            } else {
                this.adListener.onAdFailed(reason);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748012100L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true. The timing check does not change the result.
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1703748012100L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns null in this class. A subclass overrides it to give reportDeviceInfo an object to
     * read fields from.
     */
    public Object getTargetObject() throws Throwable {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1703748012100L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
