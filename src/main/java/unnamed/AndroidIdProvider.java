/*
 * Static helpers for request identity: the server host from resources, device and app fields built
 * into JSON, and signed request paths. buildPheadJson extends getDeviceParams, which takes
 * androidId from getAndroidId, so both JSON builders send an empty androidId while ConfigStore's
 * disable switch is on.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.torrerix.education.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备标识与服务地址
 */
public final class AndroidIdProvider {

    private AndroidIdProvider() {}

    /** 服务地址：唯一的设置 R.string.server_host */
    public static String getHost() {
        return Utils.getApp().getString(R.string.server_host);
    }

    /** 系统 Android ID；已禁用（disableAndroidId）或取不到时为空串 */
    public static String getAndroidId(Context context) {
        if (ConfigStore.getInstance().isAndroidIdDisabled()) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** 请求公共参数：设备部分 */
    public static JSONObject getDeviceParams(Context context) {
        JSONObject params = new JSONObject();
        // put throws only on a null name or a non-finite number, and all these values are strings;
        // if it throws anyway, the fields added so far are kept.
        try {
            params.put("deviceId", DeviceInfo.getDeviceId(context));
            params.put("androidId", getAndroidId(context));
            params.put("brand", Build.BRAND);
            params.put("model", Build.MODEL);
            params.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException ignored) {
        }
        return params;
    }

    /** 请求公共头：设备参数加应用包名与版本 */
    public static JSONObject buildPheadJson(Context context) {
        JSONObject phead = getDeviceParams(context);
        try {
            phead.put("packageName", context.getPackageName());
            phead.put("appVersion", AppUtils.getAppVersionName());
        } catch (JSONException ignored) {
        }
        return phead;
    }

    /** 签名种子：当前时间（毫秒） */
    public static String getSeed() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** 带签名的请求路径：/service/api?ts=种子&token=MD5(种子+路径) */
    public static String createToken(String seed, String service, String api) {
        // Repeated slashes collapse: service "a/" and api "/b" give "/a///b", which becomes
        // "/a/b".
        String path = ("/" + service + "/" + api).replaceAll("/+", "/");
        // With seed 1000 and path /a/b, the result is /a/b?ts=1000&token=hash of "1000/a/b".
        return path + "?ts=" + seed + "&token=" + IdHasher.hash(seed + path);
    }
}
