/*
 * Looks up the username and password fields and the remember checkbox in the source view and
 * stores them in LoginActivity's fields. The login button gets a DebouncingOnClickListener, which
 * ignores repeated clicks that arrive before the first one has been handled. Its view is kept only
 * so that unbind can detach that listener. unbind clears the activity's fields and then the
 * listener, and it can run only once.
 */
package cn.bravidor.www.nggf.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

/**
 * Binds the login fields and the remember box and routes the btn_login click to onViewClicked().
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private LoginActivity target;

    /**
     * The button has no field on the activity, so this reference is the only way unbind can reach
     * the button to remove its click listener.
     */
    private View btnLoginView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Takes no argument because this listener is attached to only one view.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUsername = null;
        target.etPassword = null;
        target.cbRemember = null;

        // Removing the listener stops the button from holding the anonymous listener, which refers
        // to the activity.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}
