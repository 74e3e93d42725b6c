/*
 * Reserves one pixel after each item and fills it with a rectangle in colorLine. getItemOffsets
 * sets the gap and onDraw paints the same spot for every laid-out child. DIVIDER_HEIGHT is raw
 * pixels, not dp, so the line is one pixel thick at any density.
 */
package cn.bravidor.www.nggf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bravidor.www.nggf.R;

/**
 * A 1px line in colorLine between items: HORIZONTAL (0) draws lines under the items of a vertical
 * list, VERTICAL (1) draws lines right of the items of a horizontal list.
 */
public class RecyclerViewDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_HEIGHT = 1;

    private int orientation;
    private Paint paint;

    public RecyclerViewDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.colorLine));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, DIVIDER_HEIGHT);
        } else {
            outRect.set(0, 0, DIVIDER_HEIGHT, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The cast holds because RecyclerView gives each of its children
            // RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example for a vertical list: a child with bottom 120 and bottomMargin 4 gets a
            // rectangle from y=124 to y=125, across the parent's width minus its left and right
            // padding.
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + DIVIDER_HEIGHT, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + DIVIDER_HEIGHT, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
