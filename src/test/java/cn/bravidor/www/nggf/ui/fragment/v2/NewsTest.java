/*
 * Robolectric tests of the news screens, reached through item 10 of the home top menu and a node
 * of the side tree, and of a pushed article opened from the splash screen by a notification
 * intent. List helpers read RecyclerView lists whose adapter position 0 is a pull-to-refresh
 * header and whose last position is a footer, so rows subtracts two from the item count and
 * clickItem adds one to the index. Each test resets the stub server, the GUID and
 * HomeActivity.data before it starts, and purchases added with addNewsPurchase hold for that test
 * alone. Fragments are looked up by tag in the home activity's support fragment manager.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.bravidor.www.nggf.AppDriver;
import cn.bravidor.www.nggf.AppTestRunner;
import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.ProjectConfig;
import cn.bravidor.www.nggf.ui.Activity.WelcomeActivity;
import cn.bravidor.www.nggf.ui.Activity.v2.HomeActivity;
import cn.bravidor.www.nggf.view.webview.Html5Webview;

import com.tencent.android.tpush.XGPushClickedResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * From the home screen's 资讯 menu (news by channel and column, an article behind its
 * purchase, comments, the pushed-news list) and a pushed item opened from its notification.
 */
@RunWith(AppTestRunner.class)
public class NewsTest {

    /**
     * Kept in a field so tests can add purchases to the server after the login.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        server.reset();
        App.mGUID = null;
        // The static field is cleared so a value set in one test does not carry into the next.
        HomeActivity.data = null;
    }

    @Test
    public void aChannelListsItsColumns() throws Exception {
        Activity home = openNewsChannel("钢材");
        // The 钢材 channel has seven column tabs.
        assertEquals("[聚焦, 分析, 调价, 检修, 库存, 动态, 参考]", AppDriver.texts(fragment(home, "InformationFragment").getView().findViewById(R.id.tab_menu_layout)).toString());
        // tab 0: the channel's most read news
        assertEquals(6, rows(home, "InformationFragment"));
        assertEquals("钢厂12月检修计划汇总", list(home, "InformationFragment").get(0));

        // Tab 3 holds one article, read back as its title and its time.
        selectTab(home, 3);
        assertEquals("[钢厂12月检修计划汇总, 2026-12-15 16:40]", list(home, "InformationFragment").toString());

        // 炉料 ("04") takes in channel "03" too, on tab 0 and on the column tabs
        clickNode(home, "炉料");
        assertTrue(list(home, "InformationFragment").containsAll(Arrays.asList("铁矿石港口库存周报", "废钢价格稳中偏强")));
        // Tab 2 of 炉料 shows the article from channel 03.
        selectTab(home, 2);
        assertEquals("[废钢价格稳中偏强, 2026-12-15 10:30]", list(home, "InformationFragment").toString());
    }

    @Test
    public void theListPagesUntilTheLastPage() throws Exception {
        Activity home = openNewsChannel("水泥");
        RecyclerView rv = fragment(home, "InformationFragment").getView().findViewById(R.id.recyclerView);
        // The first page holds 30 rows.
        assertEquals(30, rows(home, "InformationFragment"));

        scrollToEnd(rv);
        // After the scroll, the second page's single item is the only row on screen.
        assertEquals("[水泥市场日报（11月16日）, 2026-11-16 08:00]", list(home, "InformationFragment").toString());
        // the last page: nothing more is asked for (page 3 would toast 没有更多了)
        int toasts = ShadowToast.shownToastCount();
        scrollToEnd(rv);
        assertEquals(1, rows(home, "InformationFragment"));
        // A request for page 3 would have raised the toast count with 没有更多了.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void anUnpaidArticleSaysSoAndAPaidOneOpensAndZooms() throws Exception {
        Activity home = openNewsChannel("钢材");
        clickItem(home, "InformationFragment", 0);
        // An unpaid article shows a toast, the list stays visible, and no detail fragment is
        // added.
        assertEquals("您没有权限阅读资讯", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment(home, "InformationFragment").isVisible());
        assertNull(fragment(home, "NewsDetailHTMLFragment"));

        // 600103 is the first row, so buying it lets the same click open the detail.
        server.addNewsPurchase("demo", "600103");
        clickItem(home, "InformationFragment", 0);
        Fragment detail = fragment(home, "NewsDetailHTMLFragment");
        assertTrue(detail.isVisible());
        assertTrue(AppDriver.texts(detail.getView()).contains("钢厂12月检修计划汇总"));
        // The detail URL is built from ProjectConfig.GZJBASEURL with the article id, the GUID from
        // the login and AppMode=3.
        assertEquals(ProjectConfig.GZJBASEURL + "index.php?mod=news&action=GetNewsOrMrhqHtml&id=600103&SignCS=9774d56d682e549c&type=1&GUID="
                + App.mGUID + "&AppMode=3", loadedUrl(detail));

        Html5Webview web = (Html5Webview) ((ViewGroup) detail.getView().findViewById(R.id.fl_webview)).getChildAt(0);
        // Twelve taps are more than enough to reach the largest zoom, which stops at 210 and shows
        // a toast instead of going further.
        for (int i = 0; i < 12; i++) {
            tap(detail.getView().findViewById(R.id.btnFD));
        }
        assertEquals(210, web.getSettings().getTextZoom());
        assertEquals("字体已经最大了,不能再放大了", ShadowToast.getTextOfLatestToast());
        // Twelve taps of btnSX bring the zoom back down to its floor of 100.
        for (int i = 0; i < 12; i++) {
            tap(detail.getView().findViewById(R.id.btnSX));
        }
        assertEquals(100, web.getSettings().getTextZoom());
        assertEquals("字体已经最小了,不能再缩小了", ShadowToast.getTextOfLatestToast());
        // The zoom is saved in preferences as webfontsize, so the last value, 100, is what is
        // stored.
        assertEquals(100, App.getAppComponent().getPreferencesHelper().getObj("webfontsize", Integer.class));
    }

    @Test
    public void anArticleIsRatedAndCommented() throws Exception {
        Activity home = openNewsChannel("钢材");
        // 600101 is the second row, so the purchase lets clickItem index 1 open it.
        server.addNewsPurchase("demo", "600101");
        clickItem(home, "InformationFragment", 1);
        fragment(home, "NewsDetailHTMLFragment").getView().findViewById(R.id.pingjia).performClick();
        AppDriver.settle(1500);
        View comments = fragment(home, "CommentFragment").getView();
        // The text <很有用> appears with its angle brackets as plain text in the comment list.
        assertTrue(AppDriver.texts(comments).containsAll(Arrays.asList("关注后续走势", "数据及时，<很有用>")));

        tap(comments.findViewById(R.id.fabiao));
        // An empty comment is refused first, before the rating is checked.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) comments.findViewById(R.id.pingjiainfo)).setText("库存数据很有参考价值");
        tap(comments.findViewById(R.id.fabiao));
        // With text but no rating, the app asks for a score.
        assertEquals("请为文章评分", ShadowToast.getTextOfLatestToast());

        ((MaterialRatingBar) comments.findViewById(R.id.ratingbar)).setRating(4);
        tap(comments.findViewById(R.id.fabiao));
        // The wait lets the post and the reload of the comment list finish.
        AppDriver.settle(1500);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A successful post adds the comment to the list: three rows, the newest first, under the
        // name demo.
        assertEquals(3, rows(home, "CommentFragment"));
        assertEquals("[demo, 库存数据很有参考价值]", list(home, "CommentFragment").subList(0, 2).toString());
    }

    @Test
    public void thePushedNewsListOpensAPushArticle() throws Exception {
        Activity home = openNewsChannel("热点");
        // The pushed-news list opened from 热点 holds three items.
        assertEquals(3, rows(home, "HotNewListFragment"));
        assertEquals("数据推送：12月中旬重点钢企粗钢日产", list(home, "HotNewListFragment").get(0));

        clickItem(home, "HotNewListFragment", 1);
        Fragment detail = fragment(home, "NewsDetailHTMLFragment");
        assertTrue(detail.isVisible());
        // Push articles load through news.php with action GetDcPushMessageHtml, mode=2 and the
        // item id, here 700002 for the second row.
        assertEquals(ProjectConfig.GZJBASEURL + "news.php?action=GetDcPushMessageHtml&SignCS=9774d56d682e549c&GUID=" + App.mGUID
                + "&id=700002&mode=2&AppMode=3", loadedUrl(detail));
    }

    @Test
    public void aNotificationClickOpensThePushedArticle() throws Exception {
        // The login comes first so that the splash screen, once its permissions are granted, leads
        // to the home screen.
        AppDriver.loginToHome();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        // The custom content is the JSON of a push click, carrying the article's newsid, title and
        // datetime.
        intent.putExtra(XGPushClickedResult.EXTRA_CUSTOM_CONTENT,
                "{\"newsid\":\"700003\",\"title\":\"数据推送：11月钢材出口量\",\"datetime\":\"2026-12-14 18:00\"}");
        Activity splash = AppDriver.start(intent);
        AppDriver.settle(2000);
        // Granting the splash screen's permissions lets it go on to the next activity.
        AppDriver.answerPermissions(splash, true);
        Activity home = AppDriver.follow(splash);
        AppDriver.settle(1500);

        // The class name is the failure message, so a wrong destination is shown by name.
        assertTrue(home.getClass().getName(), home instanceof HomeActivity);
        Fragment detail = fragment(home, "NewsDetailHTMLFragment");
        assertTrue(AppDriver.texts(detail.getView()).contains("数据推送：11月钢材出口量"));
        assertEquals(ProjectConfig.GZJBASEURL + "news.php?action=GetDcPushMessageHtml&SignCS=9774d56d682e549c&GUID=" + App.mGUID
                + "&id=700003&mode=2&AppMode=3", loadedUrl(detail));
    }

    // ------------------------------------------------------------------ the screen, as a user works it

    private static Activity openNewsChannel(String channel) throws Exception {
        Activity home = AppDriver.loginToHome();
        assertTrue(home.getClass().getName(), home instanceof HomeActivity);
        RecyclerView top = home.findViewById(R.id.rc_topMenu);
        // Scrolling to item 10 first lays it out, so its view holder is not null.
        top.scrollToPosition(10);
        AppDriver.settle(200);
        View zx = top.findViewHolderForAdapterPosition(10).itemView;
        // Item 10 must read 资讯 before it is clicked.
        assertTrue(AppDriver.texts(zx).contains("资讯"));
        zx.performClick();
        AppDriver.settle(500);
        clickNode(home, channel);
        return home;
    }

    /** Clicks the node of the 资讯 tree, scrolling the tree to find it. */
    private static void clickNode(Activity home, String name) throws Exception {
        ListView tree = home.findViewById(R.id.expanded_menu);
        // Only rows laid out on screen are searched, first with the tree at its top and then at
        // its end; a node visible in neither position raises the AssertionError.
        for (int selection : new int[] {0, tree.getCount() - 1}) {
            tree.setSelection(selection);
            AppDriver.settle(200);
            for (int i = 0; i < tree.getChildCount(); i++) {
                if (AppDriver.texts(tree.getChildAt(i)).contains(name)) {
                    // The ll_item child of the row is clicked, as a tap on that row would be.
                    tree.getChildAt(i).findViewById(R.id.ll_item).performClick();
                    AppDriver.settle(1500);
                    return;
                }
            }
        }
        throw new AssertionError("no node " + name);
    }

    /** A click, then the main looper runs (ButterKnife takes one click per frame). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Fragment fragment(Activity home, String tag) {
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Titles and dates of the rows of the fragment's list that are on the screen. */
    private static List<String> list(Activity home, String tag) {
        RecyclerView rv = fragment(home, tag).getView().findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Rows are read in screen order, each adding its title and then its time.
            int position = rv.getChildAdapterPosition(rv.getChildAt(i));
            // the list's pull-to-refresh header and its footer are not rows
            if (position > 0 && position < rv.getAdapter().getItemCount() - 1) {
                out.addAll(AppDriver.texts(rv.getChildAt(i)));
            }
        }
        return out;
    }

    private static int rows(Activity home, String tag) {
        RecyclerView rv = fragment(home, tag).getView().findViewById(R.id.recyclerView);
        // Counts every item of the adapter, including rows off screen, minus the header and the
        // footer.
        return rv.getAdapter().getItemCount() - 2;
    }

    private static void selectTab(Activity home, int index) throws Exception {
        TabLayout tabs = fragment(home, "InformationFragment").getView().findViewById(R.id.tab_menu_layout);
        tabs.getTabAt(index).select();
        // The wait lets the selected column's list load.
        AppDriver.settle(1500);
    }

    private static void clickItem(Activity home, String tag, int index) throws Exception {
        RecyclerView rv = fragment(home, tag).getView().findViewById(R.id.recyclerView);
        // position 0 of the list is its pull-to-refresh header
        rv.findViewHolderForAdapterPosition(index + 1).itemView.performClick();
        AppDriver.settle(1500);
    }

    private static void scrollToEnd(RecyclerView rv) throws Exception {
        // Scrolling to the footer triggers the load of the next page, and the wait lets it arrive.
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        AppDriver.settle(2500);
    }

    private static String loadedUrl(Fragment detail) {
        // Html5Webview holds the WebView that getView returns, and the shadow of that WebView
        // keeps the last URL loaded.
        Html5Webview web = (Html5Webview) ((ViewGroup) detail.getView().findViewById(R.id.fl_webview)).getChildAt(0);
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }
}
