/*
 * Holds one realtime numbers response: four lists of NumsBean rows, one per period named by its
 * field, and IncludeFields, which says which value fields carry data. A reader splits
 * IncludeFields and uses it to choose which single-letter getters of each row to show. Rows keep
 * every value as a String, so nothing is parsed or checked here. The fields have no setters, so
 * values come only from reflective JSON binding such as the Gson converter HttpManager installs.
 */
package cn.bravidor.www.nggf.model.bean;

import java.util.List;

/**
 * 普氏实时数据（ps.php?view=GetPsRealtimeNumsList）：按日、周、月、季的数值列表；
 * IncludeFields 是逗号分隔的值字段名（a,b,c,e,h,l,o,t,u,w 中的若干个）。
 */
public class PS_MDC_NewsResults extends BaseResults {

    /**
     * The ten letters that may appear here match the ten single-letter value fields of NumsBean, A
     * through W.
     */
    private String IncludeFields;
    /**
     * Any of the four lists is null when the response lacks its key, so check each one before use.
     */
    private List<NumsBean> DailyNums;
    private List<NumsBean> WeeklyNums;
    private List<NumsBean> MonthlyNums;
    private List<NumsBean> QRNums;

    public String getIncludeFields() {
        return IncludeFields;
    }

    public List<NumsBean> getDailyNums() {
        return DailyNums;
    }

    public List<NumsBean> getWeeklyNums() {
        return WeeklyNums;
    }

    public List<NumsBean> getMonthlyNums() {
        return MonthlyNums;
    }

    public List<NumsBean> getQRNums() {
        return QRNums;
    }

    /**
     * Each value stays a String, so numbers in A to W must be parsed before any arithmetic. A
     * value missing from the response comes back as null, not as zero.
     */
    public static class NumsBean {
        /**
         * ChnDesc、CurrCN、UOMCN 是 Base64 编码的中文，显示前要解码。
         */
        private String Symbol;
        private String DateTime;
        private String A;
        private String B;
        private String C;
        private String E;
        private String H;
        private String L;
        private String O;
        private String T;
        private String U;
        private String W;
        private String EndDesc;
        private String ChnDesc;
        private String FreqAlain;
        private String CurrCN;
        private String UOMCN;

        public String getSymbol() {
            return Symbol;
        }

        public String getDateTime() {
            return DateTime;
        }

        public String getA() {
            return A;
        }

        public String getB() {
            return B;
        }

        public String getC() {
            return C;
        }

        public String getE() {
            return E;
        }

        public String getH() {
            return H;
        }

        public String getL() {
            return L;
        }

        public String getO() {
            return O;
        }

        public String getT() {
            return T;
        }

        public String getU() {
            return U;
        }

        public String getW() {
            return W;
        }

        public String getEndDesc() {
            return EndDesc;
        }

        public String getChnDesc() {
            return ChnDesc;
        }

        public String getFreqAlain() {
            return FreqAlain;
        }

        public String getCurrCN() {
            return CurrCN;
        }

        public String getUOMCN() {
            return UOMCN;
        }
    }
}
