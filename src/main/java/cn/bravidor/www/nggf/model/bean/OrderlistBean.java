/*
 * Serializable holder of eight String values, read and written through plain getters and setters;
 * it does no validation and holds no derived state, so whatever text is set is returned unchanged.
 */
package cn.bravidor.www.nggf.model.bean;

import java.io.Serializable;

public class OrderlistBean implements Serializable {

    private String ID;
    private String Mid;
    private String DataType;
    private String scode;
    private String level;
    private String BuyType;
    /**
     * Syear and Eyear are Strings, so a year range comparison needs parsing by the caller; a null
     * or non-numeric value passes through untouched.
     */
    private String Syear;
    private String Eyear;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getMid() {
        return Mid;
    }

    public void setMid(String Mid) {
        this.Mid = Mid;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public String getScode() {
        return scode;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getBuyType() {
        return BuyType;
    }

    public void setBuyType(String BuyType) {
        this.BuyType = BuyType;
    }

    public String getSyear() {
        return Syear;
    }

    public void setSyear(String Syear) {
        this.Syear = Syear;
    }

    public String getEyear() {
        return Eyear;
    }

    public void setEyear(String Eyear) {
        this.Eyear = Eyear;
    }
}
