/*
 * RecyclerView adapter that holds its own list reference. The list starts empty, and setDatas
 * replaces it completely and redraws every row. Each row copies seven fields of one
 * HangQingInfosBean into seven TextViews found once per holder.
 */
package cn.bravidor.www.nggf.ui.adapter.v2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.model.bean.MarketDetailResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Price rows of one market quote, in the order of the header columns: name, material, spec,
 * mill, price, change, remark. A row without a spec hides that cell, as the header hides its
 * spec column when the quote has a spec title instead.
 */
public class HangQingDetailAdapter extends RecyclerView.Adapter<HangQingDetailAdapter.DetailHolder> {

    private LayoutInflater inflater;
    private List<MarketDetailResults.HangQingInfosBean> datas;

    public HangQingDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // Starts empty, so the list shows no rows until setDatas is called.
        datas = new ArrayList<>();
    }

    @Override
    public DetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_hangqing_detail, parent, false);
        return new DetailHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailHolder holder, int position) {
        MarketDetailResults.HangQingInfosBean info = datas.get(position);
        holder.tvPinming.setText(info.getPinMing());
        holder.tvCaizhi.setText(info.getCaiZhi());
        holder.tvGuige.setText(info.getGuiGe());
        // Visibility is set on every bind, in both directions, because a recycled holder may still
        // have the spec cell hidden from a row that had no spec.
        holder.tvGuige.setVisibility(info.getGuiGe() == null ? View.GONE : View.VISIBLE);
        holder.tvFactory.setText(info.getFactory());
        holder.tvPrice.setText(info.getPrice());
        holder.tvZhangdie.setText(info.getZhangDie());
        holder.tvRemark.setText(info.getRemark());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setDatas(List<MarketDetailResults.HangQingInfosBean> datas) {
        // A null list becomes an empty one, so getItemCount never sees null. A non-null list is
        // kept as passed, not copied.
        this.datas = datas == null ? new ArrayList<MarketDetailResults.HangQingInfosBean>() : datas;
        // A full refresh, because nothing is known about which rows changed.
        notifyDataSetChanged();
    }

    /**
     * Caches the seven cells of one row.
     */
    class DetailHolder extends RecyclerView.ViewHolder {
        TextView tvPinming;
        TextView tvCaizhi;
        TextView tvGuige;
        TextView tvFactory;
        TextView tvPrice;
        TextView tvZhangdie;
        TextView tvRemark;

        public DetailHolder(View itemView) {
            super(itemView);
            tvPinming = (TextView) itemView.findViewById(R.id.tv_hq_pinming);
            tvCaizhi = (TextView) itemView.findViewById(R.id.tv_hq_caizhi);
            tvGuige = (TextView) itemView.findViewById(R.id.tv_hq_guige);
            tvFactory = (TextView) itemView.findViewById(R.id.tv_hq_factory);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_hq_price);
            tvZhangdie = (TextView) itemView.findViewById(R.id.tv_hq_zhangdie);
            tvRemark = (TextView) itemView.findViewById(R.id.tv_hq_remark);
        }
    }
}
