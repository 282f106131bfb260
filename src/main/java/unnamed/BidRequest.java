/*
 * Data model for an ad bid request, serialized by fastjson. Each @JSONField sets the JSON key
 * using OpenRTB naming, so Java names such as requestId map to short keys such as id. Nested
 * static classes hold the app, impression, extension and device sections, and fields marked
 * @Nullable may be left unset. The classes carry no logic apart from a default value for
 * Device.os.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

    @JSONField(name = "id")
    public String requestId;

    @Nullable
    @JSONField(name = "cur")
    public List<String> currencies;

    @JSONField(name = "app")
    public App appInfo;

    @JSONField(name = "ext")
    public Ext extInfo;

    @JSONField(name = "device")
    public Device device;

    /**
     * Each Impression in the list carries its own id, tag id and floor currency, plus an optional
     * video section.
     */
    @JSONField(name = "imp")
    public List<Impression> impressions;

    public static class App {

        @JSONField(name = "id")
        public String appId;

        @Nullable
        @JSONField(name = "name")
        public String appName;

        @JSONField(name = "bundle")
        public String bundle;
    }

    public static class Impression {

        @Nullable
        @JSONField(name = "video")
        public Video video;

        @JSONField(name = "id")
        public String impressionId;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        @JSONField(name = "tagid")
        public String tagId;

        /**
         * The durations are Integer, so an unset value stays null, and fastjson, which skips null
         * fields by default, leaves those keys out. The int height and width cannot be null and
         * are written as 0 when never assigned.
         */
        public static class Video {

            @Nullable
            @JSONField(name = "minduration")
            public Integer minDuration;

            @Nullable
            @JSONField(name = "maxduration")
            public Integer maxDuration;

            @JSONField(name = "h")
            public int height;

            @JSONField(name = "w")
            public int width;
        }
    }

    public static class Ext {

        @JSONField(name = "opensdk_ver")
        @Nullable
        public String sdkVersion;

        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;

        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;

        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;

        @JSONField(name = "buyer_id")
        public String buyerId;
    }

    public static class Device {

        @Nullable
        @JSONField(name = "make")
        public String make;

        @Nullable
        @JSONField(name = "model")
        public String model;

        /**
         * Gets a decoded default value at construction, so the os key is sent even if no code
         * assigns it. Setting it to null leaves the key out.
         */
        @Nullable
        @JSONField(name = "os")
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Nullable
        @JSONField(name = "osv")
        public String osVersion;

        /**
         * Holds whatever string the caller assigns under the didmd5 key, and nothing in this class
         * computes it.
         */
        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "ifa")
        public String advertisingId;

        @JSONField(name = "ip")
        public String ipAddress;

        @JSONField(name = "ipv6")
        public String ipv6Address;

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        /**
         * A plain int, so it is always serialized, as 0 when never set.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "ext")
        public DeviceExt extInfo;

        @JSONField(name = "language")
        @Nullable
        public String language;

        public static class Geo {

            /**
             * The keys are long and lat, and both values are kept as strings rather than numbers.
             */
            @JSONField(name = "long")
            public String longitude;

            @JSONField(name = "lat")
            public String latitude;

            @JSONField(name = "country")
            public String country;
        }
        /**
         * Device identifiers sit under the device's own ext key, separate from the request-level
         * Ext class.
         */
        public static class DeviceExt {

            @Nullable
            @JSONField(name = "time_zone")
            public String timeZone;

            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "oaid")
            public String oaid;
        }
    }

}
