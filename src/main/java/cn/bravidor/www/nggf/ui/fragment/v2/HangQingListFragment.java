/*
 * Shows a paged list of market quotes filtered by the channel, variety, city and import flag
 * passed in the fragment arguments, and opens a detail screen for an item the user may read.
 * onCreateView binds the views, sets up the title and list, then _initData reads the arguments and
 * requests the first page. Pull-to-refresh and load-more move currentPage and call getData again,
 * and a successful response goes to setData, which compares the page with the server's total page
 * count. Tapping an item first asks the server whether that news item is purchased, and
 * setHasAuthReadMarket either opens HangQingDetailFragment or shows a no-permission toast.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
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
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.model.api.GZJ_DataApi;
import cn.bravidor.www.nggf.model.bean.MarketListResults;
import cn.bravidor.www.nggf.model.bean.Purchased;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.ui.adapter.v2.AdapterInformation;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.view.MyDecoration;
import cn.bravidor.www.nggf.view.MyRecycleView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Also acts as the list's item click listener, so taps from the adapter arrive in onItemClick.
 */
public class HangQingListFragment extends BaseFragment implements MyRecycleView.OnItemClickListenser {
    private static final String TAG = HangQingListFragment.class.getSimpleName();
    //最新的行情列表频道ID参数key 1现货，2期货，3预期，4进口
    public static final String BUNDLE_CHANNEL_ID = "channelId";
    //行情详情，最新行情品种参数
    public static final String BUNDLE_VARIETY_ID = "varietyId";
    //行情详情，最新行情地区参数
    public static final String BUNDLE_CITY_NAME = "cityName";
    //行情详情，最新行情品种参数
    public static final String BUNDLE_VARIETY_NAME = "varietyName";
    //是否进口 0否，1是
    public static final String BUNDLE_ISIMPORT = "isImport";

    /**
     * One shared instance handed out by newInstance, so every caller gets the same fragment
     * object.
     */
    private static HangQingListFragment fragment;

    private Bundle data;

    private String channelId; //频道ID
    private String varietyId; //品种ID
    private String cityName; //城市名称
    private String varietyName; //品种名称
    private String isImport; //是否进口 0否，1是
    /**
     * One-based page number sent with every list request; the loading listener changes it and
     * setData clamps it to the server's total.
     */
    private int currentPage = 1;

    @BindView(R.id.recyclerView)
    MyRecycleView mRecyclerView;
    @BindView(R.id.returntop)
    ImageButton returntop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hangqing_title)
    TextView tvHangqingTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private AdapterInformation adapter;

    /**
     * 根据传入的参数实例化对应的fragment
     *
     * @param bundle 参数
     * @return fragment实例
     */
    public static HangQingListFragment newInstance(Bundle bundle) {
        // Only the first call creates the fragment; later calls replace the arguments on that same
        // object.
        if (fragment == null) {
            fragment = new HangQingListFragment();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hangqing_list, null);
        // Views must be bound before the three init calls, since each of them touches bound views
        // and _initData's request ends up in the adapter built by _initView.
        unbinder = ButterKnife.bind(this, view);//用butterknife必须初始化
        _initTitle();
        _initView();
        _initData();
        return view;
    }

    private void _initTitle() {
        // The title bar is only made visible on non-pad devices; on a pad it keeps the layout's
        // own visibility.
        if (!ProjectConfig.DEVICE_TYPE.equals(ProjectConfig.DEVICE_TYPE__PAD)) {
            rlTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.title_market_list));
        }
    }

    private void _initView() {
        if (!ProjectConfig.DEVICE_TYPE.equals(ProjectConfig.DEVICE_TYPE__PAD)) {
            tvHangqingTitle.setGravity(Gravity.CENTER);
        } else {
            tvHangqingTitle.setGravity(Gravity.CENTER_VERTICAL);
        }
        // The adapter gets this fragment as its click listener, which is how onItemClick is
        // reached.
        adapter = new AdapterInformation(getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置单个列表项方向，垂直
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new MyDecoration(getActivity(), LinearLayoutManager.HORIZONTAL));
        //下拉刷新样式
        mRecyclerView.setRefreshProgressStyle(22);
        //关闭加载更多
        mRecyclerView.setLoadingMoreEnabled(false);
        //点击滑动最顶部
        mRecyclerView.setReturnTopView(returntop);
        // Refresh steps back one page but never below 1, and load-more steps forward one; e.g. on
        // page 3 a pull-down requests page 2. Both reload without a progress dialog.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (currentPage > 1) {
                    currentPage--;
                }
                getData(false); //获取数据
            }

            @Override
            public void onLoadMore() {
                currentPage++;
                getData(false); //获取数据
            }
        });
    }

    /**
     * 初始化数据，并获取接口数据
     */
    @Override
    public void _initData() {
        // Arguments must have been set through newInstance; a missing key leaves its field null,
        // and string concatenation then shows "null" in the title.
        data = getArguments();
        channelId = data.getString(BUNDLE_CHANNEL_ID); //频道ID
        varietyId = data.getString(BUNDLE_VARIETY_ID);//品种ID
        varietyName = data.getString(BUNDLE_VARIETY_NAME);//品种名称
        cityName = data.getString(BUNDLE_CITY_NAME);//城市名称
        isImport = data.getString(BUNDLE_ISIMPORT);//是否进口 0否，1是
        // A channelId that is absent from CHANNELMAP also appears as "null" in this heading.
        tvHangqingTitle.setText(Constants.CHANNELMAP.get(channelId) + "频道" + "  " + varietyName + "  " + cityName + "行情");

        // Only the first load shows a progress dialog; refresh and load-more pass false.
        getData(true); //获取数据
    }

    private void getData(boolean showPd) {
        OnNextBaseAdapter<MarketListResults> observer = new OnNextBaseAdapter<MarketListResults>() {

            @Override
            public void onNext(MarketListResults data) {
                // Only a success value of 1 reaches setData; any other value just toasts the
                // server's message and leaves the list as it was.
                if (data.getSuccess() == 1) {
                    setData(data);
                } else {
                    ToastUtil.showMsg_By_String(getContext(), data.getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Both indicators are stopped because the same observer serves refresh and
                // load-more requests.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        };

        DataApi api = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                // The parameters, including currentPage, are read when HttpManager asks for the
                // Observable, so the page already changed by the listener is the one sent.
                return retrofit.create(GZJ_DataApi.class).getHangQingList(App.getAppComponent().getParamsHelper().createGetHangQingList(
                        channelId, varietyId, cityName, isImport, currentPage));
            }
        };
        api.setBaseUrl(ProjectConfig.GZJBASEURL);
        api.setShowPd(showPd);
        // A JSONException from the call is only printed, so no response reaches the observer in
        // that case.
        HttpManager manager = new HttpManager(observer, this); //构造manager对象
        try {
            manager.doHttpApiFragment(api);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setData(MarketListResults data) {
        // Three cases against the total page count; with 5 pages, page 5 shows the data and turns
        // off load-more, page 3 shows it and turns load-more on, and page 6 is clamped back to 5
        // with a toast while the list keeps its old data.
        if (currentPage == data.getTotalPage()) { //等于最大页
            adapter.setDatas(data.getInfoList());
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.setNoMore(true);
        } else if (currentPage < data.getTotalPage()) { //少于最大页
            mRecyclerView.setLoadingMoreEnabled(true);
            adapter.setDatas(data.getInfoList());
        } else { //大于最大页
            currentPage = data.getTotalPage(); //设置最大页
            ToastUtil.showMsg_By_String(getContext(), getResources().getString(R.string.nomore_loading), Toast.LENGTH_SHORT);
        }
        // Runs in all three cases, so the view jumps to the top even when no new data was shown.
        mRecyclerView.scrollToPosition(0);
    }


    @Override
    public void onItemClick(View v, int postion, Object iteminfo) {
        // The adapter must deliver InfoListBean items here, otherwise the cast throws
        // ClassCastException.
        getIsNewsHasPurchased((MarketListResults.InfoListBean) iteminfo);
    }

    /**
     * Asks the server about the tapped item's purchase state before opening it; the request uses
     * the item's newsid.
     */
    private void getIsNewsHasPurchased(MarketListResults.InfoListBean data) {
        OnNextBaseAdapter<Purchased> observer = new OnNextBaseAdapter<Purchased>() {

            @Override
            public void onNext(Purchased purchased) {
                if (purchased.getSuccess() == 1) {
                    setHasAuthReadMarket(purchased, data);
                } else {
                    ToastUtil.showMsg_By_String(getContext(), purchased.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        };

        DataApi api = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(GZJ_DataApi.class).getIsNewsHasPurchased(App.getAppComponent().getParamsHelper().
                        createIsNewsHasPurchased("2", data.getNewsid(), 0));
            }
        };
        api.setBaseUrl(ProjectConfig.GZJBASEURL);
        HttpManager manager = new HttpManager(observer, this); //构造manager对象
        try {
            manager.doHttpApiFragment(api);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setHasAuthReadMarket(Purchased purchased, MarketListResults.InfoListBean data) {
        // Any Purchased value other than 0 and 3 opens the detail page; those two values show the
        // no-permission toast instead.
        if(purchased.Purchased != 0 && purchased.Purchased != 3){
            Bundle bundle = new Bundle();
            // The whole item is handed to the detail fragment as a Serializable under the key
            // "data".
            bundle.putSerializable("data", data);
            HangQingDetailFragment hangQingDetailFragment = HangQingDetailFragment.newInstance(bundle);
            // An already added detail fragment is shown again and re-runs _initData so it reads
            // the new bundle; otherwise it is started in fl_data_content.
            if (hangQingDetailFragment.isAdded()) {
                showFragment(hangQingDetailFragment);
                hangQingDetailFragment._initData();
            } else {
                startFragment(R.id.fl_data_content,hangQingDetailFragment,true);
            }
        }else{
            ToastUtil.showMsg_By_String(getContext(), getResources().getString(R.string.toast_no_auth_read_news)+
                    getResources().getString(R.string.title_market), Toast.LENGTH_SHORT);
        }
    }

}
