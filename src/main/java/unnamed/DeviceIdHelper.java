/*
 * Gives access to the private "sdk_device" preferences, which hold the device id and the
 * advertising id. DeviceInfo and DeviceIdStore write to this file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的设备标识（DeviceInfo 写入）。
 */
public final class DeviceIdHelper {

    static final String KEY_DEVICE_ID = "device_id";
    static final String KEY_AD_ID = "ad_id";

    private DeviceIdHelper() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sdk_device", Context.MODE_PRIVATE);
    }

    /** 本地保存的设备 id，未保存时为空串。 */
    public static String getDeviceId(Context context) {
        // Only reads; it returns "" until DeviceInfo.getDeviceId or DeviceIdStore.save has stored
        // an id.
        return prefs(context).getString(KEY_DEVICE_ID, "");
    }
}
