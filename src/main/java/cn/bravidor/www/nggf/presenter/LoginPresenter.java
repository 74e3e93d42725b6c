/*
 * Handles login and the local user data that goes with it. doLogin sends the login request through
 * HttpManager and handles the LoginResult in an adapter. On success it clears App.isFirsRun and
 * calls setLoginSuccess. On failure it shows the decoded message, and for some error types it also
 * sends the view back. setLoginSuccess stores the GUID in App, asks the view whether to save the
 * user, and persists the result under "loginInfo". It then compares the saved app version with the
 * installed one before calling getDbUpdate. saveCurrentUser and getCurrentUser store and read a
 * User under "loginUser" through PreferencesHelper.
 */
package cn.bravidor.www.nggf.presenter;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.base.RxPresenter;
import cn.bravidor.www.nggf.base.contact.LoginContact;
import cn.bravidor.www.nggf.model.api.SystemApi;
import cn.bravidor.www.nggf.model.bean.LoginResult;
import cn.bravidor.www.nggf.model.bean.User;
import cn.bravidor.www.nggf.model.db.GreenDaoHelper;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.ui.Activity.LoginActivity;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.util.UpdateApkUtils;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 登陆
 **/

public class LoginPresenter extends RxPresenter<LoginContact.View> implements LoginContact.Presenter {

    private static final String TAG = "LoginPresenter";
    /**
     * These three fields are replaced on every doLogin call, so they always refer to the most
     * recent request.
     */
    private OnNextBaseAdapter onNextBaseAdapter;//返回的bean
    private DataApi dataApi;
    private HttpManager httpManager;

    @Inject
    public LoginPresenter(GreenDaoHelper dbHelper) {
        super(dbHelper);
    }


    @Override
    public void attachView(LoginContact.View view) {
        super.attachView(view);
    }

    @Override
    public void doLogin(final String userName, final String psd) {
        onNextBaseAdapter = new OnNextBaseAdapter<LoginResult>() {//返回的bean
            @Override
            public void onNext(LoginResult data) {
                if (data.getSuccess() == 1) {
                    // The flag is cleared only after a successful login. A failed attempt leaves
                    // it unchanged.
                    if (App.isFirsRun) {
                        App.isFirsRun = false;
                    }
                    setLoginSuccess(data);
                } else {
                    try {
                        mView.showErrorMsg(SystemUtil.decode2String(data.getMessage()));
                        // For error types "1009", "1010" and "1011", jumpBack runs after the
                        // message is shown. If decoding throws first, neither the message nor
                        // jumpBack happens.
                        if (data.getErrorType().equals("1009") || data.getErrorType().equals("1010") || data.getErrorType().equals("1011"))
                            mView.jumpBack();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        dataApi = new DataApi() {//传入retrofit
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(SystemApi.class)
                        .doLogin(App.getAppComponent().getParamsHelper().setLoginParams(userName, psd));
            }
        };
        // The cast requires the attached view to be a LoginActivity.
        httpManager = new HttpManager(onNextBaseAdapter, (LoginActivity) mView);
        try {
            httpManager.doHttpApiActivity(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The order matters here. The GUID is set first, then the view decides whether to save the
     * user, then the result is persisted, and only then does the version check run.
     */
    private void setLoginSuccess(LoginResult data) {
        App.mGUID = data.getGUID();
        mView.isSaveCurrentUser();
        App.getAppComponent().getPreferencesHelper().save(data, "loginInfo");
        try {
            _initTreeList();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存用户的一些信息
     *
     * @param user
     */
    @Override
    public void saveCurrentUser(User user) {
        App.getAppComponent().getPreferencesHelper().save(user, "loginUser");
    }

    /**
     * 获取用户的一些信息
     *
     * @return
     */
    @Override
    public User getCurrentUser() {
        // Returns null when no user was saved or after delLoginUser has written an empty string.
        // Callers must check for null.
        return (User) App.getAppComponent().getPreferencesHelper().getObj("loginUser", User.class);
    }

    /***
     * 获取软件升级之类信息
     * @throws PackageManager.NameNotFoundException
     */
    private void _initTreeList() throws PackageManager.NameNotFoundException {

        String saveAppVersion = App.getAppComponent().getPreferencesHelper().getAppVersion();//xml保存的版本号
        Context context = App.getAppComponent().getContext();
        // The installed versionName comes from the PackageManager. NameNotFoundException is passed
        // up to setLoginSuccess, which only prints it.
        String appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;//当前的版本号
        // When panduanVersionName returns false, getDbUpdate receives true, and otherwise it
        // receives false. The current appVersion is passed in both cases. The saved version is "0"
        // if it was never stored.
        if (!UpdateApkUtils.panduanVersionName(saveAppVersion, appVersion)) {
            getDbUpdate(true, appVersion, context);
        } else {
            getDbUpdate(false, appVersion, context);
        }

    }
}
