/*
 * Hands out CreatorHelper objects taken from an AppModule. Each get() runs provideCreatorHelper
 * again through provideInstance and the proxy method. Nothing is cached here, so whether the same
 * helper comes back each time depends on the module.
 */
package cn.bravidor.www.nggf.di.module;

import cn.bravidor.www.nggf.model.CreatorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCreatorHelperFactory implements Factory<CreatorHelper> {
    private final AppModule module;

    public AppModule_ProvideCreatorHelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public CreatorHelper get() {
        return provideInstance(module);
    }

    public static CreatorHelper provideInstance(AppModule module) {
        return proxyProvideCreatorHelper(module);
    }

    public static AppModule_ProvideCreatorHelperFactory create(AppModule module) {
        return new AppModule_ProvideCreatorHelperFactory(module);
    }

    /**
     * Being static, this can be called with any AppModule and no factory instance. A null result
     * throws NullPointerException instead of being returned.
     */
    public static CreatorHelper proxyProvideCreatorHelper(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideCreatorHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
