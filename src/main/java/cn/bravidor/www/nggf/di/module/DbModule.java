/*
 * Builds the database object graph. One DevOpenHelper opens the database file, its readable and
 * writable SQLiteDatabase handles each back a separate DaoMaster, and GreenDaoHelper receives both
 * masters. The @DbRead and @DbWrite qualifiers keep the two SQLiteDatabase bindings and the two
 * DaoMaster bindings apart. @Singleton lets a scoped component reuse each object.
 */
package cn.bravidor.www.nggf.di.module;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.bravidor.www.nggf.di.qualifier.DbRead;
import cn.bravidor.www.nggf.di.qualifier.DbWrite;
import cn.bravidor.www.nggf.model.db.GreenDaoHelper;

import com.bravidor.greendao.gen.DaoMaster;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DbModule {
    /**
     * File name handed to the open helper; changing it makes the app open a different database
     * file.
     */
    private static final String DBNAME = "menu_db";   //数据库名称
    /**
     * Context kept for building the open helper; the module holds it for as long as the module
     * lives.
     */
    private Context context;

    public DbModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    DaoMaster.DevOpenHelper provideDevOpenHelper(){
        // The null argument is the cursor factory, so the database uses default cursors.
        return new DaoMaster.DevOpenHelper(context,DBNAME,null);
    }

    @DbRead
    @Provides
    @Singleton
    SQLiteDatabase provideReadableDatabase(DaoMaster.DevOpenHelper daoMasterDevOpenHelper){
        // The database file is opened or created on the first call, so the first injection of
        // either handle may do disk I/O.
        return daoMasterDevOpenHelper.getReadableDatabase();
    }

    @DbWrite
    @Provides
    @Singleton
    SQLiteDatabase provideWriteableDatabase(DaoMaster.DevOpenHelper daoMasterDevOpenHelper){
        return daoMasterDevOpenHelper.getWritableDatabase();
    }

    @DbRead
    @Provides
    @Singleton
    public DaoMaster provideReadSession(@DbRead SQLiteDatabase db) {
        return new DaoMaster(db);
    }

    @DbWrite
    @Provides
    @Singleton
    public DaoMaster provideWriteSession(@DbWrite SQLiteDatabase db){
        return new DaoMaster(db);
    }

    @Provides
    @Singleton
    GreenDaoHelper provideDBhelper(@DbRead DaoMaster dbRead, @DbWrite DaoMaster dbWrite){
        return new GreenDaoHelper(dbRead,dbWrite);
    }
}
