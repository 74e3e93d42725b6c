/*
 * Looks up ten views in the source view and stores them in HomeActivity's fields. Three of them,
 * tv_commonData, tv_dataChoose and iv_search, also get a debounced listener that passes the
 * clicked view to HomeActivity.onViewClicked(View), so the activity tells them apart by the view
 * it receives. Those three views are also kept in fields of the binding. After unbind has nulled
 * the activity's fields, it can still reach them to remove their listeners.
 */
package cn.bravidor.www.nggf.ui.Activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

/**
 * Binds HomeActivity's views from the inflated layout and routes their clicks to onViewClicked().
 * unbind() clears the fields and removes the listeners.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private HomeActivity target;

  /**
   * This field and the next two hold the clickable views, used only by unbind.
   */
  private View tvCommonDataView;

  private View tvDataChooseView;

  private View ivSearchView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.rcTopMenu = Utils.findRequiredViewAsType(source, R.id.rc_topMenu, "field 'rcTopMenu'", RecyclerView.class);
    target.rvCommonDataMenu = Utils.findRequiredViewAsType(source, R.id.rv_common_data, "field 'rvCommonDataMenu'", RecyclerView.class);
    target.expandedMenu = Utils.findRequiredViewAsType(source, R.id.expanded_menu, "field 'expandedMenu'", ListView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvDataType = Utils.findRequiredViewAsType(source, R.id.tv_dataType, "field 'tvDataType'", TextView.class);
    // The view is fetched untyped first because it is used twice: castView makes the typed field,
    // and the raw view receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_commonData, "field 'tvCommonData' and method 'onViewClicked'");
    target.tvCommonData = Utils.castView(view, R.id.tv_commonData, "field 'tvCommonData'", TextView.class);
    tvCommonDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so one onViewClicked method serves all three clickable views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dataChoose, "field 'tvDataChoose' and method 'onViewClicked'");
    target.tvDataChoose = Utils.castView(view, R.id.tv_dataChoose, "field 'tvDataChoose'", TextView.class);
    tvDataChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDataType = Utils.findRequiredViewAsType(source, R.id.ll_dataType, "field 'llDataType'", LinearLayout.class);
    // iv_search is bound the same way as the two text views above and goes to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flDataContent = Utils.findRequiredViewAsType(source, R.id.fl_data_content, "field 'flDataContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call fails at the null check instead of clearing
    // fields that are already null.
    this.target = null;

    target.rcTopMenu = null;
    target.rvCommonDataMenu = null;
    target.expandedMenu = null;
    target.drawerLayout = null;
    target.tvDataType = null;
    target.tvCommonData = null;
    target.tvDataChoose = null;
    target.llDataType = null;
    target.ivSearch = null;
    target.flDataContent = null;

    // Detaching the listeners drops the anonymous listeners' reference to the activity from the
    // views.
    tvCommonDataView.setOnClickListener(null);
    tvCommonDataView = null;
    tvDataChooseView.setOnClickListener(null);
    tvDataChooseView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
