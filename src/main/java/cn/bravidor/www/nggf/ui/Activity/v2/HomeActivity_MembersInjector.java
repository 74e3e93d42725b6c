/*
 * Does for HomeActivity what HomeActivityPhone_MembersInjector does for the phone screen. Each
 * injectMembers call takes a MenuPresenter and an RxPermissions from their Providers and sets them
 * through BaseActivity_MembersInjector's static setters. create only wraps the constructor, which
 * stores the two providers.
 */
package cn.bravidor.www.nggf.ui.Activity.v2;

import cn.bravidor.www.nggf.base.BaseActivity_MembersInjector;
import cn.bravidor.www.nggf.presenter.MenuPresenter;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<MenuPresenter> mPresenterProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public HomeActivity_MembersInjector(
      Provider<MenuPresenter> mPresenterProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<MenuPresenter> mPresenterProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new HomeActivity_MembersInjector(mPresenterProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
  }
}
