/*
 * Supplies the cells of a scrolling table: a header row from titles, then one row for each inner
 * list of datas. The column count comes from titles. Each cell's row and column choose a view
 * type, which picks its layout. Binding writes the matching string into the cell's title TextView.
 * Tapping a data cell reports the first value of its row to the listener given to the constructor.
 */
package cn.bravidor.www.nggf.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.view.srcollablePanel.PanelAdapter;

import java.util.List;

public class ScrollablePanelAdapter extends PanelAdapter {

    /**
     * These are distinct keys only; every value that getItemViewType returns must have a case in
     * onCreateViewHolder.
     */
    private static final int DATATYPE_TITLE = 0x010000;
    private static final int DATATYPE_DATA = 0x010002;
    private static final int DATATYPE_TITLE_DESC = 0x100001;
    private static final int DATATYPE_DATA_DESC = 0x010003;
    private static final int DATATYPE_DATA_GRAY = 0x010004;
    private static final int DATATYPE_DATA_GRAY_DESC = 0x010005;

    private OnClickSymbolListenser listenser;

    private List<String> titles;
    private List<List<String>> datas;
    /**
     * Holds the row list bound most recently; it is reassigned on every bind.
     */
    private List<String> data;

    public ScrollablePanelAdapter(OnClickSymbolListenser listenser) {
        this.listenser = listenser;
    }

    @Override
    public int getRowCount() {

        // The header row counts only when titles are set. Both lists give datas.size() + 1 rows,
        // datas alone gives datas.size(), titles alone gives 1, and neither gives 0.
        if (titles == null && datas == null) {
            return 0;
        } else if (titles != null && datas != null) {
            return datas.size() + 1;
        } else if (titles == null && datas != null) {
            return datas.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getColumnCount() {
        // Columns come only from titles, so with no titles the table has no columns even if datas
        // is set.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public int getItemViewType(int row, int column) {
        int type = DATATYPE_TITLE;
        final int columns = getColumnCount();
        // Row 0 is the header. Data rows alternate: rows 1, 3, 5 use the gray types and rows 2, 4
        // the plain ones. In every row, the columns at columns - 6 and columns - 5 get the _DESC
        // variant; with 10 columns these are columns 4 and 5.
        if (row == 0) {
            if (column > columns - 7 && column < columns - 4) {
                type = DATATYPE_TITLE_DESC;
            } else {
                type = DATATYPE_TITLE;
            }
        } else if ((row - 1) % 2 == 0) {
            if (column > columns - 7 && column < columns - 4) {
                type = DATATYPE_DATA_GRAY_DESC;
            } else {
                type = DATATYPE_DATA_GRAY;
            }
        } else {
            if (column > columns - 7 && column < columns - 4) {
                type = DATATYPE_DATA_DESC;
            } else {
                type = DATATYPE_DATA;
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case DATATYPE_TITLE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_ps_real_time_data, parent, false);
                break;
            case DATATYPE_DATA:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ps_real_time_data, parent, false);
                break;
            case DATATYPE_DATA_DESC:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ps_real_time_data_desc, parent, false);
                break;
            case DATATYPE_DATA_GRAY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ps_real_time_data_gray, parent, false);
                break;
            case DATATYPE_TITLE_DESC:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_ps_real_time_data_desc, parent, false);
                break;
            case DATATYPE_DATA_GRAY_DESC:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ps_real_time_data_gray_desc, parent, false);
                break;
            default:
                break;
        }

        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int row, int column) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        if (row == 0) {
            // Header cells take their text from titles and get no click listener. Because header
            // cells have view types of their own, their holders are never reused for data cells.
            data = titles;
        } else {
            data = datas.get(row - 1);
            // Every cell in a data row reports the row's first value, whichever column was tapped.
            // The row index is captured at bind time.
            titleViewHolder.titleTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listenser.onClickSymbol(datas.get(row - 1).get(0));
                }
            });
        }

        // Each data row must hold at least as many entries as titles, since column runs up to
        // titles.size() - 1.
        String title = data.get(column);
        titleViewHolder.titleTextView.setText(title);
    }

    /**
     * Neither setter refreshes the panel; the caller must trigger a redraw after changing titles
     * or datas.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setDatas(List<List<String>> datas) {
        this.datas = datas;
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;

        public TitleViewHolder(View view) {
            super(view);
            titleTextView = (TextView) view.findViewById(R.id.title);
        }
    }

    public interface OnClickSymbolListenser {
        void onClickSymbol(String symbol);
    }
}
