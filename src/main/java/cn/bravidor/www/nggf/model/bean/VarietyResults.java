/*
 * Wraps the list of varieties. Each PinZhongsBean pairs a String Id with a display Name.
 */
package cn.bravidor.www.nggf.model.bean;

import java.util.List;

/**
 * 行情频道下的品种列表。
 */
public class VarietyResults extends BaseResults {

    /**
     * Null if the response lacks the key, so check it before use.
     */
    private List<PinZhongsBean> PinZhongs;

    public List<PinZhongsBean> getPinZhongs() {
        return PinZhongs;
    }

    public static class PinZhongsBean {
        /**
         * Id : 1
         * Name : 螺纹钢
         */

        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
