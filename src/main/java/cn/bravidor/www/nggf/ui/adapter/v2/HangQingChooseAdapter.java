/*
 * Shows a two-section chooser from one flat list whose positions 0 to 3 hold, in order, a title, a
 * variety grid, a title and an area grid. Each grid row gets a fresh GridAdapter and a click
 * listener that highlights the picked cell and reports the current variety and area picks through
 * VarietyAndAreaCallBack. The picks live in adapter fields shared by both grids, so picking an
 * area keeps the earlier variety and vice versa. setDatas swaps the list and clears those picks
 * before redrawing.
 */
package cn.bravidor.www.nggf.ui.adapter.v2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.model.bean.AreaResults;
import cn.bravidor.www.nggf.model.bean.VarietyResults;
import cn.bravidor.www.nggf.view.MyGridView;
import cn.bravidor.www.nggf.view.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

public class HangQingChooseAdapter extends RecyclerView.Adapter<HangQingChooseAdapter.HangQingViewHolder> {
	public static final int TYPE_TITLE = 0x00010021;
	public static final int TYPE_VARIETY = 0x00010022;
	public static final int TYPE_AREA = 0x00010023;

	private Context context;
	/**
	 * Raw list indexed by adapter position: entries 0 and 2 are shown as text by string
	 * concatenation, 1 must be a List of PinZhongsBean and 3 a List of AreaInfosBean, or the casts
	 * in onBindViewHolder fail.
	 */
	private List datas;


	private List<VarietyResults.PinZhongsBean> varities;
	private List<AreaResults.AreaInfosBean> areas;


	private MyRecycleView.OnItemClickListenser listenser;

	private VarietyAndAreaCallBack callBack;

	/**
	 * Current picks, written by the grid click listeners and sent together on each click; isimport
	 * and type are copied from the picked area.
	 */
	VarietyResults.PinZhongsBean variety;
	AreaResults.AreaInfosBean area;
	String isimport;
	int type;

	public HangQingChooseAdapter(Context context) {
		this.context = context;
		this.datas = new ArrayList();
	}

	@Override
	public HangQingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = null;
		switch (viewType) {
			case TYPE_TITLE: {
				view = LayoutInflater.from(context).inflate(R.layout.item_hangqing_title_layout, parent, false);
				break;
			}
			case TYPE_AREA:
			case TYPE_VARIETY:
			default: {
				view = LayoutInflater.from(context).inflate(R.layout.item_gridview_layout, parent, false);
				break;
			}
		}
		return new HangQingViewHolder(view);
	}

	@Override
	public void onBindViewHolder(HangQingViewHolder holder, int position) {
		// Rows are chosen by position number, not by getItemViewType; every position after 2 binds
		// as the area grid.
		if (position == 0 | position == 2) {
			holder.textView.setText("" + datas.get(position));
		} else if (position == 1) {
			varities = (List<VarietyResults.PinZhongsBean>) datas.get(position);
			if ("pad".equals("pad"))
				holder.gridView.setNumColumns(6);
			else
				holder.gridView.setNumColumns(4);
			_initGridAdapter(holder.gridView, varities);
		} else {
			areas = (List<AreaResults.AreaInfosBean>) datas.get(position);
			if ("pad".equals("pad"))
				holder.gridView.setNumColumns(8);
			else
				holder.gridView.setNumColumns(5);
			_initGridAdapter(holder.gridView, areas);
		}
	}

	/**
	 * Each call builds a new listener, so the last-clicked views it tracks start empty again after
	 * every rebind of the grid row.
	 */
	private void _initGridAdapter(final MyGridView gridView, final List datas) {
		GridAdapter gridAdapter = new GridAdapter(context);
		gridAdapter.setData(datas);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			View lastVarietyView=null;
			View lastAreaView=null;
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object obj = datas.get(position);
				// The clicked cell is lit before the type test; the previous cell of the same kind
				// is then turned white unless it is the same view.
				setItemBackGroud(view,true);
				if (obj instanceof VarietyResults.PinZhongsBean) {

					if(lastVarietyView != view)
						setItemBackGroud(lastVarietyView,false);

					lastVarietyView = view;
					variety = (VarietyResults
							.PinZhongsBean) obj;
					// callBack is called without a null check, so it must be set through
					// setVarietyAndAreaCallBack before the first click; area is still null here if
					// no area was picked yet.
					callBack.callBack(variety, area,isimport,type);
				} else if (obj instanceof AreaResults.AreaInfosBean) {

					if(lastAreaView != view)
						setItemBackGroud(lastAreaView,false);
					lastAreaView = view;

					area = (AreaResults.AreaInfosBean) obj;
					isimport = ((AreaResults.AreaInfosBean)obj).getIsimport();
					type = ((AreaResults.AreaInfosBean)obj).getType();
					callBack.callBack(variety,area,isimport,type);

				}

			}
		});
	}

	private void setItemBackGroud(View tv,boolean choose){
		if(tv != null){
			if(choose){
				tv.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
			}else{
				tv.setBackgroundColor(context
						.getResources().getColor(
								R.color.colorWhite));
			}
		}
	}

	/**
	 * Called from setDatas so picks from the old list are not reported for the new one; type keeps
	 * its last value.
	 */
	private void clearData(){
		variety = null;
		area = null;
		isimport = null;
	}


	@Override
	public int getItemCount() {
		return datas.size();
	}

	/**
	 * Example: position 1 gives TYPE_VARIETY, 3 gives TYPE_AREA, and 0, 2 or any other position
	 * gives TYPE_TITLE.
	 */
	@Override
	public int getItemViewType(int position) {
		switch (position) {
			case 0:
			case 2:
			default:
				return TYPE_TITLE;
			case 1:
				return TYPE_VARIETY;
			case 3:
				return TYPE_AREA;
		}
	}


	class HangQingViewHolder extends RecyclerView.ViewHolder {
		TextView textView;
		MyGridView gridView;

		public HangQingViewHolder(View itemView) {
			super(itemView);
			// Only one field is set, chosen by the class of the inflated root; the other stays
			// null, so binding depends on the row's view type matching its position.
			if (itemView instanceof TextView) {
				textView = (TextView) itemView;
			} else if (itemView instanceof MyGridView) {
				gridView = (MyGridView) itemView;

			}

		}

	}

	public void setDatas(List datas) {
		this.datas = datas;
		clearData();
		notifyDataSetChanged();
	}

	public interface VarietyAndAreaCallBack{
		void callBack(VarietyResults.PinZhongsBean variety, AreaResults.AreaInfosBean area,String isimport,int type);
	}

	public void setVarietyAndAreaCallBack(VarietyAndAreaCallBack callBack){
		this.callBack = callBack;
	}

}
