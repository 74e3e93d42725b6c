/*
 * Holds the reply to SystemApi.doLogin: a GUID, an InterFaceUrl path and a nested ResultBean with
 * account, contact and expiry details, on top of the inherited status fields. ResultBean takes its
 * list from the orderlist key through Gson's SerializedName annotation, which Gson reads during
 * decoding. All other values are plain strings kept exactly as the reply sends them.
 */
package cn.bravidor.www.nggf.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResult extends BaseResults {

    /**
     * GUID : 00000000-0000-0000-0000-000000000000
     * InterFaceUrl : /GD005/GetInterfaceData
     */

    private String GUID;
    /**
     * InterFaceUrl is a path starting with '/' in the sample, not a full address, so a caller
     * joins it to a base itself.
     */
    private String InterFaceUrl;
    /**
     * Result stays null when the reply has no Result key; check it before calling its getters.
     */
    private ResultBean Result;

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getInterFaceUrl() {
        return InterFaceUrl;
    }

    public void setInterFaceUrl(String InterFaceUrl) {
        this.InterFaceUrl = InterFaceUrl;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Nested account record; it does not extend BaseResults, so the status fields live only on the
     * outer LoginResult.
     */
    public static class ResultBean {
        /**
         * MobileNumber : 13800000000
         * UserName : demo_user
         * Mid : 1
         * Uid : 2
         * TrueName : 示例用户
         * ComName : 示例公司
         * IsUpdate : 0
         * SQLitePass : <SQLITE_PASSWORD>
         * UserLevel : 钢铁分析师
         * ExpiredDate : 2099年12月31日
         * SmsExpiredDate : 2099年12月31日
         * AdminName : 示例管理员
         * AdminPhone : 0000-00000000
         * AdminMobile : 13800000000
         */

        private String MobileNumber;
        private String UserName;
        /**
         * Mid and Uid are numbers written as text in the sample; parse them before numeric use.
         */
        private String Mid;
        private String Uid;
        private String TrueName;
        private String ComName;
        /**
         * IsUpdate arrives as the text "0" in the sample, so compare it as a string or parse it;
         * it is not a boolean.
         */
        private String IsUpdate;
        private String SQLitePass;
        private String UserLevel;
        /**
         * ExpiredDate and SmsExpiredDate are formatted text rather than a date type, so ordering
         * them needs a parser that matches the server's exact format.
         */
        private String ExpiredDate;
        private String SmsExpiredDate;
        private String AdminName;
        private String AdminPhone;
        private String AdminMobile;
        /**
         * pinzhong is absent from the sample and stays null when the reply omits it.
         */
        private String pinzhong;
        /**
         * Gson fills this field from the JSON key orderlist, not from the field name; the field
         * can be renamed freely, but the annotation value must keep matching the key.
         */
        @SerializedName("orderlist")
        private List<OrderlistBean> orderlistResults;

        public String getUid() {
            return Uid;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String MobileNumber) {
            this.MobileNumber = MobileNumber;
        }

        public String getMid() {
            return Mid;
        }

        public void setMid(String Mid) {
            this.Mid = Mid;
        }

        public String getComName() {
            return ComName;
        }

        public void setComName(String ComName) {
            this.ComName = ComName;
        }

        public String getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(String UserLevel) {
            this.UserLevel = UserLevel;
        }

        public String getExpiredDate() {
            return ExpiredDate;
        }

        public void setExpiredDate(String ExpiredDate) {
            this.ExpiredDate = ExpiredDate;
        }

        public String getSmsExpiredDate() {
            return SmsExpiredDate;
        }

        public void setSmsExpiredDate(String SmsExpiredDate) {
            this.SmsExpiredDate = SmsExpiredDate;
        }

        public String getAdminName() {
            return AdminName;
        }

        public void setAdminName(String AdminName) {
            this.AdminName = AdminName;
        }

        public String getAdminPhone() {
            return AdminPhone;
        }

        public void setAdminPhone(String AdminPhone) {
            this.AdminPhone = AdminPhone;
        }

        public String getAdminMobile() {
            return AdminMobile;
        }

        public void setAdminMobile(String AdminMobile) {
            this.AdminMobile = AdminMobile;
        }

        public String getIsUpdate() {
            return IsUpdate;
        }

        public void setIsUpdate(String IsUpdate) {
            this.IsUpdate = IsUpdate;
        }

        public String getSQLitePass() {
            return SQLitePass;
        }

        public void setSQLitePass(String SQLitePass) {
            this.SQLitePass = SQLitePass;
        }

        public String getPinzhong() {
            return pinzhong;
        }

        public void setPinzhong(String pinzhong) {
            this.pinzhong = pinzhong;
        }

        /**
         * Returns the decoded orderlist entries, or null when the key was missing.
         */
        public List<OrderlistBean> getOrderlistResults() {
            return orderlistResults;
        }

        public void setOrderlistResults(List<OrderlistBean> orderlistResults) {
            this.orderlistResults = orderlistResults;
        }
    }
}
