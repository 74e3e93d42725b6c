/*
 * Drives the app under AppTestRunner from its first screen through activation and login, reading
 * the outcome from toasts, the current activity and what PreferencesHelper stored. Before each
 * test the shared stub server is reset and the static App.mGUID is cleared, so no login carries
 * over from another test. AppDriver starts the app, logs in and settles queued work. A result of
 * AppDriver.follow equal to the current activity is taken as proof that no other screen was
 * opened.
 */
package cn.bravidor.www.nggf.ui.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.bravidor.www.nggf.AppDriver;
import cn.bravidor.www.nggf.AppTestRunner;
import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.model.bean.LoginResult;
import cn.bravidor.www.nggf.model.bean.User;
import cn.bravidor.www.nggf.model.prefs.PreferencesHelper;
import cn.bravidor.www.nggf.ui.Activity.v2.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * From the program's start: first-run activation (refused by the licence server's
 * replacement) and login behind a stored activation, through to the pad home screen.
 */
@RunWith(AppTestRunner.class)
public class ActivationAndLoginTest {

    @Before
    public void setUp() throws Exception {
        // Orders or other state added to the shared stub server by an earlier test would otherwise
        // change what this test's login returns.
        AppDriver.server().reset();
        // mGUID is static and outlives each test, so it is cleared here for the null and non-null
        // checks to show only this test's login.
        App.mGUID = null;
    }

    /**
     * The id must name an EditText on the activity's layout: a missing id gives a
     * NullPointerException and another view type a ClassCastException.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void activationIsRefusedAndTheScreenStays() throws Exception {
        // After the reset, nothing shows an activation, so the first screen is InitActivity and
        // takes the four activation fields.
        Activity init = AppDriver.startApp();
        assertTrue(init instanceof InitActivity);
        type(init, R.id.et_username, "demo");
        type(init, R.id.et_password, "demo123");
        type(init, R.id.et_license_key, "ABCD-1234");
        type(init, R.id.et_sub_license, "SUB-0001");
        init.findViewById(R.id.btn_init).performClick();
        AppDriver.settle(1500);

        assertTrue(ShadowToast.getTextOfLatestToast().contains("无法在此服务上激活"));
        // The refusal keeps InitActivity open and starts no other screen.
        assertEquals(init, AppDriver.follow(init));
        assertFalse(init.isFinishing());
        PreferencesHelper prefs = App.getAppComponent().getPreferencesHelper();
        // A refused activation stores no LicenseSign and leaves the first-run flag set.
        assertNull(prefs.getObj("licensekey", cn.bravidor.www.nggf.model.bean.LicenseSign.class));
        assertTrue(prefs.getFirstRunState());
    }

    @Test
    public void loginInstallsTheMenuDatabaseAndOpensThePadHome() throws Exception {
        Activity home = AppDriver.loginToHome();

        assertTrue(home.getClass().getName(), home instanceof HomeActivity);
        assertNotNull(App.mGUID);
        PreferencesHelper prefs = App.getAppComponent().getPreferencesHelper();
        // The in-memory GUID must equal the one in the stored loginInfo, so both come from the
        // same login result.
        assertEquals(App.mGUID, ((LoginResult) prefs.getObj("loginInfo", LoginResult.class)).getGUID());
        assertEquals("demo", ((User) prefs.getObj("loginUser", User.class)).getUserName());
        assertEquals("2026-12-01", prefs.getDBVersion());
        // nine first-level menus of the menu database and the three fixed ones
        assertEquals(12, ((RecyclerView) home.findViewById(R.id.rc_topMenu)).getAdapter().getItemCount());
    }

    @Test
    public void refusedLoginsShowTheMessageAndStayOnTheLoginScreen() throws Exception {
        Activity login = AppDriver.login("demo", "wrong-password");
        assertNull(App.mGUID);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the login screen as the current activity.
        assertEquals(login, AppDriver.follow(login));

        // an unknown user is not sent back to the activation screen (1009 to 1011 do that)
        login = AppDriver.login("nobody", "x");
        // The previous login failed too, so mGUID is still null and this check shows that the
        // second login set nothing either.
        assertNull(App.mGUID);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(login, AppDriver.follow(login));
        assertFalse(login.isFinishing());
    }
}
