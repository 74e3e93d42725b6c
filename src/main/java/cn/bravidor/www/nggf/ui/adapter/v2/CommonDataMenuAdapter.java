/*
 * Shows a list of tree nodes as plain text rows, one node name per row, and forwards row taps to
 * an optional listener. The node list comes from the constructor and is read directly, so it must
 * not be null. Every node is cast to PinMingNode to get its name.
 */
package cn.bravidor.www.nggf.ui.adapter.v2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.view.treeview.Node;
import cn.bravidor.www.nggf.view.treeview.PinMingNode;

import java.util.List;

public class CommonDataMenuAdapter extends RecyclerView.Adapter<CommonDataMenuAdapter.MenuViewHolder> {
    private final static String TAG = "TopMenuAdapter";
    private LayoutInflater inflater;
    private Context mContext;
    private List<Node> mDatas;


    public CommonDataMenuAdapter(Context mContext, List<Node> itemDatasAll) {
        this.mContext = mContext;
        this.mDatas = itemDatasAll;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The two literals are equal, so the pad menu layout is the one inflated.
        if ("pad".equals("pad")) {
            view = inflater.inflate(R.layout.item_common_data_menu, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_common_data_menu_phone, parent, false);
        }
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText(((PinMingNode) mDatas.get(position)).getName());

        // A tap handler is only attached while a listener is set, so rows bound before
        // setOnItemClickListener stay without one until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type argument passed here is always 1.
                    listener.onItemClick(position, mDatas.get(position), 1);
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

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Node menuItem, int type);
    }
}
