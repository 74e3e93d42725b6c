/*
 * Extends the pull-to-refresh XRecyclerView with three behaviours driven by touch and scroll
 * events. At the top of the list a downward drag hides an attached Toolbar, and scrolling fades
 * that Toolbar's background in with list position and shows a return-to-top view. A two-finger
 * pinch reports grow or shrink to an OnFontGestureListener. onScrolled keeps firstPosition
 * current, and the touch handling reads it to tell whether the list is at its top.
 */
package cn.bravidor.www.nggf.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyRecycleView extends XRecyclerView implements View.OnTouchListener {
    /**
     * This is the first visible adapter position, rewritten on each scroll by setLinkToolbarColor
     * and read by setLinkToolbar.
     */
    private int firstPosition = 0 ;

    private Toolbar toolbar;
    private int alpha;
    private View returnTopView;

    private OnFontGestureListener listener;

    public MyRecycleView(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;

    }

    public void setReturnTopView(View view) {
        this.returnTopView = view;

    }

    /**
     * This holds the Y of the last ACTION_DOWN and is the reference for the drag direction in
     * setLinkToolbar.
     */
    float y = 0;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        setLinkToolbar(event);
        if (listener!=null){
            setPageSize(event);
        }
        // Returning false leaves the event unconsumed, so normal scrolling and refresh handling
        // still receive it.
        return false;
    }

    /**
     * This is the finger distance measured when the second finger touched down; it is compared
     * with the distance when one of the two lifts.
     */
    double nLenStart = 0 ;

    private void setPageSize(MotionEvent event){
        int nCnt = event.getPointerCount();
        //处理多点的情况
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:

                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            //多点触摸
            case MotionEvent.ACTION_POINTER_DOWN:

                // The pointer count here already includes the finger just pressed, so 2 means the
                // second finger has just come down.
                if (2 == nCnt) {
                    for (int i = 0; i < nCnt; i++) {
                        float x = event.getX(i);
                        float y = event.getY(i);

                        new Point((int)x,(int)y);
                    }

                    int xlen = Math.abs((int)event.getX(0) - (int)event.getX(1)) ;
                    int ylen = Math.abs((int)event.getY(0) - (int)event.getY(1)) ;

                    nLenStart = Math.sqrt((double) xlen * xlen + (double) ylen * ylen);
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // At pointer up the lifting finger is still counted, so 2 means one of exactly two
                // fingers is leaving.
                if (2 == nCnt) {
                    for (int i = 0; i < nCnt; i++) {
                        float x = event.getX(i);
                        float y = event.getY(i);

                        new Point((int)x,(int)y);
                    }

                    int xlen = Math.abs((int)event.getX(0) - (int)event.getX(1)) ;
                    int ylen = Math.abs((int)event.getY(0) - (int)event.getY(1)) ;

                    double nLenEnd = Math.sqrt((double) xlen * xlen + (double) ylen * ylen);

                    // For example, fingers 100 px apart at the start and 150 px apart at release
                    // report true; an equal or smaller distance reports false. The type and index
                    // are always passed as 0.
                    if (nLenEnd > nLenStart){
                        //放大
                        //通知fragment字体大小发生了变化
                        listener.onChange(0 ,0, true);

                    }else{
                        //缩小
                        //通知fragment字体大小发生了变化
                        listener.onChange(0,0, false);

                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
    }

    private void setLinkToolbar(MotionEvent event) {
        if (toolbar != null){
            // Hiding and showing apply only while the first visible position is 0; at any other
            // position the toolbar is set visible.
            if (firstPosition == 0) {
                View itemView = getChildAt(0);
                // This relies on the first laid-out child being the XRecyclerView refresh header
                // whenever firstPosition is 0.
                ArrowRefreshHeader refreshHeader = (ArrowRefreshHeader) getChildViewHolder(itemView).itemView;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        y = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // A finger moving down (Y growing) hides the toolbar; moving up or staying
                        // level shows it.
                        if (event.getY() - y > 0) {
                            toolbar.setVisibility(View.GONE);
                        } else {
                            toolbar.setVisibility(View.VISIBLE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // 刷新头不处于状态 1 时恢复显示
                        if (refreshHeader.getState() != ArrowRefreshHeader.STATE_RELEASE_TO_REFRESH) {
                            toolbar.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }else {
                toolbar.setVisibility(View.VISIBLE);
            }

        }
    }


    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        setLinkToolbarColor(dy);
        returnTop();
    }

    private void setLinkToolbarColor(int dy) {
        if (toolbar!=null){
            // Only a LinearLayoutManager updates firstPosition and the color; other managers leave
            // both unchanged.
            if (getLayoutManager() instanceof LinearLayoutManager){
                firstPosition = ((LinearLayoutManager)getLayoutManager()).findFirstVisibleItemPosition();
                // Alpha is 114 at position 1 and 229 at position 2. From position 3 on it is held
                // at 255, fully opaque.
                alpha = Math.min((int) (firstPosition*114.75), 255);
                if (alpha<=255){
                    int color = Color.argb(alpha,119,136,153);
                    toolbar.setBackgroundColor(color);
                }
            }
        }
    }

    /**
     * Estimates the scroll offset by assuming every item is as tall as the first visible one:
     * position 3, height 200 and top -50 give 3*200 + 50 = 650. It requires a LinearLayoutManager
     * and a laid-out first visible view.
     */
    public int getScrollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisibleChildView.getHeight();
        return (position) * itemHeight - firstVisibleChildView.getTop();
    }


    private void returnTop() {
        if (returnTopView==null){
            Log.d("returnTop", "没有设置returnTopView" );
        }else{
            int lastVisibleItemPosition =((LinearLayoutManager)getLayoutManager()).findLastVisibleItemPosition();
            // The return-top view appears once the last visible position passes 20, and a new
            // click listener that smooth-scrolls to position 0 is set on every such scroll.
            if (lastVisibleItemPosition>20){
                returnTopView.setVisibility(VISIBLE);
                returnTopView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        smoothScrollToPosition(0);

                    }
                });
            }else{
                returnTopView.setVisibility(GONE);
            }
        }
    }

    public void setOnFontGestureListener(OnFontGestureListener listener) {
        this.listener = listener;
    }



    /**
     * This is the callback for the pinch gesture; flag is true when the fingers end farther apart
     * than they started.
     */
    public interface OnFontGestureListener {
        void onChange(int modifyType, int cindex, boolean flag);
    }

    /**
     * A generic item-click callback that carries the view, position and item; nothing in this
     * class calls it.
     */
    public interface OnItemClickListenser<T>{
        void onItemClick(View v, int position, T t);

    }
}
