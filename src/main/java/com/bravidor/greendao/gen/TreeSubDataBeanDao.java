/*
 * Maps TreeSubDataBean objects to the eleven-column TREE_SUB_DATA_BEAN table as a greenDAO
 * AbstractDao, with the text ID column as primary key. The static createTable and dropTable set up
 * and remove the table. AbstractDao drives the rest: bindValues fills insert and update statements
 * from the entity's getters, and readKey and the two readEntity methods rebuild keys and entities
 * from cursor rows. Every column is TEXT and every field a String. Ordinal n of a field is its
 * cursor column offset + n and its statement parameter n + 1, so the Properties list, the CREATE
 * statement, the binders and the readers must keep the same order.
 */
package com.bravidor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.bravidor.www.nggf.model.bean.TreeSubDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps TreeSubDataBean to table TREE_SUB_DATA_BEAN, with a String primary key taken from the entity's
 * ID. FIFTH_ID names the fifth-level series the row belongs to.
 */
public class TreeSubDataBeanDao extends AbstractDao<TreeSubDataBean, String> {

    /**
     * The table name is also hard-coded as a quoted literal in createTable and dropTable, so the
     * three must agree.
     */
    public static final String TABLENAME = "TREE_SUB_DATA_BEAN";

    /**
     * Properties of entity TreeSubDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments: ordinal, Java type, field name, primary-key flag, column name. Only
         * ID is flagged as the key.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property Sname = new Property(1, String.class, "sname", false, "SNAME");
        public final static Property Scode = new Property(2, String.class, "scode", false, "SCODE");
        public final static Property Sdbtype = new Property(3, String.class, "sdbtype", false, "SDBTYPE");
        public final static Property Satt1 = new Property(4, String.class, "satt1", false, "SATT1");
        public final static Property Satt2 = new Property(5, String.class, "satt2", false, "SATT2");
        public final static Property Satt3 = new Property(6, String.class, "satt3", false, "SATT3");
        public final static Property Aod = new Property(7, String.class, "aod", false, "AOD");
        public final static Property Msg = new Property(8, String.class, "msg", false, "MSG");
        /**
         * The field fifthID becomes column FIFTH_ID, the only column here whose name adds an
         * underscore to the field name.
         */
        public final static Property FifthID = new Property(9, String.class, "fifthID", false, "FIFTH_ID");
        /**
         * POSITION is stored as TEXT, so sorting on it in SQL compares strings: "10" sorts before
         * "9".
         */
        public final static Property Position = new Property(10, String.class, "position", false, "POSITION");
    }


    public TreeSubDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the DaoSession to AbstractDao; the constructor above omits it.
     */
    public TreeSubDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The "IF NOT EXISTS " prefix lets repeated setup run on a database that already holds the
        // table without the statement failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID carries NOT NULL. The other ten columns accept NULL, which is what a skipped
        // binding stores.
        db.execSQL("CREATE TABLE " + constraint + "\"TREE_SUB_DATA_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"SNAME\" TEXT," + // 1: sname
                "\"SCODE\" TEXT," + // 2: scode
                "\"SDBTYPE\" TEXT," + // 3: sdbtype
                "\"SATT1\" TEXT," + // 4: satt1
                "\"SATT2\" TEXT," + // 5: satt2
                "\"SATT3\" TEXT," + // 6: satt3
                "\"AOD\" TEXT," + // 7: aod
                "\"MSG\" TEXT," + // 8: msg
                "\"FIFTH_ID\" TEXT," + // 9: fifthID
                "\"POSITION\" TEXT);"); // 10: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that does not exist fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TREE_SUB_DATA_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * For each field, a non-null value is bound at ordinal + 1 and a null value is skipped. For
     * example, position (ordinal 10) goes to parameter 11. The SQLiteStatement overload below must
     * use the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TreeSubDataBean entity) {
        // Compiled statements are reused, so the old bindings are cleared first. Otherwise a null
        // field would silently keep the previous entity's value.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            // A null ID leaves parameter 1 NULL, and the NOT NULL primary key then rejects the
            // row.
            stmt.bindString(1, ID);
        }
 
        String sname = entity.getSname();
        if (sname != null) {
            stmt.bindString(2, sname);
        }
 
        String scode = entity.getScode();
        if (scode != null) {
            stmt.bindString(3, scode);
        }
 
        String sdbtype = entity.getSdbtype();
        if (sdbtype != null) {
            stmt.bindString(4, sdbtype);
        }
 
        String satt1 = entity.getSatt1();
        if (satt1 != null) {
            stmt.bindString(5, satt1);
        }
 
        String satt2 = entity.getSatt2();
        if (satt2 != null) {
            stmt.bindString(6, satt2);
        }
 
        String satt3 = entity.getSatt3();
        if (satt3 != null) {
            stmt.bindString(7, satt3);
        }
 
        String aod = entity.getAod();
        if (aod != null) {
            stmt.bindString(8, aod);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(9, msg);
        }
 
        String fifthID = entity.getFifthID();
        if (fifthID != null) {
            stmt.bindString(10, fifthID);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(11, position);
        }
    }

    /**
     * Does for the native Android SQLiteStatement exactly what the DatabaseStatement overload
     * does. A change to one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TreeSubDataBean entity) {
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String sname = entity.getSname();
        if (sname != null) {
            stmt.bindString(2, sname);
        }
 
        String scode = entity.getScode();
        if (scode != null) {
            stmt.bindString(3, scode);
        }
 
        String sdbtype = entity.getSdbtype();
        if (sdbtype != null) {
            stmt.bindString(4, sdbtype);
        }
 
        String satt1 = entity.getSatt1();
        if (satt1 != null) {
            stmt.bindString(5, satt1);
        }
 
        String satt2 = entity.getSatt2();
        if (satt2 != null) {
            stmt.bindString(6, satt2);
        }
 
        String satt3 = entity.getSatt3();
        if (satt3 != null) {
            stmt.bindString(7, satt3);
        }
 
        String aod = entity.getAod();
        if (aod != null) {
            stmt.bindString(8, aod);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(9, msg);
        }
 
        String fifthID = entity.getFifthID();
        if (fifthID != null) {
            stmt.bindString(10, fifthID);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(11, position);
        }
    }

    /**
     * Returns the ID found at the entity's starting offset, which shifts when this entity's
     * columns follow other columns in the row.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TreeSubDataBean readEntity(Cursor cursor, int offset) {
        // Reads eleven consecutive columns from offset through offset + 10. The arguments are
        // positional and must follow the TreeSubDataBean constructor's parameter order. For
        // example, with offset 0, fifthID comes from column 9 and position from column 10.
        TreeSubDataBean entity = new TreeSubDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // scode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sdbtype
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // satt1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // satt2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // satt3
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // aod
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // msg
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fifthID
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // position
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TreeSubDataBean entity, int offset) {
        // Reloads an existing instance through its setters, using the same offsets as the
        // constructor form.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSdbtype(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSatt1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSatt2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSatt3(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAod(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMsg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFifthID(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPosition(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(TreeSubDataBean entity, long rowId) {
        // The primary key is the text ID set by the caller, not SQLite's rowId, so rowId is not
        // used.
        return entity.getID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TreeSubDataBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TreeSubDataBean entity) {
        // The entity must be non-null here. A null ID means the entity has no key yet.
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
