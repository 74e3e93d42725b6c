/*
 * Dagger members injector that fills the two fields ChooseDataTypeActivity inherits from
 * BaseActivity, the presenter and the RxPermissions object, from their providers. Each
 * injectMembers call takes a fresh value from each provider, so whether instances are shared
 * depends on how those providers are scoped. Injection has to finish before the activity uses
 * mPresenter in _init.
 */
package cn.bravidor.www.nggf.ui.Activity;

import cn.bravidor.www.nggf.base.BaseActivity_MembersInjector;
import cn.bravidor.www.nggf.presenter.BasePresenterImp;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseDataTypeActivity_MembersInjector implements MembersInjector<ChooseDataTypeActivity> {
    private final Provider<BasePresenterImp> mPresenterProvider;
    private final Provider<RxPermissions> rxPermissionsProvider;

    public ChooseDataTypeActivity_MembersInjector(Provider<BasePresenterImp> mPresenterProvider, Provider<RxPermissions> rxPermissionsProvider) {

        this.mPresenterProvider = mPresenterProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    public static MembersInjector<ChooseDataTypeActivity> create(Provider<BasePresenterImp> mPresenterProvider, Provider<RxPermissions> rxPermissionsProvider) {

        return new ChooseDataTypeActivity_MembersInjector(mPresenterProvider, rxPermissionsProvider);
    }

    @Override
    public void injectMembers(ChooseDataTypeActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    }
}
