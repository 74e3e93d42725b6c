/*
 * Lists the GongShiBean stored under the argument key "gongshi" and lets the user open an item's
 * detail dialog, delete an item after confirming, save an item, or confirm the checked items. Each
 * action is forwarded to a host callback set through setonClickListener, setOnDeleteClickListener
 * or setSaveClickListener, and that callback must be set before the matching action happens.
 * newInstance hands out one shared static instance and replaces its arguments on every call.
 * Pull-to-refresh and load-more are turned off, so the list shows only the data given at creation.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.model.bean.GongShiBean;
import cn.bravidor.www.nggf.ui.adapter.v2.GongShiAdapter;
import cn.bravidor.www.nggf.ui.fragment.dialog.GongShidetailDialog;
import cn.bravidor.www.nggf.view.RecyclerViewDividerItemDecoration;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class GongShiListFragment extends BaseFragment {

    /**
     * Shared across all newInstance calls and created only on the first one.
     */
    private static GongShiListFragment fragment;
    private static final String TAG = "GongShiListFragment";
    public static final String BUNDLE_GONGSHIBEAN = "BUNDLE_GONGSHIBEAN";
    private GongShiAdapter gongShiAdapter;

    @BindView(R.id.xrv_gongshi)
    XRecyclerView xrv_gongshi;
    private GongShiBean gongShiBean;
    private LinearLayoutManager layoutManager;
    private RecyclerViewDividerItemDecoration decoration;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_choosegongshi)
    Button btn_ok;

    private onClickListener listener;
    public interface onClickListener {
        void onClick(List<GongShiBean.ResultsBean> checkData);
    }

    // 删除接口
    private OnDeleteClickListener deleteListener;
    public interface OnDeleteClickListener {
        void onDeleteClick(String gongshiid);
    }

    // 保存接口
    private OnSaveClickListener saveListener;
    public interface OnSaveClickListener {
        void onSaveClick(String GongShiNum,String GongshiName,String GongshiUnit,String GongshiComment);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public static GongShiListFragment newInstance(Bundle args) {
        if (fragment == null) {
            fragment = new GongShiListFragment();
        }
        // The reused instance gets its arguments replaced on every call, so the last caller's
        // bundle wins.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gongshi_list, null);
        unbinder = ButterKnife.bind(this, view);
        _init();
        return view;
    }

    private void _init() {
        // _initData must come first, because setDatas in _initAdapter uses the gongShiBean it
        // loads.
        _initData();
        _initAdapter();
    }

    private void _initAdapter() {
        gongShiAdapter = new GongShiAdapter(getContext());
        xrv_gongshi.setRefreshProgressStyle(22);
        xrv_gongshi.setLoadingMoreProgressStyle(7);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        decoration = new RecyclerViewDividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
        xrv_gongshi.addItemDecoration(decoration);
        xrv_gongshi.setLayoutManager(layoutManager);
        xrv_gongshi.setAdapter(gongShiAdapter);
        xrv_gongshi.setRefreshProgressStyle(22);
        // Both pull-to-refresh and load-more are disabled, and no loading listener is set, so the
        // adapter's data changes only through removeData.
        xrv_gongshi.setLoadingMoreEnabled(false);
        xrv_gongshi.setPullRefreshEnabled(false);

        gongShiAdapter.setDatas(gongShiBean);
        _setListener(gongShiAdapter);
    }

// 构造dialog
    private AlertDialog.Builder builer;
    private void _setListener(final GongShiAdapter gongShiAdapter) {
        gongShiAdapter.setOnItemClickListener(new GongShiAdapter.OnItemClickListener() {
            @Override
            public void onGongShiItemClick(int position, Object object) {
                GongShidetailDialog dialog = new GongShidetailDialog();
                Bundle bundle = new Bundle();
                // The dialog gets the whole bean plus the tapped position and picks the item
                // itself; it is shown in the child fragment manager, tagged with its class name.
                bundle.putSerializable(BUNDLE_GONGSHIBEAN, gongShiBean);
                bundle.putInt("position",position);
                dialog.setArguments(bundle);
                dialog.show(getChildFragmentManager(),dialog.getClass().getSimpleName());
            }
        });

        // 删除
        gongShiAdapter.setOnDeleteClickListener(new GongShiAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(final String ID,final int position) {
                // 提示对话框
                showDelGongShiDialog(ID,position);

            }
        });

        // 选择工式
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter's checked items to the host, then leaves the screen through
                // the activity's back handling.
                listener.onClick(gongShiAdapter.getCheckData());
                getActivity().onBackPressed();
            }
        });

        // 保存
        gongShiAdapter.setSaveClickListener(new GongShiAdapter.OnSaveClickListener() {
            @Override
            public void onSaveClick(String GongShiNum,int position,String GongShiName,String GongShiUnit,String GongShiComment) {
                // The row position is dropped; the host gets only the four text values.
                saveListener.onSaveClick(GongShiNum,GongShiName,GongShiUnit,GongShiComment);
            }
        });
    }

    private void showDelGongShiDialog(final String ID,final int position) {
        // The builder is created once per host activity and reused for every delete there.
        if (builer == null){
            builer = new AlertDialog.Builder(getActivity());
            builer.setMessage(getResources().getString(R.string.dialog_delgongshi));
            builer.setNegativeButton("取消", null);
        }
        // 每次都绑定当前要删除的条目
        builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The host's delete callback runs before the row is removed locally, using the id
                // and position captured when this dialog was opened.
                deleteListener.onDeleteClick(ID);
                gongShiAdapter.removeData(position);
            }
        });
        // A new dialog is created from the shared builder on each call, so the positive button
        // always carries the latest id and position.
        AlertDialog dialog = builer.create();
        dialog.show();
    }

    @Override
    public void _initData() {
        Bundle args = getArguments();
        // Reads key "gongshi", not BUNDLE_GONGSHIBEAN, which is used only for the detail dialog's
        // bundle; null arguments would throw here.
        gongShiBean = (GongShiBean) args.getSerializable("gongshi");
        rlTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getActivity().getResources().getString(R.string.gongshilist));
    }

    public void setonClickListener(onClickListener listener) {
        this.listener=listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener){
        this.deleteListener=listener;
    }

    public void setSaveClickListener(OnSaveClickListener listener){
        this.saveListener=listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the builder on detach means the next attach builds one with the new activity's
        // context.
        builer = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
