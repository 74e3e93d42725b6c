/*
 * Base class for presenter-driven screens, built on RootActivity, which sets the layout, binds
 * views and calls _init inside super.onCreate. On creation it builds a non-cancellable progress
 * dialog and asks the injected presenter to check for a forced update. On every start it fills the
 * navigation drawer header with the stored user's name and wires the drawer menu to the account,
 * update download, tree refresh, error page and logout actions. LoginActivity and InitActivity
 * skip both the update check and the drawer. Returning from the unknown-sources settings screen
 * either downloads the update or asks again, and all BaseView dialog methods share one
 * ProgressDialog.
 */
package cn.bravidor.www.nggf.base;

import android.Manifest;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.Constants;
import cn.bravidor.www.nggf.di.component.ActivityComponent;
import cn.bravidor.www.nggf.di.component.DaggerActivityComponent;
import cn.bravidor.www.nggf.di.module.ActivityModule;
import cn.bravidor.www.nggf.model.bean.LoginResult;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.ui.Activity.AccountActivity;
import cn.bravidor.www.nggf.ui.Activity.InitActivity;
import cn.bravidor.www.nggf.ui.Activity.LoginActivity;
import cn.bravidor.www.nggf.ui.Activity.SimpleHTMLActivity;
import cn.bravidor.www.nggf.ui.Activity.v2.HomeActivity;
import cn.bravidor.www.nggf.ui.Activity.v2.HomeActivityPhone;
import cn.bravidor.www.nggf.ui.fragment.DataMainFragment;
import cn.bravidor.www.nggf.ui.fragment.dialog.MyAccount;
import cn.bravidor.www.nggf.util.LogUtil;
import cn.bravidor.www.nggf.util.RxUtil;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.view.treeview.Node;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public abstract class BaseActivity<T extends RxPresenter> extends RootActivity implements BaseView {

    /**
     * Filled by BaseActivity_MembersInjector, which writes the field directly from the same
     * package; used here for the update check, the update download and logout.
     */
    @Inject
    protected T mPresenter;    //这里不能定义成private，否则无法注入

    /**
     * Injected separately from RootActivity's own rxPermissions field, which it hides, so the
     * drawer's permission request uses this injected instance.
     */
    @Inject
    RxPermissions rxPermissions;

    private static final String TAG = "BaseActivity";

    /**
     * Static, so one list is shared by all activities and lives as long as the process.
     */
    public static List<TreeFifthBean> fifthBeans = new ArrayList<>();

    /**
     * Built once in onCreate and reused by every show and hide call below.
     */
    private ProgressDialog pd;

    /**
     * Kept after the first logout request so later requests reuse the same title, message and
     * buttons.
     */
    private AlertDialog.Builder builer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs RootActivity's setup first, so the layout, view binding and _init are done before
        // the dialog and the update check.
        super.onCreate(savedInstanceState);
        _initPd();
        try {

            if (!(this instanceof LoginActivity) && !(this instanceof InitActivity)) {
                // Any exception from this call is printed and swallowed, so creation goes on.
                mPresenter.forceUpDate();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void _initPd() {
        pd = new ProgressDialog(this);
        // Neither back nor outside touches close it, so only hideInitDialog does.
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            if (!(this instanceof LoginActivity) && ! (this instanceof InitActivity)) {
                // Runs on every start, not once, so the header name and menu listener are set
                // again each time the screen returns to the foreground.
                _initDrawerLayout();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new component that pairs an ActivityModule for this activity with the
     * app-wide component.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(App.getAppComponent())
                .build();
    }

    /**
     * 初始化菜单栏数据
     */
    private void _initDrawerLayout() throws UnsupportedEncodingException {

        // These assign RootActivity's fields, which exitApp reads to close an open drawer on back;
        // the layout must contain both ids.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        nView = (NavigationView) findViewById(R.id.nav_view);

        View headerView = nView.getHeaderView(0);
        // Reads the LoginResult saved under "loginInfo"; its true name is then decoded by
        // SystemUtil.decode2String, the step that can throw UnsupportedEncodingException.
        LoginResult loginResult = (LoginResult) App.getAppComponent().getPreferencesHelper()
                .getObj("loginInfo", LoginResult.class);

        ((TextView) headerView.findViewById(R.id.username)).setText(
                SystemUtil.decode2String(loginResult.getResult().getTrueName()));

        _initNaViewListener();
    }

    private void _initNaViewListener() {

        nView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Every item, known or not, reaches the return true below, so the selection is
                // always reported as handled.
                switch (item.getItemId()) {
                    case R.id.myaccout:
                        showAccount();
                        break;
                    case R.id.menu_updata:

                        // Asks for external storage write permission; the answer arrives through
                        // RxUtil's scheduler helper, and only a grant starts the download with
                        // getUpdateApk(true).
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .compose(RxUtil.<Boolean>rxSchedulerHelper())
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            // 用户已经同意该权限
                                            LogUtil.e(TAG, "用户已经授权了");
                                            mPresenter.getUpdateApk(true);

                                        } else {
                                            // 用户拒绝了该权限
                                            LogUtil.e(TAG, "用户拒绝，并且选择不再提示");
                                            // Uses the application context for the denial toast.
                                            ToastUtil.showMsg_By_String(App.getInstance().getApplicationContext(),
                                                    getResources().getString(R.string.toast_denied3), Toast.LENGTH_SHORT);
                                        }
                                    }
                                });
                        break;
                    case R.id.menu_updata_tree:
                        drawerLayout.closeDrawer(nView);
                        // Closes the drawer, then goes to the login screen and finishes this
                        // activity.
                        jump2NextAc(true);
                        break;
                    case R.id.menu_error: {
                        Intent intent = new Intent();
                        intent.setClass(BaseActivity.this, SimpleHTMLActivity.class);
                        // Tells SimpleHTMLActivity to show its error page type.
                        intent.putExtra(SimpleHTMLActivity.HTML_TYPE, SimpleHTMLActivity.HTML_TYPE_ERROR);
                        startActivity(intent);
                        break;
                    }

                    case R.id.menu_logout:
                        showLogoutDialog();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    private void showLogoutDialog() {
        if (builer == null) {
            builer = new android.support.v7.app.AlertDialog.Builder(this);
            builer.setTitle(getResources().getString(R.string.dialog_logout));
            builer.setMessage(getResources().getString(R.string.dialog_logout_info));
            builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPresenter.doLogout();
                }
            });
            builer.setNegativeButton("取消", null);
        }
        // Each call creates a new dialog from the cached builder; confirming calls the presenter's
        // doLogout, and cancel only closes it.
        android.support.v7.app.AlertDialog dialog = builer.create();
        dialog.show();
    }

    private void showAccount() {
        if ("pad".equals("phone")) {
            Intent intent = new Intent(this, AccountActivity.class);
            startActivity(intent);
        } else {
            // Shows the account screen as a dialog fragment tagged "account" with a fade
            // transition.
            MyAccount account = new MyAccount();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            account.show(ft, "account");
        }
    }


    @Override
    public void showErrorMsg(String msg) {
        // Uses the activity as context, so the toast needs a live activity.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInitDialog() {

        // The title is set only when the dialog is hidden, so showInitDialog("A") followed by
        // showInitDialog("B") keeps title A until hideInitDialog runs.
        if (!pd.isShowing()) {
            pd.setTitle(getResources().getString(R.string.dialog_init));
            pd.show();
        }
    }

    @Override
    public void showInitDialog(String msg) {
        if (!pd.isShowing()) {
            pd.setTitle(msg);
            pd.show();
        }
    }

    @Override
    public void hideInitDialog() {
        // Guarded so a call with the dialog already closed does nothing.
        if (pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     *这里只是指跳到登录界面
     */
    @Override
    public void jump2NextAc(boolean logout) {
        Log.e(TAG, "jump2NextAc: ");
        Intent intent = new Intent();
        intent.setClass(BaseActivity.this, LoginActivity.class);
        // Only the two home screens add the "autonLogin" extra holding Constants.AUTONLOGIN to the
        // intent for LoginActivity.
        if (this instanceof HomeActivity || this instanceof HomeActivityPhone) {
            Bundle data = new Bundle();
            data.putInt("autonLogin", Constants.AUTONLOGIN);
            intent.putExtras(data);
        }
        // Clears the static fragment reference held by DataMainFragment before leaving.
        DataMainFragment.fragment = null;
        startActivity(intent);
        // Finishing keeps this screen from staying under the login screen.
        finish();
    }


    /**
     * 窗口搜索框
     */
    protected void inputTitleDialog(final OnSearchListenser searchListenser) {
        // Single-field dialog built with the framework AlertDialog; cancel only closes it.
        final EditText etKeywords = new EditText(this);
        etKeywords.setFocusable(true);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_custom_name_title2)).setView(
                etKeywords).setNegativeButton(
                getString(R.string.dialog_cancel), null);
        builder.setPositiveButton(getString(R.string.dialog_sure),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed and passed to the listener even when empty; a null
                        // listener is skipped.
                        String inputName = etKeywords.getText().toString().trim();
                        if (searchListenser != null) {
                            searchListenser.doSearch(inputName);
                        }
                        if (inputName.length() > 0) {
                            dialog.dismiss();
                        }
                    }
                });
        builder.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code for the return from the unknown-sources install permission screen.
            case Constants.GET_UNKNOWN_APP_SOURCES:
                // canRequestPackageInstalls is reached only on API 26 (O) and above because of the
                // short-circuit; below O, or when installs are still not allowed, the install
                // dialog is shown instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getPackageManager().canRequestPackageInstalls()) {
                    mPresenter.getUpdateApk();
                    break;
                }
                showInstallDialog();
                break;
            default:
                break;
        }
    }

    private void showInstallDialog() {
        // Confirming retries the download with getUpdateApk(); touching outside does not close it.
        AlertDialog alert = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.dialog_forbidden))
                .setMessage(getResources().getString(R.string.toast_no_auth_install))
                .setPositiveButton(getResources().getString(R.string.dialog_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.getUpdateApk();
                    }
                }).setNegativeButton("取消", null).create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Callback carrying table changes as a depth, a Node tree and a flag, search text, and a
     * second-level menu choice given as a parent TreeFirstBean and a position.
     */
    public interface OnDataExChangeFromFragmentListenser {

        /**
         * 表格的监听
         */
        void onExChangeData(int deep, Node<String> root, int flag);


        /**
         * 搜索监听
         */
        void onSearchMenu(String name);


        void onExChangeSecondeMenu(TreeFirstBean parentBean, int position);

    }


    /**
     * Receives the trimmed text entered in inputTitleDialog.
     */
    public interface OnSearchListenser {
        void doSearch(String name);
    }
}
