/*
 * Builds and holds the application-wide helpers for the AppComponent interface. Builder must
 * receive both an AppModule and a DbModule. initialize wraps each module factory in DoubleCheck,
 * so every helper is created on its first request and then returned unchanged for the component's
 * lifetime. The database helpers form a chain in which the open helper feeds the readable
 * database, which feeds the DaoMaster, which feeds the GreenDaoHelper. The first getDbHelper call
 * therefore creates all four, in that order.
 */
package cn.bravidor.www.nggf.di.component;

import android.database.sqlite.SQLiteDatabase;

import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.di.module.AppModule;
import cn.bravidor.www.nggf.di.module.AppModule_ProvideApplicationFactory;
import cn.bravidor.www.nggf.di.module.AppModule_ProvideCreatorHelperFactory;
import cn.bravidor.www.nggf.di.module.AppModule_ProvideMenuTreeHelperFactory;
import cn.bravidor.www.nggf.di.module.AppModule_ProvideParamsHelperFactory;
import cn.bravidor.www.nggf.di.module.AppModule_ProvidePreferencesHelperFactory;
import cn.bravidor.www.nggf.di.module.DbModule;
import cn.bravidor.www.nggf.di.module.DbModule_ProvideDBhelperFactory;
import cn.bravidor.www.nggf.di.module.DbModule_ProvideDevOpenHelperFactory;
import cn.bravidor.www.nggf.di.module.DbModule_ProvideReadSessionFactory;
import cn.bravidor.www.nggf.di.module.DbModule_ProvideReadableDatabaseFactory;
import cn.bravidor.www.nggf.model.CreatorHelper;
import cn.bravidor.www.nggf.model.MenuTreeHelper;
import cn.bravidor.www.nggf.model.ParamsHelper;
import cn.bravidor.www.nggf.model.db.GreenDaoHelper;
import cn.bravidor.www.nggf.model.prefs.PreferencesHelper;

import com.bravidor.greendao.gen.DaoMaster;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<App> provideApplicationProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<ParamsHelper> provideParamsHelperProvider;

  private Provider<CreatorHelper> provideCreatorHelperProvider;

  private Provider<MenuTreeHelper> provideMenuTreeHelperProvider;

  private Provider<DaoMaster.DevOpenHelper> provideDevOpenHelperProvider;

  private Provider<SQLiteDatabase> provideReadableDatabaseProvider;

  private Provider<DaoMaster> provideReadSessionProvider;

  private Provider<GreenDaoHelper> provideDBhelperProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The AppModule providers each take only builder.appModule, so their order here does not
    // matter, and none is created until its getter is first called.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferencesHelperFactory.create(builder.appModule));
    this.provideParamsHelperProvider =
        DoubleCheck.provider(AppModule_ProvideParamsHelperFactory.create(builder.appModule));
    this.provideCreatorHelperProvider =
        DoubleCheck.provider(AppModule_ProvideCreatorHelperFactory.create(builder.appModule));
    this.provideMenuTreeHelperProvider =
        DoubleCheck.provider(AppModule_ProvideMenuTreeHelperFactory.create(builder.appModule));
    // The next three providers each take the provider assigned just before them as input;
    // assigning them in another order would pass a still-null field to the factory.
    this.provideDevOpenHelperProvider =
        DoubleCheck.provider(DbModule_ProvideDevOpenHelperFactory.create(builder.dbModule));
    this.provideReadableDatabaseProvider =
        DoubleCheck.provider(
            DbModule_ProvideReadableDatabaseFactory.create(
                builder.dbModule, provideDevOpenHelperProvider));
    this.provideReadSessionProvider =
        DoubleCheck.provider(
            DbModule_ProvideReadSessionFactory.create(builder.dbModule, provideReadableDatabaseProvider));
    this.provideDBhelperProvider =
        DoubleCheck.provider(
            DbModule_ProvideDBhelperFactory.create(builder.dbModule, provideReadSessionProvider));
  }

  @Override
  public App getContext() {
    return provideApplicationProvider.get();
  }

  @Override
  public PreferencesHelper getPreferencesHelper() {
    return providePreferencesHelperProvider.get();
  }

  @Override
  public ParamsHelper getParamsHelper() {
    return provideParamsHelperProvider.get();
  }

  @Override
  public CreatorHelper getCreatorHelper() {
    return provideCreatorHelperProvider.get();
  }

  @Override
  public MenuTreeHelper getMenuTreeHelper() {
    return provideMenuTreeHelperProvider.get();
  }

  /**
   * DaggerActivityComponent and DaggerFragmentComponent call this for each presenter they build,
   * and because of the DoubleCheck caching they all receive the same GreenDaoHelper instance.
   */
  @Override
  public GreenDaoHelper getDbHelper() {
    return provideDBhelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private DbModule dbModule;

    private Builder() {}

    /**
     * Checks appModule before dbModule and throws IllegalStateException naming the missing
     * module's class.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dbModule == null) {
        throw new IllegalStateException(DbModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull; calling it again replaces the module set earlier.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }
  }
}
