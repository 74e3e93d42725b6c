/*
 * Holds the reply of SystemApi.GetCheckLastVersion: latest version numbers, their URLs and release
 * times, and two flags marking whether a newer version exists, all as strings alongside the base
 * status fields. DBSystemBean declares these same eight fields separately, so changing the reply
 * format here leaves that class untouched.
 */
package cn.bravidor.www.nggf.model.bean;

public class DetectionUpdates extends BaseResults {


    /**
     * VersionUrl : http://admin.example/_uploads//db.json
     * VersionLast : 2110
     * VersionDate : 2017/07/05 17:28:00
     * SystemVersionLast : 6.2
     * SystemVersionUrl : http://admin.example/_uploads//app.apk
     * SystemVersionDate : 2017/07/05 17:29:00
     * IsNewSystemVersion : True
     * IsNewDbVersion : False
     */

    private String VersionUrl;
    /**
     * VersionLast and SystemVersionLast are text, so parse them before comparing; in string order
     * "999" lands after "2110".
     */
    private String VersionLast;
    private String VersionDate;
    private String SystemVersionLast;
    private String SystemVersionUrl;
    private String SystemVersionDate;
    /**
     * The sample sends these flags as "True" and "False"; test them with equalsIgnoreCase or
     * Boolean.parseBoolean, since equals("true") fails on the capital letter.
     */
    private String IsNewSystemVersion;
    private String IsNewDbVersion;

    public String getVersionUrl() {
        return VersionUrl;
    }

    public void setVersionUrl(String VersionUrl) {
        this.VersionUrl = VersionUrl;
    }

    public String getVersionLast() {
        return VersionLast;
    }

    public void setVersionLast(String VersionLast) {
        this.VersionLast = VersionLast;
    }

    public String getVersionDate() {
        return VersionDate;
    }

    public void setVersionDate(String VersionDate) {
        this.VersionDate = VersionDate;
    }

    public String getSystemVersionLast() {
        return SystemVersionLast;
    }

    public void setSystemVersionLast(String SystemVersionLast) {
        this.SystemVersionLast = SystemVersionLast;
    }

    public String getSystemVersionUrl() {
        return SystemVersionUrl;
    }

    public void setSystemVersionUrl(String SystemVersionUrl) {
        this.SystemVersionUrl = SystemVersionUrl;
    }

    public String getSystemVersionDate() {
        return SystemVersionDate;
    }

    public void setSystemVersionDate(String SystemVersionDate) {
        this.SystemVersionDate = SystemVersionDate;
    }

    public String getIsNewSystemVersion() {
        return IsNewSystemVersion;
    }

    public void setIsNewSystemVersion(String IsNewSystemVersion) {
        this.IsNewSystemVersion = IsNewSystemVersion;
    }

    public String getIsNewDbVersion() {
        return IsNewDbVersion;
    }

    public void setIsNewDbVersion(String IsNewDbVersion) {
        this.IsNewDbVersion = IsNewDbVersion;
    }
}
