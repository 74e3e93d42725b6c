/*
 * Holds a Results list of entries, each pairing a LineTitle with DTID, DTIDSub, DataType and
 * GongshiID strings. The sample shows that list under a Results key next to the inherited Status,
 * CheckCode and ErrorType.
 */
package cn.bravidor.www.nggf.model.bean;

import java.util.List;

public class LineTitleResults extends BaseResults{

    /**
     * {"Status":200,"CheckCode":"00-0","ErrorType":"操作成功","Results":[{"DTID":"2","DataType":"2","LineTitle":"折线图标题111","DTIDSub":"2,4","GongshiID":""}]}
     */

    private List<ResultsBean> Results;

    public List<ResultsBean> getResults() {
        return Results;
    }

    public void setResults(List<ResultsBean> Results) {
        this.Results = Results;
    }

    public static class ResultsBean {
        /**
         * DTID : 2
         * DataType : 2
         * LineTitle : 折线图标题111
         * DTIDSub : 2,4
         * GongshiID :
         */

        private String DTID;
        /**
         * DTIDSub can list several ids joined by commas: the sample value "2,4" splits into "2"
         * and "4".
         */
        private String DTIDSub;
        private String LineTitle;
        /**
         * GongshiID is an empty string in the sample, so handle both empty text and null, the
         * latter when the key is missing.
         */
        private String GongshiID;

        /**
         * DataType and DTID are numbers written as text in the sample; parse them before comparing
         * numerically.
         */
        private String DataType;

        public String getDTID() {
            return DTID;
        }

        public void setDTID(String DTID) {
            this.DTID = DTID;
        }

        public String getDTIDSub() {
            return DTIDSub;
        }

        public void setDTIDSub(String DTIDSub) {
            this.DTIDSub = DTIDSub;
        }

        public String getLineTitle() {
            return LineTitle;
        }

        public void setLineTitle(String LineTitle) {
            this.LineTitle = LineTitle;
        }

        public String getGongshiID() {
            return GongshiID;
        }

        public void setGongshiID(String gongshiID) {
            this.GongshiID = gongshiID;
        }

        public String getDataType() {
            return DataType;
        }

        public void setDataType(String dataType) {
            DataType = dataType;
        }
    }
}
