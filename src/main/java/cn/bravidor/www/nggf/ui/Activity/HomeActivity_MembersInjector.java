package cn.bravidor.www.nggf.ui.Activity;

import cn.bravidor.www.nggf.base.BaseActivity_MembersInjector;
import cn.bravidor.www.nggf.presenter.HomePresenter;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseActivity's presenter and permission fields, then HomeActivity's own rxPermissions
 * field, which hides the base one.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<RxPermissions> rxPermissionsProvider2;

  public HomeActivity_MembersInjector(
      Provider<HomePresenter> mPresenterProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<RxPermissions> rxPermissionsProvider2) {
    this.mPresenterProvider = mPresenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.rxPermissionsProvider2 = rxPermissionsProvider2;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomePresenter> mPresenterProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<RxPermissions> rxPermissionsProvider2) {
    return new HomeActivity_MembersInjector(
        mPresenterProvider, rxPermissionsProvider, rxPermissionsProvider2);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider2.get());
  }

  public static void injectRxPermissions(HomeActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
