/*
 * Defines the contract for first-run activation: the presenter sends the user name, password, main
 * license and sub license, and on success the view moves on through jump2Ac.
 */
package cn.bravidor.www.nggf.base.contact;

import android.content.Context;

import cn.bravidor.www.nggf.base.BasePresenter;
import cn.bravidor.www.nggf.base.BaseView;

/**
 * First-run activation (SoftInstall).
 */
public interface InitContact {

    interface Presenter extends BasePresenter<View> {
        void doInit(String username, String psd, String licenseKey, String subLicense, Context context);
    }

    interface View extends BaseView {
        void jump2Ac();
    }
}
