/*
 * Looks up the four required EditText ids in a source view and assigns them to InitActivity. It
 * then attaches a debounced click listener to btn_init that calls the no-argument onViewClicked().
 * The only constructor takes a source view, so the caller must supply the root view. unbind()
 * nulls the fields and removes the listener, and may run only once.
 */
package cn.bravidor.www.nggf.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

/**
 * Binds the four activation fields and routes the btn_init click to onViewClicked().
 */
public class InitActivity_ViewBinding implements Unbinder {
    private InitActivity target;

    /**
     * Kept only so that unbind() can remove the listener, because the button has no field in
     * InitActivity.
     */
    private View btnInitView;

    @UiThread
    public InitActivity_ViewBinding(final InitActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field when the id is missing or is
        // not an EditText.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etLicenseKey = Utils.findRequiredViewAsType(source, R.id.et_license_key, "field 'etLicenseKey'", EditText.class);
        target.etSubLicense = Utils.findRequiredViewAsType(source, R.id.et_sub_license, "field 'etSubLicense'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_init, "method 'onViewClicked'");
        btnInitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no view, unlike HomeActivity's, because only one button is
                // bound.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InitActivity target = this.target;
        // A second unbind() finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUsername = null;
        target.etPassword = null;
        target.etLicenseKey = null;
        target.etSubLicense = null;

        // Removing the listener drops its reference to the activity once the fields are cleared.
        btnInitView.setOnClickListener(null);
        btnInitView = null;
    }
}
