/*
 * Supplies RxPermissions objects for injection by handing each request to the ActivityModule it
 * holds. get() goes through provideInstance to proxyProvidePermissions, which calls the module's
 * providePermissions and rejects a null result.
 */
package cn.bravidor.www.nggf.di.module;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidePermissionsFactory implements Factory<RxPermissions> {
    private final ActivityModule module;

    public ActivityModule_ProvidePermissionsFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public RxPermissions get() {
        return provideInstance(module);
    }

    public static RxPermissions provideInstance(ActivityModule module) {
        return proxyProvidePermissions(module);
    }

    public static ActivityModule_ProvidePermissionsFactory create(ActivityModule module) {
        return new ActivityModule_ProvidePermissionsFactory(module);
    }

    /**
     * checkNotNull throws a NullPointerException with the message below when providePermissions
     * returns null, so a caller of get() never receives null.
     */
    public static RxPermissions proxyProvidePermissions(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.providePermissions(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
