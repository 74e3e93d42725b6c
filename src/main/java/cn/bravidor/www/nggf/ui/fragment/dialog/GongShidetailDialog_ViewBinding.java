/*
 * Connects three views of a GongShidetailDialog to its fields and later clears them. The
 * constructor looks up each view by resource id in the given root view, and ButterKnife's required
 * lookup throws if an id is absent or the view has another type; unbind must be called only once
 * per binding.
 */
package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GongShidetailDialog_ViewBinding implements Unbinder {
  private GongShidetailDialog target;

  @UiThread
  public GongShidetailDialog_ViewBinding(GongShidetailDialog target, View source) {
    this.target = target;

    target.xrv_gongshidetail = Utils.findRequiredViewAsType(source, R.id.xrv_gongshidetail, "field 'xrv_gongshidetail'", XRecyclerView.class);
    target.rightName = Utils.findRequiredViewAsType(source, R.id.tv_gongshi_name, "field 'rightName'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_gssure, "field 'tv_ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongShidetailDialog target = this.target;
    // The target is nulled before the fields, so a second unbind call finds no target and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_gongshidetail = null;
    target.rightName = null;
    target.tv_ok = null;
  }
}
