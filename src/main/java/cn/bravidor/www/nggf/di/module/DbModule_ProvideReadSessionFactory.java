/*
 * Yields the read-side DaoMaster by pulling an SQLiteDatabase from its provider and wrapping it
 * through DbModule.provideReadSession. The path is get(), then provideInstance, which calls
 * dbProvider.get(), then the proxy method, which calls the module and checks for null.
 */
package cn.bravidor.www.nggf.di.module;

import android.database.sqlite.SQLiteDatabase;

import com.bravidor.greendao.gen.DaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideReadSessionFactory implements Factory<DaoMaster> {
    private final DbModule module;
    /**
     * Provider of the SQLiteDatabase handed to provideReadSession; the binding behind it decides
     * which database handle is used.
     */
    private final Provider<SQLiteDatabase> dbProvider;

    public DbModule_ProvideReadSessionFactory(DbModule module, Provider<SQLiteDatabase> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public DaoMaster get() {
        return provideInstance(module, dbProvider);
    }

    public static DaoMaster provideInstance(DbModule module, Provider<SQLiteDatabase> dbProvider) {
        // The database is fetched on every call, so a scoped provider behind it decides whether
        // the same handle is reused.
        return proxyProvideReadSession(module, dbProvider.get());
    }

    public static DbModule_ProvideReadSessionFactory create(DbModule module, Provider<SQLiteDatabase> dbProvider) {
        return new DbModule_ProvideReadSessionFactory(module, dbProvider);
    }

    /**
     * A null DaoMaster from provideReadSession throws NullPointerException and is never returned.
     */
    public static DaoMaster proxyProvideReadSession(DbModule instance, SQLiteDatabase db) {
        return Preconditions.checkNotNull(
                instance.provideReadSession(db),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
