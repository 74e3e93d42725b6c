/*
 * Shows a login form. When a user has been saved, the fields are prefilled and the remember box is
 * checked. Pressing login, or arriving with the auto-login extra, sends the trimmed name and
 * password to LoginPresenter.doLogin. The presenter answers through isSaveCurrentUser, jumpBack or
 * jump2NextAc.
 */
package cn.bravidor.www.nggf.ui.Activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.Constants;
import cn.bravidor.www.nggf.base.BaseActivity;
import cn.bravidor.www.nggf.base.contact.LoginContact;
import cn.bravidor.www.nggf.model.bean.User;
import cn.bravidor.www.nggf.presenter.LoginPresenter;

/**
 * Login. The saved user fills the form; with the extra autonLogin=1 (drawer "update tree") it logs
 * in again at once. Success opens the pad home.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContact.View {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void _init() {
        // Inject before attachView, because attachView is called on the injected presenter.
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
        // Auto-login happens only when a saved user exists. With no saved user the extra is
        // ignored and the form stays empty.
        User user = mPresenter.getCurrentUser();
        if (user != null) {
            etUsername.setText(user.getUserName());
            etPassword.setText(user.getPassWord());
            cbRemember.setChecked(true);
            // 从侧栏"更新目录"进入时直接重新登录
            if (getIntent().getIntExtra("autonLogin", 0) == Constants.AUTONLOGIN) {
                // doLogin reads the fields that were just filled, so it must run after the setText
                // calls.
                doLogin();
            }
        }
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        doLogin();
    }

    /**
     * Shared by the button and by auto-login, so both read the current field text the same way.
     */
    private void doLogin() {
        String username = etUsername.getText().toString().trim();
        String psd = etPassword.getText().toString().trim();
        mPresenter.doLogin(username, psd);
    }

    /**
     * 登录成功时：勾选"记住密码"则保存用户，否则清除已保存的用户
     */
    @Override
    public void isSaveCurrentUser() {
        if (cbRemember.isChecked()) {
            // Stores the trimmed text of both fields as a new User.
            mPresenter.saveCurrentUser(new User(etUsername.getText().toString().trim(),
                    etPassword.getText().toString().trim()));
        } else {
            // Goes straight to the preferences helper rather than through the presenter, so an
            // unchecked box removes any saved login.
            App.getAppComponent().getPreferencesHelper().delLoginUser();
        }
    }

    /**
     * 授权被拒（1009/1010/1011）：回到激活界面
     */
    @Override
    public void jumpBack() {
        Intent intent = new Intent();
        // finish() removes the login screen, so Back from activation does not return to it.
        intent.setClass(LoginActivity.this, InitActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 登录并更新目录后进入首页
     */
    @Override
    public void jump2NextAc(boolean isSuccess) {
        Intent intent = new Intent();
        // Opens the v2 HomeActivity by its full name, not the HomeActivity in this package.
        // finish() then removes login from the back stack.
        intent.setClass(LoginActivity.this, cn.bravidor.www.nggf.ui.Activity.v2.HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
