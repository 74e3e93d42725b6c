/*
 * Looks up all eleven views CommentFragment declares here under source and stores them into the
 * fragment's fields, in one pass in the constructor. Only fabiao gets a click listener, routed to
 * onViewClicked; its view is also kept here so unbind can detach it. unbind must come after the
 * constructor and clears the target reference first, so the binding cannot be reused.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.view.MyRecycleView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binds CommentFragment's views from the inflated layout and routes their clicks to
 * onViewClicked(). unbind() clears the fields and removes the listeners.
 */
public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  /**
   * Kept only to remove fabiao's listener in unbind, after the fragment's field is already null.
   */
  private View fabiaoView;

  @UiThread
  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view is of another type, so a layout change fails here rather than later.
    target.returntop = Utils.findRequiredViewAsType(source, R.id.returntop, "field 'returntop'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);
    target.pingjia = Utils.findRequiredViewAsType(source, R.id.pingjia, "field 'pingjia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabiao, "field 'fabiao' and method 'onViewClicked'");
    target.fabiao = Utils.castView(view, R.id.fabiao, "field 'fabiao'", TextView.class);
    fabiaoView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so onViewClicked
    // runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pingjiainfo = Utils.findRequiredViewAsType(source, R.id.pingjiainfo, "field 'pingjiainfo'", EditText.class);
    target.pingluntitle = Utils.findRequiredViewAsType(source, R.id.pingluntitle, "field 'pingluntitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecycleView.class);
    target.noInfo = Utils.findRequiredViewAsType(source, R.id.no_info, "field 'noInfo'", TextView.class);
    // clickLogin gets no listener from this binding.
    target.clickLogin = Utils.findRequiredViewAsType(source, R.id.click_login, "field 'clickLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returntop = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ratingbar = null;
    target.pingjia = null;
    target.fabiao = null;
    target.pingjiainfo = null;
    target.pingluntitle = null;
    target.recyclerView = null;
    target.noInfo = null;
    target.clickLogin = null;

    // Clearing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    fabiaoView.setOnClickListener(null);
    fabiaoView = null;
  }
}
