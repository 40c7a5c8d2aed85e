/*
 * Supplies device identifiers that last across launches, plus the HTTP user agent. getDeviceId
 * uses the stored id first, then the Android ID, then a generated id, and stores whichever it
 * picked. getAdvertisingId keeps its own random UUID under a separate key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 设备信息：设备 id（Android ID，没有时随机生成，保存在本地）、User-Agent、广告标识。
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static void init(Context context) {
        // Called for its side effect: on first run it picks an id and stores it.
        getDeviceId(context);
    }

    public static String getDeviceId(Context context) {
        String id = DeviceIdHelper.getDeviceId(context);
        // An empty stored id counts as absent, so a new id is chosen and stored.
        if (TextUtils.isEmpty(id)) {
            id = AndroidIdProvider.getAndroidId(context);
            if (TextUtils.isEmpty(id)) {
                id = UniqueIds.generate();
            }
            // apply() updates memory at once, so a second call returns the same id even before the
            // disk write finishes.
            DeviceIdHelper.prefs(context).edit().putString(DeviceIdHelper.KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /** 系统 HTTP 客户端使用的 User-Agent。 */
    public static String getUserAgent() {
        String ua = System.getProperty("http.agent");
        // Returns "" instead of null when the property is not set.
        return ua == null ? "" : ua;
    }

    /** 本应用的广告标识：首次使用时随机生成并保存。 */
    public static String getAdvertisingId(Context context) {
        SharedPreferences prefs = DeviceIdHelper.prefs(context);
        String id = prefs.getString(DeviceIdHelper.KEY_AD_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = java.util.UUID.randomUUID().toString();
            prefs.edit().putString(DeviceIdHelper.KEY_AD_ID, id).apply();
        }
        return id;
    }
}
