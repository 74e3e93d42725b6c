/*
 * Holds one user's account record as plain strings, with one field for each key in the JSON layout
 * above. The getters and setters read and write the fields directly, and toString prints all
 * twelve of them. Nothing here parses, checks or converts the values. The class implements
 * Serializable, so it can be passed wherever a serialized object is expected.
 */
package cn.bravidor.www.nggf.model.http.network.bean;

import java.io.Serializable;

/**
 * "UserInfo": {
 * "Uid"             * 用户ID
 * "UserName"        * 用户账号
 * "TrueName"        * 用户真实姓名
 * "MobileNumber"    * 用户手机号码
 * "Mid"             * 单位ID
 * "ComName"         * 单位名称
 * "UserLevel"       * 用户角色
 * "ExpiredDate"     * 帐号过期时间，空为不过期,yyyy-mm-dd
 * "SmsExpiredDate"  * 短信过期时间，空或后期为不显示,yyyy-mm-dd
 * "AdminName"       * 上属公司的订购人姓名
 * "AdminPhone"      * 上属公司的订购人固话
 * "AdminMobile"     * 上属公司的订购人手机号
 */

public class UserInfo implements Serializable {
    private String Uid;// "Uid"

    private String UserName;// "UserName"

    private String TrueName;// "TrueName"

    private String MobileNumber;// "MobileNumber"

    private String Mid;// "Mid"

    private String ComName;// "ComName"

    private String UserLevel;// "UserLevel"

    /**
     * Kept as the raw text in yyyy-mm-dd form, without parsing. Empty and null are not normalized
     * here, so any code that compares dates must handle both.
     */
    private String ExpiredDate;// "ExpiredDate"

    /**
     * Also raw text. Whether the SMS notice is shown has to be decided by the caller from this
     * string. No check is done in this class.
     */
    private String SmsExpiredDate;// "SmsExpiredDate"

    private String AdminName;// "AdminName"

    private String AdminPhone;// "AdminPhone":

    private String AdminMobile;// "AdminMobile"


    /**
     * Each accessor reads or writes its field directly, with no copy, trimming or validation. A
     * null passed to a setter is stored as it is and comes back from the getter.
     */
    public String getAdminMobile() {
        return AdminMobile;
    }

    public void setAdminMobile(String adminMobile) {
        AdminMobile = adminMobile;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getMid() {
        return Mid;
    }

    public void setMid(String mid) {
        Mid = mid;
    }

    public String getComName() {
        return ComName;
    }

    public void setComName(String comName) {
        ComName = comName;
    }

    public String getUserLevel() {
        return UserLevel;
    }

    public void setUserLevel(String userLevel) {
        UserLevel = userLevel;
    }

    public String getExpiredDate() {
        return ExpiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        ExpiredDate = expiredDate;
    }

    public String getSmsExpiredDate() {
        return SmsExpiredDate;
    }

    public void setSmsExpiredDate(String smsExpiredDate) {
        SmsExpiredDate = smsExpiredDate;
    }

    public String getAdminName() {
        return AdminName;
    }

    public void setAdminName(String adminName) {
        AdminName = adminName;
    }

    public String getAdminPhone() {
        return AdminPhone;
    }

    public void setAdminPhone(String adminPhone) {
        AdminPhone = adminPhone;
    }

    @Override
    public String toString() {
        // Joins every field in declaration order with two-space separators, and unset fields print
        // as "null". For example, with only Uid set to "7" the output starts "Uid=7  UserName=null
        // TrueName=null". The output includes the phone fields, so any log that prints this object
        // also carries those values.
        return "Uid=" + Uid +
                "  UserName=" + UserName +
                "  TrueName=" + TrueName +
                "  MobileNumber=" + MobileNumber +
                "  Mid=" + Mid +
                "  ComName=" + ComName +
                "  UserLevel=" + UserLevel +
                "  ExpiredDate=" + ExpiredDate +
                "  SmsExpiredDate=" + SmsExpiredDate +
                "  AdminName=" + AdminName +
                "  AdminPhone=" + AdminPhone +
                "  AdminMobile=" + AdminMobile;
    }
}
