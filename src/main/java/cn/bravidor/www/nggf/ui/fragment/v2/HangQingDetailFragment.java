/*
 * Shows the rows of one market quote in a list, in one of two modes chosen by the arguments. In
 * the default mode it fetches the quote for a list item over HTTP, saves it under "marketPrice"
 * for the filter screen, fills in the title, phone number and column headers, then the rows. In
 * filter mode it shows rows already chosen by HangQingDetailFilterFragment. The filter button
 * opens that fragment, and destroying this view clears its selections; one static instance is
 * reused, so newInstance only swaps its arguments.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.ProjectConfig;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.model.api.GZJ_DataApi;
import cn.bravidor.www.nggf.model.bean.MarketDetailResults;
import cn.bravidor.www.nggf.model.bean.MarketListResults;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.ui.adapter.v2.HangQingDetailAdapter;
import cn.bravidor.www.nggf.view.AutoFitTextView;
import cn.bravidor.www.nggf.view.RecyclerViewDividerItemDecoration;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Observable;

public class HangQingDetailFragment extends BaseFragment {

    @BindView(R.id.guige)
    AutoFitTextView guige;
    @BindView(R.id.maket_detail_title)
    TextView maketDetailTitle;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.shaixuan)
    TextView shaixuan;
    @BindView(R.id.xrv_market_detail)
    XRecyclerView xrvMarketDetail;

    /**
     * Shared instance returned by newInstance.
     */
    private static HangQingDetailFragment fragment;
    private HangQingDetailAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Looked up by hand only in the phone layout; both stay null on pads and are used only in
     * phone branches.
     */
    LinearLayout llHangqingDetailTitle;
    LinearLayout llHangqingDetailTitle2;

    public static final String BUNDLR_DATA_TYPE = "data_type";
    /**
     * Mode flag for BUNDLR_DATA_TYPE. Any other value, including the 0 that getInt returns when
     * the key is absent, selects the fetch path.
     */
    public static final int DATA_TYPE_FILTER = 73797;
    public static final String BUNDLE_DATA = "data";
    public static final String BUNDLE_DETAIL_DATA = "detail_data";

    private MarketListResults.InfoListBean marketInfo;
    /**
     * Spec title passed to the filter. It is set only on phones when the quote has a spec title;
     * otherwise it stays empty.
     */
    private String caizhiName = "";

    /**
     * Null until the filter button is first tapped.
     */
    private HangQingDetailFilterFragment filterFragment;

    public static HangQingDetailFragment newInstance(Bundle args) {
        if (fragment == null) {
            fragment = new HangQingDetailFragment();

        }
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        if (ProjectConfig.DEVICE_TYPE.equals(ProjectConfig.DEVICE_TYPE__PAD)) {
            view = inflater.inflate(R.layout.fragment_hangqing_detail_pad, null);
        } else {
            view = inflater.inflate(R.layout.fragment_hangqing_detail_phone, null);
            llHangqingDetailTitle = (LinearLayout) view.findViewById(R.id.ll_hangqing_detail_title);
            llHangqingDetailTitle2 = (LinearLayout) view.findViewById(R.id.ll_hangqing_detail_title2);

        }
        unbinder = ButterKnife.bind(this, view);
        _init();
        return view;
    }

    /**
     * Order matters: _initData may call adapter.setDatas, so _initRv must create the adapter
     * first.
     */
    private void _init() {
        _initTitle();
        _initRv();
        _initData();
    }

    private void _initTitle() {
        if (!ProjectConfig.DEVICE_TYPE.equals(ProjectConfig.DEVICE_TYPE__PAD)) {
            rlTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.title_market_detail));
        }
    }

    @Override
    public void _initData() {

        Bundle data = getArguments();
        int dataType = data.getInt(BUNDLR_DATA_TYPE);
        switch (dataType) {
            case DATA_TYPE_FILTER:
                // Filter mode uses only the row list of the passed bean, and no request is made.
                MarketDetailResults datas = (MarketDetailResults) data.getSerializable(BUNDLE_DETAIL_DATA);
                adapter.setDatas(datas.getHangQingInfos());

                break;
            default:
                // The default mode needs the list item under BUNDLE_DATA, because getDataDetail
                // reads three of its fields for the request.
                marketInfo = (MarketListResults.InfoListBean) data.getSerializable(BUNDLE_DATA);
                getDataDetail();
                break;
        }
    }

    private void _initRv() {
        adapter = new HangQingDetailAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvMarketDetail.setLayoutManager(layoutManager);
        xrvMarketDetail.setAdapter(adapter);
        xrvMarketDetail.addItemDecoration(new RecyclerViewDividerItemDecoration(getActivity(), OrientationHelper.HORIZONTAL));
        // Paging and pull-to-refresh are off, so the list shows exactly the rows handed to
        // setDatas.
        xrvMarketDetail.setLoadingMoreEnabled(false);
        xrvMarketDetail.setPullRefreshEnabled(false);
    }

    private void getDataDetail() {
        OnNextBaseAdapter<MarketDetailResults> onNextBaseAdapter = new OnNextBaseAdapter<MarketDetailResults>() {

            @Override
            public void onNext(MarketDetailResults data) {
                // Only success == 1 updates the screen; any other response leaves it unchanged.
                if (data.getSuccess() == 1) {

                    _initViewValue(data);
                }

            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(GZJ_DataApi.class).getHangQingDetail(App.getAppComponent().getParamsHelper().createGetMaketDetails(marketInfo.getNtitle(), marketInfo.getNdate(), marketInfo.getPinZhongid()));
            }
        };
        dataApi.setBaseUrl(ProjectConfig.GZJBASEURL);
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, this);

        try {
            // A JSONException is only printed.
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void _initViewValue(MarketDetailResults marketDetailResults) {
        // Saved before anything else so that the filter, which reads the same "marketPrice" key,
        // sees this quote.
        App.getAppComponent().getPreferencesHelper().save(marketDetailResults, "marketPrice");
        maketDetailTitle.setText(marketDetailResults.getTitle());
        tvTel.setText(marketDetailResults.getTelNo());

        String strGuiGe = marketDetailResults.getGuiGeTitle();

        // A non-empty spec title replaces the spec column. Pads hide the spec header and write the
        // title into the material header, and phones swap to the second header row; the filter
        // likewise hides its spec grid.
        if (!TextUtils.isEmpty(strGuiGe)) {
            if (ProjectConfig.DEVICE_TYPE.equals(ProjectConfig.DEVICE_TYPE__PAD)) {
                guige.setVisibility(View.GONE);
                TextView caizhi = (TextView) getView().findViewById(R.id.caizhi);
                caizhi.setText(strGuiGe);
            } else {
                TextView caizhi = (TextView) llHangqingDetailTitle2.findViewById(R.id.caizhi);
                caizhiName = strGuiGe;
                caizhi.setText(strGuiGe);
                llHangqingDetailTitle.setVisibility(View.GONE);
                llHangqingDetailTitle2.setVisibility(View.VISIBLE);
            }
        } else {
            if (ProjectConfig.DEVICE_TYPE.equals(ProjectConfig.DEVICE_TYPE__PAD)) {
                guige.setVisibility(View.VISIBLE);
            } else {
                llHangqingDetailTitle.setVisibility(View.VISIBLE);
                llHangqingDetailTitle2.setVisibility(View.GONE);
            }
        }

        adapter.setDatas(marketDetailResults.getHangQingInfos());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // filterFragment is null if the filter was never opened. reset keeps its static selections
        // from carrying over into the next quote.
        if(filterFragment != null){
            filterFragment.reset();
        }
    }

    @OnClick(R.id.shaixuan)
    public void onViewClicked() {
        Bundle data = new Bundle();
        data.putString(HangQingDetailFilterFragment.CAIZHI,caizhiName);
        filterFragment = HangQingDetailFilterFragment.newInstance(data);
        // The filter is a shared instance, so if it is still attached it is shown again instead of
        // being added a second time.
        if(filterFragment.isAdded()){
            showFragment(filterFragment);
        }else{
            startFragment(R.id.fl_data_content,filterFragment,true);
        }
    }
}
