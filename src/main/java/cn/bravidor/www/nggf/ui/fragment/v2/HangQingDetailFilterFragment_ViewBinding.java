/*
 * Binds HangQingDetailFilterFragment's four grid views, title bar, two linear layouts, the text
 * views tvCaizhi and tvTitle, and the tvReset and tvSureFilter texts, all found under source in
 * the constructor. Only tvReset and tvSureFilter get click listeners, and both call the single
 * onViewClicked, which must tell them apart by the view it receives. Their views are kept here so
 * that unbind, which nulls the target's eleven fields, can also detach both listeners.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.view.MyGridView;

/**
 * Binds HangQingDetailFilterFragment's views from the inflated layout and routes their clicks to
 * onViewClicked(). unbind() clears the fields and removes the listeners.
 */
public class HangQingDetailFilterFragment_ViewBinding implements Unbinder {
  private HangQingDetailFilterFragment target;

  /**
   * Kept so unbind can remove the reset listener; the fragment's tvReset field is already null by
   * then.
   */
  private View tvResetView;

  private View tvSureFilterView;

  @UiThread
  public HangQingDetailFilterFragment_ViewBinding(final HangQingDetailFilterFragment target, View source) {
    this.target = target;

    View view;
    // Each of the four grids must be a MyGridView; a missing id or another type throws
    // IllegalStateException naming the field.
    target.gvPinming = Utils.findRequiredViewAsType(source, R.id.gv_pinming, "field 'gvPinming'", MyGridView.class);
    target.gvGuige = Utils.findRequiredViewAsType(source, R.id.gv_guige, "field 'gvGuige'", MyGridView.class);
    target.gvCaizhi = Utils.findRequiredViewAsType(source, R.id.gv_caizhi, "field 'gvCaizhi'", MyGridView.class);
    target.gvFactory = Utils.findRequiredViewAsType(source, R.id.gv_factory, "field 'gvFactory'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    // The debouncing listener ignores taps that come before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler as reset; onViewClicked receives p0, the tapped view, to choose the action.
    view = Utils.findRequiredView(source, R.id.tv_sure_filter, "field 'tvSureFilter' and method 'onViewClicked'");
    target.tvSureFilter = Utils.castView(view, R.id.tv_sure_filter, "field 'tvSureFilter'", TextView.class);
    tvSureFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCaizhi is a separate TextView from the grid gvCaizhi, with its own id.
    target.tvCaizhi = Utils.findRequiredViewAsType(source, R.id.tv_caizhi, "field 'tvCaizhi'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.llGuige = Utils.findRequiredViewAsType(source, R.id.ll_guige, "field 'llGuige'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HangQingDetailFilterFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPinming = null;
    target.gvGuige = null;
    target.gvCaizhi = null;
    target.gvFactory = null;
    target.tvReset = null;
    target.tvSureFilter = null;
    target.tvCaizhi = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.llFilter = null;
    target.llGuige = null;

    // Detaching the listeners last removes the views' hold on the fragment through the anonymous
    // classes.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSureFilterView.setOnClickListener(null);
    tvSureFilterView = null;
  }
}
