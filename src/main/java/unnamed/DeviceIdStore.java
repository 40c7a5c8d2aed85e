/*
 * Overwrites the stored device id. DeviceInfo.getDeviceId returns any stored id that is not empty,
 * so later calls return this one.
 */
package unnamed;

/**
 * 更换本地保存的设备 id（DeviceInfo.getDeviceId 之后返回它）
 */
public final class DeviceIdStore {

    private DeviceIdStore() {
    }

    public static void save(String deviceId) {
        DeviceIdHelper.prefs(AppSdkFacade.getAppContext()).edit()
                .putString(DeviceIdHelper.KEY_DEVICE_ID, deviceId).apply();
    }
}
