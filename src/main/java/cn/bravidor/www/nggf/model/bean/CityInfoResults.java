/*
 * Holds the cities under an area or a variety as two parallel string lists inside one
 * CityInfosBean.
 */
package cn.bravidor.www.nggf.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 某地区（或某品种）下的城市：name 与 isimport 两个列表按下标一一对应。
 */
public class CityInfoResults extends BaseResults {

    private CityInfosBean CityInfos;

    public CityInfosBean getCityInfos() {
        return CityInfos;
    }

    /**
     * Example: name ["A","B"] with isimport ["0","1"] means city B has the flag "1"; index i in
     * one list belongs to index i in the other.
     */
    public static class CityInfosBean implements Serializable {

        private List<String> name;
        private List<String> isimport;

        public List<String> getName() {
            return name;
        }

        public List<String> getIsimport() {
            return isimport;
        }
    }
}
