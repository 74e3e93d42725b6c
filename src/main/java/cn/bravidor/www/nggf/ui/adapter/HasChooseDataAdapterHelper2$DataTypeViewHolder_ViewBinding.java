/*
 * Connects one DataTypeViewHolder to the child views of its row. Each required view is looked up
 * by id, cast to its expected widget type and stored in the holder. Clicks on the delete icon, the
 * formula button and the dataname view go to the holder's onViewClicked through debouncing
 * listeners, and those three views are kept here so unbind can detach their listeners later.
 */
package cn.bravidor.www.nggf.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class HasChooseDataAdapterHelper2$DataTypeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, which is how a second unbind is detected.
   */
  private HasChooseDataAdapterHelper2.DataTypeViewHolder target;

  /**
   * These three fields hold the click sources. Each is kept only so unbind can clear its listener.
   */
  private View view2131755411;

  private View view2131755412;

  private View view2131755410;

  @UiThread
  public HasChooseDataAdapterHelper2$DataTypeViewHolder_ViewBinding(final HasChooseDataAdapterHelper2.DataTypeViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the row and uses the quoted description
    // in its message, so every layout inflated for this holder must contain all of these ids.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view2131755411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener here; the helper attaches checked-change and item-selected
    // listeners after binding.
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'cbChoose'", CheckBox.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_tableName, "field 'tvTableName'", TextView.class);
    target.spZhibiao = Utils.findRequiredViewAsType(source, R.id.sp_zhibiao, "field 'spZhibiao'", Spinner.class);
    target.spQuShipic = Utils.findRequiredViewAsType(source, R.id.sp_qushipic, "field 'spQuShipic'", Spinner.class);
    target.cbRightRaixs = Utils.findRequiredViewAsType(source, R.id.iv_right_raixs, "field 'cbRightRaixs'", CheckBox.class);
    target.spChildData = Utils.findRequiredViewAsType(source, R.id.sp_child_data, "field 'spChildData'", Spinner.class);
    target.tvUpdateRate = Utils.findRequiredViewAsType(source, R.id.tv_update_rate, "field 'tvUpdateRate'", TextView.class);
    target.tvTuli = Utils.findRequiredViewAsType(source, R.id.tv_tuli, "field 'tvTuli'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_gongshi, "field 'btn_gongshi' and method 'onViewClicked'");
    target.btn_gongshi = Utils.castView(view, R.id.btn_gongshi, "field 'btn_gongshi'", Button.class);
    view2131755412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dataname is only a click source; no holder field receives it.
    view = Utils.findRequiredView(source, R.id.dataname, "method 'onViewClicked'");
    view2131755410 = view;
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
    HasChooseDataAdapterHelper2.DataTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of touching released
    // views.
    this.target = null;

    target.ivDel = null;
    target.cbChoose = null;
    target.tvTableName = null;
    target.spZhibiao = null;
    target.spQuShipic = null;
    target.cbRightRaixs = null;
    target.spChildData = null;
    target.tvUpdateRate = null;
    target.tvTuli = null;
    target.btn_gongshi = null;

    // Removing the listeners stops the views from reaching the holder through the anonymous
    // listener objects.
    view2131755411.setOnClickListener(null);
    view2131755411 = null;
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755410.setOnClickListener(null);
    view2131755410 = null;
  }
}
