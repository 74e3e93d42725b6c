/*
 * Stores four views of GongShiListFragment, found under source by id, into its fields in the
 * constructor, and sets them back to null in unbind. No listeners are attached, so nothing besides
 * the target is kept here.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds GongShiListFragment's views from the inflated layout into its fields. unbind() clears
 * them.
 */
public class GongShiListFragment_ViewBinding implements Unbinder {
  private GongShiListFragment target;

  @UiThread
  public GongShiListFragment_ViewBinding(GongShiListFragment target, View source) {
    this.target = target;

    target.xrv_gongshi = Utils.findRequiredViewAsType(source, R.id.xrv_gongshi, "field 'xrv_gongshi'", XRecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field btn_ok is filled from the view with id btn_choosegongshi; the field and id names
    // differ.
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_choosegongshi, "field 'btn_ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongShiListFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.xrv_gongshi = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.btn_ok = null;
  }
}
