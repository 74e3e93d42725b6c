/*
 * Reads and writes TreeCommonDataBean rows for greenDAO: thirty TEXT columns, the first of which,
 * ID, is both the primary key and the entity's key. One column order runs through places that must
 * stay in step: the ordinal in Properties, the column list in createTable, the 1-based bind index
 * in both bindValues methods (ordinal plus one) and the cursor position in both readEntity methods
 * (offset plus ordinal). The AbstractDao base class calls these hooks when it inserts, updates and
 * loads, and DaoMaster creates and drops the table through the two static methods.
 */
package com.bravidor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps TreeCommonDataBean to table TREE_COMMON_DATA_BEAN, with a String primary key taken from the
 * entity's ID. The LineTitle, GongshiID, GSName and GSUnit slots are not stored.
 */
public class TreeCommonDataBeanDao extends AbstractDao<TreeCommonDataBean, String> {

    /**
     * createTable and dropTable repeat this name as a literal instead of reading the constant, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "TREE_COMMON_DATA_BEAN";

    /**
     * Properties of entity TreeCommonDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, entity property name, primary-key flag and
         * column name; only ID is marked as the key. The ordinal is the column's index in the
         * table and in every cursor row read here.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property Dtname = new Property(1, String.class, "dtname", false, "DTNAME");
        public final static Property Dtnameshort = new Property(2, String.class, "dtnameshort", false, "DTNAMESHORT");
        /**
         * Property names keep the entity's casing, while column names are upper-cased with an
         * underscore where a capital follows a lower-case letter or digit, so ImageType becomes
         * IMAGE_TYPE and DTID1Sub becomes DTID1_SUB.
         */
        public final static Property ImageType = new Property(3, String.class, "ImageType", false, "IMAGE_TYPE");
        public final static Property DTID1 = new Property(4, String.class, "DTID1", false, "DTID1");
        public final static Property DTID1Sub = new Property(5, String.class, "DTID1Sub", false, "DTID1_SUB");
        public final static Property Data1Type = new Property(6, String.class, "Data1Type", false, "DATA1_TYPE");
        public final static Property Data1Type1 = new Property(7, String.class, "Data1Type1", false, "DATA1_TYPE1");
        public final static Property Data1Image = new Property(8, String.class, "Data1Image", false, "DATA1_IMAGE");
        public final static Property Data1Pre = new Property(9, String.class, "Data1Pre", false, "DATA1_PRE");
        public final static Property Data1AddSub = new Property(10, String.class, "Data1AddSub", false, "DATA1_ADD_SUB");
        /**
         * Ordinal 11, so bindValues binds it at parameter 12 and readEntity reads it at offset +
         * 11.
         */
        public final static Property Data1AddSubHundCore = new Property(11, String.class, "Data1AddSubHundCore", false, "DATA1_ADD_SUB_HUND_CORE");
        public final static Property Data1Type2 = new Property(12, String.class, "Data1Type2", false, "DATA1_TYPE2");
        public final static Property Data1Type3 = new Property(13, String.class, "Data1Type3", false, "DATA1_TYPE3");
        public final static Property Data1Type4 = new Property(14, String.class, "Data1Type4", false, "DATA1_TYPE4");
        public final static Property Data1Type5 = new Property(15, String.class, "Data1Type5", false, "DATA1_TYPE5");
        /**
         * From here groups 2, 3 and 4 each have only DTIDn, DTIDnSub, DatanType and DatanImage,
         * four ordinals apiece (16–19, 20–23, 24–27), while group 1 above spans twelve ordinals, 4
         * to 15.
         */
        public final static Property DTID2 = new Property(16, String.class, "DTID2", false, "DTID2");
        public final static Property DTID2Sub = new Property(17, String.class, "DTID2Sub", false, "DTID2_SUB");
        public final static Property Data2Type = new Property(18, String.class, "Data2Type", false, "DATA2_TYPE");
        public final static Property Data2Image = new Property(19, String.class, "Data2Image", false, "DATA2_IMAGE");
        public final static Property DTID3 = new Property(20, String.class, "DTID3", false, "DTID3");
        public final static Property DTID3Sub = new Property(21, String.class, "DTID3Sub", false, "DTID3_SUB");
        public final static Property Data3Type = new Property(22, String.class, "Data3Type", false, "DATA3_TYPE");
        public final static Property Data3Image = new Property(23, String.class, "Data3Image", false, "DATA3_IMAGE");
        public final static Property DTID4 = new Property(24, String.class, "DTID4", false, "DTID4");
        public final static Property DTID4Sub = new Property(25, String.class, "DTID4Sub", false, "DTID4_SUB");
        public final static Property Data4Type = new Property(26, String.class, "Data4Type", false, "DATA4_TYPE");
        public final static Property Data4Image = new Property(27, String.class, "Data4Image", false, "DATA4_IMAGE");
        /**
         * The last two ordinals, 28 and 29; the thirty properties must match, in number and order,
         * the constructor arguments passed in readEntity.
         */
        public final static Property Aod = new Property(28, String.class, "aod", false, "AOD");
        public final static Property FirstId = new Property(29, String.class, "firstId", false, "FIRST_ID");
    }


    public TreeCommonDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor taking the owning DaoSession along with the configuration.
     */
    public TreeCommonDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false an existing table makes execSQL fail.
        // DaoMaster.OpenHelper.onCreate passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT and only ID is NOT NULL, so any other property may be stored as
        // NULL. Since ID is the primary key, a second row with the same ID conflicts with the
        // first. The numbers in the trailing comments are the ordinals from Properties and must
        // agree with them.
        db.execSQL("CREATE TABLE " + constraint + "\"TREE_COMMON_DATA_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"DTNAME\" TEXT," + // 1: dtname
                "\"DTNAMESHORT\" TEXT," + // 2: dtnameshort
                "\"IMAGE_TYPE\" TEXT," + // 3: ImageType
                "\"DTID1\" TEXT," + // 4: DTID1
                "\"DTID1_SUB\" TEXT," + // 5: DTID1Sub
                "\"DATA1_TYPE\" TEXT," + // 6: Data1Type
                "\"DATA1_TYPE1\" TEXT," + // 7: Data1Type1
                "\"DATA1_IMAGE\" TEXT," + // 8: Data1Image
                "\"DATA1_PRE\" TEXT," + // 9: Data1Pre
                "\"DATA1_ADD_SUB\" TEXT," + // 10: Data1AddSub
                "\"DATA1_ADD_SUB_HUND_CORE\" TEXT," + // 11: Data1AddSubHundCore
                "\"DATA1_TYPE2\" TEXT," + // 12: Data1Type2
                "\"DATA1_TYPE3\" TEXT," + // 13: Data1Type3
                "\"DATA1_TYPE4\" TEXT," + // 14: Data1Type4
                "\"DATA1_TYPE5\" TEXT," + // 15: Data1Type5
                "\"DTID2\" TEXT," + // 16: DTID2
                "\"DTID2_SUB\" TEXT," + // 17: DTID2Sub
                "\"DATA2_TYPE\" TEXT," + // 18: Data2Type
                "\"DATA2_IMAGE\" TEXT," + // 19: Data2Image
                "\"DTID3\" TEXT," + // 20: DTID3
                "\"DTID3_SUB\" TEXT," + // 21: DTID3Sub
                "\"DATA3_TYPE\" TEXT," + // 22: Data3Type
                "\"DATA3_IMAGE\" TEXT," + // 23: Data3Image
                "\"DTID4\" TEXT," + // 24: DTID4
                "\"DTID4_SUB\" TEXT," + // 25: DTID4Sub
                "\"DATA4_TYPE\" TEXT," + // 26: Data4Type
                "\"DATA4_IMAGE\" TEXT," + // 27: Data4Image
                "\"AOD\" TEXT," + // 28: aod
                "\"FIRST_ID\" TEXT);"); // 29: firstId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns dropping a missing table into a no-op instead of an error;
        // DevOpenHelper's upgrade path passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TREE_COMMON_DATA_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity into a prepared insert or update statement through greenDAO's Database
     * wrapper; the SQLiteStatement overload below does the same for a raw Android statement, and
     * the two must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TreeCommonDataBean entity) {
        // Clearing first matters because a null property is skipped rather than bound: without the
        // clear, a statement bound again would keep the previous entity's value in that slot
        // instead of NULL.
        stmt.clearBindings();
 
        // A null ID is left unbound, so parameter 1 goes in as NULL, and the NOT NULL primary key
        // then rejects the row.
        String ID = entity.getID();
        if (ID != null) {
            // Bind indexes are 1-based, so the property of ordinal n is bound at n + 1; ID,
            // ordinal 0, goes to 1.
            stmt.bindString(1, ID);
        }
 
        String dtname = entity.getDtname();
        if (dtname != null) {
            stmt.bindString(2, dtname);
        }
 
        String dtnameshort = entity.getDtnameshort();
        if (dtnameshort != null) {
            stmt.bindString(3, dtnameshort);
        }
 
        String ImageType = entity.getImageType();
        if (ImageType != null) {
            stmt.bindString(4, ImageType);
        }
 
        String DTID1 = entity.getDTID1();
        if (DTID1 != null) {
            stmt.bindString(5, DTID1);
        }
 
        String DTID1Sub = entity.getDTID1Sub();
        if (DTID1Sub != null) {
            stmt.bindString(6, DTID1Sub);
        }
 
        String Data1Type = entity.getData1Type();
        if (Data1Type != null) {
            stmt.bindString(7, Data1Type);
        }
 
        String Data1Type1 = entity.getData1Type1();
        if (Data1Type1 != null) {
            stmt.bindString(8, Data1Type1);
        }
 
        String Data1Image = entity.getData1Image();
        if (Data1Image != null) {
            stmt.bindString(9, Data1Image);
        }
 
        String Data1Pre = entity.getData1Pre();
        if (Data1Pre != null) {
            stmt.bindString(10, Data1Pre);
        }
 
        String Data1AddSub = entity.getData1AddSub();
        if (Data1AddSub != null) {
            stmt.bindString(11, Data1AddSub);
        }
 
        String Data1AddSubHundCore = entity.getData1AddSubHundCore();
        if (Data1AddSubHundCore != null) {
            stmt.bindString(12, Data1AddSubHundCore);
        }
 
        String Data1Type2 = entity.getData1Type2();
        if (Data1Type2 != null) {
            stmt.bindString(13, Data1Type2);
        }
 
        String Data1Type3 = entity.getData1Type3();
        if (Data1Type3 != null) {
            stmt.bindString(14, Data1Type3);
        }
 
        String Data1Type4 = entity.getData1Type4();
        if (Data1Type4 != null) {
            stmt.bindString(15, Data1Type4);
        }
 
        String Data1Type5 = entity.getData1Type5();
        if (Data1Type5 != null) {
            stmt.bindString(16, Data1Type5);
        }
 
        // Groups 2, 3 and 4 bind at 17–20, 21–24 and 25–28, four slots each, while group 1 above
        // took the twelve slots 5–16.
        String DTID2 = entity.getDTID2();
        if (DTID2 != null) {
            stmt.bindString(17, DTID2);
        }
 
        String DTID2Sub = entity.getDTID2Sub();
        if (DTID2Sub != null) {
            stmt.bindString(18, DTID2Sub);
        }
 
        String Data2Type = entity.getData2Type();
        if (Data2Type != null) {
            stmt.bindString(19, Data2Type);
        }
 
        String Data2Image = entity.getData2Image();
        if (Data2Image != null) {
            stmt.bindString(20, Data2Image);
        }
 
        String DTID3 = entity.getDTID3();
        if (DTID3 != null) {
            stmt.bindString(21, DTID3);
        }
 
        String DTID3Sub = entity.getDTID3Sub();
        if (DTID3Sub != null) {
            stmt.bindString(22, DTID3Sub);
        }
 
        String Data3Type = entity.getData3Type();
        if (Data3Type != null) {
            stmt.bindString(23, Data3Type);
        }
 
        String Data3Image = entity.getData3Image();
        if (Data3Image != null) {
            stmt.bindString(24, Data3Image);
        }
 
        String DTID4 = entity.getDTID4();
        if (DTID4 != null) {
            stmt.bindString(25, DTID4);
        }
 
        String DTID4Sub = entity.getDTID4Sub();
        if (DTID4Sub != null) {
            stmt.bindString(26, DTID4Sub);
        }
 
        String Data4Type = entity.getData4Type();
        if (Data4Type != null) {
            stmt.bindString(27, Data4Type);
        }
 
        String Data4Image = entity.getData4Image();
        if (Data4Image != null) {
            stmt.bindString(28, Data4Image);
        }
 
        // aod and firstId, ordinals 28 and 29, take the last two indexes, 29 and 30.
        String aod = entity.getAod();
        if (aod != null) {
            stmt.bindString(29, aod);
        }
 
        String firstId = entity.getFirstId();
        if (firstId != null) {
            stmt.bindString(30, firstId);
        }
    }

    /**
     * Same binding as the Database overload, used when the base class works with a raw
     * SQLiteStatement; a change to one must be copied to the other, or rows written along the two
     * paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TreeCommonDataBean entity) {
        // Needed here for the same reason: a skipped null field would otherwise keep whatever was
        // bound before.
        stmt.clearBindings();
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String dtname = entity.getDtname();
        if (dtname != null) {
            stmt.bindString(2, dtname);
        }
 
        String dtnameshort = entity.getDtnameshort();
        if (dtnameshort != null) {
            stmt.bindString(3, dtnameshort);
        }
 
        String ImageType = entity.getImageType();
        if (ImageType != null) {
            stmt.bindString(4, ImageType);
        }
 
        String DTID1 = entity.getDTID1();
        if (DTID1 != null) {
            stmt.bindString(5, DTID1);
        }
 
        String DTID1Sub = entity.getDTID1Sub();
        if (DTID1Sub != null) {
            stmt.bindString(6, DTID1Sub);
        }
 
        String Data1Type = entity.getData1Type();
        if (Data1Type != null) {
            stmt.bindString(7, Data1Type);
        }
 
        String Data1Type1 = entity.getData1Type1();
        if (Data1Type1 != null) {
            stmt.bindString(8, Data1Type1);
        }
 
        String Data1Image = entity.getData1Image();
        if (Data1Image != null) {
            stmt.bindString(9, Data1Image);
        }
 
        String Data1Pre = entity.getData1Pre();
        if (Data1Pre != null) {
            stmt.bindString(10, Data1Pre);
        }
 
        String Data1AddSub = entity.getData1AddSub();
        if (Data1AddSub != null) {
            stmt.bindString(11, Data1AddSub);
        }
 
        // Data1AddSubHundCore, ordinal 11, binds at 12 exactly as in the other overload.
        String Data1AddSubHundCore = entity.getData1AddSubHundCore();
        if (Data1AddSubHundCore != null) {
            stmt.bindString(12, Data1AddSubHundCore);
        }
 
        String Data1Type2 = entity.getData1Type2();
        if (Data1Type2 != null) {
            stmt.bindString(13, Data1Type2);
        }
 
        String Data1Type3 = entity.getData1Type3();
        if (Data1Type3 != null) {
            stmt.bindString(14, Data1Type3);
        }
 
        String Data1Type4 = entity.getData1Type4();
        if (Data1Type4 != null) {
            stmt.bindString(15, Data1Type4);
        }
 
        String Data1Type5 = entity.getData1Type5();
        if (Data1Type5 != null) {
            stmt.bindString(16, Data1Type5);
        }
 
        String DTID2 = entity.getDTID2();
        if (DTID2 != null) {
            stmt.bindString(17, DTID2);
        }
 
        String DTID2Sub = entity.getDTID2Sub();
        if (DTID2Sub != null) {
            stmt.bindString(18, DTID2Sub);
        }
 
        String Data2Type = entity.getData2Type();
        if (Data2Type != null) {
            stmt.bindString(19, Data2Type);
        }
 
        String Data2Image = entity.getData2Image();
        if (Data2Image != null) {
            stmt.bindString(20, Data2Image);
        }
 
        String DTID3 = entity.getDTID3();
        if (DTID3 != null) {
            stmt.bindString(21, DTID3);
        }
 
        String DTID3Sub = entity.getDTID3Sub();
        if (DTID3Sub != null) {
            stmt.bindString(22, DTID3Sub);
        }
 
        String Data3Type = entity.getData3Type();
        if (Data3Type != null) {
            stmt.bindString(23, Data3Type);
        }
 
        String Data3Image = entity.getData3Image();
        if (Data3Image != null) {
            stmt.bindString(24, Data3Image);
        }
 
        // Group 4 starts at 25: ID, dtname, dtnameshort and ImageType fill 1–4, group 1 adds
        // twelve (to 16), groups 2 and 3 add four each (to 24), so DTID4 is next.
        String DTID4 = entity.getDTID4();
        if (DTID4 != null) {
            stmt.bindString(25, DTID4);
        }
 
        String DTID4Sub = entity.getDTID4Sub();
        if (DTID4Sub != null) {
            stmt.bindString(26, DTID4Sub);
        }
 
        String Data4Type = entity.getData4Type();
        if (Data4Type != null) {
            stmt.bindString(27, Data4Type);
        }
 
        String Data4Image = entity.getData4Image();
        if (Data4Image != null) {
            stmt.bindString(28, Data4Image);
        }
 
        String aod = entity.getAod();
        if (aod != null) {
            stmt.bindString(29, aod);
        }
 
        // firstId closes at 30, matching the thirty columns, and both overloads must end on the
        // same index.
        String firstId = entity.getFirstId();
        if (firstId != null) {
            stmt.bindString(30, firstId);
        }
    }

    /**
     * Reads only the primary key, the ID at offset + 0, so the base class can learn a row's key
     * without building the entity; isNull is checked first so a NULL cell gives null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TreeCommonDataBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, passing the thirty columns to the constructor
        // in ordinal order, so the constructor's parameter order must match Properties. The offset
        // lets the row start partway through a wider cursor: with offset 5, ID is read from column
        // 5 and firstId from column 34.
        TreeCommonDataBean entity = new TreeCommonDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dtname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dtnameshort
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ImageType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DTID1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DTID1Sub
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Data1Type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Data1Type1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Data1Image
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Data1Pre
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Data1AddSub
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Data1AddSubHundCore
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Data1Type2
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Data1Type3
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Data1Type4
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Data1Type5
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // DTID2
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // DTID2Sub
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Data2Type
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Data2Image
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // DTID3
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // DTID3Sub
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Data3Type
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // Data3Image
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // DTID4
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // DTID4Sub
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // Data4Type
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // Data4Image
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // aod
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // firstId
        );
        // Round trip: a field that was null on write stayed unbound, was stored as NULL and comes
        // back null here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TreeCommonDataBean entity, int offset) {
        // Refreshes an existing entity in place from a row, with the same offsets as the
        // constructor path; every field is overwritten, with null for each NULL cell, so nothing
        // from the entity's previous state survives.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDtname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDtnameshort(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDTID1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDTID1Sub(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setData1Type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setData1Type1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setData1Image(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setData1Pre(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setData1AddSub(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setData1AddSubHundCore(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setData1Type2(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setData1Type3(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setData1Type4(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setData1Type5(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDTID2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDTID2Sub(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setData2Type(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setData2Image(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDTID3(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDTID3Sub(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setData3Type(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setData3Image(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDTID4(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDTID4Sub(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setData4Type(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setData4Image(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setAod(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // firstId at offset + 29 is the last column; another property would need a setter call
        // here as well as changes to both bindValues methods, createTable and the constructor
        // path.
        entity.setFirstId(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(TreeCommonDataBean entity, long rowId) {
        // Called after an insert with the SQLite rowid; the key here is the entity's own ID
        // string, so the rowid is ignored and the ID is returned as it is.
        return entity.getID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TreeCommonDataBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TreeCommonDataBean entity) {
        // Unlike getKey, this reads the ID without checking the entity for null, so it must be
        // given a non-null entity.
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated in place,
        // matched by their ID key.
        return true;
    }
    
}
