/*
 * Lays out a filter panel from a map of group name to keyword list, two rows per group: an even
 * position shows the group name and the next odd position a grid of its keywords. Clicking a grid
 * cell toggles its highlight and a check tag on the view, then adds or removes that keyword under
 * its group in keyWords and tracks the cell in chooseItem. Callers read the picks through
 * getKeyWords and clear them with resetCondition.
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
import cn.bravidor.www.nggf.view.MyGridView;
import cn.bravidor.www.nggf.view.MyRecycleView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HangQingDetailFilterAdapter extends RecyclerView.Adapter<HangQingDetailFilterAdapter.HangQingViewHolder> {
	public static final int TYPE_TITLE = 0x00010030;
	public static final int TYPE_DATA = 0x00010031;

	private Context context;
	/**
	 * Starts empty, so getItemCount is 0 and titles is never read until setDatas runs.
	 */
	private Map<String, List<String>> datas = new LinkedHashMap<>();
	private Map<String,List<String>> keyWords;
	private List<TextView> chooseItem;
	/**
	 * Group names in the map's iteration order; index i pairs with rows 2i and 2i+1.
	 */
	private List<String> titles ;


	private MyRecycleView.OnItemClickListenser listenser;



	public HangQingDetailFilterAdapter(Context context) {
		this.context = context;

		keyWords = new LinkedHashMap<>();
		chooseItem = new ArrayList<>();
	}

	@Override
	public HangQingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = null;
		switch (viewType) {
			case TYPE_TITLE: {
				view = LayoutInflater.from(context).inflate(R.layout.item_hangqing_title_layout, parent, false);
				break;
			}
			case TYPE_DATA:
			default: {
				view = LayoutInflater.from(context).inflate(R.layout.item_gridview_layout, parent, false);
				break;
			}
		}
		return new HangQingViewHolder(view);
	}

	@Override
	public void onBindViewHolder(HangQingViewHolder holder, int position) {

		// Example: position 4 shows titles.get(2), and position 5 binds the grid for that same
		// group via (5-1)/2 = 2.
		if(getItemViewType(position) == TYPE_TITLE){
			holder.textView.setText(titles.get(position/2));
		}else{//grid view
			if("pad".equals("pad"))
				holder.gridView.setNumColumns(6);
			else
				holder.gridView.setNumColumns(4);
			_initGridAdapter(holder.gridView,datas.get(titles.get((position-1)/2)),titles.get((position-1)/2));

		}
	}

	private void _initGridAdapter(final MyGridView gridView, final List datas, final String type) {
		// The grid gets this group's picked keywords, so a rebound row shows them picked.
		GridAdapter gridAdapter = new GridAdapter(context, keyWords.get(type));
		gridAdapter.setData(datas);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A missing tag counts as not chosen; setItemBackGroud writes the toggled value
				// before setChooseItem runs, because setChooseItem unboxes the tag without a null
				// check.
				boolean choose = view.getTag(R.id.tag_check) == null ? false : (boolean) view.getTag(R.id.tag_check);
				setItemBackGroud(view, !choose);
				setChooseItem((TextView) view,type);
			}
		});
	}

	private void setChooseItem(TextView tv,String type) {
		boolean choose = (boolean)tv.getTag(R.id.tag_check);
		String keyword = tv.getText().toString();
		if(!choose){//unchoose

			chooseItem.remove(tv);
			keyWords.get(type).remove(keyword);
		}else{//choose

			// The view is kept so resetCondition can repaint it; a group's keyword list is created
			// on its first pick.
			chooseItem.add(tv);
			if(keyWords.containsKey(type)){
				List<String> keys = keyWords.get(type);
				keys.add(keyword);
			}else{
				List<String> keys = new ArrayList<>();
				keys.add(keyword);
				keyWords.put(type,keys);
			}
		}

	}

	/**
	 * Returns the adapter's own map, not a copy, so later clicks and resetCondition change what
	 * the caller holds.
	 */
	public Map<String, List<String>> getKeyWords(){
		return keyWords;
	}

	/**
	 * Repaints only the tracked cells and does not notify the adapter.
	 */
	public void resetCondition(){
		keyWords.clear();
		for (TextView tv :chooseItem
				) {
			setItemBackGroud(tv,false);
		}
		chooseItem.clear();
	}

	private void setItemBackGroud(View tv, boolean choose) {
		if (tv != null) {
			// The tag holds the state that click handling toggles; this is the only place in the
			// adapter that writes it.
			tv.setTag(R.id.tag_check, choose);
			if (choose) {
				tv.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
			} else {
				tv.setBackgroundColor(context
						.getResources().getColor(
								R.color.colorWhite));
			}
		}
	}


	@Override
	public int getItemCount() {
		// Two rows per group: three groups give six rows.
		return datas.size() * 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position % 2 == 0 ? TYPE_TITLE : TYPE_DATA;
	}


	class HangQingViewHolder extends RecyclerView.ViewHolder {
		TextView textView;
		MyGridView gridView;

		public HangQingViewHolder(View itemView) {
			super(itemView);
			if (itemView instanceof TextView) {
				textView = (TextView) itemView;
			} else if (itemView instanceof MyGridView) {
				gridView = (MyGridView) itemView;

			}

		}

	}

	public void setDatas(Map<String, List<String>> datas) {
		this.datas = datas;
		this.titles = new ArrayList<>();
		for (Map.Entry<String,List<String>> entry: datas.entrySet()
			 ) {
			titles.add(entry.getKey());
		}
		notifyDataSetChanged();
	}

}
