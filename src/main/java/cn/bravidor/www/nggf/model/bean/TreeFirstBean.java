/*
 * Root node of the tree, deserialized by Gson. Besides string fields for id, codes, name, order
 * and description, it holds SearchResults, a list of TreeCommonDataBean data entries, and
 * SubResults, the TreeSecondBean child nodes. The hasleaves and CD strings are stored as given and
 * never read here.
 */
package cn.bravidor.www.nggf.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TreeFirstBean implements Serializable {
    /**
     * The serialization id is fixed; Java serialization also writes both child lists, whose shown
     * element types implement Serializable.
     */
    private static final long serialVersionUID = 1L;

    private String ID;
    private String mcode;
    private String sname;
    private String scode;
    private String sod;
    private String sdesc;

    @SerializedName("SearchResults")
    private List<TreeCommonDataBean> SearchResults;

    @SerializedName("SubResults")
    private List<TreeSecondBean> SubResults;

    /**
     * This is a String flag, not a boolean; this class does not interpret its values.
     */
    private String hasleaves;

    public String getHasleaves() {
        return hasleaves;
    }

    public void setHasleaves(String hasleaves) {
        this.hasleaves = hasleaves;
    }

    /**
     * The accessors for CD sit above its declaration, which Java allows.
     */
    public String getCD() {
        return CD;
    }

    public void setCD(String CD) {
        this.CD = CD;
    }

    private String CD;

    /**
     * This constructor fills only the eight scalar fields; SearchResults and SubResults stay null
     * until they are set or deserialized.
     */
    public TreeFirstBean(String ID, String mcode, String sname, String scode, String sod, String sdesc, String hasleaves, String CD) {
        this.ID = ID;
        this.mcode = mcode;
        this.sname = sname;
        this.scode = scode;
        this.sod = sod;
        this.sdesc = sdesc;
        this.hasleaves = hasleaves;
        this.CD = CD;
    }

    /**
     * Gson uses this no-argument constructor, so every field starts null, and JSON keys that are
     * absent leave it that way.
     */
    public TreeFirstBean() {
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

    public List<TreeCommonDataBean> getSearchResults() {
        return SearchResults;
    }

    public void setSearchResults(List<TreeCommonDataBean> SearchResults) {
        this.SearchResults = SearchResults;
    }

    public List<TreeSecondBean> getSubResults() {
        return SubResults;
    }

    public void setSubResults(List<TreeSecondBean> SubResults) {
        this.SubResults = SubResults;
    }
}
