/*
 * Wraps a list of rating rows. Unlike the other beans here, the list is a public field with no
 * getter.
 */
package cn.bravidor.www.nggf.model.bean;

import java.util.List;

/**
 * 资讯/行情的评价列表，发表评价也返回它。
 */
public class PingJiaResults extends BaseResults {

    public List<PingJiaBean> pingJiaList;

    public static class PingJiaBean {
        /**
         * Remark 是经过 HTML 转义的文字，显示前要反转义。
         */
        private String PingJiaDate;
        /**
         * Score is a float, so a fractional rating such as 4.5 keeps its fraction.
         */
        private float Score;
        private String Remark;
        private String UserName;

        public String getPingJiaDate() {
            return PingJiaDate;
        }

        public float getScore() {
            return Score;
        }

        public String getRemark() {
            return Remark;
        }

        public String getUserName() {
            return UserName;
        }
    }
}
