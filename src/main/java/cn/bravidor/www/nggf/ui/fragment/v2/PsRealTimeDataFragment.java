/*
 * Shows lists of numeric records for one MDC code in a table that scrolls both ways, with daily,
 * weekly, monthly and quarterly tabs, a symbol filter and page-by-page loading. Once the views are
 * bound, getAuth asks the server for permission, and only on success does _initData read the MDC
 * argument and set up the panel, tabs and footer link. Every load goes through searchPsMdcNews,
 * which sends MDC, type, SymbolCon and currentPage. The response is stored in ps_mdc_newsResults,
 * and setData uses getDataType to decide how paging, the table rows and the toast change. Tapping
 * a symbol cell or the footer link pushes a web page fragment onto the back stack.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.model.api.PuShiApi;
import cn.bravidor.www.nggf.model.bean.BaseResults;
import cn.bravidor.www.nggf.model.bean.PS_MDC_NewsResults;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.ui.adapter.ScrollablePanelAdapter;
import cn.bravidor.www.nggf.util.DateUtil;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.view.MyScrollablePanel;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * <b>文件名:</b>：cn.bravidor.www.nggf.ui.fragment.v2.PsRealTimeDataFragment <br>
 * <b>功能介绍</b>：多种实时数据的展示
 */

public class PsRealTimeDataFragment extends BaseFragment implements ScrollablePanelAdapter.OnClickSymbolListenser {

    private static final String TAG = "PsRealTimeDataFragment";

    /**
     * Argument key for the MDC code; callers of newInstance must supply it, because _initData
     * reads it and every data request sends it.
     */
    public static final String BUNDLE_MDC = "MDC";

    @BindView(R.id.scrollable_panel)
    MyScrollablePanel scrollablePanel;

    /**
     * Created on the first table build and reused for later responses.
     */
    private ScrollablePanelAdapter scrollablePanelAdapter;
    // 获取新闻和数据的数据
    private PS_MDC_NewsResults ps_mdc_newsResults;

    /**
     * One-based page number; onRefresh, onLoadMore, setData and each new tab or search change it.
     */
    private int currentPage = 1;        //设置当前页
    /**
     * Last requested type: 1 to 4 from a tab, or SEARCHTYPE after a symbol search; refresh and
     * load more resend it so paging stays within the same list.
     */
    private int currentType;
    private String MDC;

    public static PsRealTimeDataFragment newInstance(Bundle args) {
        PsRealTimeDataFragment fragment = new PsRealTimeDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载页面
        View view = inflater.inflate(R.layout.fragment_ps_real_time_data, null);
        // Binding has to happen before getAuth, since its success path uses bound views such as
        // llPsTitle, tabDataType and tvLink.
        unbinder = ButterKnife.bind(this, view);
        // 获取权限，来判断是否可以搜索
        getAuth();
        return view;
    }

    //设置刷新类型
    private int getDataType = GETDATA;
    // 获取默认数据，并且填充界面
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void _initData() {
        llPsTitle.setVisibility(View.VISIBLE);
        // If the arguments lack BUNDLE_MDC this is null, and null is what later requests and table
        // rows carry.
        MDC = getArguments().getString(BUNDLE_MDC);
        // 设置面板
        _initScrollablePanel();
        // 设置Tab
        _initTab();
        // 设置Link
        _initLink();
    }

    /*
     * 设置超链接
     */
    private void _initLink() {
        //设置Link
        tvLink.setText("\u00A9 " + DateUtil.getCurrentDateYMD("yyyy") + " by S&P Global Platts, a business unit of S&P Global Inc. All rights reserved");
        tvLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickLink();
            }
        });
    }

    public void onClickLink() {
        Bundle bundle = new Bundle();
        String url = "http://news.example/2018/06/07/n3162664.html";
        bundle.putString("url", url);
        SimpleHTMLFragment fragment = SimpleHTMLFragment.newInstance(bundle);
        // The page is added on top rather than replacing the table, and pushed on the back stack,
        // so Back returns to the table as it was.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(R.id.fl_data_content, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    @BindView(R.id.tab_data_type)
    TabLayout tabDataType;

    /**
     * Tab position plus one is the request type: position 0 to 3 gives 1 to 4, which
     * getDatasBytType maps to the daily, weekly, monthly and quarterly lists.
     */
    private static final String[] DATA_TYPES = {"日数据", "周数据", "月数据", "季数据"};

    // 设置Tab
    private void _initTab() {
        // 移除所有
        tabDataType.removeAllTabs();
        // Tabs are removed before being added again, so the loop below never leaves duplicate
        // tabs.
        tabDataType.refreshDrawableState();
        // 设置颜色
        tabDataType.setTabTextColors(Color.BLACK, getResources().getColor(R.color.ps_choose_color));
        // 设置Listener
        tabDataType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab choice drops any symbol filter and starts at page 1 of the full list for
                // that frequency; for example, position 2 requests type 3, the monthly list.
                int pos = tab.getPosition();
                SymbolCon = "";
                currentPage = 1;
                getDataType = GETDATA;
                searchPsMdcNews(pos + 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again reloads it from page 1 in the same way.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                SymbolCon = "";
                currentPage = 1;
                getDataType = GETDATA;
                searchPsMdcNews(pos + 1);
            }
        });
        // The listener is registered before the tabs exist, so adding the first tab with selected
        // set to true fires onTabSelected, which loads page 1 of the daily data.
        for (int i = 0; i < DATA_TYPES.length; i++) {
            TabLayout.Tab tab = tabDataType.newTab();
            tab.setText(DATA_TYPES[i]);
            if (i == 0) {
                tabDataType.addTab(tab, i, true);
            } else {
                tabDataType.addTab(tab, i, false);
            }
        }

    }


    // 初始化面板
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void _initScrollablePanel() {
        // 设置刷新和加载更多
        xRecyclerView = scrollablePanel.getVerticalRv();
        // View.setBackground exists only from API 16, which is why this method and _initData carry
        // the JELLY_BEAN annotation.
        xRecyclerView.setBackground(getResources().getDrawable(R.drawable.platts_zst_2019));
        xRecyclerView.setLoadingMoreEnabled(true);
        //滚动条的监听
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pulling down on page 1 reloads page 1; on a later page it steps back one page,
                // so from page 3 it requests page 2 as LODEPREPAGE.
                if (currentPage == 1) {
                    getDataType = REFRESH;
                } else {
                    currentPage--;
                    getDataType = LODEPREPAGE;
                }
                searchPsMdcNews(currentType);
            }

            @Override
            public void onLoadMore() {
                // The page is increased before the request; setData reverses this if the new page
                // comes back empty.
                getDataType = LODEMORE;
                currentPage++;
                searchPsMdcNews(currentType);
            }
        });
    }

    /**
     * Four distinct consecutive values that are only compared with each other to tag the pending
     * load.
     */
    private static final int GETDATA = 0X10213;
    private static final int REFRESH = GETDATA + 1;
    private static final int LODEPREPAGE = REFRESH + 1;
    private static final int LODEMORE = LODEPREPAGE + 1;

    private XRecyclerView xRecyclerView;

    /**
     * A symbol search sends -1 as the type; getDatasBytType then reads the daily list, and refresh
     * or load more after a search keep sending -1 with the same symbol.
     */
    private static final int SEARCHTYPE = -1;

    // 数据搜索
    private void searchPsMdcNews(final int type) {
        // Stored before the request so that the paging callbacks and setData read the type that
        // belongs to this response.
        currentType = type;
        OnNextBaseAdapter<PS_MDC_NewsResults> onNextBaseAdapter = new OnNextBaseAdapter<PS_MDC_NewsResults>() {
            @Override
            public void onNext(PS_MDC_NewsResults data) {
                // Only success responses replace the stored results and the table; others leave
                // the table as it was, and onCompleted still stops the spinners.
                if (data.getSuccess() == 1) {
                    try {
                        ps_mdc_newsResults = data;
                        setData();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Both indicators are stopped because this callback doesn't know whether a refresh
                // or a load more started the request.
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(PuShiApi.class)
                        .GetPsRealtimeNumsList(App.getAppComponent().getParamsHelper().GetPsRealtimeNumsList(MDC, type, SymbolCon, currentPage));
            }
        };
        dataApi.setShowPd(true);
        dataApi.setBaseUrl("http://dc.example/v1.5/web/");
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, this);
        try {
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private int Status = 0;
    private String strMsg = "";

    // 获取权限
    public void getAuth() {
        // 设置获取数据
        OnNextBaseAdapter<BaseResults> onNextBaseAdapter = new OnNextBaseAdapter<BaseResults>() {
            @Override
            public void onNext(BaseResults data) {
                // _initData runs only on success, so without it the panel, tabs and link are never
                // set up and no data is loaded.
                if (data.getSuccess() == 1) {
                    _initData();
                    // A decoded server message saved here when Status is 0 is shown by setData
                    // instead of the data response's own message on its next toast.
                    if (data.Status == 0) {
                        try {
                            strMsg = SystemUtil.decode2String(data.getMessage());
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(PuShiApi.class).getCanUsePs(App.getAppComponent().getParamsHelper().CanUsePs());
            }
        };
        dataApi.setBaseUrl("http://dc.example/v1.5/web/");
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, this);
        try {
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private android.support.v7.app.AlertDialog.Builder builer;

    // 显示权限不足
    private void showLogoutDialog() {
        // The builder is made once and reused; each call still creates and shows a new dialog.
        if (null == builer) {
            builer = new android.support.v7.app.AlertDialog.Builder(getActivity());
            builer.setMessage(getResources().getString(R.string.toast_no_auth));
            builer.setNegativeButton("确定", null);
        }
        android.support.v7.app.AlertDialog dialog = builer.create();
        dialog.show();
    }

    @BindView(R.id.et_symbol)
    EditText etSymbol;
    @BindView(R.id.ll_ps_title)
    LinearLayout llPsTitle;
    @BindView(R.id.tv_real_data_search)
    TextView tvRealDataSearch;
    @BindView(R.id.tv_link)
    TextView tvLink;

    @OnClick(R.id.tv_real_data_search)
    public void onViewClicked() {
        // Input that is empty or all spaces shows a prompt and sends no request.
        if (etSymbol.getText().toString().trim().length() == 0) {
            // Toast输入
            ToastUtil.showMsg_By_String(getContext(), getResources().getString(R.string.ps_toast_input_symbol), Toast.LENGTH_SHORT);
        } else {
            // A search starts at page 1 and uses the text as typed, untrimmed, as the filter.
            currentPage = 1;
            SymbolCon = etSymbol.getText() + "";
            searchPsMdcNews(SEARCHTYPE);
        }
    }

    // Symbol筛选
    private String SymbolCon = "";

    // 设置数据
    private void setData() throws UnsupportedEncodingException {
        //判断返回的数据是否为0
        int dataSize = getDatasBytType(currentType).size();
        //当前提示框的提示语
        if (strMsg.equals("")) {
            // With no pending auth message, the toast shows the response's own decoded message.
            strMsg = SystemUtil.decode2String(ps_mdc_newsResults.getMessage());
        }
        switch (getDataType) {
            case GETDATA:
                getAllDatas(currentType);
                break;
            case REFRESH:
                getAllDatas(currentType);
                strMsg = getResources().getString(R.string.toast_ps_refresh);
                break;
            case LODEPREPAGE:
                getAllDatas(currentType);
                break;
            case LODEMORE:
                // An empty next page undoes the earlier increment, so the table and currentPage
                // stay on the last page that had rows; an empty page 4 puts currentPage back at 3.
                if (dataSize == 0) {
                    currentPage--;
                    strMsg = getResources().getString(R.string.toast_no_more);
                } else {
                    getAllDatas(currentType);
                }
                break;
        }
        //当返回的数据不足30条时，则不能上拉加载更多
        if (dataSize < 30) {
            xRecyclerView.setLoadingMoreEnabled(false);
        } else {
            xRecyclerView.setLoadingMoreEnabled(true);
        }
        // The message is shown and then cleared, so each message appears in one toast only.
        ToastUtil.showMsg_By_String(getContext(), strMsg, Toast.LENGTH_SHORT);
        strMsg = "";
    }

    // 根据传入的Index获取相应信息
    private List<PS_MDC_NewsResults.NumsBean> getDatasBytType(int type) {
        List<PS_MDC_NewsResults.NumsBean> datas;
        switch (type) {
            case 1:
                datas = ps_mdc_newsResults.getDailyNums();
                break;
            case 2:
                datas = ps_mdc_newsResults.getWeeklyNums();
                break;
            case 3:
                datas = ps_mdc_newsResults.getMonthlyNums();
                break;
            case 4:
                datas = ps_mdc_newsResults.getQRNums();
                break;
            default:
                datas = ps_mdc_newsResults.getDailyNums();
                break;
        }
        return datas;
    }

    // 组装表格数据并设置面板
    private void getAllDatas(int type) throws UnsupportedEncodingException {
        // Each row's cells follow the order of getTitles: symbol, date, one cell per listed field
        // code, English text, decoded Chinese text, frequency, currency, unit and MDC; both read
        // the same field list, so columns and titles line up.
        List<PS_MDC_NewsResults.NumsBean> datas = getDatasBytType(type);
        List<List<String>> allDatas = new ArrayList<>();
        for (int index = 0; index < datas.size(); index++) {
            PS_MDC_NewsResults.NumsBean numsBean = datas.get(index);
            List<String> data = new ArrayList<>();
            data.add(numsBean.getSymbol());
            data.add(numsBean.getDateTime());
            addFieldValues(data, numsBean);
            data.add(numsBean.getEndDesc());
            data.add(SystemUtil.decode2String(numsBean.getChnDesc()));
            data.add(numsBean.getFreqAlain());
            data.add(SystemUtil.decode2String(numsBean.getCurrCN()));
            data.add(SystemUtil.decode2String(numsBean.getUOMCN()));
            data.add(MDC);
            allDatas.add(data);
        }
        //设置面板参数
        if (null == scrollablePanelAdapter) {
            scrollablePanelAdapter = new ScrollablePanelAdapter(this);
            scrollablePanelAdapter.setTitles(getTitles());
            // The rows are replaced by the current page only; pages are never appended to each
            // other.
            scrollablePanelAdapter.setDatas(allDatas);
            scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
        } else {
            scrollablePanelAdapter.setTitles(getTitles());
            scrollablePanelAdapter.setDatas(allDatas);
            scrollablePanel.notifyDataSetChanged();
        }
    }

    private List<String> getTitles() {
        List<String> data = new ArrayList<>();
        data.add("Symbol");
        data.add("Date");
        // Field-code titles are added in the same order that addFieldValues adds cells.
        String field = ps_mdc_newsResults.getIncludeFields();
        if (field.trim().length() != 0) {
            String[] fields = ps_mdc_newsResults.getIncludeFields().split(",");
            for (int i = 0; i < fields.length; i++) {
                data.add(getFullName(fields[i]));
            }
        }
        data.add("English Description");
        data.add("Chinese Description");
        data.add("频率");
        data.add("currency");
        data.add("UOM");
        data.add("MDC");
        return data;
    }

    /**
     * Maps a one-letter field code to a column title; any other code gives null.
     */
    private String getFullName(String field) {
        String value = null;
        if (field.equals("a")) {
            value = "Ask";
        } else if (field.equals("b")) {
            value = "Bid";
        } else if (field.equals("c")) {
            value = "Close";
        } else if (field.equals("e")) {
            value = "Open\nInterest";
        } else if (field.equals("h")) {
            value = "High";
        } else if (field.equals("l")) {
            value = "Low";
        } else if (field.equals("o")) {
            value = "Open";
        } else if (field.equals("t")) {
            value = "Number of transactions or trades";
        } else if (field.equals("u")) {
            value = "Unspecified";
        } else if (field.equals("w")) {
            value = "Weighted Average";
        }

        return value;
    }

    // 设置各字段的值
    private void addFieldValues(List<String> data, PS_MDC_NewsResults.NumsBean numsBean) {
        // Adds one cell per listed field code, in list order. For example "c,h,l" adds three
        // cells, and a blank list none, as getTitles adds no titles for it. A missing value or an
        // unlisted code becomes "-".
        if (ps_mdc_newsResults.getIncludeFields().trim().length() == 0) {
            return;
        }
        String[] fields = ps_mdc_newsResults.getIncludeFields().split(",");
        for (int i = 0; i < fields.length; i++) {
            String field = fields[i];
            String value = null;
            if (field.equals("a")) {
                value = numsBean.getA();
            } else if (field.equals("b")) {
                value = numsBean.getB();
            } else if (field.equals("c")) {
                value = numsBean.getC();
            } else if (field.equals("e")) {
                value = numsBean.getE();
            } else if (field.equals("h")) {
                value = numsBean.getH();
            } else if (field.equals("l")) {
                value = numsBean.getL();
            } else if (field.equals("o")) {
                value = numsBean.getO();
            } else if (field.equals("t")) {
                value = numsBean.getT();
            } else if (field.equals("u")) {
                value = numsBean.getU();
            } else if (field.equals("w")) {
                value = numsBean.getW();
            }
            if (value == null)
                value = "-";
            data.add(value);
        }
    }


    @Override
    public void onClickSymbol(String symbol) {
        Log.e(TAG, "onClickSymbol: " + symbol);
        Bundle bundle = new Bundle();
        int mc_type = 3;
        // The symbol is URL-encoded so spaces or characters such as & and = can't break the query
        // string; AppMode is fixed at 3 for this page.
        String url = "http://dc.example/v1.5/web/ps.php?view=SymbolECharts&GUID=" + App.mGUID + "&Symbol=" + encodeQueryValue(symbol) + "&AppMode=" + mc_type;
        bundle.putString("url", url);
        SimpleHTMLFragment fragment = SimpleHTMLFragment.newInstance(bundle);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(R.id.fl_data_content, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    // URL参数编码
    private static String encodeQueryValue(String value) {
        try {
            // String.valueOf turns a null symbol into the text "null" instead of throwing. UTF-8
            // is a charset every Java platform must support, so the catch is not reached in
            // practice.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
