/*
 * Runs a screen where the user picks a data item (from a top menu, a node tree, a keyword search
 * or a saved list), sets conditions (date range, chart type, colour, three check options, table
 * name) and shows the resulting chart and data pages in two WebViews. It is the view for
 * HomePresenter. Clicks and spinner changes call presenter methods, and the presenter calls back
 * the HomeContact.View methods here to fill the menus, conditions and pages. The chosen top-menu
 * group, the launching Intent with its Bundle, and a gate flag for the chart-type spinner are kept
 * in fields shared by these callbacks. Pad and phone variants differ in layout, back navigation
 * and how detail pages open.
 */
package cn.bravidor.www.nggf.ui.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.Constants;
import cn.bravidor.www.nggf.base.BaseActivity;
import cn.bravidor.www.nggf.base.contact.HomeContact;
import cn.bravidor.www.nggf.component.ImageLoader;
import cn.bravidor.www.nggf.js.JSPicHook;
import cn.bravidor.www.nggf.model.bean.DataBean;
import cn.bravidor.www.nggf.model.bean.MyData;
import cn.bravidor.www.nggf.model.bean.MyDataBean;
import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.presenter.HomePresenter;
import cn.bravidor.www.nggf.ui.adapter.MyDataAdapter;
import cn.bravidor.www.nggf.ui.adapter.NodeTreeAdapter;
import cn.bravidor.www.nggf.ui.adapter.TopMenuAdapter;
import cn.bravidor.www.nggf.ui.fragment.WebViewFragment;
import cn.bravidor.www.nggf.ui.fragment.dialog.CustomDialog;
import cn.bravidor.www.nggf.ui.fragment.dialog.DataDescriptionFragment;
import cn.bravidor.www.nggf.ui.fragment.dialog.DatePickerFragment;
import cn.bravidor.www.nggf.util.DateUtil;
import cn.bravidor.www.nggf.util.LogUtil;
import cn.bravidor.www.nggf.util.RxUtil;
import cn.bravidor.www.nggf.util.SoftHideKeyBoardUtil;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.util.TextViewUtil;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.view.DateView;
import cn.bravidor.www.nggf.view.RecyclerViewDividerItemDecoration;
import cn.bravidor.www.nggf.view.treeview.Node;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * @description：
 * 首页及数据展示页面
 */


@Deprecated
public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContact.View, CustomDialog.OnClickOkListenser, MyDataAdapter.OnItemClickListener, DatePickerFragment.OnDateChangeListenser{
    /**
     * Request code for the data-choice screen started in goBackChooseData; onActivityResult only
     * reapplies the returned extras when the code matches this value.
     */
    public static final int CHOOSEDATE = 0x1000;
    private static final String TAG = "HomeActivity";
    //设备类型（pad / phone）
    private static final String TYPE_ACTIVITY = "pad";
    /**
     * Compared with TYPE_ACTIVITY throughout to choose pad or phone layouts, spinner rows, back
     * handling and how detail pages open.
     */
    private static final String PAD = "pad";
    /**
     * Supplied by getActivityComponent().inject in _init. It is used for the storage permission in
     * savePic and handed to each JSPicHook, so injection has to run before _initWebView.
     */
    @Inject
    RxPermissions rxPermissions;


    @BindView(R.id.expanded_menu)
    ListView expandedMenu;

    @BindView(R.id.wvChartsData)
    WebView wvChartsData;
    @BindView(R.id.wvData)
    WebView wvData;
    @BindView(R.id.dv_start_date)
    DateView dvStartDate;
    @BindView(R.id.dv_end_date)
    DateView dvEndDate;
    @BindView(R.id.sp_tushi)
    AppCompatSpinner spTushi;
    @BindView(R.id.sp_color)
    Spinner spColor;
    @BindView(R.id.checkbox_bg)
    CheckBox checkboxBg;
    @BindView(R.id.checkbox_junzhi)
    CheckBox checkboxJunzhi;
    @BindView(R.id.checkbox_fgzhi)
    CheckBox checkboxFgzhi;
    @BindView(R.id.btn_createPic)
    Button btnCreatePic;
    @BindView(R.id.btn_mydata)
    Button btnMydata;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_dataPic) ImageView ivDataPic;
    @BindView(R.id.ll_0)
    LinearLayout ll0;
    @BindView(R.id.ll_childDataType)
    LinearLayout llChildDataType;
    @BindView(R.id.btn_clear_data)
    Button btnClearData;
    @BindView(R.id.tv_enlarge)
    TextView tvEnlarge;
    @BindView(R.id.tv_enlarge_pic)
    TextView tvEnlargePic;
    @BindView(R.id.tv_dataType)
    TextView tvDataType;
    @BindView(R.id.btn_addCustom)
    Button btnAddCustom;
    @BindView(R.id.rc_topMenu)
    RecyclerView rcTopMenu;
    @BindView(R.id.et_tableName)
    EditText etTableName;
    @BindView(R.id.rv_common_data)
    RecyclerView rvCommonDataMenu;
    @BindView(R.id.tv_commonData)
    TextView tvCommonData;
    @BindView(R.id.sv_choose)
    ScrollView svChoose;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.viewData)
    LinearLayout ll_viewData;



    /**
     * Created only in addMydata when the table name is empty; onClick dismisses it once a name is
     * accepted.
     */
    CustomDialog customNameDialog;//自定义名称
    /**
     * Created on the first showSecondMenu call and then reused by later tree, common-data and
     * search updates through setData and setStrMatchers.
     */
    private NodeTreeAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager commonDataLayoutManager;
    private LinearLayoutManager myDataLayoutManager;
    private RecyclerViewDividerItemDecoration decoration;

    private TopMenuAdapter menuAdapter;
    /**
     * Gate for the chart-type spinner listener. While it is false, the next selection event only
     * reopens the gate instead of asking the presenter to reload, so code can set the spinner once
     * without causing a reload.
     */
    private boolean isNeedChange = false;
    /**
     * Last spinner position taken while the gate was open; the presenter reads it through
     * getTuiShiSelectPosition.
     */
    private int selectPosition;

    /**
     * Drop-down list of saved entries anchored under btnMydata. showMyData opens it, and it closes
     * when its list becomes empty, on back press or in doBack.
     */
    private PopupWindow popWnd;//我的数据
    private RecyclerView rvMyData;
    private MyDataAdapter dataAdapter;

    /**
     * Position and bean of the last top-menu group tapped, 0 and null until the first tap.
     * tv_dataChoose and tv_commonData reuse them to rebuild the tree for that group.
     */
    private int treeFirstPosition = 0;
    private TreeFirstBean currentTreeFirstBean;
    private String picUrl;
    /**
     * Launching intent and its extras. onNewIntent (phone) and a successful result from the
     * data-choice screen replace them, and _initPhoneDefaultValue reads them.
     */
    private Intent  intent;
    private Bundle data;
    /**
     * Returns the pad layout when TYPE_ACTIVITY equals PAD, otherwise the phone layout.
     */
    @Override
    protected int getLayoutId() {
        return TYPE_ACTIVITY.equals(PAD) ? R.layout.activity_home : R.layout.activity_home_phone;
    }

    /**
     * Setup runs in a fixed order: inject, attach the view to the presenter, read the extras,
     * build the web views, lists, spinners, popup and dates, load the menu, then apply the pad or
     * phone defaults.
     */
    @Override
    protected void _init() {
        SoftHideKeyBoardUtil.assistActivity(this);
        getActivityComponent().inject(this);
        // Attached before any presenter call below, since _initMenu and the pad/phone setup call
        // back into this view.
        mPresenter.attachView(this);
        intent = getIntent();
        // Falls back to an empty Bundle so later getInt and getString reads return defaults on a
        // launch without extras.
        data = intent.getExtras() == null ? new Bundle():intent.getExtras();
        tvCommonData.setVisibility(View.VISIBLE);
        _initWebView(wvChartsData);
        _initWebView(wvData);
        // Must run before _initPopWindow, which adds the divider decoration created here.
        _initRecyclerView();
        _initTuiShi();
        _initPopWindow();
        // The empty string takes the default branch: all date parts visible, start one year before
        // today, end today.
        _initDataPicker("");//初始化日期选择
        mPresenter._initMenu();


        if(TYPE_ACTIVITY.equals(PAD)) {
            _initPad();
        }else{
            _initPhone();
        }

    }

    /**
     * Fills both spinners from string arrays with pad or phone row layouts, reusing spAdapter for
     * each, then listens for chart-type changes.
     */
    private void _initTuiShi() {
        if (TYPE_ACTIVITY.equals(PAD))
            spAdapter = new ArrayAdapter(this, R.layout.item_spinner,getResources().getStringArray(R.array.array_date_pic_shape));
        else
            spAdapter = new ArrayAdapter(this, R.layout.item_spinner_phone,getResources().getStringArray(R.array.array_date_pic_shape));
        if (TYPE_ACTIVITY.equals(PAD))
            spAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        else
            spAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_phone);
        spTushi.setAdapter(spAdapter);

        if (TYPE_ACTIVITY.equals(PAD))
            spAdapter = new ArrayAdapter(this, R.layout.item_spinner,getResources().getStringArray(R.array.array_date_pic_color));
        else
            spAdapter = new ArrayAdapter(this, R.layout.item_spinner_phone,getResources().getStringArray(R.array.array_date_pic_color));

        if (TYPE_ACTIVITY.equals(PAD))
            spAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        else
            spAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_phone);
        spColor.setAdapter(spAdapter);


        // Maps spinner position to the code passed to resetPinZhong: 0→0, 1 to 3→1, 4→5, 5→4, 6→6,
        // and any other position is ignored. For example, choosing position 5 records
        // selectPosition 5 and calls resetPinZhong(4).
        spTushi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When the gate is closed, for example just after _initConditionViewValue set the
                // spinner, the event is consumed here and only reopens it.
                if (isNeedChange) {
                    selectPosition = position;
                    if (position == 0)
                        mPresenter.resetPinZhong(0);
                    else if (position == 1 || position == 2 || position == 3)
                        mPresenter.resetPinZhong(1);
                    else if (position == 4)
                        mPresenter.resetPinZhong(5);
                    else if (position == 5)
                        mPresenter.resetPinZhong(4);
                    else if (position == 6)
                        mPresenter.resetPinZhong(6);
                } else
                    isNeedChange = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    private void _initPad() {
        // Passing null with position 0 asks the presenter for the first group's menu before any
        // top item is tapped.
        mPresenter.setMenu(null, 0);

    }

    private void _initPhone() {
        // The phone variant shows only the chart page, so the data WebView is hidden.
        wvData.setVisibility(View.GONE);
        _initPhoneDefaultValue();
    }

    /**
     * Replays the selection carried in data. dataType 0 reselects the tree node at its
     * childPosition, 1 reopens common data by commonId, and other values do nothing. A missing
     * dataType reads as 0.
     */
    private void _initPhoneDefaultValue() {
        int dataType = data.getInt("dataType");
        switch (dataType) {
            case 0:
                setHasChooseData(data.getInt("childPosition"), (Node<String>) data.getSerializable("node"),data.getInt("dataType"),true);
                break;
            case 1:
                mPresenter.setCommonDataView(data.getString("commonId"),true);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the phone variant takes over the new intent and reapplies its selection; otherwise
        // the stored intent stays.
        if (TYPE_ACTIVITY.equals("phone")) {
            this.intent = intent;
            this.data = this.intent.getExtras();
            _initPhoneDefaultValue();
        }
    }

    private void _initPopWindow() {

        // Inflated with a null parent because the view becomes the popup's content rather than
        // part of the activity layout.
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_mydata_layout, null);
        rvMyData = (RecyclerView) contentView.findViewById(R.id.rv_mydata);
        myDataLayoutManager = new LinearLayoutManager(this);
        myDataLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Uses the decoration already built by _initRecyclerView.
        rvMyData.addItemDecoration(decoration);//分割线设置
        rvMyData.setLayoutManager(myDataLayoutManager);

        popWnd = new PopupWindow(this);
        popWnd.setContentView(contentView);
        popWnd.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popWnd.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        popWnd.setOutsideTouchable(true);
    }

    /**
     * Sets up horizontal lists for the top menu and the common-data menu, and creates the divider
     * decoration shared with the saved-data list.
     */
    private void _initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        commonDataLayoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        commonDataLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcTopMenu.setLayoutManager(layoutManager);
        decoration = new RecyclerViewDividerItemDecoration(this, LinearLayoutManager.HORIZONTAL);
        rvCommonDataMenu.setLayoutManager(commonDataLayoutManager);
    }


    /**
     * The picker gets both current dates under "starTDate" and "endDate". The tag passed to show
     * is 2 for the start field and 1 for the end field; onDateChanger treats "1" as the end date
     * and any other tag as the start date.
     */
    private void showDatePicker(int tag) {
        Bundle bundle = new Bundle();
        bundle.putString("starTDate", dvStartDate.getDate());
        bundle.putString("endDate", dvEndDate.getDate());
        DatePickerFragment datePicker = new DatePickerFragment();
        datePicker.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        datePicker.show(ft, "" + tag);
    }

    /**
     * ymd comes from a fifth-level item's getDtymd. "1" fixes the start at 1 January six years
     * before the current year and hides both date views' parts. "2" or "3" keeps only the first
     * part visible. Anything else shows both parts and starts one year before today. The end is
     * always today; for current year Y and ymd "1", the range is Y−6-01-01 to today.
     */
    private void _initDataPicker(String ymd) {
        if (ymd.equals("1")) {
            dvStartDate.setDate(DateUtil.getCurrentYear() - 6, 1, 1);
            dvStartDate.setVisible(View.GONE, View.GONE);
            dvEndDate.setVisible(View.GONE, View.GONE);
        } else if (ymd.equals("2") || ymd.equals("3")) {
            dvStartDate.setVisible(View.VISIBLE , View.GONE);
            dvEndDate.setVisible(View.VISIBLE ,View.GONE);
        } else {
            dvStartDate.setVisible(View.VISIBLE, View.VISIBLE);
            dvEndDate.setVisible(View.VISIBLE, View.VISIBLE);
            dvStartDate.setDate(DateUtil.getCurrentYear() - 1, DateUtil.getCurrentMonth(), DateUtil.getCurrentDay());
        }


        dvEndDate.setDate(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth(), DateUtil.getCurrentDay());
        // Listeners are set again on every call, each replacing the previous one.
        dvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(2);
            }
        });
        dvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(1);
            }
        });


    }

    /**
     * Each WebView gets its own JSPicHook, exposed to page scripts as "jsobj", with JavaScript on.
     * Wide viewport, overview mode and an initial scale of 1 make the page fit the view width, and
     * zoom support is off.
     */
    private void _initWebView(WebView webView) {
        JSPicHook jsPicHook = new JSPicHook(this , rxPermissions);
        webView.addJavascriptInterface(jsPicHook, "jsobj");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        webView.setInitialScale(1);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true from shouldOverrideUrlLoading stops the WebView loading the URL
                // itself, so the result of loadSameHostOrBrowse decides who handles each link.
                return loadSameHostOrBrowse(view, url);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return super.onCreateDialog(id);
    }

    /**
     * 显示第一级菜单（分组菜单）
     *
     * @param topMenus
     */
    @Override
    public void showTopMainMeun(List<TreeFirstBean> topMenus) {
        // A new adapter replaces the old one each time the presenter sends the group list.
        menuAdapter = new TopMenuAdapter(App.getAppComponent().getContext(), topMenus);
        rcTopMenu.setAdapter(menuAdapter);
        // Tapping a group clears search highlighting, remembers the group for later rebuilds, asks
        // the presenter for its tree and empties the table name.
        menuAdapter.setOnItemClickListener(new TopMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view,  TreeFirstBean treeFirstBean, int  position) {
                mAdapter.setStrMatchers(null);
                currentTreeFirstBean  = treeFirstBean;
                treeFirstPosition = position;
                mPresenter.setMenu(treeFirstBean, position);
                etTableName.setText("");
            }
        });
    }

    /**
     * The tree adapter is built once with type 0 for the data part; later calls clear highlighting
     * and swap in the new nodes.
     */
    @Override
    public void showSecondMenu(LinkedList<Node> nodes) {
        etTableName.setText("");
        if (mAdapter == null) {
            mAdapter = new NodeTreeAdapter(this, expandedMenu, nodes, mPresenter, 0);//0数据部分
            mAdapter.setOnNodeItemClickListener(new NodeTreeAdapter.OnNodeItemClickListener() {
                @Override
                public void onItemClick(int position, Node node, int type) {
                    setHasChooseData(position, node, type,true);
                }
            });
            expandedMenu.setAdapter(mAdapter);
        } else {
                mAdapter.setStrMatchers(null);
                mAdapter.setData(nodes, 0);
        }
    }

    /**
     * Only leaf nodes act. For type 0, a sub-data position above -1 marks a sub-item, so its
     * parent id is sent as the fifth id and its own id as the sub id; position 2 sends (parentId,
     * true, false, 2, ownId, connect). Otherwise the node's own id is sent with -1 and an empty
     * sub id. Any other type opens common data by the node's id.
     */
    private void setHasChooseData(int position, Node<String> node, int type,boolean  connect) {//选中第五级菜单时
        if (node.isLeaf()) {//第五级
            if (type == 0) {//数据部分
                if (node.get_subDataPosition() > -1) {
                    LogUtil.e(TAG, "此时是子数据位置:"+node.get_subDataPosition()+" 自己的id是:" + node.get_id() + "  父id是:" + node.get_parentId());
                    String fifthId = node.get_parentId();
                    String subId = node.get_id();
                    mPresenter.setHasChooseData(fifthId, true, false,node.get_subDataPosition(),subId,connect);
                } else {
                    LogUtil.e(TAG, "此时是第五级: 自己的id是:" + node.get_id());
                    String fifthId = node.get_id();
                    mPresenter.setHasChooseData(fifthId, true, false ,-1,"",connect);
                }

            } else {//常用部分
                mPresenter.setCommonDataView(node.get_id(),true);
            }
        }
    }

    @Override
    public void showCommonDataMenu(LinkedList<Node> nodes, int type) {
        // Reuses the tree adapter, so showSecondMenu must have created it first.
        mAdapter.setData(nodes, type);
    }

    @Override
    public void showCommonData(TreeCommonDataBean treeCommonDataBean) {
        // Clears the old chart and conditions before requesting common data for the current date
        // range.
        clearData();
        mPresenter.getCommonData(dvStartDate.getDate(), dvEndDate.getDate(), treeCommonDataBean);
    }

    private ArrayAdapter<String> spAdapter;

    @Override
    public void showType(String name, int drawableId) {
        // drawableId 0 removes the icon. Otherwise the icon's bounds are set to its minimum size,
        // since setCompoundDrawables draws nothing without bounds, and it sits left of the text
        // with 10 px padding.
        tvDataType.setText(name);
        if (drawableId == 0)
            tvDataType.setCompoundDrawables(null, null, null, null);
        else {
            Drawable leftDrawable = getResources().getDrawable(drawableId);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            tvDataType.setCompoundDrawablePadding(10);
            tvDataType.setCompoundDrawables(leftDrawable, null, null, null);
        }
    }


    @Override
    public void showPicAndRemark(DataBean data) {
        // Pad loads the data page into wvData and asks for chart mode 2; phone shows the
        // enlarge-picture link and asks for mode 3. The mode is appended as "&mode=", so getPicUrl
        // must already carry a query string: "…?id=7" becomes "…?id=7&mode=2". The tags keep the
        // URLs for the enlarge links in onViewClicked.
        wvChartsData.setVisibility(View.VISIBLE);
        int mode;
        if (TYPE_ACTIVITY.equals(PAD)) {
            wvData.setVisibility(View.VISIBLE);
            wvData.loadUrl(data.getDataUrl());
            mode = 2;
        } else {
            tvEnlargePic.setVisibility(View.VISIBLE);
            mode = 3;
        }
        tvEnlarge.setVisibility(View.VISIBLE);
        wvChartsData.loadUrl(data.getPicUrl()+"&mode="+mode);

            tvEnlargePic.setTag(data.getPicUrl()+"&mode="+mode);


        tvEnlarge.setTag(data.getDataUrl());
    }

    @Override
    public void showWebView(String url,String type,String satt) {
        // Replaces R.id.content with a WebViewFragment carrying url, type and satt, and hides the
        // data panel. The fragment is kept so onBackPressed can offer it the back press first.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("type", type);
        bundle.putString("satt", satt);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        fragment = WebViewFragment.newInstance(bundle);
        transaction.replace(R.id.content, fragment);
        transaction.commit();
        ll_viewData.setVisibility(View.GONE);
    }

    /**
     * Null until showWebView runs; onBackPressed checks it before its own handling.
     */
    WebViewFragment  fragment;
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void showMyData(MyDataBean myDataBean) {
        // A new adapter is built for each result, with this activity as click listener. An empty
        // list closes the popup instead of showing it empty.
        dataAdapter = new MyDataAdapter(this, myDataBean.mydatas);
        rvMyData.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener(this);
        if (myDataBean.mydatas.isEmpty())
            popWnd.dismiss();
        else
            popWnd.showAsDropDown(btnMydata, 0, 0, Gravity.BOTTOM);
    }

    @Override
    public void updateMyData(int position) {
        // Removes the item at position and closes the popup once the last one is gone.
        dataAdapter.updateData(position);
        if (dataAdapter.getItemCount() == 0)
            popWnd.dismiss();
    }

    @Override
    public int getTuiShiSelectPosition() {
        return selectPosition;
    }

    @Override
    public void showConditionViewValue(TreeFifthBean treeFifthBean, TreeCommonDataBean searchResultsBean, MyData myDataResultsBean) {
        // A fifth-level bean wins over the other two. It sets the date mode and picks chart type n
        // at position n−1 (type 1 → position 0), with the gate possibly open, so that change can
        // start a presenter reload. Otherwise search or saved results fill the conditions.
        ll_viewData.setVisibility(View.VISIBLE);
        if (treeFifthBean != null) {
            _initDataPicker(treeFifthBean.getDtymd());
            spTushi.setSelection(Integer.parseInt(treeFifthBean.getData1Type()) - 1, true);
        } else if (searchResultsBean != null || myDataResultsBean != null) {
            try {
                _initConditionViewValue(searchResultsBean, myDataResultsBean);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }


    private void _initConditionViewValue(TreeCommonDataBean searchResultsBean, MyData myDataResultsBean) throws UnsupportedEncodingException {
        String dtName = null;
        String imageType = null;
        // The name and image type come from the search result when present, otherwise from the
        // saved entry; image type n selects spinner position n−1.
        if (searchResultsBean != null) {
            dtName = searchResultsBean.getDtname();
            imageType = searchResultsBean.getImageType();
        } else if (myDataResultsBean != null) {
            dtName = myDataResultsBean.getDtname();
            imageType = myDataResultsBean.getImageType();
        }
        isNeedChange = false;//开始设置数据，下一次图示选择不触发重新获取
        // The stored table name is decoded by SystemUtil.decode2String before display.
        etTableName.setText(SystemUtil.decode2String(dtName));
        spTushi.setSelection(Integer.parseInt(imageType) - 1, false);
        if (myDataResultsBean != null) {
            // the stored colour mode is the spinner's position: "0" 彩色, "1" 黑白
            spColor.setSelection(Integer.parseInt(myDataResultsBean.getColor()), false);
            // For the three check boxes, "0" unchecks and any other value checks; only saved
            // entries restore them and the colour.
            if (myDataResultsBean.getIsbg().equals("0")) {
                checkboxBg.setChecked(false);
            } else {
                checkboxBg.setChecked(true);
            }
            if (myDataResultsBean.getIsjz().equals("0")) {
                checkboxJunzhi.setChecked(false);
            } else {
                checkboxJunzhi.setChecked(true);
            }
            if (myDataResultsBean.getIsfg().equals("0")) {
                checkboxFgzhi.setChecked(false);
            } else {
                checkboxFgzhi.setChecked(true);
            }
        }
    }

    @Override
    public void onClick(String customName) {
        // Called with the dialog's name, or from addMydata with the table name. It rejects only
        // when both the name and the table name are blank after trimming.
        if(TextUtils.isEmpty(customName.trim())&&TextUtils.isEmpty(etTableName.getText().toString().trim())){
            showErrorMsg(getResources().getString(R.string.toast_costom_name_null));
        }else {

            if (customNameDialog != null)
                customNameDialog.dismiss();
            // Saves with two empty leading arguments, the current date range, the chart-type label
            // mapped through Constants.DATA_TYPE, the table name, the check box values and the
            // colour label as shown.
            mPresenter.saveMydata("",
                    "",
                    customName,
                    dvStartDate.getDate(),
                    dvEndDate.getDate(),
                    Constants.DATA_TYPE.get(spTushi.getSelectedItem().toString()),
                    etTableName.getText().toString(),
                    "" + TextViewUtil.getCheckBoxValue(checkboxBg),
                    "" + TextViewUtil.getCheckBoxValue(checkboxJunzhi),
                    spColor.getSelectedItem().toString(),
                    "" + TextViewUtil.getCheckBoxValue(checkboxFgzhi)
            );
        }
    }


    @Override
    public void onItemClick(View view, String sdid, MyData  myDataResultsBean, String tableName, int position) {
        // A null bean marks a delete request for sdid at position; otherwise the screen is cleared
        // and the saved entry is charted over the current date range.
        if (myDataResultsBean == null)
            mPresenter.delMyData(sdid, position);
        else {
            clearData();
            mPresenter.getMyDataPic(myDataResultsBean, dvStartDate.getDate(), dvEndDate.getDate());
        }

    }

    @OnClick({R.id.iv_search, R.id.tv_dataChoose, R.id.tv_commonData, R.id.iv_dataPic, R.id.tv_enlarge,R.id.tv_enlarge_pic, R.id.iv_upload, R.id.btn_createPic, R.id.btn_addCustom, R.id.btn_mydata, R.id.btn_clear_data})
    @RequiresApi(api = 19)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                inputTitleDialog(new OnSearchListenser() {
                    @Override
                    public void doSearch(String key) {
                        // Blank input only shows a toast. Otherwise the label shows the search
                        // text, the key is split on runs of whitespace ("rice  yield" →
                        // ["rice","yield"]), and the same words go to the presenter search and to
                        // the tree for highlighting.
                        if(key.trim().length()>0){
                            showType(getResources().getString(R.string.searchConditon)+key,0);
                            String[] keys = key.split("\\s+");
                            mPresenter.searchMenu(keys);
                            mAdapter.setStrMatchers(keys);
                        }else{
                            ToastUtil.showMsg_By_String(HomeActivity.this, getResources().getString(R.string.toast_please_keys), Toast.LENGTH_SHORT);
                        }
                    }
                });
                break;
            case R.id.tv_dataChoose:
                mAdapter.setStrMatchers(null);
                mPresenter.setMenu(currentTreeFirstBean, treeFirstPosition);
                break;
            case R.id.tv_commonData:
                mAdapter.setStrMatchers(null);
                mPresenter.setCommonDataMenu(currentTreeFirstBean);
                break;
            case R.id.iv_dataPic:
                // Opens ShowImager only on phone and only when picUrl holds non-blank text.
                if(TYPE_ACTIVITY.equals("phone")&&(picUrl!=null&&picUrl.trim().length()>0)) {
                    Intent intent = new Intent();
                    intent.setClass(HomeActivity.this, ShowImager.class);
                    intent.putExtra("picUrl", picUrl);
                    startActivity(intent);
                }
                break;
            case R.id.tv_enlarge:
                // The tag holds the URL set by showPicAndRemark; joining it with "" turns an unset
                // tag into the text "null".
                showLargeDataDetail("" + view.getTag());
                break;
            case R.id.tv_enlarge_pic:
                showLargeDataDetail("" + view.getTag());
                break;
            case R.id.iv_upload:
                savePic(view);
                break;
            case R.id.btn_createPic:
                // All condition widgets are read at click time; the chart-type label is mapped to
                // its code through Constants.DATA_TYPE, and the colour label is sent as shown.
                mPresenter.getData(dvStartDate.getDate(),
                        dvEndDate.getDate(),
                        Constants.DATA_TYPE.get(spTushi.getSelectedItem().toString()),
                        etTableName.getText().toString(),
                        "" + TextViewUtil.getCheckBoxValue(checkboxBg),
                        "" + TextViewUtil.getCheckBoxValue(checkboxJunzhi),
                        spColor.getSelectedItem().toString(),
                        "" + TextViewUtil.getCheckBoxValue(checkboxFgzhi));
                break;
            case R.id.btn_addCustom:
                addMydata();
                break;
            case R.id.btn_mydata:
                mPresenter.getMyData();
                break;
            case R.id.btn_clear_data:
                clearData();
                break;
        }
    }


    /**
     * Appends "&DetailRecords=20" to the data URL, then opens it in SimpleHTMLActivity on phone or
     * in a DataDescriptionFragment dialog otherwise.
     */
    private void showLargeDataDetail(String dataUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("dataUrl", dataUrl+"&DetailRecords=20");
        if (TYPE_ACTIVITY.equals("phone")) {
            Intent intent = new Intent(this, SimpleHTMLActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            DataDescriptionFragment dataDescription = new DataDescriptionFragment();
            dataDescription.setArguments(bundle);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            dataDescription.show(ft, "dataDescription");
        }
    }

    /**
     * 图片的下载
     * @param view
     */
    private void savePic(final View view) {
        // Asks for write-storage permission through RxPermissions on the threads set by
        // rxSchedulerHelper. On grant, the image at the URL in the view's tag is saved; on
        // refusal, a toast is shown.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxUtil.<Boolean>rxSchedulerHelper())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            LogUtil.e(TAG, "用户已经授权了");
                            ImageLoader.savaPic(HomeActivity.this,view.getTag().toString());
                        } else {
                            LogUtil.e(TAG, "用户拒绝，并且选择不再提示");
                            ToastUtil.showMsg_By_String(App.getInstance().getApplicationContext(),getResources().getString(R.string.toast_denied2), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 清空数据
     */
    private void clearData() {
        // Loads a blank local page in place of the chart. On pad the data WebView is made
        // invisible but keeps its space.
        wvChartsData.loadUrl("file:///android_asset/enpty_gzj.html");
        if (TYPE_ACTIVITY.equals(PAD))
            wvData.setVisibility(View.INVISIBLE);
        tvEnlarge.setVisibility(View.GONE);
        tvEnlargePic.setVisibility(View.GONE);
        intent  = null;
        llChildDataType.removeAllViewsInLayout();
        mPresenter.clearData();
        checkboxBg.setChecked(false);
        checkboxFgzhi.setChecked(false);
        checkboxJunzhi.setChecked(false);
        etTableName.setText("");
        // Selecting position 0 reaches the spinner listener only if spTushi was elsewhere; with
        // the gate open, it then calls resetPinZhong(0).
        spTushi.setSelection(0, true);
        spColor.setSelection(0, true);
        tvRemark.setText("");
        ivDataPic.setImageResource(R.drawable.ic_placeholder);
        ivUpload.setVisibility(View.GONE);
        picUrl = null;
    }


    /**
     * 添加自定义数据
     */
    private void addMydata() {
        // A non-empty table name doubles as the custom name and saves at once. Otherwise the name
        // dialog is shown, and its OK reaches onClick.
        if(!TextUtils.isEmpty(etTableName.getText().toString())) {
            onClick(etTableName.getText().toString());
        }else {
            customNameDialog = new CustomDialog();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            customNameDialog.show(ft, "sss");
        }
    }

    @Override
    public void onBackPressed() {
        // Back press order: the web fragment first, then the popup, then pad leaves the screen
        // while phone returns to data choice.
        if(fragment==null||!fragment.onBackPressed()) {
            if (popWnd.isShowing())
                popWnd.dismiss();
            else {
                if (TYPE_ACTIVITY.equals(PAD))
                    super.onBackPressed();
                else {
                    back2DataChooseAc();
                }
            }
        }
    }

    private void back2DataChooseAc() {
        // An open drawer is closed first; when both are open, pad closes the right one and phone
        // the left. With none open, the data-choice screen is started.
        if(drawerLayout!=null && (drawerLayout.isDrawerOpen(Gravity.LEFT) || drawerLayout.isDrawerOpen(Gravity.RIGHT))){
            if(TYPE_ACTIVITY.equals(PAD))
                drawerLayout.closeDrawer(drawerLayout.isDrawerOpen(Gravity.RIGHT) ? Gravity.RIGHT : Gravity.LEFT);
            else
                drawerLayout.closeDrawer(drawerLayout.isDrawerOpen(Gravity.LEFT) ? Gravity.LEFT : Gravity.RIGHT);
        }else {
            goBackChooseData();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // A successful pick replaces intent and data with the returned ones and reapplies the
         // selection; a cancel only logs.
         if(requestCode == CHOOSEDATE){
            if(resultCode == RESULT_OK){
                intent = data;
                this.data = data.getExtras();

                _initPhoneDefaultValue();
            }else{

                LogUtil.e(TAG,"取消数据选择");
            }
         }
    }

    //返回上一界面,进行数据的选择
    private void goBackChooseData() {
        Intent intent = new Intent();
        intent.setClass(this,DataChooseSecondActivity.class);
        // fromWhere 1 is written into the shared data Bundle, so it stays in those extras
        // afterwards.
        data.putInt("fromWhere",1);
        intent.putExtras(data);
        startActivityForResult(intent ,CHOOSEDATE);
    }

    @Override
    public void onDateChanger(String tag, Calendar date) {
        // Calendar.MONTH counts from 0, so one is added before setting the view; March gives 2 + 1
        // = 3.
        if (tag.equals("1")) {
            dvEndDate.setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
        } else {
            dvStartDate.setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
        }
    }

    public void doBack(View view) {
        // Closes the popup, then follows the same drawer-or-choice path that back uses on phone.
        if(popWnd.isShowing())
            popWnd.dismiss();
        back2DataChooseAc();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: j结束");
    }
}
