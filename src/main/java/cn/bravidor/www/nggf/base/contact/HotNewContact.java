/*
 * Defines the contract for the pushed-news list: the presenter loads one page by number, and the
 * view receives the whole NewsResults page, whose TotalPage tells when paging should stop.
 */
package cn.bravidor.www.nggf.base.contact;

import cn.bravidor.www.nggf.base.BasePresenter;
import cn.bravidor.www.nggf.base.BaseView;
import cn.bravidor.www.nggf.model.bean.NewsResults;

/**
 * 推送消息列表。
 */
public interface HotNewContact {

    interface Presenter extends BasePresenter<View> {
        void getData(int page);
    }

    interface View extends BaseView {
        void showNews(NewsResults results);
    }
}
