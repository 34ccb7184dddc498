/*
 * Plain data model for a bid request that fastjson serializes. Each @JSONField name sets the JSON
 * key, so the Java field names can change freely but the annotation names define the wire format.
 * The top-level request holds impression, device, app and extension objects as nested static
 * classes with public fields and no logic. Fields marked @Nullable are reference types that can
 * stay unset, while primitive ints always carry a value.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {
    @JSONField(name = "id")
    public String requestId;

    @JSONField(name = "imp")
    public List<Impression> impressions;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "ext")
    public BidRequestExt extension;

    /**
     * A null currency list is left out by fastjson's default serialization instead of being
     * written as null.
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;

    public static class Impression {
        @JSONField(name = "id")
        public String impressionId;
        @JSONField(name = "tagid")
        public String tagId;
        @JSONField(name = "video")
        @Nullable
        public Video video;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        public static class Video {
            @JSONField(name = "w")
            public int width;
            @JSONField(name = "h")
            public int height;
            /**
             * The boxed Integer lets a missing duration bound stay null and be left out, whereas
             * width and height are int and are always sent, as 0 when unset.
             */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
        }
    }

    public static class Device {
        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "make")
        @Nullable
        public String make;

        @JSONField(name = "model")
        @Nullable
        public String model;

        /**
         * Set from StringDecoder when the Device is constructed, so each Device carries this
         * default unless a caller replaces it.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});

        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        @JSONField(name = "language")
        @Nullable
        public String language;

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "ifa")
        public String advertisingId;

        @JSONField(name = "didmd5")
        public String deviceIdMd5;

        @JSONField(name = "ext")
        public DeviceExt extension;

        public static class Geo {
            /**
             * Coordinates are strings, so callers must format numeric values before assigning
             * them.
             */
            @JSONField(name = "lat")
            public String latitude;
            @JSONField(name = "long")
            public String longitude;
            @JSONField(name = "country")
            public String country;
        }

        public static class DeviceExt {
            @JSONField(name = "android_id")
            public String androidId;
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
            @JSONField(name = "oaid")
            public String oaid;
        }
    }

    public static class App {
        @JSONField(name = "name")
        @Nullable
        public String appName;
        @JSONField(name = "id")
        public String appId;
        @JSONField(name = "bundle")
        public String bundle;
    }

    public static class BidRequestExt {
        @JSONField(name = "buyer_id")
        public String buyerId;
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String openSdkVersion;
        /**
         * The flags are boxed so an unknown capability can be omitted instead of being reported as
         * false.
         */
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean splashZoomOut;
    }
}
