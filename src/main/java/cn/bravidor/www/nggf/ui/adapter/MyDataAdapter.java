/*
 * RecyclerView adapter over a list of MyData that the caller supplies and still owns. Each row
 * shows the decoded dtname. The name and the delete button both go through onClickItem, which
 * reports the entry's ID, decoded name and current position to a single OnItemClickListener. After
 * the server has deleted an entry, the caller removes the row with updateData.
 */
package cn.bravidor.www.nggf.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.model.bean.MyData;
import cn.bravidor.www.nggf.util.SystemUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Saved searches ("my data"). Tapping a name hands the entry to the listener; the delete button
 * hands a null entry, which callers read as "delete the entry with this SDID".
 */
public class MyDataAdapter extends RecyclerView.Adapter<MyDataAdapter.MyDataHolder> {

    private LayoutInflater inflater;
    /**
     * Not copied; updateData removes entries from the caller's list itself.
     */
    private List<MyData> mDatas;
    /**
     * Null until setOnItemClickListener is called; while it is null, clicks are ignored.
     */
    private OnItemClickListener listener;

    public MyDataAdapter(Context context, List<MyData> datas) {
        this.mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyDataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mydata, parent, false);
        return new MyDataHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyDataHolder holder, int position) {
        holder.tvName.setText(getName(mDatas.get(position)));
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when the click happens rather than at bind time, because rows
                // shift after a removal.
                onClickItem(v, holder.getAdapterPosition(), false);
            }
        });
        holder.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(v, holder.getAdapterPosition(), true);
            }
        });
    }

    private void onClickItem(View v, int position, boolean delete) {
        // NO_POSITION occurs when the holder is no longer attached to adapter data, for example
        // during a removal animation.
        if (listener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        MyData myData = mDatas.get(position);
        // The listener receives the entry's ID as sdid and the decoded name as tableName; only a
        // name click passes the MyData itself.
        listener.onItemClick(v, myData.getID(), delete ? null : myData, getName(myData), position);
    }

    /**
     * dtname comes encoded from the server; it is decoded for display.
     */
    private String getName(MyData myData) {
        try {
            return SystemUtil.decode2String(myData.getDtname());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If decoding fails, the raw dtname is shown and passed on instead.
            return myData.getDtname();
        }
    }

    /**
     * Removes the entry at position after the server has deleted it.
     */
    public void updateData(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows after the removed one; removing position 1 from 4 entries leaves 3, so
        // the range is 2 rows starting at position 1.
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * position is the adapter position at the moment of the click, which is the value
         * updateData expects.
         */
        void onItemClick(View view, String sdid, MyData myData, String tableName, int position);
    }

    /**
     * Finds the name label and delete button once for each inflated row.
     */
    class MyDataHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        Button btnDel;

        public MyDataHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_mydata_name);
            btnDel = (Button) itemView.findViewById(R.id.btn_mydata_del);
        }
    }
}
