/*
 * greenDAO data access for TreeFirstBean rows in the TREE_FIRST_BEAN table, whose eight text
 * columns map one to one to the bean's string fields. Writing binds the fields into a prepared
 * statement by position, reading turns a cursor row into a new or existing bean, and the string ID
 * column serves as primary key. The column order in Properties, the bind indexes and the cursor
 * offsets must all agree: property ordinal n is bind index n + 1 and cursor column offset + n.
 */
package com.bravidor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.bravidor.www.nggf.model.bean.TreeFirstBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TreeFirstBeanDao extends AbstractDao<TreeFirstBean, String> {

    public static final String TABLENAME = "TREE_FIRST_BEAN";

    /**
     * Properties of entity TreeFirstBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument true marks ID as the primary key, and the other properties are plain
         * columns. Each Property's first argument is its column ordinal, which QueryBuilder
         * conditions refer to.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property Mcode = new Property(1, String.class, "mcode", false, "MCODE");
        public final static Property Sname = new Property(2, String.class, "sname", false, "SNAME");
        public final static Property Scode = new Property(3, String.class, "scode", false, "SCODE");
        public final static Property Sod = new Property(4, String.class, "sod", false, "SOD");
        public final static Property Sdesc = new Property(5, String.class, "sdesc", false, "SDESC");
        public final static Property Hasleaves = new Property(6, String.class, "hasleaves", false, "HASLEAVES");
        public final static Property CD = new Property(7, String.class, "CD", false, "CD");
    }


    public TreeFirstBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TreeFirstBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TreeFirstBean entity) {
        // Clearing first matters because null fields are skipped rather than bound; without it, a
        // null field would keep the value bound for the previous entity and write that instead of
        // NULL.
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
 
        String scode = entity.getScode();
        if (scode != null) {
            stmt.bindString(4, scode);
        }
 
        String sod = entity.getSod();
        if (sod != null) {
            stmt.bindString(5, sod);
        }
 
        String sdesc = entity.getSdesc();
        if (sdesc != null) {
            stmt.bindString(6, sdesc);
        }
 
        String hasleaves = entity.getHasleaves();
        if (hasleaves != null) {
            stmt.bindString(7, hasleaves);
        }
 
        String CD = entity.getCD();
        if (CD != null) {
            stmt.bindString(8, CD);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; both
     * must change together when a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TreeFirstBean entity) {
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
 
        String scode = entity.getScode();
        if (scode != null) {
            stmt.bindString(4, scode);
        }
 
        String sod = entity.getSod();
        if (sod != null) {
            stmt.bindString(5, sod);
        }
 
        String sdesc = entity.getSdesc();
        if (sdesc != null) {
            stmt.bindString(6, sdesc);
        }
 
        String hasleaves = entity.getHasleaves();
        if (hasleaves != null) {
            stmt.bindString(7, hasleaves);
        }
 
        String CD = entity.getCD();
        if (CD != null) {
            stmt.bindString(8, CD);
        }
    }

    /**
     * The key is column 0 of the row at offset; a SQL NULL yields a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TreeFirstBean readEntity(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, so a joined query can read it
        // from a later position; each argument follows column order 0 to 7, and SQL NULL becomes
        // null.
        TreeFirstBean entity = new TreeFirstBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // scode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sod
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sdesc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hasleaves
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // CD
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TreeFirstBean entity, int offset) {
        // Overwrites all eight fields of an existing bean in place, which lets greenDAO refresh an
        // instance instead of creating a new one.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSod(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSdesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHasleaves(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCD(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(TreeFirstBean entity, long rowId) {
        // The key is the entity's own string ID, so the SQLite rowId from the insert is ignored;
        // an entity inserted with a null ID therefore keeps a null key.
        return entity.getID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TreeFirstBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TreeFirstBean entity) {
        // Unlike getKey, a null entity throws NullPointerException here; an entity with a null ID
        // reports that it has no key.
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // true allows update calls on this entity, with the ID primary key identifying the row to
        // change.
        return true;
    }
    
}
