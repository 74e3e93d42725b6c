/*
 * Dagger members injector that gives a DataMainFragment its presenter: each injectMembers call
 * takes a DataPresenter from the provider and passes it to the base-fragment injector, which sets
 * the inherited presenter field.
 */
package cn.bravidor.www.nggf.ui.fragment;

import cn.bravidor.www.nggf.base.RxBaseFragment_MembersInjector;
import cn.bravidor.www.nggf.presenter.fragment.DataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataMainFragment_MembersInjector
    implements MembersInjector<DataMainFragment> {
  private final Provider<DataPresenter> mPresenterProvider;

  public DataMainFragment_MembersInjector(Provider<DataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DataMainFragment> create(
      Provider<DataPresenter> mPresenterProvider) {
    return new DataMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DataMainFragment instance) {
    // A fresh get() per injection, so whether instances are shared is decided by the provider.
    RxBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
