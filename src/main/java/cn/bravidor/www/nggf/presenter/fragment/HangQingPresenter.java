/*
 * Fetches market data lists for a fragment view and pushes the results back to it. Each public
 * fetch pairs two objects. An OnNextBaseAdapter checks the reply's success flag and calls the
 * matching show method on mView. A DataApi builds the Retrofit call from GZJ_DataApi, with
 * parameters from the app component's ParamsHelper. Both go through connect, which sets the base
 * URL and runs the request through an HttpManager tied to the view. The area-city reply is
 * reshaped into area entries, so the view shows it through showArea as well.
 */
package cn.bravidor.www.nggf.presenter.fragment;

import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.ProjectConfig;
import cn.bravidor.www.nggf.base.RxPresenter;
import cn.bravidor.www.nggf.base.contact.HangQingContact;
import cn.bravidor.www.nggf.model.api.GZJ_DataApi;
import cn.bravidor.www.nggf.model.bean.AreaResults;
import cn.bravidor.www.nggf.model.bean.CityInfoResults;
import cn.bravidor.www.nggf.model.bean.VarietyResults;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.view.menu.MenuViewPager;

import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 行情数据
 */
public class HangQingPresenter extends RxPresenter<HangQingContact.View> implements HangQingContact.Presenter {

    @Inject
    public HangQingPresenter() {
    }

    @Override
    public void attachView(HangQingContact.View view) {
        super.attachView(view);
    }

    @Override
    public void getPinZhongs(final String channelId, final String type) {
        // Only a success value of 1 reaches the view; any other reply is dropped and nothing is
        // shown.
        OnNextBaseAdapter<VarietyResults> onNextBaseAdapter = new OnNextBaseAdapter<VarietyResults>() {
            @Override
            public void onNext(VarietyResults data) {
                if (data.getSuccess() == 1) {
                    mView.showPinZhong(data.getPinZhongs());
                }
            }
        };


        // channelId and type are final so this anonymous DataApi can still read them when the
        // Observable is built.
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(GZJ_DataApi.class).
                        getPinZhongs(App.getAppComponent().getParamsHelper().createGetPinZhongs(channelId, type));
            }
        };

        connect(onNextBaseAdapter, dataApi);
    }

    @Override
    public void getArea(final String channelId, final String type) {
        OnNextBaseAdapter<AreaResults> onNextBaseAdapter = new OnNextBaseAdapter<AreaResults>() {
            @Override
            public void onNext(AreaResults data) {
                if (data.getSuccess() == 1) {
                    mView.showArea(data.getAreaInfos());
                }
            }
        };


        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(GZJ_DataApi.class).
                        getArea(App.getAppComponent().getParamsHelper().createGetCity(channelId, type));
            }
        };

        connect(onNextBaseAdapter, dataApi);
    }

    @Override
    public void getAreaCity(final String channelId, final String pinZhongId, final String type) {
        // Replies here carry city lists, not areas, so a successful reply is converted before it
        // reaches the view.
        OnNextBaseAdapter<CityInfoResults> onNextBaseAdapter = new OnNextBaseAdapter<CityInfoResults>() {
            @Override
            public void onNext(CityInfoResults data) {
                if (data.getSuccess() == 1) {
                    areaCityToArea(data);
                }
            }
        };


        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(GZJ_DataApi.class).
                        getAreaCity(App.getAppComponent().getParamsHelper().createGetCity2(channelId, pinZhongId, type));
            }
        };

        connect(onNextBaseAdapter, dataApi);
    }

    /**
     * 转换格式
     *
     * @param data
     */
    private void areaCityToArea(CityInfoResults data) {
        //转换成area,方便一套代码
        List<String> names = data.getCityInfos().getName();
        // names and isimports are read as parallel lists: index i of each describes the same city.
        // isimports therefore needs at least as many entries as names, or get(i) throws.
        List<String> isimports = data.getCityInfos().getIsimport();

        List<AreaResults.AreaInfosBean> areas = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            AreaResults.AreaInfosBean areaInfosBean = new AreaResults.AreaInfosBean();
            areaInfosBean.setName(names.get(i));
            // Every converted entry gets type 1. For names [A, B] and isimports [x, y], showArea
            // receives two entries: (A, 1, x) and (B, 1, y).
            areaInfosBean.setType(1);
            areaInfosBean.setIsimport(isimports.get(i));
            areas.add(areaInfosBean);
        }

        mView.showArea(areas);
    }

    @Override
    public void getCities(final String channelId, final String pinZhongId, final String areaname) {
        // Unlike getAreaCity, this passes the city info to showCities as received, without
        // conversion.
        OnNextBaseAdapter<CityInfoResults> onNextBaseAdapter = new OnNextBaseAdapter<CityInfoResults>() {
            @Override
            public void onNext(CityInfoResults data) {
                if (data.getSuccess() == 1) {
                    mView.showCities(data.getCityInfos());
                }
            }
        };


        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(GZJ_DataApi.class).
                        getSubCitys(App.getAppComponent().getParamsHelper().createGetSubCitys(channelId, pinZhongId, areaname));
            }
        };

        connect(onNextBaseAdapter, dataApi);
    }

    @Override
    public void setMenu(MenuViewPager menuViewPager) {

    }


    //方便统一使用连接参数
    private void connect(OnNextBaseAdapter onNextBaseAdapter, DataApi dataApi) {
        // The base URL is set before the DataApi is handed to HttpManager; every request from this
        // class goes to ProjectConfig.GZJBASEURL.
        dataApi.setBaseUrl(ProjectConfig.GZJBASEURL);
        // mView is cast to RxFragment, so the attached view must be one, or this throws
        // ClassCastException. The fragment is passed to HttpManager together with the listener.
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxFragment) mView);
        try {
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
