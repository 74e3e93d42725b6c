/*
 * Wires a WebViewFragment's views. The constructor looks up three required views in the source
 * view, stores them in the target's fields, and attaches a debounced click listener that forwards
 * to rcorderDetail. unbind reverses all of this. The binding keeps the target and the clickable
 * view so unbind can clear them, and unbind may run only once.
 */
package cn.bravidor.www.nggf.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.manager.AudioRecordButton;

public class WebViewFragment_ViewBinding implements Unbinder {
    private WebViewFragment target;

    private View btnRecordeDetailView;

    @UiThread
    public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
        this.target = target;

        target.emTvBtn = Utils.findRequiredViewAsType(source, R.id.em_tv_btn, "field 'emTvBtn'", AudioRecordButton.class);
        View view = Utils.findRequiredView(source, R.id.btn_recorde_detail, "field 'btnRecordeDetail' and method 'rcorderDetail'");
        target.btnRecordeDetail = Utils.castView(view, R.id.btn_recorde_detail, "field 'btnRecordeDetail'", TextView.class);
        // Kept so unbind can detach the click listener from this same view.
        btnRecordeDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rcorderDetail(p0);
            }
        });
        target.flData = Utils.findRequiredViewAsType(source, R.id.fl_data, "field 'flData'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewFragment target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emTvBtn = null;
        target.btnRecordeDetail = null;
        target.flData = null;

        btnRecordeDetailView.setOnClickListener(null);
        btnRecordeDetailView = null;
    }
}
