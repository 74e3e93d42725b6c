/*
 * Shows the detail lines of one formula result, each with four decoded texts, and reports taps on
 * a line's match name. setData swaps in the ResultsBean and rebinds all rows; until then, or while
 * it has no details, the list is empty. Decoding goes through SystemUtil.decode2String, and its
 * UnsupportedEncodingException is caught for each row.
 */
package cn.bravidor.www.nggf.ui.adapter.v2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.model.bean.GongShiBean;
import cn.bravidor.www.nggf.util.SystemUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class GongShiDetailAdapter extends RecyclerView.Adapter<GongShiDetailAdapter.GongShiDetailHolder> {

    private LayoutInflater inflater;
    private List datas;
    private GongShiBean.ResultsBean gongShiBean;
    private Context context;
    private int data_lemgth;
    private OnItemClickListener listener;
    private OnClickListener clickListener;

    public GongShiDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public GongShiDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The two literals are equal, so the pad item layout is the one inflated.
        if ("pad".equals("pad")) {
            view = inflater.inflate(R.layout.item_gongshidetail_pad, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_gongshidetail_phone, parent, false);
        }
        return new GongShiDetailHolder(view);
    }


    @Override
    public void onBindViewHolder(GongShiDetailHolder holder, int position) {
        try {
            // On a decode failure the exception is printed, and the row keeps whatever texts and
            // handlers it had from an earlier binding.
            onGongShiBindViewHolder(holder, position);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void onGongShiBindViewHolder(GongShiDetailHolder holder, final int position) throws UnsupportedEncodingException {

        // The fields are set in this order, so a failure partway leaves the later views of this
        // row unset.
        holder.tv_match_name.setText(SystemUtil.decode2String(gongShiBean.getDetails().get(position).getDyname()));
        holder.tv_data_name.setText(SystemUtil.decode2String(gongShiBean.getDetails().get(position).getDtname()));
        holder.tv_zhibiao.setText(SystemUtil.decode2String(gongShiBean.getDetails().get(position).getZhibiao()));
        holder.tv_child_name.setText(SystemUtil.decode2String(gongShiBean.getDetails().get(position).getSname()));
        //绑定相关数据的事件
        final String dyname = SystemUtil.decode2String(gongShiBean.getDetails().get(position).getDyname());

        // The two literals are equal, so the handler is always attached; clickListener must be set
        // by then, because it is called without a null check.
        if ("pad".equals("pad")) {
            holder.tv_match_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onDetailClick(dyname);
                }
            });
        }


    }

    @Override
    public int getItemCount() {

        // A missing result or a missing details list gives an empty list.
        return gongShiBean != null && gongShiBean.getDetails() != null ? gongShiBean.getDetails().size() : 0;
    }

    public void setData(GongShiBean.ResultsBean gongShiBean) {
        // The bean is kept by reference, and every row is rebound afterwards.
        this.gongShiBean = gongShiBean;
        notifyDataSetChanged();
    }

    class GongShiDetailHolder extends RecyclerView.ViewHolder {
        private TextView tv_match_name;
        private TextView tv_data_name;
        private TextView tv_zhibiao;

        private TextView tv_child_name;


        public GongShiDetailHolder(View itemView) {
            super(itemView);
            // The item layout must provide these four ids.
            tv_match_name = (TextView) itemView.findViewById(R.id.tv_match_name);
            tv_data_name = (TextView) itemView.findViewById(R.id.tv_data_name);
            tv_zhibiao = (TextView) itemView.findViewById(R.id.tv_zhibiao);
            tv_child_name = (TextView) itemView.findViewById(R.id.tv_child_name);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object gongShiItem, int gongShiType);
    }


    /**
     * 匹配名称的点击事件
     *
     * @param listener 点击监听
     */
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnClickListener {
        void onDetailClick(String name);
    }

}
