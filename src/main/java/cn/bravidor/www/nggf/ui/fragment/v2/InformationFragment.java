/*
 * Shows a paged list of news items for one channel, split into columns shown as tabs, and opens an
 * item in NewsDetailHTMLFragment once the presenter confirms the user may read it. Setup runs from
 * onCreateView: the presenter is injected and attached, the list and tabs are wired, and then the
 * channel id from the arguments is handed to mPresenter.setMenu. The presenter answers through
 * showTabBar, showNews and showNewsHasPurchased. Tab selection, pull-to-refresh and load-more all
 * call mPresenter.getData with the shared Channelid, the selected tab position and mPage. An item
 * click asks the presenter about purchase state before any detail screen is opened.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.Constants;
import cn.bravidor.www.nggf.app.ProjectConfig;
import cn.bravidor.www.nggf.base.RxBaseFragment;
import cn.bravidor.www.nggf.base.contact.InformationContact;
import cn.bravidor.www.nggf.model.bean.NewsResults;
import cn.bravidor.www.nggf.model.bean.Purchased;
import cn.bravidor.www.nggf.presenter.fragment.InformationPresent;
import cn.bravidor.www.nggf.ui.adapter.v2.AdapterInformation;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.view.MyRecycleView;
import cn.bravidor.www.nggf.view.RecyclerViewDividerItemDecoration;
import cn.bravidor.www.nggf.view.menu.MenuBean;
import cn.bravidor.www.nggf.view.menu.MenuPagerAdapter;
import cn.bravidor.www.nggf.view.menu.MenuView;
import cn.bravidor.www.nggf.view.menu.MenuViewPager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends RxBaseFragment<InformationPresent> implements MyRecycleView.OnItemClickListenser<NewsResults.News>, InformationContact.View {
    public static final String BUNDLE_CHANNELID = "Channelid";
    public static final String ADAPTERTYPE = "adaptertype";
    /**
     * Single shared instance handed out by newInstance; being static, it is not tied to any one
     * screen.
     */
    static InformationFragment fragment;

    @BindView(R.id.recyclerView)
    MyRecycleView mRecyclerView;
    @BindView(R.id.menuview)
    MenuViewPager menuview;
    @BindView(R.id.returntop)
    ImageButton returntop;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private AdapterInformation mAdapter;
    private Bundle data;
    private String Channelid;
    /**
     * Page currently shown, starting at 1; tab changes reset it to 1, load-more raises it, refresh
     * lowers it, and showNews pulls it back to the total page count when it runs past the end.
     */
    private int mPage = 1;
    private LinearLayoutManager layoutManager;
    private TabLayout tab;

    /**
     * Returns the same fragment on every call after the first and replaces its arguments with
     * data, so the bundle passed last decides which channel _initData reads.
     */
    public static InformationFragment newInstance(Bundle data) {
        if (fragment == null) {
            fragment = new InformationFragment();
        }
        fragment.setArguments(data);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound before _initAll because every init step reads the bound fields.
        unbinder = ButterKnife.bind(this, view);
        _initAll(view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    /**
     * Order matters: _init attaches the presenter that later steps call, and _initHeader assigns
     * tab before _initData starts the presenter work whose results are drawn into tab.
     */
    private void _initAll(View view) {
        _init();
        _initRecycleView();
        _initHeader(view);
        _initData();
    }

    private void _init() {
        getFragmentComponent().inject(this);
        mPresenter.attachView(this);
    }

    private void _initHeader(View view) {
        tab = (TabLayout) view.findViewById(R.id.tab_menu_layout);
        if (!"pad".equals("pad")) {
            menuview.setVisibility(View.VISIBLE);// 菜单栏
            rlTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.title_information));
            _initMenuView();
        }
        // 初始化Tab
        _initColumnView();
    }

    /**
     * 初始化菜单
     */
    private void _initMenuView() {
        List<View> views = new ArrayList<>();
        List<MenuBean> menus = new ArrayList<>();

        // Builds one menu entry per channel name; INFORMATION_PIC_ID and INFORMATION_ID are read
        // at the same index, so all three arrays must stay aligned.
        for (int i = 0; i < Constants.INFORMATION_CHANNEL.length; i++) {
            MenuBean bean = new MenuBean(Constants.INFORMATION_CHANNEL[i], Constants.INFORMATION_PIC_ID[i], i);
            menus.add(bean);
        }

        MenuView menuView = new MenuView(getContext());
        menuView.isNeedChangeBg(true);
        menuView.setOnMenuItemClickListenser(new MenuView.OnMenuItemClickListenser() {
            @Override
            public void onMenuClick(MenuBean menuBean) {
                Channelid = Constants.INFORMATION_ID[menuBean.getPosition()];
                mPresenter.setMenu(Channelid);
            }
        });

        views = menuView.getViews(menus, 5, 2, menuview);
        MenuPagerAdapter pagerAdapter = new MenuPagerAdapter(getContext(), views);
        menuview.setAdapter(pagerAdapter);
    }

    /**
     * 资讯TAB
     */
    private void _initColumnView() {

        // Selecting and reselecting a tab both restart at page 1 of that column, with the tab
        // position sent as the column index.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPage = 1;
                mPresenter.getData(Channelid, tab.getPosition(), mPage);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                mPage = 1;
                mPresenter.getData(Channelid, tab.getPosition(), mPage);
            }
        });
    }

    @Override
    public void _initData() {
        // The channel id is read from the arguments under BUNDLE_CHANNELID, so the bundle given to
        // newInstance must hold it; it is then handed to the presenter through setMenu.
        if ("pad".equals("pad")) {
            data = getArguments();
            Channelid = data.getString(BUNDLE_CHANNELID);
        } else {
            Channelid = Constants.INFORMATION_ID[0];
        }

        mPresenter.setMenu(Channelid);
    }

    @Override
    public void showTabBar(String[] columnName) {
        // Old tabs are cleared first so a repeated call does not append a second set. Adding tab 0
        // as selected fires the listener from _initColumnView, which loads page 1 of the first
        // column; an empty array leaves no tabs and starts no load.
        tab.removeAllTabs();
        tab.refreshDrawableState();
        tab.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < columnName.length; i++) {
            if (i == 0) {
                tab.addTab(tab.newTab().setText(columnName[i]), i, true);
            } else {
                tab.addTab(tab.newTab().setText(columnName[i]), i, false);
            }
        }
    }

    @Override
    public void showNews(NewsResults newsResults) {
        // Both spinners are stopped before any branch runs, since the reply may answer either a
        // refresh or a load-more.
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();

        // Example with getTotalPage() = 3: mPage 3 shows the items and turns load-more off; mPage
        // 2 shows them and keeps load-more on; mPage 4, reached by loading past the end, is pulled
        // back to 3 and only a toast is shown, leaving the adapter's items unchanged.
        if (mPage == newsResults.getTotalPage()) {
            mAdapter.setDatas(newsResults.newses);
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.setNoMore(true);
        } else if (mPage < newsResults.getTotalPage()) {
            mRecyclerView.setLoadingMoreEnabled(true);
            mAdapter.setDatas(newsResults.newses);
        } else {
            mPage = newsResults.getTotalPage();
            ToastUtil.showMsg_By_String(getContext(), getResources().getString(R.string.nomore_loading), Toast.LENGTH_SHORT);
        }
        // 滑动到首个
        mRecyclerView.scrollToPosition(0);
    }

    private void _initRecycleView() {
        mAdapter = new AdapterInformation(getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setReturnTopView(returntop);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh steps back one page instead of reloading the current one,
                // stopping at 1: from page 3 it requests page 2, and from page 1 it requests page
                // 1 again.
                if (mPage != 1) {
                    mPage--;
                }
                mPresenter.getData(Channelid, tab.getSelectedTabPosition(), mPage);
            }

            @Override
            public void onLoadMore() {
                // mPage is raised before the request; if the server has no such page, showNews
                // lowers it back to the total.
                mPage++;
                mPresenter.getData(Channelid, tab.getSelectedTabPosition(), mPage);
            }
        });

    }

    @Override
    public void onItemClick(View view, int position, NewsResults.News data) {
        // Items without a type are given "1" before the purchase check, so the presenter and the
        // later steps always see a type.
        if (data.getType() == null) {
            data.setType("1");
        }
        mPresenter.getIsNewsHasPurchased(data);
    }

    @Override
    public void showNewsHasPurchased(Purchased result, NewsResults.News news) {
        // Purchased values 0 and 3 block reading with a toast; any other value goes on to open the
        // article.
        if (result.Purchased == 0
                || result.Purchased == 3) {
            ToastUtil.showMsg_By_String(getContext(), getResources().getString(R.string.toast_no_auth_read_news) + getResources().getString(R.string.title_information), Toast.LENGTH_SHORT);
            return;
        }
        if ("testaccount".equals(App.mGUID)) {
            App.mGUID = "YOUR_TEST_ACCOUNT_GUID";
        }
        // The detail page address carries the news id, the device IMEI, the user GUID and type=1,
        // with AppMode=3 appended after it.
        String url = ProjectConfig.GZJBASEURL + "index.php?mod=news&action=GetNewsOrMrhqHtml&id=" + news.getNewsid() + "&SignCS="
                + App.mDevice.getImei() + "&type=1&GUID=" + App.mGUID;

        url += "&AppMode=3";
        // Title and date go into the bundle so the detail screen can show them above the page;
        // "pingjia", newsType and newsId travel with it to the comment screen opened from there.
        Bundle bundle = new Bundle();
        bundle.putString(NewsDetailHTMLFragment.BUNDLE_URL, url);
        bundle.putBoolean("pingjia", true);
        bundle.putString("newsType", news.getType());
        bundle.putString("newsId", news.getNewsid());
        bundle.putString(NewsDetailHTMLFragment.BUNDLE_NEWS_DATE, news.getNdate());
        bundle.putString(NewsDetailHTMLFragment.BUNDLE_NEWS_TITLE, news.getNtitle());
        NewsDetailHTMLFragment fragment = NewsDetailHTMLFragment.newInstance(bundle);
        if (!"pad".equals("pad")) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        // newInstance returns the shared detail fragment, so when it is already added it is shown
        // and reloaded from the new arguments instead of being started again in fl_data_content.
        if (fragment.isAdded()) {
            showFragment(fragment);
            fragment._initData();
        } else {
            startFragment(R.id.fl_data_content, fragment, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
