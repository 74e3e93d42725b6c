/*
 * Builds and drives a vertical list of selectable data rows inside rootView. Each row is inflated
 * from a layout and wrapped in a DataTypeViewHolder kept under the TAG_HODLER tag; a row that
 * shows a data item rather than a formula also carries its TreeFifthBean under TAG_BEAN. setData
 * adds one row at a time, and setCommonData adds the rows of a saved combination, choosing a
 * formula row for each slot with a non-zero GongshiID. Toggling a row's check box runs through
 * onCheckedChanged into setChoose, which keeps chooseViews within MAXDATA. gettuli then gathers
 * every row into a JSON array, and setTuli writes the line-title response back onto matching rows.
 * getDatas, getGongShiInfo and getupdate_GongShiInfo later read the rows into ordered parameter
 * maps.
 */
package cn.bravidor.www.nggf.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.Constants;
import cn.bravidor.www.nggf.base.contact.DataContact;
import cn.bravidor.www.nggf.model.api.DcsearchApi;
import cn.bravidor.www.nggf.model.bean.LineTitleResults;
import cn.bravidor.www.nggf.model.bean.MyData;
import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;
import cn.bravidor.www.nggf.model.bean.TreeSubDataBean;
import cn.bravidor.www.nggf.model.db.GreenDaoHelper;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.util.LogUtil;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.util.ToastUtil;

import com.trello.rxlifecycle.components.support.RxFragment;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * V2版本适配器操作
 */
public class HasChooseDataAdapterHelper2 implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "HasChooseDataAdapterHel";
    private LayoutInflater inflater;
    /**
     * Receives each bean passed to setData, in order. setCommonData replaces it with the caller's
     * list and clearData empties it.
     */
    private List<TreeFifthBean> datas;
    /**
     * Rows whose check box is currently accepted, in check order, never more than MAXDATA.
     * getDatas fills its slots 1 to 4 from this order, and unchecking or deleting a row removes
     * it.
     */
    private List<View> chooseViews;
    /**
     * Gets a row appended on its first accepted check, even when the MAXDATA cap then rejects it,
     * and never twice. Unchecking never removes a row; deleting always does. Its order numbers the
     * keys in getGongShiInfo.
     */
    private List<View> allViews;
    /**
     * The row inflated last that is still shown. getDatas(false) reads this row whether or not it
     * is checked.
     */
    private View currentView;
    /**
     * Container of all rows. Its child order drives the formula labels, gettuli's request array
     * and setTuli's matching.
     */
    private ViewGroup rootView;
    private GreenDaoHelper dbHelper;
    private DataContact.View mView;
    /**
     * Initial check state for the rows added next. setData takes it from its caller, with the
     * three-argument form passing true, and setCommonData forces true.
     */
    private boolean isChoose;
    /**
     * Sub-data preselection recorded by setData for the rows it adds. setOrdViewValue applies the
     * position unless it is -1 and tags the sub-data spinner with the id.
     */
    private String chooseSubDataId;
    private int chooseSubDataPosition;
    /**
     * Number of right-axis boxes counted by setLiangZhouXianTu. reset and clearData zero it, and
     * deleting a chosen row whose box is checked decrements it.
     */
    private int rightRaixsCount = 0;
    /**
     * Selected value that gettuli writes for a checked row; unchecked rows get "0".
     */
    private static final String CHECK = "1";
    private static final int TAG_HODLER = R.id.tag_holder;
    private static final int TAG_BEAN = R.id.tag_fifthbean;
    /**
     * Static, so one flag is shared by every helper instance. Adding a row sets it to "1". The
     * next iv_choose callback then resets it to "0" instead of requesting titles, and gettuli
     * sends nothing while it is "1".
     */
    public static String newAddData = "0";
    /**
     * Cap on chosen rows, matching the four numbered slots that getDatas writes.
     */
    private static final int MAXDATA = 4;
    private String etGongshiText;

    /**
     * mView must also be an RxFragment, because getLineTitle casts it to one for HttpManager.
     */
    public HasChooseDataAdapterHelper2(ViewGroup rootView, GreenDaoHelper dbHelper, DataContact.View mView) {
        this.rootView = rootView;
        this.dbHelper = dbHelper;
        this.mView = mView;
        _init();
    }

    private void _init() {
        datas = new ArrayList<>();
        inflater = ((LayoutInflater) App.getInstance().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        chooseViews = new ArrayList<>();
        allViews = new ArrayList<>();
    }

    /**
     * 当模板执行时将列表数据添加到容器里面
     *
     * @param datas
     * @param commonDataBeen
     */
    private void addCommonDataViews(List<TreeFifthBean> datas, TreeCommonDataBean commonDataBeen) throws UnsupportedEncodingException {
        //属性赋值
        for (int i = 0; i < datas.size(); i++) {
            // Slot i of the combination supplies the formula id, name and unit for bean i. Only
            // indices 0 to 3 read a slot. For later beans all four strings stay empty, which is
            // neither null nor "0", so the formula branch is taken.
            String GongshiID = "";
            String GongshiName = "";
            String TitleLineName = "";
            String Unit = "";
            if (i == 0) {
                GongshiID = commonDataBeen.getGongshiID1();
                GongshiName = commonDataBeen.getGSName1();
                Unit = commonDataBeen.getGSUnit1();
                TitleLineName = datas.get(i).getTitleLine();
            } else if (i == 1) {
                GongshiID = commonDataBeen.getGongshiID2();
                GongshiName = commonDataBeen.getGSName2();
                Unit = commonDataBeen.getGSUnit2();
                TitleLineName = datas.get(i).getTitleLine();
            } else if (i == 2) {
                GongshiID = commonDataBeen.getGongshiID3();
                GongshiName = commonDataBeen.getGSName3();
                TitleLineName = datas.get(i).getTitleLine();
                Unit = commonDataBeen.getGSUnit3();
            } else if (i == 3) {
                GongshiID = commonDataBeen.getGongshiID4();
                GongshiName = commonDataBeen.getGSName4();
                TitleLineName = datas.get(i).getTitleLine();
                Unit = commonDataBeen.getGSUnit4();
            }

            // A null GongshiID adds a data row only when the bean's ID is not "0". A GongshiID of
            // "0" adds a data row without that check. Any other value adds a formula row whose
            // name, line title and unit are first passed through SystemUtil.decode2String.
            if (GongshiID != null) {
                if (!GongshiID.equals("0")) {
                    addGongShiView(GongshiID, SystemUtil.decode2String(GongshiName), SystemUtil.decode2String(TitleLineName), SystemUtil.decode2String(Unit) );
                } else {
                    addOrdView(datas.get(i), commonDataBeen);
                }
            } else {
                if (!datas.get(i).getID().equals("0")) addOrdView(datas.get(i), commonDataBeen);
            }
        }
    }

    //添加常用数据的View
    private void addOrdView(TreeFifthBean fifthBean, TreeCommonDataBean commonDataBeen) throws UnsupportedEncodingException {
        if ("pad".equals("pad")) {
            currentView = inflater.inflate(R.layout.item_condition_gzj_view, null, false);
        } else {
            currentView = inflater.inflate(R.layout.item_condition_gzj_view_phone, null, false);
            if (rootView.getChildCount() % 2 != 0) {
                currentView.setBackground(null);
            }
        }
        /**
         * newAddData默认为"0"，新增View时置为"1"，下一次勾选回调不请求线标题
         */
        newAddData="1";
        // Appending at the end makes the new row's index getChildCount() - 1, which setViewValue
        // uses as its slot position. With two rows already shown, the new row is position 2, and
        // setGongshi labels it "{数据3}" unless its button already reads "公式". For combination rows
        // this slot is the child index, not the loop index.
        rootView.addView(currentView, rootView.getChildCount());
        setViewValue(currentView, fifthBean, commonDataBeen, rootView.getChildCount() - 1);
    }

    /**
     * 添加公式的View
     *
     * @param GongShiID
     */
    public void addGongShiView(String GongShiID, String GongShiName, String TitleLineName, String Unit) {
        if ("pad".equals("pad")) {
            currentView = inflater.inflate(R.layout.item_condition_gzj_view, null, false);
        } else {
            currentView = inflater.inflate(R.layout.item_condition_gzj_view_phone, null, false);
            if (rootView.getChildCount() % 2 == 0) {
                currentView.setBackground(null);
            }
        }
        /**
         * newAddData默认为"0"，新增View时置为"1"
         */
        newAddData="1";
        rootView.addView(currentView, rootView.getChildCount());
        // Formula rows get a holder but no TAG_BEAN tag. setTuli, gettuli and the getter methods
        // treat a null bean as a formula row.
        DataTypeViewHolder viewHolder = new DataTypeViewHolder(currentView);
        currentView.setTag(TAG_HODLER, viewHolder);
        viewHolder.tvTableName.setText(GongShiName);
        // setGongshi leaves any button reading "公式" unchanged, so this text keeps formula rows out
        // of the "{数据n}" relabelling.
        viewHolder.btn_gongshi.setText("公式");
        viewHolder.tvTuli.setText(TitleLineName);
        viewHolder.setGongshiID(GongShiID);
        //关闭公式按钮点击事件
        viewHolder.btn_gongshi.setClickable(false);
        // Each control is tagged with its row, so listeners and onViewClicked can reach the row
        // from the widget that fired.
        viewHolder.cbChoose.setTag(currentView);
        viewHolder.ivDel.setTag(currentView);
        viewHolder.cbRightRaixs.setTag(currentView);
        viewHolder.ivDel.setTag(currentView);
        viewHolder.btn_gongshi.setTag(currentView);
        if ("pad".equals("phone")) {
            viewHolder.content.setTag(currentView);
            viewHolder.dataname.setTag(currentView);
        }
        // An empty list makes _initSp show its placeholder and disable the indicator spinner.
        List<String> list = new ArrayList<>();
        _initSp(viewHolder.spZhibiao, list);
        // The listener is attached before the initial check, so that check goes through setChoose
        // and consumes newAddData. If isChoose is false or MAXDATA rows are already chosen, no
        // callback fires and newAddData stays "1", so the next check skips its title request.
        viewHolder.cbChoose.setOnCheckedChangeListener(this);
        // Skipping the call at the cap avoids setChoose's toast and leaves the new row unchecked.
        if (chooseViews.size() < MAXDATA) {
            viewHolder.cbChoose.setChecked(isChoose);
        }
        // Only cbChoose gets a listener on a formula row, so its right-axis box is not wired to
        // setChooseAll. The trend spinner starts at index 1.
        _initQuShiTu(viewHolder.spQuShipic);
        viewHolder.spQuShipic.setSelection(1);
    }

    private void setViewValue(View view, TreeFifthBean fifthBean, TreeCommonDataBean commonDataBean, int commonDataPosition) throws UnsupportedEncodingException {
        // The holder goes under TAG_HODLER and the bean under TAG_BEAN. The bean tag is what marks
        // a data row for every later reader.
        DataTypeViewHolder viewHolder = new DataTypeViewHolder(view);
        view.setTag(TAG_HODLER, viewHolder);
        view.setTag(TAG_BEAN, fifthBean);

        if (chooseSubDataId != null && !chooseSubDataId.equals("")) {
        }
        viewHolder.tvTableName.setText(fifthBean.getDtname());
        //初始化线标题，Base64编码时先解码
        if (SystemUtil.isBase64(fifthBean.getTitleLine())) {
            viewHolder.tvTuli.setText(SystemUtil.decode2String(fifthBean.getTitleLine()));
        } else {
            viewHolder.tvTuli.setText(fifthBean.getTitleLine());
        }
        // The update-rate text comes from Constants.DATA_YMD, keyed by the bean's getDtymd value.
        viewHolder.tvUpdateRate.setText(Constants.DATA_YMD.get(fifthBean.getDtymd()));
        viewHolder.cbChoose.setTag(view);
        viewHolder.ivDel.setTag(view);
        viewHolder.cbRightRaixs.setTag(view);
        viewHolder.ivDel.setTag(view);
        viewHolder.btn_gongshi.setTag(view);

        if ("pad".equals("phone")) {
            viewHolder.content.setTag(view);
            viewHolder.dataname.setTag(view);
        }
        // Listeners go on before the check states are applied below, so the initial check and any
        // right-axis state from MyData both pass through onCheckedChanged.
        viewHolder.cbChoose.setOnCheckedChangeListener(this);
        viewHolder.cbRightRaixs.setOnCheckedChangeListener(this);
        // Each spinner receives its items before the selections below are applied to it.
        _initSubData(viewHolder, fifthBean, viewHolder.tvTuli, viewHolder.getGongshiID());
        _initQuShiTu(viewHolder.spQuShipic);
        _initZhiBiaoSp(viewHolder, fifthBean, viewHolder.tvTuli);

        setGongshi(view, commonDataPosition);
        //默认值
        if (chooseViews.size() < MAXDATA) {
            viewHolder.cbChoose.setChecked(isChoose);
        }
        // With a combination, the slot values override the defaults. Otherwise the detail-list
        // preselection and the bean's Data1Type are applied.
        if (commonDataBean != null) {
            setCommonDataValue(commonDataBean, viewHolder, commonDataPosition, fifthBean);
        } else {
            if (fifthBean != null) {
                setOrdViewValue(fifthBean, viewHolder);
            }
        }
    }

    /**
     * 设置「公式」显示内容
     */
    private void setGongshi(View view, int commonDataPosition) {
        // Builds a fresh holder for the row, which binds its click listeners again. The label is
        // the 1-based position; for example, position 2 gives "{数据3}".
        DataTypeViewHolder viewHolder = new DataTypeViewHolder(view);
        if (!viewHolder.btn_gongshi.getText().toString().equals("公式"))
            viewHolder.btn_gongshi.setText("{数据" + (commonDataPosition + 1) + "}");
    }

    /**
     * 初始化
     *
     * @param fifthBean
     * @param viewHolder
     * @throws UnsupportedEncodingException
     */
    private void setOrdViewValue(TreeFifthBean fifthBean, DataTypeViewHolder viewHolder) throws UnsupportedEncodingException {
        //设置子数据
        if (chooseSubDataPosition != -1) {
            // A position of -1 means no preselection. The tag gets chooseSubDataId, the value the
            // sub-data listener compares against before it requests titles.
            viewHolder.spChildData.setSelection(chooseSubDataPosition, true);
            viewHolder.spChildData.setTag(chooseSubDataId);
        }
        //设置趋势图
        if (fifthBean.getData1Type().equals("0")) {
            viewHolder.spQuShipic.setSelection(1);
        } else {
            viewHolder.spQuShipic.setSelection(Integer.parseInt(fifthBean.getData1Type()) - 1);
        }
    }

    private void setCommonDataValue(TreeCommonDataBean commonDataValue, DataTypeViewHolder viewHolder, int commonDataPosition, TreeFifthBean fifthBean) throws UnsupportedEncodingException {
        // The steps run in this order: sub-data selection, then indicator and trend, then the
        // trend again from the image value, then the MyData overrides. setQuShiTuValue gets no
        // bean because it reads only the combination.
        setSubDataValue(commonDataValue, fifthBean, viewHolder, commonDataPosition);
        setZhiBiao(commonDataValue, fifthBean, viewHolder, commonDataPosition);
        setQuShiTuValue(commonDataValue, null, viewHolder, commonDataPosition);
        if (commonDataValue instanceof MyData) {
            setMyDataValue((MyData) commonDataValue, viewHolder, commonDataPosition);
        }
    }

    private void setMyDataValue(MyData data, DataTypeViewHolder viewHolder, int commonDataPosition) throws UnsupportedEncodingException {
        // Slot 0 is always applied; slots 1 to 3 only when their DTID is not "0". A Zhou value of
        // "1" checks the right-axis box, which calls setChooseAll through the listener. The line
        // titles are passed through decode2String.
        switch (commonDataPosition) {
            case 0:
                viewHolder.tvTableName.setText(dbHelper.getTreeFifthBean(data.getDTID1()).getDtname());
                viewHolder.cbRightRaixs.setChecked(data.getZhou1().equals("1") ? true : false);
                viewHolder.tvTuli.setText(SystemUtil.decode2String(data.getLineTitle1()));
                break;
            case 1:
                if (!data.getDTID2().equals("0")) {
                    viewHolder.tvTableName.setText(dbHelper.getTreeFifthBean(data.getDTID2()).getDtname());
                    viewHolder.cbRightRaixs.setChecked(data.getZhou2().equals("1") ? true : false);
                    viewHolder.tvTuli.setText(SystemUtil.decode2String(data.getLineTitle2()));
                }
                break;
            case 2:
                if (!data.getDTID3().equals("0")) {
                    viewHolder.tvTableName.setText(dbHelper.getTreeFifthBean(data.getDTID3()).getDtname());
                    viewHolder.cbRightRaixs.setChecked(data.getZhou3().equals("1") ? true : false);
                    viewHolder.tvTuli.setText(SystemUtil.decode2String(data.getLineTitle3()));
                }
                break;
            case 3:
                if (!data.getDTID4().equals("0")) {
                    viewHolder.tvTableName.setText(dbHelper.getTreeFifthBean(data.getDTID4()).getDtname());
                    viewHolder.cbRightRaixs.setChecked(data.getZhou4().equals("1") ? true : false);
                    viewHolder.tvTuli.setText(SystemUtil.decode2String(data.getLineTitle4()));
                }
                break;
        }
    }

    private void setZhiBiao(TreeCommonDataBean commonDataValue, TreeFifthBean fifthBean, DataTypeViewHolder viewHolder, int commonDataPosition) throws UnsupportedEncodingException {
        if (commonDataValue != null) {
            // The slot's Data type picks the indicator position through the menu tree helper for
            // this bean, and its Data image picks the trend position. Positions above 3 change
            // nothing.
            if (commonDataPosition == 0) {
                viewHolder.spZhibiao.setSelection(App.getAppComponent().getMenuTreeHelper().getZhiBiaoPoistionByValue(commonDataValue.getData1Type(), fifthBean));
                viewHolder.spQuShipic.setSelection(App.getAppComponent().getMenuTreeHelper().getQuShiTuPoistionByValue(commonDataValue.getData1Image()));
            } else if (commonDataPosition == 1) {
                viewHolder.spZhibiao.setSelection(App.getAppComponent().getMenuTreeHelper().getZhiBiaoPoistionByValue(commonDataValue.getData2Type(), fifthBean));
                viewHolder.spQuShipic.setSelection(App.getAppComponent().getMenuTreeHelper().getQuShiTuPoistionByValue(commonDataValue.getData2Image()));
            } else if (commonDataPosition == 2) {
                viewHolder.spZhibiao.setSelection(App.getAppComponent().getMenuTreeHelper().getZhiBiaoPoistionByValue(commonDataValue.getData3Type(), fifthBean));
                viewHolder.spQuShipic.setSelection(App.getAppComponent().getMenuTreeHelper().getQuShiTuPoistionByValue(commonDataValue.getData3Image()));
            } else if (commonDataPosition == 3) {
                viewHolder.spZhibiao.setSelection(App.getAppComponent().getMenuTreeHelper().getZhiBiaoPoistionByValue(commonDataValue.getData4Type(), fifthBean));
                viewHolder.spQuShipic.setSelection(App.getAppComponent().getMenuTreeHelper().getQuShiTuPoistionByValue(commonDataValue.getData4Image()));
            }
        } else {
            if (fifthBean != null) {
                if (fifthBean.getIsData2().equals("1")) viewHolder.spZhibiao.setSelection(1);
                else if (fifthBean.getIsData3().equals("1")) viewHolder.spZhibiao.setSelection(2);
                else if (fifthBean.getIsData4().equals("1")) viewHolder.spZhibiao.setSelection(3);
                else if (fifthBean.getIsData5().equals("1")) viewHolder.spZhibiao.setSelection(4);
                else if (fifthBean.getIsPreData().equals("1")) viewHolder.spZhibiao.setSelection(5);
                else if (fifthBean.getIsAddSubData().equals("1"))
                    viewHolder.spZhibiao.setSelection(6);
                else if (fifthBean.getIsAddSubHundCore().equals("1"))
                    viewHolder.spZhibiao.setSelection(7);
                else viewHolder.spZhibiao.setSelection(8);
            }
        }
    }

    /**
     * 设置某一个View的趋势图
     */
    public void setQuShiTuValue(TreeCommonDataBean commonDataValue, TreeFifthBean fifthBean, DataTypeViewHolder viewHolder, int commonDataPosition) {
        // Only combination slots 0 to 3 change the trend spinner; a null combination or any other
        // position leaves it alone. The second setSelection argument requests an animated change.
        if (commonDataValue != null) {
            switch (commonDataPosition) {
                case 0:
                    viewHolder.spQuShipic.setSelection(App.getAppComponent().getMenuTreeHelper().getQuShiTuPoistionByValue(commonDataValue.getData1Image()), true);
                    break;
                case 1:
                    viewHolder.spQuShipic.setSelection(App.getAppComponent().getMenuTreeHelper().getQuShiTuPoistionByValue(commonDataValue.getData2Image()), true);
                    break;
                case 2:
                    viewHolder.spQuShipic.setSelection(App.getAppComponent().getMenuTreeHelper().getQuShiTuPoistionByValue(commonDataValue.getData3Image()), true);
                    break;
                case 3:
                    viewHolder.spQuShipic.setSelection(App.getAppComponent().getMenuTreeHelper().getQuShiTuPoistionByValue(commonDataValue.getData4Image()), true);
                    break;
            }
        }
    }

    /**
     * 设置某一个View的子数据值
     *
     * @param commonDataValue
     * @param viewHolder
     * @param commonDataPosition
     */
    public void setSubDataValue(TreeCommonDataBean commonDataValue, TreeFifthBean fifthBean, DataTypeViewHolder viewHolder, int commonDataPosition) {
        if (commonDataValue != null) {

            //将父节点和子节点连接到一起用作查询数据库
            String ddid = null;
            // The database key is "<parent sub id>,<item id>". For example, DTID1Sub "12" with ID
            // "345" gives "12,345". A saved search (MyData) already holds that key, as it was sent.
            String itemId = commonDataValue instanceof MyData ? "" : "," + fifthBean.getID();
            switch (commonDataPosition) {
                case 0:
                    ddid = commonDataValue.getDTID1Sub() + itemId;
                    break;
                case 1:
                    ddid = commonDataValue.getDTID2Sub() + itemId;
                    break;
                case 2:
                    ddid = commonDataValue.getDTID3Sub() + itemId;
                    break;
                case 3:
                    ddid = commonDataValue.getDTID4Sub() + itemId;
                    break;
            }
            // A key with no stored sub-data record selects position 0. Otherwise the record's
            // position string is parsed.
            String subPosition = (dbHelper.getSubData(ddid) == null) ? "0" : dbHelper.getSubData(ddid).getPosition();
            viewHolder.spChildData.setSelection(Integer.parseInt(subPosition));
            // The tag keeps the full key, which gettuli and the getters send as DTIDSub until the
            // sub-data listener replaces it.
            viewHolder.spChildData.setTag(ddid);
        }

    }

    /**
     * 初始化Sp
     *
     * @param viewHolder
     * @param fifthBean
     */
    private void _initZhiBiaoSp(final DataTypeViewHolder viewHolder, final TreeFifthBean fifthBean, final EditText etTuli) throws UnsupportedEncodingException {
        Log.e(TAG, "_initZhiBiaoSp: ");
        App.getAppComponent().getMenuTreeHelper().getFirstLineZhiBiaoSpItem(fifthBean);
        // Items come from getFirstLineZhiBiaoSpItem for this bean. getFirstLineZhiBiaoName later
        // maps the chosen label back to the indicator number.
        _initSp(viewHolder.spZhibiao, App.getAppComponent().getMenuTreeHelper().getFirstLineZhiBiaoSpItem(fifthBean));
        viewHolder.spZhibiao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    String zhibiao = App.getAppComponent().getMenuTreeHelper().getFirstLineZhiBiaoName(viewHolder.spZhibiao.getSelectedItem().toString(), fifthBean) + "";

                    // The tag holds the last indicator number as a string. The first callback only
                    // stores it, so filling the spinner sends no request. Later callbacks call
                    // gettuli only when the number differs.
                    Object tag = viewHolder.spZhibiao.getTag();
                    if (tag != null) {
                        if (!zhibiao.equals(tag)) {
                            try {
                                gettuli();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    viewHolder.spZhibiao.setTag(zhibiao);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 初始化子数据的spinnner
     *
     * @param viewHolder
     */
    private void _initSubData(final DataTypeViewHolder viewHolder, final TreeFifthBean treeFifthBean, final EditText etTuli, final String GongshiID) {
        final Spinner spChildData = viewHolder.spChildData;
        // Items are the messages of the sub-data records stored for this bean's ID, and the
        // listener indexes the same list by position.
        final List<TreeSubDataBean> treeSubDataBeens = dbHelper.getTreeSubDataBeans(treeFifthBean.getID());
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < treeSubDataBeens.size(); i++) {
            datas.add(treeSubDataBeens.get(i).getMsg());
        }

        _initSp(spChildData, datas);
        spChildData.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                //没有子数据时清空子数据标记
                if (treeSubDataBeens.size() == 0) {
                    // An empty list leaves the spinner showing _initSp's placeholder, whose
                    // position 0 has no record. The tag becomes "", and gettuli then sends "" as
                    // DTIDSub rather than "0".
                    spChildData.setTag("");
                    LogUtil.e(TAG, "此时没有子数据");
                    return;
                }
                // Only a tagged spinner tracks changes: a new ID replaces the tag and triggers
                // gettuli. While the tag is null, selections leave it null and gettuli sends "0".
                String subDataId = treeSubDataBeens.get(position).getID();
                Object tag = spChildData.getTag();
                if (tag != null) {
                    if (!tag.equals(subDataId)) {
                        spChildData.setTag(subDataId);
                        try {
                            gettuli();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.e(TAG, "MMP");
            }
        });

    }

    /**
     * 请求线标题
     *
     * @param data_json
     */
    private void getLineTitle(final JSONArray data_json) {
        // Null responses are dropped; any other response is applied to the rows by setTuli.
        OnNextBaseAdapter<LineTitleResults> onNext = new OnNextBaseAdapter<LineTitleResults>() {
            @Override
            public void onNext(LineTitleResults data) {
                if (data != null) {
                    setTuli(data);
                }
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                // The request body is built by createLineTitle from the array's JSON text.
                return retrofit.create(DcsearchApi.class).getLineTitle(App.getAppComponent().getParamsHelper().createLineTitle(data_json.toString()));
            }
        };
        // The cast needs mView to be an RxFragment. A JSONException from the call is only printed.
        HttpManager httpManager = new HttpManager(onNext, ((RxFragment) mView));
        try {
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 先前请求线标题获取返回的数据设置相应地线标题
     */
    public void setTuli(LineTitleResults data) {
        // Every result is compared against every row. Data rows match on DTID, indicator number
        // and DTIDSub; formula rows match on GongshiID. For example, a row with ID "345",
        // indicator 2 and no sub-data tag takes the title of a result with DTID "345", DataType
        // "2" and DTIDSub "0". If several results match, the last one wins.
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View view = rootView.getChildAt(i);
            DataTypeViewHolder viewHolder = (DataTypeViewHolder) view.getTag(TAG_HODLER);
            TreeFifthBean fifthBean = (TreeFifthBean) view.getTag(TAG_BEAN);
            //子数据ID；如果没有子数据,为空,默认给个0
            String did = (String) viewHolder.spChildData.getTag();
            // A null sub-data tag compares as "0", the same default that gettuli sends.
            if (did == null)
                did = "0";
            int zhibiao = 0;
            String lineTitle;
            for (int j = 0; j < data.getResults().size(); j++) {
                if (fifthBean != null) {//数据
                    //获取指标值
                    String fifthId = fifthBean.getID();//获取左列表曲线ID
                    try {
                        zhibiao = App.getAppComponent().getMenuTreeHelper().getFirstLineZhiBiaoName(viewHolder.spZhibiao.getSelectedItem().toString(), fifthBean);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    //返回ID和指标对应
                    if (fifthId.equals(data.getResults().get(j).getDTID()) && String.valueOf(zhibiao).equals(data.getResults().get(j).getDataType()) && did.equals(data.getResults().get(j).getDTIDSub())) {
                        //returndtid和本地dtid相同、指标值对应。对数据进行赋值
                        lineTitle = data.getResults().get(j).getLineTitle();
                        // Base64 titles are decoded for display, but the bean keeps the title as
                        // received.
                        if (SystemUtil.isBase64(lineTitle)) {
                            try {
                                viewHolder.tvTuli.setText(SystemUtil.decode2String(lineTitle));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else {
                            viewHolder.tvTuli.setText(lineTitle);
                        }
                        fifthBean.setTitleLine(lineTitle);
                    }
                } else {//公式
                    // A formula row with a null GongshiID never matches.
                    if (viewHolder.GongshiID != null) {
                        if (viewHolder.GongshiID.equals(data.getResults().get(j).getGongshiID())) {
                            lineTitle = data.getResults().get(j).getLineTitle();
                            if (SystemUtil.isBase64(lineTitle)) {
                                try {
                                    viewHolder.tvTuli.setText(SystemUtil.decode2String(lineTitle));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                viewHolder.tvTuli.setText(lineTitle);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取一个数据的Json数据：勾选的数据，曲线ID；子数据ID;指标,gongshiID
     */
    public JSONObject data_json(String Selected, String DTID, String DTIDSub, String DataType, String GongshiID) throws JSONException {

        // JSONObject.put drops the key when the value is null, so data rows, whose GongshiID is
        // null, send no GongshiID field.
        JSONObject json = new JSONObject();
        json.put("Selected", Selected);
        json.put("DTID", DTID);
        json.put("DTIDSub", DTIDSub);
        json.put("DataType", DataType);
        json.put("GongshiID", GongshiID);
        return json;
    }

    /**
     * 初始化趋势图
     */
    private void _initQuShiTu(final Spinner spQuShiTu) {
        // Items are the strings of R.array.array_date_pic_shape2, turned into a list by
        // multString2List.
        _initSp(spQuShiTu, App.getAppComponent().getCreatorHelper().multString2List(App.getAppComponent().getContext().getResources().getStringArray(R.array.array_date_pic_shape2)));
        spQuShiTu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The tag keeps the selected position as an Integer.
                spQuShiTu.setTag(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 初始化Spinner
     */
    private void _initSp(Spinner sp, List<String> datas) {
        // A null list leaves the spinner unchanged. An empty list gets the placeholder "暂无" added
        // to the caller's own list and the spinner disabled; otherwise the spinner is enabled.
        // Each call replaces the adapter.
        if (datas != null) {
            if (datas.size() == 0) {
                datas.add("暂无");
                sp.setEnabled(false);
            } else {
                sp.setEnabled(true);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(App.getAppComponent().getContext(), R.layout.item_spinner, datas);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
    }

    /**
     * 设置或者取消当前勾选的数据CheckBox的选择
     *
     * @param buttonView
     * @param isChecked
     */
    private void setChoose(CompoundButton buttonView, boolean isChecked) {
        // When getTuiShiSelectPosition returns 7, only one row may be chosen. A second check shows
        // toast_error_10, is undone, and returns before allViews is touched.
        int tuShiPosition = mView.getTuiShiSelectPosition();
        if (isChecked) {
            if (tuShiPosition == 7) {
                if (chooseViews.size() == 1) {
                    ToastUtil.showMsg_By_String(App.getAppComponent().getContext(), App.getAppComponent().getContext().getResources().getString(R.string.toast_error_10), Toast.LENGTH_SHORT);
                    buttonView.setChecked(false);
                    return;
                }

            }
            // At MAXDATA chosen rows the check is undone with toast_error_1. setChecked(false)
            // calls onCheckedChanged again at once, so the uncheck path runs, and its remove finds
            // nothing, before this method goes on.
            if (chooseViews.size() == MAXDATA) {
                ToastUtil.showMsg_By_String(App.getAppComponent().getContext(), App.getAppComponent().getContext().getResources().getString(R.string.toast_error_1), Toast.LENGTH_SHORT);
                buttonView.setChecked(false);
            } else {
                chooseViews.add((View) buttonView.getTag());
            }
            if (!allViews.contains(buttonView.getTag())) allViews.add((View) buttonView.getTag());

        } else {
            // Removing a row that is not in the list does nothing.
            chooseViews.remove(buttonView.getTag());
        }
    }

    private void setChooseAll(final CompoundButton buttonView, final boolean isChecked) {
        int tuShiPosition = mView.getTuiShiSelectPosition();
        // Only positions 2 and 3 react to right-axis changes, through setZhuXianTu and
        // setLiangZhouXianTu. For other positions the box changes without side effects and
        // rightRaixsCount is not updated.
        switch (tuShiPosition) {
            case 2:
                setZhuXianTu(buttonView, isChecked);
                break;
            case 3:
                setLiangZhouXianTu(buttonView, isChecked);
                break;
        }

    }

    private void setZhuXianTu(CompoundButton buttonView, boolean isChecked) {
        // This reads the row's TAG_HODLER tag, which every row gets when it is added.
        View view = (View) buttonView.getTag();
        DataTypeViewHolder viewHolder = (DataTypeViewHolder) view.getTag(TAG_HODLER);
        // Only a chosen row spreads its state. Each chosen row, the toggled one included, is set
        // to isChecked when its trend index and the toggled row's are both 0 or both non-zero, and
        // is cleared otherwise. Each box that actually changes re-enters this method through
        // onCheckedChanged with its own row and new state, which can revisit rows handled earlier
        // in the loop. A setChecked that leaves a box unchanged fires nothing.
        if (chooseViews.contains(view)) {
            for (int i = 0; i < chooseViews.size(); i++) {
                View childView = chooseViews.get(i);

                DataTypeViewHolder childViewHolder = (DataTypeViewHolder) childView.getTag(TAG_HODLER);

                if (viewHolder.spQuShipic.getSelectedItemPosition() != 0) {
                    if (childViewHolder.spQuShipic.getSelectedItemPosition() != 0) {
                        childViewHolder.cbRightRaixs.setChecked(isChecked);
                    } else {
                        childViewHolder.cbRightRaixs.setChecked(false);
                    }
                } else {

                    if (childViewHolder.spQuShipic.getSelectedItemPosition() == 0) {
                        childViewHolder.cbRightRaixs.setChecked(isChecked);
                    } else {
                        childViewHolder.cbRightRaixs.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Every right-axis toggle in this mode moves the count. When the count reaches the number of
     * chosen rows, all chosen rows but the last in chooseViews are cleared and the count is set to
     * 1. For example, with three chosen rows, checking the third box makes the count 3; the first
     * two boxes are cleared, their callbacks drop the count to 1, and it ends at 1. With one
     * chosen row, checking its box reaches 1 at once and clears nothing.
     */
    private void setLiangZhouXianTu(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) rightRaixsCount++;
        else rightRaixsCount--;
        if (rightRaixsCount == chooseViews.size()) {
            for (int i = 0; i < chooseViews.size() - 1; i++) {
                View childView = chooseViews.get(i);
                DataTypeViewHolder childViewHolder = (DataTypeViewHolder) childView.getTag(TAG_HODLER);
                childViewHolder.cbRightRaixs.setChecked(false);
            }
            rightRaixsCount = 1;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both kinds of box share this listener and are told apart by the id of the box that
        // fired.
        switch (buttonView.getId()) {
            case R.id.iv_choose:
                setChoose(buttonView, isChecked);

                // After the chosen rows are updated, titles are requested, except on the first
                // toggle after a row is added, which only resets newAddData to "0".
                if (newAddData == "0") {
                    try {
                        gettuli();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    newAddData = "0";
                }
                break;
            case R.id.iv_right_raixs:
                setChooseAll(buttonView, isChecked);
                break;
        }
    }

    /**
     * The last array that gettuli built, kept after it returns.
     */
    private JSONArray data_json;

    /**
     * 整体数据线标题请求,需要从数据的所有view中获取数据，因此抽出来
     */
    public JSONArray gettuli() throws JSONException {
        // One entry is built per row in on-screen order, checked or not; Selected marks the
        // checked ones.
        data_json = new JSONArray();
        //创建json字符串需要的信息
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View view = rootView.getChildAt(i);
            DataTypeViewHolder viewHolder = (DataTypeViewHolder) view.getTag(TAG_HODLER);
            TreeFifthBean fifthBean = (TreeFifthBean) view.getTag(TAG_BEAN);
            //获取checkbox是否勾选
            String Selected = "0";
            if (viewHolder.cbChoose.isChecked()) {
                Selected = CHECK;
            }
            String DataType = "0";

            // A null sub-data tag is sent as "0"; any other tag is sent as its string form.
            String DTIDSub = viewHolder.spChildData.getTag() == null ? "0" : viewHolder.spChildData.getTag() + "";
            String GongshiID = viewHolder.getGongshiID();
            String DTID = "";
            // Formula rows have no bean, so they send DTID "" and DataType "0" along with their
            // GongshiID. Data rows send the indicator number of the selected label.
            if (fifthBean != null) {
                DTID = fifthBean.getID();
                try {
                    //获取指标值
                    DataType = App.getAppComponent().getMenuTreeHelper().getFirstLineZhiBiaoName(viewHolder.spZhibiao.getSelectedItem().toString(), fifthBean) + "";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            JSONObject json = data_json(Selected, DTID, DTIDSub, DataType, GongshiID);
            data_json.put(json);
        }
        // The request goes out only when newAddData is "0" and at least one row exists. The array
        // is returned either way.
        if (newAddData == "0")
            if (data_json.length() > 0) {
                getLineTitle(data_json);
            }
        return data_json;
    }


    //供细项列表调用
    public void setData(TreeFifthBean data, int chooseSubDataPosition, String chooseSubDataId, boolean isChoose) throws UnsupportedEncodingException {
        // The bean is appended and the preselection stored before the row is built, because
        // setOrdViewValue reads these fields. They stay set for later rows until the next setData.
        datas.add(data);
        this.chooseSubDataPosition = chooseSubDataPosition;
        this.chooseSubDataId = chooseSubDataId;
        this.isChoose = isChoose;
        addOrdView(data, null);
    }

    /**
     * Same as the four-argument form, with the row starting checked.
     */
    public void setData(TreeFifthBean data, int chooseSubDataPosition, String chooseSubDataId) throws UnsupportedEncodingException {
        setData(data, chooseSubDataPosition, chooseSubDataId, true);
    }

    //供常用组合调用
    public void setCommonData(List<TreeFifthBean> datas, TreeCommonDataBean commonDataBeens) throws UnsupportedEncodingException {
        // The caller's list itself becomes datas, and every row of the combination starts checked,
        // subject to MAXDATA.
        this.datas = datas;
        isChoose = true;
        addCommonDataViews(datas, commonDataBeens);
    }

    /**
     * 获取所有的公式信息
     */
    public Map<String, Object> getGongShiInfo() throws UnsupportedEncodingException {
        // Rows are numbered from 1 in allViews order. Each gives a key "{数据i}" and a value
        // "{DTID,DTIDSub,indicator}", and an indicator of 0 is sent as 1. For example, a first row
        // with ID "345", sub-data tag "12" and indicator 2 maps "{数据1}" to "{345,12,2}".
        int zhibiaoPosition = 0;
        Map<String, Object> params;
        String DTID = "";
        params = new LinkedHashMap();//用LinkedHashMap保持参数顺序
        for (int i = 1; i <= allViews.size(); i++) {
            View view = allViews.get(i - 1);
            TreeFifthBean treeFifthBean = (TreeFifthBean) view.getTag(TAG_BEAN);
            DataTypeViewHolder viewHolder = (DataTypeViewHolder) view.getTag(TAG_HODLER);
            if (treeFifthBean != null) {
                //获取指标
                zhibiaoPosition = App.getAppComponent().getMenuTreeHelper().getFirstLineZhiBiaoName(viewHolder.spZhibiao.getSelectedItem().toString(), treeFifthBean);
                DTID = treeFifthBean.getID();
            }
            if (zhibiaoPosition == 0) {
                zhibiaoPosition = 1;
            }
            String DTIDSub = viewHolder.spChildData.getTag() == null ? "0" : (String) viewHolder.spChildData.getTag();
            params.put("{数据" + i + "}", "{" + DTID + "," + DTIDSub + "," + zhibiaoPosition + "}");
        }
        return params;
    }

    /**
     * 获取更新的公式信息
     */
    public Map<String, Object> getupdate_GongShiInfo() throws UnsupportedEncodingException {
        // Builds the same entries as getGongShiInfo, but keyed "{数据_i}", for example "{数据_1}".
        int zhibiaoPosition = 0;
        Map<String, Object> params;
        String DTID = "";
        params = new LinkedHashMap();//用LinkedHashMap保持参数顺序

        for (int i = 1; i <= allViews.size(); i++) {
            View view = allViews.get(i - 1);
            TreeFifthBean treeFifthBean = (TreeFifthBean) view.getTag(TAG_BEAN);
            DataTypeViewHolder viewHolder = (DataTypeViewHolder) view.getTag(TAG_HODLER);
            if (treeFifthBean != null) {
                //获取指标
                zhibiaoPosition = App.getAppComponent().getMenuTreeHelper().getFirstLineZhiBiaoName(viewHolder.spZhibiao.getSelectedItem().toString(), treeFifthBean);
                DTID = treeFifthBean.getID();
            }
            if (zhibiaoPosition == 0) {
                zhibiaoPosition = 1;
            }
            String DTIDSub = viewHolder.spChildData.getTag() == null ? "0" : (String) viewHolder.spChildData.getTag();
            params.put("{数据_" + i + "}", "{" + DTID + "," + DTIDSub + "," + zhibiaoPosition + "}");
        }
        return params;
    }


    /**
     * 获取当前选中的数据条目的详细信息
     *
     * @return
     */
    public Map<String, Object> getDatas(boolean isAll) throws UnsupportedEncodingException {
        // Returns null when no row is chosen. Slot 1 comes from the first chosen row when isAll is
        // true and from currentView otherwise. Slots 2 to 4 come from the second to fourth chosen
        // rows only when isAll is true, and hold placeholder values otherwise.
        Map<String, Object> params = null;
        int zhibiaoPosition = 0;
        if (chooseViews.size() > 0) {
            params = new LinkedHashMap();//用LinkedHashMap保持参数顺序
            if (chooseViews.size() > 0) {
                View view = isAll ? chooseViews.get(0) : currentView;

                TreeFifthBean treeFifthBean = (TreeFifthBean) view.getTag(TAG_BEAN);
                DataTypeViewHolder viewHolder = (DataTypeViewHolder) view.getTag(TAG_HODLER);
                if (treeFifthBean != null) {
                    // For a data row, an indicator of 0 becomes 1. A formula row sends no DTID1
                    // and keeps Data1Type at 0.
                    zhibiaoPosition = App.getAppComponent().getMenuTreeHelper().getFirstLineZhiBiaoName(viewHolder.spZhibiao.getSelectedItem() + "", treeFifthBean);
                    if (zhibiaoPosition == 0) {
                        zhibiaoPosition = 1;
                    }
                    params.put("DTID1", treeFifthBean.getID());
                }
                //子数据
                params.put("DTID1Sub", viewHolder.spChildData.getTag() == null ? "0" : viewHolder.spChildData.getTag());
                //趋势图
                params.put("Data1Image", Constants.DATA_TYPE.get(viewHolder.spQuShipic.getSelectedItem().toString()));
                //指标
                params.put("Data1Type", zhibiaoPosition);
                //追加前期||子均||子均百分之||缺省一般数据
                params.put("Data1Pre", zhibiaoPosition == 2 ? 1 : 0);
                // Together with Data1Pre just before, these flags mark indicators 2, 3 and 4; for
                // example, indicator 3 gives Pre 0, AddSub 1 and AddSubHundCore 0.
                params.put("Data1AddSub", zhibiaoPosition == 3 ? 1 : 0);
                params.put("Data1AddSubHundCore", zhibiaoPosition == 4 ? 1 : 0);

                //是否共轴
                params.put("zhou1", viewHolder.cbRightRaixs.isChecked() ? "1" : "");

                // Slot 1's title is trimmed before encoding, unlike slots 2 to 4. The axis flag
                // above is "1" or "", while placeholder slots send "0".
                params.put("LineTitle1", SystemUtil.encode2String(viewHolder.tvTuli.getText().toString().trim()));
                // Data rows send GongshiID1 as 0.
                params.put("GongshiID1", viewHolder.getGongshiID() == null ? 0 : viewHolder.getGongshiID());
            }
            if (chooseViews.size() > 1 && isAll) {
                View view = chooseViews.get(1);
                TreeFifthBean treeFifthBean = (TreeFifthBean) view.getTag(TAG_BEAN);
                DataTypeViewHolder viewHolder = (DataTypeViewHolder) view.getTag(TAG_HODLER);
                // A formula row in slots 2 to 4 adds only GongshiIDn, when it is not "0", and
                // LineTitlen. A data row adds the DTID, sub-data, indicator, trend and axis keys
                // but no GongshiIDn, and its indicator is not raised from 0 to 1 as in slot 1.
                if (viewHolder.getGongshiID() != null) {
                    if (!viewHolder.getGongshiID().equals("0")) {
                        params.put("GongshiID2", viewHolder.getGongshiID());
                    }
                } else {
                    if (treeFifthBean != null) params.put("DTID2", treeFifthBean.getID());

                    params.put("DTID2Sub", viewHolder.spChildData.getTag() == null ? "0" : viewHolder.spChildData.getTag());

                    params.put("Data2Type", App.getAppComponent().getMenuTreeHelper().getFirstLineZhiBiaoName(viewHolder.spZhibiao.getSelectedItem().toString(), treeFifthBean));

                    // Trend codes here and in every slot come from Constants.DATA_TYPE, keyed by
                    // the selected label text.
                    params.put("Data2Image", Constants.DATA_TYPE.get(viewHolder.spQuShipic.getSelectedItem().toString()));

                    params.put("zhou2", viewHolder.cbRightRaixs.isChecked() ? "1" : "");
                }
                params.put("LineTitle2", SystemUtil.encode2String(viewHolder.tvTuli.getText() + ""));
            } else {
                // Placeholders fill every key of an unused slot. For example, two chosen rows with
                // isAll true give real slots 1 and 2 and placeholders in 3 and 4.
                params.put("DTID2", "0");
                params.put("DTID2Sub", "0");
                params.put("Data2Type", "0");
                params.put("Data2Image", "0");
                params.put("zhou2", "0");
                params.put("LineTitle2", "");
                params.put("GongshiID2", 0);
            }
            if (chooseViews.size() > 2 && isAll) {
                View view = chooseViews.get(2);
                TreeFifthBean treeFifthBean = (TreeFifthBean) view.getTag(TAG_BEAN);
                DataTypeViewHolder viewHolder = (DataTypeViewHolder) view.getTag(TAG_HODLER);
                if (viewHolder.getGongshiID() != null) {
                    if (!viewHolder.getGongshiID().equals("0")) {
                        params.put("GongshiID3", viewHolder.getGongshiID());
                    }
                } else {
                    if (treeFifthBean != null) params.put("DTID3", treeFifthBean.getID());

                    params.put("DTID3Sub", viewHolder.spChildData.getTag() == null ? "0" : viewHolder.spChildData.getTag());

                    params.put("Data3Type", App.getAppComponent().getMenuTreeHelper().getFirstLineZhiBiaoName(viewHolder.spZhibiao.getSelectedItem().toString(), treeFifthBean));

                    params.put("Data3Image", Constants.DATA_TYPE.get(viewHolder.spQuShipic.getSelectedItem().toString()));

                    params.put("zhou3", viewHolder.cbRightRaixs.isChecked() ? "1" : "");
                }
                params.put("LineTitle3", SystemUtil.encode2String(viewHolder.tvTuli.getText() + ""));
            } else {
                params.put("DTID3", "0");
                params.put("DTID3Sub", "0");
                params.put("Data3Type", "0");
                params.put("Data3Image", "0");
                params.put("zhou3", "0");
                params.put("LineTitle3", "");
                params.put("GongshiID3", 0);
            }
            if (chooseViews.size() > 3 && isAll) {
                View view = chooseViews.get(3);
                TreeFifthBean treeFifthBean = (TreeFifthBean) view.getTag(TAG_BEAN);
                DataTypeViewHolder viewHolder = (DataTypeViewHolder) view.getTag(TAG_HODLER);
                if (viewHolder.getGongshiID() != null) {
                    if (!viewHolder.getGongshiID().equals("0")) {
                        params.put("GongshiID4", viewHolder.getGongshiID());
                    }
                } else {
                    if (treeFifthBean != null) params.put("DTID4", treeFifthBean.getID());

                    params.put("DTID4Sub", viewHolder.spChildData.getTag() == null ? "0" : viewHolder.spChildData.getTag());

                    params.put("Data4Type", App.getAppComponent().getMenuTreeHelper().getFirstLineZhiBiaoName(viewHolder.spZhibiao.getSelectedItem().toString(), treeFifthBean));

                    params.put("Data4Image", Constants.DATA_TYPE.get(viewHolder.spQuShipic.getSelectedItem().toString()));

                    params.put("zhou4", viewHolder.cbRightRaixs.isChecked() ? "1" : "");
                }
                params.put("LineTitle4", SystemUtil.encode2String(viewHolder.tvTuli.getText() + ""));
            } else {
                params.put("DTID4", "0");
                params.put("DTID4Sub", "0");
                params.put("Data4Type", "0");
                params.put("Data4Image", "0");
                params.put("zhou4", "0");
                params.put("LineTitle4", "");
                params.put("GongshiID4", 0);
            }
        }
        return params;
    }

    /**
     * 图示重置
     *
     * @param position
     */
    public void reset(int position) {
        // Works on every row, chosen or not, and builds a fresh holder for each. Each right-axis
        // change still passes through the row's own listener.
        for (int i = 0; i < rootView.getChildCount(); i++) {
            System.out.println("********a=" + rootView.getChildAt(i));
            DataTypeViewHolder viewHolder = new DataTypeViewHolder(rootView.getChildAt(i));
            // Applies the trend position to every row and clears every right-axis box. It then
            // gives each row a plain tag as well; the axis methods read TAG_HODLER.
            viewHolder.spQuShipic.setSelection(position, true);
            viewHolder.cbRightRaixs.setChecked(false);
            ((View) viewHolder.cbRightRaixs.getTag()).setTag(viewHolder);
        }
        // With every box clear, the right-axis count is 0 again, whatever the listener counted.
        rightRaixsCount = 0;
    }


    /**
     * 图示切换，默认只勾选第一个
     */
    public void DefaultOne(int tus, int position) {
        // Every row gets the trend position and a cleared right-axis box. Rows are forced to
        // first-checked, rest-unchecked only while the chosen count is not exactly 1. The count is
        // read again on each pass, so earlier changes decide whether later rows are touched. For
        // example, with none chosen, row 0 is checked, the count becomes 1, and later rows are
        // left as they are.
        for (int i = 0; i < rootView.getChildCount(); i++) {
            DataTypeViewHolder viewHolder = new DataTypeViewHolder(rootView.getChildAt(i));
            viewHolder.spQuShipic.setSelection(position, true);
            viewHolder.cbRightRaixs.setChecked(false);
            System.out.println("选中的数量=" + chooseViews.size());
            if (chooseViews.size() > 1 || chooseViews.size() < 1) {
                if (i == 0) {
                    viewHolder.cbChoose.setChecked(true);
                } else {
                    viewHolder.cbChoose.setChecked(false);
                }
            }
            ((View) viewHolder.cbRightRaixs.getTag()).setTag(viewHolder);
        }
    }

    public void AvgLineDefaultOne() {
        for (int i = 0; i < rootView.getChildCount(); i++) {
            DataTypeViewHolder viewHolder = new DataTypeViewHolder(rootView.getChildAt(i));
            // Applies the same selection rule as DefaultOne and leaves trend and right-axis state
            // as they are.
            if (chooseViews.size() > 1 || chooseViews.size() < 1) {
                if (i == 0) {
                    viewHolder.cbChoose.setChecked(true);
                } else {
                    viewHolder.cbChoose.setChecked(false);
                }
            }
            ((View) viewHolder.cbRightRaixs.getTag()).setTag(viewHolder);
        }
    }

    /**
     * Resets the row bookkeeping; removeAllViewsInLayout drops the rows without requesting a new
     * layout pass. newAddData, isChoose, currentView and the preselection fields keep their
     * values.
     */
    public void clearData() {
        datas.clear();
        rightRaixsCount =0;
        chooseViews.clear();
        allViews.clear();
        rootView.removeAllViewsInLayout();
    }

    /**
     * 数据框架的ViewHolder
     */
    class DataTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_del)
        public ImageView ivDel;
        @BindView(R.id.iv_choose)
        public CheckBox cbChoose;
        @BindView(R.id.tv_tableName)
        public TextView tvTableName;
        @BindView(R.id.sp_zhibiao)
        public Spinner spZhibiao;
        @BindView(R.id.sp_qushipic)
        public Spinner spQuShipic;
        @BindView(R.id.iv_right_raixs)
        public CheckBox cbRightRaixs;
        @BindView(R.id.sp_child_data)
        public Spinner spChildData;
        @BindView(R.id.tv_update_rate)
        public TextView tvUpdateRate;
        @BindView(R.id.tv_tuli)
        EditText tvTuli;
        @BindView(R.id.btn_gongshi)
        public Button btn_gongshi;
        public LinearLayout content, dataname;
        /**
         * Set only on formula rows, by addGongShiView. A null value marks a data row for gettuli,
         * getDatas and setTuli.
         */
        public String GongshiID;

        /**
         * ButterKnife.bind fills the annotated fields. Building another holder on the same row
         * binds it again, so the row's click listeners then call the newest holder, whose
         * GongshiID starts null; the holder kept under TAG_HODLER keeps the formula id.
         */
        public DataTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if ("pad".equals("phone")) {
                content = (LinearLayout) itemView.findViewById(R.id.content);
                dataname = (LinearLayout) itemView.findViewById(R.id.dataname);
            }
        }

        public String getGongshiID() {
            return GongshiID;
        }

        public void setGongshiID(String gongshiID) {
            GongshiID = gongshiID;
        }

        @OnClick({R.id.dataname, R.id.iv_del, R.id.btn_gongshi})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.dataname:
                    if ("pad".equals("phone")) {
                        if (content.getVisibility() == View.GONE) {
                            content.setVisibility(View.VISIBLE);
                        } else {
                            content.setVisibility(View.GONE);
                        }
                    }
                    break;
                case R.id.iv_del:
                    // The row is removed first, so the renumbering below uses the remaining
                    // indices. A row once checked leaves allViews too, chosen or not. If it was
                    // currentView, the last remaining row, the newest, takes its place.
                    rootView.removeView((View) view.getTag());
                    if (currentView == view.getTag())
                        currentView = rootView.getChildAt(rootView.getChildCount() - 1);
                    // A chosen row's checked right-axis box is taken off rightRaixsCount before
                    // the row leaves chooseViews.
                    if (chooseViews.contains(view.getTag())) {
                        DataTypeViewHolder rowHolder = (DataTypeViewHolder) ((View) view.getTag()).getTag(TAG_HODLER);
                        if (rowHolder.cbRightRaixs.isChecked())
                            rightRaixsCount--;
                        chooseViews.remove(view.getTag());
                    }
                    allViews.remove(view.getTag());
                    // Remaining rows are relabelled by their new index, while formula buttons keep
                    // "公式". For example, deleting the second of three rows turns the old third
                    // row's "{数据3}" into "{数据2}".
                    for (int i = 0; i < rootView.getChildCount(); i++) {
                        setGongshi(rootView.getChildAt(i), i);
                    }
                    // Titles are requested again for the remaining rows, subject to newAddData.
                    try {
                        gettuli();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if ("pad".equals("phone")) {
                        for (int i = 0; i < rootView.getChildCount(); i++) {
                            if (i == 0 || i % 2 == 0) {
                                rootView.getChildAt(i).setBackgroundColor(view.getResources().getColor(R.color.bg_color_show_data));
                            } else {
                                rootView.getChildAt(i).setBackground(null);
                            }
                        }
                    }
                    break;
                case R.id.btn_gongshi:
                    // Appends this row's button label to the trimmed formula text and moves the
                    // cursor to the end. For example, "{数据1}+" plus a button reading "{数据2}" gives
                    // "{数据1}+{数据2}".
                    etGongshiText = mView.getEtGongshi().getText().toString().trim();
                    mView.getEtGongshi().setText(etGongshiText + btn_gongshi.getText());
                    mView.getEtGongshi().setSelection(mView.getEtGongshi().length());
                    break;
            }
        }
    }
}
