/*
 * Plain bean for one pushed news item: the id, title and date, all as strings with getters and
 * setters.
 */
package cn.bravidor.www.nggf.model.bean;

/**
 * 推送通知的自定义内容，由 fastjson 解析（靠 setter 赋值）。
 */
public class HotNewsBean {

    /**
     * newsid : 1078860
     * title : 苏州热轧平板日价(1月8日)
     * datetime : 2018-01-08
     */

    private String newsid;
    /**
     * Display title of the pushed news item.
     */
    private String title;
    /**
     * Kept as the date text shown in the sample above; it is never parsed into a date here.
     */
    private String datetime;

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
