/*
 * Second tree level, one entry of a TreeFirstBean's SubResults. It can lead to children in two
 * ways: SubResults holds TreeThirdBean nodes, while the JSON key leaves holds TreeFifthBean nodes
 * directly. The status values hasnode, hasleaves and treeDepth are Strings that nothing here
 * parses or checks against the lists.
 */
package cn.bravidor.www.nggf.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * There is no explicit serialVersionUID, so the JVM computes one from the class shape, and changes
 * to the class break reading older serialized copies.
 */
public class TreeSecondBean implements Serializable {

    private String ID;
    private String mcode;
    private String sname;
    private String snameshort;
    private String scode;
    private String sod;
    private String hasnode;
    private String sdesc;

    @SerializedName("SubResults")
    private List<TreeThirdBean> SubResults;

    /**
     * Gson matches the JSON key leaves here, not the field name LeavesResults.
     */
    @SerializedName(value = "leaves")
    private List<TreeFifthBean> LeavesResults;

    /**
     * treeDepth stays a String; callers that compare depths must parse it themselves.
     */
    private String treeDepth;
    private String hasleaves;

    /**
     * The constructor takes ten positional String arguments; the last, hasLeaves, is stored in
     * hasleaves. Neither child list is a parameter, so both start null.
     */
    public TreeSecondBean(String ID, String mcode, String sname, String snameshort, String scode, String sod, String hasnode, String sdesc, String treeDepth, String hasLeaves) {
        this.ID = ID;
        this.mcode = mcode;
        this.sname = sname;
        this.snameshort = snameshort;
        this.scode = scode;
        this.sod = sod;
        this.hasnode = hasnode;
        this.sdesc = sdesc;
        this.treeDepth = treeDepth;
        this.hasleaves = hasLeaves;
    }

    public TreeSecondBean() {
    }

    public String getTreeDepth() {
        return treeDepth;
    }

    public void setTreeDepth(String treeDepth) {
        this.treeDepth = treeDepth;
    }

    public String getHasnode() {
        return hasnode;
    }

    public void setHasnode(String hasnode) {
        this.hasnode = hasnode;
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

    public List<TreeThirdBean> getSubResults() {
        return SubResults;
    }

    /**
     * setSubResults and setLeavesResults keep the given list reference rather than a copy, so
     * later changes to that list show up here.
     */
    public void setSubResults(List<TreeThirdBean> subResults) {
        SubResults = subResults;
    }

    public String getHasleaves() {
        return hasleaves;
    }

    public void setHasleaves(String hasleaves) {
        this.hasleaves = hasleaves;
    }

    public List<TreeFifthBean> getLeavesResults() {
        return LeavesResults;
    }

    public void setLeavesResults(List<TreeFifthBean> leavesResults) {
        LeavesResults = leavesResults;
    }
}
