/*
 * Assigns BaseActivity's two injected fields from providers. injectMembers fetches the presenter
 * first and then the RxPermissions instance, calling each provider's get once per call. The static
 * helpers write the fields directly, which works because both fields are non-private and in this
 * package.
 */
package cn.bravidor.www.nggf.base;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BaseActivity_MembersInjector<T extends RxPresenter>
    implements MembersInjector<BaseActivity<T>> {
  private final Provider<T> mPresenterProvider;
  private final Provider<RxPermissions> rxPermissionsProvider;

  public BaseActivity_MembersInjector(
      Provider<T> mPresenterProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * Only wraps the two providers; nothing is fetched until injectMembers runs.
   */
  public static <T extends RxPresenter> MembersInjector<BaseActivity<T>> create(
      Provider<T> mPresenterProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new BaseActivity_MembersInjector<T>(mPresenterProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  public static <T extends RxPresenter> void injectMPresenter(
      BaseActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static <T extends RxPresenter> void injectRxPermissions(
      BaseActivity<T> instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
