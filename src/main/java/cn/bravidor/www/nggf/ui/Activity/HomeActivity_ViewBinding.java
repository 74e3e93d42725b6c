/*
 * Connects HomeActivity's many views to its fields from a source view and sends clicks on eleven
 * views to the activity's single onViewClicked(View), which must tell them apart by the view it is
 * given. A lookup fails at once when an id is missing or has the wrong type, and the constructor
 * stops there, leaving earlier fields already set. The binding keeps every clickable view in a
 * field of its own so that unbind() can detach the listeners after nulling the activity's fields.
 * After unbind the activity must not use those fields.
 */
package cn.bravidor.www.nggf.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.view.DateView;

import com.tencent.smtt.sdk.WebView;

/**
 * Binds HomeActivity's views from the inflated layout and routes their clicks to onViewClicked().
 * unbind() clears the fields and removes the listeners.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is how a repeated unbind() is detected.
   */
  private HomeActivity target;

  /**
   * Each of these View fields holds one clickable view for unbind() to detach. They are separate
   * from the activity's typed fields.
   */
  private View btnCreatePicView;

  private View btnMydataView;

  private View ivDataPicView;

  private View btnClearDataView;

  private View tvEnlargeView;

  private View tvEnlargePicView;

  private View btnAddCustomView;

  private View tvCommonDataView;

  private View ivSearchView;

  private View ivUploadView;

  /**
   * The only clickable view here with no field in HomeActivity, so this is its sole reference, and
   * unbind() needs it to detach the listener.
   */
  private View tvDataChooseView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view must contain every id looked up below. With the single-argument constructor it
   * is the decor view.
   */
  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.expandedMenu = Utils.findRequiredViewAsType(source, R.id.expanded_menu, "field 'expandedMenu'", ListView.class);
    // wvChartsData and wvData are the WebView from com.tencent.smtt.sdk, not
    // android.webkit.WebView, so the layout must declare that class or the cast fails.
    target.wvChartsData = Utils.findRequiredViewAsType(source, R.id.wvChartsData, "field 'wvChartsData'", WebView.class);
    target.wvData = Utils.findRequiredViewAsType(source, R.id.wvData, "field 'wvData'", WebView.class);
    // DateView is the app's own view class, and both date views in the layout must use it.
    target.dvStartDate = Utils.findRequiredViewAsType(source, R.id.dv_start_date, "field 'dvStartDate'", DateView.class);
    target.dvEndDate = Utils.findRequiredViewAsType(source, R.id.dv_end_date, "field 'dvEndDate'", DateView.class);
    // spTushi is cast to AppCompatSpinner while spColor is a plain Spinner; each cast follows the
    // declared field type.
    target.spTushi = Utils.findRequiredViewAsType(source, R.id.sp_tushi, "field 'spTushi'", AppCompatSpinner.class);
    target.spColor = Utils.findRequiredViewAsType(source, R.id.sp_color, "field 'spColor'", Spinner.class);
    // The three check boxes are bound without listeners, so the activity reads their state itself.
    target.checkboxBg = Utils.findRequiredViewAsType(source, R.id.checkbox_bg, "field 'checkboxBg'", CheckBox.class);
    target.checkboxJunzhi = Utils.findRequiredViewAsType(source, R.id.checkbox_junzhi, "field 'checkboxJunzhi'", CheckBox.class);
    target.checkboxFgzhi = Utils.findRequiredViewAsType(source, R.id.checkbox_fgzhi, "field 'checkboxFgzhi'", CheckBox.class);
    // findRequiredView and castView are separate steps so the raw View can be kept for the
    // listener. The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.btn_createPic, "field 'btnCreatePic' and method 'onViewClicked'");
    target.btnCreatePic = Utils.castView(view, R.id.btn_createPic, "field 'btnCreatePic'", Button.class);
    btnCreatePicView = view;
    // Every listener forwards the clicked view, so onViewClicked(View) has to switch on its id. A
    // repeat click before the debounce reset is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mydata, "field 'btnMydata' and method 'onViewClicked'");
    target.btnMydata = Utils.castView(view, R.id.btn_mydata, "field 'btnMydata'", Button.class);
    btnMydataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRemark is display only, with no listener.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dataPic, "field 'ivDataPic' and method 'onViewClicked'");
    target.ivDataPic = Utils.castView(view, R.id.iv_dataPic, "field 'ivDataPic'", ImageView.class);
    ivDataPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll0 and llChildDataType are plain LinearLayouts bound without listeners.
    target.ll0 = Utils.findRequiredViewAsType(source, R.id.ll_0, "field 'll0'", LinearLayout.class);
    target.llChildDataType = Utils.findRequiredViewAsType(source, R.id.ll_childDataType, "field 'llChildDataType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_data, "field 'btnClearData' and method 'onViewClicked'");
    target.btnClearData = Utils.castView(view, R.id.btn_clear_data, "field 'btnClearData'", Button.class);
    btnClearDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enlarge, "field 'tvEnlarge' and method 'onViewClicked'");
    target.tvEnlarge = Utils.castView(view, R.id.tv_enlarge, "field 'tvEnlarge'", TextView.class);
    tvEnlargeView = view;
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
    // tvDataType is display only, unlike its clickable neighbours.
    target.tvDataType = Utils.findRequiredViewAsType(source, R.id.tv_dataType, "field 'tvDataType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_addCustom, "field 'btnAddCustom' and method 'onViewClicked'");
    target.btnAddCustom = Utils.castView(view, R.id.btn_addCustom, "field 'btnAddCustom'", Button.class);
    btnAddCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rcTopMenu and rvCommonDataMenu are RecyclerViews bound without listeners. Clicks on their
    // items are handled through their adapters, not here.
    target.rcTopMenu = Utils.findRequiredViewAsType(source, R.id.rc_topMenu, "field 'rcTopMenu'", RecyclerView.class);
    target.etTableName = Utils.findRequiredViewAsType(source, R.id.et_tableName, "field 'etTableName'", EditText.class);
    // Uses the same id, rv_common_data, that DataChooseSecondActivity_ViewBinding binds, so both
    // layouts share this id.
    target.rvCommonDataMenu = Utils.findRequiredViewAsType(source, R.id.rv_common_data, "field 'rvCommonDataMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commonData, "field 'tvCommonData' and method 'onViewClicked'");
    target.tvCommonData = Utils.castView(view, R.id.tv_commonData, "field 'tvCommonData'", TextView.class);
    tvCommonDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // svChoose is bound only as a field, for scrolling or visibility; it has no listener.
    target.svChoose = Utils.findRequiredViewAsType(source, R.id.sv_choose, "field 'svChoose'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onViewClicked'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    ivUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name ll_viewData differs from its id, viewData. Lookup uses the id, so renaming
    // the field alone does not break binding.
    target.ll_viewData = Utils.findRequiredViewAsType(source, R.id.viewData, "field 'll_viewData'", LinearLayout.class);
    // Bound only for its click: the description names no field, and this view is kept solely in
    // tvDataChooseView.
    view = Utils.findRequiredView(source, R.id.tv_dataChoose, "method 'onViewClicked'");
    tvDataChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like every other clickable view here, this click reaches the same onViewClicked(View).
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local and checked before the field is cleared, so that a repeated call fails the
    // check.
    HomeActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be garbage collected while the activity object still
    // lives. Any later use of them throws NullPointerException.
    target.expandedMenu = null;
    target.wvChartsData = null;
    target.wvData = null;
    target.dvStartDate = null;
    target.dvEndDate = null;
    target.spTushi = null;
    target.spColor = null;
    target.checkboxBg = null;
    target.checkboxJunzhi = null;
    target.checkboxFgzhi = null;
    target.btnCreatePic = null;
    target.btnMydata = null;
    target.tvRemark = null;
    target.ivDataPic = null;
    target.ll0 = null;
    target.llChildDataType = null;
    target.btnClearData = null;
    target.tvEnlarge = null;
    target.tvEnlargePic = null;
    target.tvDataType = null;
    target.btnAddCustom = null;
    target.rcTopMenu = null;
    target.etTableName = null;
    target.rvCommonDataMenu = null;
    target.tvCommonData = null;
    target.svChoose = null;
    target.ivSearch = null;
    target.ivUpload = null;
    target.ll_viewData = null;

    // Each listener holds the activity as its target, so removing it breaks the reference from the
    // view to the activity. Each kept view field is then nulled too.
    btnCreatePicView.setOnClickListener(null);
    btnCreatePicView = null;
    btnMydataView.setOnClickListener(null);
    btnMydataView = null;
    ivDataPicView.setOnClickListener(null);
    ivDataPicView = null;
    btnClearDataView.setOnClickListener(null);
    btnClearDataView = null;
    tvEnlargeView.setOnClickListener(null);
    tvEnlargeView = null;
    tvEnlargePicView.setOnClickListener(null);
    tvEnlargePicView = null;
    btnAddCustomView.setOnClickListener(null);
    btnAddCustomView = null;
    tvCommonDataView.setOnClickListener(null);
    tvCommonDataView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
    // tvDataChoose is detached here even though the activity has no field for it.
    tvDataChooseView.setOnClickListener(null);
    tvDataChooseView = null;
  }
}
