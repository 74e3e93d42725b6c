/*
 * Declares which fragments the fragment injector can fill, each through its own inject overload.
 * It depends on AppComponent for shared objects such as the database helper and carries
 * ActivityScope.
 */
package cn.bravidor.www.nggf.di.component;

import cn.bravidor.www.nggf.di.module.FragmentModule;
import cn.bravidor.www.nggf.di.scope.ActivityScope;
import cn.bravidor.www.nggf.ui.fragment.DataMainFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.HangQingChooseFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.HotNewListFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.InformationFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.PsFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = FragmentModule.class)
public interface FragmentComponent {


  /**
   * Adding a fragment here also needs a matching inject method in DaggerFragmentComponent.
   */
  void inject(DataMainFragment fragment);

  void inject(PsFragment fragment);

  void inject(InformationFragment fragment);

  void inject(HangQingChooseFragment fragment);

  void inject(HotNewListFragment fragment);
}
