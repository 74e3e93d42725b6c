/*
 * Dagger members injector for InformationFragment: each injectMembers call takes a presenter from
 * the provider and stores it in the fragment's inherited mPresenter through RxBaseFragment's
 * injector.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import cn.bravidor.www.nggf.base.RxBaseFragment_MembersInjector;
import cn.bravidor.www.nggf.presenter.fragment.InformationPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationFragment_MembersInjector implements MembersInjector<InformationFragment> {
  private final Provider<InformationPresent> mPresenterProvider;

  public InformationFragment_MembersInjector(Provider<InformationPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equal to the constructor; the provider is only kept here and not asked for a
   * presenter until injectMembers runs.
   */
  public static MembersInjector<InformationFragment> create(
      Provider<InformationPresent> mPresenterProvider) {
    return new InformationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InformationFragment instance) {
    RxBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
