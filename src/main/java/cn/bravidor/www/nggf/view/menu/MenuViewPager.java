/*
 * Measures the view registered for currentPosition at the pager's width and with unlimited height.
 * It then passes that height plus padding to ViewPager.onMeasure as an exact size. Callers
 * register pages beforehand and call resetHeight on page changes. With no page registered at that
 * position, ViewPager measures as usual.
 */
package cn.bravidor.www.nggf.view.menu;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * A ViewPager whose height follows the page at the current position: pages are registered with
 * setObjectForPosition and resetHeight picks the one to measure.
 */
public class MenuViewPager extends ViewPager {

    private SparseArray<View> pageViews = new SparseArray<>();
    private int currentPosition;

    public MenuViewPager(Context context) {
        super(context);
    }

    public MenuViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    //按当前页的高度重新布局
    public void resetHeight(int position) {
        currentPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(currentPosition);
        if (page != null) {
            // UNSPECIFIED lets the page report its full content height instead of being capped by
            // the parent.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
