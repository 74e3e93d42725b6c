/*
 * Holds one realtime news list response: the BaseResults part it inherits plus a list of NewsBean
 * rows. Each row has only getters.
 */
package cn.bravidor.www.nggf.model.bean;

import java.util.List;

/**
 * 普氏实时资讯检索结果（ps.php?view=GetPsRealtimeNewsList）。
 */
public class PSNewsResults extends BaseResults {

    /**
     * Null rather than empty when the response has no News key, because Gson leaves a missing
     * field untouched. Check it before iterating.
     */
    private List<NewsBean> News;

    public List<NewsBean> getNews() {
        return News;
    }

    /**
     * Every value is kept as a String, including Id, Date, PageNumber and Type. Type is compared
     * as text, and any number has to be parsed by the caller.
     */
    public static class NewsBean {
        /**
         * HeadLine 是 Base64 编码的标题，显示前要解码；Type 为 "1" 时标题显示为灰色。
         */
        private String Id;
        private String Date;
        private String SendDt;
        private String CSource;
        private String PageNumber;
        private String Type;
        private String HeadLine;
        private String UrlLink;

        public String getId() {
            return Id;
        }

        public String getDate() {
            return Date;
        }

        public String getSendDt() {
            return SendDt;
        }

        public String getCSource() {
            return CSource;
        }

        public String getPageNumber() {
            return PageNumber;
        }

        public String getType() {
            return Type;
        }

        public String getHeadLine() {
            return HeadLine;
        }

        public String getUrlLink() {
            return UrlLink;
        }
    }
}
