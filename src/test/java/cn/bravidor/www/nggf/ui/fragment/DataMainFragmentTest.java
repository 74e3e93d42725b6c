/*
 * Tests the data screen through the static DataMainFragment.fragment, after a login whose home
 * screen opens its first bought leaf there. openLeaf waits for that leaf's row and then clicks
 * more tree labels. The helpers read the rows from ll_childDataType, the URL each of the two web
 * views last loaded, and the child dialogs by tag. Each test expects the table URL to be the chart
 * URL plus ShowDetails=1. The checks look at URL parameters such as DTIDn, DTIDnSub, DateStart and
 * the flags after tuning, presets, clearing and the four-slot limit. The static helpers are shared
 * with MyDataColoursFormulasTest.
 */
package cn.bravidor.www.nggf.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import cn.bravidor.www.nggf.AppDriver;
import cn.bravidor.www.nggf.AppTestRunner;
import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.view.treeview.Node;

import com.tencent.smtt.sdk.WebView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * On the data screen (DataMainFragment) as the home screen opens it: a bought leaf
 * of the menu or a common-data preset, its rows, the chart and table URLs its two web views load,
 * tuning and clearing, the enlarged table; and the rule of the four series slots.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataMainFragmentTest {

    /**
     * Every chart URL in the first test must start with this prefix.
     */
    static final String CHART = "http://dc.example/v1.5/dcsearch.php?";

    @Before
    public void setUp() throws Exception {
        AppDriver.server().reset();
        App.mGUID = null;
        // node is static, so a value left by an earlier test in the same process would otherwise
        // still be seen.
        DataMainFragment.node = null;
    }

    /** Buys the 钢材 series, logs in and opens the menu rows with these labels in turn. */
    static Activity openLeaf(String... labels) throws Exception {
        // The order is registered before loginToHome so that the 钢材 series is in the login answer.
        AppDriver.server().addOrder("demo", "A01", "1", "allpz");
        Activity home = AppDriver.loginToHome();
        // the home screen opens its first leaf (螺纹钢 Φ20 上海) on the data screen
        for (int i = 0; i < 40 && (DataMainFragment.fragment == null || DataMainFragment.fragment.getView() == null
                || rows() == 0); i++) {
            // This polls up to 40 times until the fragment exists, has a view and shows at least
            // one row. On timeout the loop simply ends, and a later assertion fails instead.
            AppDriver.settle(250);
        }
        clickTree(home, labels);
        AppDriver.settle(1000);
        return home;
    }

    /** Clicks the menu rows with these labels in turn (the last row of that label). */
    static void clickTree(Activity home, String... labels) throws Exception {
        ListView list = home.findViewById(R.id.expanded_menu);
        for (String label : labels) {
            // The scan does not break on a match, so with duplicate labels the last index wins. A
            // value of -1 means the label is absent, and the assertion fails with the label as its
            // message.
            int at = -1;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (label.equals(((Node) list.getAdapter().getItem(i)).get_label())) {
                    at = i;
                }
            }
            assertTrue(label, at >= 0);
            // The click goes to a row built by getView with no convertView, which works without
            // the list being laid out.
            list.getAdapter().getView(at, null, list).findViewById(R.id.ll_item).performClick();
            AppDriver.settle(500);
        }
    }

    static View screen() {
        return DataMainFragment.fragment.getView();
    }

    static void click(int id) throws InterruptedException {
        // The short settle before the click and the longer one after it let pending work finish on
        // both sides.
        AppDriver.settle(100);
        screen().findViewById(id).performClick();
        AppDriver.settle(1200);
    }

    static String loaded(ViewGroup frame) {
        // The frame's first child is the SDK WebView. Its getView gives the platform WebView,
        // whose shadow records the last loaded URL.
        return shadowOf((android.webkit.WebView) ((WebView) frame.getChildAt(0)).getView()).getLastLoadedUrl();
    }

    static String chartUrl() {
        return loaded(screen().findViewById(R.id.fl_charrs));
    }

    static String tableUrl() {
        return loaded(screen().findViewById(R.id.fl_data));
    }

    static ViewGroup row(int i) {
        return (ViewGroup) ((ViewGroup) screen().findViewById(R.id.ll_childDataType)).getChildAt(i);
    }

    static int rows() {
        return ((ViewGroup) screen().findViewById(R.id.ll_childDataType)).getChildCount();
    }

    static DialogFragment dialog(String tag) {
        // Dialogs are child fragments of the data fragment, found by tag; this returns null if
        // none is shown.
        return (DialogFragment) DataMainFragment.fragment.getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void aBoughtLeafShowsItsSeriesAsChartAndTableAndIsTuned() throws Exception {
        // the home screen opens its first leaf (螺纹钢 Φ20 上海); the user adds the national average
        Activity home = openLeaf("建筑钢材", "螺纹钢", "HRB400E Φ20mm", "螺纹钢HRB400E Φ20mm 全国均价");
        AppDriver.screenshot(home, "data_screen");

        // The first leaf plus the added national average make two rows, and the second row is
        // labelled {数据2} for formulas.
        assertEquals(2, rows());
        List<String> second = AppDriver.texts(row(1));
        assertTrue(second.toString(), second.contains("螺纹钢HRB400E Φ20mm 全国均价"));
        assertTrue(second.contains("{数据2}"));
        String chart = chartUrl();
        assertTrue(chart, chart.startsWith(CHART) && chart.contains("action=CommonSearch&")
                && chart.contains("&DTID1=10002&") && chart.endsWith("&ChartsType=1&mode=2"));
        assertEquals(chart + "&ShowDetails=1", tableUrl());

        // start date from the picker, line chart, another city, the maximum, right axis, switches
        ((ViewGroup) screen().findViewById(R.id.dv_start_date)).getChildAt(0).performClick();
        AppDriver.settle(300);
        // Tag "2" is the start-date picker in the child fragment manager.
        DatePickerDialog picker = (DatePickerDialog) dialog("2").getDialog();
        // DatePicker months count from zero, so index 11 appears as month 12 in DateStart, and the
        // day is written unpadded as 1.
        picker.updateDate(2026, 11, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) screen().findViewById(R.id.sp_tushi)).setSelection(1);
        ((Spinner) row(0).findViewById(R.id.sp_child_data)).setSelection(1);
        ((Spinner) row(1).findViewById(R.id.sp_zhibiao)).setSelection(1);
        // The settle lets the spinner and checkbox callbacks run before the next group of changes
        // and the create click.
        AppDriver.settle(1500);
        ((Spinner) row(0).findViewById(R.id.sp_qushipic)).setSelection(2);
        ((CheckBox) row(1).findViewById(R.id.iv_right_raixs)).setChecked(true);
        ((CheckBox) screen().findViewById(R.id.checkbox_bg)).setChecked(true);
        ((CheckBox) screen().findViewById(R.id.checkbox_junzhi)).setChecked(true);
        click(R.id.btn_createPic);

        // City index 1 relabels row 0 to 北京, and indicator index 1 appends (最高价) to row 1.
        assertTrue(AppDriver.texts(row(0)).contains("螺纹钢HRB400E Φ20mm 北京"));
        assertTrue(AppDriver.texts(row(1)).contains("螺纹钢HRB400E Φ20mm 全国均价(最高价)"));
        chart = chartUrl();
        // The query must carry the picked start date, chart type 2 from sp_tushi index 1, and row
        // 0 as DTID1 with its 北京 sub-id and picture 6. It must also carry row 1 with type 12 on
        // the right axis, and the background and mean flags, while isfg stays 0.
        for (String p : new String[]{"&DateStart=2026-12-1&", "&ImageType=2&", "&DTID1=10001&DTID1Sub=110000,10001&Data1Image=6&",
                "&DTID2=10002&", "&Data2Type=12&", "&zhou2=1&", "&isbg=1&isjz=1&", "&isfg=0&"}) {
            assertTrue(p + " in " + chart, chart.contains(p));
        }
        assertEquals(chart + "&ShowDetails=1", tableUrl());
        // the table: 北京's prices and the national average's highs, from the one-digit start date on
        String table = page(tableUrl());
        assertTrue(table, table.contains("<tr><td>2026-12-16</td><td>3380</td><td>3360</td></tr>")
                && table.contains("<tr><td>2026-12-09</td><td>3340</td><td>3330</td></tr>"));

        // Clearing loads the empty local page, removes every row and unchecks the background box.
        click(R.id.btn_clear_data);
        assertEquals("file:///android_asset/enpty_gzj.html", chartUrl());
        assertEquals(0, rows());
        assertFalse(((CheckBox) screen().findViewById(R.id.checkbox_bg)).isChecked());
    }

    @Test
    public void afterASwitchToTheTwoAxisChartOneSeriesStillStaysOffTheRightAxis() throws Exception {
        openLeaf("建筑钢材", "螺纹钢", "HRB400E Φ20mm", "螺纹钢HRB400E Φ20mm 全国均价");
        Spinner tushi = screen().findViewById(R.id.sp_tushi);
        CheckBox right0 = row(0).findViewById(R.id.iv_right_raixs);
        CheckBox right1 = row(1).findViewById(R.id.iv_right_raixs);
        // The line chart comes first, because there both right-axis boxes can be checked.
        tushi.setSelection(1);
        AppDriver.settle(500);
        right0.setChecked(true);
        right1.setChecked(true);
        // the switch clears both boxes
        tushi.setSelection(3);
        AppDriver.settle(500);
        assertFalse(right0.isChecked() || right1.isChecked());

        // On the two-axis chart, checking the second box takes the right axis away from the first,
        // so one series stays on the left.
        right0.setChecked(true);
        right1.setChecked(true);
        assertFalse(right0.isChecked());
        assertTrue(right1.isChecked());
    }

    @Test
    public void aCommonDataPresetShowsItsSeries() throws Exception {
        Activity home = openLeaf();
        // tv_commonData switches the tree to the common-data presets, and clickTree reads the same
        // expanded_menu list.
        home.findViewById(R.id.tv_commonData).performClick();
        AppDriver.settle(500);
        clickTree(home, "钢材", "螺纹与热卷");
        AppDriver.settle(1000);

        assertEquals(2, rows());
        assertTrue(AppDriver.texts(row(1)).contains("热轧板卷Q235B 4.75mm 上海"));
        String chart = chartUrl();
        // The preset gives both series the same 310000 sub-id prefix in their DTIDnSub values.
        assertTrue(chart, chart.contains("&DTID1=10001&DTID1Sub=310000,10001&")
                && chart.contains("&DTID2=10006&DTID2Sub=310000,10006&"));
        assertEquals(chart + "&ShowDetails=1", tableUrl());
    }

    @Test
    public void aMonthlyPresetShowsTheSameMonthAYearEarlierAndItsChanges() throws Exception {
        // The A09 order is registered before openLeaf adds its A01 order and logs in.
        AppDriver.server().addOrder("demo", "A09", "1", "allpz");
        Activity home = openLeaf();
        home.findViewById(R.id.tv_commonData).performClick();
        AppDriver.settle(500);
        clickTree(home, "宏观经济", "产量与PPI");
        AppDriver.settle(1000);
        ((ViewGroup) screen().findViewById(R.id.dv_start_date)).getChildAt(0).performClick();
        AppDriver.settle(300);
        DatePickerDialog picker = (DatePickerDialog) dialog("2").getDialog();
        // Month index 7 appears as month 8 in DateStart, so the month-7 row is missing from the
        // table.
        picker.updateDate(2026, 7, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) row(0).findViewById(R.id.sp_zhibiao)).setSelection(1);
        ((Spinner) row(1).findViewById(R.id.sp_zhibiao)).setSelection(2);
        AppDriver.settle(1500);
        click(R.id.btn_createPic);

        // Indicator index 1 on row 0 appends (去年同期), and index 2 on row 1 appends (增减值).
        assertTrue(AppDriver.texts(row(0)).contains("全国粗钢产量(去年同期)"));
        assertTrue(AppDriver.texts(row(1)).contains("工业生产者出厂价格指数 PPI(增减值)"));
        String table = page(tableUrl());
        assertTrue(table, tableUrl().contains("&DateStart=2026-8-1&")
                && table.contains("<tr><td>2026-10-31</td><td>7210</td><td>-0.3</td></tr>")
                && table.contains("<tr><td>2026-09-30</td><td>7330</td><td>0.2</td></tr>")
                && table.contains("<tr><td>2026-08-31</td><td></td><td>0.3</td></tr>")
                && !table.contains("2026-07-31"));
    }

    /** The page the web view loads, as the server's replacement answers it. */
    static String page(String url) throws Exception {
        // The URL is opened from the test JVM and the body is decoded as UTF-8, so the Chinese
        // cells and numbers compare as plain text.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theEnlargedTableOpensTheTableUrlWithTwentyRecords() throws Exception {
        openLeaf();
        String table = tableUrl();
        click(R.id.tv_enlarge);

        DialogFragment large = dialog("dataDescription");
        // The enlarged dialog loads the same table URL with DetailRecords=20 appended.
        assertEquals(table + "&DetailRecords=20", loaded(large.getView().findViewById(R.id.fl_data_description)));
    }

    @Test
    public void atMostFourSeriesFillTheFourSlots() throws Exception {
        // Four more leaves join the first one, which gives five rows; the fourth row is still
        // checked.
        openLeaf("建筑钢材", "螺纹钢", "HRB400E Φ20mm", "螺纹钢HRB400E Φ20mm 全国均价", "线材", "高线HPB300 Φ8mm 市场价",
                "板材", "板材综合价格指数", "冷轧板卷", "冷轧板卷SPCC 1.0mm 市场价");
        assertEquals(5, rows());
        assertTrue(((CheckBox) row(3).findViewById(R.id.iv_choose)).isChecked());
        CheckBox fifth = row(4).findViewById(R.id.iv_choose);
        assertFalse(fifth.isChecked());
        fifth.setChecked(true);
        // Checking a fifth box is undone on the spot and raises toast_error_1.
        assertFalse(fifth.isChecked());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_error_1), ShadowToast.getTextOfLatestToast());

        click(R.id.btn_createPic);
        String chart = chartUrl();
        // The chart takes the four checked rows as DTID1 to DTID4 in row order, and the fifth
        // row's id is absent.
        assertTrue(chart, chart.contains("&DTID1=10001&") && chart.contains("&DTID2=10002&")
                && chart.contains("&DTID3=10004&") && chart.contains("&DTID4=10005&") && !chart.contains("10007"));
    }
}
