/*
 * Yields the write-side DaoMaster by wrapping an SQLiteDatabase from its provider via
 * DbModule.provideWriteSession. get(), provideInstance and the proxy method run in that order, and
 * the proxy rejects a null result.
 */
package cn.bravidor.www.nggf.di.module;

import android.database.sqlite.SQLiteDatabase;

import com.bravidor.greendao.gen.DaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideWriteSessionFactory implements Factory<DaoMaster> {
    private final DbModule module;
    /**
     * Provider of the SQLiteDatabase wrapped by provideWriteSession; the binding behind it decides
     * which handle is used.
     */
    private final Provider<SQLiteDatabase> dbProvider;

    public DbModule_ProvideWriteSessionFactory(DbModule module, Provider<SQLiteDatabase> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public DaoMaster get() {
        return provideInstance(module, dbProvider);
    }

    public static DaoMaster provideInstance(DbModule module, Provider<SQLiteDatabase> dbProvider) {
        // Asks the provider for the database on each call, so reuse of one handle depends on that
        // provider's scope.
        return proxyProvideWriteSession(module, dbProvider.get());
    }

    public static DbModule_ProvideWriteSessionFactory create(DbModule module, Provider<SQLiteDatabase> dbProvider) {
        return new DbModule_ProvideWriteSessionFactory(module, dbProvider);
    }

    /**
     * A null result from provideWriteSession makes checkNotNull throw NullPointerException with
     * the message below.
     */
    public static DaoMaster proxyProvideWriteSession(DbModule instance, SQLiteDatabase db) {
        return Preconditions.checkNotNull(
                instance.provideWriteSession(db),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
