/*
 * Supplies the application-wide singletons. The App passed to the constructor is returned as-is,
 * and each helper is created with its no-argument constructor the first time the component asks
 * for it, then kept by the @Singleton scope.
 */
package cn.bravidor.www.nggf.di.module;

import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.model.CreatorHelper;
import cn.bravidor.www.nggf.model.MenuTreeHelper;
import cn.bravidor.www.nggf.model.ParamsHelper;
import cn.bravidor.www.nggf.model.prefs.PreferencesHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    App provideApplication() {
        // Returns the same App given to the constructor; no new object is made.
        return application;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper() {
        // Created on first request; App.onCreate makes that request right after the component is
        // built.
        return new PreferencesHelper();
    }

    /**
     * ParamsHelper 构造时读取 App.mDevice，所以要在取得设备信息之后才第一次获取
     */
    @Provides
    @Singleton
    ParamsHelper provideParamsHelper() {
        return new ParamsHelper();
    }

    @Provides
    @Singleton
    CreatorHelper provideCreatorHelper() {
        // Built with no arguments and cached for the component's lifetime like the others.
        return new CreatorHelper();
    }

    @Provides
    @Singleton
    MenuTreeHelper provideMenuTreeHelper() {
        return new MenuTreeHelper();
    }
}
