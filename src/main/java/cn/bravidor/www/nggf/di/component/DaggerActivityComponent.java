/*
 * Fills activities with their presenter and a permissions helper for the ActivityComponent
 * interface. A caller creates it through Builder, supplying both an ActivityModule and an
 * AppComponent. initialize keeps the AppComponent and wraps the module's permissions factory so
 * that one RxPermissions instance is made on first use and then reused. Each inject overload
 * except the WelcomeActivity one routes to a private helper. That helper builds a new presenter,
 * either from the AppComponent's database helper or with no arguments, and writes it and the
 * permissions object into the activity through the members injectors.
 */
package cn.bravidor.www.nggf.di.component;

import cn.bravidor.www.nggf.base.BaseActivity_MembersInjector;
import cn.bravidor.www.nggf.di.module.ActivityModule;
import cn.bravidor.www.nggf.di.module.ActivityModule_ProvidePermissionsFactory;
import cn.bravidor.www.nggf.presenter.BasePresenterImp;
import cn.bravidor.www.nggf.presenter.HomePresenter;
import cn.bravidor.www.nggf.presenter.InitPresenter;
import cn.bravidor.www.nggf.presenter.LoginPresenter;
import cn.bravidor.www.nggf.presenter.MenuPresenter;
import cn.bravidor.www.nggf.ui.Activity.ChooseDataTypeActivity;
import cn.bravidor.www.nggf.ui.Activity.DataChooseSecondActivity;
import cn.bravidor.www.nggf.ui.Activity.HomeActivity;
import cn.bravidor.www.nggf.ui.Activity.HomeActivity_MembersInjector;
import cn.bravidor.www.nggf.ui.Activity.InitActivity;
import cn.bravidor.www.nggf.ui.Activity.LoginActivity;
import cn.bravidor.www.nggf.ui.Activity.WelcomeActivity;
import cn.bravidor.www.nggf.ui.Activity.v2.HomeActivityPhone;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Supplies the database helper for every presenter that takes one; Builder.build refuses to
   * create the component while it is null.
   */
  private AppComponent appComponent;

  /**
   * Wrapped in DoubleCheck, so every activity injected by this component receives the same
   * RxPermissions object, created on the first get().
   */
  private Provider<RxPermissions> providePermissionsProvider;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call asks appComponent for the database helper and throws a NullPointerException with the
   * given message if it returns null, so a misconfigured AppComponent fails at injection time
   * rather than later inside the presenter.
   */
  private HomePresenter getHomePresenter() {
    return new HomePresenter(Preconditions.checkNotNull(appComponent.getDbHelper(), "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Same pattern as getHomePresenter; both the v2 HomeActivity and HomeActivityPhone receive a
   * MenuPresenter built this way.
   */
  private MenuPresenter getMenuPresenter() {
    return new MenuPresenter(Preconditions.checkNotNull(appComponent.getDbHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(Preconditions.checkNotNull(appComponent.getDbHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private BasePresenterImp getBasePresenterImp() {
    return new BasePresenterImp(Preconditions.checkNotNull(appComponent.getDbHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Must run before any inject call: it copies the builder's AppComponent and creates the cached
   * permissions provider, whose module method runs only on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.providePermissionsProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidePermissionsFactory.create(builder.activityModule));

  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  /**
   * The v2 HomeActivity shares its simple name with the imported HomeActivity, so it is written
   * fully qualified and routed to injectHomeActivity2.
   */
  @Override
  public void inject(cn.bravidor.www.nggf.ui.Activity.v2.HomeActivity activity) {
    injectHomeActivity2(activity);
  }

  @Override
  public void inject(HomeActivityPhone activity) {
    injectHomeActivityPhone(activity);
  }

  /**
   * WelcomeActivity receives nothing here, so its fields keep whatever values they already had.
   */
  @Override
  public void inject(WelcomeActivity activity) {
  }

  @Override
  public void inject(DataChooseSecondActivity activity) {
    injectDataChooseSecondActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(InitActivity activity) {
    injectInitActivity(activity);
  }

  @Override
  public void inject(ChooseDataTypeActivity activity) {
    injectChooseDataTypeActivity(activity);
  }

  /**
   * HomeActivity gets the permissions object through both the base injector and its own injector;
   * both get() calls return the same cached instance, so both writes receive one object.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    BaseActivity_MembersInjector.injectRxPermissions(instance, providePermissionsProvider.get());
    HomeActivity_MembersInjector.injectRxPermissions(instance, providePermissionsProvider.get());
    return instance;
  }
  private cn.bravidor.www.nggf.ui.Activity.v2.HomeActivity injectHomeActivity2(cn.bravidor.www.nggf.ui.Activity.v2.HomeActivity instance){
    BaseActivity_MembersInjector.injectMPresenter(instance, getMenuPresenter());
    BaseActivity_MembersInjector.injectRxPermissions(instance, providePermissionsProvider.get());
    return instance;
  }
  private HomeActivityPhone injectHomeActivityPhone(HomeActivityPhone instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMenuPresenter());
    BaseActivity_MembersInjector.injectRxPermissions(instance, providePermissionsProvider.get());
    return instance;
  }
  private DataChooseSecondActivity injectDataChooseSecondActivity(DataChooseSecondActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    BaseActivity_MembersInjector.injectRxPermissions(instance, providePermissionsProvider.get());
    return instance;
  }


  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance,getLoginPresenter());
    BaseActivity_MembersInjector.injectRxPermissions(instance, providePermissionsProvider.get());
    return instance;
  }

  /**
   * InitPresenter is built with no arguments, so this path never touches appComponent's database
   * helper.
   */
  private InitActivity injectInitActivity(InitActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance,new InitPresenter());
    BaseActivity_MembersInjector.injectRxPermissions(instance, providePermissionsProvider.get());
    return instance;
  }

  private ChooseDataTypeActivity injectChooseDataTypeActivity(ChooseDataTypeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance,getBasePresenterImp());
    BaseActivity_MembersInjector.injectRxPermissions(instance, providePermissionsProvider.get());
    return instance;
  }


  /**
   * Collects the two required inputs; the setters reject null immediately and build rejects
   * missing ones, so a built component always has both.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking activityModule before
     * appComponent.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

}
