/*
 * Supplies MenuTreeHelper objects from the AppModule passed at construction. get() forwards
 * through provideInstance to proxyProvideMenuTreeHelper, which calls provideMenuTreeHelper on
 * every request and stores no instance between calls.
 */
package cn.bravidor.www.nggf.di.module;

import cn.bravidor.www.nggf.model.MenuTreeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMenuTreeHelperFactory implements Factory<MenuTreeHelper> {
    private final AppModule module;

    public AppModule_ProvideMenuTreeHelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public MenuTreeHelper get() {
        return provideInstance(module);
    }

    public static MenuTreeHelper provideInstance(AppModule module) {
        return proxyProvideMenuTreeHelper(module);
    }

    public static AppModule_ProvideMenuTreeHelperFactory create(AppModule module) {
        return new AppModule_ProvideMenuTreeHelperFactory(module);
    }

    /**
     * Turns a null from the module into a NullPointerException carrying the message below, so
     * injected fields never end up null.
     */
    public static MenuTreeHelper proxyProvideMenuTreeHelper(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideMenuTreeHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
