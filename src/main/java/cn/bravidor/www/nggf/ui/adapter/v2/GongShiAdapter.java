/*
 * Lists formulas from a GongShiBean, showing each one's decoded formula text, name and unit, with
 * a checkbox to select it and a delete button. Selection lives in two structures kept in step: map
 * records checked positions so that recycled rows show the right state, and checkData holds the
 * chosen result objects for getCheckData. Row taps and delete taps go to listeners set from
 * outside. After setDatas the caller must refresh the list, while removeData edits the data,
 * shifts the selection and refreshes by itself.
 */
package cn.bravidor.www.nggf.ui.adapter.v2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.model.bean.GongShiBean;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.util.ToastUtil;

import com.jakewharton.rxbinding.view.RxView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class GongShiAdapter extends RecyclerView.Adapter<GongShiAdapter.GongShiHolder> {

    private LayoutInflater inflater;
    private List datas;
    private GongShiBean gongShiBean;
    private Context context;
    private OnItemClickListener listener;
    private OnDeleteClickListener deleteListener;
    private OnSaveClickListener saveListener;

    //使用map保存位置和状态  位置--状态
    private Map<Integer, Boolean> map = new HashMap<>();

    //使用list保存选中的公式
    private List<GongShiBean.ResultsBean> checkData = new LinkedList<>();

    public GongShiAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public GongShiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The two literals are equal, so the pad item layout is the one inflated.
        if ("pad".equals("pad")) {
            view = inflater.inflate(R.layout.item_gongshi_pad, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_gongshi_phone, parent, false);
        }
        return new GongShiHolder(view);
    }


    @Override
    public void onBindViewHolder(GongShiHolder holder, int position) {
        // A failed decode is logged, and the rest of that row's binding is skipped, so its later
        // texts and handlers keep what the recycled view last had.
        try {
            onGongShiBindViewHolder(holder, position);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void onGongShiBindViewHolder(final GongShiHolder holder, final int position) throws UnsupportedEncodingException {
        // gongShiBean must already be set, which holds here because getItemCount is above 0 only
        // once it is.
        holder.tvGongShi.setText(SystemUtil.decode2String(gongShiBean.getResults().get(position).getShowGS()));

        holder.tvGongShiName.setText(SystemUtil.decode2String(gongShiBean.getResults().get(position).getName()));
        holder.tvUnit.setText(SystemUtil.decode2String(gongShiBean.getResults().get(position).getUnit()));
        holder.ll_gongshi_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnItemClickListener must have been called first, because the listener is used
                // without a null check.
                listener.onGongShiItemClick(position, gongShiBean.getResults().get(position));
            }
        });

        // The new listener is installed before the checkbox state is set below, so setChecked
        // reports this row's current position. In the other order, the listener left over from the
        // view's previous position could uncheck that position's formula.
        holder.cb_choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Checking adds the formula to both map and checkData, and unchecking removes it
                // from both, so the two stay in step. The restore below re-checks a position
                // already in map, which adds nothing.
                if (checked) {
                    if (!map.containsKey(position)) checkData.add(gongShiBean.getResults().get(position));
                    map.put(position, true);
                } else {
                    checkData.remove(gongShiBean.getResults().get(position));
                    map.remove(position);
                }
            }
        });

        // Example: with map holding {2}, binding position 2 checks the box and binding position 4
        // clears it.
        if (map != null && map.containsKey(position)) {
            holder.cb_choose.setChecked(true);
        } else {
            holder.cb_choose.setChecked(false);
        }


        // throttleFirst passes the first click and drops any further ones within the next second,
        // so a quick double tap sends a single delete.
        RxView.clicks(holder.btn_del).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Without a delete listener, the tap only shows a short toast.
                if (deleteListener == null) {
                    ToastUtil.showMsg_By_String(context, "listener为空", Toast.LENGTH_SHORT);
                } else {
                    deleteListener.onDeleteClick(gongShiBean.getResults().get(position).getID(), position);
                }
            }
        });

        // The two literals differ, so this block is skipped and the save button gets no handler.
        if ("pad".equals("phone")) {

            //保存至我的公式
            RxView.clicks(holder.btn_save).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    saveListener.onSaveClick(gongShiBean.getResults().get(position).getID(), position, holder.tvGongShiName.getText().toString().trim(), holder.tvUnit.getText().toString().trim(), gongShiBean.getResults().get(position).getGongshi());
                }
            });


        }


    }

    /**
     * The bean is kept by reference and the list is not refreshed, so the caller calls
     * notifyDataSetChanged afterwards; the selection in map and checkData is left as it was.
     */
    public void setDatas(GongShiBean gongShiBean) {
        this.gongShiBean = gongShiBean;
    }

    /**
     * Returns the field itself rather than a copy, so any changes the caller makes alter the
     * adapter's selection.
     */
    public List<GongShiBean.ResultsBean> getCheckData() {
        return checkData;
    }

    /**
     * position must be a valid index into the results, or the remove throws. The removed formula
     * leaves the selection, and later checked positions move up one.
     */
    public void removeData(int position) {
        // List.remove(int) returns the removed result, which is then dropped from checkData if it
        // was selected.
        checkData.remove(gongShiBean.getResults().remove(position));
        Map<Integer, Boolean> moved = new HashMap<>();
        // Rebuilds map with shifted keys: if positions {1, 3, 5} are checked and position 3 is
        // removed, the result is {1, 4}.
        for (Integer checked : map.keySet()) {
            if (checked != position) moved.put(checked > position ? checked - 1 : checked, true);
        }
        map = moved;
        notifyItemRemoved(position);
        // The full refresh rebinds every row, so click handlers that captured old positions get
        // the new ones; notifyItemRemoved alone would leave those positions stale.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // A missing bean or a missing result list gives an empty list.
        return gongShiBean == null || gongShiBean.getResults() == null ? 0 : gongShiBean.getResults().size();
    }

    class GongShiHolder extends RecyclerView.ViewHolder {
        private Button btn_del;
        private CheckBox cb_choose;
        private TextView tvGongShiName;
        private TextView tvGongShi;
        private TextView tvUnit;
        private Button btn_save;
        private LinearLayout ll_gongshi_item;


        public GongShiHolder(View itemView) {
            super(itemView);
            btn_del = (Button) itemView.findViewById(R.id.btn_del);
            cb_choose = (CheckBox) itemView.findViewById(R.id.cb_choose);
            tvGongShiName = (TextView) itemView.findViewById(R.id.tv_gongshiname);
            tvGongShi = (TextView) itemView.findViewById(R.id.tv_gongshi);
            tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
            // The two literals differ, so btn_save stays null.
            if ("pad".equals("phone")) {
                btn_save = (Button) itemView.findViewById(R.id.btn_save);

            }
            ll_gongshi_item = (LinearLayout) itemView.findViewById(R.id.ll_gongshi_item);
        }
    }

    /**
     * item 的点击事件
     *
     * @param listener 点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onGongShiItemClick(int position, Object gongShiItem);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(String id, int position);
    }

    /**
     * 保存
     *
     * @param listener 保存监听
     */
    public void setSaveClickListener(OnSaveClickListener listener) {
        this.saveListener = listener;
    }

    public interface OnSaveClickListener {
        void onSaveClick(String id, int position, String name, String unit, String gongshi);
    }

}
