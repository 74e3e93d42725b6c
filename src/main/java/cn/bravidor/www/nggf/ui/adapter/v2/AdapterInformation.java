/*
 * Binds a list of news entries to rows that show a date and a title, and reports row taps to a
 * listener. The raw list may mix NewsResults.News and MarketListResults.InfoListBean items, which
 * expose the same date and title getters, so binding branches on the runtime type of each item.
 * setDatas replaces the list and refreshes, and the item count stays 0 until it is called.
 */
package cn.bravidor.www.nggf.ui.adapter.v2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.model.bean.MarketListResults;
import cn.bravidor.www.nggf.model.bean.NewsResults;
import cn.bravidor.www.nggf.view.MyRecycleView;

import java.util.List;

/**
 * 资讯列表适配
 */
public class AdapterInformation extends RecyclerView.Adapter<AdapterInformation.InfoViewHolder> {

    /**
     * Raw list so that both bean types can sit in it; null until setDatas is called.
     */
    private List datas;
    private Context context;
    private MyRecycleView.OnItemClickListenser listenser;

    public AdapterInformation(Context context, MyRecycleView.OnItemClickListenser listenser) {
        this.context = context;
        this.listenser = listenser;
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The two literals are equal, so the pad item layout is the one inflated.
        if ("pad".equals("pad")) {
            view = LayoutInflater.from(context).inflate(R.layout.item_news_ipad, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_news_phone, parent, false);
        }
        return new InfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InfoViewHolder holder, final int position) {
        // Kept final so the click handler below reports the item bound at this moment.
        final Object item = datas.get(position);

        if (item instanceof NewsResults.News) {
            NewsResults.News newsInfo = (NewsResults.News) item;

            holder.tv_newsdate.setText(newsInfo.getNdate());
            holder.tv_newstitle.setText(newsInfo.getNtitle());

        } else if (item instanceof MarketListResults.InfoListBean) {
            MarketListResults.InfoListBean marketInfo = (MarketListResults.InfoListBean) item;

            holder.tv_newsdate.setText(marketInfo.getNdate());
            holder.tv_newstitle.setText(marketInfo.getNtitle());

        }

        // The listener is called without a null check, so a non-null one must be passed to the
        // constructor before rows are tapped.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenser.onItemClick(v, position, item);

            }
        });

    }

    public void setDatas(List datas) {
        // The list is kept by reference, and then every row is rebound.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class InfoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_newsdate;
        TextView tv_newstitle;
        FrameLayout rootView;


        public InfoViewHolder(View itemView) {
            super(itemView);

            // The item layout must contain these three ids; list_item is cast to FrameLayout and
            // is the view that receives the tap handler.
            tv_newsdate = (TextView) itemView.findViewById(R.id.newsdate);
            tv_newstitle = (TextView) itemView.findViewById(R.id.newstitle);
            rootView = (FrameLayout) itemView.findViewById(R.id.list_item);
        }
    }


}
