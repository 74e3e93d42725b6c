package cn.bravidor.www.nggf.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
 * Jobs 5 to 10 from the home screen that login opens: the menu database update (after login and
 * from the drawer), the app update, log out, my account, report a problem, and leaving the app.
 */
@RunWith(AppTestRunner.class)
public class DrawerJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Integer.getInteger("http.proxyPort", 18080));
        server.reset();
        App.mGUID = null;
    }

    private static void drawer(Activity home, int item) throws Exception {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(Gravity.RIGHT);
        AppDriver.settle(200);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        AppDriver.settle(2000);
    }

    private static List<String> homeTexts(Activity home) {
        return AppDriver.texts(home.getWindow().getDecorView());
    }

    /** The shipped menu database with a newer version and the first top menu renamed, zipped as the server serves it. */
    private static File newerMenuZip(String version, String firstMenu) throws Exception {
        File dir = Files.createTempDirectory("menu").toFile();
        File db = new File(dir, "menu_db.db");
        try (ZipInputStream in = new ZipInputStream(new FileInputStream("src/main/assets/yun_android.zip"))) {
            in.getNextEntry();
            Files.copy(in, db.toPath());
        }
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        sql.execSQL("UPDATE TREE_FIRST_BEAN SET CD = ?", new Object[] {version});
        sql.execSQL("UPDATE TREE_FIRST_BEAN SET SNAME = ? WHERE ID = '1'", new Object[] {firstMenu});
        sql.close();
        File zip = new File(dir, "yun_android.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("menu_db.db"));
            Files.copy(db.toPath(), out);
        }
        return zip;
    }

    private static String isBuy(String seriesId) {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("menu_db");
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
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
        server.breakNextDbDownload();
        server.addOrder("demo", "A01", "1", "allpz");

        Activity home = AppDriver.loginToHome();

        assertTrue(home instanceof HomeActivity);
        assertEquals(2, server.dbDownloads());
        assertTrue(ShadowToast.showedToast("下载数据库失败，正在重新下载"));
        assertEquals("2026-12-15", App.getAppComponent().getPreferencesHelper().getDBVersion());
        assertTrue(homeTexts(home).toString(), homeTexts(home).contains("钢材新目录"));
        assertEquals("1", isBuy("10001"));
    }
}
