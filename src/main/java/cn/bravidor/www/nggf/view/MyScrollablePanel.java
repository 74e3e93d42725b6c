/*
 * Adds to ScrollablePanel only a public getter that returns its recyclerView field as an
 * XRecyclerView, so callers can reach the vertical list; the constructors pass straight through.
 */
package cn.bravidor.www.nggf.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.bravidor.www.nggf.view.srcollablePanel.PanelAdapter;
import cn.bravidor.www.nggf.view.srcollablePanel.ScrollablePanel;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyScrollablePanel extends ScrollablePanel{

    public MyScrollablePanel(Context context, PanelAdapter adapter) {
        super(context, adapter);
    }

    public MyScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollablePanel(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XRecyclerView getVerticalRv(){
        return recyclerView;
    }
}
