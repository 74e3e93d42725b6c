/*
 * Wires GongShiDialog's two name fields and its OK and Cancel buttons to the views found under
 * source, in the constructor. Both buttons share one handler, onViewClicked, which tells them
 * apart by the view passed in. The two button views are also kept here, so unbind can detach their
 * listeners after the target's fields are cleared; unbind must follow the constructor and runs at
 * most once.
 */
package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

/**
 * Binds GongShiDialog's views from the inflated layout and routes their clicks to onViewClicked().
 * unbind() clears the fields and removes the listeners.
 */
public class GongShiDialog_ViewBinding implements Unbinder {
  private GongShiDialog target;

  /**
   * Held only so unbind can remove the click listener; the target's own btnCancel is nulled first.
   */
  private View btnCancelView;

  private View btnOkView;

  @UiThread
  public GongShiDialog_ViewBinding(final GongShiDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if source lacks the id or the view has another
    // type.
    target.etGongshiName = Utils.findRequiredViewAsType(source, R.id.et_gongshiName, "field 'etGongshiName'", EditText.class);
    target.etGongshiDw = Utils.findRequiredViewAsType(source, R.id.et_gongshiDw, "field 'etGongshiDw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // The debouncing listener drops a repeat click that comes before the last one is handled, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GongShiDialog target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGongshiName = null;
    target.etGongshiDw = null;
    target.btnCancel = null;
    target.btnOk = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
