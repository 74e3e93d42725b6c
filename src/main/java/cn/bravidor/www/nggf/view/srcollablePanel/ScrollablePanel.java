/*
 * Builds the table from two layers: a header line with the fixed corner cell and a horizontal list
 * for row 0, and an XRecyclerView of row views, each with its own fixed cell and horizontal list.
 * Every horizontal list is made by createHorizontalView, which shares the cell pool and the common
 * scroll listener with it, so one drag moves them all. Column widths are measured once per column
 * from row 0 and cached until the adapter or its data changes. setPanelAdapter must run before
 * notifyDataSetChanged.
 */
package cn.bravidor.www.nggf.view.srcollablePanel;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A table fed by a PanelAdapter: row 0 is a header that stays on top, column 0 stays on the left,
 * the other cells scroll both ways. Each row is a horizontal RecyclerView of columns 1..n-1; all
 * of them scroll together. The rows below the header sit in the vertical recyclerView. Every
 * column takes the width of its header cell.
 */
public class ScrollablePanel extends LinearLayout {

    protected XRecyclerView recyclerView;
    private RecyclerView headerRecyclerView;
    private FrameLayout firstItemView;
    private PanelAdapter panelAdapter;

    private RecyclerView.ViewHolder firstItemHolder;
    private int firstItemType;
    private ColumnAdapter headerAdapter;
    private RowAdapter rowAdapter;
    /**
     * Shared by the header list and every row list, so a cell holder scrolled out of one row can
     * be reused in another.
     */
    private RecyclerView.RecycledViewPool cellPool = new RecyclerView.RecycledViewPool();
    //所有横向列表，滚动时一起移动
    private List<RecyclerView> horizontalViews = new ArrayList<>();
    /**
     * Set while onScrolled forwards a scroll, so the scrollBy calls it makes, which report back
     * through the same listener, are not forwarded again.
     */
    private boolean isSyncing;
    /**
     * Column index to pixel width; get() returns -1 for columns not yet measured.
     */
    private SparseIntArray columnWidths = new SparseIntArray();

    public ScrollablePanel(Context context, PanelAdapter panelAdapter) {
        super(context);
        _init();
        setPanelAdapter(panelAdapter);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        _init();
    }

    public ScrollablePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        _init();
    }

    private void _init() {
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(HORIZONTAL);
        firstItemView = new FrameLayout(getContext());
        header.addView(firstItemView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        headerRecyclerView = createHorizontalView();
        header.addView(headerRecyclerView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        recyclerView = new XRecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setPanelAdapter(PanelAdapter panelAdapter) {
        this.panelAdapter = panelAdapter;
        // Widths are cleared before anything is bound, since binding the corner cell below already
        // asks for column 0's width.
        columnWidths.clear();
        _bindFirstItem();
        // The header's ColumnAdapter keeps its initial row 0, so it shows the header cells from
        // column 1 on.
        headerAdapter = new ColumnAdapter();
        headerRecyclerView.setAdapter(headerAdapter);
        rowAdapter = new RowAdapter();
        recyclerView.setAdapter(rowAdapter);
    }

    public void notifyDataSetChanged() {
        columnWidths.clear();
        _bindFirstItem();
        headerAdapter.notifyDataSetChanged();
        rowAdapter.notifyDataSetChanged();
    }

    // 表头左上角的格子
    private void _bindFirstItem() {
        // With no rows or no columns there is no corner cell; dropping the holder makes the next
        // bind create a fresh one.
        if (panelAdapter.getRowCount() == 0 || panelAdapter.getColumnCount() == 0) {
            firstItemView.removeAllViews();
            firstItemHolder = null;
            return;
        }
        // bindFixedCell compares the old firstItemType, which is updated only afterwards; swapping
        // these lines would hide a type change and rebind into a holder of the old type.
        firstItemHolder = bindFixedCell(firstItemView, firstItemHolder, firstItemType, 0);
        firstItemType = panelAdapter.getItemViewType(0, 0);
    }

    /**
     * Binds the column-0 cell of a row into its container, creating a new holder when there is none
     * or the view type changed.
     */
    private RecyclerView.ViewHolder bindFixedCell(FrameLayout container, RecyclerView.ViewHolder holder, int holderType, int row) {
        int type = panelAdapter.getItemViewType(row, 0);
        // Example: if a row's column-0 type changes from 0 to 1, a new holder is created and
        // replaces the container's child before binding.
        if (holder == null || holderType != type) {
            holder = panelAdapter.onCreateViewHolder(container, type);
            container.removeAllViews();
            container.addView(holder.itemView);
        }
        panelAdapter.onBindViewHolder(holder, row, 0);
        fitColumnWidth(holder.itemView, 0);
        return holder;
    }

    private void fitColumnWidth(View cell, int column) {
        ViewGroup.LayoutParams lp = cell.getLayoutParams();
        int width = getColumnWidth(column);
        // setLayoutParams triggers a new layout, so it is skipped when the width already matches,
        // as it does for most recycled cells.
        if (lp.width != width) {
            lp.width = width;
            cell.setLayoutParams(lp);
        }
    }

    // 列宽取该列表头格子的宽度
    private int getColumnWidth(int column) {
        int width = columnWidths.get(column, -1);
        if (width < 0) {
            // A throwaway header cell is created and bound here only to be measured; it is never
            // attached.
            RecyclerView.ViewHolder holder = panelAdapter.onCreateViewHolder(headerRecyclerView, panelAdapter.getItemViewType(0, column));
            panelAdapter.onBindViewHolder(holder, 0, column);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // A fixed positive width from the layout params wins; for WRAP_CONTENT, MATCH_PARENT
            // or no params the cell is measured without limits and its natural width is used.
            if (lp != null && lp.width > 0) {
                width = lp.width;
            } else {
                holder.itemView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                width = holder.itemView.getMeasuredWidth();
            }
            columnWidths.put(column, width);
        }
        return width;
    }

    private RecyclerView createHorizontalView() {
        final RecyclerView view = new RecyclerView(getContext());
        view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        view.setRecycledViewPool(cellPool);
        view.addOnScrollListener(syncScrollListener);
        // A row list that comes back onto the window may have missed scrolls while detached, so it
        // is realigned with the header then.
        view.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                alignWithHeader(view);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        horizontalViews.add(view);
        return view;
    }

    // 复用的行滚动到表头当前的位置
    private void alignWithHeader(RecyclerView view) {
        if (view == headerRecyclerView) {
            return;
        }
        LinearLayoutManager headerManager = (LinearLayoutManager) headerRecyclerView.getLayoutManager();
        // The header's first visible column and its left edge, e.g. position 2 at -35px, are
        // copied so the row shows the same column at the same offset.
        int position = headerManager.findFirstVisibleItemPosition();
        View first = headerManager.findViewByPosition(position);
        if (first != null) {
            ((LinearLayoutManager) view.getLayoutManager()).scrollToPositionWithOffset(position, headerManager.getDecoratedLeft(first));
        }
    }

    private RecyclerView.OnScrollListener syncScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            // When a drag starts on one list, flings still running on the others are stopped so
            // they cannot drift away from the dragged one.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                for (RecyclerView other : horizontalViews) {
                    if (other != view) {
                        other.stopScroll();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            if (isSyncing || dx == 0) {
                return;
            }
            isSyncing = true;
            for (RecyclerView other : horizontalViews) {
                // Lists not attached to a window are skipped; they catch up when attached, through
                // alignWithHeader.
                if (other != view && ViewCompat.isAttachedToWindow(other)) {
                    other.scrollBy(dx, 0);
                }
            }
            isSyncing = false;
        }
    };

    /**
     * The cells of one row from column 1 on.
     */
    private class ColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int row;

        /**
         * Every cell must be rebound, since each position now shows another row's data.
         */
        void setRow(int row) {
            this.row = row;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Column 0 sits outside the list, so 5 columns give 4 items; max() keeps a table with
            // no columns from giving -1.
            return Math.max(panelAdapter.getColumnCount() - 1, 0);
        }

        @Override
        public int getItemViewType(int position) {
            return panelAdapter.getItemViewType(row, position + 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return panelAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            panelAdapter.onBindViewHolder(holder, row, position + 1);
            fitColumnWidth(holder.itemView, position + 1);
        }
    }

    /**
     * The rows below the header: position p shows row p + 1.
     */
    private class RowAdapter extends RecyclerView.Adapter<RowViewHolder> {

        @Override
        public int getItemCount() {
            // Row 0 is the header line, so 10 rows give 9 items and an empty adapter gives 0.
            return Math.max(panelAdapter.getRowCount() - 1, 0);
        }

        @Override
        public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowViewHolder(getContext());
        }

        @Override
        public void onBindViewHolder(RowViewHolder holder, int position) {
            int row = position + 1;
            // Same order as in _bindFirstItem: the holder's previous type is compared first and
            // only then replaced by this row's type.
            holder.firstHolder = bindFixedCell(holder.firstCell, holder.firstHolder, holder.firstType, row);
            holder.firstType = panelAdapter.getItemViewType(row, 0);
            holder.columnAdapter.setRow(row);
            // Aligning here covers rows rebound while already attached, where the attach listener
            // does not fire.
            alignWithHeader(holder.columns);
        }
    }

    private class RowViewHolder extends RecyclerView.ViewHolder {

        FrameLayout firstCell;
        RecyclerView columns;
        ColumnAdapter columnAdapter;
        RecyclerView.ViewHolder firstHolder;
        int firstType;

        RowViewHolder(Context context) {
            // The row is a horizontal LinearLayout: the fixed cell at its own width, then the
            // column list taking the remaining width by weight.
            super(new LinearLayout(context));
            LinearLayout rowView = (LinearLayout) itemView;
            rowView.setOrientation(HORIZONTAL);
            rowView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            firstCell = new FrameLayout(context);
            rowView.addView(firstCell, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            columns = createHorizontalView();
            columnAdapter = new ColumnAdapter();
            columns.setAdapter(columnAdapter);
            rowView.addView(columns, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
