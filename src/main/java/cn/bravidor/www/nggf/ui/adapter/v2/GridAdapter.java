/*
 * Feeds a grid of text cells from a raw list and marks the cells whose label is among the chosen
 * keys. A variety or area bean takes its label from getName, and any other item takes it from its
 * string form. A label found in chooseKeys gets the accent colour and a true tag_check tag.
 * setData only replaces the list, so the caller refreshes the grid afterwards.
 */
package cn.bravidor.www.nggf.ui.adapter.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.model.bean.AreaResults;
import cn.bravidor.www.nggf.model.bean.VarietyResults;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends BaseAdapter {
    private LayoutInflater mInflater = null;
    private Context context;
    private List data;
    /**
     * Labels to show as selected, matched by equals against each cell's label.
     */
    private List<String> chooseKeys;

    private List<TextView> chooseItem;

    private List<String> values;


    public GridAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        chooseKeys = new ArrayList<>();
    }

    /***
     * 带已选项的构造
     * @param context 上下文
     * @param checkValues 已选中的项，为空时不选中任何项
     */
    public GridAdapter(Context context, List<String> checkValues) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        if (checkValues == null) {
            this.chooseKeys = new ArrayList<>();
        } else {
            // The caller's list is kept rather than copied, so later edits to it show on the next
            // getView.
            this.chooseKeys = checkValues;
        }
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so getView is not asked for any cell before setData.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data != null ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, and the layout's root must itself be a TextView for the
            // cast below.
            convertView = mInflater.inflate(R.layout.item_textview_layout, null);

            holder.textView = (TextView) convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (chooseItem != null) {
        }

        //需要根据类型进行不同的设置
        String msg = "";
        if (data.get(position) instanceof VarietyResults.PinZhongsBean) {
            msg = ((VarietyResults.PinZhongsBean) data.get(position)).getName();
        } else if (data.get(position) instanceof AreaResults.AreaInfosBean) {
            msg = ((AreaResults.AreaInfosBean) data.get(position)).getName();
        } else {
            // Any other item is turned into text by string concatenation: an Integer 5 becomes
            // "5", and a null item becomes "null".
            msg += data.get(position);
        }


        // Example: with chooseKeys ["B"] and items "A" and "B", cell B gets the accent colour and
        // a true tag, while cell A gets the main font colour and a false tag.
        if (chooseKeys.contains(msg)) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
            // The boolean stored under tag_check lets code that holds the cell view read whether
            // it is selected without working out the label again.
            holder.textView.setTag(R.id.tag_check, true);
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.colorMainFont));
            holder.textView.setTag(R.id.tag_check, false);
        }
        holder.textView.setText(msg);
        return convertView;
    }


    public void setData(List datas) {
        // This does not call notifyDataSetChanged, so the caller refreshes the grid after it.
        this.data = datas;

    }

    public void setData(List datas, List<TextView> chooseItem) {
        this.data = datas;
        this.chooseItem = chooseItem;
    }

    static class ViewHolder {
        TextView textView;
    }


}
