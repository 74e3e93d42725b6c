/*
 * Dagger member injector for HotNewListFragment: it keeps a Provider of HotNewsPresent and, when
 * injectMembers runs, gets a presenter from it and stores it in the fragment through
 * RxBaseFragment_MembersInjector.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import cn.bravidor.www.nggf.base.RxBaseFragment_MembersInjector;
import cn.bravidor.www.nggf.presenter.fragment.HotNewsPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotNewListFragment_MembersInjector implements MembersInjector<HotNewListFragment> {
  private final Provider<HotNewsPresent> mPresenterProvider;

  public HotNewListFragment_MembersInjector(Provider<HotNewsPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HotNewListFragment> create(Provider<HotNewsPresent> mPresenterProvider) {
    return new HotNewListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HotNewListFragment instance) {
    // The provider is asked again on each call, so whether fragments share a presenter depends on
    // its scope.
    RxBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
