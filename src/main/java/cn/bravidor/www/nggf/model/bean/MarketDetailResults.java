/*
 * Holds one market price report: header values such as Date, Title, City, ChannelId, GuiGeTitle
 * and TelNo, several id and flag strings, and a HangQingInfos list of price rows. Every value,
 * Price included, is a String, so arithmetic or sorting needs parsing first. The class is
 * Serializable through BaseResults and its row type implements Serializable too, so the whole
 * report can pass through Java serialization as long as the list implementation is serializable.
 */
package cn.bravidor.www.nggf.model.bean;

import java.io.Serializable;
import java.util.List;

public class MarketDetailResults extends BaseResults {


    /**
     * Date : 2018/1/5 13:14:00
     * Title : 2018年1月4日区域钢材市场价格_热轧圆钢_国内价格
     * City : 巩义
     * ChannelId : 47
     * GuiGeTitle : （年/月）
     * TelNo : 全国客服热线：4000000000
     * HangQingInfos : [{"PinMing":"Q235B","CaiZhi":"执行标准： GB/T 3267-2009","GuiGe":"Φ6.5-Φ8.0","Factory":"北京首钢股份有限公司","Price":"4060","ZhangDie":"持平","Remark":"顺义国际仓送到，个别指定区县有运费","DingYuedSms":"Q235B；小于Φ8.0；北京首钢股份有限公司；执行标准： GB/T 3267-2009；价格：4060；涨跌：持平；备注：顺义国际仓送到，个别指定区县有运费 "}]
     */

    private String Date;
    private String Title;
    private String City;
    private String ChannelId;
    private String GuiGeTitle;
    private String TelNo;
    /**
     * Cityid, HasDingYue, newsid, isimport and PinZhongid do not appear in the sample; each stays
     * null when the reply omits it.
     */
    private String Cityid;
    /**
     * HasDingYue is a flag held as text; compare its string value rather than treating it as a
     * boolean.
     */
    private String HasDingYue;
    private String newsid;
    private String isimport;
    private String PinZhongid;
    /**
     * HangQingInfos is null when the key is missing and may also be empty; each element is one
     * price row.
     */
    private List<HangQingInfosBean> HangQingInfos;

    /**
     * Returns the report time as text in the server's own format, not as a date object.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getIsimport() {
        return isimport;
    }

    public void setIsimport(String isimport) {
        this.isimport = isimport;
    }

    public String getPinZhongid() {
        return PinZhongid;
    }

    /**
     * The parameter pinZhongid differs from the field PinZhongid only in the case of its first
     * letter, so this plain assignment writes the field.
     */
    public void setPinZhongid(String pinZhongid) {
        PinZhongid = pinZhongid;
    }

    public String getCityid() {
        return Cityid;
    }

    public void setCityid(String Cityid) {
        this.Cityid = Cityid;
    }

    public String getHasDingYue() {
        return HasDingYue;
    }

    public void setHasDingYue(String HasDingYue) {
        this.HasDingYue = HasDingYue;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getChannelId() {
        return ChannelId;
    }

    public void setChannelId(String ChannelId) {
        this.ChannelId = ChannelId;
    }

    public String getGuiGeTitle() {
        return GuiGeTitle;
    }

    public void setGuiGeTitle(String GuiGeTitle) {
        this.GuiGeTitle = GuiGeTitle;
    }

    public String getTelNo() {
        return TelNo;
    }

    public void setTelNo(String TelNo) {
        this.TelNo = TelNo;
    }

    public List<HangQingInfosBean> getHangQingInfos() {
        return HangQingInfos;
    }

    public void setHangQingInfos(List<HangQingInfosBean> HangQingInfos) {
        this.HangQingInfos = HangQingInfos;
    }

    /**
     * One price row; it implements Serializable so that serializing the enclosing report does not
     * fail on its list elements.
     */
    public static class HangQingInfosBean implements Serializable {
        /**
         * PinMing : Q235B
         * CaiZhi : 执行标准： GB/T 3267-2009
         * GuiGe : Φ6.5-Φ8.0
         * Factory : 北京首钢股份有限公司
         * Price : 4060
         * ZhangDie : 持平
         * Remark : 顺义国际仓送到，个别指定区县有运费
         * DingYuedSms : Q235B；小于Φ8.0；北京首钢股份有限公司；执行标准： GB/T 3267-2009；价格：4060；涨跌：持平；备注：顺义国际仓送到，个别指定区县有运费
         */

        private String PinMing;
        private String CaiZhi;
        private String GuiGe;
        private String Factory;
        /**
         * Price is text such as "4060"; Integer.parseInt turns that into 4060, but a non-numeric
         * value throws NumberFormatException, so guard the parse.
         */
        private String Price;
        /**
         * ZhangDie is a word in the sample rather than a signed number, so no amount or direction
         * can be computed from it directly.
         */
        private String ZhangDie;
        private String Remark;
        /**
         * DingYuedSms is ready-made text that, in the sample, repeats the row's other values
         * joined by full-width semicolons; it is stored as sent and does not change when the other
         * setters run.
         */
        private String DingYuedSms;

        public String getPinMing() {
            return PinMing;
        }

        public void setPinMing(String PinMing) {
            this.PinMing = PinMing;
        }

        public String getCaiZhi() {
            return CaiZhi;
        }

        public void setCaiZhi(String CaiZhi) {
            this.CaiZhi = CaiZhi;
        }

        public String getGuiGe() {
            return GuiGe;
        }

        public void setGuiGe(String GuiGe) {
            this.GuiGe = GuiGe;
        }

        public String getFactory() {
            return Factory;
        }

        public void setFactory(String Factory) {
            this.Factory = Factory;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getZhangDie() {
            return ZhangDie;
        }

        public void setZhangDie(String ZhangDie) {
            this.ZhangDie = ZhangDie;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getDingYuedSms() {
            return DingYuedSms;
        }

        public void setDingYuedSms(String DingYuedSms) {
            this.DingYuedSms = DingYuedSms;
        }
    }
}
