/*
 * Holds one page of news items plus the total page count, so callers can stop paging at the last
 * page.
 */
package cn.bravidor.www.nggf.model.bean;

import java.util.List;

/**
 * 一页资讯（推送资讯、热门资讯和栏目资讯共用）。
 */
public class NewsResults extends BaseResults {

    /**
     * Total number of pages. Example: if TotalPage is 3, loading page 3 reaches the end.
     */
    private int TotalPage;
    /**
     * Public and returned as parsed; it may be null or empty on the last or a failed page.
     */
    public List<News> newses;

    public int getTotalPage() {
        return TotalPage;
    }

    public static class News {
        /**
         * newsid : 1078860
         * ndate : 2018-01-08
         * ntitle : 苏州热轧平板日价(1月8日)
         * type : 1
         */

        private String newsid;
        private String ndate;
        private String ntitle;
        /**
         * Kept as text, for example "1" in the sample above.
         */
        private String type;

        public String getNewsid() {
            return newsid;
        }

        public String getNdate() {
            return ndate;
        }

        public String getNtitle() {
            return ntitle;
        }

        public String getType() {
            return type;
        }

        /**
         * The only setter in News, so type is the one field callers can change after parsing.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
