/*
 * Produces the GreenDaoHelper by fetching DaoMaster instances from its provider and passing them
 * to DbModule.provideDBhelper. The module and provider are fixed at construction. get() repeats
 * the whole chain on each call and stores nothing.
 */
package cn.bravidor.www.nggf.di.module;

import cn.bravidor.www.nggf.model.db.GreenDaoHelper;

import com.bravidor.greendao.gen.DaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideDBhelperFactory implements Factory<GreenDaoHelper> {
    private final DbModule module;
    /**
     * One provider supplies both DaoMaster arguments.
     */
    private final Provider<DaoMaster> dbReadAndDbWriteProvider;

    public DbModule_ProvideDBhelperFactory(DbModule module, Provider<DaoMaster> dbReadAndDbWriteProvider) {
        this.module = module;
        this.dbReadAndDbWriteProvider = dbReadAndDbWriteProvider;
    }

    @Override
    public GreenDaoHelper get() {
        return provideInstance(module, dbReadAndDbWriteProvider);
    }

    public static GreenDaoHelper provideInstance(DbModule module, Provider<DaoMaster> dbReadAndDbWriteProvider) {
        // The first get() result is passed as dbRead and the second as dbWrite, so both calls
        // happen before the module method runs.
        return proxyProvideDBhelper(module, dbReadAndDbWriteProvider.get(), dbReadAndDbWriteProvider.get());
    }

    public static DbModule_ProvideDBhelperFactory create(DbModule module, Provider<DaoMaster> dbReadAndDbWriteProvider) {
        return new DbModule_ProvideDBhelperFactory(module, dbReadAndDbWriteProvider);
    }

    /**
     * Static entry point taking ready-made masters; a null GreenDaoHelper from the module throws
     * NullPointerException.
     */
    public static GreenDaoHelper proxyProvideDBhelper(DbModule instance, DaoMaster dbRead, DaoMaster dbWrite) {
        return Preconditions.checkNotNull(
                instance.provideDBhelper(dbRead, dbWrite),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
