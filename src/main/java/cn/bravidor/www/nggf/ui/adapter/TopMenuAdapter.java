/*
 * RecyclerView adapter over a list of TreeFirstBean that marks one selected row, stored in
 * selectPosition. Each click handler moves the selection and rebinds the old and new rows, so only
 * those two are redrawn, and then tells the listener. Icons are taken from Constants.pics by
 * position, so that array needs at least as many entries as the list has. Otherwise binding throws
 * ArrayIndexOutOfBoundsException.
 */
package cn.bravidor.www.nggf.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.Constants;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;

import java.util.List;

/**
 * First-level menu: each entry shows the icon Constants.pics[position] and the menu name. The
 * tapped entry is marked until another one is tapped.
 */
public class TopMenuAdapter extends RecyclerView.Adapter<TopMenuAdapter.MenuViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private List<TreeFirstBean> mDatas;
    private OnItemClickListener listener;
    //当前选中的位置，-1 表示未选中
    private int selectPosition = -1;

    public TopMenuAdapter(Context mContext, List<TreeFirstBean> datas) {
        this.mContext = mContext;
        this.mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_top_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, int position) {
        // The icon depends only on the position, not on the bean, so icon order follows list
        // order.
        holder.ivIcon.setImageResource(Constants.pics[position]);
        holder.tvName.setText(mDatas.get(position).getSname());
        // The selected row gets colorAccent. Every other row is set back to colorTopMeun, because
        // recycled holders may still show the selected colour.
        if (position == selectPosition) {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
        } else {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorTopMeun));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time; NO_POSITION means the holder is detached, and
                // the click is dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // For example, with row 2 selected, a tap on row 5 rebinds row 2 with colorTopMeun
                // and row 5 with colorAccent. Tapping the selected row again rebinds it twice, and
                // it stays selected.
                int old = selectPosition;
                selectPosition = pos;
                if (old != -1) {
                    notifyItemChanged(old);
                }
                notifyItemChanged(pos);
                // The listener is called after the redraw has been requested, and it receives the
                // bean at the clicked position.
                if (listener != null) {
                    listener.onItemClick(v, mDatas.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from it.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, TreeFirstBean treeFirstBean, int position);
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        public MenuViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_top_menu_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_top_menu_name);
        }
    }
}
