/*
 * Drives the app through Robolectric from login to the 普氏 menu and checks, one test at a time, the
 * news search, refused access, empty results, the MDC figures table with its period tabs and
 * symbol chart, and a PDF download that either succeeds or fails. setUp resets the shared stub
 * server and clears App.mGUID before each test. Tests that need access then call addPsAccess
 * before opening the menu. The helpers find views by id or by their shown text and call
 * AppDriver.settle after each click. Results are read back from toasts, visible texts, the web
 * view's last loaded URL and the shadowed DownloadManager. Downloads are ended by setting the
 * shadow request's status and notifying that download's content Uri, which is what the app's
 * observer reacts to.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.bravidor.www.nggf.AppDriver;
import cn.bravidor.www.nggf.AppTestRunner;
import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;

import com.artifex.mupdfdemo.MuPDFActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * From the home screen's 普氏 menu: the news search with its HTML and PDF details,
 * and the real-time figures of an MDC child with the symbol search and chart; access is refused by
 * default and added on the server's replacement by test code only.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuShiTest {

    private static final String COPYRIGHT = "http://news.example/2018/06/07/n3162664.html";

    /**
     * The stub server shared through AppDriver; it is reset before every test so that access
     * granted in one test does not carry over to the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        // Returns the server to its default state, where PS access is refused until a test calls
        // addPsAccess.
        server.reset();
        // Cleared so that the next login sets the GUID again; expected URLs read App.mGUID only
        // after logging in.
        App.mGUID = null;
    }

    @Test
    public void newsSearchOpensTheHtmlDetailAndHandsThePdfToTheViewer() throws Exception {
        // Without this grant, a row click only shows the no-auth toast, as
        // refusedAccessSaysSoAndOpensNothing checks.
        server.addPsAccess("demo");
        AppCompatActivity home = openPuShi();
        // Opening the menu runs an unfiltered search, and its toast counts every stub news item:
        // four.
        assertEquals("共找到4条资讯", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(home).contains("钢铁市场月度报告（PDF）"));

        // Typing a title and pressing search filters the list; only one stub item contains "日评".
        type(home, R.id.tv_ps_title, "日评");
        home.findViewById(R.id.tv_news_search).performClick();
        AppDriver.settle(1500);
        assertEquals("共找到1条资讯", ShadowToast.getTextOfLatestToast());
        clickRow(home, "铁矿石日评：港口成交清淡");
        // The detail opens in the web view. Its URL carries the GUID from login, the clicked
        // item's news id and the mode parameters.
        assertEquals("http://data.example/v1.5/web/ps.php?view=GetPsRealtimeNewsDetail&GUID=" + App.mGUID
                + "&newsid=900002&mode=3&AppMode=3", loadedUrl(home));

        // Pops the detail fragment to get back to the search form before the next search.
        home.getSupportFragmentManager().popBackStackImmediate();
        // Clears the title so that only the source and the start date filter this search.
        type(home, R.id.tv_ps_title, "");
        type(home, R.id.tv_source, "SBB");
        type(home, R.id.tv_start_date, "2026-12-9");  // as the date picker writes it
        home.findViewById(R.id.tv_news_search).performClick();
        AppDriver.settle(1500);
        assertEquals("共找到2条资讯", ShadowToast.getTextOfLatestToast());
        // a device's public Downloads folder is the one under its storage root
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Clicking a PDF row first asks for storage permission and then queues a DownloadManager
        // request, which completeDownload finishes.
        clickRow(home, "钢铁市场月度报告（PDF）");
        AppDriver.answerPermissions(home, true);
        completeDownload(home);
        // Once the download completes, the app starts the PDF viewer with the written file as its
        // data Uri. The file's bytes must equal the stub file the server served.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(MuPDFActivity.class.getName(), viewer.getComponent().getClassName());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/ps-monthly-2026-12.pdf")),
                Files.readAllBytes(new File(viewer.getData().getPath()).toPath()));
        // The viewer activity shows only the file's last path segment, so its texts are just the
        // file name.
        assertEquals("[ps-monthly-2026-12.pdf]", AppDriver.texts(AppDriver.follow(home).getWindow().getDecorView()).toString());

        home.getSupportFragmentManager().popBackStackImmediate();
        home.findViewById(R.id.tv_link).performClick();
        AppDriver.settle(500);
        assertEquals(COPYRIGHT, loadedUrl(home));
    }

    @Test
    public void refusedAccessSaysSoAndOpensNothing() throws Exception {
        // No addPsAccess call here, so the server refuses access for both the news and the
        // figures.
        AppCompatActivity home = openPuShi();
        clickRow(home, "亚洲热轧卷价格周评：需求疲软");
        assertEquals(home.getString(R.string.toast_no_auth), ShadowToast.getTextOfLatestToast());
        // On refusal, no web view frame is added to the screen at all.
        assertNull(home.findViewById(R.id.fl_webview));

        openMdc(home, "钢材价格评估");
        // For an MDC child, the refusal comes back as the server's own message, and no figures are
        // listed.
        assertEquals("您尚未开通PS资讯与数据，请联系客服开通。", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(home).contains("HRC0001"));
    }

    @Test
    public void emptySearchesSaySoAndKeepNoRows() throws Exception {
        server.addPsAccess("demo");
        AppCompatActivity home = openPuShi();
        // No stub headline contains "铜". showedToast passes if the no-more toast was shown at any
        // point, not only if it was the last one.
        type(home, R.id.tv_ps_title, "铜");
        home.findViewById(R.id.tv_news_search).performClick();
        AppDriver.settle(1500);
        assertTrue(ShadowToast.showedToast(home.getString(R.string.toast_no_more)));
        // The rows from the earlier unfiltered search must be gone, not left behind.
        assertFalse(shown(home).contains("亚洲热轧卷价格周评：需求疲软"));

        openMdc(home, "钢材价格评估");
        // An empty symbol field only produces the input prompt; no request is sent.
        home.findViewById(R.id.tv_real_data_search).performClick();
        assertEquals(home.getString(R.string.ps_toast_input_symbol), ShadowToast.getTextOfLatestToast());
        AppDriver.settle(100);
        type(home, R.id.et_symbol, "XYZ");
        home.findViewById(R.id.tv_real_data_search).performClick();
        // An unknown symbol gets the "没有找到数据" toast and leaves no rows.
        AppDriver.settle(1500);
        assertEquals("没有找到数据", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(home).contains("HRC0001"));
    }

    @Test
    public void mdcChildListsItsFiguresAndASymbolOpensItsChart() throws Exception {
        server.addPsAccess("demo");
        AppCompatActivity home = openPuShi();
        openMdc(home, "钢材价格评估");
        // table() lists the header cells first and then each row's cells in column order. A row's
        // six cells therefore start at its symbol's index, for example HRC0001 followed by its
        // date, close, high, low and unspecified values.
        List<String> table = table(home);
        assertEquals("[Symbol, Date, Close, High, Low, Unspecified]", table.subList(0, 6).toString());
        int row = table.indexOf("HRC0001");
        assertEquals("[HRC0001, 2026-12-16, 512.50, 515.00, 510.00, 512.50]", table.subList(row, row + 6).toString());
        AppDriver.screenshot(home, "ps_figures");

        // The lowercase input "reb" is expected to return REB0002 and drop HRC0001.
        type(home, R.id.et_symbol, "reb");
        home.findViewById(R.id.tv_real_data_search).performClick();
        AppDriver.settle(1500);
        table = table(home);
        assertTrue(table.contains("REB0002"));
        assertFalse(table.contains("HRC0001"));
        // Clicking a symbol cell opens its chart page in the web view, with the GUID and the
        // symbol in the URL.
        find(home.findViewById(R.id.scrollable_panel), "REB0002").performClick();
        AppDriver.settle(500);
        assertEquals("http://dc.example/v1.5/web/ps.php?view=SymbolECharts&GUID=" + App.mGUID + "&Symbol=REB0002&AppMode=3",
                loadedUrl(home));
    }

    @Test
    public void eachPeriodTabListsItsFiguresWithTheTypesColumns() throws Exception {
        server.addPsAccess("demo");
        AppCompatActivity home = openPuShi();
        openMdc(home, "钢材价格评估");
        // Tab 0 holds the figures shown on opening. Tabs 1 to 3 should each list their own
        // suffixed symbol and not the tab-0 symbol HRC0001.
        TabLayout tabs = home.findViewById(R.id.tab_data_type);
        String[] symbols = {"HRC0001W", "HRC0001M", "HRC0001Q"};
        for (int i = 0; i < symbols.length; i++) {
            tabs.getTabAt(i + 1).select();
            AppDriver.settle(1500);
            List<String> table = table(home);
            assertTrue(table.contains(symbols[i]));
            assertFalse(table.contains("HRC0001"));
        }

        // This type has five columns, and one of its titles contains a line break.
        openMdc(home, "铁矿石指数");
        List<String> table = table(home);
        assertEquals("[Symbol, Date, Close, Open\nInterest, Weighted Average]", table.subList(0, 5).toString());
        // Each header cell's laid-out text must fit within its maxLines and within the height left
        // inside its padding, so that both lines of "Open\nInterest" fit in the cell.
        for (String title : new String[]{"Open\nInterest", "Weighted Average"}) {
            TextView cell = (TextView) find(home.findViewById(R.id.scrollable_panel), title);
            android.text.Layout text = cell.getLayout();
            assertTrue(title, text.getLineCount() <= cell.getMaxLines()
                    && text.getHeight() <= cell.getHeight() - cell.getTotalPaddingTop() - cell.getTotalPaddingBottom());
        }
        // IODEX62's row has five cells, matching this type's five columns.
        int row = table.indexOf("IODEX62");
        assertEquals("[IODEX62, 2026-12-16, 103.30, 103.30, -0.80]", table.subList(row, row + 5).toString());
    }

    @Test
    public void anotherMdcChildPickedOverTheCopyrightPageListsItsOwnFigures() throws Exception {
        server.addPsAccess("demo");
        AppCompatActivity home = openPuShi();
        openMdc(home, "钢材价格评估");
        home.findViewById(R.id.tv_link).performClick();
        AppDriver.settle(500);
        assertEquals(COPYRIGHT, loadedUrl(home));

        openMdc(home, "铁矿石指数");
        List<String> table = table(home);
        // The table is passed as the failure message, so a failure shows what was actually on
        // screen.
        assertTrue(table.toString(), table.contains("IODEX62"));
        assertFalse(table.contains("HRC0001"));
    }

    @Test
    public void aTypeWithNoValueFieldsKeepsEachCellUnderItsTitle() throws Exception {
        server.addPsAccess("demo");
        AppCompatActivity home = openPuShi();
        // This type has no value fields, so its only columns are the symbol, the date and two
        // descriptions, each cell under its own title.
        openMdc(home, "废钢指数");
        List<String> table = table(home);
        assertEquals("[Symbol, Date, English Description, Chinese Description]", table.subList(0, 4).toString());
        int row = table.indexOf("SCR0001");
        assertEquals("[SCR0001, 2026-12-16, Index, 重废指数]", table.subList(row, row + 4).toString());
    }

    @Test
    public void aFailedPdfDownloadClosesTheProgressDialogAndSaysSo() throws Exception {
        server.addPsAccess("demo");
        AppCompatActivity home = openPuShi();
        // Same public Downloads folder as in the first test, so the request gets a destination
        // under the storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        clickRow(home, "钢铁市场月度报告（PDF）");
        AppDriver.answerPermissions(home, true);
        // The progress dialog is showing while the download is still pending.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the DownloadManager ends the download with a failed status and tells its observers
        ShadowDownloadManager downloads = shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE));
        // The last request queued has the id count minus one; completeDownload picks its request
        // the same way.
        long id = downloads.getRequestCount() - 1;
        shadowOf(downloads.getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        // Notifying this download's Uri is what makes the app read the failed status.
        home.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/" + id), null);
        AppDriver.settle(500);

        // On failure the dialog must close and the "数据加载失败" toast must appear.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in to the home screen and opens its 普氏 menu (the news search opens with it). */
    private static AppCompatActivity openPuShi() throws Exception {
        AppCompatActivity home = (AppCompatActivity) AppDriver.loginToHome();
        RecyclerView top = home.findViewById(R.id.rc_topMenu);
        // Position 9 is scrolled to first, because findViewHolderForAdapterPosition returns null
        // for an item that has not been laid out.
        top.scrollToPosition(9);
        AppDriver.settle(200);
        RecyclerView.ViewHolder item = top.findViewHolderForAdapterPosition(9);
        // Checks that the item really is 普氏, so a change in menu order fails here rather than in a
        // later step.
        assertEquals("[普氏]", AppDriver.texts(item.itemView).toString());
        item.itemView.performClick();
        // Gives the news search that opens with the menu time to load.
        AppDriver.settle(1500);
        return home;
    }

    /** Opens "Data 普氏数据" in the menu tree and clicks the MDC child with the given name. */
    private static void openMdc(Activity home, String name) throws Exception {
        // The parent node is clicked only when the child is not already shown. This lets a test
        // call openMdc a second time without clicking the parent again.
        if (!AppDriver.texts(home.findViewById(R.id.expanded_menu)).contains(name)) {
            clickNode(home, "Data 普氏数据");
        }
        clickNode(home, name);
    }

    /**
     * Looks only at the ListView's current child views, so the label must be on screen. Throws
     * AssertionError when no node matches.
     */
    private static void clickNode(Activity home, String label) throws Exception {
        ListView tree = home.findViewById(R.id.expanded_menu);
        for (int i = 0; i < tree.getChildCount(); i++) {
            View row = tree.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.id_treenode_label)).getText().toString())) {
                row.findViewById(R.id.ll_item).performClick();
                AppDriver.settle(1500);
                return;
            }
        }
        throw new AssertionError("no node " + label);
    }

    /**
     * Matches any text in a visible row of rv_data, clicks the row's ll_item and waits. Throws
     * AssertionError when no visible row contains the headline.
     */
    private static void clickRow(Activity home, String headline) throws Exception {
        RecyclerView list = home.findViewById(R.id.rv_data);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppDriver.texts(row).contains(headline)) {
                row.findViewById(R.id.ll_item).performClick();
                AppDriver.settle(1500);
                return;
            }
        }
        throw new AssertionError("no row " + headline);
    }

    /**
     * Sets the text directly, without key events, just as a date picker or the keyboard would
     * leave it.
     */
    private static void type(Activity home, int id, String text) {
        ((TextView) home.findViewById(id)).setText(text);
    }

    /**
     * All texts under the data content area, used to check whether a headline or symbol is shown.
     */
    private static List<String> shown(Activity home) {
        return AppDriver.texts(home.findViewById(R.id.fl_data_content));
    }

    /** The figures table's cells on screen, row by row (header first). */
    private static List<String> table(Activity home) {
        return AppDriver.texts(home.findViewById(R.id.scrollable_panel));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly,
     * or null when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The URL the X5 web view of the SimpleHTMLFragment on screen loaded. */
    private static String loadedUrl(Activity home) {
        // Fails when no web view frame is on screen. The frame's first child is the X5 WebView,
        // whose inner view is an android.webkit.WebView that Robolectric can shadow.
        ViewGroup frame = home.findViewById(R.id.fl_webview);
        assertNotNull(frame);
        com.tencent.smtt.sdk.WebView web = (com.tencent.smtt.sdk.WebView) frame.getChildAt(0);
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    /**
     * Plays the completion of the last download as Android's DownloadManager does: the file the
     * server serves is written where the request's destination says, the download is marked
     * successful and the downloads' content observers are told.
     */
    private static void completeDownload(Activity activity) throws Exception {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        // The download to complete is the last request queued.
        long id = downloads.getRequestCount() - 1;
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
        File target = new File(request.getDestination().getPath());
        // Creates the destination's parent folders, because Files.copy does not create them and
        // throws if the target already exists.
        target.getParentFile().mkdirs();
        // Fetches the bytes from the request's own Uri, which is served by the stub server.
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, target.toPath());
        }
        // Setting the total size and the bytes so far to the same length makes the download read
        // as fully transferred.
        request.setTotalSize(target.length());
        request.setBytesSoFar(target.length());
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Content observers on the downloads Uri are how the app learns that this download id has
        // finished.
        activity.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/" + id), null);
        AppDriver.settle(500);
    }
}
