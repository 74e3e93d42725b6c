/*
 * Injects the listed activities. Because it depends on AppComponent, every helper that
 * AppComponent exposes can be injected here, and ActivityModule adds one RxPermissions per
 * activity scope. Each activity class needs its own inject method, because Dagger matches the
 * exact parameter type.
 */
package cn.bravidor.www.nggf.di.component;

import cn.bravidor.www.nggf.di.module.ActivityModule;
import cn.bravidor.www.nggf.di.scope.ActivityScope;
import cn.bravidor.www.nggf.ui.Activity.ChooseDataTypeActivity;
import cn.bravidor.www.nggf.ui.Activity.DataChooseSecondActivity;
import cn.bravidor.www.nggf.ui.Activity.HomeActivity;
import cn.bravidor.www.nggf.ui.Activity.InitActivity;
import cn.bravidor.www.nggf.ui.Activity.LoginActivity;
import cn.bravidor.www.nggf.ui.Activity.WelcomeActivity;
import cn.bravidor.www.nggf.ui.Activity.v2.HomeActivityPhone;

import dagger.Component;

/**
 * Injects the activities. Building it requires an AppComponent, which supplies the database
 * helper for the presenters.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Injects the HomeActivity of the ui.Activity package.
     */
    void inject(HomeActivity activity);

    /**
     * Uses the fully qualified name because a second class called HomeActivity exists in the v2
     * package.
     */
    void inject(cn.bravidor.www.nggf.ui.Activity.v2.HomeActivity activity);

    /**
     * Injects the phone layout of the home screen in the v2 package.
     */
    void inject(HomeActivityPhone activity);

    void inject(WelcomeActivity activity);

    void inject(DataChooseSecondActivity activity);

    void inject(LoginActivity activity);

    void inject(InitActivity activity);

    void inject(ChooseDataTypeActivity activity);
}
