/*
 * Logs in as the demo user against the StubServer, waits for HomeActivity and then drives the home
 * screen's drawer items and its back button. The menu database tests have the server publish a
 * rebuilt database zip, corrupt some downloads or point at a missing file. They then count the
 * server's downloads and check the stored database version, the home screen's texts and the bought
 * flags. The app-update tests prepare the package manager's signatures and storage state before
 * confirming the update dialog. They then check the installer intent and the file left in the
 * cache folder. Every test depends on setUp resetting the shared server and App.mGUID, because
 * both outlive a single test.
 */
package cn.bravidor.www.nggf.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import cn.bravidor.www.nggf.AppDriver;
import cn.bravidor.www.nggf.AppTestRunner;
import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.ui.Activity.LoginActivity;
import cn.bravidor.www.nggf.ui.Activity.SimpleHTMLActivity;
import cn.bravidor.www.nggf.ui.Activity.v2.HomeActivity;

import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * From the home screen that login opens: the menu database update (after login and
 * from the drawer), the app update, log out, my account, report a problem, and leaving the app.
 */
@RunWith(AppTestRunner.class)
public class DrawerJobsTest {

    /**
     * AppDriver.server() starts or returns the server on the proxy port. Its published versions,
     * orders, broken-download count and download counter persist until reset.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        // Clears the previous test's setup, so dbDownloads counts from zero and any sign-in is
        // forgotten.
        server.reset();
        // App.mGUID is static and kept between Robolectric tests, so it is cleared for each login
        // to set it anew.
        App.mGUID = null;
    }

    /**
     * Opens the right-side drawer and then fires the item through the menu itself rather than
     * clicking a view. The 2000 ms settle lets the item's server requests answer.
     */
    private static void drawer(Activity home, int item) throws Exception {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(Gravity.RIGHT);
        AppDriver.settle(200);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        AppDriver.settle(2000);
    }

    /** Runs the app, starting the activities it asks for, until a new screen of the type is up. */
    private static Activity arrive(Activity from, Class<?> type) throws Exception {
        Activity now = from;
        // Stops only at a different activity of the requested type, because the tree update
        // recreates HomeActivity and the old instance must not count. After 60 rounds of 500 ms,
        // about 30 s, it returns whatever is current, so callers assert the type themselves.
        for (int i = 0; i < 60 && (now == from || !type.isInstance(now)); i++) {
            AppDriver.settle(500);
            now = AppDriver.follow(now);
        }
        return now;
    }

    private static Activity home() throws Exception {
        // login returns the LoginActivity screen, and arrive follows the activities started after
        // it until a HomeActivity is up.
        return arrive(AppDriver.login("demo", "demo123"), HomeActivity.class);
    }

    /** Draws the screen as the display would, letting the drawer's slide run. */
    private static void drawFrames(Activity activity) throws Exception {
        android.view.View root = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // Thirty draws with 20 ms settles between them, at least 600 ms in all, let the drawer's
        // slide animation reach its end state before the open or closed check.
        for (int i = 0; i < 30; i++) {
            root.draw(canvas);
            AppDriver.settle(20);
        }
    }

    private static List<String> homeTexts(Activity home) {
        return AppDriver.texts(home.getWindow().getDecorView());
    }

    /** The shipped menu database with a newer version and the first top menu renamed, zipped as the server serves it. */
    private static File newerMenuZip(String version, String firstMenu) throws Exception {
        File dir = Files.createTempDirectory("menu").toFile();
        File db = new File(dir, "menu_db.db");
        try (ZipInputStream in = new ZipInputStream(new FileInputStream("src/main/assets/yun_android.zip"))) {
            // Positions the stream at the asset's first entry, which is taken to be the database
            // file. Files.copy then reads only until that entry ends.
            in.getNextEntry();
            Files.copy(in, db.toPath());
        }
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Every TREE_FIRST_BEAN row gets the new version in CD. Only the row whose ID is '1' is
        // renamed, so firstMenu shows up in the home texts only after the new database is
        // installed.
        sql.execSQL("UPDATE TREE_FIRST_BEAN SET CD = ?", new Object[] {version});
        sql.execSQL("UPDATE TREE_FIRST_BEAN SET SNAME = ? WHERE ID = '1'", new Object[] {firstMenu});
        sql.close();
        File zip = new File(dir, "yun_android.zip");
        // The database is zipped again as a single entry with the same name, matching the layout
        // read from the asset.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("menu_db.db"));
            Files.copy(db.toPath(), out);
        }
        return zip;
    }

    /** Whether a progress dialog (the menu database update's) is still up. */
    private static boolean progressShowing() {
        // Scans every dialog shown in the test, not just the latest one, so a progress dialog
        // hidden behind another dialog still counts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private static String isBuy(String seriesId) {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("menu_db");
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Reads the installed menu_db file directly rather than through the app's DAO. The result
        // of moveToFirst is not checked, so a missing row makes getString throw instead of
        // returning null.
        try (Cursor c = sql.rawQuery("SELECT ISBUY FROM TREE_FIFTH_BEAN WHERE ID = ?", new String[] {seriesId})) {
            c.moveToFirst();
            return c.getString(0);
        } finally {
            sql.close();
        }
    }

    @Test
    public void loginDownloadsANewerMenuDatabaseAgainUntilItsMd5Matches() throws Exception {
        server.publishDbVersion("2026-12-15", newerMenuZip("2026-12-15", "钢材新目录").getPath());
        // One corrupted download makes the first copy fail its MD5 check. The retry then succeeds,
        // which is why exactly 2 downloads are expected.
        server.breakNextDbDownload();
        server.addOrder("demo", "A01", "1", "allpz");

        Activity home = home();

        assertTrue(home instanceof HomeActivity);
        assertEquals(2, server.dbDownloads());
        // This toast is the one the app shows before downloading again.
        assertTrue(ShadowToast.showedToast("下载数据库失败，正在重新下载"));
        assertEquals("2026-12-15", App.getAppComponent().getPreferencesHelper().getDBVersion());
        assertTrue(homeTexts(home).toString(), homeTexts(home).contains("钢材新目录"));
        // The order added for demo must appear as ISBUY '1' on row 10001 of the newly installed
        // database.
        assertEquals("1", isBuy("10001"));
    }

    @Test
    public void updateTreeFromTheDrawerKeepsTheSameVersionAndDownloadsANewerOne() throws Exception {
        Activity home = home();

        drawer(home, R.id.menu_updata_tree);
        // Updating from the drawer recreates the home screen, so the old instance finishes and
        // arrive waits for the new one.
        Activity again = arrive(home, HomeActivity.class);
        assertTrue(again instanceof HomeActivity);
        assertTrue(home.isFinishing());
        // With no newer version published, the update downloads nothing and the version stored at
        // login stays the same.
        assertEquals(0, server.dbDownloads());
        assertEquals("2026-12-01", App.getAppComponent().getPreferencesHelper().getDBVersion());

        server.publishDbVersion("2026-12-20", newerMenuZip("2026-12-20", "钢材新目录").getPath());
        server.addOrder("demo", "A01", "1", "allpz");
        drawer(again, R.id.menu_updata_tree);
        Activity updated = arrive(again, HomeActivity.class);
        // The counter started from zero in setUp, so this single download is the newer version's.
        assertEquals(1, server.dbDownloads());
        assertEquals("2026-12-20", App.getAppComponent().getPreferencesHelper().getDBVersion());
        assertTrue(homeTexts(updated).toString(), homeTexts(updated).contains("钢材新目录"));
        assertEquals("1", App.getAppComponent().getDbHelper().getTreeFifthBean("10001").getIsbuy());
    }

    @Test
    public void aMenuDatabaseWhoseMd5KeepsFailingIsGivenUpAfterThreeDownloadsAndFetchedAgainAtTheNextUpdate() throws Exception {
        Activity home = home();
        server.publishDbVersion("2026-12-20", newerMenuZip("2026-12-20", "钢材新目录").getPath());
        server.addOrder("demo", "A01", "1", "allpz");
        // Five corrupted downloads are queued. The first update uses 3 of them and gives up,
        // leaving 2 for the next update.
        for (int i = 0; i < 5; i++) {
            server.breakNextDbDownload();
        }
        // Clears the toasts shown at login, so the checks below see only this update's toasts.
        ShadowToast.reset();
        drawer(home, R.id.menu_updata_tree);
        Activity stale = arrive(home, HomeActivity.class);

        // the user goes on with the database in place and is told the download failed
        assertTrue(stale instanceof HomeActivity);
        assertEquals(3, server.dbDownloads());
        assertTrue(ShadowToast.showedToast("下载数据库失败"));
        assertFalse(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.toast_update_success)));
        assertFalse(progressShowing());
        assertEquals("2026-12-01", App.getAppComponent().getPreferencesHelper().getDBVersion());
        assertFalse(homeTexts(stale).toString(), homeTexts(stale).contains("钢材新目录"));

        // the next update downloads it again: the two broken copies left, then the whole one
        drawer(stale, R.id.menu_updata_tree);
        Activity updated = arrive(stale, HomeActivity.class);
        // The total is cumulative: 3 from the first update, then 2 broken copies and 1 whole copy,
        // giving 3 + 2 + 1 = 6.
        assertEquals(6, server.dbDownloads());
        assertEquals("2026-12-20", App.getAppComponent().getPreferencesHelper().getDBVersion());
        assertTrue(homeTexts(updated).toString(), homeTexts(updated).contains("钢材新目录"));
    }

    @Test
    public void aMenuDatabaseThatCannotBeDownloadedAtLoginIsReportedAndFetchedAtTheNextLogin() throws Exception {
        File zip = newerMenuZip("2026-12-15", "钢材新目录");
        // The published version points at a file that does not exist, so the download made at
        // login cannot succeed.
        server.publishDbVersion("2026-12-15", new File(zip.getParentFile(), "missing.zip").getPath());
        Activity stale = home();

        assertTrue(stale instanceof HomeActivity);
        assertTrue(ShadowToast.showedToast("下载数据库失败"));
        assertFalse(progressShowing());
        assertEquals("2026-12-01", App.getAppComponent().getPreferencesHelper().getDBVersion());

        // Publishing the real file under the same version lets the next drawer update fetch it
        // with a single download.
        server.publishDbVersion("2026-12-15", zip.getPath());
        drawer(stale, R.id.menu_updata_tree);
        Activity updated = arrive(stale, HomeActivity.class);
        assertEquals(1, server.dbDownloads());
        assertEquals("2026-12-15", App.getAppComponent().getPreferencesHelper().getDBVersion());
        assertTrue(homeTexts(updated).toString(), homeTexts(updated).contains("钢材新目录"));
    }

    @Test
    public void appUpdateDownloadsTheServedPackageAndHandsItToTheInstaller() throws Exception {
        Activity home = home();
        // the daily check on opening the home screen has asked already
        android.app.AlertDialog daily = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本升级", shadowOf(daily).getTitle().toString());
        // the installed app and the served package carry the same signature
        String pkg = home.getPackageName();
        // Any value works here, as long as the installed app and the archive carry the same one,
        // so their signatures compare equal.
        Signature signature = new Signature("308201a2");
        shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(pkg).signatures = new Signature[] {signature};
        // downloaded into the app's own cache folder, which no other app can write
        File apk = new File(home.getCacheDir(), "gzj_updata_3.4.0.apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = pkg;
        archive.signatures = new Signature[] {signature};
        // The archive info is registered for the exact path the download will write, in the cache
        // folder.
        shadowOf(home.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(true);

        // The update path checks the external storage state, so it is set to mounted before the
        // item is fired.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        drawer(home, R.id.menu_updata);
        AppDriver.answerPermissions(home, true);
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // A different dialog object shows that the drawer item opened its own confirmation rather
        // than leaving the daily one up.
        assertNotSame(daily, ask);
        assertTrue(shadowOf(ask).getMessage().toString().contains("最新版本:3.4.0"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(2000);

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over through the app's FileProvider as a content URI under
        // cache_root, not as a file path.
        assertEquals("content://" + pkg + ".fileProvider/cache_root/gzj_updata_3.4.0.apk", install.getData().toString());
        // The byte count of the downloaded file must equal the stub server's package file, which
        // shows the whole body was written.
        assertEquals(Files.size(new File("stubs/data/files/nggf-update-3.4.0.apk").toPath()), apk.length());
    }

    @Test
    public void appUpdateSaysNewestOnTheSameVersionAndDropsAPackageNotSignedLikeTheApp() throws Exception {
        // Publishing the installed version makes the check answer with a toast instead of an
        // update dialog.
        server.publishAppVersion("3.3");
        Activity home = home();
        drawer(home, R.id.menu_updata);
        AppDriver.answerPermissions(home, true);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        server.publishAppVersion("3.4.0");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        drawer(home, R.id.menu_updata);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(2000);
        // No signatures are registered in this test, so the downloaded package is deleted and no
        // installer activity is started.
        assertFalse(new File(home.getCacheDir(), "gzj_updata_3.4.0.apk").exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anAppDownloadCutOffByTheNetworkClosesItsProgressAndSaysSo() throws Exception {
        Activity home = home();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        drawer(home, R.id.menu_updata);
        AppDriver.answerPermissions(home, true);
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // the network is gone when the user confirms: the proxy no longer answers
        int gone;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening on it,
        // so requests sent to it fail.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            gone = socket.getLocalPort();
        }
        String proxyPort = System.getProperty("http.proxyPort");
        // The app's requests follow the http.proxyPort property, so pointing it at the dead port
        // cuts off the download.
        System.setProperty("http.proxyPort", String.valueOf(gone));
        try {
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.settle(3000);
        } finally {
            // Restoring the property in finally keeps AppDriver.server() and later tests on the
            // real stub port even if the click throws.
            System.setProperty("http.proxyPort", proxyPort);
        }

        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof android.app.ProgressDialog);
        // The progress dialog must have been shown and then dismissed by the failure, not left on
        // screen.
        assertFalse(progress.isShowing());
        assertEquals("下载更新失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void logOutClearsTheLoginAndOpensTheLoginScreen() throws Exception {
        Activity home = home();
        drawer(home, R.id.menu_logout);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the logout request time to answer before the login state is checked.
        AppDriver.settle(1500);

        assertNull(App.mGUID);
        // The stored login is read back as the app stores it, under the key loginUser, and must be
        // gone.
        assertNull(App.getAppComponent().getPreferencesHelper().getObj("loginUser", cn.bravidor.www.nggf.model.bean.User.class));
        Activity login = AppDriver.follow(home);
        assertTrue(login instanceof LoginActivity);
        assertTrue(home.isFinishing());
    }

    @Test
    public void aLogOutTheServerRefusesKeepsTheLogin() throws Exception {
        Activity home = home();
        String guid = App.mGUID;
        // After the reset, the server no longer knows the GUID, so it refuses the logout. The app
        // must then keep its local login.
        server.reset(); // the server forgets the sign-in
        drawer(home, R.id.menu_logout);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(1500);

        assertEquals("未登录或登录已失效", ShadowToast.getTextOfLatestToast());
        assertEquals(guid, App.mGUID);
        assertFalse(home.isFinishing());
    }

    @Test
    public void myAccountShowsTheStoredLogin() throws Exception {
        Activity home = home();
        drawer(home, R.id.myaccout);
        Dialog account = ShadowDialog.getLatestDialog();
        List<String> texts = AppDriver.texts(account.getWindow().getDecorView());
        // The dialog's texts must include the stub server's account data for demo.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("我的账户", "用户名：demo",
                "公司：示例钢铁贸易有限公司", "用户级别：1", "到期时间：2027-12-31", "短信到期时间：2027-06-30")));
    }

    @Test
    public void reportAProblemOpensTheErrorSubmitPage() throws Exception {
        Activity home = home();
        drawer(home, R.id.menu_error);
        Activity page = AppDriver.follow(home);
        assertTrue(page instanceof SimpleHTMLActivity);
        assertTrue(AppDriver.texts(page.findViewById(R.id.tv_title)).contains("问题反馈"));
        WebView web = page.findViewById(R.id.wv_simple);
        String url = shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
        // The SignCS value is the ANDROID_ID that AppDriver.launch stored, and the OS part
        // includes the platform release.
        assertEquals("http://data.example/v1.5/system.php?view=ErrorSubmit&GUID=" + App.mGUID
                + "&SignCS=9774d56d682e549c&wherefrom=11&OS=Android " + android.os.Build.VERSION.RELEASE
                + "&mc_type=0&Version=3.3&mode=2", url);
        // The OS part contains a space, which is encoded before the URL is opened through the stub
        // server, and the page must answer 200.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url.replace(" ", "%20")).openConnection();
        assertEquals(200, c.getResponseCode());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backClosesTheDrawerPopsAFragmentAndTwiceLeavesTheApp() throws Exception {
        // Native graphics mode is needed so drawFrames and the screenshot can render real pixels.
        Activity home = home();
        DrawerLayout drawerLayout = home.findViewById(R.id.drawer_layout);
        drawerLayout.openDrawer(Gravity.RIGHT);
        drawFrames(home);
        assertTrue(drawerLayout.isDrawerOpen(Gravity.RIGHT));
        AppDriver.screenshot(home, "home_drawer");
        home.onBackPressed();
        drawFrames(home);
        assertFalse(drawerLayout.isDrawerOpen(Gravity.RIGHT));

        // a news channel and the hot news on the fragment back stack
        android.support.v7.widget.RecyclerView top = home.findViewById(R.id.rc_topMenu);
        // Scrolling first makes the RecyclerView lay out position 10, so
        // findViewHolderForAdapterPosition does not return null.
        top.scrollToPosition(10);
        AppDriver.settle(300);
        top.findViewHolderForAdapterPosition(10).itemView.performClick();
        AppDriver.settle(500);
        android.widget.ListView tree = home.findViewById(R.id.expanded_menu);
        // Rows 0 and 10 of the channel's tree each push a fragment, so two back-stack entries are
        // expected.
        for (int row : new int[] {0, 10}) {
            tree.getAdapter().getView(row, null, tree).findViewById(R.id.ll_item).performClick();
            AppDriver.settle(1000);
        }
        android.support.v4.app.FragmentManager fragments = ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager();
        assertEquals(2, fragments.getBackStackEntryCount());
        home.onBackPressed();
        assertEquals(1, fragments.getBackStackEntryCount());

        // With one fragment left, the first back press shows a toast instead of popping it or
        // finishing. Only the second back press leaves the app.
        home.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        AppDriver.settle(500);
        assertTrue(home.isFinishing());
    }
}
