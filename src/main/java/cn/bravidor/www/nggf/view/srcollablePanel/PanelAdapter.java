/*
 * Abstract cell source for a two-dimensional panel: subclasses give row and column counts, create
 * RecyclerView holders per view type, and bind each holder by its row and column.
 */
package cn.bravidor.www.nggf.view.srcollablePanel;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class PanelAdapter {

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column);

    public int getItemViewType(int row, int column) {
        return 0;
    }

    public abstract int getRowCount();

    public abstract int getColumnCount();

}
