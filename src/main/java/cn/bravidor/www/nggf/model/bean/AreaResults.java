/*
 * Holds the area list of a quotes channel, parsed from a response that extends BaseResults. Each
 * area carries a display name, a numeric type and an isimport flag kept as text.
 */
package cn.bravidor.www.nggf.model.bean;

import java.util.List;

/**
 * 行情频道下的地区列表。
 */
public class AreaResults extends BaseResults {

    /**
     * The getter returns this list itself, not a copy; it stays null if the response did not fill
     * it.
     */
    private List<AreaInfosBean> AreaInfos;

    public List<AreaInfosBean> getAreaInfos() {
        return AreaInfos;
    }

    public static class AreaInfosBean {
        /**
         * name : 华东
         * type : 1
         * isimport : 0
         */

        private String name;
        /**
         * Parsed as an int, unlike isimport, which stays a string such as "0".
         */
        private int type;
        private String isimport;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getIsimport() {
            return isimport;
        }

        public void setIsimport(String isimport) {
            this.isimport = isimport;
        }
    }
}
