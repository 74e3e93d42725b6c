/*
 * Carries four custom colours from the server as text, together with the inherited status fields;
 * nothing here parses or checks them.
 */
package cn.bravidor.www.nggf.model.bean;

public class ColorBean extends BaseResults{


    /**
     * CustomColor2 : #1678EF
     * CustomColor3 : #ff507d
     * CustomColor4 : #ff8128
     * CustomColor1 : #30c6dd
     */

    private String CustomColor2;
    private String CustomColor3;
    private String CustomColor4;
    private String CustomColor1;

    /**
     * Values arrive as in the sample, a '#' followed by six hex digits; a key missing from the
     * reply leaves the getter returning null, so convert with a null check.
     */
    public String getCustomColor1() {
        return CustomColor1;
    }

    public void setCustomColor1(String customColor1) {
        CustomColor1 = customColor1;
    }

    public String getCustomColor2() {
        return CustomColor2;
    }

    public void setCustomColor2(String customColor2) {
        CustomColor2 = customColor2;
    }

    public String getCustomColor3() {
        return CustomColor3;
    }

    public void setCustomColor3(String customColor3) {
        CustomColor3 = customColor3;
    }

    public String getCustomColor4() {
        return CustomColor4;
    }

    public void setCustomColor4(String customColor4) {
        CustomColor4 = customColor4;
    }
}
