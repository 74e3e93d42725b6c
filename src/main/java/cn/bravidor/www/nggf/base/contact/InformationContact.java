/*
 * Defines the contract for the news screen. setMenu fills the tab bar through showTabBar, getData
 * loads one page for the selected tab, and the purchase check answers per item.
 */
package cn.bravidor.www.nggf.base.contact;

import cn.bravidor.www.nggf.base.BasePresenter;
import cn.bravidor.www.nggf.base.BaseView;
import cn.bravidor.www.nggf.model.bean.NewsResults;
import cn.bravidor.www.nggf.model.bean.Purchased;

/**
 * 资讯：频道的栏目、列表与购买检查。
 */
public interface InformationContact {

    interface Presenter extends BasePresenter<View> {
        void setMenu(String channelId);

        /**
         * The view gets the same news item back in showNewsHasPurchased, so it can tell which item
         * the answer belongs to.
         */
        void getIsNewsHasPurchased(NewsResults.News news);

        void getData(String channelId, int tabPosition, int page);
    }

    interface View extends BaseView {
        void showTabBar(String[] columns);

        void showNews(NewsResults results);

        void showNewsHasPurchased(Purchased purchased, NewsResults.News news);
    }
}
