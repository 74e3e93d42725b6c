/*
 * Fills HangQingChooseFragment's recycler view and title fields from source in the constructor and
 * nulls them in unbind, keeping only the target; no click listener is set.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.view.MyRecycleView;

/**
 * Binds HangQingChooseFragment's views from the inflated layout into its fields. unbind() clears
 * them.
 */
public class HangQingChooseFragment_ViewBinding implements Unbinder {
  private HangQingChooseFragment target;

  @UiThread
  public HangQingChooseFragment_ViewBinding(HangQingChooseFragment target, View source) {
    this.target = target;

    // mRecyclerView is found by the id recyclerView and must be a MyRecycleView, or the lookup
    // throws IllegalStateException.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", MyRecycleView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HangQingChooseFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeat unbind fail fast.
    this.target = null;

    target.mRecyclerView = null;
    target.rlTitle = null;
    target.tvTitle = null;
  }
}
