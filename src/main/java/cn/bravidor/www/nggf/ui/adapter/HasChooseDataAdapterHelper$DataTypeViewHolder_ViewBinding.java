/*
 * Connects one row view to a DataTypeViewHolder. The constructor looks up each required child by
 * id and stores it in the holder's matching field. It also routes clicks on the delete icon to the
 * holder's onViewClicked through a debouncing listener. unbind undoes all of this one time,
 * nulling every field and detaching the click listener.
 */
package cn.bravidor.www.nggf.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

public class HasChooseDataAdapterHelper$DataTypeViewHolder_ViewBinding implements Unbinder {
  private HasChooseDataAdapterHelper.DataTypeViewHolder target;

  /**
   * Kept so unbind can still remove the click listener after the holder's ivDel field has been
   * nulled.
   */
  private View ivDelView;

  @UiThread
  public HasChooseDataAdapterHelper$DataTypeViewHolder_ViewBinding(final HasChooseDataAdapterHelper.DataTypeViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row layout has no iv_del, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'cbChoose'", CheckBox.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_tableName, "field 'tvTableName'", TextView.class);
    target.spZhibiao = Utils.findRequiredViewAsType(source, R.id.sp_zhibiao, "field 'spZhibiao'", Spinner.class);
    target.spQuShipic = Utils.findRequiredViewAsType(source, R.id.sp_qushipic, "field 'spQuShipic'", Spinner.class);
    target.cbRightRaixs = Utils.findRequiredViewAsType(source, R.id.iv_right_raixs, "field 'cbRightRaixs'", CheckBox.class);
    target.spChildData = Utils.findRequiredViewAsType(source, R.id.sp_child_data, "field 'spChildData'", Spinner.class);
    target.tvUpdateRate = Utils.findRequiredViewAsType(source, R.id.tv_update_rate, "field 'tvUpdateRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasChooseDataAdapterHelper.DataTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as done, so a second unbind fails at the check
    // above.
    this.target = null;

    target.ivDel = null;
    target.cbChoose = null;
    target.tvTableName = null;
    target.spZhibiao = null;
    target.spQuShipic = null;
    target.cbRightRaixs = null;
    target.spChildData = null;
    target.tvUpdateRate = null;

    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
