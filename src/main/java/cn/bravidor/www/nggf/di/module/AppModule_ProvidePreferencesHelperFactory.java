/*
 * Feeds PreferencesHelper objects to the injection graph from an AppModule. get() calls
 * provideInstance, which calls proxyProvidePreferencesHelper, which invokes
 * providePreferencesHelper on the module. Each request reaches the module again, and this factory
 * keeps no copy of the result.
 */
package cn.bravidor.www.nggf.di.module;

import cn.bravidor.www.nggf.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
    private final AppModule module;

    public AppModule_ProvidePreferencesHelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public PreferencesHelper get() {
        return provideInstance(module);
    }

    public static PreferencesHelper provideInstance(AppModule module) {
        return proxyProvidePreferencesHelper(module);
    }

    public static AppModule_ProvidePreferencesHelperFactory create(AppModule module) {
        return new AppModule_ProvidePreferencesHelperFactory(module);
    }

    /**
     * A null from providePreferencesHelper makes checkNotNull throw NullPointerException with the
     * message below, so the error shows up at the point of injection.
     */
    public static PreferencesHelper proxyProvidePreferencesHelper(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.providePreferencesHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
