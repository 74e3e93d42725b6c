/*
 * Fills DataChooseSecondActivity's view fields by looking up required ids in a source view, and
 * fails at once when an id is missing or has the wrong type. It also hooks the search icon to the
 * activity's click handler. The binding keeps both the target and the clicked view so that
 * unbind() can null the fields and drop the listener. After unbind the activity must not touch
 * those fields.
 */
package cn.bravidor.www.nggf.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

/**
 * Binds DataChooseSecondActivity's views from the inflated layout and routes their clicks to
 * onViewClicked(). unbind() clears the fields and removes the listeners.
 */
public class DataChooseSecondActivity_ViewBinding implements Unbinder {
  private DataChooseSecondActivity target;

  /**
   * Kept only so that unbind() can remove the click listener from this view.
   */
  private View ivSearchView;

  @UiThread
  public DataChooseSecondActivity_ViewBinding(DataChooseSecondActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataChooseSecondActivity_ViewBinding(final DataChooseSecondActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the cast fails, so a layout change surfaces at bind time.
    target.expandedMenu = Utils.findRequiredViewAsType(source, R.id.expanded_menu, "field 'expandedMenu'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rvCommonDataMenu = Utils.findRequiredViewAsType(source, R.id.rv_common_data, "field 'rvCommonDataMenu'", RecyclerView.class);
    target.llcommondata = Utils.findRequiredViewAsType(source, R.id.llcommondata, "field 'llcommondata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // DebouncingOnClickListener drops a second click that arrives before its posted reset runs, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked(View) receives the search icon itself.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataChooseSecondActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be garbage collected while the activity object still
    // lives. Any later use of these fields throws NullPointerException.
    target.expandedMenu = null;
    target.tvTitle = null;
    target.drawerLayout = null;
    target.rvCommonDataMenu = null;
    target.llcommondata = null;
    target.ivSearch = null;

    // The listener holds the activity as its target, so removing it breaks the reference from the
    // view to the activity.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
