/*
 * Supplies the readable SQLiteDatabase by taking a DevOpenHelper from its provider and asking
 * DbModule.provideReadableDatabase for a handle. get() hands off to provideInstance, which fetches
 * the helper and calls the proxy method. The proxy calls the module and fails on null.
 */
package cn.bravidor.www.nggf.di.module;

import android.database.sqlite.SQLiteDatabase;

import com.bravidor.greendao.gen.DaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideReadableDatabaseFactory implements Factory<SQLiteDatabase> {
    private final DbModule module;
    /**
     * Source of the open helper; every get() here also calls this provider's get().
     */
    private final Provider<DaoMaster.DevOpenHelper> openHelperProvider;

    public DbModule_ProvideReadableDatabaseFactory(DbModule module, Provider<DaoMaster.DevOpenHelper> openHelperProvider) {
        this.module = module;
        this.openHelperProvider = openHelperProvider;
    }

    @Override
    public SQLiteDatabase get() {
        return provideInstance(module, openHelperProvider);
    }

    public static SQLiteDatabase provideInstance(DbModule module, Provider<DaoMaster.DevOpenHelper> openHelperProvider) {
        // The helper is fetched before the module call, so opening the database happens only once
        // the helper exists.
        return proxyProvideReadableDatabase(module, openHelperProvider.get());
    }

    public static DbModule_ProvideReadableDatabaseFactory create(DbModule module, Provider<DaoMaster.DevOpenHelper> openHelperProvider) {
        return new DbModule_ProvideReadableDatabaseFactory(module, openHelperProvider);
    }

    /**
     * Static, so the module method can be called with a helper already in hand. A null database
     * throws NullPointerException with the message below.
     */
    public static SQLiteDatabase proxyProvideReadableDatabase(DbModule instance, DaoMaster.DevOpenHelper daoMasterDevOpenHelper) {
        return Preconditions.checkNotNull(
                instance.provideReadableDatabase(daoMasterDevOpenHelper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
