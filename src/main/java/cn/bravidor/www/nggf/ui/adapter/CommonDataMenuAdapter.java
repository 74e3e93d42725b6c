/*
 * Recycler adapter that shows one row per TreeCommonDataBean, displaying its short name. Taps are
 * reported to an optional listener with the row view, the position and the bean's ID. The
 * constructor keeps the list by reference, so its current size drives getItemCount directly.
 */
package cn.bravidor.www.nggf.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;

import java.util.List;

public class CommonDataMenuAdapter extends RecyclerView.Adapter<CommonDataMenuAdapter.MenuViewHolder> {

    private static final String TAG = "TopMenuAdapter";
    private Context mContext;
    private List<TreeCommonDataBean> mDatas;
    private LayoutInflater inflater;

    public CommonDataMenuAdapter(Context context, List<TreeCommonDataBean> mDatas) {
        mContext = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if ("pad".equals("pad")) {
            // The root of the inflated layout must be a TextView, because onBindViewHolder casts
            // itemView to one.
            view = inflater.inflate(R.layout.item_common_data_menu, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_common_data_menu_phone, parent, false);
        }
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText(mDatas.get(position).getDtnameshort());
        // The click handler is attached only if a listener is already set when the row binds. Rows
        // bound before setOnItemClickListener get no handler until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is used to look up the bean whose ID is
                    // reported.
                    listener.onItemClick(holder.itemView, position, mDatas.get(position).getID());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {

        public MenuViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String id);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
