/*
 * Gives fragments their presenters for the FragmentComponent interface, and its Builder requires
 * only an AppComponent. Each inject overload calls a private helper that creates a new presenter
 * and stores it through RxBaseFragment_MembersInjector. Only DataMainFragment's presenter draws on
 * the AppComponent, taking its database helper. The other presenters are built with no arguments.
 */
package cn.bravidor.www.nggf.di.component;

import cn.bravidor.www.nggf.base.RxBaseFragment_MembersInjector;
import cn.bravidor.www.nggf.di.module.FragmentModule;
import cn.bravidor.www.nggf.presenter.fragment.DataPresenter;
import cn.bravidor.www.nggf.presenter.fragment.HangQingPresenter;
import cn.bravidor.www.nggf.presenter.fragment.HotNewsPresent;
import cn.bravidor.www.nggf.presenter.fragment.InformationPresent;
import cn.bravidor.www.nggf.presenter.fragment.PuShiPresenter;
import cn.bravidor.www.nggf.ui.fragment.DataMainFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.HangQingChooseFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.HotNewListFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.InformationFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.PsFragment;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Read only by getDataPresenter; build guarantees it is non-null.
   */
  private AppComponent appComponent;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Throws a NullPointerException with the given message if appComponent returns a null database
   * helper, before DataPresenter is constructed.
   */
  @SuppressWarnings("unchecked")
  private DataPresenter getDataPresenter() {
    return new DataPresenter(Preconditions.checkNotNull(appComponent.getDbHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(DataMainFragment fragment) {
    injectDataMainFragment(fragment);
  }

  @Override
  public void inject(PsFragment fragment) {
    injectPsFragment(fragment);
  }

  @Override
  public void inject(InformationFragment fragment) {
    injectInformationFragment(fragment);
  }

  @Override
  public void inject(HangQingChooseFragment fragment) {
    injectHangQingChooseFragment(fragment);
  }

  @Override
  public void inject(HotNewListFragment fragment) {
    injectHotNewListFragment(fragment);
  }

  /**
   * Each call builds a separate DataPresenter, though all of them share whatever helper
   * appComponent returns.
   */
  private DataMainFragment injectDataMainFragment(DataMainFragment instance) {
    RxBaseFragment_MembersInjector.injectMPresenter(instance,getDataPresenter());
    return instance;
  }

  /**
   * PuShiPresenter, like the presenters in the next three helpers, takes no constructor arguments
   * and so does not depend on appComponent.
   */
  private PsFragment injectPsFragment(PsFragment instance) {
    RxBaseFragment_MembersInjector.injectMPresenter(instance, new PuShiPresenter());

    return instance;
  }

    private InformationFragment injectInformationFragment(InformationFragment instance) {
        RxBaseFragment_MembersInjector.injectMPresenter(instance, new InformationPresent());

    return instance;
  }
  private HangQingChooseFragment injectHangQingChooseFragment(HangQingChooseFragment instance){
    RxBaseFragment_MembersInjector.injectMPresenter(instance,new HangQingPresenter());
    return instance;
  }

  private HotNewListFragment injectHotNewListFragment(HotNewListFragment instance) {
    RxBaseFragment_MembersInjector.injectMPresenter(instance, new HotNewsPresent());
    return  instance;
  }

  public static final class Builder {

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only appComponent is required; if it is missing, build throws IllegalStateException with
     * that interface's canonical name.
     */
    public FragmentComponent build() {

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
        // The null check still runs, so passing null throws even though the module is then
        // discarded.
        Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

}
