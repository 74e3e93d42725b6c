package cn.bravidor.www.nggf.ui.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

/**
 * Binds SearchMenuFragment's views from the inflated layout and routes their clicks to
 * onViewClicked(). unbind() clears the fields and removes the listeners.
 */
public class SearchMenuFragment_ViewBinding implements Unbinder {
  private SearchMenuFragment target;

  private View ivSearchView;

  @UiThread
  public SearchMenuFragment_ViewBinding(final SearchMenuFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.expandedMenu = Utils.findRequiredViewAsType(source, R.id.expanded_menu, "field 'expandedMenu'", ListView.class);
    // The target's @OnClick carries the literal 2131755206, an id of an older build; the view
    // it means is the search icon, so the binding looks up R.id.iv_search.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMenuFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.expandedMenu = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
