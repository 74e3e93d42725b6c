/*
 * Base of all activities. onCreate sets the layout from getLayoutId. When App.mGUID is null on any
 * screen other than Login, Welcome or Init, it starts WelcomeActivity and finishes without binding
 * views or calling _init; otherwise it binds views, creates RxPermissions and calls _init. Back
 * presses go through exitApp, which tries in order: finish the image and HTML viewers, close an
 * open drawer, pop the top back stack entry, ask for a second press on home screens, or finish.
 * mHandler turns a message's what into a toast of that string resource, and loadSameHostOrBrowse
 * routes web view links.
 */
package cn.bravidor.www.nggf.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.Constants;
import cn.bravidor.www.nggf.ui.Activity.InitActivity;
import cn.bravidor.www.nggf.ui.Activity.LoginActivity;
import cn.bravidor.www.nggf.ui.Activity.ShowImager;
import cn.bravidor.www.nggf.ui.Activity.SimpleHTMLActivity;
import cn.bravidor.www.nggf.ui.Activity.WelcomeActivity;
import cn.bravidor.www.nggf.ui.Activity.v2.HomeActivity;
import cn.bravidor.www.nggf.ui.Activity.v2.HomeActivityPhone;
import cn.bravidor.www.nggf.util.ToastUtil;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.smtt.sdk.WebView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 【每个activity的父类】
 * (1)统一加载布局与绑定
 * <p>
 * (2)解绑
 */

public abstract class RootActivity extends RxAppCompatActivity {

    /**
     * Null until a subclass assigns it; exitApp checks for null before using it.
     */
    protected DrawerLayout drawerLayout;

    protected NavigationView nView;

    /**
     * Stays null when onCreate redirects to WelcomeActivity, which onDestroy checks for.
     */
    protected Unbinder mUnBinder;
    protected RxPermissions rxPermissions;
    /**
     * Called only after binding, never on the redirect path.
     */
    protected abstract void _init();//统一规定了初始化方法


    private static final String TAG = "RootActivity";

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(TAG, "onCreate: "+getClass().getSimpleName() );

        setContentView(getLayoutId());
        // The three named screens may run before mGUID is set; finish() keeps any other redirected
        // screen off the stack.
        if (App.mGUID == null && ! (this instanceof LoginActivity) && ! (this instanceof WelcomeActivity) && !(this instanceof InitActivity)) {
            Intent intent = new Intent();
            intent.setClass(this, WelcomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            mUnBinder = ButterKnife.bind(this);
            rxPermissions = new RxPermissions(this);
            _init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnBinder != null) {
            mUnBinder.unbind();  //解除绑定
        }
    }

    /**
     * Time of the last back press that showed the exit prompt; 0 until the first one.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        exitApp();
    }

    //注意这里是protected，子类可以继承
    protected void exitApp() {

        if (this instanceof ShowImager || this instanceof SimpleHTMLActivity) { //这两个activity只有返回方法
            finish();
        } else if (drawerLayout != null && (drawerLayout.isDrawerOpen(Gravity.LEFT) || drawerLayout.isDrawerOpen(Gravity.RIGHT))) {
            // Closes the drawer that is open; with both open, the pad's right one first.
            if ("pad".equals("pad")) {
                drawerLayout.closeDrawer(drawerLayout.isDrawerOpen(Gravity.RIGHT) ? Gravity.RIGHT : Gravity.LEFT);
            } else {
                drawerLayout.closeDrawer(drawerLayout.isDrawerOpen(Gravity.LEFT) ? Gravity.LEFT : Gravity.RIGHT);
            }

        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();

            // Needs at least two entries, so the last entry is never popped here; a lone entry
            // falls through to the home or finish cases.
            if (fragmentManager.getBackStackEntryCount() > 1) {
                int backstackLen = fragmentManager.getBackStackEntryCount();
                // Looks up the second-from-top entry before popping, since it becomes the top,
                // using its entry name as the fragment tag. Example: entries A, B, C give length
                // 3, so index 1 finds B, C is popped, and B is shown if hidden.
                Fragment fragment = fragmentManager.
                        findFragmentByTag(fragmentManager.getBackStackEntryAt(backstackLen - 2).getName());
                // A null name with flag 0 pops only the top entry.
                boolean pop = fragmentManager.popBackStackImmediate(null, 0);
                if (!pop) { // 出栈失败时隐藏当前fragment
                    ToastUtil.showMsg_By_String(this, "出栈失败", Toast.LENGTH_SHORT);
                    Fragment nowfragment = fragmentManager.
                            findFragmentByTag(fragmentManager.getBackStackEntryAt(backstackLen - 1).getName());
                    fragmentManager.beginTransaction().hide(nowfragment).commit();
                }
                if (fragment != null && !fragment.isVisible()) {
                    fragmentManager.beginTransaction().show(fragment).commit();
                }
            } else if (this instanceof HomeActivity || this instanceof HomeActivityPhone) {
                // Example: on the first press exitTime is 0, so the gap is the whole current epoch
                // time and only the prompt shows; a second press within DOUBLE_CLICK_TIME
                // milliseconds exits.
                if (System.currentTimeMillis() - exitTime > Constants.DOUBLE_CLICK_TIME) {
                    ToastUtil.showMsg_By_String(App.getInstance().getApplicationContext(),
                            getResources().getString(R.string.toast_click_again_exit), Toast.LENGTH_SHORT);
                    exitTime = System.currentTimeMillis();
                } else {
                    // Exit waits exit_animate_time milliseconds, read from resources, before
                    // calling App.exit.
                    new Handler().postDelayed(new Runnable() {//延迟后退出应用
                        @Override
                        public void run() {
                            App.getInstance().exit();
                        }
                    }, getResources().getInteger(R.integer.exit_animate_time));
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Created with the activity, so it is bound to the main looper; every message's what must be a
     * string resource id, or getString throws.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            ToastUtil.showMsg_By_String(App.getInstance().getApplicationContext(),getResources().getString(msg.what),Toast.LENGTH_SHORT);
        }
    };



    /**
     * For a web view's shouldOverrideUrlLoading: only pages of the host shown load in the view,
     * beside its jsobj bridge; other sites open in the browser. Always true.
     */
    protected boolean loadSameHostOrBrowse(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // String.valueOf turns a null current URL into "null", which has no host, so the link
        // opens outside; a link with no host also goes to startActivity.
        if (uri.getHost() != null && uri.getHost().equals(Uri.parse(String.valueOf(view.getUrl())).getHost())) {
            view.loadUrl(url);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                // When no app can handle the link, the error is printed and the link is dropped,
                // still returning true.
                e.printStackTrace();
            }
        }
        return true;
    }
}
