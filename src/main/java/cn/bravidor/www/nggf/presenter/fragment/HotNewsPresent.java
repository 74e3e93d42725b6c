/*
 * Loads one page of hot news for a fragment view. getData builds a listener and a DataApi. The
 * listener sends a reply with success 1 to showNews and otherwise passes the server message to
 * showErrorMsg. The DataApi takes its request parameters from the page number. HttpManager then
 * runs the request against ProjectConfig.GZJBASEURL.
 */
package cn.bravidor.www.nggf.presenter.fragment;

import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.ProjectConfig;
import cn.bravidor.www.nggf.base.RxPresenter;
import cn.bravidor.www.nggf.base.contact.HotNewContact;
import cn.bravidor.www.nggf.model.api.GZJ_DataApi;
import cn.bravidor.www.nggf.model.bean.NewsResults;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;

import com.trello.rxlifecycle.components.support.RxFragment;

import javax.inject.Inject;

import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Observable;

public class HotNewsPresent extends RxPresenter<HotNewContact.View> implements HotNewContact.Presenter {

    @Inject
    public HotNewsPresent() {
    }

    @Override
    public void getData(final int page) {


        OnNextBaseAdapter<NewsResults> onNextBaseAdapter = new OnNextBaseAdapter<NewsResults>() {
            @Override
            public void onNext(NewsResults data) {
                if (data.getSuccess() == 1) {
                    mView.showNews(data);
                } else {
                    mView.showErrorMsg(data.getMessage());
                }
            }
        };

        DataApi dataApi = new DataApi() {
            /**
             * 要调用的Api
             *
             * @param retrofit
             * @return
             */
            @Override
            public Observable getObservable(Retrofit retrofit) {
                // page is captured as final, so its value is read when this Observable is built.
                return retrofit.create(GZJ_DataApi.class)
                        .getHotPushList(App.getAppComponent().getParamsHelper().GetDcPushMessageList(page));
            }
        };
        dataApi.setBaseUrl(ProjectConfig.GZJBASEURL);

        // The attached view must be an RxFragment, or this cast throws ClassCastException. A
        // JSONException from the call is only printed, so the view hears nothing.
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxFragment) mView);
        try {
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
