/*
 * Collects four trimmed text inputs and hands them, together with this activity, to
 * InitPresenter.doInit. The presenter reports success by calling jump2Ac, which moves on to the
 * login screen.
 */
package cn.bravidor.www.nggf.ui.Activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.BaseActivity;
import cn.bravidor.www.nggf.base.contact.InitContact;
import cn.bravidor.www.nggf.presenter.InitPresenter;

/**
 * First-run activation: user, password, licence key and sub-licence go to SoftInstall. On success
 * the login screen follows.
 */
public class InitActivity extends BaseActivity<InitPresenter> implements InitContact.View {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_license_key)
    EditText etLicenseKey;
    @BindView(R.id.et_sub_license)
    EditText etSubLicense;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_init;
    }

    @Override
    protected void _init() {
        // Injection must come first, because attachView is called on the presenter that injection
        // supplies.
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
    }

    @OnClick(R.id.btn_init)
    public void onViewClicked() {
        // All four values are trimmed, and none is checked here before doInit receives it.
        String username = etUsername.getText().toString().trim();
        String psd = etPassword.getText().toString().trim();
        String licenseKey = etLicenseKey.getText().toString().trim();
        String subLicense = etSubLicense.getText().toString().trim();
        // This activity is passed as well as attached as the view, so doInit gets it directly.
        mPresenter.doInit(username, psd, licenseKey, subLicense, this);
    }

    /**
     * 激活成功，进入登录界面
     */
    @Override
    public void jump2Ac() {
        Intent intent = new Intent();
        intent.setClass(InitActivity.this, LoginActivity.class);
        startActivity(intent);
        // finish() removes the activation screen, so Back from the login screen does not return to
        // it.
        finish();
    }
}
