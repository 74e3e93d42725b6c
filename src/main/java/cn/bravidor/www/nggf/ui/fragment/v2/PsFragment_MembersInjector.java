/*
 * Supplies PsFragment's presenter for Dagger: create wraps a PuShiPresenter provider.
 * injectMembers takes a presenter from it and passes it to
 * RxBaseFragment_MembersInjector.injectMPresenter, which sets the field declared in
 * RxBaseFragment.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import cn.bravidor.www.nggf.base.RxBaseFragment_MembersInjector;
import cn.bravidor.www.nggf.presenter.fragment.PuShiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsFragment_MembersInjector implements MembersInjector<PsFragment> {
  private final Provider<PuShiPresenter> mPresenterProvider;

  public PsFragment_MembersInjector(Provider<PuShiPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PsFragment> create(
      Provider<PuShiPresenter> mPresenterProvider) {
    return new PsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PsFragment instance) {
    // Each call asks the provider again, so whether presenters are shared depends on the
    // provider's scope.
    RxBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
