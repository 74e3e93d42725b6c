package com.bravidor.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs. A database file whose user_version differs
 * from SCHEMA_VERSION is emptied by DevOpenHelper on open, so the shipped menu database carries
 * the same version.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        TreeCommonDataBeanDao.createTable(db, ifNotExists);
        TreeFifthBeanDao.createTable(db, ifNotExists);
        // TreeFirstBeanDao has no createTable, so its table is made here.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TreeFirstBeanDao.TABLENAME + "\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"MCODE\" TEXT," + // 1: mcode
                "\"SNAME\" TEXT," + // 2: sname
                "\"SCODE\" TEXT," + // 3: scode
                "\"SOD\" TEXT," + // 4: sod
                "\"SDESC\" TEXT," + // 5: sdesc
                "\"HASLEAVES\" TEXT," + // 6: hasleaves
                "\"CD\" TEXT);"); // 7: CD
        TreeForthBeanDao.createTable(db, ifNotExists);
        TreeSecondBeanDao.createTable(db, ifNotExists);
        TreeSubDataBeanDao.createTable(db, ifNotExists);
        TreeThirdBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        TreeCommonDataBeanDao.dropTable(db, ifExists);
        TreeFifthBeanDao.dropTable(db, ifExists);
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TreeFirstBeanDao.TABLENAME + "\"");
        TreeForthBeanDao.dropTable(db, ifExists);
        TreeSecondBeanDao.dropTable(db, ifExists);
        TreeSubDataBeanDao.dropTable(db, ifExists);
        TreeThirdBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        registerDaoClass(TreeCommonDataBeanDao.class);
        registerDaoClass(TreeFifthBeanDao.class);
        registerDaoClass(TreeFirstBeanDao.class);
        registerDaoClass(TreeForthBeanDao.class);
        registerDaoClass(TreeSecondBeanDao.class);
        registerDaoClass(TreeSubDataBeanDao.class);
        registerDaoClass(TreeThirdBeanDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
