/*
 * Connects the search box, menu grid and button of a FirstMenuFragment to its fields and clears
 * them again. The constructor finds each view by id in the inflated root and throws if one is
 * missing or has another type; unbind nulls the target first, so it may run only once per binding.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

public class FirstMenuFragment_ViewBinding implements Unbinder {
  private FirstMenuFragment target;

  @UiThread
  public FirstMenuFragment_ViewBinding(FirstMenuFragment target, View source) {
    this.target = target;

    target.etSearchInfo = Utils.findRequiredViewAsType(source, R.id.etSearchInfo, "field 'etSearchInfo'", EditText.class);
    target.gvDataType = Utils.findRequiredViewAsType(source, R.id.gv_dataType, "field 'gvDataType'", RecyclerView.class);
    target.xg_btn = Utils.findRequiredViewAsType(source, R.id.xg_btn, "field 'xg_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstMenuFragment target = this.target;
    // A second unbind call throws here, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchInfo = null;
    target.gvDataType = null;
    target.xg_btn = null;
  }
}
