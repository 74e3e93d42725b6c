/*
 * Holds the reply of SystemApi.getSystemVersion: version numbers, download locations, release
 * times and update flags, all kept as strings next to the inherited status fields. It declares
 * every field of DetectionUpdates and adds IsNeedUpdateDB, AndroidSystemVersionUrl and
 * AndroidSystemVersionUrlMd5. The two classes are independent copies, so editing one leaves the
 * other unchanged.
 */
package cn.bravidor.www.nggf.model.bean;

public class DBSystemBean extends BaseResults{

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
     * VersionLast is text, so parse it before ordering versions: as strings, "999" sorts after
     * "2110" because '9' is greater than '2'.
     */
    private String VersionLast;
    private String VersionDate;
    /**
     * SystemVersionLast is a dotted value such as 6.2 in the sample; compared as text, "6.10"
     * sorts before "6.2".
     */
    private String SystemVersionLast;
    private String SystemVersionUrl;
    private String SystemVersionDate;
    /**
     * The sample flags read "True" and "False" with a capital letter, so equals("true") misses
     * them while equalsIgnoreCase or Boolean.parseBoolean matches both.
     */
    private String IsNewSystemVersion;
    private String IsNewDbVersion;

    /**
     * These three keys do not appear in the sample reply; when the server leaves one out, its
     * getter returns null.
     */
    private String IsNeedUpdateDB;
    private String AndroidSystemVersionUrl;
    /**
     * Only the text is stored; nothing in this class compares it against downloaded content.
     */
    private String AndroidSystemVersionUrlMd5;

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

    public String getIsNeedUpdateDB() {
        return IsNeedUpdateDB;
    }

    public void setIsNeedUpdateDB(String isNeedUpdateDB) {
        IsNeedUpdateDB = isNeedUpdateDB;
    }

    public String getAndroidSystemVersionUrl() {
        return AndroidSystemVersionUrl;
    }

    public void setAndroidSystemVersionUrl(String androidSystemVersionUrl) {
        AndroidSystemVersionUrl = androidSystemVersionUrl;
    }

    public String getAndroidSystemVersionUrlMd5() {
        return AndroidSystemVersionUrlMd5;
    }

    public void setAndroidSystemVersionUrlMd5(String androidSystemVersionUrlMd5) {
        AndroidSystemVersionUrlMd5 = androidSystemVersionUrlMd5;
    }
}
