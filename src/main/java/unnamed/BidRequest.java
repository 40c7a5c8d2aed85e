/*
 * Mutable tree of public fields that mirrors a bid request: impressions with a video size, the
 * app, the device with geo and ids, and an extension block; fastjson serializes the public fields
 * by name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 出价请求的 JSON 体（fastjson 按公有字段序列化）。
 */
public class BidRequest {

    public String id;
    public List<Imp> imp;
    public BidApp app;
    public BidDevice device;
    public BidExt ext;

    /**
     * Static nested classes with implicit no-arg constructors, so fastjson can create and fill
     * them when parsing as well as write them out.
     */
    public static class Imp {
        public String id;
        public String bidfloorcur;
        public ImpSize video;
        public String tagid;

        public static class ImpSize {
            public int height;
            public int width;
        }
    }

    public static class BidApp {
        public String id;
        public String bundle;
        public String name;
    }

    public static class BidDevice {
        public String ua;
        public int height;
        public int width;
        public int connectionType;
        /** 原始广告标识，只发送其 MD5（ifa） */
        @JSONField(serialize = false)
        public String rawIfa;
        /**
         * ifa is serialized as whatever is assigned; serialize = false keeps rawIfa above out of
         * fastjson output even though it is public, while parsing can still fill it.
         */
        public String ifa;
        public String deviceType;
        public DeviceGeo geo;
        public String make;
        public String model;
        public String os;
        public String osv;
        public String devicetypeCode;
        public String language;
        public DeviceIds ids;

        public static class DeviceGeo {
            public String country;
        }

        public static class DeviceIds {
            public String oaid;
            public String androidId;
        }
    }

    public static class BidExt {
        public String buyerId;
        public boolean wxInstalled;
        public String opensdkVer;
        public String sdkInfo;
    }
}
