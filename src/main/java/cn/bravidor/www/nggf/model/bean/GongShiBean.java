/*
 * Models a reply that carries GongshiID and dtymd at the top and a Results list of ResultsBean
 * entries. Each entry holds a name, a Gongshi text, a ShowGS value, ids, a Unit and a Details list
 * of DetailsBean rows. ResultsBean also has an isFlag boolean that callers set through setFlag.
 * Apart from isFlag, every value is a String or a list, and nothing here parses or checks them.
 */
package cn.bravidor.www.nggf.model.bean;

import java.util.List;

public class GongShiBean extends BaseResults{

    /**
     * GongshiID : 201707120000750002,201707120000690002
     */

    private String GongshiID;
    /**
     * As the samples show, GongshiID here and dtymd in ResultsBean can list several ids joined by
     * commas; split(",") on a two-id value gives two strings, while an empty string gives one
     * empty element.
     */
    private String dtymd;
    /**
     * Results stays null when the reply has no Results key, so check it before iterating.
     */
    private List<ResultsBean> Results;



    public List<ResultsBean> getResults() {
        return Results;
    }

    public void setResults(List<ResultsBean> results) {
        Results = results;
    }

    public String getGongshiID() {
        return GongshiID;
    }

    public void setGongshiID(String gongshiID) {
        GongshiID = gongshiID;
    }

    public String getDtymd() {
        return dtymd;
    }

    public void setDtymd(String dtymd) {
        this.dtymd = dtymd;
    }

    /**
     * One entry of Results; it does not extend BaseResults, so it carries no status fields of its
     * own.
     */
    public static class ResultsBean {
        /**
         * Name : 25MnTi 热轧圆钢 Φ57.0×3.0
         * Gongshi :
         * ShowGS : OFF
         * ID : 480000470
         * dtymd : 201707120000750002,201707120000690002
         */

        private String Name;
        private String Gongshi;
        /**
         * ShowGS is the text OFF in the sample, not a boolean, so compare it as a string.
         */
        private String ShowGS;
        private String ID;
        private String dtymd;
        /**
         * Details and Unit are absent from the sample; a reply that omits them leaves both null.
         */
        private List<DetailsBean> Details;
        private String Unit;
        /**
         * isFlag defaults to false. Its accessors are isFlag() and setFlag(), so tools that read
         * bean properties see a property named flag, while field-based mappers use the key isFlag.
         */
        private boolean isFlag;

        public boolean isFlag() {
            return isFlag;
        }

        public void setFlag(boolean flag) {
            isFlag = flag;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getGongshi() {
            return Gongshi;
        }

        public void setGongshi(String gongshi) {
            Gongshi = gongshi;
        }

        public String getShowGS() {
            return ShowGS;
        }

        public void setShowGS(String showGS) {
            ShowGS = showGS;
        }

        public String getDtymd() {
            return dtymd;
        }

        public void setDtymd(String dtymd) {
            this.dtymd = dtymd;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public void setDetails(List<DetailsBean> details) {
            Details = details;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String unit) {
            Unit = unit;
        }
    }

    /**
     * One row of a ResultsBean's Details list, holding a zhibiao label, a datatype code and name
     * and id values, all as strings.
     */
    public static class DetailsBean {
        /**
         * zhibiao : 不含税出厂价 (美元/吨)
         * datatype : 1
         * dtname :
         * sid : 334
         * did : 1506335
         */

        private String zhibiao;
        /**
         * datatype is a string such as "1"; parse it before any numeric comparison.
         */
        private String datatype;
        private String dtname;
        private String dyname;
        /**
         * dyname and sname are absent from the sample, so they stay null when the reply omits
         * them.
         */
        private String sname;
        private String sid;
        /**
         * sid and did are ids kept as text, so any leading zeros survive and no numeric range
         * applies.
         */
        private String did;

        public String getDyname() {
            return dyname;
        }

        public void setDyname(String dyname) {
            this.dyname = dyname;
        }

        public String getDtname() {
            return dtname;
        }

        public void setDtname(String dtname) {
            this.dtname = dtname;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getZhibiao() {
            return zhibiao;
        }

        public void setZhibiao(String zhibiao) {
            this.zhibiao = zhibiao;
        }

        public String getDatatype() {
            return datatype;
        }

        public void setDatatype(String datatype) {
            this.datatype = datatype;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }
    }
}
