/*
 * Covers the older screens. These are the v1 HomeActivity reached by starting the app again after
 * login, ChooseDataTypeActivity leading into DataChooseSecondActivity, SimpleHTMLActivity,
 * AccountActivity and ShowImager. Most tests go through olderHome, which buys a series on the stub
 * server, logs in and restarts. The chosen series, trend pictures, colour mode and right-axis
 * boxes are then checked through the URLs the chart web views last loaded and through saved
 * searches reopened from the my-data popup. The helpers read web views through the SDK WebView's
 * underlying platform view. They click tree rows by building them from the adapter, and they
 * settle after each action before asserting.
 */
package cn.bravidor.www.nggf.ui.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import cn.bravidor.www.nggf.AppDriver;
import cn.bravidor.www.nggf.AppTestRunner;
import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.ui.fragment.WebViewFragment;
import cn.bravidor.www.nggf.ui.fragment.dialog.DataDescriptionFragment;
import cn.bravidor.www.nggf.view.treeview.Node;

import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The older screens: v1 HomeActivity, ChooseDataType → DataChooseSecond, SimpleHTMLActivity, AccountActivity, ShowImager. */
@RunWith(AppTestRunner.class)
public class OlderScreensTest {

    /**
     * Same isolation as in the login tests: a fresh stub server and no GUID left over from a
     * previous login.
     */
    @Before
    public void setUp() throws Exception {
        AppDriver.server().reset();
        App.mGUID = null;
    }

    private static StubServer server() throws Exception {
        return AppDriver.server();
    }

    /** Logs in (after buying the steel series) and starts the app again: the splash routes a logged-in user to v1 HomeActivity. */
    private static Activity olderHome() throws Exception {
        // Without this order the restarted home only shows the unbuy toast, as
        // anUnboughtSeriesShowsTheUnbuyMessage checks.
        server().addOrder("demo", "A01", "1", "allpz");
        AppDriver.loginToHome();
        // HomeActivity here is the class in this package, not the v2 one that loginToHome lands
        // on; only the second start reaches it.
        Activity home = AppDriver.startApp();
        AppDriver.settle(1000);
        assertTrue(home.getClass().getName(), home instanceof HomeActivity);
        return home;
    }

    /**
     * The view must be the SDK WebView, and its getView() must return a platform WebView;
     * Robolectric's shadow of that view keeps the last URL passed to it.
     */
    private static String loaded(View x5) {
        return shadowOf((android.webkit.WebView) ((WebView) x5).getView()).getLastLoadedUrl();
    }

    private static void clickRow(ListView list, int position) throws Exception {
        // A fresh row is built with a null convertView, so clicking it fires the adapter's
        // listener for that position even if the ListView has laid out no child there.
        list.getAdapter().getView(position, null, list).findViewById(R.id.ll_item).performClick();
        AppDriver.settle(300);
    }

    private static void clickRow(ListView list, String label) throws Exception {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every adapter item is cast to Node, and the first row whose label matches exactly is
            // clicked; a row that isn't listed yet (a collapsed branch's child) ends in the
            // AssertionError below.
            if (label.equals(((Node) list.getAdapter().getItem(i)).get_label())) {
                clickRow(list, i);
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    @Test
    public void theOlderHomeOpensFromTheLauncherChartsTheFirstSeriesAndEnlargesItsTable() throws Exception {
        Activity home = olderHome();

        assertTrue(AppDriver.texts(home.getWindow().getDecorView()).contains("建筑钢材"));
        String chart = loaded(home.findViewById(R.id.wvChartsData));
        // The default chart is requested from the chart host's dcsearch.php, and mode=2 is its
        // last parameter.
        assertTrue(chart, chart.startsWith("http://dc.chartdata.example/v1.5/dcsearch.php?") && chart.endsWith("&mode=2"));
        assertTrue(loaded(home.findViewById(R.id.wvData)).endsWith("&ChartsType=1&ShowDetails=1"));

        home.findViewById(R.id.tv_enlarge).performClick();
        AppDriver.settle(500);
        // The enlarge button adds a DataDescriptionFragment tagged "dataDescription" to the
        // support fragment manager.
        assertTrue(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("dataDescription") instanceof DataDescriptionFragment);
    }

    @Test
    public void theOlderHomeDrawsTheChartInTheChosenColourMode() throws Exception {
        Activity home = olderHome();
        // Before any change, the colour spinner's first choice sends color=0 in the chart URL.
        assertTrue(loaded(home.findViewById(R.id.wvChartsData)).contains("&color=0&"));

        ((Spinner) home.findViewById(R.id.sp_color)).setSelection(1);  // 黑白
        home.findViewById(R.id.btn_createPic).performClick();
        AppDriver.settle(1000);
        String chart = loaded(home.findViewById(R.id.wvChartsData));
        // Only after btn_createPic is the chart reloaded, so the new colour choice shows up as
        // color=1.
        assertTrue(chart, chart.contains("&color=1&"));
    }

    @Test
    public void theOlderHomeListsMyData() throws Exception {
        Activity home = olderHome();
        home.findViewById(R.id.btn_mydata).performClick();
        AppDriver.settle(1500);
        // The popup isn't part of the activity's views, so it is taken from the application
        // shadow's latest popup window.
        PopupWindow myData = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(myData.isShowing());
        RecyclerView saved = myData.getContentView().findViewById(R.id.rv_mydata);
        assertTrue(saved.getAdapter().getItemCount() > 0);

        // a search saved on the current screens (no Data1Type1..5 flags) opens here too
        saved.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_mydata_name).performClick();
        AppDriver.settle(1000);
        // The opened search fills ll_childDataType with one row per series, two here.
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.ll_childDataType)).getChildCount());
    }

    /** Opens the saved search with this name from the my-data list of the older home. */
    private static void openMyData(Activity home, String name) throws Exception {
        home.findViewById(R.id.btn_mydata).performClick();
        AppDriver.settle(1500);
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_mydata);
        // A RecyclerView creates no child views until it is laid out, so without measure and
        // layout getChildCount would be 0; the 800×1200 box limits the search to the rows that fit
        // in it.
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_mydata_name);
            if (name.equals(t.getText().toString())) {
                t.performClick();
                AppDriver.settle(1000);
                return;
            }
        }
        // A search that was not saved, or that lies below the laid-out height, ends here.
        throw new AssertionError("no saved search " + name);
    }

    /** Clears the chosen rows, then picks the rebar average, the wire rod and the further rows given from the menu. */
    private static ViewGroup chooseRebarAverageAndWireRod(Activity home, String... more) throws Exception {
        // Expanding down to the HRB400E Φ20mm leaf and then pressing btn_clear_data empties the
        // rows olderHome left chosen, so the returned container holds only the rows picked after
        // it.
        ListView menu = home.findViewById(R.id.expanded_menu);
        home.findViewById(R.id.tv_dataChoose).performClick();
        AppDriver.settle(1000);
        clickRow(menu, "建筑钢材");
        clickRow(menu, "螺纹钢");
        clickRow(menu, "HRB400E Φ20mm");
        home.findViewById(R.id.btn_clear_data).performClick();
        AppDriver.settle(500);
        clickRow(menu, "螺纹钢HRB400E Φ20mm 全国均价");
        clickRow(menu, "线材");
        // The fixed picks give two rows, and each extra label adds a click (a branch expands, a
        // leaf becomes a row); "板材" then "板材综合价格指数" gives three.
        clickRow(menu, "高线HPB300 Φ8mm 市场价");
        for (String row : more) {
            clickRow(menu, row);
        }
        AppDriver.settle(1000);
        return home.findViewById(R.id.ll_childDataType);
    }

    private static CheckBox rightAxis(Activity home, int row) {
        // The row index counts children of ll_childDataType in the order the series were chosen.
        return ((ViewGroup) home.findViewById(R.id.ll_childDataType)).getChildAt(row).findViewById(R.id.iv_right_raixs);
    }

    @Test
    public void aSavedSearchWithBothSeriesOnTheRightAxisOpensInTheBarLineAndTwoAxisCharts() throws Exception {
        Activity home = olderHome();
        ViewGroup rows = chooseRebarAverageAndWireRod(home);
        assertEquals(2, rows.getChildCount());
        ((Spinner) rows.getChildAt(1).findViewById(R.id.sp_qushipic)).setSelection(1);
        home.findViewById(R.id.btn_createPic).performClick();
        AppDriver.settle(1000);
        String chart = loaded(home.findViewById(R.id.wvChartsData));
        assertTrue(chart, chart.contains("&DTID2=10004&") && chart.contains("&Data2Image=2&"));

        // the bar chart leaves the right-axis boxes alone: both series go right, saved under a name
        rightAxis(home, 0).setChecked(true);
        rightAxis(home, 1).setChecked(true);
        ((EditText) home.findViewById(R.id.et_tableName)).setText("沪螺与均价右轴");
        // The search is saved with whatever trend pictures and right-axis boxes the rows hold when
        // the button is pressed.
        home.findViewById(R.id.btn_addCustom).performClick();
        AppDriver.settle(1200);

        // bar-line chart: both series have the same trend picture, so both stay on the right axis
        Spinner tushi = home.findViewById(R.id.sp_tushi);
        tushi.setSelection(2);
        AppDriver.settle(500);
        // The chart type is switched before reopening, because the rules on right-axis boxes
        // depend on the chart type in effect when the search opens.
        openMyData(home, "沪螺与均价右轴");
        assertTrue(rightAxis(home, 0).isChecked() && rightAxis(home, 1).isChecked());

        // two-axis chart: not every series may be on the right axis, so only the last keeps it
        tushi.setSelection(3);
        AppDriver.settle(500);
        openMyData(home, "沪螺与均价右轴");
        assertFalse(rightAxis(home, 0).isChecked());
        assertTrue(rightAxis(home, 1).isChecked());
    }

    @Test
    public void aSavedSearchKeepsTheAreaChartsOfItsFirstAndThirdSeries() throws Exception {
        Activity home = olderHome();
        ViewGroup rows = chooseRebarAverageAndWireRod(home, "板材", "板材综合价格指数");
        assertEquals(3, rows.getChildCount());
        ((Spinner) rows.getChildAt(0).findViewById(R.id.sp_qushipic)).setSelection(2);
        ((Spinner) rows.getChildAt(2).findViewById(R.id.sp_qushipic)).setSelection(2);
        home.findViewById(R.id.btn_createPic).performClick();
        AppDriver.settle(1000);
        String chart = loaded(home.findViewById(R.id.wvChartsData));
        assertTrue(chart, chart.contains("&Data1Image=6&") && chart.contains("&Data3Image=6&"));
        ((Spinner) home.findViewById(R.id.sp_color)).setSelection(1);  // 黑白
        ((EditText) home.findViewById(R.id.et_tableName)).setText("三种钢材");
        home.findViewById(R.id.btn_addCustom).performClick();
        AppDriver.settle(1200);

        openMyData(home, "三种钢材");
        // rows is the same ll_childDataType held from before the save, so these checks show that
        // reopening refills that container rather than adding rows.
        assertEquals(3, rows.getChildCount());
        assertEquals("黑白", ((Spinner) home.findViewById(R.id.sp_color)).getSelectedItem());
        assertEquals("面积图", ((Spinner) rows.getChildAt(0).findViewById(R.id.sp_qushipic)).getSelectedItem().toString());
        assertEquals("面积图", ((Spinner) rows.getChildAt(2).findViewById(R.id.sp_qushipic)).getSelectedItem().toString());
    }

    @Test
    public void anUnboughtSeriesShowsTheUnbuyMessage() throws Exception {
        // No order was added, so the series the restarted home opens with is unbought.
        AppDriver.loginToHome();
        Activity home = AppDriver.startApp();
        AppDriver.settle(1000);
        assertTrue(home instanceof HomeActivity);
        assertTrue(ShadowToast.showedToast(home.getString(R.string.toast_error_unbuy)));
    }

    @Test
    public void theOlderHomeSearchesTheMenuAndOpensTheWebDataPage() throws Exception {
        Activity home = olderHome();
        home.findViewById(R.id.iv_search).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("螺纹钢");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(1000);
        assertEquals("搜索条件：螺纹钢", ((TextView) home.findViewById(R.id.tv_dataType)).getText().toString());
        ListView menu = home.findViewById(R.id.expanded_menu);
        assertTrue(menu.getAdapter().getCount() > 0);

        home.findViewById(R.id.tv_dataChoose).performClick();
        AppDriver.settle(1000);
        clickRow(menu, "钢材库存与检修");
        clickRow(menu, "钢厂检修与限产");
        clickRow(menu, "高炉检修");
        // On the older home the web data page replaces the content in R.id.content, and the page
        // URL travels in the fragment's "url" argument.
        Fragment page = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(page instanceof WebViewFragment);
        assertTrue(page.getArguments().getString("url").startsWith("http://dc.chartdata.example/v1.5/web/dcwebviewentry.php?action=gljx&mode=3&Type=1&GUID="));
    }

    @Test
    public void aDataTypeThenASeriesLeadIntoTheOlderHome() throws Exception {
        AppDriver.loginToHome();
        Activity choose = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ChooseDataTypeActivity.class));
        RecyclerView types = choose.findViewById(R.id.gv_dataType);
        // Nine data types are offered, and the first one opens the steel screen.
        assertEquals(9, types.getAdapter().getItemCount());
        types.findViewHolderForAdapterPosition(0).itemView.performClick();

        Activity second = AppDriver.follow(choose);
        assertTrue(second instanceof DataChooseSecondActivity);
        assertEquals("钢材", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        AppDriver.settle(1000);
        ListView menu = second.findViewById(R.id.expanded_menu);
        int row = 0;
        // The loop clicks row 0, then row 1, and so on, which works only while each expanded
        // branch puts its first child right below it; it stops at the first leaf and clicks it. If
        // no leaf ever comes, getItem runs past the adapter's end.
        while (!((Node) menu.getAdapter().getItem(row)).isLeaf()) {
            clickRow(menu, row++);
        }
        clickRow(menu, row);
        assertTrue(second.isFinishing());
        // Choosing a leaf finishes DataChooseSecondActivity and starts the v1 HomeActivity.
        assertTrue(AppDriver.follow(second) instanceof HomeActivity);
    }

    @Test
    public void theSimpleHtmlScreenLoadsTheErrorPageAndThePageItIsGiven() throws Exception {
        AppDriver.loginToHome();
        // htmlType 1 selects the feedback page, whose URL carries the current GUID.
        Activity error = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SimpleHTMLActivity.class).putExtra("htmlType", 1));
        assertEquals("问题反馈", ((TextView) error.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(loaded(error.findViewById(R.id.wv_simple)).startsWith("http://data.example/v1.5/system.php?view=ErrorSubmit&GUID=" + App.mGUID + "&SignCS=9774d56d682e549c&wherefrom=11"));

        String dataUrl = "http://dc.chartdata.example/v1.5/dcsearch.php?ID=10002&ChartsType=1&ShowDetails=1&DetailRecords=20";
        // Given a dataUrl extra instead, the screen is titled for data details and loads that URL
        // as it is.
        Activity detail = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SimpleHTMLActivity.class).putExtra("dataUrl", dataUrl));
        assertEquals("数据详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(loaded(detail.findViewById(R.id.wv_simple)).startsWith(dataUrl));
    }

    /** A user follows a link of a page in one of the screens' web views (their jsobj bridge beside it). */
    private static void followLink(View x5, String url) {
        android.webkit.WebView web = (android.webkit.WebView) ((WebView) x5).getView();
        // The WebViewClient's shouldOverrideUrlLoading is called directly, as the web view would
        // call it for a followed link. Its return value is ignored, and the effects are checked
        // through the last loaded URL and the started activities.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndOneOnTheSameHostInThePage() throws Exception {
        Activity home = olderHome();
        Activity error = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SimpleHTMLActivity.class).putExtra("htmlType", 1));
        // getNextStartedActivity removes each intent it returns, so this loop empties the queue
        // that the screens started above filled, and the null checks below see only what the links
        // start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens asked for nothing else
        }
        for (View x5 : new View[] {home.findViewById(R.id.wvChartsData), home.findViewById(R.id.wvData), error.findViewById(R.id.wv_simple)}) {
            String page = loaded(x5);
            String sameHost = page.substring(0, page.indexOf("/v1.5/")) + "/v1.5/help.html";
            followLink(x5, sameHost);
            assertEquals(sameHost, loaded(x5));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            followLink(x5, "http://elsewhere.example/offer.html");
            // A link to another host leaves the web view on the same-host page and starts an
            // ACTION_VIEW intent with that URL.
            assertEquals(sameHost, loaded(x5));
            Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("http://elsewhere.example/offer.html", browser.getDataString());
        }
    }

    @Test
    public void theAccountScreenOpensAndBackClosesIt() throws Exception {
        AppDriver.loginToHome();
        Activity account = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        java.util.List<String> shown = AppDriver.texts(account.getWindow().getDecorView());
        // The account screen shows its title, the user name and the expiry line formatted by the
        // account_expired string.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(account.getString(R.string.nav_my_account),
                "用户名：demo", account.getString(R.string.account_expired, "2027-12-31"))));
        account.onBackPressed();
        assertTrue(account.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theImageScreenShowsThePictureItIsGiven() throws Exception {
        AppDriver.loginToHome();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chart.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 64×48 solid red PNG is written to the cache directory, and its path goes in the
            // "picUrl" extra.
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity imager = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ShowImager.class).putExtra("picUrl", picture.getPath()));
        AppDriver.settle(2000);
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) imager.findViewById(R.id.iv_show)).getDrawable();
        // Every pixel of the source is red, so the centre pixel of the shown bitmap must be red,
        // whatever scaling was applied to it.
        assertEquals(Color.RED, shown.getBitmap().getPixel(shown.getBitmap().getWidth() / 2, shown.getBitmap().getHeight() / 2));
    }
}
