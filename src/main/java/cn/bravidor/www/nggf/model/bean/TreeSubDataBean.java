/*
 * Serializable entry of a node's SubSubResults list. It keeps a name, codes, a type, three
 * attributes, aod, a message, a link id and a position, all as Strings. The link id is one field,
 * fifthID, reachable through two accessor pairs, and position can be set from a String or an int.
 */
package cn.bravidor.www.nggf.model.bean;

import java.io.Serializable;

public class TreeSubDataBean implements Serializable {
    private String ID;
    private String sname;
    private String scode;
    private String sdbtype;
    private String satt1;
    private String satt2;
    private String satt3;
    private String aod;
    private String msg;
    /**
     * getThirdBeanID/setThirdBeanID and getFifthID/setFifthID all read or write this one field, so
     * a value set through either pair is returned by both.
     */
    private String fifthID;
    private String position;

    /**
     * The constructor takes eleven positional String arguments; fifthID and position come last, in
     * that order.
     */
    public TreeSubDataBean(String ID, String sname, String scode, String sdbtype, String satt1, String satt2, String satt3, String aod, String msg, String fifthID, String position) {
        this.ID = ID;
        this.sname = sname;
        this.scode = scode;
        this.sdbtype = sdbtype;
        this.satt1 = satt1;
        this.satt2 = satt2;
        this.satt3 = satt3;
        this.aod = aod;
        this.msg = msg;
        this.fifthID = fifthID;
        this.position = position;
    }

    /**
     * Every field starts null, including position, until a setter or deserializer fills it.
     */
    public TreeSubDataBean() {
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * The int is converted by string concatenation, so 3 becomes "3" and -1 becomes "-1"; a later
     * call to either overload overwrites the earlier value.
     */
    public void setPosition(int position) {
        this.position = position + "";
    }

    public String getMsg() {
        return msg;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public String getSdbtype() {
        return sdbtype;
    }

    public void setSdbtype(String sdbtype) {
        this.sdbtype = sdbtype;
    }

    public String getSatt1() {
        return satt1;
    }

    public void setSatt1(String satt1) {
        this.satt1 = satt1;
    }

    public String getSatt2() {
        return satt2;
    }

    public void setSatt2(String satt2) {
        this.satt2 = satt2;
    }

    public String getSatt3() {
        return satt3;
    }

    public void setSatt3(String satt3) {
        this.satt3 = satt3;
    }

    public String getAod() {
        return aod;
    }

    public void setAod(String aod) {
        this.aod = aod;
    }

    public String getThirdBeanID() {
        return fifthID;
    }

    public void setThirdBeanID(String thirdBeanID) {
        this.fifthID = thirdBeanID;
    }

    public String getFifthID() {
        return fifthID;
    }

    public void setFifthID(String fifthID) {
        this.fifthID = fifthID;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
