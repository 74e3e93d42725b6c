/*
 * Supplies the fragment's presenter during injection. create wraps a presenter provider, and
 * injectMembers passes one presenter from it to the shared base-class injector, which sets the
 * fragment's mPresenter.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import cn.bravidor.www.nggf.base.RxBaseFragment_MembersInjector;
import cn.bravidor.www.nggf.presenter.fragment.HangQingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HangQingChooseFragment_MembersInjector
    implements MembersInjector<HangQingChooseFragment> {
  private final Provider<HangQingPresenter> mPresenterProvider;

  public HangQingChooseFragment_MembersInjector(Provider<HangQingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HangQingChooseFragment> create(
      Provider<HangQingPresenter> mPresenterProvider) {
    return new HangQingChooseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HangQingChooseFragment instance) {
    // A presenter is taken from the provider on each call, so what each fragment receives depends
    // on that provider's scope.
    RxBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
