/*
 * Supplies the writable SQLiteDatabase by pulling a DevOpenHelper from its provider and calling
 * DbModule.provideWriteableDatabase. get() delegates to provideInstance, which obtains the helper
 * and calls the proxy method. The proxy calls the module and fails on null.
 */
package cn.bravidor.www.nggf.di.module;

import android.database.sqlite.SQLiteDatabase;

import com.bravidor.greendao.gen.DaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideWriteableDatabaseFactory implements Factory<SQLiteDatabase> {
    private final DbModule module;
    /**
     * Source of the open helper; each get() here also calls this provider's get().
     */
    private final Provider<DaoMaster.DevOpenHelper> openHelperProvider;

    public DbModule_ProvideWriteableDatabaseFactory(DbModule module, Provider<DaoMaster.DevOpenHelper> openHelperProvider) {
        this.module = module;
        this.openHelperProvider = openHelperProvider;
    }

    @Override
    public SQLiteDatabase get() {
        return provideInstance(module, openHelperProvider);
    }

    public static SQLiteDatabase provideInstance(DbModule module, Provider<DaoMaster.DevOpenHelper> openHelperProvider) {
        // The helper must exist before getWritableDatabase can run inside the module, so it is
        // fetched first.
        return proxyProvideWriteableDatabase(module, openHelperProvider.get());
    }

    public static DbModule_ProvideWriteableDatabaseFactory create(DbModule module, Provider<DaoMaster.DevOpenHelper> openHelperProvider) {
        return new DbModule_ProvideWriteableDatabaseFactory(module, openHelperProvider);
    }

    /**
     * Static, so the module method can be called with an existing helper. A null database throws
     * NullPointerException carrying the message below.
     */
    public static SQLiteDatabase proxyProvideWriteableDatabase(DbModule instance, DaoMaster.DevOpenHelper daoMasterDevOpenHelper) {
        return Preconditions.checkNotNull(
                instance.provideWriteableDatabase(daoMasterDevOpenHelper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
