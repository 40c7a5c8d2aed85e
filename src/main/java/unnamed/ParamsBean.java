/*
 * Gson fills these public fields by name from the activation reply's JSON; any field the reply
 * lacks stays 0 or null.
 */
package unnamed;

/**
 * 设备激活（归因）结果：后台应答的 code/message/detail 与设备信息
 */
public class ParamsBean {

    /**
     * SdkInitializer passes code to LogManager.dispatch and status to the device state callback.
     */
    public int code;
    public String message;
    public String detail;
    public int status;

    public String logId;
    public String deviceId;
    public String installId;
    public String channelName;
    public String appVersion;
    public String osVersion;
    public String brand;
    public String model;
    public String ipAddress;
    public String networkType;
    public String country;
    public String province;
    public String city;
    public String userAgent;
    public String timezone;
    public String language;
    public int screenWidth;
    public int screenHeight;
    public String cpuInfo;
    public long memory;
    public long storage;
    public int battery;
    public String carrier;
}
