/*
 * Plain holder for this device's identity and system details, filled by setters and read by
 * getters.
 */
package cn.bravidor.www.nggf.model.bean;

/**
 * 本机信息：启动页取得后放在 App.mDevice，请求参数从这里取签名用的设备编号和系统信息。
 */
public class Device {

    /**
     * Read through getImei by callers that build signed request parameters.
     */
    private String imei;
    private String number;
    private String systemTypeString;
    /**
     * Kept as text; nothing here parses or compares versions.
     */
    private String systemVersion;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSystemTypeString() {
        return systemTypeString;
    }

    public void setSystemTypeString(String systemTypeString) {
        this.systemTypeString = systemTypeString;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }
}
