/*
 * Lets the user pick a variety and an area for one market channel, then opens the quote list for
 * that choice. After injection and view binding, the channel's varieties are fetched. showPinZhong
 * starts a flat list of header text and data lists, and showArea completes it and hands it to the
 * adapter. A tap in the adapter either opens the list at once for the area, or first asks the
 * presenter for the area's cities and shows a dialog to pick one. The chosen channel, variety and
 * place are kept in fields and passed on in a Bundle.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.Constants;
import cn.bravidor.www.nggf.base.RxBaseFragment;
import cn.bravidor.www.nggf.base.contact.HangQingContact;
import cn.bravidor.www.nggf.model.bean.AreaResults;
import cn.bravidor.www.nggf.model.bean.CityInfoResults;
import cn.bravidor.www.nggf.model.bean.VarietyResults;
import cn.bravidor.www.nggf.presenter.fragment.HangQingPresenter;
import cn.bravidor.www.nggf.ui.adapter.v2.HangQingChooseAdapter;
import cn.bravidor.www.nggf.ui.fragment.dialog.CityChooseDialog;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.view.MyDecoration;
import cn.bravidor.www.nggf.view.MyRecycleView;
import cn.bravidor.www.nggf.view.menu.MenuBean;
import cn.bravidor.www.nggf.view.menu.MenuPagerAdapter;
import cn.bravidor.www.nggf.view.menu.MenuView;
import cn.bravidor.www.nggf.view.menu.MenuViewPager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

//行情查询选择fragment
public class HangQingChooseFragment extends RxBaseFragment<HangQingPresenter> implements HangQingContact.View {

    public static final String BUNDLE_CHANNELID = "channelId";
    @BindView(R.id.recyclerView)
    MyRecycleView mRecyclerView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private HangQingChooseAdapter adapter;
    private List allDatas;
    /**
     * Passed as the last argument of every variety and area fetch made here.
     */
    private String unCustom = "2";
    private Bundle data;
    private String varietyId;
    private String varietyName;
    private String areaName;
    private String channelId;
    /**
     * Holds the single instance that newInstance hands out.
     */
    private static HangQingChooseFragment fragment;
    private static final String TAG = "HangQingChooseFragment";

    //工厂方法单例
    public static HangQingChooseFragment newInstance(Bundle args) {
        // Only the first call constructs a fragment. Later calls reuse that instance and replace
        // its arguments, so every caller shares its fields, such as channelId.
        if (fragment == null)
            fragment = new HangQingChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class supplies the view. Binding has to happen before _init, because every
        // setup step below uses the bound views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        _init();
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hangqing_choose;
    }

    //初始化
    private void _init() {
        // Injection fills mPresenter, so it must run before attachView and before any step that
        // calls the presenter.
        getFragmentComponent().inject(this);
        mPresenter.attachView(this);
        _initTitle();
        _initRv();
        _initHeader();
        // Data loading runs last because the results fill the adapter created in _initRv.
        _initData();
    }

    private void _initTitle() {
        if (!"pad".equals("pad")) {
            rlTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.title_market));
        }
    }

    //初始化列表
    private void _initRv() {
        adapter = new HangQingChooseAdapter(getContext());
        //品种和城选择的的回调接口
        adapter.setVarietyAndAreaCallBack(new HangQingChooseAdapter.VarietyAndAreaCallBack() {
            @Override
            public void callBack(VarietyResults.PinZhongsBean variety, AreaResults.AreaInfosBean area,String isimport, int type) {
                // If a side is missing, a prompt asks for it, the variety first. Otherwise both
                // a variety and an area are taken.
                if (area == null & variety != null) {
                    ToastUtil.showMsg_By_String(getContext(), getResources().getString(R.string.toast_choose_1), Toast.LENGTH_SHORT);
                } else if (variety == null) {
                    ToastUtil.showMsg_By_String(getContext(), getResources().getString(R.string.toast_choose_2), Toast.LENGTH_SHORT);
                } else {
                    // Kept in fields so that showHangQingList still sees the choice when it is
                    // called later from the city dialog.
                    varietyId = variety.getId();
                    varietyName = variety.getName();
                    areaName = area.getName();
                    // Type 1 uses the area name itself as the city and opens the list now. Any
                    // other type fetches the area's cities, which arrive through showCities.
                    if (type == 1) {
                        showHangQingList(areaName,isimport);
                    } else  {
                        mPresenter.getCities(channelId, varietyId, areaName);
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new MyDecoration(getActivity(), LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getPinZhongs(channelId, unCustom);

            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    //初始化数据
    @Override
    public void _initData() {
        if ("pad".equals("pad")) {
            // Arguments must be set and must carry channelId. Without arguments, getArguments
            // returns null and the next line throws.
            data = getArguments(); //  得到Bundle
            channelId = data.getString(BUNDLE_CHANNELID); //得到传递过来的参数
        } else {
            channelId = Constants.MARKET_ID[0];
        }
        // allDatas is created here, so showPinZhong and showArea depend on this method having run
        // first.
        allDatas = new ArrayList<>();
        mPresenter.getPinZhongs(channelId, unCustom);
    }

    //初始化头布局
    private void _initHeader() {
        if (!"pad".equals("pad")) {
            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_layout, null, false);
            mRecyclerView.addHeaderView(headerView);
            _initMenuView(headerView);
        }
    }

    private void _initMenuView(View view) {
        MenuViewPager menuViewPager = (MenuViewPager) view.findViewById(R.id.menuview);
        List<View> views = new ArrayList<>();
        List<MenuBean> menus = new ArrayList<>(); //菜单数据
        for (int index = 0; index < Constants.HQ_CHANNEL.length; index++) {
            menus.add(new MenuBean(Constants.HQ_CHANNEL[index], Constants.MARKET_PIC_ID[index], index));
        }
        MenuView menuView = new MenuView(getContext());
        menuView.isNeedChangeBg(true);
        menuView.setOnMenuItemClickListenser(new MenuView.OnMenuItemClickListenser() {
            @Override
            public void onMenuClick(MenuBean menuBean) {
                // The tapped item's position selects the channel, and fetching its varieties
                // rebuilds the whole list.
                channelId = Constants.MARKET_ID[menuBean.getPosition()];
                mPresenter.getPinZhongs(channelId, unCustom);
            }
        });
        views = menuView.getViews(menus, 5, 2, menuViewPager);
        menuViewPager.setAdapter(new MenuPagerAdapter(getContext(), views));
    }

    @Override
    public void showPinZhong(List<VarietyResults.PinZhongsBean> varieties) {
        // Clearing here leaves the list as [variety header, varieties]. showArea then appends
        // [city header, areas], giving four entries in that fixed order.
        allDatas.clear();
        allDatas.add(getResources().getString(R.string.choose_variety));
        allDatas.add(varieties);
        // These channels fetch areas linked to a variety, those of the first one. With no variety
        // they have no areas.
        if (channelId.equals("3") || channelId.equals("7") || channelId.equals("8") || channelId.equals("9") ) {//这几个模块需要品种和城市关联
            if (varieties.isEmpty()) {
                // An empty list is still passed so that showArea appends an empty area section and
                // refreshes the adapter.
                showArea(new ArrayList<AreaResults.AreaInfosBean>());
            } else {
                mPresenter.getAreaCity(channelId,varieties.get(0).getId(), unCustom);
            }
        } else {
            mPresenter.getArea(channelId, unCustom);
        }
    }

    @Override
    public void showArea(List<AreaResults.AreaInfosBean> cityInfosBeanList) {
        // Appends without clearing, so it relies on showPinZhong having reset the list just
        // before. A second call on its own would add another header and area list.
        allDatas.add(getResources().getString(R.string.choose_city));
        allDatas.add(cityInfosBeanList);
        adapter.setDatas(allDatas);
    }

    @Override
    public void showCities(CityInfoResults.CityInfosBean cityInfosBean) {
        showCityChooseDialog(cityInfosBean);
    }

    //城市选择对话框
    private void showCityChooseDialog(CityInfoResults.CityInfosBean cityInfosBean) {
        // The dialog gets the cities as a Serializable under the key "data".
        CityChooseDialog dialog = new CityChooseDialog();
        dialog.setonClickListener(new CityChooseDialog.onClickListener() {
            @Override
            public void onClick(String cityName,String isimport) {
                // The dialog is dismissed before the quote list opens.
                dialog.getDialog().dismiss();
                showHangQingList(cityName,isimport);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", cityInfosBean);
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), dialog.getClass().getSimpleName());
    }

    //跳转行情列表
    private void showHangQingList(String cityName,String isimport) {
        // cityName is either the area name (type 1) or the city picked in the dialog. The channel
        // and variety come from the fields set earlier.
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("varietyId", varietyId);
        bundle.putString("varietyName", varietyName);
        bundle.putString("cityName", cityName);
        bundle.putString("isImport", isimport);
        HangQingListFragment fragment = HangQingListFragment.newInstance(bundle);

        // If the returned list fragment is already added, it is shown and its _initData is called
        // again. Otherwise it is started in fl_data_content.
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
