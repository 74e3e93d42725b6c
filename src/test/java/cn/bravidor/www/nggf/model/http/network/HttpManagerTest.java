/*
 * Drives the app's request path end to end: ParamsHelper builds the parameter maps, Retrofit
 * interfaces turn them into observables, and HttpManager runs each one bound to a host activity.
 * The answers come from the server that AppDriver provides, whose state is reset before each test.
 * Requests that need a session call login first, which stores the GUID in App.mGUID for later
 * parameter maps. call() waits on the main looper for onNext or onError, so each test reads its
 * requests in order like synchronous calls.
 */
package cn.bravidor.www.nggf.model.http.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.bravidor.www.nggf.AppDriver;
import cn.bravidor.www.nggf.AppTestRunner;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.ProjectConfig;
import cn.bravidor.www.nggf.model.ParamsHelper;
import cn.bravidor.www.nggf.model.api.DcsearchApi;
import cn.bravidor.www.nggf.model.api.DcsystemApi;
import cn.bravidor.www.nggf.model.api.GZJ_DataApi;
import cn.bravidor.www.nggf.model.api.PuShiApi;
import cn.bravidor.www.nggf.model.api.SystemApi;
import cn.bravidor.www.nggf.model.bean.BaseResults;
import cn.bravidor.www.nggf.model.bean.ColorBean;
import cn.bravidor.www.nggf.model.bean.DBSystemBean;
import cn.bravidor.www.nggf.model.bean.Device;
import cn.bravidor.www.nggf.model.bean.LicenseSign;
import cn.bravidor.www.nggf.model.bean.LoginResult;
import cn.bravidor.www.nggf.model.bean.MyData;
import cn.bravidor.www.nggf.model.bean.MyDataBean;
import cn.bravidor.www.nggf.model.bean.NewsResults;
import cn.bravidor.www.nggf.model.bean.PSNewsResults;
import cn.bravidor.www.nggf.model.bean.Purchased;
import cn.bravidor.www.nggf.model.bean.VarietyResults;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.exception.FactoryException;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.util.SystemUtil;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.FileInputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import rx.Observable;
import stubserver.StubServer;

/**
 * The app's network classes (ParamsHelper's builders, the Retrofit interfaces, HttpManager) against
 * the vendor server's replacement, one test per group of actions, and the error paths.
 */
@RunWith(AppTestRunner.class)
public class HttpManagerTest {

    /** A plain screen for HttpManager to bind the requests to. */
    public static class HostActivity extends RxAppCompatActivity {
    }

    /**
     * A created activity that HttpManager binds each request to.
     */
    private RxAppCompatActivity activity;
    private ParamsHelper params;

    @Before
    public void setUp() throws Exception {
        // Clears what earlier tests left on the server, such as saved searches, purchases and
        // access grants.
        AppDriver.server().reset();
        Device device = new Device();
        device.setImei("test-device-0001");
        device.setSystemTypeString("Pad");
        device.setSystemVersion("9");
        App.mDevice = device;
        // No session at the start, so only the login helper can set a GUID.
        App.mGUID = null;
        LicenseSign licenseSign = new LicenseSign();
        licenseSign.setMianLicense("MAIN-0001");
        licenseSign.setSubLicense("SUB-0002");
        // The licence saved here is what the signature in the login and version maps is derived
        // from.
        App.getAppComponent().getPreferencesHelper().save(licenseSign, "licensekey");
        params = App.getAppComponent().getParamsHelper();
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /** Runs one request through HttpManager and waits for its result (or its error). */
    private Object call(String baseUrl, final Observable observable) throws Exception {
        // Slot 0 receives the onNext value and slot 1 the error; the wait loop ends when either is
        // filled.
        final Object[] result = new Object[2];
        // The DataApi ignores the Retrofit instance it is given and returns the prepared
        // observable, so the base URL only matters when set.
        DataApi api = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return observable;
            }
        };
        if (baseUrl != null) {
            api.setBaseUrl(baseUrl);
        }
        // doHttpApiActivity delivers on the main thread, so the callbacks fill the array only
        // while the loop below idles the main looper.
        new HttpManager(new OnNextBaseAdapter<Object>() {
            @Override
            public void onNext(Object o) {
                result[0] = o;
            }

            @Override
            public void onError(Throwable e) {
                result[1] = e;
            }
        }, activity).doHttpApiActivity(api);
        // Up to 500 rounds of 20 ms, about ten seconds, pass before giving up.
        for (int i = 0; i < 500 && result[0] == null && result[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // An error is returned as the result, not thrown, so tests can assert on it.
        if (result[1] != null) {
            return result[1];
        }
        // Neither callback fired within the wait.
        assertNotNull("no answer", result[0]);
        return result[0];
    }

    private <T> T api(Class<T> type, String baseUrl) {
        // Converts replies with Gson and returns rx Observables, which call() hands to
        // HttpManager.
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .build().create(type);
    }

    private String login(String user, String psd) throws Exception {
        LoginResult r = (LoginResult) call(null, api(SystemApi.class, ProjectConfig.BASEURL).doLogin(params.setLoginParams(user, psd)));
        // A refused login clears App.mGUID, so later requests go without a session.
        App.mGUID = r.getSuccess() == 1 ? r.getGUID() : null;
        // Gives the GUID on success, otherwise the server's error type code.
        return r.getSuccess() == 1 ? r.getGUID() : r.getErrorType();
    }

    @Test
    public void systemActionsActivationLoginVersionAndLogout() throws Exception {
        SystemApi system = api(SystemApi.class, ProjectConfig.BASEURL);
        // Activation is refused with success 0, and its message is encoded, so it is decoded
        // before its length is checked.
        BaseResults init = (BaseResults) call(null, system.doInit(params.setSoftInstallParams("demo", "demo123", "KEY", "SUB")));
        assertEquals(0, init.getSuccess());
        assertTrue(SystemUtil.decode2String(init.getMessage()).length() > 0);

        String refused = login("demo", "wrong");
        assertNull(App.mGUID);
        // A wrong password is refused with a code other than 1009.
        assertTrue(refused, !"1009".equals(refused) && refused.length() > 0);
        // an unknown user gets a refusal of its own, none of the licence codes 1009 to 1011
        String unknown = login("nobody", "x");
        assertTrue(unknown, unknown.length() > 0 && !unknown.equals(refused)
                && !java.util.Arrays.asList("1009", "1010", "1011").contains(unknown));
        // With the right password the login gives a GUID and leaves it in App.mGUID.
        assertNotNull(login("demo", "demo123"));

        DBSystemBean version = (DBSystemBean) call(null, system.getSystemVersion(params.setSystemVersionGetParams()));
        assertEquals("2026-12-01", version.getVersionLast());
        // The version reply must carry the MD5 of the same zip the app ships in its assets.
        assertEquals(SystemUtil.md5ForFile(new FileInputStream("src/main/assets/yun_android.zip")),
                version.getAndroidSystemVersionUrlMd5());

        assertEquals(1, ((BaseResults) call(null, system.doLoginOut(params.setLoginOutParams()))).getSuccess());
        // The second logout gets 0 because the first has already ended the session.
        assertEquals(0, ((BaseResults) call(null, system.doLoginOut(params.setLoginOutParams()))).getSuccess());
    }

    @Test
    public void savedSearchesAreStoredListedAndDeleted() throws Exception {
        login("demo", "demo123");
        DcsystemApi dcsystem = api(DcsystemApi.class, ProjectConfig.BASEURL);
        // The count is read first, so the test holds whatever the list already contains.
        int before = ((MyDataBean) call(null, dcsystem.getSearchList(params.setSearchListGetParmas()))).mydatas.size();
        Map<String, Object> save = params.setSearchListSaveParmas("", "", "我的钢材", "2026-01-01", "2026-12-01",
                "1", "钢材价格", "0", "0", "彩色", "0", new java.util.HashMap<String, Object>());
        assertEquals(1, ((BaseResults) call(null, dcsystem.doSaveSearchList(save))).getSuccess());
        MyDataBean list = (MyDataBean) call(null, dcsystem.getSearchList(params.setSearchListGetParmas()));
        assertEquals(before + 1, list.mydatas.size());
        // The new entry is expected at the end of the list, at index before; its name comes back
        // encoded.
        MyData saved = list.mydatas.get(before);
        assertEquals("我的钢材", SystemUtil.decode2String(saved.getDtname()));
        call(null, dcsystem.doDelMydata(params.setDelMyDataParams(saved.getID())));
        // Deleting by the saved ID brings the count back to where it started.
        assertEquals(before, ((MyDataBean) call(null, dcsystem.getSearchList(params.setSearchListGetParmas()))).mydatas.size());
    }

    @Test
    public void customColoursAreSavedAndReadBack() throws Exception {
        login("demo", "demo123");
        DcsearchApi dcsearch = api(DcsearchApi.class, ProjectConfig.BASEURL);
        call(null, dcsearch.setCustomColor(params.setCustomColor("#112233", "#445566", "#778899", "#AABBCC")));
        ColorBean colors = (ColorBean) call(null, dcsearch.getCustomColor(params.getCustomColor()));
        // The colours are read back by their slot; the second slot must hold the second colour
        // sent.
        assertEquals("#445566", colors.getCustomColor2());
    }

    @Test
    public void newsAndQuotesAnswerUnpaidUntilBought() throws Exception {
        login("demo", "demo123");
        GZJ_DataApi gzj = api(GZJ_DataApi.class, ProjectConfig.GZJBASEURL);
        // These requests go to GZJBASEURL, so call() receives that base URL as well.
        NewsResults news = (NewsResults) call(ProjectConfig.GZJBASEURL, gzj.getHotViewList(params.createGetHotViewList(new String[]{"02"}, 1)));
        NewsResults.News first = news.newses.get(0);
        Purchased unpaid = (Purchased) call(ProjectConfig.GZJBASEURL,
                gzj.getIsNewsHasPurchased(params.createIsNewsHasPurchased("1", first.getNewsid(), 0)));
        // A news item the user has not bought reports 0.
        assertEquals(0, unpaid.Purchased);
        AppDriver.server().addNewsPurchase("demo", first.getNewsid());
        Purchased paid = (Purchased) call(ProjectConfig.GZJBASEURL,
                gzj.getIsNewsHasPurchased(params.createIsNewsHasPurchased("1", first.getNewsid(), 0)));
        // After the purchase is recorded on the server, the answer is neither 0 nor 3.
        assertTrue(paid.Purchased != 0 && paid.Purchased != 3);

        VarietyResults varieties = (VarietyResults) call(ProjectConfig.GZJBASEURL, gzj.getPinZhongs(params.createGetPinZhongs("1", "2")));
        assertTrue(varieties.getPinZhongs().size() > 0);
    }

    @Test
    public void puShiIsRefusedUntilAllowedAndListsNews() throws Exception {
        login("demo", "demo123");
        String base = "http://data.example/v1.5/web/";
        PuShiApi pushi = api(PuShiApi.class, base);
        // Status 0 until the server grants access to this user, then 1.
        assertEquals(0, ((BaseResults) call(base, pushi.getCanUsePs(params.CanUsePs()))).getStatus());
        AppDriver.server().addPsAccess("demo");
        assertEquals(1, ((BaseResults) call(base, pushi.getCanUsePs(params.CanUsePs()))).getStatus());
        PSNewsResults list = (PSNewsResults) call(base, pushi.GetPsRealtimeNewsList(params.GetPsRealtimeNewsList("", "", "", "", 1)));
        assertTrue(list.getNews().size() > 0);
    }

    @Test
    public void unreachableServerReachesOnErrorWithTheFactoryMessage() throws Exception {
        // No answer is expected from this address, so the request must end in onError.
        String base = "http://127.0.0.1:9/";
        Object result = call(base, api(SystemApi.class, base).doLoginOut(params.setLoginOutParams()));
        assertTrue(result instanceof Throwable);
        // HttpManager shows the text that FactoryException.analysisException derives from the same
        // throwable as a toast.
        assertEquals(FactoryException.analysisException((Throwable) result), ShadowToast.getTextOfLatestToast());
    }
}
