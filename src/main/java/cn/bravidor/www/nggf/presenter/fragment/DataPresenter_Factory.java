/*
 * Supplies DataPresenter instances for injection: each get() pulls a GreenDaoHelper from the held
 * provider and passes it to a new DataPresenter, so every call builds a separate presenter.
 */
package cn.bravidor.www.nggf.presenter.fragment;

import cn.bravidor.www.nggf.model.db.GreenDaoHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataPresenter_Factory implements Factory<DataPresenter> {
  private final Provider<GreenDaoHelper> dbHelperProvider;

  public DataPresenter_Factory(Provider<GreenDaoHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public DataPresenter get() {
    return provideInstance(dbHelperProvider);
  }

  /**
   * Static form of get(); it calls the provider once for each presenter it builds.
   */
  public static DataPresenter provideInstance(Provider<GreenDaoHelper> dbHelperProvider) {
    return new DataPresenter(dbHelperProvider.get());
  }

  public static DataPresenter_Factory create(Provider<GreenDaoHelper> dbHelperProvider) {
    return new DataPresenter_Factory(dbHelperProvider);
  }

  public static DataPresenter newDataPresenter(GreenDaoHelper dbHelper) {
    return new DataPresenter(dbHelper);
  }
}
