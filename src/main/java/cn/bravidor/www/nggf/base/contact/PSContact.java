/*
 * Defines the contract for the Platts screens. The news and real-time data searches page through
 * results by date range and condition, and they hand the results to the view as whole
 * PSNewsResults and PS_MDC_NewsResults pages. getAuth reports an access status through showAuth.
 */
package cn.bravidor.www.nggf.base.contact;

import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.base.BasePresenter;
import cn.bravidor.www.nggf.base.BaseView;
import cn.bravidor.www.nggf.model.bean.PSNewsResults;
import cn.bravidor.www.nggf.model.bean.PS_MDC_NewsResults;

/**
 * 普氏资讯与实时数据。
 */
public interface PSContact {

    interface Presenter extends BasePresenter<View> {
        /**
         * isSearch separates a user search from a plain page load with the same parameters.
         */
        void searchPsNews(String startCon, String endCon, String fromCon, String condition, int page, boolean isSearch);

        void searchPsMdcNews(String startCon, String endCon, String mdc, String symbolCon, int page);

        void GetPsRealtimeNewsDetail(String newsId);

        /**
         * The presenter turns one news item into a detail fragment, which it returns through
         * showFragment.
         */
        void setFragment(PSNewsResults.NewsBean bean);

        void getAuth(int type);
    }

    interface View extends BaseView {
        void showPsNews(PSNewsResults results);

        void showPsMDCNews(PS_MDC_NewsResults results);

        void showFragment(BaseFragment fragment);

        void showAuth(int status);
    }
}
