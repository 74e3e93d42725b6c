/*
 * Defines the contract for the market-quotes screen. The presenter asks the server for a channel's
 * varieties, areas and cities, and it hands the results to the view as lists of VarietyResults and
 * AreaResults beans, or as one CityInfosBean.
 */
package cn.bravidor.www.nggf.base.contact;

import cn.bravidor.www.nggf.base.BasePresenter;
import cn.bravidor.www.nggf.base.BaseView;
import cn.bravidor.www.nggf.model.bean.AreaResults;
import cn.bravidor.www.nggf.model.bean.CityInfoResults;
import cn.bravidor.www.nggf.model.bean.VarietyResults;
import cn.bravidor.www.nggf.view.menu.MenuViewPager;

import java.util.List;

/**
 * 行情：品种、地区、城市。
 */
public interface HangQingContact {

    interface Presenter extends BasePresenter<View> {
        void getPinZhongs(String channelId, String type);

        void getArea(String channelId, String type);

        /**
         * Looks cities up by variety id; the result arrives through showCities.
         */
        void getAreaCity(String channelId, String pinZhongId, String type);

        /**
         * Looks cities up by area name rather than by id; the result also arrives through
         * showCities.
         */
        void getCities(String channelId, String pinZhongId, String areaname);

        /**
         * Hands the presenter the menu pager it should fill.
         */
        void setMenu(MenuViewPager menuViewPager);
    }

    interface View extends BaseView {
        void showPinZhong(List<VarietyResults.PinZhongsBean> pinZhongs);

        void showArea(List<AreaResults.AreaInfosBean> areaInfos);

        void showCities(CityInfoResults.CityInfosBean cityInfos);
    }
}
