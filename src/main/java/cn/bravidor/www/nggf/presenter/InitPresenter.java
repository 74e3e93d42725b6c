/*
 * Runs the install or license request and reacts to the server's reply. The request is built
 * lazily by a DataApi that creates SystemApi and passes it the parameters from ParamsHelper.
 * HttpManager is given both that DataApi and the result adapter. On success the license pair is
 * stored under "licensekey", the first-run flag is cleared and the view is told to jump to the
 * next screen. Otherwise the decoded server message is shown.
 */
package cn.bravidor.www.nggf.presenter;

import android.content.Context;

import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.base.RxPresenter;
import cn.bravidor.www.nggf.base.contact.InitContact;
import cn.bravidor.www.nggf.model.api.SystemApi;
import cn.bravidor.www.nggf.model.bean.BaseResults;
import cn.bravidor.www.nggf.model.bean.LicenseSign;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.util.SystemUtil;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Observable;

public class InitPresenter extends RxPresenter<InitContact.View> implements InitContact.Presenter {


    @Inject
    public InitPresenter() {

    }


    @Override
    public void attachView(InitContact.View view) {
        super.attachView(view);
    }

    @Override
    public void doInit(final String username, final String psd, final String etLicenseKey, final String etSubLicense, Context context) {
        OnNextBaseAdapter<BaseResults> onNextBaseAdapter = new OnNextBaseAdapter<BaseResults>() {//返回的bean
            @Override
            public void onNext(BaseResults data) {
                // Only a success value of 1 counts as accepted. Any other value goes to the error
                // branch.
                if (data.getSuccess() == 1) {
                    LicenseSign licenseSign = new LicenseSign();
                    licenseSign.setMianLicense(etLicenseKey);
                    licenseSign.setSubLicense(etSubLicense);
                    // The license is saved and first-run is set to false before jump2Ac. This way
                    // the stored state is already in place when the next screen starts.
                    App.getAppComponent().getPreferencesHelper().save(licenseSign, "licensekey");
                    App.getAppComponent().getPreferencesHelper().setDefaultFirstRunState(false);
                    mView.jump2Ac();

                } else {
                    try {
                        // If decode2String throws UnsupportedEncodingException, only the stack
                        // trace is printed and the user sees no message.
                        mView.showErrorMsg(SystemUtil.decode2String(data.getMessage()));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // The parameters are built only when getObservable is called, not when doInit runs. That
        // call can throw JSONException.
        DataApi dataApi = new DataApi() {//传入retrofit
            @Override
            public Observable getObservable(Retrofit retrofit) throws JSONException {
                return retrofit.create(SystemApi.class)
                        .doInit(App.getAppComponent().getParamsHelper().setSoftInstallParams(username, psd, etLicenseKey, etSubLicense));
            }
        };
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxAppCompatActivity) mView);
        try {
            // A JSONException from the request setup is caught and only printed, so the view
            // receives no callback in that case.
            httpManager.doHttpApiActivity(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
