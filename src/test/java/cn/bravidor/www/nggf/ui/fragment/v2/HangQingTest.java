/*
 * Robolectric tests of the quotes screen, opened through item 11 of the home top menu: choosing a
 * variety and an area or city, the quote list that follows, the detail of a bought quote, and the
 * filter over its rows. Tests work the screen by visible text: find walks the view tree for a
 * visible TextView with that exact text, and tap climbs to the nearest clickable ancestor, or to a
 * cell of an AdapterView, clicks it, then waits. Each test resets the stub server and the GUID, so
 * a purchase added with addQuotePurchase holds for that test alone. Native graphics mode is set
 * for the class, and one test saves a screenshot of the detail.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.bravidor.www.nggf.AppDriver;
import cn.bravidor.www.nggf.AppTestRunner;
import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.model.bean.MarketDetailResults;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * From the home screen's 行情 menu: pick a variety and an area or city, list the
 * quotes, open a bought quote's detail and filter its rows.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HangQingTest {

    /**
     * A quote title in the Shanghai rebar list; tests that first call addQuotePurchase("demo",
     * "800101") expect its detail to open.
     */
    private static final String SH_1216 = "12月16日上海螺纹钢价格行情";

    @Before
    public void setUp() throws Exception {
        // Resetting the server drops quote purchases made by earlier tests, so a quote stays
        // unbought until the test buys it.
        AppDriver.server().reset();
        App.mGUID = null;
    }

    @Test
    public void aRegionAsksForItsCityAndTheListShowsItsQuotes() throws Exception {
        Activity home = openQuotes();
        List<String> shown = AppDriver.texts(content(home));
        // The default channel shows its varieties, its regions and the area 上海, but not varieties
        // of other channels such as 进口铁矿.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("螺纹钢", "热轧板卷", "华东", "华北", "上海")));
        assertFalse(shown.contains("进口铁矿"));

        tap(content(home), "螺纹钢");
        // A variety alone opens nothing: the app asks for an area.
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        tap(content(home), "华东");
        // A region opens the city dialog with only that region's cities, so 天津 is absent under 华东.
        View dialog = cityDialog();
        assertTrue(AppDriver.texts(dialog).containsAll(java.util.Arrays.asList("上海", "杭州")));
        assertFalse(AppDriver.texts(dialog).contains("天津"));
        tap(dialog, "确定");
        // Confirming with no city chosen keeps the dialog open and asks for one.
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        tap(dialog, "上海");
        tap(dialog, "确定");

        // After a city is chosen and confirmed, the dialog is gone.
        assertNull(cityDialog());
        // The list shows a header line and then the title and date of each quote, newest first;
        // the pull-to-refresh text 刷新完成 is removed, since it may still be on screen.
        assertEquals("[钢材频道  螺纹钢  上海行情, " + SH_1216 + ", 2026-12-16, 12月15日上海螺纹钢价格行情, 2026-12-15]",
                AppDriver.texts(content(home)).toString().replace("刷新完成, ", ""));
    }

    @Test
    public void areasOfTypeOneAndTheCitiesOfChannelThreeOpenTheListAtOnce() throws Exception {
        Activity home = openQuotes();
        // an area first, then the variety
        tap(content(home), "上海");
        // Choosing the area first is allowed, and the app then asks for the variety.
        assertEquals("请选择品种", ShadowToast.getTextOfLatestToast());
        tap(content(home), "螺纹钢");
        // 上海 is an area that needs no city, so the list opens with no dialog.
        assertNull(cityDialog());
        assertTrue(AppDriver.texts(content(home)).contains(SH_1216));

        // 不锈: the cities of its first variety (GetCitys2) are the areas
        tap(home.findViewById(R.id.expanded_menu), "不锈");
        List<String> shown = AppDriver.texts(content(home));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("冷轧不锈", "热轧不锈", "无锡", "佛山")));
        assertFalse(shown.contains("华东"));
        tap(content(home), "热轧不锈");
        tap(content(home), "无锡");
        assertNull(cityDialog());
        assertTrue(AppDriver.texts(content(home)).contains("不锈频道  热轧不锈  无锡行情"));
        // Reopening the channel and choosing the city before the variety also opens the list at
        // once.
        tap(home.findViewById(R.id.expanded_menu), "不锈");
        tap(content(home), "无锡");
        tap(content(home), "冷轧不锈");
        assertTrue(AppDriver.texts(content(home)).contains("12月16日无锡冷轧不锈价格行情"));
    }

    @Test
    public void aBoughtQuoteOpensItsDetailAndTheFilterNarrowsItsRows() throws Exception {
        Activity home = shanghaiRebarList();
        tap(content(home), SH_1216);
        // Before the purchase, tapping the quote only shows the no-permission toast and the
        // detail's phone number never appears.
        assertEquals("您没有权限阅读行情", ShadowToast.getTextOfLatestToast());
        assertFalse(AppDriver.texts(content(home)).contains("021-55551234"));

        AppDriver.server().addQuotePurchase("demo", "800101");
        tap(content(home), SH_1216);
        List<String> detail = AppDriver.texts(content(home));
        assertTrue(detail.toString(), detail.containsAll(java.util.Arrays.asList(SH_1216, "021-55551234",
                "品名", "材质", "规格", "厂家", "价格", "涨跌", "备注", "Φ18-25", "永钢", "3530", "资源少")));
        // The opened detail is also kept in preferences under marketPrice, here with three rows,
        // the same count that rows shows before any filter.
        MarketDetailResults kept = (MarketDetailResults) App.getAppComponent().getPreferencesHelper()
                .getObj("marketPrice", MarketDetailResults.class);
        assertEquals(3, kept.getHangQingInfos().size());
        AppDriver.screenshot(home, "quote_detail");

        tap(content(home), "筛选");
        tap(content(home), "HRB400E");
        tap(content(home), "沙钢");
        tap(content(home), "永钢");
        tap(content(home), "确定");
        // With the material HRB400E and the mills 沙钢 and 永钢 lit, two of the three rows remain and
        // the 中天 row is gone.
        assertEquals(2, rows(home));
        assertFalse(AppDriver.texts(content(home)).contains("中天"));
    }

    @Test
    public void twoCategoriesThatShareNoRowKeepTheThirdCategoryFromRefillingTheResult() throws Exception {
        AppDriver.server().addQuotePurchase("demo", "800101");
        Activity home = shanghaiRebarList();
        tap(content(home), SH_1216);
        tap(content(home), "筛选");
        tap(content(home), "HRB500E");
        tap(content(home), "沙钢");
        tap(content(home), "Φ12");
        tap(content(home), "确定");
        // HRB500E and 沙钢 share no row, so adding Φ12 must not bring rows back, and nothing is
        // shown.
        assertEquals(0, rows(home));
    }

    @Test
    public void aFilterWithNothingChosenOrResetKeepsEveryRow() throws Exception {
        AppDriver.server().addQuotePurchase("demo", "800101");
        Activity home = shanghaiRebarList();
        tap(content(home), SH_1216);
        tap(content(home), "筛选");
        tap(content(home), "确定");
        // Confirming an empty filter keeps all three rows.
        assertEquals(3, rows(home));

        tap(content(home), "筛选");
        tap(content(home), "中天");
        // The reset clears the 中天 choice made in this view, so all three rows stay.
        tap(content(home), "重置");
        tap(content(home), "确定");
        assertEquals(3, rows(home));
    }

    @Test
    public void aChannelWithNoVarietiesShowsEmptyChoices() throws Exception {
        Activity home = openQuotes();
        // 铁合金 (channel 7) links its areas to a variety, and the server has no variety for it
        tap(home.findViewById(R.id.expanded_menu), "铁合金");
        List<String> shown = AppDriver.texts(content(home));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("选择品种", "选择地区")));
        assertFalse(shown.contains("螺纹钢"));
        assertFalse(shown.contains("华东"));
    }

    @Test
    public void aCellLeftLitByAnEarlierFilterCanBeTappedOffAfterAReset() throws Exception {
        AppDriver.server().addQuotePurchase("demo", "800101");
        Activity home = shanghaiRebarList();
        tap(content(home), SH_1216);
        tap(content(home), "筛选");
        tap(content(home), "永钢");
        tap(content(home), "确定");
        // One mill alone leaves one row.
        assertEquals(1, rows(home));

        // the filter opens again with 永钢 lit; the reset clears what was tapped in this view
        tap(content(home), "筛选");
        tap(content(home), "沙钢");
        tap(content(home), "重置");
        // After the reset, 永钢 is still lit from the earlier filter, and tapping it turns it off,
        // so the confirm shows all three rows.
        tap(content(home), "永钢");
        tap(content(home), "确定");
        assertEquals(3, rows(home));
    }

    @Test
    public void aRowWithoutAMillLeavesANullCellThatFiltersWithoutACrash() throws Exception {
        // Buys the Tianjin quote, whose detail has a row with no mill.
        AppDriver.server().addQuotePurchase("demo", "800103");
        Activity home = openQuotes();
        tap(content(home), "螺纹钢");
        tap(content(home), "华北");
        tap(cityDialog(), "天津");
        tap(cityDialog(), "确定");
        tap(content(home), "12月16日天津螺纹钢价格行情");
        assertEquals(2, rows(home));
        tap(content(home), "筛选");
        // The row without a mill shows its mill cell as the text null; choosing it together with
        // 河钢 leaves one row, the one priced 3480.
        tap(content(home), "null");
        tap(content(home), "河钢");
        tap(content(home), "确定");
        assertEquals(1, rows(home));
        assertTrue(AppDriver.texts(content(home)).contains("3480"));
    }

    private static Activity openQuotes() throws Exception {
        Activity home = AppDriver.loginToHome();
        RecyclerView top = home.findViewById(R.id.rc_topMenu);
        // Scrolling to item 11 first lays it out; findViewHolderForAdapterPosition returns null
        // for an item that has not been laid out.
        top.scrollToPosition(11);
        AppDriver.settle(200);
        // Item 11 of the top menu opens the quotes screen.
        top.findViewHolderForAdapterPosition(11).itemView.performClick();
        AppDriver.settle(1500);
        return home;
    }

    private static Activity shanghaiRebarList() throws Exception {
        Activity home = openQuotes();
        // 上海 needs no city dialog, so the list is on screen after these two taps.
        tap(content(home), "螺纹钢");
        tap(content(home), "上海");
        return home;
    }

    private static View content(Activity home) {
        // fl_data_content holds the channel's content, and most taps search within it.
        return home.findViewById(R.id.fl_data_content);
    }

    /** The rows of the quote detail on the screen. */
    private static int rows(Activity home) {
        // Only children holding tv_hq_pinming count, so header and footer views are left out, and
        // only rows laid out on screen are counted.
        RecyclerView rv = content(home).findViewById(R.id.xrv_market_detail);
        int rows = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows += rv.getChildAt(i).findViewById(R.id.tv_hq_pinming) != null ? 1 : 0;
        }
        return rows;
    }

    /** The window of the city dialog on the screen, or null. */
    private static View cityDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Picks the shown dialog that holds the city grid; its decor view lets find reach the
            // dialog's buttons too, and null is returned once it is dismissed.
            if (d.isShowing() && d.findViewById(R.id.gv_city_choose) != null) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Taps the visible cell, row or button showing the text, as a finger would. */
    private static void tap(View root, String text) throws Exception {
        View v = find(root, text);
        assertNotNull(text, v);
        // Grid cells often carry no listener of their own, so the climb stops at the first
        // ancestor that has one or whose parent is an AdapterView.
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            AdapterView<?> grid = (AdapterView<?>) v.getParent();
            // A cell of an AdapterView is clicked through performItemClick with its position, so
            // the grid's item listener runs; the id passed is 0.
            grid.performItemClick(v, grid.getPositionForView(v), 0);
        }
        // The wait lets toasts, dialogs and list loads that the tap starts finish before the next
        // assertion.
        AppDriver.settle(1000);
    }

    private static TextView find(View root, String text) {
        // Views that are not VISIBLE, and all their children, are skipped, so hidden panels
        // holding the same text are never matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first in child order: the first visible match is returned.
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
