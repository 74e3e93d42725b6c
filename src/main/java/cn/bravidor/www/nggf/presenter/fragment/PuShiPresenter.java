/*
 * Presenter that loads a paged news list and an access check over HTTP, and picks which detail
 * fragment to show for a chosen news item. Each request builds a DataApi whose getObservable
 * creates the PuShiApi service from the Retrofit instance it is given, with request parameters
 * built by the app component's params helper. An HttpManager tied to the current view runs the
 * request and passes the response to an OnNextBaseAdapter callback. Results reach the screen only
 * through mView, so attachView must have been called before any of these methods.
 */
package cn.bravidor.www.nggf.presenter.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.base.RxPresenter;
import cn.bravidor.www.nggf.base.contact.PSContact;
import cn.bravidor.www.nggf.model.api.PuShiApi;
import cn.bravidor.www.nggf.model.bean.BaseResults;
import cn.bravidor.www.nggf.model.bean.PSNewsResults;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.ui.fragment.v2.PDFFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.SimpleHTMLFragment;
import cn.bravidor.www.nggf.util.SystemUtil;

import com.trello.rxlifecycle.components.support.RxFragment;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Observable;

public class PuShiPresenter extends RxPresenter<PSContact.View> implements PSContact.Presenter {

    @Inject
    public PuShiPresenter() {
    }

    @Override
    public void attachView(PSContact.View view) {
        super.attachView(view);
    }

    /**
     * Only a response with success equal to 1 reaches showPsNews; any other response is dropped
     * unless toast is true. The five search arguments are captured and read later, when
     * getObservable is called with the Retrofit instance.
     */
    @Override
    public void searchPsNews(final String StartCon, final String EndCon, final String FromCon, final String Condition, final int Page, final boolean toast) {
        OnNextBaseAdapter<PSNewsResults> listener = new OnNextBaseAdapter<PSNewsResults>() {
            @Override
            public void onNext(final PSNewsResults data) {
                if (data.getSuccess() == 1) {
                    mView.showPsNews(data);
                }
                // When toast is true, the decoded server message is shown on every response,
                // success or not, after any list has already been shown. A decoding failure only
                // prints a stack trace.
                if (toast)
                    try {
                        mView.showErrorMsg(SystemUtil.decode2String(data.getMessage()));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
            }
        };

        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(PuShiApi.class).GetPsRealtimeNewsList(App.getAppComponent().getParamsHelper().GetPsRealtimeNewsList(StartCon, EndCon, FromCon, Condition, Page));
            }
        };
        // The progress indicator is turned off for this list request; getAuth keeps the DataApi
        // default.
        dataApi.setShowPd(false);
        dataApi.setBaseUrl("http://data.example/v1.5/web/");
        // The view is cast to RxFragment for HttpManager, so a view of any other type throws
        // ClassCastException here before a request is sent.
        HttpManager manager = new HttpManager(listener, (RxFragment) mView);
        try {
            manager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            // A JSONException is only printed; the view gets no callback in that case.
            e.printStackTrace();
        }
    }

    @Override
    public void searchPsMdcNews(String StartCon, String EndCon, String MDC, String SymbolCon, int Page) {

    }

    @Override
    public void GetPsRealtimeNewsDetail(String newsId) {


    }

    /**
     * Picks the detail screen by the item's link: an empty or null link opens an HTML detail page
     * in SimpleHTMLFragment, and any other link is taken as a PDF and opened in PDFFragment.
     * PAGE_type is 1 for HTML and 2 for PDF.
     */
    @Override
    public void setFragment(PSNewsResults.NewsBean newsBean) {
        Bundle bundle = new Bundle();
        String pdfURL = newsBean.getUrlLink();
        BaseFragment fragment;
        if (TextUtils.isEmpty(pdfURL)) {
            // The query carries the app's GUID and the item's id, and the mode and AppMode values
            // are appended after it.
            String htmlUrl = "http://data.example/v1.5/web/ps.php?view=GetPsRealtimeNewsDetail&GUID=" + App.mGUID + "&newsid=" + newsBean.getId();
            if ("pad".equals("pad")) {
                htmlUrl += "&mode=3";
            } else {
                htmlUrl += "&mode=2";
            }
            htmlUrl += "&AppMode=" + 3;
            bundle.putString("url", htmlUrl);
            fragment = SimpleHTMLFragment.newInstance(bundle);
            bundle.putInt("PAGE_type", 1);
        } else {
            bundle.putString("pdfurl", pdfURL);
            bundle.putInt("PAGE_type", 2);
            fragment = PDFFragment.newInstance(bundle);
        }
        mView.showFragment(fragment);
    }

    /**
     * Asks the server whether the feature may be used. A network error shows a prefixed error
     * message and then runs the adapter's default error handling. A response with success 1 and
     * Status 1 calls showAuth(1). A response with success 1 and any other Status shows the
     * no-permission text. A response with success not 1 shows the decoded server message.
     */
    @Override
    public void getAuth(int type) {
        OnNextBaseAdapter<BaseResults> listener = new OnNextBaseAdapter<BaseResults>() {
            @Override
            public void onError(Throwable e) {
                mView.showErrorMsg("错误信息" + e.getMessage());
                super.onError(e);
            }

            @Override
            public void onNext(final BaseResults data) {
                try {
                    if (data.getSuccess() == 1) {
                        if (data.Status == 1) {
                            mView.showAuth(data.Status);
                        } else {
                            mView.showErrorMsg(App.getAppComponent().getContext().getString(R.string.toast_no_auth));
                        }
                    } else {
                        mView.showErrorMsg(SystemUtil.decode2String(data.getMessage()));
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        };

        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(PuShiApi.class).getCanUsePs(App.getAppComponent().getParamsHelper().CanUsePs());
            }
        };
        dataApi.setBaseUrl("http://data.example/v1.5/web/");
        // Unlike searchPsNews, the view is cast to BaseFragment here, so it must be of that type.
        HttpManager manager = new HttpManager(listener, (BaseFragment) mView);
        try {
            manager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
