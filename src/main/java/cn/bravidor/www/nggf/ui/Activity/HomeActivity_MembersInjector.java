package cn.bravidor.www.nggf.ui.Activity;

import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * Sets HomeActivity's own rxPermissions field, which hides BaseActivity's. DaggerActivityComponent
 * sets the base fields through BaseActivity_MembersInjector first.
 */
public final class HomeActivity_MembersInjector {

    public static void injectRxPermissions(HomeActivity instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
