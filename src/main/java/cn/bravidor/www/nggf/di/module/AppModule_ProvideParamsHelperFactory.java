/*
 * Provides ParamsHelper instances by delegating to AppModule.provideParamsHelper. The call chain
 * is get(), then provideInstance, then the proxy method. Each step passes the same module along
 * and keeps no result of its own.
 */
package cn.bravidor.www.nggf.di.module;

import cn.bravidor.www.nggf.model.ParamsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideParamsHelperFactory implements Factory<ParamsHelper> {
    private final AppModule module;

    public AppModule_ProvideParamsHelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ParamsHelper get() {
        return provideInstance(module);
    }

    public static ParamsHelper provideInstance(AppModule module) {
        return proxyProvideParamsHelper(module);
    }

    public static AppModule_ProvideParamsHelperFactory create(AppModule module) {
        return new AppModule_ProvideParamsHelperFactory(module);
    }

    /**
     * If provideParamsHelper returns null, checkNotNull throws NullPointerException with the
     * message below, and nothing is returned.
     */
    public static ParamsHelper proxyProvideParamsHelper(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideParamsHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
