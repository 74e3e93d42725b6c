/*
 * Third tree level, one entry of a TreeSecondBean's SubResults. Besides string fields for id,
 * codes, names, order and description, it holds SubResults as TreeForthBean nodes and
 * SubSubResults as TreeSubDataBean entries. TreeForthBean has the same two-list shape one level
 * down, except that its SubResults holds TreeFifthBean nodes.
 */
package cn.bravidor.www.nggf.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The class is Serializable with a JVM-computed serialVersionUID, so changing it can make older
 * serialized copies unreadable.
 */
public class TreeThirdBean implements Serializable {

    private String ID;
    private String mcode;
    private String sname;
    private String snameshort;
    private String scode;
    private String sod;
    private String sdesc;

    @SerializedName("SubResults")
    private List<TreeForthBean> SubResults;

    /**
     * The accessors for subDataBeen come before its declaration; Gson still maps the key
     * SubSubResults to it through the annotation.
     */
    public List<TreeSubDataBean> getSubDataBeen() {
        return subDataBeen;
    }

    public void setSubDataBeen(List<TreeSubDataBean> subDataBeen) {
        this.subDataBeen = subDataBeen;
    }

    @SerializedName("SubSubResults")
    private List<TreeSubDataBean> subDataBeen;


    /**
     * The constructor takes seven positional Strings; neither list is a parameter, so both stay
     * null until they are set or deserialized.
     */
    public TreeThirdBean(String ID, String mcode, String sname, String snameshort, String scode, String sod, String sdesc) {
        this.ID = ID;
        this.mcode = mcode;
        this.sname = sname;
        this.snameshort = snameshort;
        this.scode = scode;
        this.sod = sod;
        this.sdesc = sdesc;
    }

    public TreeThirdBean() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getMcode() {
        return mcode;
    }

    public void setMcode(String mcode) {
        this.mcode = mcode;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getSnameshort() {
        return snameshort;
    }

    public void setSnameshort(String snameshort) {
        this.snameshort = snameshort;
    }

    public String getScode() {
        return scode;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public String getSod() {
        return sod;
    }

    public void setSod(String sod) {
        this.sod = sod;
    }

    public String getSdesc() {
        return sdesc;
    }

    public void setSdesc(String sdesc) {
        this.sdesc = sdesc;
    }

    public List<TreeForthBean> getSubResults() {
        return SubResults;
    }

    public void setSubResults(List<TreeForthBean> SubResults) {
        this.SubResults = SubResults;
    }
}
