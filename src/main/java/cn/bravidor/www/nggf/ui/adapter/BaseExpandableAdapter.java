/*
 * Base class for expandable list adapters. It gives subclasses a database helper taken from the
 * application component, and a helper that sets the expand arrow on a child row holder to match
 * whether its group is open.
 */
package cn.bravidor.www.nggf.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.model.db.GreenDaoHelper;

public abstract class BaseExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Fetched once for each adapter instance at construction, so the application component must
     * already be set up when a subclass is created.
     */
    protected GreenDaoHelper dbHelper = App.getAppComponent().getDbHelper();

    /**
     * Picks the down arrow when the group is expanded and the right arrow otherwise, then shows it
     * in the holder's ivExpanse image view.
     */
    protected void setRightIcon(boolean isExpanded, ChildHolder childItemViewHolder) {
        int id = isExpanded ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_right;
        if ("pad".equals("pad")) {
            childItemViewHolder.ivExpanse.setVisibility(View.VISIBLE);
            childItemViewHolder.ivExpanse.setImageDrawable(App.getInstance().getResources().getDrawable(id));
        } else {
            Drawable drawable = App.getInstance().getResources().getDrawable(id);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            childItemViewHolder.childName.setCompoundDrawables(null, null, drawable, null);
        }
    }

    class ChildHolder {
        public ImageView ivExpanse;
        public TextView childName;
        public HorizontalScrollView scrollView;
    }
}
