/*
 * Stores TreeForthBean objects in the seven-column TREE_FORTH_BEAN table and reads them back, as a
 * greenDAO AbstractDao keyed by the text ID column. The static createTable and dropTable manage
 * the schema. AbstractDao calls the bindValues overloads to copy an entity into a prepared
 * statement on insert or update, and calls readKey and readEntity to turn cursor rows back into
 * keys and entities. The Properties ordinals, the CREATE column list, both bindValues and both
 * readEntity methods share one column order, so adding or moving a column means changing all of
 * them together.
 */
package com.bravidor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.bravidor.www.nggf.model.bean.TreeForthBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps TreeForthBean to table TREE_FORTH_BEAN, with a String primary key taken from the entity's
 * ID.
 */
public class TreeForthBeanDao extends AbstractDao<TreeForthBean, String> {

    /**
     * Must match the quoted table name that createTable and dropTable write out literally, because
     * neither of them reads this constant.
     */
    public static final String TABLENAME = "TREE_FORTH_BEAN";

    /**
     * Properties of entity TreeForthBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * ID is the only one flagged as key, and each ordinal is the cursor offset that readEntity
         * reads for that field.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property Mcode = new Property(1, String.class, "mcode", false, "MCODE");
        public final static Property Sname = new Property(2, String.class, "sname", false, "SNAME");
        public final static Property Snameshort = new Property(3, String.class, "snameshort", false, "SNAMESHORT");
        public final static Property Scode = new Property(4, String.class, "scode", false, "SCODE");
        public final static Property Sod = new Property(5, String.class, "sod", false, "SOD");
        public final static Property Sdesc = new Property(6, String.class, "sdesc", false, "SDESC");
    }


    public TreeForthBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the constructor above, but it also hands the DaoSession to AbstractDao.
     */
    public TreeForthBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, calling this when the table already exists makes the CREATE
        // statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL, so an entity whose getID() is null leaves bind index 1 as NULL and
        // the insert is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"TREE_FORTH_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"MCODE\" TEXT," + // 1: mcode
                "\"SNAME\" TEXT," + // 2: sname
                "\"SNAMESHORT\" TEXT," + // 3: snameshort
                "\"SCODE\" TEXT," + // 4: scode
                "\"SOD\" TEXT," + // 5: sod
                "\"SDESC\" TEXT);"); // 6: sdesc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TREE_FORTH_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds fields into greenDAO's DatabaseStatement wrapper. The SQLiteStatement overload below
     * repeats the same steps for the plain Android statement, so the two must be edited together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TreeForthBean entity) {
        // greenDAO reuses compiled statements across entities. Clearing first turns every skipped
        // null field into SQL NULL instead of keeping the value bound for the previous entity.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            // Bind indexes are 1-based: ordinal 0 (ID) goes to index 1, and sdesc (ordinal 6) goes
            // to index 7.
            stmt.bindString(1, ID);
        }
 
        String mcode = entity.getMcode();
        if (mcode != null) {
            stmt.bindString(2, mcode);
        }
 
        String sname = entity.getSname();
        if (sname != null) {
            stmt.bindString(3, sname);
        }
 
        String snameshort = entity.getSnameshort();
        if (snameshort != null) {
            stmt.bindString(4, snameshort);
        }
 
        String scode = entity.getScode();
        if (scode != null) {
            stmt.bindString(5, scode);
        }
 
        String sod = entity.getSod();
        if (sod != null) {
            stmt.bindString(6, sod);
        }
 
        String sdesc = entity.getSdesc();
        if (sdesc != null) {
            stmt.bindString(7, sdesc);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TreeForthBean entity) {
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String mcode = entity.getMcode();
        if (mcode != null) {
            stmt.bindString(2, mcode);
        }
 
        String sname = entity.getSname();
        if (sname != null) {
            stmt.bindString(3, sname);
        }
 
        String snameshort = entity.getSnameshort();
        if (snameshort != null) {
            stmt.bindString(4, snameshort);
        }
 
        String scode = entity.getScode();
        if (scode != null) {
            stmt.bindString(5, scode);
        }
 
        String sod = entity.getSod();
        if (sod != null) {
            stmt.bindString(6, sod);
        }
 
        String sdesc = entity.getSdesc();
        if (sdesc != null) {
            stmt.bindString(7, sdesc);
        }
    }

    /**
     * Reads just the ID column. The offset is where this entity's columns begin in the cursor row,
     * so ID sits at offset + 0.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TreeForthBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must follow the TreeForthBean
        // constructor's parameters, and a NULL column becomes a null field. For example, with
        // offset 3, sname is read from cursor column 5.
        TreeForthBean entity = new TreeForthBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // snameshort
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // scode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sod
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // sdesc
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TreeForthBean entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets as the
        // constructor form above.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSnameshort(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setScode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSod(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSdesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(TreeForthBean entity, long rowId) {
        // The key is the text ID the entity already carries, so the SQLite rowId returned by the
        // insert is not used.
        return entity.getID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TreeForthBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TreeForthBean entity) {
        // Expects a non-null entity. An entity whose ID is null counts as having no key.
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
