/*
 * Adapts AppModule.provideApplication to Dagger's Factory interface. get() and provideInstance
 * both call proxyProvideApplication, which calls the module and rejects a null result, and
 * create() wraps a module in a new factory.
 */
package cn.bravidor.www.nggf.di.module;

import cn.bravidor.www.nggf.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() asks provideApplication for the value. No caching is done here; the component wraps
 * this factory in DoubleCheck.
 */
public final class AppModule_ProvideApplicationFactory implements Factory<App> {
    private final AppModule module;

    public AppModule_ProvideApplicationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public App get() {
        return provideInstance(module);
    }

    /**
     * Static entry point, so the value can be built without a factory instance.
     */
    public static App provideInstance(AppModule module) {
        return proxyProvideApplication(module);
    }

    public static AppModule_ProvideApplicationFactory create(AppModule module) {
        return new AppModule_ProvideApplicationFactory(module);
    }

    public static App proxyProvideApplication(AppModule instance) {
        // Throws NullPointerException with this message if the module returns null, for example
        // when AppModule was built with a null App.
        return Preconditions.checkNotNull(
                instance.provideApplication(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
