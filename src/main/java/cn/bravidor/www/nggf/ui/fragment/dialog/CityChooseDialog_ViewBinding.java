/*
 * Looks up the city grid and the cancel and sure labels by id in the given source view and stores
 * them in the dialog's fields. Each lookup throws if its id is missing or the view has another
 * type. unbind nulls the fields and throws if it is called a second time.
 */
package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.view.MyGridView;

/**
 * Binds CityChooseDialog's views from the inflated layout into its fields. unbind() clears them.
 */
public class CityChooseDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is the check against a second call.
   */
  private CityChooseDialog target;

  @UiThread
  public CityChooseDialog_ViewBinding(CityChooseDialog target, View source) {
    this.target = target;

    target.gvCityChoose = Utils.findRequiredViewAsType(source, R.id.gv_city_choose, "field 'gvCityChoose'", MyGridView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityChooseDialog target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to views that belong to the destroyed
    // layout.
    target.gvCityChoose = null;
    target.tvCancel = null;
    target.tvSure = null;
  }
}
