/*
 * Holds one page of market report summaries: a TotalPage count and an InfoList of entries, each
 * with a newsid, a date string, a city name, a title and a PinZhongid. The entry type implements
 * Serializable like the outer class, so a page and its list can be serialized together.
 */
package cn.bravidor.www.nggf.model.bean;

import java.io.Serializable;
import java.util.List;

public class MarketListResults extends BaseResults {

    /**
     * TotalPage : 205
     * InfoList : [{"newsid":1078860,"ndate":"2018-01-08","cityname":"苏州","ntitle":"苏州热轧平板日价(1月8日)","PinZhongid":1},{"newsid":1078854,"ndate":"2018-01-08","cityname":"唐山","ntitle":"安钢中厚H钢日评(1月8日)","PinZhongid":7}]
     */

    private int TotalPage;
    /**
     * InfoList is null when the key is missing. In the sample, newsid and PinZhongid arrive as
     * JSON numbers but are held as Strings; Gson reads a number such as PinZhongid 1 into such a
     * field as "1".
     */
    private List<InfoListBean> InfoList;

    /**
     * Returns 0 when the reply omitted TotalPage, which a caller cannot tell apart from a real
     * zero; the sample holds 205.
     */
    public int getTotalPage() {
        return TotalPage;
    }

    public void setTotalPage(int TotalPage) {
        this.TotalPage = TotalPage;
    }

    public List<InfoListBean> getInfoList() {
        return InfoList;
    }

    public void setInfoList(List<InfoListBean> InfoList) {
        this.InfoList = InfoList;
    }

    /**
     * One summary entry; every value, ids included, is kept as a String.
     */
    public static class InfoListBean implements Serializable {
        /**
         * newsid : 1078860
         * ndate : 2018-01-08
         * cityname : 苏州
         * ntitle : 苏州热轧平板日价(1月8日)
         * PinZhongid : 1
         */

        private String newsid;
        /**
         * ndate is dash-separated year-month-day text in the sample; zero-padded values of that
         * form sort correctly as plain strings, but any other use needs parsing.
         */
        private String ndate;
        private String cityname;
        private String ntitle;
        private String PinZhongid;

        public String getNewsid() {
            return newsid;
        }

        public void setNewsid(String newsid) {
            this.newsid = newsid;
        }

        public String getNdate() {
            return ndate;
        }

        public void setNdate(String ndate) {
            this.ndate = ndate;
        }

        public String getNtitle() {
            return ntitle;
        }

        public void setNtitle(String ntitle) {
            this.ntitle = ntitle;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getPinZhongid() {
            return PinZhongid;
        }

        public void setPinZhongid(String PinZhongid) {
            this.PinZhongid = PinZhongid;
        }
    }
}
