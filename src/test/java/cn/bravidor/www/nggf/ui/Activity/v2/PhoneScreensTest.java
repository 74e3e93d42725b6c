/*
 * Drives the phone screens under Robolectric through AppDriver against a stub server that is reset
 * before each test. It covers the phone home's two-level menu, a tree leaf opening the data
 * screen, the menu search, and the pushed-news and market screens. It also covers the PuShi screen
 * with news or real-time data, the first back press, and the notified-news screen's article URL.
 * The helpers build a start intent from extras and find a fragment by its simple class name as
 * tag. phoneHome registers an order and logs in before starting the home in portrait, so the menu
 * has content.
 */
package cn.bravidor.www.nggf.ui.Activity.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bravidor.www.nggf.AppDriver;
import cn.bravidor.www.nggf.AppTestRunner;
import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.ui.fragment.DataMainFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.FirstMenuFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.HangQingChooseFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.HotNewListFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.InformationFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.NewsDetailHTMLFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.PsFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.PsRealTimeDataFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.SearchMenuFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.SecondMenuFragment;
import cn.bravidor.www.nggf.view.treeview.Node;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** The phone screens, each started by its intent as the code starts it. */
@RunWith(AppTestRunner.class)
public class PhoneScreensTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.server().reset();
        // The GUID is static app state and a login sets it, so it is cleared here. Otherwise the
        // URL check in the notified-news test could see a GUID from an earlier test.
        App.mGUID = null;
    }

    private static Activity start(Class<? extends Activity> type, Bundle extras) throws Exception {
        // The extras are copied into the intent. The settle afterwards gives the new screen time
        // to add its fragments before any lookup by tag.
        Activity activity = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras));
        AppDriver.settle(1500);
        return activity;
    }

    private static Fragment shown(Activity activity, Class<? extends Fragment> type) {
        // A fragment is found only if it was added with its simple class name as tag. Otherwise
        // this returns null, and a caller's getView throws NullPointerException.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    private static Bundle pageType(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("PAGE_type", type);
        return bundle;
    }

    /**
     * The phone home in portrait (it builds its menu only then), after logging in with the steel
     * series bought; the pad home that login asks for is not started.
     */
    private static Activity phoneHome() throws Exception {
        // The order is registered on the stub server before login, so the login answer already
        // includes the bought series.
        AppDriver.server().addOrder("demo", "A01", "1", "allpz");
        AppDriver.login("demo", "demo123");
        // getNextStartedActivity also removes the pad home's intent from the started-activity
        // queue, so later follow calls see only what the phone home starts.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith("v2.HomeActivity"));
        // The qualifier has to change before the start, because the activity reads its
        // configuration when it is created.
        RuntimeEnvironment.setQualifiers("+port");
        return start(HomeActivityPhone.class, new Bundle());
    }

    @Test
    public void thePhoneHomeListsTheMenusThenASeriesAndOpensItsData() throws Exception {
        Activity home = phoneHome();
        View first = shown(home, FirstMenuFragment.class).getView();
        RecyclerView menus = first.findViewById(R.id.gv_dataType);
        // There are twelve entries; the news and market test below uses positions 10 and 11.
        assertEquals(12, menus.getAdapter().getItemCount());
        menus.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.settle(1500);

        View second = shown(home, SecondMenuFragment.class).getView();
        assertEquals("钢材", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        ListView tree = second.findViewById(R.id.expanded_menu);
        // Each click on a non-leaf row expands it, so the row that follows is its first child. The
        // walk therefore goes straight down the first branch and stops at the first leaf.
        int row = 0;
        while (!((Node) tree.getAdapter().getItem(row)).isLeaf()) {
            tree.getAdapter().getView(row++, null, tree).findViewById(R.id.ll_item).performClick();
        }
        // A leaf click opens the data screen instead of expanding the tree.
        tree.getAdapter().getView(row, null, tree).findViewById(R.id.ll_item).performClick();
        AppDriver.settle(1500);
        assertTrue(shown(home, DataMainFragment.class).isVisible());
    }

    @Test
    public void thePhoneHomeSearchesTheMenuAndOpensThePushedNews() throws Exception {
        Activity home = phoneHome();
        View first = shown(home, FirstMenuFragment.class).getView();
        EditText search = first.findViewById(R.id.etSearchInfo);
        search.setText("螺纹钢");
        // Only a key-up Enter event is dispatched, and the search must run on it.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppDriver.settle(1500);
        View found = shown(home, SearchMenuFragment.class).getView();
        assertEquals("搜索条件： 螺纹钢", ((TextView) found.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((ListView) found.findViewById(R.id.expanded_menu)).getAdapter().getCount() > 0);

        first.findViewById(R.id.xg_btn).performClick();
        // follow returns the screen the button asked to start, so its type can be checked.
        Activity hot = AppDriver.follow(home);
        assertTrue(hot instanceof HotNewsActivity);
        AppDriver.settle(1500);
        RecyclerView list = shown(hot, HotNewListFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void thePhoneHomeOpensNewsAndMarketsInTheNewsScreen() throws Exception {
        Activity home = phoneHome();
        RecyclerView menus = shown(home, FirstMenuFragment.class).getView().findViewById(R.id.gv_dataType);
        // Position 10 starts the news screen, and position 11 below starts the market screen from
        // the same home.
        menus.findViewHolderForAdapterPosition(10).itemView.performClick();
        Activity news = AppDriver.follow(home);
        AppDriver.settle(1500);
        assertTrue(news instanceof NewsActivity);
        RecyclerView articles = shown(news, InformationFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(articles.getAdapter().getItemCount() > 0);

        menus.findViewHolderForAdapterPosition(11).itemView.performClick();
        Activity market = AppDriver.follow(home);
        AppDriver.settle(1500);
        RecyclerView varieties = shown(market, HangQingChooseFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(varieties.getAdapter().getItemCount() > 0);
    }

    /** Starts PsSimpleActivity as the phone home does; the system recreates it in the orientation it asks for. */
    private static Fragment puShi(Bundle extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PsSimpleActivity.class).putExtras(extras);
        Activity first = AppDriver.start(intent);
        // A second instance is built from the same intent and given the orientation the first one
        // requested before setup. Its creation therefore runs as it would once the system has
        // turned the screen.
        ActivityController<PsSimpleActivity> again = Robolectric.buildActivity(PsSimpleActivity.class, intent);
        again.get().setRequestedOrientation(first.getRequestedOrientation());
        again.setup();
        AppDriver.settle(1500);
        // The content frame holds the page picked from the extras: PsFragment for page type 4 with
        // a dataType, PsRealTimeDataFragment when an MDC string is given.
        return again.get().getSupportFragmentManager().findFragmentById(R.id.fl_data_content);
    }

    @Test
    public void thePuShiScreenShowsNewsOrRealTimeData() throws Exception {
        AppDriver.loginToHome();
        Bundle news = pageType(4);
        news.putInt("dataType", 65539);
        assertTrue(puShi(news) instanceof PsFragment);
        Bundle data = new Bundle();
        data.putString("MDC", "ps_data_1");
        assertTrue(puShi(data) instanceof PsRealTimeDataFragment);
    }

    @Test
    public void thePuShiScreenShowsItsPageWhenItIsNotRecreated() throws Exception {
        AppDriver.loginToHome();
        Bundle news = pageType(4);
        news.putInt("dataType", 65539);
        // the device does not turn the screen (it is held that way, or the system keeps the orientation)
        Activity ps = start(PsSimpleActivity.class, news);
        // Even without the recreation, the first instance puts the same page in its frame.
        assertTrue(((FragmentActivity) ps).getSupportFragmentManager().findFragmentById(R.id.fl_data_content) instanceof PsFragment);
    }

    @Test
    public void backOnThePhoneHomeOpenedInLandscapeAsksForASecondPress() throws Exception {
        AppDriver.login("demo", "demo123");
        // This discards the pad home's intent, and the qualifiers are left unchanged, unlike in
        // phoneHome.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // in landscape the phone home builds no menu
        Activity home = start(HomeActivityPhone.class, new Bundle());
        // The first back press only shows the toast, so the activity must not be finishing.
        home.onBackPressed();
        assertEquals(home.getString(R.string.toast_click_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void theNotifiedNewsScreenOpensTheArticleItIsGiven() throws Exception {
        AppDriver.loginToHome();
        Bundle hotnews = new Bundle();
        hotnews.putString("id", "5001");
        hotnews.putString("title", "t");
        hotnews.putString("date", "2026-12-01");
        Bundle extras = new Bundle();
        extras.putBundle("hotnews", hotnews);
        Activity notify = start(NotifyNewsActivity.class, extras);
        // Focus is reported by hand, and the article fragment is looked up only after that and a
        // settle.
        notify.onWindowFocusChanged(true);
        AppDriver.settle(1500);
        Fragment detail = shown(notify, NewsDetailHTMLFragment.class);
        // The expected URL carries the GUID set during loginToHome and the id from the hotnews
        // bundle. startsWith lets more parameters follow mode.
        assertTrue(detail.getArguments().getString("url").startsWith("http://tmobileapp.vendor.example/v1.4/news.php?action=GetDcPushMessageHtml&SignCS=9774d56d682e549c&GUID=" + App.mGUID + "&id=5001&mode=2"));
    }

}
