/*
 * Sets RxBaseFragment's injected presenter. create wraps the provider, and each injectMembers call
 * fetches one presenter from it and writes it into the field through the static helper. This
 * relies on the field being non-private and in this package.
 */
package cn.bravidor.www.nggf.base;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RxBaseFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<RxBaseFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public RxBaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<RxBaseFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new RxBaseFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(RxBaseFragment<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(
      RxBaseFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
