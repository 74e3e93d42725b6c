/*
 * Checks the v2 pad home that login opens. The scenarios are browsing the data-series tree from
 * the top menu, marking the chosen leaf, unbought and web-page leaves, keyword search over bought
 * series, and the common-data presets. Each test resets the stub server, places any order it needs
 * and logs in through AppDriver. The helpers work on the tree rows the ListView has laid out, find
 * rows by their exact label and read the fragment shown in fl_data_content. The static
 * DataMainFragment.node reveals which series was opened last.
 */
package cn.bravidor.www.nggf.ui.Activity.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bravidor.www.nggf.AppDriver;
import cn.bravidor.www.nggf.AppTestRunner;
import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.ui.fragment.DataMainFragment;
import cn.bravidor.www.nggf.ui.fragment.WebViewFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * On the pad home screen that login opens: browse the data-series menu (top menu,
 * tree, bought and unbought leaves, the web data page), search it, and the common-data presets.
 */
@RunWith(AppTestRunner.class)
public class MenuJobsTest {

    private static StubServer server() throws Exception {
        return AppDriver.server();
    }

    /**
     * The stub server is shared across tests, so orders placed by an earlier test are dropped
     * here.
     */
    @Before
    public void setUp() throws Exception {
        server().reset();
        App.mGUID = null;
    }

    /** The labels of the tree rows on the screen. */
    private static List<String> rows(Activity home) {
        // Only the children the ListView has laid out are read, not every adapter item, so rows
        // further down that are not laid out are missing from the list.
        ListView tree = home.findViewById(R.id.expanded_menu);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tree.getChildCount(); i++) {
            out.add(label(tree.getChildAt(i)).getText().toString());
        }
        return out;
    }

    private static TextView label(View row) {
        return row.findViewById(R.id.id_treenode_label);
    }

    private static View row(Activity home, String label) {
        ListView tree = home.findViewById(R.id.expanded_menu);
        for (int i = 0; i < tree.getChildCount(); i++) {
            // The first child whose label matches exactly is returned. When none does, the error
            // lists the labels that are shown.
            if (label(tree.getChildAt(i)).getText().toString().equals(label)) {
                return tree.getChildAt(i);
            }
        }
        throw new AssertionError(label + " not in " + rows(home));
    }

    private static void click(Activity home, String... labels) throws Exception {
        // Each row is looked up again after the previous click, because expanding or collapsing a
        // branch changes which children the tree holds.
        for (String label : labels) {
            row(home, label).findViewById(R.id.ll_item).performClick();
            AppDriver.settle(300);
        }
    }

    private static void clickTop(Activity home, int position) throws Exception {
        RecyclerView top = home.findViewById(R.id.rc_topMenu);
        // A position that isn't laid out has no view holder, so the call would throw a
        // NullPointerException.
        top.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.settle(800);
    }

    private static void search(Activity home, String words) throws Exception {
        home.findViewById(R.id.iv_search).performClick();
        AppDriver.settle(200);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The search dialog's EditText is found by walking its decor view rather than by id.
        editText(dialog.getWindow().getDecorView()).setText(words);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.settle(800);
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Depth-first search in child order that returns the first EditText met, or null when
        // there is none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The fragment shown in the content area, if any. */
    private static Fragment shown(Activity home) {
        Fragment last = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            // Of the visible fragments in fl_data_content, the last in the manager's list order
            // wins, and null means nothing is shown there.
            if (f.isVisible() && f.getId() == R.id.fl_data_content) {
                last = f;
            }
        }
        return last;
    }

    private static String loadedUrl(View view) {
        if (view instanceof android.webkit.WebView) {
            return shadowOf((android.webkit.WebView) view).getLastLoadedUrl();
        }
        // Depth-first search that returns the first platform WebView with a loaded URL; views with
        // nothing loaded are passed over.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String url = loadedUrl(((ViewGroup) view).getChildAt(i));
            if (url != null) {
                return url;
            }
        }
        return null;
    }

    private static TextView type(Activity home) {
        return home.findViewById(R.id.tv_dataType);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void browsingTheMenuOpensABoughtSeries() throws Exception {
        server().addOrder("demo", "A04", "1", "allpz");
        Activity home = AppDriver.loginToHome();

        // Top-menu position 3 opens 铁矿石, and browsing (unlike search) gives the type label a
        // left-hand icon.
        clickTop(home, 3);
        assertEquals("铁矿石", type(home).getText().toString());
        assertNotNull(type(home).getCompoundDrawables()[0]);
        assertEquals(Arrays.asList("进口矿", "港口库存"), rows(home));

        click(home, "进口矿", "澳洲矿", "PB粉 61.5% 港口价");
        // Each clicked branch inserts its children right below it, so the two ports appear under
        // the leaf group and 巴西矿 follows them.
        assertEquals(Arrays.asList("进口矿", "澳洲矿", "PB粉 61.5% 港口价", "青岛港", "日照港", "巴西矿", "港口库存"),
                rows(home));
        AppDriver.screenshot(home, "menu_tree");

        click(home, "青岛港");
        assertTrue(shown(home) instanceof DataMainFragment);
        assertEquals("qdg,10013", DataMainFragment.node.get_id());
        // The opened leaf's label is drawn in yellow.
        assertEquals(Color.YELLOW, label(row(home, "青岛港")).getCurrentTextColor());

        // 青岛港's row view recycled for 日照港, as a scrolled list does, and 日照港 clicked there:
        // on the next bind 日照港 is the marked one
        ListView tree = home.findViewById(R.id.expanded_menu);
        int qdg = rows(home).indexOf("青岛港");
        int rzg = rows(home).indexOf("日照港");
        // Passing 青岛港's row as convertView makes the adapter rebind that view for 日照港, so the
        // click goes through the rebound view.
        tree.getAdapter().getView(rzg, row(home, "青岛港"), tree).findViewById(R.id.ll_item).performClick();
        AppDriver.settle(300);
        assertEquals("rzg,10013", DataMainFragment.node.get_id());
        assertEquals(Color.YELLOW, label(tree.getAdapter().getView(rzg, null, tree)).getCurrentTextColor());
        // Freshly bound rows show that the yellow mark followed the chosen node, not the view it
        // was clicked in.
        assertEquals(Color.WHITE, label(tree.getAdapter().getView(qdg, null, tree)).getCurrentTextColor());
    }

    @Test
    public void treeBranchesCollapseAndLeavesSayUnboughtOrOpenTheWebPage() throws Exception {
        server().addOrder("demo", "B0103", "2", "allpz");
        Activity home = AppDriver.loginToHome();
        assertEquals("钢材", type(home).getText().toString());
        assertEquals(Arrays.asList("建筑钢材", "板材", "钢材库存与检修"), rows(home));

        // an expanded branch collapses with its expanded children
        click(home, "建筑钢材", "螺纹钢");
        assertEquals(Arrays.asList("建筑钢材", "螺纹钢", "HRB400E Φ20mm", "HRB400E Φ25mm", "线材", "板材", "钢材库存与检修"),
                rows(home));
        int toasts = ShadowToast.shownToastCount();
        click(home, "HRB400E Φ20mm");
        // Exactly one toast follows the click on the unbought leaf, and nothing is opened in the
        // content area.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("您尚未购买该数据", ShadowToast.getTextOfLatestToast());
        assertNull(shown(home));
        click(home, "建筑钢材");
        // Collapsing 建筑钢材 also hides 螺纹钢's expanded leaves, so only the three top rows remain.
        assertEquals(Arrays.asList("建筑钢材", "板材", "钢材库存与检修"), rows(home));

        // a bought series with TargetFlagVar "1" opens the web data page
        click(home, "钢材库存与检修", "钢厂检修与限产", "高炉检修");
        Fragment page = shown(home);
        assertTrue(String.valueOf(page), page instanceof WebViewFragment);
        assertTrue(loadedUrl(page.getView()),
                loadedUrl(page.getView()).contains("dcwebviewentry.php?action=gljx&mode=3&Type=1&GUID="));
    }

    @Test
    public void searchShowsTheBoughtMatchesWithTheWordsMarked() throws Exception {
        server().addOrder("demo", "A04", "1", "allpz");
        Activity home = AppDriver.loginToHome();

        search(home, "PB粉 港口");
        assertEquals("搜索条件：PB粉 港口", type(home).getText().toString());
        // A search result has no left-hand icon on the type label, unlike browsing.
        assertNull(type(home).getCompoundDrawables()[0]);
        assertEquals(Arrays.asList("铁矿石"), rows(home));
        click(home, "铁矿石", "进口矿", "澳洲矿");
        assertEquals(Arrays.asList("铁矿石", "进口矿", "澳洲矿", "PB粉 61.5% 港口价"), rows(home));
        assertEquals(Color.YELLOW, markColor(row(home, "PB粉 61.5% 港口价")));
        // Unmatched labels carry a white span and matched ones a yellow span, so markColor reads
        // the first span in both cases.
        assertEquals(Color.WHITE, markColor(row(home, "澳洲矿")));

        // series that are not bought are not found
        search(home, "市场价");
        assertEquals(Arrays.asList(), rows(home));

        // Input of spaces alone counts as no keyword.
        search(home, "   ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
    }

    private static int markColor(View row) {
        // The label must be a Spanned with at least one ForegroundColorSpan; otherwise the cast or
        // the [0] index throws.
        Spanned text = (Spanned) label(row).getText();
        return text.getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    public void commonDataListsThePresetsAndOpensTheDataScreen() throws Exception {
        server().addOrder("demo", "A04", "1", "allpz");
        Activity home = AppDriver.loginToHome();

        home.findViewById(R.id.tv_commonData).performClick();
        AppDriver.settle(500);
        assertEquals(Arrays.asList("钢材", "特钢", "不锈钢", "铁矿石", "煤焦", "铁合金", "有色金属", "化工", "宏观经济"),
                rows(home));
        // presets whose series are all bought
        click(home, "铁矿石");
        // Expanding 铁矿石 puts its preset 进口矿价格 right after it, between 铁矿石 and 煤焦.
        assertEquals(Arrays.asList("不锈钢", "铁矿石", "进口矿价格", "煤焦"), rows(home).subList(2, 6));

        click(home, "进口矿价格");
        Fragment data = shown(home);
        assertTrue(String.valueOf(data), data instanceof DataMainFragment);
        // A preset opens DataMainFragment with dataType 1, and the preset's id goes into the
        // static node.
        assertEquals(1, data.getArguments().getInt("dataType"));
        assertEquals("1003", DataMainFragment.node.get_id());
        // The data screen fills in after it opens, so its texts are read only after settling.
        AppDriver.settle(1000);
        List<String> screen = AppDriver.texts(home.findViewById(R.id.fl_data_content));
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("进口铁矿石港口价格对比", "PB粉 61.5% 港口价", "青岛港")));
    }
}
