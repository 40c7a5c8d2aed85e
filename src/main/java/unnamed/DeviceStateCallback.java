/*
 * Callback for the device activation result: logId carries the device state code and dataString
 * the raw backend reply.
 */
package unnamed;

/**
 * 设备激活状态回调：是否成功、设备状态（1 首次激活，2 已激活过）、后台应答原文
 */
public interface DeviceStateCallback {

    void onDeviceStateResult(boolean success, int logId, String dataString);
}
