/*
 * Supplies the DaoMaster.DevOpenHelper from DbModule. get() passes through provideInstance to
 * proxyProvideDevOpenHelper, which calls provideDevOpenHelper and rejects null. Each call here
 * builds a new helper.
 */
package cn.bravidor.www.nggf.di.module;

import com.bravidor.greendao.gen.DaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProvideDevOpenHelperFactory implements Factory<DaoMaster.DevOpenHelper> {
    private final DbModule module;

    public DbModule_ProvideDevOpenHelperFactory(DbModule module) {
        this.module = module;
    }

    @Override
    public DaoMaster.DevOpenHelper get() {
        return provideInstance(module);
    }

    public static DaoMaster.DevOpenHelper provideInstance(DbModule module) {
        return proxyProvideDevOpenHelper(module);
    }

    public static DbModule_ProvideDevOpenHelperFactory create(DbModule module) {
        return new DbModule_ProvideDevOpenHelperFactory(module);
    }

    /**
     * Throws NullPointerException with the message below if the module returns null.
     */
    public static DaoMaster.DevOpenHelper proxyProvideDevOpenHelper(DbModule instance) {
        return Preconditions.checkNotNull(
                instance.provideDevOpenHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
