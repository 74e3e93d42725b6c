/*
 * Shows a non-cancelable dialog with a grid of city names taken from a serialized bean in the
 * fragment arguments. The user highlights one city, and on confirm the chosen name and its
 * matching isimport entry go to a registered callback. onCreateDialog inflates the layout and
 * binds the views, then calls _initView before _initData. The grid's click handler reads
 * cityInfosBean only when a cell is tapped, so the bean is set by then. The selection lives in
 * cityName and isimport, which the grid and the confirm button share.
 */
package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.model.bean.CityInfoResults;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.view.MyGridView;

/**
 * Dialog for choosing a city.
 */

public class CityChooseDialog extends DialogFragment {

    @BindView(R.id.gv_city_choose)
    MyGridView gvCityChoose;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private Unbinder unbinder;
    public static final String BUNDLE_DATA = "data";
    private onClickListener listener;
    private String cityName;
    private CityInfoResults.CityInfosBean cityInfosBean;
    private String isimport;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void _initView() {
        if ("pad".equals("pad")) {
            gvCityChoose.setNumColumns(7);
        } else {
            gvCityChoose.setNumColumns(5);
        }
        gvCityChoose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Remembers the last highlighted cell so its background can be reset when another one
            // is picked.
            View cityTmpView = null;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setItemBackGroud(view, true);
                // Tapping the same cell twice keeps it highlighted. For example, picking position
                // 2 and then 5 colors cell 5 with the accent and turns cell 2 back to white.
                if (cityTmpView != view) {
                    setItemBackGroud(cityTmpView, false);
                }
                cityTmpView = view;
                // The name and isimport lists are read at the same index, so they are expected to
                // have equal length.
                cityName = cityInfosBean.getName().get(position);
                isimport = cityInfosBean.getIsimport().get(position);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reported until a cell has been tapped; instead, a toast asks the user
                // to choose a city.
                if (cityName == null) {
                    ToastUtil.showMsg_By_String(getContext(), getResources().getString(R.string.toast_choose_city), Toast.LENGTH_SHORT);
                } else {
                    listener.onClick(cityName, isimport);
                    dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setItemBackGroud(View tv, boolean choose) {
        if (tv != null) {
            if (choose)
                tv.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
            else
                tv.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
        }
    }


    private void _initData() {
        // The arguments must hold the bean under BUNDLE_DATA. Its name list becomes the adapter's
        // items, so grid positions equal list indices.
        cityInfosBean = (CityInfoResults.CityInfosBean) getArguments().getSerializable(BUNDLE_DATA);
        gvCityChoose.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.item_textview_layout, cityInfosBean.getName()));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_city_choose, null);
        builder.setView(view);
        unbinder = ButterKnife.bind(this, view);
        _initView();
        _initData();
        // Back presses and outside taps do not close the dialog; only the confirm and cancel
        // buttons call dismiss.
        builder.setCancelable(false);
        return builder.create();
    }

    public interface onClickListener {
        void onClick(String cityName, String isimport);
    }

    public void setonClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateDialog, so it may be null if no dialog was built.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
