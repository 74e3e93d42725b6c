/*
 * ButterKnife binding that connects the views of a DataMainFragment layout to the fragment's
 * fields and sends clicks on ten of them to the fragment's single onViewClicked handler. The
 * constructor looks up each view by id under the given root and fails if a view is missing or has
 * the wrong type. It keeps the clickable views in its own fields so that unbind can later detach
 * their listeners. unbind clears the fragment's view fields and those listeners, and it works only
 * once: a second call throws.
 */
package cn.bravidor.www.nggf.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.view.DateView;

public class DataMainFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind. A null value marks the binding as already cleared.
   */
  private DataMainFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. Each listener
   * captures the fragment, so the views would keep the fragment reachable until the listeners are
   * removed.
   */
  private View tvEnlargeView;

  private View tvEnlargePicView;

  private View btnCreatePicView;

  private View btnAddCustomView;

  private View btnColorView;

  private View btnMydataView;

  private View btnClearDataView;

  private View btnAddGongshiView;

  private View btnListGongshiView;

  private View btnResetGongshiView;

  /**
   * The source is the inflated root the ids are searched under. Each lookup throws an
   * IllegalStateException that quotes its description string when the id is absent, so a layout
   * without one of these ids fails here and not later with a null field.
   */
  @UiThread
  public DataMainFragment_ViewBinding(final DataMainFragment target, View source) {
    this.target = target;

    // A scratch variable that each clickable view passes through in turn before it is stored in
    // its own field.
    View view;
    // Views that are both a field and a click target take two steps: findRequiredView gets the raw
    // View so the listener can be attached to it, then castView checks the type for the field.
    view = Utils.findRequiredView(source, R.id.tv_enlarge, "field 'tvEnlarge' and method 'onViewClicked'");
    target.tvEnlarge = Utils.castView(view, R.id.tv_enlarge, "field 'tvEnlarge'", TextView.class);
    tvEnlargeView = view;
    // A debouncing listener drops a click that arrives before an earlier one has been handled, so
    // a double tap does not run onViewClicked twice. Every listener calls the same handler with
    // the clicked view, so the fragment must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enlarge_pic, "field 'tvEnlargePic' and method 'onViewClicked'");
    target.tvEnlargePic = Utils.castView(view, R.id.tv_enlarge_pic, "field 'tvEnlargePic'", TextView.class);
    tvEnlargePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in one call.
    target.tvDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_date_title, "field 'tvDateTitle'", TextView.class);
    target.dvStartDate = Utils.findRequiredViewAsType(source, R.id.dv_start_date, "field 'dvStartDate'", DateView.class);
    target.tvFengefu = Utils.findRequiredViewAsType(source, R.id.tv_fengefu, "field 'tvFengefu'", TextView.class);
    target.dvEndDate = Utils.findRequiredViewAsType(source, R.id.dv_end_date, "field 'dvEndDate'", DateView.class);
    target.etTableName = Utils.findRequiredViewAsType(source, R.id.et_tableName, "field 'etTableName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_createPic, "field 'btnCreatePic' and method 'onViewClicked'");
    target.btnCreatePic = Utils.castView(view, R.id.btn_createPic, "field 'btnCreatePic'", Button.class);
    btnCreatePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addCustom, "field 'btnAddCustom' and method 'onViewClicked'");
    target.btnAddCustom = Utils.castView(view, R.id.btn_addCustom, "field 'btnAddCustom'", Button.class);
    btnAddCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The spinner gets no listener here, so any selection handling has to be set up by the
    // fragment itself.
    target.spTushi = Utils.findRequiredViewAsType(source, R.id.sp_tushi, "field 'spTushi'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_color, "field 'btnColor' and method 'onViewClicked'");
    target.btnColor = Utils.castView(view, R.id.btn_color, "field 'btnColor'", Button.class);
    btnColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkboxBg = Utils.findRequiredViewAsType(source, R.id.checkbox_bg, "field 'checkboxBg'", CheckBox.class);
    target.checkboxJunzhi = Utils.findRequiredViewAsType(source, R.id.checkbox_junzhi, "field 'checkboxJunzhi'", CheckBox.class);
    target.checkboxFgzhi = Utils.findRequiredViewAsType(source, R.id.checkbox_fgzhi, "field 'checkboxFgzhi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_mydata, "field 'btnMydata' and method 'onViewClicked'");
    target.btnMydata = Utils.castView(view, R.id.btn_mydata, "field 'btnMydata'", Button.class);
    btnMydataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_data, "field 'btnClearData' and method 'onViewClicked'");
    target.btnClearData = Utils.castView(view, R.id.btn_clear_data, "field 'btnClearData'", Button.class);
    btnClearDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChildDataType = Utils.findRequiredViewAsType(source, R.id.ll_childDataType, "field 'llChildDataType'", LinearLayout.class);
    target.flCharrs = Utils.findRequiredViewAsType(source, R.id.fl_charrs, "field 'flCharrs'", FrameLayout.class);
    target.flData = Utils.findRequiredViewAsType(source, R.id.fl_data, "field 'flData'", FrameLayout.class);
    target.etGongshi = Utils.findRequiredViewAsType(source, R.id.et_gongshi, "field 'etGongshi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_addGongshi, "field 'btnAddGongshi' and method 'onViewClicked'");
    target.btnAddGongshi = Utils.castView(view, R.id.btn_addGongshi, "field 'btnAddGongshi'", Button.class);
    btnAddGongshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_listGongshi, "field 'btnListGongshi' and method 'onViewClicked'");
    target.btnListGongshi = Utils.castView(view, R.id.btn_listGongshi, "field 'btnListGongshi'", Button.class);
    btnListGongshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resetGongshi, "field 'btnResetGongshi' and method 'onViewClicked'");
    target.btnResetGongshi = Utils.castView(view, R.id.btn_resetGongshi, "field 'btnResetGongshi'", Button.class);
    btnResetGongshiView = view;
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
    DataMainFragment target = this.target;
    // Guards against a double unbind. The second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a call that re-enters during the rest of this method also
    // hits the guard.
    this.target = null;

    // After these assignments the fragment no longer refers to the destroyed view tree. Any
    // fragment code that reads these fields afterwards gets null.
    target.tvEnlarge = null;
    target.tvEnlargePic = null;
    target.tvDateTitle = null;
    target.dvStartDate = null;
    target.tvFengefu = null;
    target.dvEndDate = null;
    target.etTableName = null;
    target.btnCreatePic = null;
    target.btnAddCustom = null;
    target.spTushi = null;
    target.btnColor = null;
    target.checkboxBg = null;
    target.checkboxJunzhi = null;
    target.checkboxFgzhi = null;
    target.btnMydata = null;
    target.btnClearData = null;
    target.llChildDataType = null;
    target.flCharrs = null;
    target.flData = null;
    target.etGongshi = null;
    target.btnAddGongshi = null;
    target.btnListGongshi = null;
    target.btnResetGongshi = null;

    // Removing the listeners breaks the link from each view to the fragment. Nulling the local
    // fields then leaves the binding holding no views.
    tvEnlargeView.setOnClickListener(null);
    tvEnlargeView = null;
    tvEnlargePicView.setOnClickListener(null);
    tvEnlargePicView = null;
    btnCreatePicView.setOnClickListener(null);
    btnCreatePicView = null;
    btnAddCustomView.setOnClickListener(null);
    btnAddCustomView = null;
    btnColorView.setOnClickListener(null);
    btnColorView = null;
    btnMydataView.setOnClickListener(null);
    btnMydataView = null;
    btnClearDataView.setOnClickListener(null);
    btnClearDataView = null;
    btnAddGongshiView.setOnClickListener(null);
    btnAddGongshiView = null;
    btnListGongshiView.setOnClickListener(null);
    btnListGongshiView = null;
    btnResetGongshiView.setOnClickListener(null);
    btnResetGongshiView = null;
  }
}
