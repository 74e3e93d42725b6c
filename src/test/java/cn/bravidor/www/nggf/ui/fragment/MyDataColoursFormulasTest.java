/*
 * Covers what the data screen keeps per user on the stub server: named my-data sets, line colours
 * and formulas, plus saving the chart page's image. Each test opens the screen with
 * DataMainFragmentTest.openLeaf and drives it through views, dialogs found by tag and popup
 * windows. It then reads each result back through the app: the my-data popup list, the reopened
 * colour picker, the formula list dialog, or the saved file and the media-scan broadcast. item
 * lays a RecyclerView out at a fixed size before scanning its children, because a list that has
 * not been laid out has none.
 */
package cn.bravidor.www.nggf.ui.fragment;

import static cn.bravidor.www.nggf.ui.fragment.DataMainFragmentTest.chartUrl;
import static cn.bravidor.www.nggf.ui.fragment.DataMainFragmentTest.click;
import static cn.bravidor.www.nggf.ui.fragment.DataMainFragmentTest.dialog;
import static cn.bravidor.www.nggf.ui.fragment.DataMainFragmentTest.openLeaf;
import static cn.bravidor.www.nggf.ui.fragment.DataMainFragmentTest.page;
import static cn.bravidor.www.nggf.ui.fragment.DataMainFragmentTest.row;
import static cn.bravidor.www.nggf.ui.fragment.DataMainFragmentTest.rows;
import static cn.bravidor.www.nggf.ui.fragment.DataMainFragmentTest.screen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import cn.bravidor.www.nggf.AppDriver;
import cn.bravidor.www.nggf.AppTestRunner;
import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.js.JSPicHook;

import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * On the data screen as the home screen opens it: my data, custom colours,
 * formulas and saving a chart image; each result read back through the app.
 */
@RunWith(AppTestRunner.class)
public class MyDataColoursFormulasTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.server().reset();
        App.mGUID = null;
        DataMainFragment.node = null;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Lays the list out and returns the row whose text view has this text. */
    private static View item(RecyclerView list, int textId, String text) {
        // Measuring and laying out at 800 by 1200 creates the child rows. Only rows that fit in
        // that size are searched, and null means no row has the text.
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null && text.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static RecyclerView myDataList() throws InterruptedException {
        click(R.id.btn_mydata);
        // The my-data list is in the latest popup window the click opened, not in the screen's own
        // views.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_mydata);
    }

    @Test
    public void myDataIsSavedUnderANameListedOpenedAndDeleted() throws Exception {
        openLeaf();
        ((android.widget.Spinner) row(0).findViewById(R.id.sp_child_data)).setSelection(1);
        // The settle lets the city change reload row 0 before the peak-valley box is checked.
        AppDriver.settle(1200);
        ((CheckBox) screen().findViewById(R.id.checkbox_fgzhi)).setChecked(true);
        // no table name: the name dialog asks, and a blank name is refused
        click(R.id.btn_addCustom);
        // No table name was typed, so the add click opens the name dialog, tagged sss.
        View named = dialog("sss").getView();
        android.graphics.Rect shown = new android.graphics.Rect();
        // The OK button must be fully on screen: its visible rectangle is exactly as wide as the
        // button.
        assertTrue(named.findViewById(R.id.btn_custom_ok).getGlobalVisibleRect(shown)
                && shown.width() == named.findViewById(R.id.btn_custom_ok).getWidth());
        ((EditText) named.findViewById(R.id.et_custom_name)).setText("  ");
        // A name of only spaces counts as blank and is refused with a toast.
        named.findViewById(R.id.btn_custom_ok).performClick();
        assertEquals(string(R.string.toast_costom_name_null), ShadowToast.getTextOfLatestToast());
        ((EditText) named.findViewById(R.id.et_custom_name)).setText("上海螺纹峰谷");
        named.findViewById(R.id.btn_custom_ok).performClick();
        AppDriver.settle(1200);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        RecyclerView saved = myDataList();
        // A set that the server already held is listed beside the new one.
        assertNotNull(item(saved, R.id.tv_mydata_name, "上海螺纹钢与全国均价对比"));
        item(saved, R.id.tv_mydata_name, "上海螺纹峰谷").findViewById(R.id.tv_mydata_name).performClick();
        AppDriver.settle(1200);
        // Opening the set restores the name, the peak-valley box and the 北京 city. The chart then
        // carries isfg=1 with isjz=0.
        assertEquals("上海螺纹峰谷", ((EditText) screen().findViewById(R.id.et_tableName)).getText().toString());
        assertTrue(((CheckBox) screen().findViewById(R.id.checkbox_fgzhi)).isChecked());
        assertEquals("北京", ((android.widget.Spinner) row(0).findViewById(R.id.sp_child_data)).getSelectedItem().toString());
        String chart = chartUrl();
        assertTrue(chart, chart.contains("&DTID1=10001&DTID1Sub=110000,10001&") && chart.contains("&isjz=0&")
                && chart.contains("&isfg=1"));

        item(myDataList(), R.id.tv_mydata_name, "上海螺纹峰谷").findViewById(R.id.btn_mydata_del).performClick();
        AppDriver.settle(1200);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        RecyclerView list = myDataList();
        // After the delete, only the set the server already held remains.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(null, item(list, R.id.tv_mydata_name, "上海螺纹峰谷"));

        // the stored one names series of the shipped menu
        item(list, R.id.tv_mydata_name, "上海螺纹钢与全国均价对比").findViewById(R.id.tv_mydata_name).performClick();
        AppDriver.settle(1200);
        // That set fills two rows from the menu's series, the first with the 310000 sub-id.
        assertEquals(2, rows());
        assertTrue(AppDriver.texts(row(1)).contains("螺纹钢HRB400E Φ20mm 全国均价"));
        chart = chartUrl();
        assertTrue(chart, chart.contains("&DTID1=10001&DTID1Sub=310000,10001&") && chart.contains("&DTID2=10002&"));
    }

    private static CheckBox rightAxis(int row) {
        return row(row).findViewById(R.id.iv_right_raixs);
    }

    @Test
    public void mySavedSeriesOnTheRightAxisOpenInTheBarLineAndTwoAxisCharts() throws Exception {
        openLeaf("建筑钢材", "螺纹钢", "HRB400E Φ20mm", "螺纹钢HRB400E Φ20mm 全国均价");
        // a line chart leaves the right-axis boxes alone: both series go right, saved under a name
        Spinner tushi = screen().findViewById(R.id.sp_tushi);
        // The line chart lets both right-axis boxes stay checked.
        tushi.setSelection(1);
        AppDriver.settle(500);
        rightAxis(0).setChecked(true);
        rightAxis(1).setChecked(true);
        ((EditText) screen().findViewById(R.id.et_tableName)).setText("沪螺与均价右轴");
        click(R.id.btn_addCustom);
        // The table name is already typed, so the save goes through without the name dialog.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // bar-line chart: both series have the same trend picture, so both stay on the right axis
        tushi.setSelection(2);
        AppDriver.settle(500);
        // The set is reopened while the bar-line chart is selected.
        item(myDataList(), R.id.tv_mydata_name, "沪螺与均价右轴").findViewById(R.id.tv_mydata_name).performClick();
        AppDriver.settle(1200);
        assertTrue(rightAxis(0).isChecked() && rightAxis(1).isChecked());

        // two-axis chart: not every series may be on the right axis, so only the last keeps it
        tushi.setSelection(3);
        AppDriver.settle(500);
        // The same set is reopened on the two-axis chart.
        item(myDataList(), R.id.tv_mydata_name, "沪螺与均价右轴").findViewById(R.id.tv_mydata_name).performClick();
        AppDriver.settle(1200);
        assertFalse(rightAxis(0).isChecked());
        assertTrue(rightAxis(1).isChecked());
        click(R.id.btn_createPic);
        // The left-axis row sends an empty zhou1 value, and the right-axis row sends zhou2=1.
        assertTrue(chartUrl(), chartUrl().contains("&zhou1=&") && chartUrl().contains("&zhou2=1&"));
    }

    @Test
    public void aUserWithoutStoredColoursGetsTheDefaultLineColours() throws Exception {
        // The reader account gets an order but starts without stored colours.
        AppDriver.server().addOrder("reader", "A01", "1", "allpz");
        Activity home = AppDriver.follow(AppDriver.login("reader", "reader1"));
        // This waits only for the fragment's view, not for its rows.
        for (int i = 0; i < 40 && (DataMainFragment.fragment == null || DataMainFragment.fragment.getView() == null); i++) {
            AppDriver.settle(250);
        }
        click(R.id.btn_color);
        // The colour picker is a platform DialogFragment in the activity's own fragment manager,
        // not a support child fragment.
        android.app.DialogFragment picker = (android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("color-picker-dialog");
        AlertDialog shown = (AlertDialog) picker.getDialog();
        // The bars hold channel values from 0 to 255, here the first two bytes of the default
        // colour.
        assertEquals(0x30, ((SeekBar) shown.findViewById(R.id.sb_color_red)).getProgress());  // line 1 #30C6DD
        assertEquals(0xC6, ((SeekBar) shown.findViewById(R.id.sb_color_green)).getProgress());
    }

    @Test
    public void customColoursFillThePickerAndAreSavedFromIt() throws Exception {
        Activity home = openLeaf();
        click(R.id.btn_color);
        android.app.DialogFragment picker = (android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("color-picker-dialog");
        AlertDialog shown = (AlertDialog) picker.getDialog();
        SeekBar red = shown.findViewById(R.id.sb_color_red);
        assertEquals(0xD3, red.getProgress());  // line 1 is #D32F2F in the user's stored colours
        red.setProgress(0x10);
        // Only red was moved, so the saved colour keeps its stored green and blue.
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(1200);
        // The picker is dismissed first, so the tag lookup below finds the newly opened one.
        picker.dismiss();
        AppDriver.settle(300);

        click(R.id.btn_color);
        shown = (AlertDialog) ((android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("color-picker-dialog")).getDialog();
        assertEquals(0x10, ((SeekBar) shown.findViewById(R.id.sb_color_red)).getProgress());
        // Green still reads 0x2F from the stored colour, which proves that only the red channel
        // was replaced.
        assertEquals(0x2F, ((SeekBar) shown.findViewById(R.id.sb_color_green)).getProgress());
    }

    @Test
    public void aFormulaOverTheRowsGetsItsUnitIsSavedAndListedEditedDeleted() throws Exception {
        openLeaf("建筑钢材", "螺纹钢", "HRB400E Φ20mm", "螺纹钢HRB400E Φ20mm 全国均价");
        EditText formula = writeFirstMinusSecond();
        // The row buttons insert {数据1} and {数据2} on either side of the typed minus sign.
        assertEquals("{数据1}-{数据2}", formula.getText().toString());
        click(R.id.btn_addGongshi);

        View named = dialog("gognshi").getView();
        // The unit comes from the series the formula uses, 元/吨 here.
        assertEquals("元/吨", ((EditText) named.findViewById(R.id.et_gongshiDw)).getText().toString());
        // Pressing OK without a name is refused with a toast.
        named.findViewById(R.id.btn_ok).performClick();
        assertEquals(string(R.string.toast_gongshi_name_null), ShadowToast.getTextOfLatestToast());
        ((EditText) named.findViewById(R.id.et_gongshiName)).setText("上海与均价之差");
        AppDriver.settle(100);  // ButterKnife takes one click per main-loop turn
        named.findViewById(R.id.btn_ok).performClick();
        AppDriver.settle(1200);
        // The saved formula is added as a third row.
        assertEquals(3, rows());
        assertTrue(AppDriver.texts(row(2)).contains("上海与均价之差"));

        click(R.id.btn_listGongshi);
        AlertDialog list = (AlertDialog) dialog("GongShiListDialog").getDialog();
        RecyclerView formulas = list.findViewById(R.id.xrv_gongshi);
        View added = item(formulas, R.id.tv_gongshiname, "上海与均价之差");
        // In the list, the placeholders are stored as {数据_1} and {数据_2}, not in their row form.
        assertEquals("{数据_1}-{数据_2}", ((TextView) added.findViewById(R.id.tv_gongshi)).getText().toString());
        added.findViewById(R.id.ll_gongshi_item).performClick();
        AppDriver.settle(300);
        List<String> shown = AppDriver.texts(list.getWindow().getDecorView());
        // Tapping an item shows the names of the series the formula uses.
        assertTrue(shown.toString(), shown.contains("螺纹钢HRB400E Φ20mm 上海") && shown.contains("螺纹钢HRB400E Φ20mm 全国均价"));
        ((EditText) list.findViewById(R.id.up_gongshiName)).setText("沪价减均价");
        // Saving a new name for the formula must update its list entry.
        list.findViewById(R.id.btn_save).performClick();
        AppDriver.settle(1500);
        assertNotNull(item(formulas, R.id.tv_gongshiname, "沪价减均价"));

        // 沪螺与均价价差 is a formula the server held before the test.
        item(formulas, R.id.tv_gongshiname, "沪螺与均价价差").findViewById(R.id.ll_gongshi_item).performClick();
        AppDriver.settle(300);
        shown = AppDriver.texts(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("螺纹钢HRB400E Φ20mm 上海") && shown.contains("螺纹钢HRB400E Φ20mm 全国均价"));
        item(formulas, R.id.tv_gongshiname, "沪螺与均价价差").findViewById(R.id.btn_del).performClick();
        AppDriver.settle(300);
        // The delete confirmation is the latest platform dialog, and its positive button performs
        // the delete.
        AlertDialog sure = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(1200);
        dialog("GongShiListDialog").dismiss();
        AppDriver.settle(300);
        // Reopening the list rereads it: the deleted formula stays gone and the rename is kept.
        click(R.id.btn_listGongshi);
        formulas = ((AlertDialog) dialog("GongShiListDialog").getDialog()).findViewById(R.id.xrv_gongshi);
        assertEquals(null, item(formulas, R.id.tv_gongshiname, "沪螺与均价价差"));
        assertNotNull(item(formulas, R.id.tv_gongshiname, "沪价减均价"));
    }

    /** Writes row 1 minus row 2 in the formula box, with the rows' buttons, as the user does. */
    private static EditText writeFirstMinusSecond() throws Exception {
        EditText formula = screen().findViewById(R.id.et_gongshi);
        row(0).findViewById(R.id.btn_gongshi).performClick();
        // The minus sign is appended as text between the two button inserts.
        formula.append("-");
        // The settle lets the next row button's click be taken in a new main-loop turn.
        AppDriver.settle(100);
        row(1).findViewById(R.id.btn_gongshi).performClick();
        return formula;
    }

    /** Names the formula in the formula box through the save dialog, as the user does. */
    private static void saveFormula(String name) throws Exception {
        click(R.id.btn_addGongshi);
        View named = dialog("gognshi").getView();
        ((EditText) named.findViewById(R.id.et_gongshiName)).setText(name);
        // The settle puts the OK click in its own main-loop turn after the name is set.
        AppDriver.settle(100);
        named.findViewById(R.id.btn_ok).performClick();
        AppDriver.settle(1200);
    }

    @Test
    public void aFormulaTakesTheSeriesItsLabelsNameAfterRowsAreRecheckedAndDeleted() throws Exception {
        Activity home = openLeaf("建筑钢材", "螺纹钢", "HRB400E Φ20mm", "螺纹钢HRB400E Φ20mm 全国均价");
        CheckBox first = row(0).findViewById(R.id.iv_choose);
        // Row 0 is unchecked and checked again, and must still be labelled {数据1}.
        first.setChecked(false);
        AppDriver.settle(300);
        first.setChecked(true);
        AppDriver.settle(300);
        DataMainFragmentTest.clickTree(home, "线材", "高线HPB300 Φ8mm 市场价");
        assertEquals(3, rows());
        ((CheckBox) row(1).findViewById(R.id.iv_choose)).setChecked(false);
        AppDriver.settle(300);
        // Deleting the unchecked national-average row leaves 上海 and 高线 as rows 0 and 1.
        row(1).findViewById(R.id.iv_del).performClick();
        AppDriver.settle(1000);
        assertEquals(2, rows());

        EditText formula = writeFirstMinusSecond();
        // The labels follow the current rows, so the high line is now {数据2}.
        assertEquals("{数据1}-{数据2}", formula.getText().toString());
        saveFormula("上海与高线之差");

        click(R.id.btn_listGongshi);
        AlertDialog list = (AlertDialog) dialog("GongShiListDialog").getDialog();
        item(list.findViewById(R.id.xrv_gongshi), R.id.tv_gongshiname, "上海与高线之差").findViewById(R.id.ll_gongshi_item).performClick();
        AppDriver.settle(300);
        List<String> shown = AppDriver.texts(list.getWindow().getDecorView());
        // The saved formula names the series now in those rows, not the deleted one.
        assertTrue(shown.toString(), shown.contains("螺纹钢HRB400E Φ20mm 上海") && shown.contains("高线HPB300 Φ8mm 市场价")
                && !shown.contains("螺纹钢HRB400E Φ20mm 全国均价"));
    }

    @Test
    public void aDeletedFormulaLeavesTheListsChecksAndEachCheckedOneIsAddedOnce() throws Exception {
        openLeaf();
        EditText formula = screen().findViewById(R.id.et_gongshi);
        row(0).findViewById(R.id.btn_gongshi).performClick();
        formula.append("*2");
        saveFormula("上海价两倍");
        // The one leaf row plus the saved formula row make two rows.
        assertEquals(2, rows());

        click(R.id.btn_listGongshi);
        AlertDialog list = (AlertDialog) dialog("GongShiListDialog").getDialog();
        RecyclerView formulas = list.findViewById(R.id.xrv_gongshi);
        ((CheckBox) item(formulas, R.id.tv_gongshiname, "上海价两倍").findViewById(R.id.cb_choose)).setChecked(true);
        // Another formula is deleted while this one is checked.
        item(formulas, R.id.tv_gongshiname, "沪螺与均价价差").findViewById(R.id.btn_del).performClick();
        AppDriver.settle(300);
        ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(1200);
        assertEquals(null, item(formulas, R.id.tv_gongshiname, "沪螺与均价价差"));
        // The delete refreshes the list, but the check on the remaining formula survives.
        assertTrue(((CheckBox) item(formulas, R.id.tv_gongshiname, "上海价两倍").findViewById(R.id.cb_choose)).isChecked());

        // Confirming adds each checked formula once, so the row count goes from two to three.
        list.findViewById(R.id.tv_gssure).performClick();
        AppDriver.settle(1200);
        assertEquals(3, rows());
        assertTrue(AppDriver.texts(row(2)).contains("上海价两倍"));
    }

    @Test
    public void aDoubleTapOnAddFormulaStillOpensAWorkingNameDialog() throws Exception {
        openLeaf("建筑钢材", "螺纹钢", "HRB400E Φ20mm", "螺纹钢HRB400E Φ20mm 全国均价");
        writeFirstMinusSecond();
        AppDriver.settle(100);
        // a second tap before the answer to the first one has opened the name dialog
        View add = screen().findViewById(R.id.btn_addGongshi);
        // The two clicks are one main-loop turn apart, and both happen before the first answer has
        // opened the dialog.
        add.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();  // ButterKnife takes one click per main-loop turn
        add.performClick();
        AppDriver.settle(1500);

        View named = dialog("gognshi").getView();
        // The dialog left open still has its unit filled in and saves a working third row.
        assertEquals("元/吨", ((EditText) named.findViewById(R.id.et_gongshiDw)).getText().toString());
        ((EditText) named.findViewById(R.id.et_gongshiName)).setText("上海与均价之差");
        AppDriver.settle(100);
        named.findViewById(R.id.btn_ok).performClick();
        AppDriver.settle(1200);
        assertEquals(3, rows());
    }

    @Test
    public void theChartPageSavesItsImageUnderTheExternalRoot() throws Exception {
        openLeaf();
        ViewGroup charts = screen().findViewById(R.id.fl_charrs);
        // The hook is the JavaScript interface registered as jsobj on the chart's platform
        // WebView.
        JSPicHook hook = (JSPicHook) shadowOf((android.webkit.WebView) ((WebView) charts.getChildAt(0)).getView())
                .getJavascriptInterface("jsobj");
        // the page's save control hands the interface the chart image, as a tap on it does
        String page = page(chartUrl());
        // This finds the id of the element whose src the page's save control passes to
        // jsobj.saveimg.
        Matcher control = Pattern.compile("onclick=\"jsobj\\.saveimg\\(document\\.getElementById\\('(\\w+)'\\)\\.src\\)\"").matcher(page);
        assertTrue(page, control.find());
        // This captures that element's whole data URL and, separately, its base64 part.
        Matcher image = Pattern.compile("id=\"" + control.group(1) + "\"[^>]* src=\"(data:image/png;base64,([^\"]+))\"").matcher(page);
        assertTrue(page, image.find());
        // saveimg is called directly with the data URL, just as the page's control would call it.
        hook.saveimg(image.group(1));
        AppDriver.settle(500);
        // The decoded base64 payload is the exact byte content the saved file must hold.
        byte[] png = Base64.decode(image.group(2), Base64.DEFAULT);

        File[] saved = new File(Environment.getExternalStorageDirectory(), "nggf").listFiles();
        // Exactly one file is under nggf on external storage, and the decoded bytes are written to
        // it unchanged.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertArrayEquals(png, Files.readAllBytes(saved[0].toPath()));
        assertNotNull(javax.imageio.ImageIO.read(saved[0]));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        // The last broadcast asks the media scanner to scan the saved file's path.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved[0].getAbsolutePath(), scan.getData().getPath());
    }
}
