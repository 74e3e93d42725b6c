/*
 * A dialog fragment for choosing and editing formulas. onCreateDialog inflates the layout into an
 * AlertDialog, reads a GongShiBean from the "gongshi" argument, fills the left list with every
 * result and the right list with the details of the first one. Selecting a left row loads that
 * formula's details, name, unit and display formula, and builds a map from "{数据_n}" placeholders
 * to data references. Tapping a detail appends its text to the formula field, and Save swaps the
 * placeholders back before calling saveListener. OK hands the checked items to listener; delete
 * asks for confirmation before calling deleteListener.
 */
package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.model.bean.GongShiBean;
import cn.bravidor.www.nggf.ui.adapter.v2.GongShiAdapter;
import cn.bravidor.www.nggf.ui.adapter.v2.GongShiDetailAdapter;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.view.RecyclerViewDividerItemDecoration;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GongShiListDialog extends DialogFragment {

    @BindView(R.id.xrv_gongshi)
    XRecyclerView xrv_gongshi;
    @BindView(R.id.xrv_gongshidetail)
    XRecyclerView xrv_gongshidetail;
    @BindView(R.id.tv_gongshi_name)
    TextView rightName;
    @BindView(R.id.tv_gssure)
    Button tv_ok;
    @BindView(R.id.tv_gscancel)
    Button tv_cancle;
    @BindView(R.id.up_gongshi)
    EditText up_gongshi;
    @BindView(R.id.up_gongshi_unit)
    EditText up_gongshi_unit;
    @BindView(R.id.up_gongshiName)
    EditText up_gongshi_name;
    @BindView(R.id.btn_save)
    Button btn_save;


    private Unbinder unbinder;
    private GongShiAdapter gongShiAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerViewDividerItemDecoration decoration;
    private GongShiBean gongShiBean;

    private GongShiDetailAdapter gongShiDetailAdapter;
    private GongShiBean.ResultsBean gongShiDetailBean;
    private LinearLayoutManager rightLayoutManager;
    private RecyclerViewDividerItemDecoration rightDecoration;
    private onClickListener listener;
    private OnSaveClickListener saveListener;
    private OnDeleteClickListener deleteListener;
    private AlertDialog.Builder builer;
    private Bundle bundle;
    /**
     * Id of the selected formula, set on the first load and on each left-row click, and passed to
     * saveListener by Save.
     */
    public String ID;
    /**
     * Maps placeholders to data references for the selected formula; Save does nothing while it is
     * null.
     */
    private Map<String, Object> data;
    private GongShiListDialog gongshiDialog = null;
    private int selectedPosition;
    public static final String BUNDLE_ID = "ID";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Returns the superclass view, so the visible content comes from the AlertDialog built in
        // onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_gongshilist_choose, null);
        builder.setView(view);
        // Binding has to come before the init calls below, because they all write to bound views.
        unbinder = ButterKnife.bind(this, view);
        // _initData must run first, since both adapter setups read gongShiBean.
        _initData();
        _initAdapter();
        _initRightAdapter();
        return builder.create();
    }

    private void _initData() {
        // Expects a Serializable GongShiBean under "gongshi"; if it is absent, gongShiBean is null
        // and _initRightAdapter skips filling the right side.
        gongShiBean = (GongShiBean) getArguments().getSerializable("gongshi");
    }

    /**
     * Rebuilds only the left list with the new data. The right list and the edit fields keep their
     * contents, and the title is copied from the name field, so it shows the name as edited.
     */
    public void refresh(GongShiBean gongShiBean) {
        _initData(gongShiBean);
        _initAdapter();
        rightName.setText(up_gongshi_name.getText());

    }

    public void _initData(GongShiBean gongShiBean) {
        this.gongShiBean = gongShiBean;
    }

    /**
     * Each call makes a new adapter and layout manager. The old divider is removed first, so
     * repeated calls from refresh do not stack dividers.
     */
    private void _initAdapter() {
        gongShiAdapter = new GongShiAdapter(getContext());
        xrv_gongshi.setRefreshProgressStyle(22);
        xrv_gongshi.setLoadingMoreProgressStyle(7);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (decoration != null) {
            xrv_gongshi.removeItemDecoration(decoration);
        }
        decoration = new RecyclerViewDividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
        xrv_gongshi.addItemDecoration(decoration);
        xrv_gongshi.setLayoutManager(layoutManager);
        xrv_gongshi.setAdapter(gongShiAdapter);
        xrv_gongshi.setRefreshProgressStyle(22);
        xrv_gongshi.setLoadingMoreEnabled(false);
        xrv_gongshi.setPullRefreshEnabled(false);
        gongShiAdapter.setDatas(gongShiBean);
        // Listeners are attached to each new adapter, and the OK, Cancel and Save button listeners
        // are replaced on every call.
        _setListener(gongShiAdapter);
    }

    private void _setListener(GongShiAdapter gongShiAdapter) {
        gongShiAdapter.setOnItemClickListener(new GongShiAdapter.OnItemClickListener() {
            @Override
            public void onGongShiItemClick(int position, Object bean) {
                // Selecting a formula fills the right list, the title and the edit fields. It also
                // remembers ID and selectedPosition, and rebuilds the placeholder map that Save reads.
                gongShiDetailAdapter.setData((GongShiBean.ResultsBean) bean);
                gongShiDetailAdapter.notifyDataSetChanged();
                setTitleName(gongShiBean,position);
                selectedPosition=position;
                if ("pad".equals("pad")) {
                    ID = ((GongShiBean.ResultsBean) bean).getID();
                    setGongShiInfo(gongShiBean, position);
                    // If getupdate_GongShiInfo throws, data stays the fresh empty map, so Save
                    // sends the formula with no placeholders swapped.
                    data = null;
                    data = new LinkedHashMap<String, Object>();
                    try {
                        data = getupdate_GongShiInfo(position);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        gongShiAdapter.setOnDeleteClickListener(new GongShiAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(String id, int position) {
                showDelGongShiDialog(id, position);
            }
        });
        gongShiAdapter.setSaveClickListener(new GongShiAdapter.OnSaveClickListener() {
            @Override
            public void onSaveClick(String ID, int position, String Name, String Unit, String GongShi) {
                // A save from a row passes null as the dialog argument, unlike the Save button.
                saveListener.onSaveClick(ID, Name, Unit, GongShi,null);

            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the adapter's checked items first, then closes the dialog.
                listener.onClick(gongShiAdapter.getCheckData());
                dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key;
                String value;
                String GongShi=null;
                // Save is ignored while data is null, which holds until a formula is loaded.
                if (data!=null) {
                    Iterator<String> iter = data.keySet().iterator();
                    GongShi = up_gongshi.getText().toString().trim();

                    // Replace the "{数据_n}" placeholders with their data references
                    while (iter.hasNext()) {

                        key = iter.next();
                        value = (String) data.get(key);
                        // The LinkedHashMap keeps the order 1..n. For example, with "{数据_1}"
                        // mapped to "{D,S,T}", the text "{数据_1}*2" becomes "{D,S,T}*2". The
                        // closing brace keeps "{数据_1}" from matching inside "{数据_10}".
                        GongShi = GongShi.replace(key, value);
                    }
                    // Sends the trimmed name and unit and this dialog, so the receiver can call
                    // refresh on it.
                    saveListener.onSaveClick(ID, up_gongshi_name.getText().toString().trim(), up_gongshi_unit.getText().toString().trim(), GongShi, GongShiListDialog.this);
                }

            }
        });

    }

    private void showDelGongShiDialog(String ID, int position) {

        // The builder and its message are made once and then reused; the positive button is set on
        // every call, so it captures the current ID and position.
        if (builer == null) {
            builer = new AlertDialog.Builder(getActivity());
            builer.setMessage(getResources().getString(R.string.dialog_delgongshi));
        }
        builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Notifies the listener first, then removes the row from the left adapter at the
                // captured position.
                deleteListener.onDeleteClick(ID);
                gongShiAdapter.removeData(position);
            }
        }).setNegativeButton("取消", null);
        AlertDialog dialog = builer.create();
        dialog.show();

    }
    /**
     * Builds one-based keys "{数据_j}", each mapped to "{did,sid,datatype}" from the details of the
     * result at position. Two details give "{数据_1}" and "{数据_2}"; with no details the map is
     * empty.
     */
    public Map<String, Object> getupdate_GongShiInfo(int position) throws UnsupportedEncodingException {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        int detailCount = gongShiBean.getResults().get(position).getDetails().size();
        for (int i = 0; i < detailCount; i++) {
            int j = i + 1;
            String DTID = gongShiBean.getResults().get(position).getDetails().get(i).getDid();
            String DTIDSub = gongShiBean.getResults().get(position).getDetails().get(i).getSid();
            String zhibiaoPosition = gongShiBean.getResults().get(position).getDetails().get(i).getDatatype();
            params.put("{数据_" + j + "}", "{" + DTID + "," + DTIDSub + "," + zhibiaoPosition + "}");

        }
        return params;
    }

    /**
     * The right list is built once and keeps its adapter; later selections only swap its data.
     */
    private void _initRightAdapter() {

        gongShiDetailAdapter = new GongShiDetailAdapter(getContext());
        xrv_gongshidetail.setRefreshProgressStyle(22);
        xrv_gongshidetail.setLoadingMoreProgressStyle(7);
        rightLayoutManager = new LinearLayoutManager(getActivity());
        rightLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rightDecoration = new RecyclerViewDividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
        xrv_gongshidetail.addItemDecoration(rightDecoration);
        xrv_gongshidetail.setLayoutManager(rightLayoutManager);
        xrv_gongshidetail.setAdapter(gongShiDetailAdapter);
        xrv_gongshidetail.setRefreshProgressStyle(22);
        xrv_gongshidetail.setLoadingMoreEnabled(false);
        xrv_gongshidetail.setPullRefreshEnabled(false);

        // With no results, the right list, edit fields and ID stay empty and data stays null, so
        // Save does nothing.
        if (gongShiBean != null && gongShiBean.getResults().size() > 0) {
            gongShiDetailAdapter.setData(gongShiBean.getResults().get(0));
            setGongShiInfo(gongShiBean, 0);
            if ("pad".equals("pad")) {
                ID = gongShiBean.getResults().get(0).getID();
                data = new LinkedHashMap<String, Object>();
                try {
                    data = getupdate_GongShiInfo(0);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            setTitleName(gongShiBean,0);
        }
        if ("pad".equals("pad")) {
            setRightListener(gongShiDetailAdapter);
        }

    }

    private void setRightListener(GongShiDetailAdapter gongShiDetailAdapter) {
        if ("pad".equals("pad")&&gongShiDetailAdapter!=null)
        {
            gongShiDetailAdapter.setOnClickListener(new GongShiDetailAdapter.OnClickListener() {
                @Override
                public void onDetailClick(String dtname) {
                    // Appends the detail text at the end of the formula, whatever the cursor
                    // position.
                    up_gongshi.getText().append(dtname);
                }
            });
        }
    }

    private void setTitleName(GongShiBean gongShiBean, int i) {
        try {
            // The stored name is decoded by SystemUtil.decode2String; if decoding throws, the
            // title keeps its previous text.
            rightName.setText(SystemUtil.decode2String(gongShiBean.getResults().get(i).getName()));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void setGongShiInfo(GongShiBean gongShiBean, int i) {
        try {
            // The fields are filled in order, so a decoding failure leaves this field and any
            // later ones unchanged.
            up_gongshi.setText(SystemUtil.decode2String(gongShiBean.getResults().get(i).getShowGS()));
            up_gongshi_name.setText(SystemUtil.decode2String(gongShiBean.getResults().get(i).getName()));
            up_gongshi_unit.setText(SystemUtil.decode2String(gongShiBean.getResults().get(i).getUnit()));
            Bundle bundle=new Bundle();
            String ID = gongShiBean.getResults().get(i).getID();
            bundle.putString(BUNDLE_ID,ID);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast holds because onCreateDialog returns an AlertDialog.
        AlertDialog dialog = (AlertDialog) getDialog();
        // Let the EditTexts in the AlertDialog take focus and show the soft keyboard
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Sets the window to fill the screen in both dimensions after super.onStart has shown the
        // dialog.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Receives the items returned by the left adapter's getCheckData when OK is tapped.
     */
    public interface onClickListener {
        void onClick(List<GongShiBean.ResultsBean> data);
    }

    public void setonClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(String id);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        deleteListener = listener;
    }

    /**
     * gongshidialog is this dialog when the Save button is used and null when the save comes from
     * a left row.
     */
    public interface OnSaveClickListener {
        void onSaveClick(String id, String Name, String Unit, String ShowGS,GongShiListDialog gongshidialog);
    }
    /**
     * Stores the save callback together with a dialog reference.
     */
    public void setSaveClickListener(OnSaveClickListener listener,GongShiListDialog dialog){
        saveListener = listener;
        gongshiDialog=dialog;

    }
}
