/*
 * Binds a news-style list in one of two modes fixed at construction: type PsFragment.DATATYPE_NEWS
 * binds PSNewsResults.NewsBean items with date, send time, source, a styled headline and a
 * throttled click, and any other type binds PS_MDC_NewsResults.NumsBean items into three text
 * columns without a click handler. Both modes share one row holder of four text columns. Clicks
 * reach the screen through OnItemClickListener with the position, item and mode.
 */
package cn.bravidor.www.nggf.ui.adapter.v2;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.model.bean.PSNewsResults;
import cn.bravidor.www.nggf.model.bean.PS_MDC_NewsResults;
import cn.bravidor.www.nggf.ui.fragment.v2.PsFragment;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.util.ToastUtil;

import com.jakewharton.rxbinding.view.RxView;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PuShiNewsAdapter extends RecyclerView.Adapter<PuShiNewsAdapter.NewsViewHolder> {
	/**
	 * Raw list whose elements must be the bean class matching type, since each binding casts them.
	 */
	private List datas;
	private Context context;
	private LayoutInflater inflater;
	private int type;
	private OnItemClickListener listener;

	public PuShiNewsAdapter(Context context, int type) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.type = type;
	}

	@Override
	public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = null;
		if ("pad".equals("pad")) {
			// Every type uses the same row layout; the two bindings fill its columns.
			view = inflater.inflate(R.layout.item_pushi_news_pad, parent, false);
		} else
			view = inflater.inflate(R.layout.item_pushi_news, parent, false);

		return new NewsViewHolder(view);
	}

	@Override
	public void onBindViewHolder(NewsViewHolder holder, int position) {
		// An UnsupportedEncodingException from either binding is only printed, and the row is left
		// partly bound.
		try {
			if (type == PsFragment.DATATYPE_NEWS)
				onNewsBindViewHolder(holder, position);
			else
				onMDCBindViewHolder(holder, position);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	private void onNewsBindViewHolder(NewsViewHolder holder, final int position) throws UnsupportedEncodingException {
		final PSNewsResults.NewsBean newsBean = (PSNewsResults.NewsBean) datas.get(position);
		holder.tvColumn.setText(newsBean.getDate());
		holder.tvColumn2.setText(newsBean.getSendDt());
		holder.tvColumn3.setText(newsBean.getCSource() + newsBean.getPageNumber());
		// Type "1" rows get a gray, normal-weight headline and all others black and fake-bold;
		// both branches set both properties so a recycled row keeps no old style.
		if(!newsBean.getType().equals("1")){
			holder.tvColumn4.setTextColor(Color.BLACK);
			holder.tvColumn4.getPaint().setFakeBoldText(true);
		} else {
			holder.tvColumn4.setTextColor(Color.GRAY);
			holder.tvColumn4.getPaint().setFakeBoldText(false);
		}
		// A new subscription is made on every bind, capturing this position and bean.
		RxView.clicks(holder.llItem)
				.throttleFirst(1, TimeUnit.SECONDS)//每隔1秒钟只处理第一个点击事件
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						// With no listener set, a short toast is shown instead of a callback.
						if (listener == null)
							ToastUtil.showMsg_By_String(context, "listener为空", Toast.LENGTH_SHORT);
						else
							listener.onItemClick(position, newsBean, type);
					}
				});

		// The headline is set after the click wiring, so a decoding failure here leaves the click
		// working and the row's previous headline text in place.
		holder.tvColumn4.setText(SystemUtil.decode2String(newsBean.getHeadLine()));

	}

	/**
	 * tvColumn2 is left untouched in this mode.
	 */
	private void onMDCBindViewHolder(NewsViewHolder holder, int position) throws UnsupportedEncodingException {
		PS_MDC_NewsResults.NumsBean numsBean = (PS_MDC_NewsResults.NumsBean) datas.get(position);
		holder.tvColumn.setText(numsBean.getDateTime());
		holder.tvColumn3.setText(numsBean.getEndDesc());
		holder.tvColumn4.setText(SystemUtil.decode2String(numsBean.getChnDesc()));
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return datas == null ? 0 : datas.size();
	}

	class NewsViewHolder extends RecyclerView.ViewHolder {

		private TextView tvColumn;
		private TextView tvColumn2;
		private TextView tvColumn3;
		private TextView tvColumn4;
		private LinearLayout llItem;

		public NewsViewHolder(View itemView) {
			super(itemView);
			tvColumn = (TextView) itemView.findViewById(R.id.tv_column);
			tvColumn2 = (TextView) itemView.findViewById(R.id.tv_column2);
			tvColumn3 = (TextView) itemView.findViewById(R.id.tv_column3);
			tvColumn4 = (TextView) itemView.findViewById(R.id.tv_column4);
			llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
		}
	}

	public void setData(List datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	/**
	 * Can be set after binding, since the click handler reads the field at click time.
	 */
	public void setOnItemClickListener(OnItemClickListener l) {
		this.listener = l;
	}

	public interface OnItemClickListener {
		void onItemClick(int position, Object item, int type);
	}
}
