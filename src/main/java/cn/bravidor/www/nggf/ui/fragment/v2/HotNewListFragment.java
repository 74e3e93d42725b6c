/*
 * Shows a paged list of hot news through an injected presenter and opens an HTML detail page when
 * an item is tapped. onCreateView takes the view from the base class, binds it, injects and
 * attaches the presenter, builds the list and then asks for page 1. The presenter reports back
 * through showNews, which uses mPage and the total page count to decide whether to show the data,
 * allow loading more, or clamp the page. A tap fills in a missing news type, builds a detail URL
 * from the device IMEI, the GUID and the news id, and starts or re-shows NewsDetailHTMLFragment.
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
import cn.bravidor.www.nggf.app.ProjectConfig;
import cn.bravidor.www.nggf.base.RxBaseFragment;
import cn.bravidor.www.nggf.base.contact.HotNewContact;
import cn.bravidor.www.nggf.model.bean.NewsResults;
import cn.bravidor.www.nggf.presenter.fragment.HotNewsPresent;
import cn.bravidor.www.nggf.ui.adapter.v2.AdapterInformation;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.view.MyRecycleView;
import cn.bravidor.www.nggf.view.RecyclerViewDividerItemDecoration;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HotNewListFragment extends RxBaseFragment<HotNewsPresent>
        implements MyRecycleView.OnItemClickListenser<NewsResults.News>,
        HotNewContact.View {

    /**
     * One shared instance handed out by newInstance; later calls only replace its arguments.
     */
    static HotNewListFragment fragment;

    public static final String BUNDLE_CHANNELID = "Channelid";

    private Bundle data;
    /**
     * One-based page number shared by the loading listener and showNews.
     */
    private int mPage = 1;
    private String Channelid;

    @BindView(R.id.recyclerView)
    MyRecycleView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.returntop)
    ImageButton returntop;
    private AdapterInformation mAdapter;
    private LinearLayoutManager layoutManager;
    private TabLayout tab;

    /**
     * 根据传入的参数实例化对应的fragment
     *
     * @param args
     * @return
     */
    public static HotNewListFragment newInstance(Bundle args) {
        if (fragment == null) {
            fragment = new HotNewListFragment();
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotnews;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view comes from the base class; binding has to follow before any init step touches
        // the bound views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);//用butterknife必须初始化
        // The list is built before _initHeader, because _initHeader triggers the first load whose
        // result is handed to mAdapter.
        _init();
        _initRecycleView();
        _initHeader(view);
        return view;
    }
    /**
     * 初始化注解框架
     */
    private void _init() {
        // Injection sets mPresenter, so it has to run before attachView, and attachView before any
        // getData call so the presenter has a view to report to.
        getFragmentComponent().inject(this); //注入
        mPresenter.attachView(this); //记得关联
    }

    /**
     * 初始化标题，并加载第一页数据
     *
     * @param view
     */
    private void _initHeader(View view) {
        if (!"pad".equals("pad")) {
            rlTitle.setVisibility(View.VISIBLE);
            String title = getResources().getString(R.string.title_xg_name);
            tvTitle.setText(title);
        }
        _initColumnView();
    }

    /**
     * 加载第一页数据
     */
    private void _initColumnView() {
        // Resets to page 1 before the first request, even when the shared instance already held a
        // later page.
        mPage = 1;
        mPresenter.getData(mPage);
    }

    /**
     * 初始化列表
     */
    private void _initRecycleView() {
        mAdapter = new AdapterInformation(getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置单个列表项方向，垂直
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL)); //加入分割线
        mRecyclerView.setReturnTopView(returntop);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Refresh goes back one page but never below 1; load-more goes forward one, e.g. from page
        // 2 a load-more requests page 3.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (mPage != 1)
                    mPage--;
                mPresenter.getData(mPage);
            }

            @Override
            public void onLoadMore() {
                mPage++;
                mPresenter.getData(mPage);
            }
        });
    }


    @Override
    public void showNews(NewsResults newsResults) {
        // Both indicators are stopped first because the same callback answers refresh and
        // load-more.
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
        // With 4 pages in total, mPage 4 shows the data and ends loading more, mPage 2 shows it
        // and allows more, and mPage 5 is set back to 4 with a toast while the list keeps its old
        // data.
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
        mRecyclerView.scrollToPosition(0);
    }

    public void showNewsHasPurchased(NewsResults.News news) {
        //这里处理点击 跳转详情网页地址变化
        String url;
        if (App.mGUID.equals("testaccount")) {
            App.mGUID = "testaccount";
        }
        // E.g. for news id 123 the query ends with "&id=123&mode=2&AppMode=3" after the IMEI and
        // GUID parameters.
        url = ProjectConfig.GZJBASEURL
                + "news.php?action=GetDcPushMessageHtml&SignCS=" + App.mDevice.getImei() + "&GUID="
                + App.mGUID + "&id=" + news.getNewsid() + "&mode=" + 2;

        url = url + "&AppMode=3";//AppMode=0 在手机端禁止页面放大缩小，1代表允许缩放，2代表自适应，3代表显示全屏自由操作
        // The detail fragment receives the URL plus the news type, id, date and title, with
        // "pingjia" set to true.
        Bundle data = new Bundle();
        data.putString("url", url);
        data.putBoolean("pingjia", true); //显示评价
        data.putString("newsType", news.getType());
        data.putString("newsId", news.getNewsid());
        data.putString("newsdate", news.getNdate());
        data.putString("newstitle", news.getNtitle());
        NewsDetailHTMLFragment newsHtmlDetailFragment = NewsDetailHTMLFragment.newInstance(data);
        if (!"pad".equals("pad")) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR); //随传感器旋转
        }
        // An already added detail fragment is shown again and re-runs _initData to read the new
        // bundle; otherwise it is started as a new fragment.
        if (newsHtmlDetailFragment.isAdded()) {
            showFragment(newsHtmlDetailFragment);
            newsHtmlDetailFragment._initData();
        } else {
            if ("pad".equals("pad")) {
                startFragment(R.id.fl_data_content, newsHtmlDetailFragment, true);
            } else {
                startFragment(R.id.hotnews_data, newsHtmlDetailFragment, true);
            }
        }
    }

    /**
     * item点击监听
     *
     * @param v
     * @param postion
     * @param iteminfo
     */
    @Override
    public void onItemClick(View v, int postion, NewsResults.News iteminfo) {
        // info is the same object as iteminfo, so the default type is written into the adapter's
        // item itself and is what showNewsHasPurchased sees.
        NewsResults.News info = iteminfo;
        if (info.getType() == null) {
            info.setType("1"); //类型为空时默认为1
        }
        showNewsHasPurchased(iteminfo);
    }

}
