/*
 * Shows a list of ratings, each row with user name, star score, remark and date, from a list given
 * to setDatas.
 */
package cn.bravidor.www.nggf.ui.adapter.v2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.model.bean.PingJiaResults;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.apache.commons.lang3.StringEscapeUtils;

public class PingjiaAdapter extends RecyclerView.Adapter<PingjiaAdapter.PingjiaHolder> {

	/**
	 * Null until setDatas is called; getItemCount reports 0 for null, so no row binds before then.
	 */
	private List<PingJiaResults.PingJiaBean> pingJiaBeanList;

	private LayoutInflater inflater;
	private Context context;

	public PingjiaAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public PingjiaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = null;
		// Both layouts must provide the four ids PingjiaHolder looks up, or its fields are null
		// and binding fails.
		if ("pad".equals("pad"))
			view = inflater.inflate(R.layout.item_pingjia_pad, parent, false);
		else
			view = inflater.inflate(R.layout.item_pingjia_phone, parent, false);

		return new PingjiaHolder(view);
	}

	@Override
	public void onBindViewHolder(PingjiaHolder holder, int position) {
		if (holder instanceof PingjiaHolder) {
			// Each field is copied straight from the bean at this position; the score goes to
			// MaterialRatingBar.setRating unchanged.
			PingJiaResults.PingJiaBean pingjia = pingJiaBeanList.get(position);
			holder.pingjia_date.setText(pingjia.getPingJiaDate());
			holder.pingjia_ratingbar.setRating(pingjia.getScore());
			// Remarks may contain HTML entities; unescapeHtml4 turns e.g. "&amp;" into "&" before
			// display.
			holder.pingjia_info.setText(StringEscapeUtils.unescapeHtml4(pingjia.getRemark()));
			holder.pingjia_username.setText(pingjia.getUserName());
		}


	}

	@Override
	public int getItemCount() {
		return pingJiaBeanList == null ? 0 : pingJiaBeanList.size();
	}

	/**
	 * Looks the views up once per created holder, so rebinding a recycled row reuses them.
	 */
	class PingjiaHolder extends RecyclerView.ViewHolder {
		TextView pingjia_username;
		MaterialRatingBar pingjia_ratingbar;
		TextView pingjia_info;
		TextView pingjia_date;

		public PingjiaHolder(View itemView) {
			super(itemView);
			pingjia_username = (TextView) itemView.findViewById(R.id.pingjia_username);
			pingjia_ratingbar = (MaterialRatingBar) itemView.findViewById(R.id.pingjia_ratingbar);
			pingjia_info = (TextView) itemView.findViewById(R.id.pingjia_info);
			pingjia_date = (TextView) itemView.findViewById(R.id.pingjia_date);
		}
	}

	/**
	 * Stores the reference and redraws the rows.
	 */
	public void setDatas(List<PingJiaResults.PingJiaBean> pingJiaBeanList) {
		this.pingJiaBeanList = pingJiaBeanList;
		notifyDataSetChanged();
	}


}
