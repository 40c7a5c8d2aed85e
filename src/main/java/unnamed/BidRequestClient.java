/*
 * Builds and sends a server-to-server bid request to the GDT ad SDK backend and hands back a
 * GDTS2SBiddingBean.Resp through an AdPoolConfigCallback. requestBid chooses, from the SDK version
 * code and a ConfigChecker flag, between two builders. One fills protobuf messages and posts them
 * through ProtoRequest. The other fills a BidRequest object, serializes it with fastjson and posts
 * it as JSON through RequestBuilder, then rebuilds a protobuf Resp from the JSON reply by hand.
 * Both builders draw on the same helpers: networkTypeCode, isWxInstalled, getOpenSdkVersion and
 * getAppName. The class is used as one shared instance created lazily through SingletonHolder.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广点通SDK出价（Bidding）请求客户端
 */
public final class BidRequestClient extends AdSourceBase {
    //@formatter:off
    private static final String targetPackage=StringDecryptor.decrypt("");
    /**
     * Both builders read these decrypted names: versionClassName and versionFieldName locate the
     * static field that getOpenSdkVersion reads by reflection, and targetPackage is the package
     * that isWxInstalled checks.
     */
    private static final String versionFieldName=StringDecryptor.decrypt("");
    private static final String versionClassName=StringDecryptor.decrypt("");
    //@formatter:on

    private int networkTypeCode() {
        // Each method here records a start time and, before returning, prints the elapsed
        // milliseconds only when they exceed the constant threshold; this never changes the
        // returned value.
        final long st = System.currentTimeMillis();

        int networkTypeCode = 0;
        try {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            // Maps the NetworkUtils type to the numeric connection type the bid request expects,
            // for example NETWORK_WIFI gives 2 and NETWORK_3G gives 5; any type not listed,
            // including 5G or no network, yields 0.
            networkTypeCode = networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET ?
                    1 :
                    networkType == NetworkUtils.NetworkType.NETWORK_WIFI ?
                            2 :
                            networkType == NetworkUtils.NetworkType.NETWORK_2G ?
                                    4 :
                                    networkType == NetworkUtils.NetworkType.NETWORK_3G ?
                                            5 :
                                            networkType == NetworkUtils.NetworkType.NETWORK_4G ?
                                                    6 :
                                                    0;

        } catch (Exception e) {
            // If network detection throws, the code stays at 0, so the request is still built with
            // an unknown connection type.
            e.printStackTrace();
        }

        final long timeCost = System.currentTimeMillis() - st;
        if (timeCost > 1755862998688L) {
            System.out.println(timeCost + "");
        }
        return networkTypeCode;
    }

    /**
     * 单例
     */
    public static class SingletonHolder {

        /**
         * The holder class is initialized only on first access, so the client is created lazily,
         * and JVM class initialization makes that creation happen once even across threads.
         */
        private static final BidRequestClient INSTANCE = new BidRequestClient();

        private SingletonHolder() {
        }

        public static BidRequestClient getInstance() {
            final long st = System.currentTimeMillis();

            BidRequestClient result = INSTANCE;
            final long timeCost = System.currentTimeMillis() - st;
            if (timeCost > 1755862998687L) {
                System.out.println(timeCost + "");
            }
            return result;
        }
    }

    private BidRequestClient() {
        // The base class receives the application context from AppSdkFacade, so AppSdkFacade must
        // already hold a context before getInstance is first called.
        super(AppSdkFacade.getAppContext());
    }

    public static BidRequestClient getInstance() {
        final long st = System.currentTimeMillis();

        // Delegates to the holder, so both getInstance methods return the same object.
        BidRequestClient result = SingletonHolder.getInstance();
        final long timeCost = System.currentTimeMillis() - st;
        if (timeCost > 1755862998687L) {
            System.out.println(timeCost + "");
        }
        return result;
    }

    public static boolean isWxInstalled() {
        final long st = System.currentTimeMillis();

        // Delegates to isPackageInstalled, which returns false when the package name is empty or
        // the package lookup fails.
        boolean result = isPackageInstalled(targetPackage);
        final long timeCost = System.currentTimeMillis() - st;
        if (timeCost > 1755862998688L) {
            System.out.println(timeCost + "");
        }
        return result;
    }

    public static String getOpenSdkVersion() {
        final long st = System.currentTimeMillis();

        try {
            // Reads a static String field by reflection; field.get ignores its argument for a
            // static field, and a null value falls through to the empty string.
            Class<?> classVersion = Class.forName(versionClassName);
            Field field = classVersion.getDeclaredField(versionFieldName);
            field.setAccessible(true);
            Object value = field.get(classVersion);
            if (value != null) {
                String result = (String) value;
                final long timeCost = System.currentTimeMillis() - st;
                if (timeCost > 1755862998688L) {
                    System.out.println(timeCost + "");
                }
                return result;
            }
        } catch (Throwable ignored) {
        }
        final long timeCost = System.currentTimeMillis() - st;
        if (timeCost > 1755862998688L) {
            System.out.println(timeCost + "");
        }
        return "";
    }

    /**
     * Builds the protobuf Req from Ext, App, Imp and Device parts and posts it; in this path idfa
     * becomes the session id and deviceType is not used.
     */
    private void requestBidViaProto(String sdkAppId,
                                    String posId,
                                    String uuid,
                                    String idfa,
                                    final AdPoolConfigCallback<GDTS2SBiddingBean.Resp> callback) {
        final long st = System.currentTimeMillis();

        // Computed once up front so the connection type placed in Device matches a single reading.
        final int networkTypeCode = networkTypeCode();

        // Ext carries the buyer id, the install check, the reflected version string and the SDK
        // info string for this placement id.
        final GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(TimedStrings.normalizeAndTime(uuid))
                .setWxInstalled(isWxInstalled())
                .setOpensdkVer(getOpenSdkVersion())
                .setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(posId))
                .build();

        // App identifies the host app by the caller's SDK app id, its package name and its display
        // label.
        final GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(TimedStrings.normalizeAndTime(sdkAppId))
                .setBundle(TimedStrings.normalizeAndTime(AppUtils.getAppPackageName()))
                .setName(TimedStrings.normalizeAndTime(getAppName(AppSdkFacade.getAppContext())))
                .build();

        // The video size comes from the app screen height and width, while Device below uses the
        // full screen height together with the app screen width.
        final GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecryptor.decrypt(""))
                .setTagid(TimedStrings.normalizeAndTime(posId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build())
                .build();

        // Each string identifier goes through TimedStrings.normalizeAndTime before being set; the
        // OS, device type, language and country values are fixed decrypted strings rather than
        // read from the device.
        final GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(TimedStrings.normalizeAndTime(DeviceInfo.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(networkTypeCode)
                .setIfa(TimedStrings.normalizeAndTime(DeviceInfo.getAdvertisingId(AppSdkFacade.getAppContext())))
                .setMake(TimedStrings.normalizeAndTime(Build.MANUFACTURER))
                .setModel(TimedStrings.normalizeAndTime(Build.MODEL))
                .setOsv(TimedStrings.normalizeAndTime(Build.VERSION.RELEASE))
                .setOs(StringDecryptor.decrypt(""))
                .setDevicetype(StringDecryptor.decrypt(""))
                .setLanguage(StringDecryptor.decrypt(""))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecryptor.decrypt("")).build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(TimedStrings.normalizeAndTime(AppSdkFacade.getDefaultStore().getOaid()))
                        .setAndroidId(TimedStrings.normalizeAndTime(AndroidIdProvider.getAndroidId(AppSdkFacade.getAppContext())))
                        .build())
                .build();


        // The endpoint path is generated by AndroidIdProvider.createToken from a seed and two
        // decrypted strings, and GDTS2SBiddingBean.Resp.getDefaultInstance tells ProtoRequest
        // which message type to parse the reply into.
        ProtoRequest.forProto(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .withRequest(GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(ext)
                        .setApp(app)
                        .addImp(imp)
                        .setSessionId(TimedStrings.normalizeAndTime(idfa))
                        .setDevice(device)
                        .build())
                .path(AndroidIdProvider.createToken(AndroidIdProvider.getSeed(),
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("")))
                .method(Request.Method.POST)
                .onResponse(resp -> {
                    final long st2 = System.currentTimeMillis();

                    // The full response is printed as JSON only in debug mode, so release builds
                    // skip the formatting cost.
                    if (AppLogger.isDebug()) {
                        AppLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + JsonFormat.printToString(resp));
                    }

                    // The parsed Resp is passed to the caller unchanged; this path never filters
                    // or checks it.
                    callback.onSuccess(resp);
                    final long timeCost = System.currentTimeMillis() - st2;
                    if (timeCost > 1755862998688L) {
                        System.out.println(timeCost + "");
                    }
                })
                .onError(error -> {
                    final long st2 = System.currentTimeMillis();

                    // Only the error message reaches the caller, so callers of both paths handle
                    // failures the same way, as a string.
                    callback.onFail(error.getMessage());
                    final long timeCost = System.currentTimeMillis() - st2;
                    if (timeCost > 1755862998688L) {
                        System.out.println(timeCost + "");
                    }
                })
                .build().send();
        final long timeCost = System.currentTimeMillis() - st;
        if (timeCost > 1755862998688L) {
            System.out.println(timeCost + "");
        }
    }

    /**
     * Builds the same bid as the proto path as a plain BidRequest object and sends it as JSON;
     * here deviceType fills the device field, and idfa is not used.
     */
    private void requestBidViaJson(String sdkAppId,
                                   String posId,
                                   String uuid,
                                   String deviceType,
                                   final AdPoolConfigCallback<GDTS2SBiddingBean.Resp> callback) {
        final long st = System.currentTimeMillis();

        // Both the request and the impression get fresh ids from UniqueIds, so each call produces
        // a distinct request.
        final BidRequest request = new BidRequest();
        //请求ID
        request.id = UniqueIds.generate();

        final BidRequest.Imp imp = new BidRequest.Imp();
        imp.id = UniqueIds.generate();
        imp.bidfloorcur = StringDecryptor.decrypt("");
        BidRequest.Imp.ImpSize video = new BidRequest.Imp.ImpSize();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        //广告位尺寸
        imp.video = video;
        //广告位ID
        imp.tagid = posId;
        // The request carries a list with exactly one impression, matching the single addImp call
        // in the proto path.
        ArrayList<BidRequest.Imp> imps = new ArrayList<>();
        imps.add(imp);
        request.imp = imps;

        BidRequest.BidApp app = new BidRequest.BidApp();
        //应用ID
        app.id = sdkAppId;
        //应用包名
        app.bundle = AppUtils.getAppPackageName();
        //应用名字
        app.name = getAppName(AppSdkFacade.getAppContext());
        request.app = app;

        // Unlike the proto path, these device strings are assigned as they are, without
        // normalizeAndTime.
        BidRequest.BidDevice device = new BidRequest.BidDevice();
        // User-Agent
        device.ua = DeviceInfo.getUserAgent();

        // 设备物理高度(px)
        device.height = ScreenUtils.getScreenHeight();
        // 应用屏幕宽度(px)
        device.width = ScreenUtils.getAppScreenWidth();
        // 表示联网的类型，0--未知，1--Ethernet，2--WIFI，4--蜂窝网络2G，5--蜂窝网络3G，6--蜂窝网络4G
        device.connectionType = networkTypeCode();

        // The advertising id is kept in its raw form and, in ifa, as the value produced by
        // IdHasher.hash, so the request carries both.
        device.rawIfa = DeviceInfo.getAdvertisingId(AppSdkFacade.getAppContext());
        device.ifa = IdHasher.hash(device.rawIfa);
        device.deviceType = deviceType;
        BidRequest.BidDevice.DeviceGeo geo = new BidRequest.BidDevice.DeviceGeo();
        geo.country = StringDecryptor.decrypt("");
        device.geo = geo;
        // 设备制造商
        device.make = Build.MANUFACTURER;
        // 设备型号
        device.model = Build.MODEL;
        // 操作系统
        device.os = StringDecryptor.decrypt("");
        // 操作系统版本
        device.osv = Build.VERSION.RELEASE;
        // The decrypted devicetypeCode is sent in addition to the caller-supplied deviceType set
        // above.
        device.devicetypeCode = StringDecryptor.decrypt("");
        // 设备语言
        device.language = StringDecryptor.decrypt("");

        // The OAID from the default store and the Android id are grouped into a nested ids object
        // rather than set directly on the device.
        BidRequest.BidDevice.DeviceIds ids = new BidRequest.BidDevice.DeviceIds();
        // oaid
        ids.oaid = AppSdkFacade.getDefaultStore().getOaid();
        // AndroidId
        ids.androidId = AndroidIdProvider.getAndroidId(AppSdkFacade.getAppContext());
        device.ids = ids;
        request.device = device;

        // These ext values match the proto path's Ext, except that uuid is assigned as it is.
        final BidRequest.BidExt ext = new BidRequest.BidExt();
        ext.buyerId = uuid;
        ext.wxInstalled = isWxInstalled();
        ext.opensdkVer = getOpenSdkVersion();
        ext.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(posId);
        request.ext = ext;

        final String url = StringDecryptor.decrypt("");
        try {
            // The object goes through a fastjson string before becoming an org.json JSONObject,
            // because RequestBuilder.body takes a JSONObject; if this conversion fails, the outer
            // catch reports it through onFail.
            final JSONObject jo = new JSONObject(JSON.toJSONString(request));

            RequestBuilder.create(AppSdkFacade.getAppContext())
                    .configure()
                    .useDefaults()
                    .withHeaders()
                    .path(url)
                    .method(Request.Method.POST)
                    .body(jo)
                    .onResponse(resp -> {
                        final long st2 = System.currentTimeMillis();

                        try {
                            // Rebuilds the JSON reply field by field into a protobuf Resp, so
                            // callers of both paths receive the same type; missing string fields
                            // become empty strings.
                            GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder();
                            builder.setId(resp.optString(StringDecryptor.decrypt(""), ""))
                                    .setBidid(resp.optString(StringDecryptor.decrypt(""), ""))
                                    .setCur(resp.optString(StringDecryptor.decrypt(""), ""))
                                    .setToken(resp.optString(StringDecryptor.decrypt(""), ""))
                                    .setNbr(resp.optString(StringDecryptor.decrypt(""), ""))
                            ;

                            JSONArray seatbid = resp.optJSONArray(StringDecryptor.decrypt(""));

                            // A missing or empty seatbid array leaves the Resp with no seat bids,
                            // and success is still reported.
                            if (null != seatbid && seatbid.length() > 0) {
                                for (int sbIdx = 0; sbIdx < seatbid.length(); sbIdx++) {
                                    JSONObject sb = seatbid.optJSONObject(sbIdx);

                                    // Null entries in the array are skipped; a seat object with no
                                    // bids is still added as an empty SeatBid.
                                    if (null != sb) {
                                        GDTS2SBiddingBean.SeatBid.Builder sbBld = GDTS2SBiddingBean.SeatBid
                                                .newBuilder()
                                                .setSeat(sb.optString(StringDecryptor.decrypt(""), ""));

                                        JSONArray bids = sb.optJSONArray(StringDecryptor.decrypt(""));

                                        if (null != bids && bids.length() > 0) {
                                            for (int bidIdx = 0; bidIdx < bids.length(); bidIdx++) {
                                                JSONObject bidObj = bids.optJSONObject(bidIdx);

                                                if (null != bidObj) {
                                                    // The price is read as a string with a decrypted
                                                    // default and then parsed; a value that is not a
                                                    // number throws NumberFormatException, which the
                                                    // catch below turns into onFail. Width and height
                                                    // fall back to the device size that was sent in the
                                                    // request.
                                                    GDTS2SBiddingBean.Bid bid = GDTS2SBiddingBean.Bid.newBuilder()
                                                            .setPrice(Double.parseDouble(bidObj.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))))
                                                            .setLurl(bidObj.optString(StringDecryptor.decrypt(""), ""))
                                                            .setNurl(bidObj.optString(StringDecryptor.decrypt(""), ""))
                                                            .setId(bidObj.optString(StringDecryptor.decrypt(""), ""))
                                                            .setImpid(bidObj.optString(StringDecryptor.decrypt(""), ""))
                                                            .setCid(bidObj.optString(StringDecryptor.decrypt(""), ""))
                                                            .setCrid(bidObj.optString(StringDecryptor.decrypt(""), ""))
                                                            .setBundle(bidObj.optString(StringDecryptor.decrypt(""), ""))
                                                            .setH(bidObj.optInt(StringDecryptor.decrypt(""), request.device.height))
                                                            .setW(bidObj.optInt(StringDecryptor.decrypt(""), request.device.width))
                                                            .build();
                                                    sbBld.addBid(bid);
                                                }
                                            }
                                        }
                                        builder.addSeatbid(sbBld.build());
                                    }
                                }
                            }

                            // Success is reported only after every seat and bid has parsed without
                            // an exception.
                            callback.onSuccess(builder.build());
                        } catch (Exception e) {
                            // Any exception raised inside this block, including one thrown by
                            // callback.onSuccess, is passed to onFail as its message.
                            callback.onFail(e.getMessage());
                        }

                        final long timeCost = System.currentTimeMillis() - st2;
                        if (timeCost > 1755862998688L) {
                            System.out.println(timeCost + "");
                        }
                    })
                    .onError(error -> {
                        final long st2 = System.currentTimeMillis();

                        String errorString = StringDecryptor.decrypt("");
                        // A null error gets a decrypted fallback message, so onFail always
                        // receives a string from this branch.
                        callback.onFail(null == error ? errorString : error.getMessage());
                        final long timeCost = System.currentTimeMillis() - st2;
                        if (timeCost > 1755862998688L) {
                            System.out.println(timeCost + "");
                        }
                    })
                    .build()
                    .send();
        } catch (Exception e) {
            // Covers failures before the request is sent, such as JSON conversion or builder
            // errors; in that case no network call is made.
            callback.onFail(e.getMessage());
        }

        final long timeCost = System.currentTimeMillis() - st;
        if (timeCost > 1755862998688L) {
            System.out.println(timeCost + "");
        }
    }

    /**
     * 发起出价请求，根据配置选择Json或Proto请求体
     * @param sdkAppId   应用ID
     * @param posId      广告位ID
     * @param uuid       买方ID
     * @param deviceType Json请求体中的设备字段
     * @param idfa       Proto请求体中的会话ID
     * @param callback   结果回调
     */
    @WorkerThread
    public void requestBid(String sdkAppId,
                           String posId,
                           String uuid,
                           String deviceType,
                           String idfa,
                           AdPoolConfigCallback<GDTS2SBiddingBean.Resp> callback) {
        final long st = System.currentTimeMillis();

        // From SDK version code 30500 upward, a named config flag decides the format; below that,
        // the checker's default flag decides. For example, version 30400 always uses
        // isEnabledDefault.
        final boolean enableJson = AppSdkFacade.getSdkVersionCode() >= 30500 ?
                ConfigChecker.getInstance().isEnabled(StringDecryptor.decrypt("")) :
                ConfigChecker.getInstance().isEnabledDefault();

        // Exactly one builder runs per call, and each forwards the callback, so the caller
        // receives the result from whichever path was chosen.
        if (enableJson) {
            //通过Json请求体
            requestBidViaJson(sdkAppId, posId, uuid, deviceType, callback);
        } else {
            //通过Proto请求体
            requestBidViaProto(sdkAppId, posId, uuid, idfa, callback);
        }

        final long timeCost = System.currentTimeMillis() - st;
        if (timeCost > 1755862998688L) {
            System.out.println(timeCost + "");
        }
    }

    public static boolean isPackageInstalled(String packageName) {
        final long st = System.currentTimeMillis();

        // An empty or null name returns false without querying PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            final long timeCost = System.currentTimeMillis() - st;
            if (timeCost > 1755862998688L) {
                System.out.println(timeCost + "");
            }
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // the catch below turns that into false; the GET_GIDS flag only affects which details
            // are filled in.
            PackageInfo info = AppSdkFacade.getAppContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_GIDS);
            final long timeCost = System.currentTimeMillis() - st;
            if (timeCost > 1755862998688L) {
                System.out.println(timeCost + "");
            }
            return null != info;
        } catch (Throwable e) {
            final long timeCost = System.currentTimeMillis() - st;
            if (timeCost > 1755862998688L) {
                System.out.println(timeCost + "");
            }
            return false;
        }
    }

    /**
     * Returns the app's display name: AppUtils.getAppName is tried first, and the application
     * label from PackageManager is used when that result is empty or throws.
     */
    private String getAppName(Context context) {
        final long st = System.currentTimeMillis();

        // Starts as an empty string so that, if both lookups fail, the result is still an empty
        // string and never null.
        String applicationName = "";
        try {
            applicationName = AppUtils.getAppName();
        } catch (Exception ignored) {
        }
        try {
            if (TextUtils.isEmpty(applicationName)) {
                PackageManager packageManager = context.getPackageManager();
                applicationName = context.getApplicationInfo().loadLabel(packageManager).toString();
            }
        } catch (Exception ignored) {
        }
        final long timeCost = System.currentTimeMillis() - st;
        if (timeCost > 1755862998688L) {
            System.out.println(timeCost + "");
        }
        return applicationName;
    }

    @Override
    public String getSourceName() {
        final long st = System.currentTimeMillis();

        final long timeCost = System.currentTimeMillis() - st;
        if (timeCost > 1755862998688L) {
            System.out.println(timeCost + "");
        }
        // This source reports no name and returns null, so callers of the base method must handle
        // null.
        return null;
    }

}
