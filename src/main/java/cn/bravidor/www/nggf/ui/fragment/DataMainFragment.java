/*
 * Drives the data-detail tab: a chart web view, a data-table web view and a bar of controls
 * (chart-type spinner, start and end date views, three checkboxes, table name, formula box) whose
 * values feed DataPresenter requests. Setup runs from onCreateView through _init, which injects
 * and attaches the presenter before any control can reach it, then loads the node held in the
 * static field. The presenter answers through the DataContact.View callbacks here
 * (showPicAndRemark, showConditionViewValue, showAllMyData, getGongShiUnit and others), which fill
 * the controls and web views. Two flags shared between the spinner listener and the code that sets
 * the spinner decide whether a selection change reloads data.
 */
package cn.bravidor.www.nggf.ui.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.Constants;
import cn.bravidor.www.nggf.base.RxBaseFragment;
import cn.bravidor.www.nggf.base.contact.DataContact;
import cn.bravidor.www.nggf.di.component.ColorPickerDialogListener;
import cn.bravidor.www.nggf.js.JSPicHook;
import cn.bravidor.www.nggf.model.bean.ColorBean;
import cn.bravidor.www.nggf.model.bean.DataBean;
import cn.bravidor.www.nggf.model.bean.GongShiBean;
import cn.bravidor.www.nggf.model.bean.MyData;
import cn.bravidor.www.nggf.model.bean.MyDataBean;
import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;
import cn.bravidor.www.nggf.model.bean.UnitBean;
import cn.bravidor.www.nggf.presenter.fragment.DataPresenter;
import cn.bravidor.www.nggf.ui.adapter.MyDataAdapter;
import cn.bravidor.www.nggf.ui.fragment.dialog.ColorPickerDialog;
import cn.bravidor.www.nggf.ui.fragment.dialog.CustomDialog;
import cn.bravidor.www.nggf.ui.fragment.dialog.DataDescriptionFragment;
import cn.bravidor.www.nggf.ui.fragment.dialog.DatePickerFragment;
import cn.bravidor.www.nggf.ui.fragment.dialog.GongShiDialog;
import cn.bravidor.www.nggf.ui.fragment.dialog.GongShiListDialog;
import cn.bravidor.www.nggf.ui.fragment.v2.GongShiListFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.SimpleHTMLFragment;
import cn.bravidor.www.nggf.util.ColorUtil;
import cn.bravidor.www.nggf.util.DateUtil;
import cn.bravidor.www.nggf.util.LogUtil;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.util.TextViewUtil;
import cn.bravidor.www.nggf.view.DateView;
import cn.bravidor.www.nggf.view.RecyclerViewDividerItemDecoration;
import cn.bravidor.www.nggf.view.treeview.Node;
import cn.bravidor.www.nggf.view.webview.Html5Webview;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;

/**
 * Function: 数据详表tab主布局和逻辑
 */
public class DataMainFragment extends RxBaseFragment<DataPresenter> implements DataContact.View {


    private static final String              TAG                  = "DataMainFragment";
    public static final  String              BUNDLE_GONGSHI       = "gongshi";
    public static final  String              BUNDLE_UNIT          = "unit";
    /**
     * Single shared instance: newInstance creates it on the first call and afterwards returns the
     * same object with its arguments replaced.
     */
    public static DataMainFragment fragment                    = null;
    /**
     * Tree node whose data _initData loads; it is static and is read only when the view is
     * created, so it must be assigned before the fragment is shown.
     */
    public static        Node<String>        node                 = null;
    private              CustomDialog        customNameDialog;
    private              GongShiDialog       gongShiDialog;
    /**
     * Id given to the color picker so pickerDialogListener only reacts to callbacks from the
     * dialog opened in _initColorDialog.
     */
    private final static int                 DIALGE_ID            = 0;
    private              RecyclerViewDividerItemDecoration decoration;
    private              MyDataAdapter       dataAdapter;
    private              RecyclerView        rvMyData;
    private              PopupWindow         popWnd;
    /**
     * When false, the next spinner selection event only records the position and sets this back to
     * true, so programmatic selections made while showing fifth-level data do not reset the
     * presenter's data.
     */
    private              boolean             isAllChangeed        = false;
    /**
     * When false, the next spinner selection event is swallowed entirely and only sets this to
     * true; it starts false so the event caused by attaching the adapter is ignored.
     */
    private              boolean             isNeedChange         = false;
    private              ArrayAdapter        spAdapter;
    /**
     * Last spinner position recorded by the selection listener, handed to the presenter through
     * getTuiShiSelectPosition.
     */
    private              int                 selectPosition;
    private              LinearLayoutManager layoutManager;
    private              int                 IsAvgLine;
    /**
     * Formula unit decoded in getGongShiUnit and passed to the formula dialog under BUNDLE_UNIT.
     */
    public               String              Unit;
    @BindView(R.id.sp_tushi)
    Spinner     spTushi;
    @BindView(R.id.fl_charrs)
    FrameLayout flCharrs;
    @BindView(R.id.fl_data)
    FrameLayout flData;
    @BindView(R.id.tv_enlarge)
    TextView    tvEnlarge;
    @BindView(R.id.checkbox_fgzhi)
    CheckBox    checkboxFgzhi;
    @BindView(R.id.checkbox_junzhi)
    CheckBox    checkboxJunzhi;
    @BindView(R.id.checkbox_bg)
    CheckBox    checkboxBg;
    @BindView(R.id.ll_childDataType)
    LinearLayout llChildDataType;
    @BindView(R.id.et_tableName)
    EditText    etTableName;
    @BindView(R.id.btn_addCustom)
    Button      btnAddCustom;
    @BindView(R.id.tv_enlarge_pic)
    TextView    tvEnlargePic;
    @BindView(R.id.btn_mydata)
    Button      btnMydata;
    @BindView(R.id.dv_start_date)
    DateView    dvStartDate;
    @BindView(R.id.tv_date_title)
    TextView    tvDateTitle;
    @BindView(R.id.dv_end_date)
    DateView    dvEndDate;
    @BindView(R.id.btn_createPic)
    Button      btnCreatePic;
    @BindView(R.id.btn_clear_data)
    Button      btnClearData;
    @BindView(R.id.btn_color)
    Button      btnColor;
    @BindView(R.id.btn_addGongshi)
    Button      btnAddGongshi;
    @BindView(R.id.et_gongshi)
    EditText    etGongshi;
    @BindView(R.id.btn_listGongshi)
    Button      btnListGongshi;
    @BindView(R.id.tv_fengefu)
    TextView    tvFengefu;
    @BindView(R.id.btn_resetGongshi)
    Button      btnResetGongshi;

    private WebView wvData;
    private WebView wvChartsData;


    /**
     * Because the instance is reused, every caller gets the same fragment and any earlier
     * arguments are overwritten by args.
     */
    public static DataMainFragment newInstance(Bundle args) {
        if (fragment == null) {
            fragment = new DataMainFragment();
        }
        fragment.setArguments(args);
        Log.e(TAG, "跳转: " + System.currentTimeMillis()    );
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);//绑定控件
        // Binding must come first because _init reads the bound views (the child-data container,
        // spinner, date views).
        _init(view);
        Log.e(TAG, "onCreateView: "+System.currentTimeMillis()   );
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(TAG, "onSaveInstanceState: " );

    }


    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "onStart: "+System.currentTimeMillis()   );

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: "+System.currentTimeMillis()   );
    }

    @Override
    protected int getLayoutId() {
        // The two compared literals are equal, so this always returns the pad layout.
        return "pad".equals("pad")?R.layout.fragment_data_pad:R.layout.fragment_data_phone;
    }

    private void _init(View view) {
        // Injection supplies mPresenter, so it must precede attachView and every later presenter
        // call.
        getFragmentComponent().inject(this);
        mPresenter.attachView(this);
        mPresenter._init(llChildDataType);
        // Web views are created before _initData because clearData, reachable from _initData,
        // loads a page into wvChartsData.
        _initWebViews();
        _initTuiShi();
        _initPopWindow();
        // Passing an empty string takes the default branch, showing full dates with the start one
        // year before today.
        _initDataPicker("");
        _initData();
    }

    private void _initNg_GZJ(View view) {
    }

    private void _initWebViews() {
        // Both views are built on the application context rather than the activity and are
        // inserted at index 0 so they sit beneath the other children of their containers.
        wvData = new Html5Webview(getContext().getApplicationContext());
        wvChartsData = new Html5Webview(getContext().getApplicationContext());

        wvChartsData.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);   //仅从网络获取资源
        // The chart height depends on the container width, which is only known after layout, so
        // the size is set in a one-shot layout listener.
        flCharrs.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the resize run once; otherwise the layout
                // change it causes would trigger it again.
                flCharrs.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = flCharrs.getWidth();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flCharrs.getLayoutParams();
                // Integer division truncates before multiplying: a width of 1000 gives 1000 / 16 =
                // 62, then 62 * 9 = 558, slightly under the exact 16:9 value of 562.
                layoutParams.height = width / 16 * 9;
                flCharrs.setLayoutParams(layoutParams);
            }
        });
        flData.addView(wvData,0);
        flCharrs.addView(wvChartsData,0);
        // Only the chart view receives the JavaScript bridge, exposed to page scripts as "jsobj";
        // the data-table view gets none.
        _initWebView(wvChartsData);
    }
    private void _initWebView(WebView webView) {
        JSPicHook jsPicHook = new JSPicHook(getActivity(),rxPermissions);
        webView.addJavascriptInterface(jsPicHook,"jsobj");
    }

    private void _initTuiShi() {
        // The literals are equal, so the pad item layouts are always used for the spinner.
        if("pad".equals("pad")){
            spAdapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner, getResources().getStringArray(R.array.array_date_pic_shape));
        }else {
            spAdapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner_phone, getResources().getStringArray(R.array.array_date_pic_shape));
        }
        if("pad".equals("pad")){
            spAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        }else {
            spAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_phone);
        }
        spTushi.setAdapter(spAdapter);
        spTushi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //直接换图
                if (isNeedChange) {
                    // The position is stored even when no reload happens, so
                    // getTuiShiSelectPosition reflects the latest choice.
                    selectPosition = position;
                    if (isAllChangeed) {
                        // Spinner positions map to presenter codes: 0 gives 0, positions 1 to 3
                        // give 1, 4 gives 3, 5 gives 2, 6 gives 4, and 7 calls Yzdt(7, 1) instead;
                        // for example choosing position 5 calls resetPinZhongData(2). Any other
                        // position sends nothing.
                        if (position == 0) {
                            mPresenter.resetPinZhongData(0);
                        } else if ((position == 2) || (position == 1) || (position == 3)) {
                            mPresenter.resetPinZhongData(1);
                        } else if (position == 4) {
                            mPresenter.resetPinZhongData(3);
                        } else if (position == 5) {
                            mPresenter.resetPinZhongData(2);
                        } else if (position == 6) {
                            mPresenter.resetPinZhongData(4);
                        } else if (position == 7) {
                            mPresenter.Yzdt(7,1);
                        }
                    }
                    // Re-arms reloading, so only the first event after showConditionViewValue
                    // reset the flag is skipped.
                    isAllChangeed = true;
                } else {  //默认不换图，只有图类型改变的时候才换图！
                    // Swallows one event; _initConditionViewValue sets the flag false before
                    // moving the spinner so its own change does not reload.
                    isNeedChange = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void _initPopWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.view_mydata_layout, null);
        // The list lives inside the popup; showAllMyData gives it an adapter each time saved
        // entries are fetched.
        rvMyData = (RecyclerView) contentView.findViewById(R.id.rv_mydata);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        decoration = new RecyclerViewDividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
        rvMyData.addItemDecoration(decoration);
        rvMyData.setLayoutManager(layoutManager);
        // 创建一个PopuWidow对象
        popWnd = new PopupWindow(getActivity());
        popWnd.setContentView(contentView);
        // 设置宽度
        popWnd.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置高度
        popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Lets a touch outside the popup dismiss it; showAllMyData and updateMyData also dismiss
        // it when no entries remain.
        popWnd.setOutsideTouchable(true);//点击外部可关闭
    }

    private void _initDataPicker(String ymd) {
        // Date rule "1" sets the start to 1 January six years before the current year and passes
        // GONE for both setVisible arguments of each date view.
        if (ymd.equals("1")) { //1
            dvStartDate.setDate(DateUtil.getCurrentYear() - 6, 1, 1);  //年
            dvStartDate.setVisible(View.GONE, View.GONE);
            dvEndDate.setVisible(View.GONE, View.GONE);
        } else if (ymd.equals("2") || ymd.equals("3")) {  //2 3
            dvStartDate.setVisible(View.VISIBLE, View.GONE);
            dvEndDate.setVisible(View.VISIBLE, View.GONE);
        } else {  //4 5
            dvStartDate.setVisible(View.VISIBLE, View.VISIBLE);
            dvEndDate.setVisible(View.VISIBLE, View.VISIBLE);
            dvStartDate.setDate(DateUtil.getCurrentYear() - 1, DateUtil.getCurrentMonth(), DateUtil.getCurrentDay());
        }
        // The end date is reset to today whatever the rule is.
        dvEndDate.setDate(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth(), DateUtil.getCurrentDay());
        // Listeners are set again on every call, replacing the previous ones; the start view opens
        // the picker with tag 2 and the end view with tag 1.
        dvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //左边按钮就show startDate
                showDatePicker(2);
            }
        });
        dvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //点击右边按钮即show endate
                showDatePicker(1);
            }
        });

    }

    public void _initColorDialog(ColorBean data) {
        // The four stored custom colors come as strings in the ColorBean and are converted by
        // ColorUtil.RGB into the ints the picker needs.
        int color_1   = ColorUtil.RGB(data.getCustomColor1());
        int color_2   = ColorUtil.RGB(data.getCustomColor2());
        int color_3   = ColorUtil.RGB(data.getCustomColor3());
        int color_4   = ColorUtil.RGB(data.getCustomColor4());
        final ColorPickerDialog colorPickerDialog = ColorPickerDialog.newBuilder().setColor(color_1, color_2, color_3, color_4).setDialogTitle(R.string.color)
                .setDialogType(ColorPickerDialog.TYPE_CUSTOM).setShowAlphaSlider(false).setDialogId(DIALGE_ID).setAllowPresets(false).setColorShape(ColorPickerDialog.SHAPE_CIRCLE).create();
        colorPickerDialog.setColorPickerDialogListener(pickerDialogListener);
        // Shown through the activity's framework fragment manager, not this fragment's child
        // manager used by the other dialogs.
        colorPickerDialog.show(getActivity().getFragmentManager(), "color-picker-dialog");
    }

    /**
     * An already open list dialog is refreshed in place; only when none is given is a new one
     * built, wired and shown.
     */
    public void _initGongshiDialog(GongShiBean gongShiBean, GongShiListDialog gongShiListDialog ) {
        if (gongShiListDialog != null) {
            gongShiListDialog.refresh(gongShiBean);
        } else {
            gongShiListDialog = new GongShiListDialog();
            gongShiListDialog.setonClickListener(new GongShiListDialog.onClickListener() {
                @Override
                public void onClick(List<GongShiBean.ResultsBean> items) {
                    mPresenter.addGongShiItem(items);
                    // After the chosen formula items are added, the chart is requested again with
                    // the same arguments as the create-chart button, so it reflects the new items.
                    mPresenter.getDataDetails(dvStartDate.getDate(), dvEndDate.getDate(), Constants.DATA_TYPE.get(spTushi.getSelectedItem().toString()), etTableName.getText().toString(), TextViewUtil.getCheckBoxValue(checkboxBg) +"", TextViewUtil.getCheckBoxValue(checkboxJunzhi) + "", "", TextViewUtil.getCheckBoxValue(checkboxFgzhi) + "");
                }
            });
            gongShiListDialog.setOnDeleteClickListener(new GongShiListDialog.OnDeleteClickListener() {
                @Override
                public void onDeleteClick(String ID) {
                    mPresenter.deleteGongShi(ID);
                }
            });
            gongShiListDialog.setSaveClickListener(new GongShiListDialog.OnSaveClickListener() {
                @Override
                public void onSaveClick(String ID, String GSName, String GSDW, String GSGS, GongShiListDialog gongshiDialog) {
                    // The dialog itself is passed along so the presenter can act on it after
                    // updating the formula.
                    mPresenter.updateGongShi(ID,GSName,GSDW,GSGS,gongshiDialog);
                }
            }, null);
            Bundle bundle = new Bundle();
            // The formula list reaches the dialog as a serializable argument under BUNDLE_GONGSHI.
            bundle.putSerializable(BUNDLE_GONGSHI, gongShiBean);
            gongShiListDialog.setArguments(bundle);
            gongShiListDialog.show(getChildFragmentManager(),gongShiListDialog.getClass().getSimpleName());
        }
    }



    private void showDatePicker(int tag) {
        Bundle bundle = new Bundle();
        // Both current dates are handed to the picker so it can open at them.
        bundle.putString("starTDate", dvStartDate.getDate());
        bundle.putString("endDate", dvEndDate.getDate());
        DatePickerFragment datePicker = new DatePickerFragment();
        datePicker.setOnDateChangeListenser(new DatePickerFragment.OnDateChangeListenser() {
            @Override
            public void onDateChanger(String tag, Calendar date) {
                // The picker reports back the tag it was shown with, so "1" updates the end date
                // and any other tag (2 from the start view) updates the start date.
                if (tag.equals(1 + "")) {   //结束日期
                    // Calendar.MONTH is zero-based, so one is added: a date in March has MONTH 2
                    // and is stored as month 3.
                    dvEndDate.setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
                } else {   //起始日期
                    dvStartDate.setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
                }
            }
        });
        datePicker.setArguments(bundle);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The int tag becomes the fragment tag, which is how the picker knows which date it is
        // editing.
        datePicker.show(ft, tag + "");
    }



    @Override
    public void _initData() {
        // The "dataType" argument picks the loader: 0 loads fifth-level tree data, any other value
        // loads common data.
        int type = getArguments().getInt("dataType");
        if (node != null) {
            setChooseData(node, type, true);
        }
    }

    private void setChooseData(Node<String> node, int type, boolean connect) {
        if (type == 0) {
            String fifthId;
            String subId;
            int position = -1;
            // A subDataPosition above -1 marks a child entry, so its parent id is the fifth-level
            // id and its own id is the sub id; for a fifth-level node its own id is used, the sub
            // id is empty and position stays -1.
            if (node.get_subDataPosition() > -1) {
                //子数据
                LogUtil.e(TAG, "此时是子数据位置:" + node.get_subDataPosition() + " 自己的id是:" + node.get_id() + "  父id是:" + node.get_parentId());
                fifthId = node.get_parentId();
                subId = node.get_id();
                position = node.get_subDataPosition();//获取子数据位置
            } else {
                //第五级数据
                LogUtil.e(TAG, "此时是第五级: 自己的id是:" + node.get_id());
                fifthId = node.get_id();
                subId = "";
            }
            mPresenter.getDataDetail(fifthId, position, subId,connect);
        } else {
            // The controls are reset before common data is requested, and the request reads the
            // current date views, so the dates are not cleared.
            clearData();
            mPresenter.getCommonData(dvStartDate.getDate(), dvEndDate.getDate(), node.get_id());
        }
    }

    private void clearData() {
        // Loads a bundled empty page into the chart view in place of the previous chart.
        wvChartsData.loadUrl("file:///android_asset/enpty_gzj.html");
        if("pad".equals("pad")){
            wvData.setVisibility(View.INVISIBLE);
        }
        tvEnlarge.setVisibility(View.GONE);
        tvEnlargePic.setVisibility(View.GONE);
        llChildDataType.removeAllViews();
        // -1 tells the presenter to restore the defaults of any child-data choices made earlier.
        mPresenter.resetPinZhongData(-1);   //将以前切换的数据默认值恢复
        checkboxBg.setChecked(false);
        checkboxFgzhi.setChecked(false);
        checkboxJunzhi.setChecked(false);
        etTableName.setText("");
        // Returns the chart type to the first entry; whether this reloads depends on the two flags
        // read by the spinner listener.
        spTushi.setSelection(0, true);  //图形恢复为第一项
    }

    @Override
    public void showPicAndRemark(DataBean data) {
        wvChartsData.setVisibility(View.VISIBLE);
        tvEnlarge.setVisibility(View.VISIBLE);
        if("pad".equals("pad")){
            // The pad branch is always taken, so the data table is shown and loaded in wvData.
            wvData.setVisibility(View.VISIBLE);
            wvData.loadUrl(data.getDataUrl());
        }else {
            tvEnlargePic.setVisibility(View.VISIBLE);
        }
        wvChartsData.loadUrl(data.getPicUrl());
        // The URLs are kept in the views' tags so the enlarge clicks can open them later without
        // asking the presenter again.
        tvEnlargePic.setTag(data.getPicUrl());
        tvEnlarge.setTag(data.getDataUrl());
    }

    @Override
    public void showWebView(String url, String type, String satt1) {

    }

    @Override
    public int getTuiShiSelectPosition() {
        return selectPosition;
    }

    @Override
    public void showConditionViewValue(TreeFifthBean treeFifthBean, TreeCommonDataBean commonDataBean, MyData myData) {
        if (treeFifthBean != null) {  //第五级数据
            // The node's date rule decides which date parts are shown and what the start date
            // becomes.
            _initDataPicker(treeFifthBean.getDtymd());   //dtymd 日期规则
            if (treeFifthBean.getData1Type().equals("0")) {//图形样式！
                // A chart type of "0" selects position 1; otherwise the type is one-based, so "3"
                // selects position 2. A non-numeric value makes parseInt throw
                // NumberFormatException here.
                spTushi.setSelection(1, true);//为0时默认选第二项
            } else {
                spTushi.setSelection(Integer.parseInt(treeFifthBean.getData1Type()) - 1, true);
            }
            // Set after the selection so the next spinner event records the position without
            // asking the presenter to reset data.
            isAllChangeed = false;
        } else if(commonDataBean != null || myData != null ){
            try {
                // Decoding the saved table name can throw UnsupportedEncodingException; it is only
                // printed, and the fields may be left partly filled.
                _initConditionViewValue(commonDataBean,myData);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 显示所有自定义快捷数据
     *
     * @param dataBean
     */
    @RequiresApi(api = 19)
    @Override
    public void showAllMyData(MyDataBean dataBean) {
        // A new adapter is built each time, so the list always shows the latest entries from the
        // presenter.
        dataAdapter = new MyDataAdapter(getActivity(), dataBean.mydatas);
        rvMyData.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener(new MyDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String SDID, MyData myData, String tableName, int position) {
                // The adapter signals a delete by passing a null MyData; the position lets
                // updateMyData remove that row afterwards.
                if (myData == null) {  //删除自定义快捷操作
                    mPresenter.delMyData(SDID, position);
                } else {
                    // The old state is cleared first so the saved configuration is applied to
                    // reset controls; the current dates are kept and sent with the request.
                    clearData();   //先清场
                    mPresenter.getMyDataPic(myData, dvStartDate.getDate(), dvEndDate.getDate()); //再配置
                }
            }
        });

        if (dataBean.mydatas.isEmpty()) {
            popWnd.dismiss();
        } else {
            // This showAsDropDown overload with a gravity argument needs API 19, hence the
            // annotation on the method.
            popWnd.showAsDropDown(btnMydata, 0, 0, Gravity.BOTTOM); //AS DROP下拉式框
        }
    }

    @Override
    public void updateMyData(int position) {
        // When the adapter reports no items after the update, the popup is closed so an empty list
        // is not left open.
        dataAdapter.updateData(position);
        if (dataAdapter.getItemCount() == 0) {
            popWnd.dismiss();
        }
    }

    @Override
    public void hideDialog() {
        // Both are checked for null because either may never have been created.
        if (popWnd != null && popWnd.isShowing()) popWnd.dismiss();
        if (customNameDialog != null && customNameDialog.isVisible()) customNameDialog.dismiss();
    }



    @Override
    public void getCustomColor(ColorBean data) {
        _initColorDialog(data);
    }

    /**
     * 手机/平板跳转做了兼容
     * @param gongShiBean
     * @param gongShiListDialog
     */
    @Override
    public void showGongShiList(GongShiBean gongShiBean,GongShiListDialog gongShiListDialog) {
        // The literals are equal, so the list is always shown as a dialog; the other branch pushes
        // a full-screen list fragment with the same three callbacks.
        if("pad".equals("pad") ){
            _initGongshiDialog(gongShiBean , gongShiListDialog);
        }else {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BUNDLE_GONGSHI, gongShiBean);
            GongShiListFragment instance = GongShiListFragment.newInstance(bundle);
            startFragment(R.id.fl_data_content, instance, true);

            instance.setonClickListener(new GongShiListFragment.onClickListener() {
                @Override
                public void onClick(List<GongShiBean.ResultsBean> items) {
                    mPresenter.addGongShiItem(items);
                    mPresenter.getDataDetails(dvStartDate.getDate(), dvEndDate.getDate(), Constants.DATA_TYPE.get(spTushi.getSelectedItem().toString()), etTableName.getText().toString(), TextViewUtil.getCheckBoxValue(checkboxBg) +"", TextViewUtil.getCheckBoxValue(checkboxJunzhi) + "", "", TextViewUtil.getCheckBoxValue(checkboxFgzhi) + "");
                }
            });
            instance.setOnDeleteClickListener(new GongShiListFragment.OnDeleteClickListener() {
                @Override
                public void onDeleteClick(String ID) {
                    mPresenter.deleteGongShi(ID);
                }
            });
            instance.setSaveClickListener(new GongShiListFragment.OnSaveClickListener() {
                @Override
                public void onSaveClick(String ID, String GSName, String GSDW, String GSGS) {
                    // No dialog is passed here because the list is a fragment, not a
                    // GongShiListDialog.
                    mPresenter.updateGongShi(ID,GSName,GSDW,GSGS,null);
                }
            });
        }

    }

    @Override
    public EditText getEtGongshi() {
        return etGongshi;
    }

    private void _initConditionViewValue(TreeCommonDataBean searchResultsBean, MyData myData) throws UnsupportedEncodingException {
        String dtname = null ;
        String dataType = null;
        // Common-data values win when both beans are present; only a name from MyData is decoded
        // with SystemUtil.decode2String before display.
        if (searchResultsBean != null) {
            dtname = searchResultsBean.getDtname();
            dataType = searchResultsBean.getImageType();
            etTableName.setText(dtname);
        } else if (myData != null) {
            dtname=myData.getDtname();
            dataType = myData.getImageType();
            etTableName.setText(SystemUtil.decode2String(dtname));
        }
        // Arms the listener to swallow one event, and setSelection is called with animate false,
        // together keeping the restore from reloading data.
        isNeedChange = false;
        // The image type is one-based, so "2" selects position 1; showConditionViewValue only
        // calls this when one of the beans is non-null, so dataType is set.
        spTushi.setSelection(Integer.parseInt(dataType) - 1,  false); //不触发spinner的选择事件

        if (myData != null) {
            // Each flag is "0" for unchecked; any other value checks the box.
            if (myData.getIsbg().equals("0")) {
                checkboxBg.setChecked(false);
            } else
                checkboxBg.setChecked(true);
            if (myData.getIsjz().equals("0")) {
                checkboxJunzhi.setChecked(false);
            } else
                checkboxJunzhi.setChecked(true);
            if (myData.getIsfg().equals("0")) {
                checkboxFgzhi.setChecked(false);
            } else
                checkboxFgzhi.setChecked(true);
        }
    }


    public String getTushi() {
        // Constants.DATA_TYPE maps the spinner's visible label to the chart-type code sent to the
        // presenter.
        return Constants.DATA_TYPE.get(spTushi.getSelectedItem().toString());
    }

    @OnClick({R.id.tv_enlarge, R.id.tv_enlarge_pic, R.id.btn_createPic, R.id.btn_addCustom, R.id.btn_mydata, R.id.btn_clear_data, R.id.btn_color,R.id.btn_addGongshi,R.id.btn_listGongshi,R.id.btn_resetGongshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_enlarge:
                // The tag holds the URL stored by showPicAndRemark; concatenating with an empty
                // string turns it into text, so an unset tag becomes "null".
                showLargeDataDetail(view.getTag() + "");
                break;
            case R.id.tv_enlarge_pic:
                showLargeDataDetail(view.getTag() + "");
                break;
            case R.id.btn_createPic:

                System.out.println("tus*******="+spTushi.getSelectedItem().toString());
                // Builds a chart from the current controls: dates, type code, table name, then
                // background, mean and third checkbox values as strings, with an empty string in
                // the seventh slot.
                mPresenter.getDataDetails(dvStartDate.getDate(), dvEndDate.getDate(), Constants.DATA_TYPE.get(spTushi.getSelectedItem().toString()), etTableName.getText().toString(), TextViewUtil.getCheckBoxValue(checkboxBg) +"", TextViewUtil.getCheckBoxValue(checkboxJunzhi) + "", "", TextViewUtil.getCheckBoxValue(checkboxFgzhi) + "");
                break;
            case R.id.btn_addCustom:   //保存到自定义快捷！ADD CUSTOM
                addMyData();
                break;
            case R.id.btn_mydata:   //显示所有自定义快捷数据
                mPresenter.getAllMyData();
                break;
            case R.id.btn_clear_data:  //恢复默认值
                clearData();
                break;
            case R.id.btn_color:  //点击色彩盘按钮时的逻辑
                mPresenter.getCustomColor();
                break;
            case R.id.btn_addGongshi:
                // Asks the presenter for the unit of the trimmed formula; the reply arrives in
                // getGongShiUnit, which then opens the naming dialog.
                mPresenter.getGongShiDw(etGongshi.getText().toString().trim());            //添加公式菜单  ！gognshi dialog
                break;
            case R.id.btn_listGongshi:
                mPresenter.getGongShiList();           //显示所有公式菜单   则显示公式列表框！
                break;
            case R.id.btn_resetGongshi:
                etGongshi.setText("");            //    重置  则 清空  etgognshi 编辑框内容
                break;
        }
    }


    private void addMyData() {
        // A non-empty table name is used as the saved entry's name; otherwise a dialog asks for
        // one.
        if (!TextUtils.isEmpty(etTableName.getText().toString())) {
            addMyData(etTableName.getText().toString());
        } else {
            customNameDialog = new CustomDialog();
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            customNameDialog.show(ft, "sss");
            customNameDialog.setOnClickOkListenser(new CustomDialog.OnClickOkListenser() {
                @Override
                public void onClick(String customName) {
                    // A blank name, checked after trimming, keeps the dialog open and shows an
                    // error; a valid name is passed untrimmed.
                    if (!TextUtils.isEmpty(customName.trim())) {
                        addMyData(customName);
                        customNameDialog.dismiss();
                    } else {
                        showErrorMsg(getResources().getString(R.string.toast_costom_name_null));
                    }
                }
            });
        }
    }

    private void addGongshi() {
        Bundle bundle = new Bundle();
        // The unit from getGongShiUnit is handed to the dialog, which returns a name and unit on
        // confirm.
        bundle.putString(BUNDLE_UNIT, Unit);
        gongShiDialog = GongShiDialog.newInstance(bundle);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        gongShiDialog.show(ft, "gognshi");
        gongShiDialog.setOnClickOkListenser(new GongShiDialog.OnClickOkListenser() {
            @Override
            public void onClick(String gongshiName, String gongshiDanwei) {
                // As with saved data, a blank name shows an error and the dialog stays open.
                if (!TextUtils.isEmpty(gongshiName.trim())) {
                    addGongshiName(gongshiName, gongshiDanwei);
                    gongShiDialog.dismiss();
                } else {
                    showErrorMsg(getResources().getString(R.string.toast_gongshi_name_null));
                }
            }
        });
    }

    @Override
    public void getGongShiUnit(UnitBean data) {
        try {
            // If decoding fails, Unit keeps its previous value and the dialog still opens.
            Unit = SystemUtil.decode2String(data.getUnit());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        addGongshi();
    }

    private void addMyData(String customName) {
        // The first two arguments are empty and the rest mirror the create-chart request, with the
        // chosen name third.
        mPresenter.saveMydata("", "", customName, dvStartDate.getDate(), dvEndDate.getDate(), Constants.DATA_TYPE.get(spTushi.getSelectedItem().toString()), etTableName.getText().toString(), TextViewUtil.getCheckBoxValue(checkboxBg) +"", TextViewUtil.getCheckBoxValue(checkboxJunzhi) + "", "" , TextViewUtil.getCheckBoxValue(checkboxFgzhi) + "");
    }

    private void addGongshiName(String gonshiName, String gongshiDanwei) {
        // The formula text is read when the dialog is confirmed, so edits made while it was open
        // are included.
        mPresenter.saveGongShi(gonshiName,etGongshi.getText().toString().trim(), gongshiDanwei);
    }

    private void showLargeDataDetail(String dataUrl) {
        Bundle bundle = new Bundle();
        // The fixed query parameter is appended with "&", so the stored URL is expected to carry a
        // query string already.
        bundle.putString("dataUrl", dataUrl + "&DetailRecords=20");
        // "pad" never equals "phone", so the dialog branch always runs; the other branch would add
        // a mode parameter and force landscape.
        if(!"pad".equals("phone")){
            DataDescriptionFragment dataDescription = new DataDescriptionFragment();
            dataDescription.setArguments(bundle);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            dataDescription.show(ft, "dataDescription");
        }else {
            bundle.putString("url", dataUrl + "&DetailRecords=20"+"&mode=3");  //显示网页有台式和手机版之分,现加上&mode=3限制网页为手机版
            bundle.putBoolean("show",true);
            SimpleHTMLFragment instance = SimpleHTMLFragment.newInstance(bundle);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //设置横屏
            startFragment(R.id.fl_data_content, instance, true);
        }

    }
    private ColorPickerDialogListener pickerDialogListener = new ColorPickerDialogListener() {
        @Override
        public void onColorSelected(int dialogId, int color1, int color2, int color3, int color4) {
            // Only callbacks carrying DIALGE_ID are handled; the four colors are turned into hex
            // text and sent to the presenter to store.
            if (dialogId == DIALGE_ID) {
                mPresenter.AddCustomColor(ColorUtil.toHexEncoding(color1), ColorUtil.toHexEncoding(color2), ColorUtil.toHexEncoding(color3), ColorUtil.toHexEncoding(color4));
            }
        }

        @Override
        public void onDialogDismissed(int dialogId) {

        }
    };

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Each web view is emptied and destroyed, and its container cleared, so the views are not
        // left attached after the fragment detaches.
        if(wvChartsData!= null) {
            wvChartsData.removeAllViews();
            wvChartsData.destroy();
            flCharrs.removeAllViews();
        }
        if(wvData!=null){
            wvData.removeAllViews();
            wvData.destroy();
            flData.removeAllViews();
        }
    }

    @Override
    public void jump2NextAc(boolean isFomServerJs) {

    }

}
