/*
 * Builds rows of a data-selection list inside a given ViewGroup, one inflated row per tree bean,
 * and turns the rows the user has checked into request parameters. setData adds single rows, and
 * setCommonData restores a saved set of rows with their spinner and axis choices. getDatas reads
 * up to four checked rows back into numbered DTID, Data and zhou slots. Each row carries its
 * holder and bean as keyed tags, and the row view is the tag on its checkboxes and delete icon,
 * which is how the shared onCheckedChanged handler and the delete click find the row. The
 * chosen-row list and the right-axis counter are shared state kept in step by those handlers, and
 * clearData resets both together with the rows.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import cn.bravidor.www.nggf.model.bean.MyData;
import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;
import cn.bravidor.www.nggf.model.bean.TreeSubDataBean;
import cn.bravidor.www.nggf.model.db.GreenDaoHelper;
import cn.bravidor.www.nggf.util.LogUtil;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens to both checkboxes of every row itself, so one instance holds the selection state for
 * the whole container.
 */
public class HasChooseDataAdapterHelper implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "HasChooseDataAdapterHel";
    /**
     * Cap on chosen rows. getDatas has four slots, DTID1 to DTID4, so the limit matches the slots
     * it can fill.
     */
    private static final int MAXDATA = 4;
    private ViewGroup rootView;
    private LayoutInflater inflater;
    private HomeContact.View mView;
    /**
     * Keys for View.setTag(int, Object) must be resource ids, which is why the row's holder and
     * bean are keyed by R.id values.
     */
    private static final int TAG_HODLER = R.id.tag_holder;
    private static final int TAG_BEAN = R.id.tag_fifthbean;
    /**
     * Row views whose choose box is checked, in the order they were checked. That order decides
     * which slot each row fills in getDatas.
     */
    private List<View> chooseViews;
    private GreenDaoHelper dbHelper;
    /**
     * Beans given to setData are appended here. setCommonData replaces the field with the caller's
     * own list object, so clearData then empties that list too.
     */
    private List<TreeFifthBean> datas;
    private static final String CHECK = "1";
    private String chooseSubDataId;
    /**
     * Sub-data choice from setData, applied by setOrdViewValue to each later ordinary row. A
     * position of -1 means no sub-data is preselected.
     */
    private int chooseSubDataPosition;
    /**
     * The row inflated most recently that is still shown. getDatas(false) reads only this row.
     */
    private View currentView;

    public HasChooseDataAdapterHelper(ViewGroup rootView, GreenDaoHelper dbHelper, HomeContact.View mView) {
        this.rootView = rootView;
        this.dbHelper = dbHelper;
        this.mView = mView;
        _init();
    }

    private void _init() {
        datas = new ArrayList<TreeFifthBean>();
        inflater = (LayoutInflater) App.getInstance().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        chooseViews = new ArrayList<View>();
    }

    //设置需要还原的数据
    private boolean isChoose ;
    /**
     * Rows are added in list order, so the bean at index 0 becomes child 0 and reads the saved
     * Data1 fields, provided the container started empty.
     */
    private void addCommonDataViews(List<TreeFifthBean> datas, TreeCommonDataBean commonDataBeen) throws UnsupportedEncodingException {
        addLastData();
        for (int i = 0; i < datas.size(); i++) {
            addOrdView(datas.get(i), commonDataBeen);
        }
    }

    /**
     * Each call appends one row at the end of rootView and makes it currentView. The position
     * handed on is the new child's index.
     */
    private void addOrdView(TreeFifthBean fifthBean, TreeCommonDataBean commonDataBeen) throws UnsupportedEncodingException {
        View addView = null;
        //由于每次添加的时候仅有一个，所以可以使用这个方法设置数据
        BaseActivity.fifthBeans.add(fifthBean);
        // The two literals are equal, so every row is inflated from item_condition_gzj_view.
        if ("pad".equals("pad")) {
            currentView = addView = inflater.inflate(R.layout.item_condition_gzj_view, null, false);
        } else {
            currentView = addView = inflater.inflate(R.layout.item_condition_gzj_view_phone, null, false);
        }
        rootView.addView(addView, rootView.getChildCount());
        setViewValue(addView, fifthBean, commonDataBeen, rootView.getChildCount() - 1);
    }

    private void addLastData() {
    }


    /**
     * 适配数据
     */
    private void setViewValue(View view, TreeFifthBean fifthBean, TreeCommonDataBean commonDataBean, int position) throws UnsupportedEncodingException {
        // The holder and bean tags are set before any checkbox is touched, because checking a box
        // below runs handlers that read TAG_HODLER from the row.
        DataTypeViewHolder viewHolder = new DataTypeViewHolder(view);
        view.setTag(TAG_HODLER, viewHolder);
        view.setTag(TAG_BEAN, fifthBean);

        if(this.chooseSubDataId!=null&&!this.chooseSubDataId.equals("")){
        }

        viewHolder.tvTableName.setText(fifthBean.getDtname());
        viewHolder.tvUpdateRate.setText(Constants.DATA_YMD.get(fifthBean.getDtymd()));
        // The row view is the tag on both checkboxes and the delete icon. setChoose, the
        // right-axis handlers and onViewClicked all recover the row from it.
        viewHolder.cbChoose.setTag(view);
        viewHolder.ivDel.setTag(view);
        viewHolder.cbRightRaixs.setTag(view);
        viewHolder.ivDel.setTag(view);

        // The listeners are attached before the box is checked below, so that check already runs
        // setChoose and puts the row into chooseViews.
        viewHolder.cbChoose.setOnCheckedChangeListener(this);
        viewHolder.cbRightRaixs.setOnCheckedChangeListener(this);

        // The sub-data spinner lists the database's sub-data entries for this bean, looked up by
        // the bean's ID.
        _initSubData(viewHolder.spChildData, dbHelper.getTreeSubDataBeans(fifthBean.getID()));

        _initQuShiTu(viewHolder.spQuShipic);
        _initZhiBiaoSp(viewHolder, fifthBean);

        // Once four rows are chosen, the box is left unchecked instead of raising the limit toast.
        // Example: with isChoose true and three rows chosen, this row is checked and becomes the
        // fourth, and the next row stays unchecked.
        if (chooseViews.size() < MAXDATA)
            viewHolder.cbChoose.setChecked(isChoose);

        // A saved bean takes priority, and its stored choices are applied by slot position. The
        // ordinary preselection is used only when there is no saved bean.
        if (commonDataBean != null) {
            setCommonDataValue(commonDataBean, viewHolder, position, fifthBean);
        } else if (fifthBean != null) {
            setOrdViewValue(fifthBean, viewHolder);
        }
    }

    /**
     * 普通数据的时候适笔
     */
    private void setOrdViewValue(TreeFifthBean fifthBean, DataTypeViewHolder viewHolder) {
        // The tag is set to the given ID directly, so DTIDnSub in getDatas carries it without
        // waiting for the selection listener.
        if(chooseSubDataPosition!=-1) {
            viewHolder.spChildData.setSelection(chooseSubDataPosition,true);
            viewHolder.spChildData.setTag(this.chooseSubDataId);
        }
        // The trend spinner is offset by one from the view's trend position. For example, position
        // 0 selects item 1 and position 2 selects item 3.
        viewHolder.spQuShipic.setSelection(mView.getTuiShiSelectPosition()+1);
    }

    /**
     * 还原常用数据的时候数据的时候适笔
     */
    private void setCommonDataValue(TreeCommonDataBean commonDataValue, DataTypeViewHolder viewHolder,
                                    int position, TreeFifthBean fifthBean) throws UnsupportedEncodingException {
        // setQuShiTuValue runs after setZhiBiao, so its trend selection replaces the one
        // setZhiBiao made from the same image value.
        setZhiBiao(commonDataValue, fifthBean, viewHolder, position);
        setQuShiTuValue(commonDataValue, null, viewHolder, position);
        setSubDataValue(commonDataValue, null, viewHolder, position);
        // Only MyData carries the per-slot table ID and axis flag, which override the row's name
        // and right-axis box.
        if (commonDataValue instanceof MyData) {
            setMyDataValue((MyData) commonDataValue, viewHolder, position);
        }
    }

    /**
     * Slot n reads DTIDn and Zhoun. Slots 1 to 3 are skipped when DTIDn is "0", the value getDatas
     * writes for an empty slot, so that row keeps its own name. Positions above 3 change nothing.
     */
    private void setMyDataValue(MyData myData, DataTypeViewHolder viewHolder, int position) {
        switch (position) {
            case 0:
                viewHolder.tvTableName.setText(dbHelper.getTreeFifthBean(myData.getDTID1()).getDtname());
                // Checking the right-axis box here fires onCheckedChanged, so the restored state
                // also passes through the right-axis rule of the current trend mode.
                viewHolder.cbRightRaixs.setChecked(myData.getZhou1().equals("1") ? true : false);
                break;
            case 1:
                if(!myData.getDTID2().equals("0")) {
                    viewHolder.tvTableName.setText(dbHelper.getTreeFifthBean(myData.getDTID2()).getDtname());
                    viewHolder.cbRightRaixs.setChecked(myData.getZhou2().equals("1") ? true : false);
                }
                break;
            case 2:
                if(!myData.getDTID3().equals("0")) {
                    viewHolder.tvTableName.setText(dbHelper.getTreeFifthBean(myData.getDTID3()).getDtname());
                    viewHolder.cbRightRaixs.setChecked(myData.getZhou3().equals("1") ? true : false);
                }

                break;
            case 3:
                if(!myData.getDTID4().equals("0")) {
                    viewHolder.tvTableName.setText(dbHelper.getTreeFifthBean(myData.getDTID4()).getDtname());
                    viewHolder.cbRightRaixs.setChecked(myData.getZhou4().equals("1") ? true : false);
                }
                break;
        }
    }

    /**
     * Only slot 0 stores the indicator as separate flag fields. The other slots store one type
     * value, which the menu tree helper maps back to a spinner index for this bean.
     */
    private void setZhiBiao(TreeCommonDataBean commonDataValue, TreeFifthBean fifthBean, DataTypeViewHolder viewHolder, int position) throws UnsupportedEncodingException {
        if (commonDataValue != null) {
            if (position == 0) {
                // The first flag equal to "1" wins, in the order getDatas writes them. With no
                // flag set, the spinner keeps its current selection. Example: Data1Type1 "0" and
                // Data1Pre "1" select index 5.
                if ("1".equals(commonDataValue.getData1Type1())) {
                    viewHolder.spZhibiao.setSelection(0);
                } else if ("1".equals(commonDataValue.getData1Type2())) {
                    viewHolder.spZhibiao.setSelection(1);
                } else if ("1".equals(commonDataValue.getData1Type3())) {
                    viewHolder.spZhibiao.setSelection(2);
                } else if ("1".equals(commonDataValue.getData1Type4())) {
                    viewHolder.spZhibiao.setSelection(3);
                } else if ("1".equals(commonDataValue.getData1Type5())) {
                    viewHolder.spZhibiao.setSelection(4);
                } else if ("1".equals(commonDataValue.getData1Pre())) {
                    viewHolder.spZhibiao.setSelection(5);
                } else if ("1".equals(commonDataValue.getData1AddSub())) {
                    viewHolder.spZhibiao.setSelection(6);
                } else if ("1".equals(commonDataValue.getData1AddSubHundCore())) {
                    viewHolder.spZhibiao.setSelection(7);
                }
                viewHolder.spQuShipic.setSelection(SystemUtil.Str2Int(commonDataValue.getData1Image()) - 1);
            } else if (position == 1) {
                viewHolder.spZhibiao.setSelection(App.getAppComponent().getMenuTreeHelper().getZhiBiaoPoistionByValue(commonDataValue.getData2Type(), fifthBean));
                viewHolder.spQuShipic.setSelection(SystemUtil.Str2Int(commonDataValue.getData2Image()) - 1);

            } else if (position == 2) {
                viewHolder.spZhibiao.setSelection(App.getAppComponent().getMenuTreeHelper().getZhiBiaoPoistionByValue(commonDataValue.getData3Type(), fifthBean));
                viewHolder.spQuShipic.setSelection(SystemUtil.Str2Int(commonDataValue.getData3Image()) - 1);

            } else if (position == 3) {
                viewHolder.spZhibiao.setSelection(App.getAppComponent().getMenuTreeHelper().getZhiBiaoPoistionByValue(commonDataValue.getData4Type(), fifthBean));
                viewHolder.spQuShipic.setSelection(SystemUtil.Str2Int(commonDataValue.getData4Image()) - 1);
            }
        } else if (fifthBean != null) {
            //普通数据
            if (fifthBean.getIsData2().equals("1")) {
                viewHolder.spZhibiao.setSelection(1);
            } else if (fifthBean.getIsData3().equals("1")) {
                viewHolder.spZhibiao.setSelection(2);
            } else if (fifthBean.getIsData4().equals("1")) {
                viewHolder.spZhibiao.setSelection(3);
            } else if (fifthBean.getIsData5().equals("1")) {
                viewHolder.spZhibiao.setSelection(4);
            } else if (fifthBean.getIsPreData().equals("1")) {
                viewHolder.spZhibiao.setSelection(5);
            } else if (fifthBean.getIsAddSubData().equals("1")) {
                viewHolder.spZhibiao.setSelection(6);
            } else if (fifthBean.getIsAddSubHundCore().equals("1")) {
                viewHolder.spZhibiao.setSelection(7);
            } else {
                // The flags are tried from IsData2 onward, and if none is "1", index 8 is
                // selected.
                viewHolder.spZhibiao.setSelection(8);
            }
        }
    }

    /**
     * A stored image value is a chart code, as getDatas sends it: "6" selects 面积图, index 2. A
     * value that Str2Int turns into 0 selects index 1.
     */
    public void setQuShiTuValue(TreeCommonDataBean commonDataValue, TreeFifthBean fifthBean, DataTypeViewHolder viewHolder, int position) {
        // Nothing happens for a null saved bean or a position above 3.
        if (commonDataValue != null) {
            switch (position) {
                case 0:
                    viewHolder.spQuShipic.setSelection(SystemUtil.Str2Int(commonDataValue.getData1Image()) == 0 ? 1 :
                                    App.getAppComponent().getMenuTreeHelper().getQuShiTuPoistionByValue(commonDataValue.getData1Image()),
                            true);
                    break;
                case 1:
                    viewHolder.spQuShipic.setSelection(SystemUtil.Str2Int(commonDataValue.getData2Image()) == 0 ? 1 :
                                    App.getAppComponent().getMenuTreeHelper().getQuShiTuPoistionByValue(commonDataValue.getData2Image()),
                            true);

                    break;
                case 2:
                    viewHolder.spQuShipic.setSelection(SystemUtil.Str2Int(commonDataValue.getData3Image()) == 0 ? 1 :
                                    App.getAppComponent().getMenuTreeHelper().getQuShiTuPoistionByValue(commonDataValue.getData3Image()),
                            true);
                    break;
                case 3:
                    viewHolder.spQuShipic.setSelection(SystemUtil.Str2Int(commonDataValue.getData4Image()) == 0 ? 1 :
                                    App.getAppComponent().getMenuTreeHelper().getQuShiTuPoistionByValue(commonDataValue.getData4Image())
                            , true);

                    break;
            }
        }
    }

    /**
     * Restores the sub-data spinner for a slot from the saved DTIDnSub. The stored position string
     * of that sub-data entry picks the index, and an ID the database doesn't know picks index 0.
     */
    public void setSubDataValue(TreeCommonDataBean commonDataValue, TreeFifthBean fifthBean, DataTypeViewHolder viewHolder, int position) {
        if (commonDataValue != null) {
            switch (position) {
                case 0:
                    String subPosistion = "";
                    if (dbHelper.getSubData(commonDataValue.getDTID1Sub()) == null) {
                        subPosistion = "0";
                    } else {
                        subPosistion = dbHelper.getSubData(commonDataValue.getDTID1Sub()).getPosition();
                    }
                    // Integer.parseInt throws NumberFormatException if the stored position isn't a
                    // plain integer, which ends the restore of this row.
                    viewHolder.spChildData.setSelection(Integer.parseInt(subPosistion));
                    // The tag keeps the saved sub ID even when the lookup failed, so getDatas
                    // sends it back until the selection listener stores another ID.
                    viewHolder.spChildData.setTag(commonDataValue.getDTID1Sub());
                    break;
                case 1:
                    String subPosistion1 = "";
                    if (dbHelper.getSubData(commonDataValue.getDTID2Sub()) == null) {
                        subPosistion1 = "0";
                    } else {
                        subPosistion1 = dbHelper.getSubData(commonDataValue.getDTID2Sub()).getPosition();
                    }
                    viewHolder.spChildData.setSelection(Integer.parseInt(subPosistion1));
                    viewHolder.spChildData.setTag(commonDataValue.getDTID2Sub());

                    break;
                case 2:

                    String subPosistion2 = "";
                    if (dbHelper.getSubData(commonDataValue.getDTID3Sub()) == null) {
                        subPosistion2 = "0";
                    } else {
                        subPosistion2 = dbHelper.getSubData(commonDataValue.getDTID3Sub()).getPosition();
                    }
                    viewHolder.spChildData.setSelection(Integer.parseInt(subPosistion2));
                    viewHolder.spChildData.setTag(commonDataValue.getDTID3Sub());

                    break;
                case 3:
                    String subPosistion3 = "";
                    if (dbHelper.getSubData(commonDataValue.getDTID4Sub()) == null) {
                        subPosistion3 = "0";
                    } else {
                        subPosistion3 = dbHelper.getSubData(commonDataValue.getDTID4Sub()).getPosition();
                    }
                    viewHolder.spChildData.setSelection(Integer.parseInt(subPosistion3));
                    viewHolder.spChildData.setTag(commonDataValue.getDTID4Sub());
                    break;
            }
        }
    }

    /**
     * 初始化第一行指标下来框
     */
    private void _initZhiBiaoSp(DataTypeViewHolder viewHolder, TreeFifthBean fifthBean) throws UnsupportedEncodingException {
        // Items come from the menu tree helper for this bean, and getDatas maps the selected text
        // back through the same helper.
        _initSp(viewHolder.spZhibiao, App.getAppComponent().getMenuTreeHelper().getFirstLineZhiBiaoSpItem(fifthBean));
    }

    private void _initQuShiTu(Spinner spQuShiTu) {
        // The trend items come from a string array resource split into a list by the creator
        // helper. getDatas maps the selected text to a chart code through Constants.DATA_TYPE.
        _initSp(spQuShiTu, App.getAppComponent().getCreatorHelper()
                .multString2List(App.getAppComponent().getContext().getResources().getStringArray(R.array.array_date_pic_shape2)));
        spQuShiTu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The tag holds the selected index as an Integer. The right-axis handlers read the
                // position from the spinner itself, not from this tag.
                spQuShiTu.setTag(i);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * 初始化下来框
     */
    private void _initSubData(Spinner spChildData, final List<TreeSubDataBean> treeSubDataBeens) throws UnsupportedEncodingException {
        // A separate list of labels is built, so any placeholder _initSp adds goes into it and not
        // into treeSubDataBeens.
        final List<String> datas = new ArrayList<String>();
        for (int i = 0; i < treeSubDataBeens.size(); i++) {
            datas.add(treeSubDataBeens.get(i).getMsg());
        }
        _initSp(spChildData, datas);
        spChildData.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // When the bean has no sub-data, the only item is the placeholder and the tag
                // becomes "". getDatas sends that "" as DTIDnSub, since the tag isn't null.
                if (treeSubDataBeens.size() != 0) {
                    spChildData.setTag(treeSubDataBeens.get(i).getID());
                } else {
                    spChildData.setTag("");
                    LogUtil.e(TAG, "此时没有子数据");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.e(TAG, "MMP");
            }
        });
    }

    /**
     * A null list leaves the spinner without an adapter. An empty list gets the placeholder item
     * added in place and the spinner disabled, so the user sees one item that can't be changed.
     */
    private void _initSp(Spinner sp, List<String> datas) {
        if (datas != null) {
            ArrayAdapter adapter;
            if (datas.size() == 0) {
                datas.add("暂无");
                sp.setEnabled(false);
            } else {
                sp.setEnabled(true);
            }

            adapter = new ArrayAdapter<String>(App.getAppComponent().getContext(),
                    R.layout.item_spinner, datas);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            sp.setAdapter(adapter);

        }
    }

    /**
     * 监听复选框的选中
     */
    private int rightRaixsCount = 0;

    /**
     * Keeps chooseViews equal to the rows whose choose box is checked. Example: with four rows
     * chosen, checking a fifth shows the limit toast and unchecks it. That uncheck re-enters here
     * with false, and removing a row that isn't in the list changes nothing.
     */
    private void setChoose(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (chooseViews.size() == MAXDATA) {
                ToastUtil.showMsg_By_String(App.getAppComponent().getContext(),
                        App.getAppComponent().getContext().getResources().getString(R.string.toast_error_1),
                        Toast.LENGTH_SHORT);
                buttonView.setChecked(false);
            } else {
                chooseViews.add((View) buttonView.getTag());
            }
        } else {
            chooseViews.remove(buttonView.getTag());
        }
    }

    /**
     * 配置所有的右轴
     */
    private void setChooseAll(CompoundButton buttonView, boolean isChecked) {
        // The right-axis rule depends on the trend mode the view reports. Mode 2 groups rows by
        // trend, mode 3 undoes the case where every chosen row is on the right axis, and any other
        // mode leaves the boxes alone. rightRaixsCount changes only in mode 3.
        int tuShiPosition = mView.getTuiShiSelectPosition();
        switch (tuShiPosition) {
            case 2:
                setZhuXianTu(buttonView, isChecked);
                break;
            case 3:
                setLiangZhouXianTu(buttonView, isChecked);
                break;
            default:
                break;
        }
    }

    /**
     * 主线图 - 配置所有的右轴
     */
    private void setZhuXianTu(CompoundButton buttonView, boolean isChecked) {
        // Rows whose trend index is 0 form one group, and all other rows form the other. Chosen
        // rows in the toggled row's group follow its state, and rows in the other group are
        // cleared. Each setChecked re-enters onCheckedChanged, and setting a box to its current
        // state fires nothing, which ends the recursion. The holder is read from the row's
        // TAG_HODLER tag.
        View view = (View) buttonView.getTag();
        DataTypeViewHolder viewHolder = (DataTypeViewHolder) view.getTag(TAG_HODLER);
        // Toggling the box of a row that isn't chosen changes no other row.
        if (chooseViews.contains(view)) {
            for (int i = 0; i < chooseViews.size(); i++) {
                DataTypeViewHolder childViewHolder = (DataTypeViewHolder) chooseViews.get(i).getTag(TAG_HODLER);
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
     * rightRaixsCount counts right-axis toggles made in this mode, including those on rows that
     * aren't chosen.
     */
    private void setLiangZhouXianTu(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ++rightRaixsCount;
        } else {
            --rightRaixsCount;
        }
        //当所有选中项都为右轴时，只保留最后一个
        if (rightRaixsCount == chooseViews.size()) {
            for (int i = 0; i < chooseViews.size() - 1; i++) {
                DataTypeViewHolder childViewHolder = (DataTypeViewHolder) chooseViews.get(i).getTag(TAG_HODLER);
                childViewHolder.cbRightRaixs.setChecked(false);
            }
            rightRaixsCount = 1;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both checkboxes of every row share this listener. The view id picks the rule that
        // applies, and other ids are ignored.
        switch (buttonView.getId()) {
            case R.id.iv_choose:
                setChoose(buttonView, isChecked);
                break;
            case R.id.iv_right_raixs:
                setChooseAll(buttonView, isChecked);
                break;
        }
    }

    /**
     * Being an inner class, its delete handler edits the helper's rows, chosen list and counter
     * directly. The fields are filled by ButterKnife through the generated binding.
     */
    class DataTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sp_qushipic)
        public Spinner spQuShipic;
        @BindView(R.id.sp_zhibiao)
        public Spinner spZhibiao;
        @BindView(R.id.sp_child_data)
        public Spinner spChildData;
        @BindView(R.id.iv_del)
        public ImageView ivDel;
        @BindView(R.id.iv_choose)
        public CheckBox cbChoose;
        @BindView(R.id.iv_right_raixs)
        public CheckBox cbRightRaixs;
        @BindView(R.id.tv_tableName)
        public TextView tvTableName;
        @BindView(R.id.tv_update_rate)
        public TextView tvUpdateRate;

        public DataTypeViewHolder(View itemView) {
            super(itemView);
            // Binding another holder to the same row replaces the delete icon's click listener, so
            // clicks reach the newest holder, such as one made by reset.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_del})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_del:
                    // The row leaves the layout first. If it was chosen, its checked right-axis
                    // box is taken off the counter, and it is dropped from chooseViews. Later
                    // chosen rows then move up one slot in getDatas. If it was currentView, the
                    // last remaining row, the newest, takes its place.
                    rootView.removeView((View) view.getTag());
                    if (currentView == view.getTag())
                        currentView = rootView.getChildAt(rootView.getChildCount() - 1);
                    if (chooseViews.contains(view.getTag())) {
                        if (((DataTypeViewHolder) ((View) view.getTag()).getTag(TAG_HODLER)).cbRightRaixs.isChecked()) {
                            --rightRaixsCount;
                        }
                        chooseViews.remove(view.getTag());
                    }
                    break;
            }
        }

        @Override
        public String toString() {
            // Each spinner needs a selected item here. _initSp gives every non-null list at least
            // one item.
            return spZhibiao.getSelectedItem().toString()
                    + " " + spQuShipic.getSelectedItem().toString() + "  " + spChildData.getSelectedItem().toString();
        }
    }

    /**
     * Stores the choice arguments in fields that setViewValue and setOrdViewValue read, then adds
     * one row. The values stay in place for later rows until the next call.
     */
    public void setData(TreeFifthBean data,int chooseSubDataPosition,String chooseSubDataId,boolean isChoose) throws UnsupportedEncodingException {
        datas.add(data);
        this.chooseSubDataPosition = chooseSubDataPosition;
        this.chooseSubDataId = chooseSubDataId;
        this.isChoose = isChoose;

        addOrdView(data, null);
    }

    /**
     * Same as the four-argument form with the new row checked, unless four rows are already
     * chosen.
     */
    public void setData(TreeFifthBean data,int chooseSubDataPosition,String chooseSubDataId) throws UnsupportedEncodingException {
        addLastData();
        setData(data,chooseSubDataPosition,chooseSubDataId,true);

    }

    /**
     * Rows take their slot from their child index, so the saved slots line up only when the
     * container is empty first, as after clearData.
     */
    public void setCommonData(List<TreeFifthBean> datas, TreeCommonDataBean commonDataBeens) throws UnsupportedEncodingException {
        this.datas = datas;
        isChoose = true;
        addCommonDataViews(datas, commonDataBeens);
    }

    /**
     * Returns null when no row is chosen. With isAll, slots 1 to 4 come from chooseViews in the
     * order the rows were checked. Without it, slot 1 comes from currentView, which need not be
     * chosen, and slots 2 to 4 get "0" placeholders.
     */
    public Map<String, Object> getDatas(boolean isAll) throws UnsupportedEncodingException {
        Map<String, Object> params = null;
        View view;
        DataTypeViewHolder viewHolder;
        if (chooseViews.size() > 0) {
            params = new LinkedHashMap<String, Object>();
            if (chooseViews.size() > 0) {
                //判断当前的view，如果请求一个的时候，那么就要获取当前的holder
                if (isAll) {
                    view = chooseViews.get(0);
                } else {
                    view = currentView;
                }
                // Both tags were set by setViewValue, so every row added by this helper has them.
                TreeFifthBean treeFifthBean = (TreeFifthBean) view.getTag(TAG_BEAN);
                viewHolder = (DataTypeViewHolder) view.getTag(TAG_HODLER);
                // Slot 1 turns this indicator value into one-hot flags below. Example: a value of
                // 12 gives Data1Type2 1 and every other flag 0. A value outside 1 to 4 and 12 to
                // 15 sends all flags as 0.
                int zhibiaoPosition = App.getAppComponent().getMenuTreeHelper().getFirstLineZhiBiaoName(viewHolder.spZhibiao.getSelectedItem().toString(), treeFifthBean);
                params.put("DTID1", treeFifthBean.getID());
                //有可能获取不到ID
                params.put("DTID1Sub", viewHolder.spChildData.getTag() == null ? "0" : viewHolder.spChildData.getTag());
                // Sent as the chart code of the selected trend, as rows 2 to 4 are: 面积图 is sent as
                // 6. setQuShiTuValue maps the code back.
                params.put("Data1Image", Constants.DATA_TYPE.get(viewHolder.spQuShipic.getSelectedItem().toString()));

                params.put("Data1Type1", zhibiaoPosition == 1 ? 1 : 0);
                params.put("Data1Type2", zhibiaoPosition == 12 ? 1 : 0);
                params.put("Data1Type3", zhibiaoPosition == 13 ? 1 : 0);
                params.put("Data1Type4", zhibiaoPosition == 14 ? 1 : 0);
                params.put("Data1Type5", zhibiaoPosition == 15 ? 1 : 0);
                params.put("Data1Pre", zhibiaoPosition == 2 ? 1 : 0);
                params.put("Data1AddSub", zhibiaoPosition == 3 ? 1 : 0);
                params.put("Data1AddSubHundCore", zhibiaoPosition == 4 ? 1 : 0);
                //判断是否为右轴
                params.put("zhou1", viewHolder.cbRightRaixs.isChecked() ? "1" : "");

            }
            // Slots 2 to 4 send the helper's indicator value as one DatanType field instead of
            // flags. setZhiBiao reads that value back through getZhiBiaoPoistionByValue.
            if (chooseViews.size() > 1 && isAll) {
                view = chooseViews.get(1);
                TreeFifthBean treeFifthBean = (TreeFifthBean) view.getTag(TAG_BEAN);
                viewHolder = (DataTypeViewHolder) view.getTag(TAG_HODLER);
                params.put("DTID2", treeFifthBean.getID());
                params.put("DTID2Sub", viewHolder.spChildData.getTag() == null ? "0" : viewHolder.spChildData.getTag());
                params.put("Data2Type", App.getAppComponent().getMenuTreeHelper()
                        .getFirstLineZhiBiaoName(viewHolder.spZhibiao.getSelectedItem().toString(),
                                treeFifthBean));
                params.put("Data2Image", Constants.DATA_TYPE
                        .get(viewHolder.spQuShipic.getSelectedItem().toString()));
                params.put("zhou2", viewHolder.cbRightRaixs.isChecked() ? "1" : "");
            } else {
                // Empty slots get "0" in every field, and setMyDataValue treats DTIDn "0" as no
                // row. zhou is "0" here, while a filled slot whose box is clear sends "".
                params.put("DTID2", "0");
                params.put("DTID2Sub", "0");
                params.put("Data2Type", "0");
                params.put("Data2Image", "0");
                params.put("zhou2", "0");
            }
            if (chooseViews.size() > 2 && isAll) {
                view = chooseViews.get(2);
                TreeFifthBean treeFifthBean = (TreeFifthBean) view.getTag(TAG_BEAN);
                viewHolder = (DataTypeViewHolder) view.getTag(TAG_HODLER);
                params.put("DTID3", treeFifthBean.getID());
                params.put("DTID3Sub", viewHolder.spChildData.getTag() == null ? "0" : viewHolder.spChildData.getTag());
                params.put("Data3Type", App.getAppComponent().getMenuTreeHelper()
                        .getFirstLineZhiBiaoName(viewHolder.spZhibiao.getSelectedItem().toString(),
                                treeFifthBean));
                params.put("Data3Image", Constants.DATA_TYPE
                        .get(viewHolder.spQuShipic.getSelectedItem().toString()));
                params.put("zhou3", viewHolder.cbRightRaixs.isChecked() ? "1" : "");
            }else {
                params.put("DTID3", "0");
                params.put("DTID3Sub", "0");
                params.put("Data3Type", "0");
                params.put("Data3Image", "0");
                params.put("zhou3", "0");
            }
            if (chooseViews.size() > 3&&isAll) {
                view = chooseViews.get(3);
                TreeFifthBean treeFifthBean = (TreeFifthBean) view.getTag(TAG_BEAN);
                viewHolder = (DataTypeViewHolder) view.getTag(TAG_HODLER);
                params.put("DTID4", treeFifthBean.getID());
                params.put("DTID4Sub", viewHolder.spChildData.getTag() == null ? "0" : viewHolder.spChildData.getTag());
                params.put("Data4Type", App.getAppComponent().getMenuTreeHelper()
                        .getFirstLineZhiBiaoName(viewHolder.spZhibiao.getSelectedItem().toString(),
                                treeFifthBean));
                params.put("Data4Image", Constants.DATA_TYPE
                        .get(viewHolder.spQuShipic.getSelectedItem().toString()));
                params.put("zhou4", viewHolder.cbRightRaixs.isChecked() ? "1" : "");
            } else {
                params.put("DTID4", "0");
                params.put("DTID4Sub", "0");
                params.put("Data4Type", "0");
                params.put("Data4Image", "0");
                params.put("zhou4", "0");
            }
        }
        return params;
    }

    /**
     * 当添加数据的时候修改数据的时候，会删除所有的【修改】
     */
    public void reset(int position) {
        // Rebinds a fresh holder on each row, selects the given trend position and clears the
        // right-axis box, which fires its listener. It also stores the holder as the row's keyless
        // tag; the right-axis handlers read the TAG_HODLER one, which every row has from the start.
        // With every box clear, the right-axis count is 0 again, whatever the listener counted.
        for (int i = 0; i < rootView.getChildCount(); i++) {
            DataTypeViewHolder viewHolder = new DataTypeViewHolder(rootView.getChildAt(i));
            viewHolder.spQuShipic.setSelection(position, true);
            viewHolder.cbRightRaixs.setChecked(false);
            ((View) viewHolder.cbRightRaixs.getTag()).setTag(viewHolder);
        }
        rightRaixsCount = 0;
    }

    /**
     * Empties the rows, the chosen list, the counter and the static BaseActivity.fifthBeans list,
     * which addOrdView adds one bean to per row.
     */
    public void clearData(){
        datas.clear();
        BaseActivity.fifthBeans.clear();
        //清除列表数据
        rightRaixsCount = 0;
        chooseViews.clear();
        // currentView still refers to a removed row until the next row is added.
        rootView.removeAllViewsInLayout();
    }
}
