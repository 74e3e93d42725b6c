/*
 * Fills HomeActivityPhone's presenter and RxPermissions fields through
 * BaseActivity_MembersInjector's static setters, taking a value from each Provider on every
 * injectMembers call. create and the constructor only store the two providers. The presenter must
 * be in place before HomeActivityPhone._init calls attachView on it.
 */
package cn.bravidor.www.nggf.ui.Activity.v2;

import cn.bravidor.www.nggf.base.BaseActivity_MembersInjector;
import cn.bravidor.www.nggf.presenter.MenuPresenter;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityPhone_MembersInjector
    implements MembersInjector<HomeActivityPhone> {
  private final Provider<MenuPresenter> mPresenterProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public HomeActivityPhone_MembersInjector(
      Provider<MenuPresenter> mPresenterProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<HomeActivityPhone> create(
      Provider<MenuPresenter> mPresenterProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new HomeActivityPhone_MembersInjector(mPresenterProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(HomeActivityPhone instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
  }
}
