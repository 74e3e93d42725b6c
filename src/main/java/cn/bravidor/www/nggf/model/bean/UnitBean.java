/*
 * Response that adds one Unit string to BaseResults; setUnit stores whatever it receives, null
 * included.
 */
package cn.bravidor.www.nggf.model.bean;

public class UnitBean extends BaseResults {

    /**
     * 单位
     */
    private String Unit;

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }
}
