package cn.bravidor.www.nggf.model.http.network.api;

import cn.bravidor.www.nggf.app.ProjectConfig;

import org.json.JSONException;

import retrofit2.Retrofit;
import rx.Observable;

/**
 * 一次请求：子类用 retrofit 创建接口并返回它的 Observable。
 * The base URL is ProjectConfig.BASEURL unless setBaseUrl gives another; the progress dialog
 * shows unless setShowPd(false).
 */
public abstract class DataApi {

    /** 是否显示加载框 */
    private boolean showPd = true;
    /** 基础地址 */
    private String baseUrl = ProjectConfig.BASEURL;

    public abstract Observable getObservable(Retrofit retrofit) throws JSONException;

    public boolean isShowPd() {
        return showPd;
    }

    public void setShowPd(boolean showPd) {
        this.showPd = showPd;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
