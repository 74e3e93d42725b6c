/*
 * Fills HangQingDetailFragment's title, text and list fields from source and gives shaixuan a
 * click listener, all in the constructor. Unlike the other handlers in this package, this one
 * calls onViewClicked with no argument, as only one view uses it. The shaixuan view is kept so
 * unbind can detach its listener after clearing the seven fields.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.view.AutoFitTextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds HangQingDetailFragment's views from the inflated layout and routes their clicks to
 * onViewClicked(). unbind() clears the fields and removes the listeners.
 */
public class HangQingDetailFragment_ViewBinding implements Unbinder {
  private HangQingDetailFragment target;

  /**
   * Held only for unbind, which removes the listener from it.
   */
  private View shaixuanView;

  @UiThread
  public HangQingDetailFragment_ViewBinding(final HangQingDetailFragment target, View source) {
    this.target = target;

    View view;
    // guige must be an AutoFitTextView; a wrong type or missing id throws IllegalStateException.
    target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", AutoFitTextView.class);
    target.maketDetailTitle = Utils.findRequiredViewAsType(source, R.id.maket_detail_title, "field 'maketDetailTitle'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuan' and method 'onViewClicked'");
    target.shaixuan = Utils.castView(view, R.id.shaixuan, "field 'shaixuan'", TextView.class);
    shaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on; the handler takes no parameters.
        target.onViewClicked();
      }
    });
    target.xrvMarketDetail = Utils.findRequiredViewAsType(source, R.id.xrv_market_detail, "field 'xrvMarketDetail'", XRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HangQingDetailFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws rather than running twice.
    this.target = null;

    target.guige = null;
    target.maketDetailTitle = null;
    target.tvTel = null;
    target.shaixuan = null;
    target.xrvMarketDetail = null;
    target.tvTitle = null;
    target.rlTitle = null;

    // Removing the listener drops the view's reference to the fragment.
    shaixuanView.setOnClickListener(null);
    shaixuanView = null;
  }
}
