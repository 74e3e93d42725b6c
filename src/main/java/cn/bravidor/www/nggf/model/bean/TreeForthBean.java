/*
 * Fourth tree level, read by Gson from a TreeThirdBean's SubResults. It keeps string fields for
 * id, codes, names, order and description, plus two child lists: SubSubResults as TreeSubDataBean
 * entries and SubResults as TreeFifthBean nodes.
 */
package cn.bravidor.www.nggf.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The class is Serializable without an explicit serialVersionUID, so the JVM derives one from the
 * class shape, and any change to fields or methods can make older serialized instances unreadable.
 */
public class TreeForthBean implements Serializable {

    private String ID;
    private String mcode;
    private String sname;
    private String snameshort;
    private String scode;
    private String sod;
    private String sdesc;

    /**
     * The JSON key SubSubResults maps to treeSubDataBeen; Gson leaves the list null when the key
     * is absent.
     */
    @SerializedName("SubSubResults")
    private List<TreeSubDataBean> treeSubDataBeen;

    public List<TreeSubDataBean> getTreeSubDataBeen() {
        return treeSubDataBeen;
    }

    public void setTreeSubDataBeen(List<TreeSubDataBean> treeSubDataBeen) {
        this.treeSubDataBeen = treeSubDataBeen;
    }

    /**
     * This field is declared after the accessors above; field order does not affect Gson's
     * key-to-field mapping.
     */
    @SerializedName("SubResults")
    private List<TreeFifthBean> SubResults;

    /**
     * This constructor sets the seven scalar fields; both lists stay null.
     */
    public TreeForthBean(String ID, String mcode, String sname, String snameshort, String scode, String sod, String sdesc) {
        this.ID = ID;
        this.mcode = mcode;
        this.sname = sname;
        this.snameshort = snameshort;
        this.scode = scode;
        this.sod = sod;
        this.sdesc = sdesc;
    }

    public TreeForthBean() {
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

    public List<TreeFifthBean> getSubResults() {
        return SubResults;
    }

    public void setSubResults(List<TreeFifthBean> SubResults) {
        this.SubResults = SubResults;
    }
}
