/*
 * Extends the common-data item with the chart settings saved alongside it. Every extra field is a
 * string with a getter only, so values come from the parsed response.
 */
package cn.bravidor.www.nggf.model.bean;

/**
 * 一条"我的数据"（SearchListGet 的 mydatas 项）：常用数据的各字段之外，加上保存时的共轴、基点、
 * 均线、分轴和颜色设置。
 */
public class MyData extends TreeCommonDataBean {

    /**
     * zhou1 到 zhou4：该条线是否共轴，"1" 为是。
     */
    private String zhou1;
    private String zhou2;
    private String zhou3;
    private String zhou4;
    /**
     * isbg, isjz and isfg are flag strings like the zhou fields and are compared as text.
     */
    private String isbg;
    private String isjz;
    private String isfg;
    /**
     * Stored as a string; no color parsing is done here.
     */
    private String color;

    public String getZhou1() {
        return zhou1;
    }

    public String getZhou2() {
        return zhou2;
    }

    public String getZhou3() {
        return zhou3;
    }

    public String getZhou4() {
        return zhou4;
    }

    public String getIsbg() {
        return isbg;
    }

    public String getIsjz() {
        return isjz;
    }

    public String getIsfg() {
        return isfg;
    }

    public String getColor() {
        return color;
    }
}
