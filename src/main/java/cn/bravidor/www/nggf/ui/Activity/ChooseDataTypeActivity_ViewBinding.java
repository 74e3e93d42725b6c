/*
 * Butter Knife binding that finds the RecyclerView and the EditText of ChooseDataTypeActivity by
 * id and assigns them to its fields, throwing if either view is missing or of the wrong type. The
 * one-argument constructor searches the window's decor view. unbind clears those fields and the
 * stored target, and a second unbind throws IllegalStateException.
 */
package cn.bravidor.www.nggf.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

public class ChooseDataTypeActivity_ViewBinding implements Unbinder {
  private ChooseDataTypeActivity target;

  @UiThread
  public ChooseDataTypeActivity_ViewBinding(ChooseDataTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDataTypeActivity_ViewBinding(ChooseDataTypeActivity target, View source) {
    this.target = target;

    target.rcDataType = Utils.findRequiredViewAsType(source, R.id.gv_dataType, "field 'rcDataType'", RecyclerView.class);
    target.etSearchInfo = Utils.findRequiredViewAsType(source, R.id.etSearchInfo, "field 'etSearchInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDataTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcDataType = null;
    target.etSearchInfo = null;
  }
}
