/*
 * Search screen for a paged news list: the user picks start and end dates and types source and
 * title filters, and the results arrive in showPsNews. _init has to run in a fixed order. It
 * injects and attaches the presenter, then reads dataType in _initData, which also issues the
 * first search, and then builds the list in _initRc, which needs dataType. currentPage is shared
 * by the refresh and load-more listeners, the search buttons and showPsNews, which steps it back
 * when a page comes back empty. Tapping a news item stores it in clickNews and asks the presenter
 * for authorization, and showAuth then hands that item to the presenter.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.base.RxBaseFragment;
import cn.bravidor.www.nggf.base.contact.PSContact;
import cn.bravidor.www.nggf.model.bean.PSNewsResults;
import cn.bravidor.www.nggf.model.bean.PS_MDC_NewsResults;
import cn.bravidor.www.nggf.presenter.fragment.PuShiPresenter;
import cn.bravidor.www.nggf.ui.Activity.v2.PsSimpleActivity;
import cn.bravidor.www.nggf.ui.adapter.v2.PuShiNewsAdapter;
import cn.bravidor.www.nggf.ui.fragment.dialog.DatePickerFragment;
import cn.bravidor.www.nggf.util.DateUtil;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.view.RecyclerViewDividerItemDecoration;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Calendar;

public class PsFragment extends RxBaseFragment<PuShiPresenter> implements PSContact.View, DatePickerFragment.OnDateChangeListenser {

    private static final String TAG = "PsFragment";
    public static final String BUNDLE_DATATYPE = "dataType";
    public static final String BUNDLE_MDCNAME = "MDCname";
    /**
     * Compared against the BUNDLE_DATATYPE argument; only DATATYPE_NEWS enables searching and item
     * clicks in this class.
     */
    public static final int DATATYPE_NEWS = 65539;
    public static final int DATATYPE_DATA = 65540;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_source)
    EditText tvSource;
    @BindView(R.id.tv_ps_title)
    EditText tvPsTitle;
    @BindView(R.id.tv_data_search)
    TextView tvDataSearch;
    @BindView(R.id.tv_news_search)
    TextView tvNewsSearch;
    @BindView(R.id.tv_ps_symbol)
    EditText tvPsSymbol;
    @BindView(R.id.tv_ps_mdc)
    TextView tvPsMdc;
    @BindView(R.id.ll_ps_data_news)
    LinearLayout llPsDataNews;
    @BindView(R.id.rv_data)
    XRecyclerView rvData;
    @BindView(R.id.rv_ps_news_search)
    ViewGroup llPsNews;
    @BindView(R.id.ll_pushi_title)
    LinearLayout llPushiTitle;
    @BindView(R.id.tv_link)
    TextView tvLink;
    private Bundle data = null;
    private int dataType;
    private RecyclerViewDividerItemDecoration decoration;
    private LinearLayoutManager layoutManager;
    private PuShiNewsAdapter adapter;
    /**
     * 1-based page index sent with each search; onRefresh and showPsNews keep it at or above 1.
     */
    private int currentPage = 1;
    /**
     * Item from the last tap, held until the presenter answers getAuth through showAuth.
     */
    private PSNewsResults.NewsBean clickNews;

    public static PsFragment newInstance(Bundle args) {
        PsFragment fragment = new PsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return "pad".equals("pad") ? R.layout.fragment_ps_pad : R.layout.fragment_ps_phone;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        _init();
        return rootView;
    }

    private void _init() {
        // The presenter must be injected and attached before _initData, because _initData
        // immediately calls searchPsNews on it.
        getFragmentComponent().inject(this);
        mPresenter.attachView(this);
        _initData();
        // Runs after _initData because the adapter and the click handling depend on dataType.
        _initRc();
        _initDateView(tvStartDate, tvEndDate);
        _initLink();
    }

    @Override
    public void _initData() {
        // newInstance sets the arguments. A missing BUNDLE_DATATYPE reads as 0, which matches
        // neither type, so no search is issued.
        data = getArguments();
        dataType = data.getInt(BUNDLE_DATATYPE);
        getData(true);
    }

    private void _initLink() {
        // The year comes from the current date each time the view is built.
        tvLink.setText("© " + DateUtil.getCurrentDateYMD("yyyy") + " by S&P Global Platts, a business unit of S&P Global Inc. All rights reserved");
        tvLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickLink();
            }
        });
    }

    /**
     * Adds a SimpleHTMLFragment into fl_data_content and puts it on the back stack, so Back
     * removes it again.
     */
    public void onClickLink() {
        Bundle bundle = new Bundle();
        String url = "http://news.example/2018/06/07/n3162664.html";
        bundle.putString("url", url);
        SimpleHTMLFragment fragment = SimpleHTMLFragment.newInstance(bundle);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(R.id.fl_data_content, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Switches from the news panels to the data search panels and rebinds the date pickers;
     * showAuth calls it for non-news types.
     */
    private void _initPuShiDataSearch() {
        llPsDataNews.setVisibility(View.VISIBLE);
        tvPsMdc.setVisibility(View.VISIBLE);
        llPsNews.setVisibility(View.GONE);
        llPushiTitle.setVisibility(View.GONE);
        _initDateView(tvStartDate, tvEndDate);
    }


    private void _initRc() {
        adapter = new PuShiNewsAdapter(getContext(), dataType);
        adapter.setOnItemClickListener(new PuShiNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object bean, int type) {
                // Only news items are handled; the presenter's answer comes back through showAuth,
                // which reads clickNews.
                if (dataType == DATATYPE_NEWS) {
                    clickNews = (PSNewsResults.NewsBean) bean;
                    mPresenter.getAuth(type);

                }
            }
        });

        rvData.setRefreshProgressStyle(22);
        rvData.setLoadingMoreProgressStyle(7);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        decoration = new RecyclerViewDividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
        rvData.addItemDecoration(decoration);
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(adapter);
        rvData.setRefreshProgressStyle(22);
        // 上一页、下一页
        rvData.setLoadingMoreEnabled(true);
        // Pull-to-refresh acts as the previous-page control and load-more as the next-page
        // control. From page 3 a refresh requests page 2, while on page 1 a refresh reloads page
        // 1; both pass toast=false.
        rvData.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (currentPage != 1)
                    currentPage--;
                getData(false);
            }

            @Override
            public void onLoadMore() {
                currentPage++;
                getData(false);
            }
        });
    }

    private void _initDateView(final TextView sdate, final TextView edate) {

        // tag为1显示endDate，2显示starDate
        sdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(2);
            }
        });

        edate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(1);
            }
        });
    }

    private DatePickerFragment datePicker;

    private void showDatePicker(final int tag) {
        // A new picker is created only when none is currently added, so quick repeated taps do not
        // stack dialogs. The current field texts are passed in as its initial range.
        if (datePicker == null || !datePicker.isAdded()) {

            datePicker = new DatePickerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("starTDate", "" + tvStartDate.getText());
            bundle.putString("endDate", "" + tvEndDate.getText());
            datePicker.setOnDateChangeListenser(this);
            datePicker.setArguments(bundle);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);//添加动画，淡出效果
            datePicker.show(ft, tag + "");
        }
    }

    @Override
    public void onDateChanger(String tag, Calendar date) {
        // Calendar.MONTH is zero-based, hence the +1; parts are not zero-padded, so 7 June 2018
        // becomes "2018-6-7".
        String dateText = date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-" + date.get(Calendar.DAY_OF_MONTH);
        // "1" means the end date; any other tag updates the start date.
        if (tag.equals("1")) {
            tvEndDate.setText(dateText);
        } else {
            tvStartDate.setText(dateText);
        }
    }

    @OnClick({R.id.tv_data_clear,  R.id.tv_data_search, R.id.tv_news_search})
    public void onViewClicked(View view) {
        // Clear only empties the filters without searching, while either search button restarts at
        // page 1 with a toast. In all three cases the keyboard is hidden afterwards.
        switch (view.getId()) {


            case R.id.tv_data_clear:
                tvStartDate.setText("");
                tvEndDate.setText("");
                tvSource.setText("");
                tvPsTitle.setText("");
                break;
            default:
                currentPage = 1;
                getData(true);
                break;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getActivity().getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void showPsNews(PSNewsResults newsResults) {
        // Empty or null results past page 1 step the page back and turn load-more off, e.g. an
        // empty page 4 leaves currentPage at 3 and the list still shows page 3. On page 1 the list
        // is replaced with the empty result.
        if (newsResults.getNews() == null || newsResults.getNews().size() == 0) {
            showErrorMsg(getResources().getString(R.string.toast_no_more));
            if (currentPage > 1) {
                currentPage--;
                setPreOrNextPage(false);
            } else if (currentPage == 1) {
                setPreOrNextPage(false);
                adapter.setData(newsResults.getNews());
            }
        } else {
            adapter.setData(newsResults.getNews());
            // Fewer than 30 items is taken as the last page: 30 items keep load-more on, 12 turn
            // it off.
            if (newsResults.getNews().size() < 30) {
                setPreOrNextPage(false);
            } else {
                setPreOrNextPage(true);
            }
        }
        // Both indicators are ended because the same callback serves refresh and load-more.
        finishRv();
    }

    @Override
    public void showPsMDCNews(PS_MDC_NewsResults psMdcNewsResults) {

    }

    private void finishRv() {
        rvData.loadMoreComplete();
        rvData.refreshComplete();
    }

    /**
     * description：添加Fragment
     *
     * @param fragment
     */
    @Override
    public void showFragment(BaseFragment fragment) {
        if ("pad".equals("pad")) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            // An already added fragment is shown and its data reloaded. Otherwise it is added to
            // fl_data_content on a back stack entry named after its class.
            if (fragment.isAdded()) {
                ToastUtil.showMsg_By_String(getActivity(), "已经加入了", Toast.LENGTH_SHORT);
                ft.show(fragment);
                fragment._initData();
            } else {
                ft.add(R.id.fl_data_content, fragment);
                ft.addToBackStack(fragment.getClass().getSimpleName());
            }
            ft.commit();
        } else {
            Bundle data = fragment.getArguments();
            Intent intent = new Intent();
            intent.setClass(getActivity(), PsSimpleActivity.class);
            intent.putExtras(data);
            startActivity(intent);
        }
    }

    @Override
    public void showAuth(int auth) {
        // For news, the stored item goes to presenter.setFragment; for other types, the data
        // search panels are shown and getData is called again.
        if (dataType == DATATYPE_NEWS) {
            if (clickNews == null) {
                ToastUtil.showMsg_By_String(getContext(), "clickNews为空", Toast.LENGTH_SHORT);
            }
            mPresenter.setFragment(clickNews);
        } else {
            _initPuShiDataSearch();
            getData(true);
        }
    }

    private void getData(boolean toast) {
        // Filters are read from the views as strings, empty when unset. The toast flag is true for
        // the first load and for button searches, false for paging.
        if (dataType == DATATYPE_NEWS) {
            mPresenter.searchPsNews("" + tvStartDate.getText(),
                    "" + tvEndDate.getText(),
                    "" + tvSource.getText(),
                    "" + tvPsTitle.getText(),
                    currentPage, toast
            );
        }
    }

    private void setPreOrNextPage(boolean nextPageShow) {
        // Load-more doubles as the next-page control, so disabling it stops further paging.
        rvData.setLoadingMoreEnabled(nextPageShow);
    }
}
