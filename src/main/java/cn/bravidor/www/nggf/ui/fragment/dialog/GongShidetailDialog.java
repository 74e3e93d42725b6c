/*
 * A read-only dialog that shows the details of one formula. onCreateDialog inflates the layout
 * into an AlertDialog, binds the views and reads the bean and position from the arguments. It then
 * fills the list with that result's details and sets the decoded name as the title. OK only
 * dismisses, and onStart sizes the window to full width and content height.
 */
package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.app.Dialog;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.model.bean.GongShiBean;
import cn.bravidor.www.nggf.ui.adapter.v2.GongShiDetailAdapter;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.view.RecyclerViewDividerItemDecoration;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.UnsupportedEncodingException;

public class GongShidetailDialog extends DialogFragment {

    @BindView(R.id.xrv_gongshidetail)
    XRecyclerView xrv_gongshidetail;
    @BindView(R.id.tv_gongshi_name)
    TextView rightName;
    @BindView(R.id.tv_gssure)
    Button tv_ok;

    private Unbinder unbinder;
    private GongShiDetailAdapter gongShiDetailAdapter;
    private GongShiBean.ResultsBean gongShiDetailBean;
    private LinearLayoutManager rightLayoutManager;
    private RecyclerViewDividerItemDecoration rightDecoration;

    /**
     * This empty bean is replaced by the argument value in _initData before it is read.
     */
    private GongShiBean gongShiBean = new GongShiBean();
    private int position;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_gongshi_detail, null);
        builder.setView(view);
        unbinder = ButterKnife.bind(this, view);
        _initData();
        _initRightAdapter();
        return builder.create();
    }

    private void _initData() {
        Bundle bundle = getArguments();
        // Expects a Serializable GongShiBean under "BUNDLE_GONGSHIBEAN"; the fragment needs
        // arguments, or getArguments returns null and this line throws.
        gongShiBean = (GongShiBean) bundle.getSerializable("BUNDLE_GONGSHIBEAN");
        // getInt returns 0 when "position" is absent, so the first result is shown.
        position = bundle.getInt("position");

        // Set here because tv_ok is already bound when _initData runs.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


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

        // Needs a non-null bean whose results list contains position; for example, position 2
        // requires at least three results or get throws.
        gongShiDetailAdapter.setData(gongShiBean.getResults().get(position));
        setTitleName(gongShiBean, position);
    }

    private void setTitleName(GongShiBean gongShiBean, int i) {
        try {
            // If decoding throws, the title keeps the text from the layout.
            rightName.setText(SystemUtil.decode2String(gongShiBean.getResults().get(i).getName()));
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
        AlertDialog dialog = (AlertDialog) getDialog();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The height wraps the content, so the dialog grows only as tall as its detail list and
        // button.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
