/*
 * Moves TreeFifthBean objects into and out of one SQLite table, in which all 97 values are TEXT
 * and the String ID is the primary key. Each Properties entry fixes an ordinal, and createTable
 * lays the columns out in that same order. The bindValues overloads write fields to statement
 * parameters at ordinal plus one, and the readEntity methods read cursor columns at offset plus
 * ordinal. AbstractDao drives all of these, and the table must exist before any insert or query.
 * The ordinal must line up in every one of these places, or values land in the wrong column.
 */
package com.bravidor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.bravidor.www.nggf.model.bean.TreeFifthBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps TreeFifthBean to table TREE_FIFTH_BEAN, with a String primary key taken from the entity's
 * ID. TitleLine, GongshiID and SubSubResults are not stored.
 */
public class TreeFifthBeanDao extends AbstractDao<TreeFifthBean, String> {

    /**
     * createTable and dropTable write this name as a quoted literal instead of using the constant,
     * so renaming the table means editing all three places together.
     */
    public static final String TABLENAME = "TREE_FIFTH_BEAN";

    /**
     * Properties of entity TreeFifthBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only Property whose primary-key flag is true, and its Java name and
         * column name are both ID. It binds at parameter 1 and is read at cursor offset+0, which
         * is also the column readKey uses. The same ordinal ties together the schema text, the
         * bind index and the cursor offset for every Property below.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        /**
         * Ordinals 1 to 5 hold scode1 to scode5 in numeric order. Each column name is the field
         * name in upper case, so scode3 becomes SCODE3 at ordinal 3, binds at parameter 4 and is
         * read at offset+3.
         */
        public final static Property Scode1 = new Property(1, String.class, "scode1", false, "SCODE1");
        public final static Property Scode2 = new Property(2, String.class, "scode2", false, "SCODE2");
        public final static Property Scode3 = new Property(3, String.class, "scode3", false, "SCODE3");
        public final static Property Scode4 = new Property(4, String.class, "scode4", false, "SCODE4");
        public final static Property Scode5 = new Property(5, String.class, "scode5", false, "SCODE5");
        /**
         * Ordinals 6 to 9 run dtname, dtymd, dtcomparetype, dbaseType. These names contain no
         * inner capitals, so their column names are plain upper case until dbaseType.
         */
        public final static Property Dtname = new Property(6, String.class, "dtname", false, "DTNAME");
        public final static Property Dtymd = new Property(7, String.class, "dtymd", false, "DTYMD");
        public final static Property Dtcomparetype = new Property(8, String.class, "dtcomparetype", false, "DTCOMPARETYPE");
        /**
         * An inner capital letter becomes an underscore in the column name, so dbaseType maps to
         * DBASE_TYPE. The mapping is written out literally here and in createTable, so the two
         * strings must agree by hand.
         */
        public final static Property DbaseType = new Property(9, String.class, "dbaseType", false, "DBASE_TYPE");
        /**
         * Ordinals 10 to 16 hold the seven sub-data and sub-attribute strings; subDatasDb2 at 13
         * and subAtt1Db at 14 show a digit kept without an underscore before it.
         */
        public final static Property IsSubDatas = new Property(10, String.class, "isSubDatas", false, "IS_SUB_DATAS");
        public final static Property SubDatasTitle = new Property(11, String.class, "subDatasTitle", false, "SUB_DATAS_TITLE");
        public final static Property SubDatasDb = new Property(12, String.class, "subDatasDb", false, "SUB_DATAS_DB");
        public final static Property SubDatasDb2 = new Property(13, String.class, "subDatasDb2", false, "SUB_DATAS_DB2");
        public final static Property SubAtt1Db = new Property(14, String.class, "subAtt1Db", false, "SUB_ATT1_DB");
        public final static Property SubAtt2Db = new Property(15, String.class, "subAtt2Db", false, "SUB_ATT2_DB");
        public final static Property SubAtt3Db = new Property(16, String.class, "subAtt3Db", false, "SUB_ATT3_DB");
        /**
         * Slot 1 has three entries (type, unit type, unit conv) at ordinals 17 to 19 and no
         * isData1 flag. Slots 2 to 5 each add a leading flag, making blocks of four.
         */
        public final static Property Data1Type = new Property(17, String.class, "Data1Type", false, "DATA1_TYPE");
        public final static Property Data1UnitType = new Property(18, String.class, "Data1UnitType", false, "DATA1_UNIT_TYPE");
        public final static Property Data1UnitConv = new Property(19, String.class, "Data1UnitConv", false, "DATA1_UNIT_CONV");
        /**
         * The four-wide blocks start at 20 plus 4 times (slot minus 2). Slot 2 starts at 20, slot
         * 3 at 24, slot 4 at 28 and slot 5 at 32, and Data5UnitConv ends the run at 35.
         */
        public final static Property IsData2 = new Property(20, String.class, "isData2", false, "IS_DATA2");
        public final static Property Data2Type = new Property(21, String.class, "Data2Type", false, "DATA2_TYPE");
        public final static Property Data2UnitType = new Property(22, String.class, "Data2UnitType", false, "DATA2_UNIT_TYPE");
        public final static Property Data2UnitConv = new Property(23, String.class, "Data2UnitConv", false, "DATA2_UNIT_CONV");
        public final static Property IsData3 = new Property(24, String.class, "isData3", false, "IS_DATA3");
        public final static Property Data3Type = new Property(25, String.class, "Data3Type", false, "DATA3_TYPE");
        public final static Property Data3UnitType = new Property(26, String.class, "Data3UnitType", false, "DATA3_UNIT_TYPE");
        public final static Property Data3UnitConv = new Property(27, String.class, "Data3UnitConv", false, "DATA3_UNIT_CONV");
        public final static Property IsData4 = new Property(28, String.class, "isData4", false, "IS_DATA4");
        public final static Property Data4Type = new Property(29, String.class, "Data4Type", false, "DATA4_TYPE");
        public final static Property Data4UnitType = new Property(30, String.class, "Data4UnitType", false, "DATA4_UNIT_TYPE");
        public final static Property Data4UnitConv = new Property(31, String.class, "Data4UnitConv", false, "DATA4_UNIT_CONV");
        public final static Property IsData5 = new Property(32, String.class, "isData5", false, "IS_DATA5");
        public final static Property Data5Type = new Property(33, String.class, "Data5Type", false, "DATA5_TYPE");
        public final static Property Data5UnitType = new Property(34, String.class, "Data5UnitType", false, "DATA5_UNIT_TYPE");
        public final static Property Data5UnitConv = new Property(35, String.class, "Data5UnitConv", false, "DATA5_UNIT_CONV");
        /**
         * Ordinals 36 to 38 hold three flag strings; IS_ADD_SUB_HUND_CORE shows each inner capital
         * of isAddSubHundCore turned into an underscore.
         */
        public final static Property IsPreData = new Property(36, String.class, "isPreData", false, "IS_PRE_DATA");
        public final static Property IsAddSubData = new Property(37, String.class, "isAddSubData", false, "IS_ADD_SUB_DATA");
        public final static Property IsAddSubHundCore = new Property(38, String.class, "isAddSubHundCore", false, "IS_ADD_SUB_HUND_CORE");
        /**
         * Ordinals 39 to 41 hold startdate, enddataisCurrent and enddata. The column for
         * enddataisCurrent is ENDDATAIS_CURRENT, because only the capital C marks a word break.
         */
        public final static Property Startdate = new Property(39, String.class, "startdate", false, "STARTDATE");
        public final static Property EnddataisCurrent = new Property(40, String.class, "enddataisCurrent", false, "ENDDATAIS_CURRENT");
        public final static Property Enddata = new Property(41, String.class, "enddata", false, "ENDDATA");
        /**
         * Ordinals 42 to 46 hold dtod, dtdesc and the three tech strings. All five are lower case
         * and map straight to upper-case columns.
         */
        public final static Property Dtod = new Property(42, String.class, "dtod", false, "DTOD");
        public final static Property Dtdesc = new Property(43, String.class, "dtdesc", false, "DTDESC");
        public final static Property Techdbname = new Property(44, String.class, "techdbname", false, "TECHDBNAME");
        public final static Property Techtablename = new Property(45, String.class, "techtablename", false, "TECHTABLENAME");
        public final static Property Techsqlmain = new Property(46, String.class, "techsqlmain", false, "TECHSQLMAIN");
        /**
         * Ordinal 47 holds ndate, ordinals 48 to 52 hold ndata1 to ndata5, and 53 to 55 hold
         * npredata, naddsubdata and naddsubhundcore. ndata6 onward sits much later, at 82.
         */
        public final static Property Ndate = new Property(47, String.class, "ndate", false, "NDATE");
        public final static Property Ndata1 = new Property(48, String.class, "ndata1", false, "NDATA1");
        public final static Property Ndata2 = new Property(49, String.class, "ndata2", false, "NDATA2");
        public final static Property Ndata3 = new Property(50, String.class, "ndata3", false, "NDATA3");
        public final static Property Ndata4 = new Property(51, String.class, "ndata4", false, "NDATA4");
        public final static Property Ndata5 = new Property(52, String.class, "ndata5", false, "NDATA5");
        public final static Property Npredata = new Property(53, String.class, "npredata", false, "NPREDATA");
        public final static Property Naddsubdata = new Property(54, String.class, "naddsubdata", false, "NADDSUBDATA");
        public final static Property Naddsubhundcore = new Property(55, String.class, "naddsubhundcore", false, "NADDSUBHUNDCORE");
        /**
         * Ordinal 56 holds ddate, then 57 to 61 hold Ddata1 to Ddata5, whose Java names start with
         * a capital D while the columns are DDATA1 to DDATA5. The pre, add-sub and
         * add-sub-hund-core values follow at 62 to 64.
         */
        public final static Property Ddate = new Property(56, String.class, "ddate", false, "DDATE");
        public final static Property Ddata1 = new Property(57, String.class, "Ddata1", false, "DDATA1");
        public final static Property Ddata2 = new Property(58, String.class, "Ddata2", false, "DDATA2");
        public final static Property Ddata3 = new Property(59, String.class, "Ddata3", false, "DDATA3");
        public final static Property Ddata4 = new Property(60, String.class, "Ddata4", false, "DDATA4");
        public final static Property Ddata5 = new Property(61, String.class, "Ddata5", false, "DDATA5");
        public final static Property Dpredata = new Property(62, String.class, "dpredata", false, "DPREDATA");
        public final static Property Daddsubdata = new Property(63, String.class, "daddsubdata", false, "DADDSUBDATA");
        public final static Property Daddsubhundcore = new Property(64, String.class, "daddsubhundcore", false, "DADDSUBHUNDCORE");
        /**
         * Ordinals 65 and 66 hold isbuy and TargetFlagVar. The capital T of TargetFlagVar does not
         * add a leading underscore to its column TARGET_FLAG_VAR.
         */
        public final static Property Isbuy = new Property(65, String.class, "isbuy", false, "ISBUY");
        public final static Property TargetFlagVar = new Property(66, String.class, "TargetFlagVar", false, "TARGET_FLAG_VAR");
        /**
         * Data6Type to Data20Type take ordinals 67 to 81, so DataNType sits at 61 plus N. For
         * example, Data20Type is at 81 and binds at parameter 82. These entries are placed after
         * the earlier groups rather than next to Data5Type.
         */
        public final static Property Data6Type = new Property(67, String.class, "Data6Type", false, "DATA6_TYPE");
        public final static Property Data7Type = new Property(68, String.class, "Data7Type", false, "DATA7_TYPE");
        public final static Property Data8Type = new Property(69, String.class, "Data8Type", false, "DATA8_TYPE");
        public final static Property Data9Type = new Property(70, String.class, "Data9Type", false, "DATA9_TYPE");
        public final static Property Data10Type = new Property(71, String.class, "Data10Type", false, "DATA10_TYPE");
        public final static Property Data11Type = new Property(72, String.class, "Data11Type", false, "DATA11_TYPE");
        public final static Property Data12Type = new Property(73, String.class, "Data12Type", false, "DATA12_TYPE");
        public final static Property Data13Type = new Property(74, String.class, "Data13Type", false, "DATA13_TYPE");
        public final static Property Data14Type = new Property(75, String.class, "Data14Type", false, "DATA14_TYPE");
        public final static Property Data15Type = new Property(76, String.class, "Data15Type", false, "DATA15_TYPE");
        public final static Property Data16Type = new Property(77, String.class, "Data16Type", false, "DATA16_TYPE");
        public final static Property Data17Type = new Property(78, String.class, "Data17Type", false, "DATA17_TYPE");
        public final static Property Data18Type = new Property(79, String.class, "Data18Type", false, "DATA18_TYPE");
        public final static Property Data19Type = new Property(80, String.class, "Data19Type", false, "DATA19_TYPE");
        public final static Property Data20Type = new Property(81, String.class, "Data20Type", false, "DATA20_TYPE");
        /**
         * ndata6 to ndata20 take ordinals 82 to 96, so ndataN sits at 76 plus N. The last one,
         * ndata20, has ordinal 96, which gives 97 properties in all. A new column would take
         * ordinal 97 and parameter 98, and would need matching lines in createTable, both
         * bindValues methods and both readEntity methods.
         */
        public final static Property Ndata6 = new Property(82, String.class, "ndata6", false, "NDATA6");
        public final static Property Ndata7 = new Property(83, String.class, "ndata7", false, "NDATA7");
        public final static Property Ndata8 = new Property(84, String.class, "ndata8", false, "NDATA8");
        public final static Property Ndata9 = new Property(85, String.class, "ndata9", false, "NDATA9");
        public final static Property Ndata10 = new Property(86, String.class, "ndata10", false, "NDATA10");
        public final static Property Ndata11 = new Property(87, String.class, "ndata11", false, "NDATA11");
        public final static Property Ndata12 = new Property(88, String.class, "ndata12", false, "NDATA12");
        public final static Property Ndata13 = new Property(89, String.class, "ndata13", false, "NDATA13");
        public final static Property Ndata14 = new Property(90, String.class, "ndata14", false, "NDATA14");
        public final static Property Ndata15 = new Property(91, String.class, "ndata15", false, "NDATA15");
        public final static Property Ndata16 = new Property(92, String.class, "ndata16", false, "NDATA16");
        public final static Property Ndata17 = new Property(93, String.class, "ndata17", false, "NDATA17");
        public final static Property Ndata18 = new Property(94, String.class, "ndata18", false, "NDATA18");
        public final static Property Ndata19 = new Property(95, String.class, "ndata19", false, "NDATA19");
        public final static Property Ndata20 = new Property(96, String.class, "ndata20", false, "NDATA20");
    }


    /**
     * Builds the DAO from a DaoConfig alone, passing it straight to AbstractDao, which holds the
     * database, the table metadata and the statements that the overrides below fill in.
     */
    public TreeFifthBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but also hands the DaoSession to AbstractDao, which keeps it
     * together with the config.
     */
    public TreeFifthBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS, so running it against an
        // existing table does nothing. With false, SQLite reports an error if TREE_FIFTH_BEAN is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Lists the columns in ordinal order, and that position is what the cursor offsets in
        // readEntity rely on. Only ID carries a constraint (PRIMARY KEY NOT NULL), so every other
        // column accepts NULL. Each column is declared TEXT, matching the String type on every
        // Property and the bindString/getString calls. Identifiers are double-quoted so SQLite
        // reads them as names.
        db.execSQL("CREATE TABLE " + constraint + "\"TREE_FIFTH_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"SCODE1\" TEXT," + // 1: scode1
                "\"SCODE2\" TEXT," + // 2: scode2
                "\"SCODE3\" TEXT," + // 3: scode3
                "\"SCODE4\" TEXT," + // 4: scode4
                "\"SCODE5\" TEXT," + // 5: scode5
                "\"DTNAME\" TEXT," + // 6: dtname
                "\"DTYMD\" TEXT," + // 7: dtymd
                "\"DTCOMPARETYPE\" TEXT," + // 8: dtcomparetype
                "\"DBASE_TYPE\" TEXT," + // 9: dbaseType
                "\"IS_SUB_DATAS\" TEXT," + // 10: isSubDatas
                "\"SUB_DATAS_TITLE\" TEXT," + // 11: subDatasTitle
                "\"SUB_DATAS_DB\" TEXT," + // 12: subDatasDb
                "\"SUB_DATAS_DB2\" TEXT," + // 13: subDatasDb2
                "\"SUB_ATT1_DB\" TEXT," + // 14: subAtt1Db
                "\"SUB_ATT2_DB\" TEXT," + // 15: subAtt2Db
                "\"SUB_ATT3_DB\" TEXT," + // 16: subAtt3Db
                "\"DATA1_TYPE\" TEXT," + // 17: Data1Type
                "\"DATA1_UNIT_TYPE\" TEXT," + // 18: Data1UnitType
                "\"DATA1_UNIT_CONV\" TEXT," + // 19: Data1UnitConv
                "\"IS_DATA2\" TEXT," + // 20: isData2
                "\"DATA2_TYPE\" TEXT," + // 21: Data2Type
                "\"DATA2_UNIT_TYPE\" TEXT," + // 22: Data2UnitType
                "\"DATA2_UNIT_CONV\" TEXT," + // 23: Data2UnitConv
                "\"IS_DATA3\" TEXT," + // 24: isData3
                "\"DATA3_TYPE\" TEXT," + // 25: Data3Type
                "\"DATA3_UNIT_TYPE\" TEXT," + // 26: Data3UnitType
                "\"DATA3_UNIT_CONV\" TEXT," + // 27: Data3UnitConv
                "\"IS_DATA4\" TEXT," + // 28: isData4
                "\"DATA4_TYPE\" TEXT," + // 29: Data4Type
                "\"DATA4_UNIT_TYPE\" TEXT," + // 30: Data4UnitType
                "\"DATA4_UNIT_CONV\" TEXT," + // 31: Data4UnitConv
                "\"IS_DATA5\" TEXT," + // 32: isData5
                "\"DATA5_TYPE\" TEXT," + // 33: Data5Type
                "\"DATA5_UNIT_TYPE\" TEXT," + // 34: Data5UnitType
                "\"DATA5_UNIT_CONV\" TEXT," + // 35: Data5UnitConv
                "\"IS_PRE_DATA\" TEXT," + // 36: isPreData
                "\"IS_ADD_SUB_DATA\" TEXT," + // 37: isAddSubData
                "\"IS_ADD_SUB_HUND_CORE\" TEXT," + // 38: isAddSubHundCore
                "\"STARTDATE\" TEXT," + // 39: startdate
                "\"ENDDATAIS_CURRENT\" TEXT," + // 40: enddataisCurrent
                "\"ENDDATA\" TEXT," + // 41: enddata
                "\"DTOD\" TEXT," + // 42: dtod
                "\"DTDESC\" TEXT," + // 43: dtdesc
                "\"TECHDBNAME\" TEXT," + // 44: techdbname
                "\"TECHTABLENAME\" TEXT," + // 45: techtablename
                "\"TECHSQLMAIN\" TEXT," + // 46: techsqlmain
                "\"NDATE\" TEXT," + // 47: ndate
                "\"NDATA1\" TEXT," + // 48: ndata1
                "\"NDATA2\" TEXT," + // 49: ndata2
                "\"NDATA3\" TEXT," + // 50: ndata3
                "\"NDATA4\" TEXT," + // 51: ndata4
                "\"NDATA5\" TEXT," + // 52: ndata5
                "\"NPREDATA\" TEXT," + // 53: npredata
                "\"NADDSUBDATA\" TEXT," + // 54: naddsubdata
                "\"NADDSUBHUNDCORE\" TEXT," + // 55: naddsubhundcore
                "\"DDATE\" TEXT," + // 56: ddate
                "\"DDATA1\" TEXT," + // 57: Ddata1
                "\"DDATA2\" TEXT," + // 58: Ddata2
                "\"DDATA3\" TEXT," + // 59: Ddata3
                "\"DDATA4\" TEXT," + // 60: Ddata4
                "\"DDATA5\" TEXT," + // 61: Ddata5
                "\"DPREDATA\" TEXT," + // 62: dpredata
                "\"DADDSUBDATA\" TEXT," + // 63: daddsubdata
                "\"DADDSUBHUNDCORE\" TEXT," + // 64: daddsubhundcore
                "\"ISBUY\" TEXT," + // 65: isbuy
                "\"TARGET_FLAG_VAR\" TEXT," + // 66: TargetFlagVar
                "\"DATA6_TYPE\" TEXT," + // 67: Data6Type
                "\"DATA7_TYPE\" TEXT," + // 68: Data7Type
                "\"DATA8_TYPE\" TEXT," + // 69: Data8Type
                "\"DATA9_TYPE\" TEXT," + // 70: Data9Type
                "\"DATA10_TYPE\" TEXT," + // 71: Data10Type
                "\"DATA11_TYPE\" TEXT," + // 72: Data11Type
                "\"DATA12_TYPE\" TEXT," + // 73: Data12Type
                "\"DATA13_TYPE\" TEXT," + // 74: Data13Type
                "\"DATA14_TYPE\" TEXT," + // 75: Data14Type
                "\"DATA15_TYPE\" TEXT," + // 76: Data15Type
                "\"DATA16_TYPE\" TEXT," + // 77: Data16Type
                "\"DATA17_TYPE\" TEXT," + // 78: Data17Type
                "\"DATA18_TYPE\" TEXT," + // 79: Data18Type
                "\"DATA19_TYPE\" TEXT," + // 80: Data19Type
                "\"DATA20_TYPE\" TEXT," + // 81: Data20Type
                "\"NDATA6\" TEXT," + // 82: ndata6
                "\"NDATA7\" TEXT," + // 83: ndata7
                "\"NDATA8\" TEXT," + // 84: ndata8
                "\"NDATA9\" TEXT," + // 85: ndata9
                "\"NDATA10\" TEXT," + // 86: ndata10
                "\"NDATA11\" TEXT," + // 87: ndata11
                "\"NDATA12\" TEXT," + // 88: ndata12
                "\"NDATA13\" TEXT," + // 89: ndata13
                "\"NDATA14\" TEXT," + // 90: ndata14
                "\"NDATA15\" TEXT," + // 91: ndata15
                "\"NDATA16\" TEXT," + // 92: ndata16
                "\"NDATA17\" TEXT," + // 93: ndata17
                "\"NDATA18\" TEXT," + // 94: ndata18
                "\"NDATA19\" TEXT," + // 95: ndata19
                "\"NDATA20\" TEXT);"); // 96: ndata20
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, IF EXISTS is added and dropping a missing table is silently skipped.
        // Without it, SQLite raises an error for a missing table. All rows are lost once this
        // runs.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TREE_FIFTH_BEAN\"";
        // Runs the DROP directly on the given Database, outside any statement cache, so a later
        // use of the DAO needs createTable first.
        db.execSQL(sql);
    }

    /**
     * Copies every field of the entity into a prepared insert or update statement on the greenDAO
     * Database abstraction. Parameter n receives the property with ordinal n minus 1, so the 97
     * fields fill parameters 1 to 97 in column order. A field that is null gets no bindString
     * call, and the earlier clearBindings leaves that parameter NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TreeFifthBean entity) {
        // Statements are reused from one entity to the next, so clearing first stops a null field
        // from inheriting the value bound for the previous entity. Without this line, a null
        // scode1 here would store whatever scode1 was bound last time.
        stmt.clearBindings();
 
        // A null ID leaves parameter 1 unbound and therefore NULL. Because ID is declared PRIMARY
        // KEY NOT NULL, SQLite rejects such a row with a constraint error instead of storing it.
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        // scode1 has ordinal 1 and so binds at parameter 2. Every block below follows the same
        // ordinal-plus-one rule.
        String scode1 = entity.getScode1();
        if (scode1 != null) {
            stmt.bindString(2, scode1);
        }
 
        String scode2 = entity.getScode2();
        if (scode2 != null) {
            stmt.bindString(3, scode2);
        }
 
        String scode3 = entity.getScode3();
        if (scode3 != null) {
            stmt.bindString(4, scode3);
        }
 
        String scode4 = entity.getScode4();
        if (scode4 != null) {
            stmt.bindString(5, scode4);
        }
 
        String scode5 = entity.getScode5();
        if (scode5 != null) {
            stmt.bindString(6, scode5);
        }
 
        String dtname = entity.getDtname();
        if (dtname != null) {
            stmt.bindString(7, dtname);
        }
 
        String dtymd = entity.getDtymd();
        if (dtymd != null) {
            stmt.bindString(8, dtymd);
        }
 
        String dtcomparetype = entity.getDtcomparetype();
        if (dtcomparetype != null) {
            stmt.bindString(9, dtcomparetype);
        }
 
        String dbaseType = entity.getDbaseType();
        if (dbaseType != null) {
            stmt.bindString(10, dbaseType);
        }
 
        String isSubDatas = entity.getIsSubDatas();
        if (isSubDatas != null) {
            stmt.bindString(11, isSubDatas);
        }
 
        String subDatasTitle = entity.getSubDatasTitle();
        if (subDatasTitle != null) {
            stmt.bindString(12, subDatasTitle);
        }
 
        String subDatasDb = entity.getSubDatasDb();
        if (subDatasDb != null) {
            stmt.bindString(13, subDatasDb);
        }
 
        String subDatasDb2 = entity.getSubDatasDb2();
        if (subDatasDb2 != null) {
            stmt.bindString(14, subDatasDb2);
        }
 
        String subAtt1Db = entity.getSubAtt1Db();
        if (subAtt1Db != null) {
            stmt.bindString(15, subAtt1Db);
        }
 
        String subAtt2Db = entity.getSubAtt2Db();
        if (subAtt2Db != null) {
            stmt.bindString(16, subAtt2Db);
        }
 
        String subAtt3Db = entity.getSubAtt3Db();
        if (subAtt3Db != null) {
            stmt.bindString(17, subAtt3Db);
        }
 
        // Data1Type, ordinal 17, binds at 18. From here on the slot blocks keep the same widths as
        // in Properties.
        String Data1Type = entity.getData1Type();
        if (Data1Type != null) {
            stmt.bindString(18, Data1Type);
        }
 
        String Data1UnitType = entity.getData1UnitType();
        if (Data1UnitType != null) {
            stmt.bindString(19, Data1UnitType);
        }
 
        String Data1UnitConv = entity.getData1UnitConv();
        if (Data1UnitConv != null) {
            stmt.bindString(20, Data1UnitConv);
        }
 
        // isData2, ordinal 20, binds at 21 and opens the first four-wide block, which ends with
        // Data2UnitConv at parameter 24.
        String isData2 = entity.getIsData2();
        if (isData2 != null) {
            stmt.bindString(21, isData2);
        }
 
        String Data2Type = entity.getData2Type();
        if (Data2Type != null) {
            stmt.bindString(22, Data2Type);
        }
 
        String Data2UnitType = entity.getData2UnitType();
        if (Data2UnitType != null) {
            stmt.bindString(23, Data2UnitType);
        }
 
        String Data2UnitConv = entity.getData2UnitConv();
        if (Data2UnitConv != null) {
            stmt.bindString(24, Data2UnitConv);
        }
 
        String isData3 = entity.getIsData3();
        if (isData3 != null) {
            stmt.bindString(25, isData3);
        }
 
        String Data3Type = entity.getData3Type();
        if (Data3Type != null) {
            stmt.bindString(26, Data3Type);
        }
 
        String Data3UnitType = entity.getData3UnitType();
        if (Data3UnitType != null) {
            stmt.bindString(27, Data3UnitType);
        }
 
        String Data3UnitConv = entity.getData3UnitConv();
        if (Data3UnitConv != null) {
            stmt.bindString(28, Data3UnitConv);
        }
 
        String isData4 = entity.getIsData4();
        if (isData4 != null) {
            stmt.bindString(29, isData4);
        }
 
        String Data4Type = entity.getData4Type();
        if (Data4Type != null) {
            stmt.bindString(30, Data4Type);
        }
 
        String Data4UnitType = entity.getData4UnitType();
        if (Data4UnitType != null) {
            stmt.bindString(31, Data4UnitType);
        }
 
        String Data4UnitConv = entity.getData4UnitConv();
        if (Data4UnitConv != null) {
            stmt.bindString(32, Data4UnitConv);
        }
 
        String isData5 = entity.getIsData5();
        if (isData5 != null) {
            stmt.bindString(33, isData5);
        }
 
        String Data5Type = entity.getData5Type();
        if (Data5Type != null) {
            stmt.bindString(34, Data5Type);
        }
 
        String Data5UnitType = entity.getData5UnitType();
        if (Data5UnitType != null) {
            stmt.bindString(35, Data5UnitType);
        }
 
        String Data5UnitConv = entity.getData5UnitConv();
        if (Data5UnitConv != null) {
            stmt.bindString(36, Data5UnitConv);
        }
 
        String isPreData = entity.getIsPreData();
        if (isPreData != null) {
            stmt.bindString(37, isPreData);
        }
 
        String isAddSubData = entity.getIsAddSubData();
        if (isAddSubData != null) {
            stmt.bindString(38, isAddSubData);
        }
 
        String isAddSubHundCore = entity.getIsAddSubHundCore();
        if (isAddSubHundCore != null) {
            stmt.bindString(39, isAddSubHundCore);
        }
 
        String startdate = entity.getStartdate();
        if (startdate != null) {
            stmt.bindString(40, startdate);
        }
 
        String enddataisCurrent = entity.getEnddataisCurrent();
        if (enddataisCurrent != null) {
            stmt.bindString(41, enddataisCurrent);
        }
 
        String enddata = entity.getEnddata();
        if (enddata != null) {
            stmt.bindString(42, enddata);
        }
 
        String dtod = entity.getDtod();
        if (dtod != null) {
            stmt.bindString(43, dtod);
        }
 
        String dtdesc = entity.getDtdesc();
        if (dtdesc != null) {
            stmt.bindString(44, dtdesc);
        }
 
        String techdbname = entity.getTechdbname();
        if (techdbname != null) {
            stmt.bindString(45, techdbname);
        }
 
        String techtablename = entity.getTechtablename();
        if (techtablename != null) {
            stmt.bindString(46, techtablename);
        }
 
        String techsqlmain = entity.getTechsqlmain();
        if (techsqlmain != null) {
            stmt.bindString(47, techsqlmain);
        }
 
        // ndate, ordinal 47, binds at 48. ndata1 to ndata5 follow at 49 to 53.
        String ndate = entity.getNdate();
        if (ndate != null) {
            stmt.bindString(48, ndate);
        }
 
        String ndata1 = entity.getNdata1();
        if (ndata1 != null) {
            stmt.bindString(49, ndata1);
        }
 
        String ndata2 = entity.getNdata2();
        if (ndata2 != null) {
            stmt.bindString(50, ndata2);
        }
 
        String ndata3 = entity.getNdata3();
        if (ndata3 != null) {
            stmt.bindString(51, ndata3);
        }
 
        String ndata4 = entity.getNdata4();
        if (ndata4 != null) {
            stmt.bindString(52, ndata4);
        }
 
        String ndata5 = entity.getNdata5();
        if (ndata5 != null) {
            stmt.bindString(53, ndata5);
        }
 
        String npredata = entity.getNpredata();
        if (npredata != null) {
            stmt.bindString(54, npredata);
        }
 
        String naddsubdata = entity.getNaddsubdata();
        if (naddsubdata != null) {
            stmt.bindString(55, naddsubdata);
        }
 
        String naddsubhundcore = entity.getNaddsubhundcore();
        if (naddsubhundcore != null) {
            stmt.bindString(56, naddsubhundcore);
        }
 
        String ddate = entity.getDdate();
        if (ddate != null) {
            stmt.bindString(57, ddate);
        }
 
        // The local variable and getter use the capitalized name Ddata1, but it still binds at
        // parameter 58, which is ordinal 57 plus one.
        String Ddata1 = entity.getDdata1();
        if (Ddata1 != null) {
            stmt.bindString(58, Ddata1);
        }
 
        String Ddata2 = entity.getDdata2();
        if (Ddata2 != null) {
            stmt.bindString(59, Ddata2);
        }
 
        String Ddata3 = entity.getDdata3();
        if (Ddata3 != null) {
            stmt.bindString(60, Ddata3);
        }
 
        String Ddata4 = entity.getDdata4();
        if (Ddata4 != null) {
            stmt.bindString(61, Ddata4);
        }
 
        String Ddata5 = entity.getDdata5();
        if (Ddata5 != null) {
            stmt.bindString(62, Ddata5);
        }
 
        String dpredata = entity.getDpredata();
        if (dpredata != null) {
            stmt.bindString(63, dpredata);
        }
 
        String daddsubdata = entity.getDaddsubdata();
        if (daddsubdata != null) {
            stmt.bindString(64, daddsubdata);
        }
 
        String daddsubhundcore = entity.getDaddsubhundcore();
        if (daddsubhundcore != null) {
            stmt.bindString(65, daddsubhundcore);
        }
 
        String isbuy = entity.getIsbuy();
        if (isbuy != null) {
            stmt.bindString(66, isbuy);
        }
 
        String TargetFlagVar = entity.getTargetFlagVar();
        if (TargetFlagVar != null) {
            stmt.bindString(67, TargetFlagVar);
        }
 
        // Binding order follows ordinals, not the digit in the name, so Data6Type comes after
        // TargetFlagVar at parameter 68 rather than after Data5UnitConv.
        String Data6Type = entity.getData6Type();
        if (Data6Type != null) {
            stmt.bindString(68, Data6Type);
        }
 
        String Data7Type = entity.getData7Type();
        if (Data7Type != null) {
            stmt.bindString(69, Data7Type);
        }
 
        String Data8Type = entity.getData8Type();
        if (Data8Type != null) {
            stmt.bindString(70, Data8Type);
        }
 
        String Data9Type = entity.getData9Type();
        if (Data9Type != null) {
            stmt.bindString(71, Data9Type);
        }
 
        String Data10Type = entity.getData10Type();
        if (Data10Type != null) {
            stmt.bindString(72, Data10Type);
        }
 
        String Data11Type = entity.getData11Type();
        if (Data11Type != null) {
            stmt.bindString(73, Data11Type);
        }
 
        String Data12Type = entity.getData12Type();
        if (Data12Type != null) {
            stmt.bindString(74, Data12Type);
        }
 
        String Data13Type = entity.getData13Type();
        if (Data13Type != null) {
            stmt.bindString(75, Data13Type);
        }
 
        String Data14Type = entity.getData14Type();
        if (Data14Type != null) {
            stmt.bindString(76, Data14Type);
        }
 
        String Data15Type = entity.getData15Type();
        if (Data15Type != null) {
            stmt.bindString(77, Data15Type);
        }
 
        String Data16Type = entity.getData16Type();
        if (Data16Type != null) {
            stmt.bindString(78, Data16Type);
        }
 
        String Data17Type = entity.getData17Type();
        if (Data17Type != null) {
            stmt.bindString(79, Data17Type);
        }
 
        String Data18Type = entity.getData18Type();
        if (Data18Type != null) {
            stmt.bindString(80, Data18Type);
        }
 
        String Data19Type = entity.getData19Type();
        if (Data19Type != null) {
            stmt.bindString(81, Data19Type);
        }
 
        String Data20Type = entity.getData20Type();
        if (Data20Type != null) {
            stmt.bindString(82, Data20Type);
        }
 
        // ndata6, ordinal 82, binds at 83, after all fifteen later type fields and not next to
        // ndata5 at 53.
        String ndata6 = entity.getNdata6();
        if (ndata6 != null) {
            stmt.bindString(83, ndata6);
        }
 
        String ndata7 = entity.getNdata7();
        if (ndata7 != null) {
            stmt.bindString(84, ndata7);
        }
 
        String ndata8 = entity.getNdata8();
        if (ndata8 != null) {
            stmt.bindString(85, ndata8);
        }
 
        String ndata9 = entity.getNdata9();
        if (ndata9 != null) {
            stmt.bindString(86, ndata9);
        }
 
        String ndata10 = entity.getNdata10();
        if (ndata10 != null) {
            stmt.bindString(87, ndata10);
        }
 
        String ndata11 = entity.getNdata11();
        if (ndata11 != null) {
            stmt.bindString(88, ndata11);
        }
 
        String ndata12 = entity.getNdata12();
        if (ndata12 != null) {
            stmt.bindString(89, ndata12);
        }
 
        String ndata13 = entity.getNdata13();
        if (ndata13 != null) {
            stmt.bindString(90, ndata13);
        }
 
        String ndata14 = entity.getNdata14();
        if (ndata14 != null) {
            stmt.bindString(91, ndata14);
        }
 
        String ndata15 = entity.getNdata15();
        if (ndata15 != null) {
            stmt.bindString(92, ndata15);
        }
 
        String ndata16 = entity.getNdata16();
        if (ndata16 != null) {
            stmt.bindString(93, ndata16);
        }
 
        String ndata17 = entity.getNdata17();
        if (ndata17 != null) {
            stmt.bindString(94, ndata17);
        }
 
        String ndata18 = entity.getNdata18();
        if (ndata18 != null) {
            stmt.bindString(95, ndata18);
        }
 
        String ndata19 = entity.getNdata19();
        if (ndata19 != null) {
            stmt.bindString(96, ndata19);
        }
 
        // ndata20 binds at parameter 97, the highest index. That matches the 97 columns in
        // createTable, so no parameter of the statement is left over.
        String ndata20 = entity.getNdata20();
        if (ndata20 != null) {
            stmt.bindString(97, ndata20);
        }
    }

    /**
     * Does the same mapping as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement, which AbstractDao uses when the underlying statement is Android's own. The
     * two bodies must stay identical, so any change to one bind index has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TreeFifthBean entity) {
        // Clears earlier values for the same reason as in the other overload, because a null field
        // below is skipped rather than bound.
        stmt.clearBindings();
 
        // As above, a null ID becomes NULL at parameter 1 and fails the NOT NULL primary key.
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }
 
        String scode1 = entity.getScode1();
        if (scode1 != null) {
            stmt.bindString(2, scode1);
        }
 
        String scode2 = entity.getScode2();
        if (scode2 != null) {
            stmt.bindString(3, scode2);
        }
 
        String scode3 = entity.getScode3();
        if (scode3 != null) {
            stmt.bindString(4, scode3);
        }
 
        String scode4 = entity.getScode4();
        if (scode4 != null) {
            stmt.bindString(5, scode4);
        }
 
        String scode5 = entity.getScode5();
        if (scode5 != null) {
            stmt.bindString(6, scode5);
        }
 
        String dtname = entity.getDtname();
        if (dtname != null) {
            stmt.bindString(7, dtname);
        }
 
        String dtymd = entity.getDtymd();
        if (dtymd != null) {
            stmt.bindString(8, dtymd);
        }
 
        String dtcomparetype = entity.getDtcomparetype();
        if (dtcomparetype != null) {
            stmt.bindString(9, dtcomparetype);
        }
 
        String dbaseType = entity.getDbaseType();
        if (dbaseType != null) {
            stmt.bindString(10, dbaseType);
        }
 
        String isSubDatas = entity.getIsSubDatas();
        if (isSubDatas != null) {
            stmt.bindString(11, isSubDatas);
        }
 
        String subDatasTitle = entity.getSubDatasTitle();
        if (subDatasTitle != null) {
            stmt.bindString(12, subDatasTitle);
        }
 
        String subDatasDb = entity.getSubDatasDb();
        if (subDatasDb != null) {
            stmt.bindString(13, subDatasDb);
        }
 
        String subDatasDb2 = entity.getSubDatasDb2();
        if (subDatasDb2 != null) {
            stmt.bindString(14, subDatasDb2);
        }
 
        String subAtt1Db = entity.getSubAtt1Db();
        if (subAtt1Db != null) {
            stmt.bindString(15, subAtt1Db);
        }
 
        String subAtt2Db = entity.getSubAtt2Db();
        if (subAtt2Db != null) {
            stmt.bindString(16, subAtt2Db);
        }
 
        String subAtt3Db = entity.getSubAtt3Db();
        if (subAtt3Db != null) {
            stmt.bindString(17, subAtt3Db);
        }
 
        String Data1Type = entity.getData1Type();
        if (Data1Type != null) {
            stmt.bindString(18, Data1Type);
        }
 
        String Data1UnitType = entity.getData1UnitType();
        if (Data1UnitType != null) {
            stmt.bindString(19, Data1UnitType);
        }
 
        String Data1UnitConv = entity.getData1UnitConv();
        if (Data1UnitConv != null) {
            stmt.bindString(20, Data1UnitConv);
        }
 
        String isData2 = entity.getIsData2();
        if (isData2 != null) {
            stmt.bindString(21, isData2);
        }
 
        String Data2Type = entity.getData2Type();
        if (Data2Type != null) {
            stmt.bindString(22, Data2Type);
        }
 
        String Data2UnitType = entity.getData2UnitType();
        if (Data2UnitType != null) {
            stmt.bindString(23, Data2UnitType);
        }
 
        String Data2UnitConv = entity.getData2UnitConv();
        if (Data2UnitConv != null) {
            stmt.bindString(24, Data2UnitConv);
        }
 
        String isData3 = entity.getIsData3();
        if (isData3 != null) {
            stmt.bindString(25, isData3);
        }
 
        String Data3Type = entity.getData3Type();
        if (Data3Type != null) {
            stmt.bindString(26, Data3Type);
        }
 
        String Data3UnitType = entity.getData3UnitType();
        if (Data3UnitType != null) {
            stmt.bindString(27, Data3UnitType);
        }
 
        String Data3UnitConv = entity.getData3UnitConv();
        if (Data3UnitConv != null) {
            stmt.bindString(28, Data3UnitConv);
        }
 
        String isData4 = entity.getIsData4();
        if (isData4 != null) {
            stmt.bindString(29, isData4);
        }
 
        String Data4Type = entity.getData4Type();
        if (Data4Type != null) {
            stmt.bindString(30, Data4Type);
        }
 
        String Data4UnitType = entity.getData4UnitType();
        if (Data4UnitType != null) {
            stmt.bindString(31, Data4UnitType);
        }
 
        String Data4UnitConv = entity.getData4UnitConv();
        if (Data4UnitConv != null) {
            stmt.bindString(32, Data4UnitConv);
        }
 
        String isData5 = entity.getIsData5();
        if (isData5 != null) {
            stmt.bindString(33, isData5);
        }
 
        String Data5Type = entity.getData5Type();
        if (Data5Type != null) {
            stmt.bindString(34, Data5Type);
        }
 
        String Data5UnitType = entity.getData5UnitType();
        if (Data5UnitType != null) {
            stmt.bindString(35, Data5UnitType);
        }
 
        String Data5UnitConv = entity.getData5UnitConv();
        if (Data5UnitConv != null) {
            stmt.bindString(36, Data5UnitConv);
        }
 
        String isPreData = entity.getIsPreData();
        if (isPreData != null) {
            stmt.bindString(37, isPreData);
        }
 
        String isAddSubData = entity.getIsAddSubData();
        if (isAddSubData != null) {
            stmt.bindString(38, isAddSubData);
        }
 
        String isAddSubHundCore = entity.getIsAddSubHundCore();
        if (isAddSubHundCore != null) {
            stmt.bindString(39, isAddSubHundCore);
        }
 
        String startdate = entity.getStartdate();
        if (startdate != null) {
            stmt.bindString(40, startdate);
        }
 
        String enddataisCurrent = entity.getEnddataisCurrent();
        if (enddataisCurrent != null) {
            stmt.bindString(41, enddataisCurrent);
        }
 
        String enddata = entity.getEnddata();
        if (enddata != null) {
            stmt.bindString(42, enddata);
        }
 
        String dtod = entity.getDtod();
        if (dtod != null) {
            stmt.bindString(43, dtod);
        }
 
        String dtdesc = entity.getDtdesc();
        if (dtdesc != null) {
            stmt.bindString(44, dtdesc);
        }
 
        String techdbname = entity.getTechdbname();
        if (techdbname != null) {
            stmt.bindString(45, techdbname);
        }
 
        String techtablename = entity.getTechtablename();
        if (techtablename != null) {
            stmt.bindString(46, techtablename);
        }
 
        String techsqlmain = entity.getTechsqlmain();
        if (techsqlmain != null) {
            stmt.bindString(47, techsqlmain);
        }
 
        String ndate = entity.getNdate();
        if (ndate != null) {
            stmt.bindString(48, ndate);
        }
 
        String ndata1 = entity.getNdata1();
        if (ndata1 != null) {
            stmt.bindString(49, ndata1);
        }
 
        String ndata2 = entity.getNdata2();
        if (ndata2 != null) {
            stmt.bindString(50, ndata2);
        }
 
        String ndata3 = entity.getNdata3();
        if (ndata3 != null) {
            stmt.bindString(51, ndata3);
        }
 
        String ndata4 = entity.getNdata4();
        if (ndata4 != null) {
            stmt.bindString(52, ndata4);
        }
 
        String ndata5 = entity.getNdata5();
        if (ndata5 != null) {
            stmt.bindString(53, ndata5);
        }
 
        String npredata = entity.getNpredata();
        if (npredata != null) {
            stmt.bindString(54, npredata);
        }
 
        String naddsubdata = entity.getNaddsubdata();
        if (naddsubdata != null) {
            stmt.bindString(55, naddsubdata);
        }
 
        String naddsubhundcore = entity.getNaddsubhundcore();
        if (naddsubhundcore != null) {
            stmt.bindString(56, naddsubhundcore);
        }
 
        String ddate = entity.getDdate();
        if (ddate != null) {
            stmt.bindString(57, ddate);
        }
 
        String Ddata1 = entity.getDdata1();
        if (Ddata1 != null) {
            stmt.bindString(58, Ddata1);
        }
 
        String Ddata2 = entity.getDdata2();
        if (Ddata2 != null) {
            stmt.bindString(59, Ddata2);
        }
 
        String Ddata3 = entity.getDdata3();
        if (Ddata3 != null) {
            stmt.bindString(60, Ddata3);
        }
 
        String Ddata4 = entity.getDdata4();
        if (Ddata4 != null) {
            stmt.bindString(61, Ddata4);
        }
 
        String Ddata5 = entity.getDdata5();
        if (Ddata5 != null) {
            stmt.bindString(62, Ddata5);
        }
 
        String dpredata = entity.getDpredata();
        if (dpredata != null) {
            stmt.bindString(63, dpredata);
        }
 
        String daddsubdata = entity.getDaddsubdata();
        if (daddsubdata != null) {
            stmt.bindString(64, daddsubdata);
        }
 
        String daddsubhundcore = entity.getDaddsubhundcore();
        if (daddsubhundcore != null) {
            stmt.bindString(65, daddsubhundcore);
        }
 
        // isbuy, ordinal 65, binds at 66, and TargetFlagVar follows at 67, which is the same
        // numbering as the other overload.
        String isbuy = entity.getIsbuy();
        if (isbuy != null) {
            stmt.bindString(66, isbuy);
        }
 
        String TargetFlagVar = entity.getTargetFlagVar();
        if (TargetFlagVar != null) {
            stmt.bindString(67, TargetFlagVar);
        }
 
        String Data6Type = entity.getData6Type();
        if (Data6Type != null) {
            stmt.bindString(68, Data6Type);
        }
 
        String Data7Type = entity.getData7Type();
        if (Data7Type != null) {
            stmt.bindString(69, Data7Type);
        }
 
        String Data8Type = entity.getData8Type();
        if (Data8Type != null) {
            stmt.bindString(70, Data8Type);
        }
 
        String Data9Type = entity.getData9Type();
        if (Data9Type != null) {
            stmt.bindString(71, Data9Type);
        }
 
        String Data10Type = entity.getData10Type();
        if (Data10Type != null) {
            stmt.bindString(72, Data10Type);
        }
 
        String Data11Type = entity.getData11Type();
        if (Data11Type != null) {
            stmt.bindString(73, Data11Type);
        }
 
        String Data12Type = entity.getData12Type();
        if (Data12Type != null) {
            stmt.bindString(74, Data12Type);
        }
 
        String Data13Type = entity.getData13Type();
        if (Data13Type != null) {
            stmt.bindString(75, Data13Type);
        }
 
        String Data14Type = entity.getData14Type();
        if (Data14Type != null) {
            stmt.bindString(76, Data14Type);
        }
 
        String Data15Type = entity.getData15Type();
        if (Data15Type != null) {
            stmt.bindString(77, Data15Type);
        }
 
        String Data16Type = entity.getData16Type();
        if (Data16Type != null) {
            stmt.bindString(78, Data16Type);
        }
 
        String Data17Type = entity.getData17Type();
        if (Data17Type != null) {
            stmt.bindString(79, Data17Type);
        }
 
        String Data18Type = entity.getData18Type();
        if (Data18Type != null) {
            stmt.bindString(80, Data18Type);
        }
 
        String Data19Type = entity.getData19Type();
        if (Data19Type != null) {
            stmt.bindString(81, Data19Type);
        }
 
        String Data20Type = entity.getData20Type();
        if (Data20Type != null) {
            stmt.bindString(82, Data20Type);
        }
 
        String ndata6 = entity.getNdata6();
        if (ndata6 != null) {
            stmt.bindString(83, ndata6);
        }
 
        String ndata7 = entity.getNdata7();
        if (ndata7 != null) {
            stmt.bindString(84, ndata7);
        }
 
        String ndata8 = entity.getNdata8();
        if (ndata8 != null) {
            stmt.bindString(85, ndata8);
        }
 
        String ndata9 = entity.getNdata9();
        if (ndata9 != null) {
            stmt.bindString(86, ndata9);
        }
 
        String ndata10 = entity.getNdata10();
        if (ndata10 != null) {
            stmt.bindString(87, ndata10);
        }
 
        String ndata11 = entity.getNdata11();
        if (ndata11 != null) {
            stmt.bindString(88, ndata11);
        }
 
        String ndata12 = entity.getNdata12();
        if (ndata12 != null) {
            stmt.bindString(89, ndata12);
        }
 
        String ndata13 = entity.getNdata13();
        if (ndata13 != null) {
            stmt.bindString(90, ndata13);
        }
 
        String ndata14 = entity.getNdata14();
        if (ndata14 != null) {
            stmt.bindString(91, ndata14);
        }
 
        String ndata15 = entity.getNdata15();
        if (ndata15 != null) {
            stmt.bindString(92, ndata15);
        }
 
        String ndata16 = entity.getNdata16();
        if (ndata16 != null) {
            stmt.bindString(93, ndata16);
        }
 
        String ndata17 = entity.getNdata17();
        if (ndata17 != null) {
            stmt.bindString(94, ndata17);
        }
 
        String ndata18 = entity.getNdata18();
        if (ndata18 != null) {
            stmt.bindString(95, ndata18);
        }
 
        String ndata19 = entity.getNdata19();
        if (ndata19 != null) {
            stmt.bindString(96, ndata19);
        }
 
        // Ends at parameter 97, the same last index as the DatabaseStatement version.
        String ndata20 = entity.getNdata20();
        if (ndata20 != null) {
            stmt.bindString(97, ndata20);
        }
    }

    /**
     * Reads only the primary key from the current row, without building an entity. AbstractDao can
     * use it to look up a row by key before reading the other 96 columns.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at offset+0 because ID has ordinal 0. A NULL there returns null instead of
        // calling getString.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TreeFifthBean readEntity(Cursor cursor, int offset) {
        // Passes all 97 values positionally to the constructor, so argument k is the cursor column
        // at offset+k. Swapping two lines would silently swap two fields, since every argument is
        // a String. offset lets this table's columns start partway into a wider row; if five
        // columns of another table came first, offset would be 5 and dbaseType would be read from
        // column 14.
        TreeFifthBean entity = new TreeFifthBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // scode1
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // scode2
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // scode3
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // scode4
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // scode5
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dtname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dtymd
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dtcomparetype
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dbaseType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // isSubDatas
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // subDatasTitle
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // subDatasDb
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // subDatasDb2
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // subAtt1Db
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // subAtt2Db
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // subAtt3Db
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Data1Type
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Data1UnitType
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Data1UnitConv
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // isData2
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Data2Type
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Data2UnitType
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // Data2UnitConv
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // isData3
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // Data3Type
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // Data3UnitType
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // Data3UnitConv
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // isData4
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // Data4Type
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // Data4UnitType
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // Data4UnitConv
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // isData5
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // Data5Type
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // Data5UnitType
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // Data5UnitConv
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // isPreData
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // isAddSubData
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // isAddSubHundCore
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // startdate
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // enddataisCurrent
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // enddata
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // dtod
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // dtdesc
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // techdbname
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // techtablename
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // techsqlmain
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // ndate
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // ndata1
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // ndata2
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // ndata3
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // ndata4
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // ndata5
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // npredata
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // naddsubdata
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // naddsubhundcore
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // ddate
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // Ddata1
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // Ddata2
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // Ddata3
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // Ddata4
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // Ddata5
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // dpredata
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // daddsubdata
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // daddsubhundcore
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // isbuy
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // TargetFlagVar
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // Data6Type
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // Data7Type
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // Data8Type
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // Data9Type
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // Data10Type
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // Data11Type
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // Data12Type
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // Data13Type
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // Data14Type
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // Data15Type
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // Data16Type
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // Data17Type
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // Data18Type
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // Data19Type
            cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // Data20Type
            cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82), // ndata6
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // ndata7
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // ndata8
            cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85), // ndata9
            cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86), // ndata10
            cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87), // ndata11
            cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88), // ndata12
            cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89), // ndata13
            cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90), // ndata14
            cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91), // ndata15
            cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92), // ndata16
            cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93), // ndata17
            cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94), // ndata18
            cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95), // ndata19
            cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96) // ndata20
        );
        // Returns a new instance each call. Filling an object that already exists is done by the
        // three-argument readEntity below.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TreeFifthBean entity, int offset) {
        // Overwrites every field of the given entity with the row's values, via setters, in the
        // same ordinal order used by the constructor above. A NULL column sets the field to null,
        // so no earlier value of the object survives the call.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setScode1(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScode2(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScode3(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setScode4(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScode5(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDtname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDtymd(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDtcomparetype(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDbaseType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsSubDatas(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSubDatasTitle(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSubDatasDb(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSubDatasDb2(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSubAtt1Db(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSubAtt2Db(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSubAtt3Db(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setData1Type(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setData1UnitType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setData1UnitConv(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsData2(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setData2Type(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setData2UnitType(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setData2UnitConv(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsData3(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setData3Type(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setData3UnitType(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setData3UnitConv(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIsData4(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setData4Type(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setData4UnitType(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setData4UnitConv(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIsData5(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setData5Type(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setData5UnitType(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setData5UnitConv(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setIsPreData(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setIsAddSubData(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setIsAddSubHundCore(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setStartdate(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setEnddataisCurrent(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setEnddata(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setDtod(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setDtdesc(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setTechdbname(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setTechtablename(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setTechsqlmain(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        // ndate is read from offset+47 and ndata1 to ndata5 from offset+48 to offset+52, matching
        // the bind indices 48 to 53 minus one.
        entity.setNdate(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setNdata1(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setNdata2(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setNdata3(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setNdata4(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setNdata5(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setNpredata(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setNaddsubdata(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setNaddsubhundcore(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setDdate(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setDdata1(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setDdata2(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setDdata3(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setDdata4(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setDdata5(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setDpredata(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setDaddsubdata(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setDaddsubhundcore(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setIsbuy(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setTargetFlagVar(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setData6Type(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setData7Type(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setData8Type(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setData9Type(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setData10Type(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setData11Type(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setData12Type(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setData13Type(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setData14Type(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        entity.setData15Type(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        entity.setData16Type(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setData17Type(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setData18Type(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        entity.setData19Type(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        entity.setData20Type(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        entity.setNdata6(cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82));
        entity.setNdata7(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setNdata8(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setNdata9(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
        entity.setNdata10(cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86));
        entity.setNdata11(cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87));
        entity.setNdata12(cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88));
        entity.setNdata13(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
        entity.setNdata14(cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90));
        entity.setNdata15(cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91));
        entity.setNdata16(cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92));
        entity.setNdata17(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
        entity.setNdata18(cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94));
        entity.setNdata19(cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95));
        // ndata20 at offset+96 is the last column, so a row for this entity spans columns offset
        // through offset+96.
        entity.setNdata20(cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(TreeFifthBean entity, long rowId) {
        // The key is the String ID set on the entity before the insert, so the SQLite rowId passed
        // in is ignored. The entity's ID is returned unchanged as the key for the inserted row.
        return entity.getID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TreeFifthBean entity) {
        // Returns null for a null entity instead of throwing. Otherwise it returns the ID, which
        // may itself be null if it was never set.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TreeFifthBean entity) {
        // Reports whether an ID is present; AbstractDao's save() uses this to choose between
        // update and insert. Unlike getKey, there is no null check, so a null entity throws
        // NullPointerException here.
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true, telling AbstractDao that entities of this type can be changed in place,
        // which matches the setters that the three-argument readEntity relies on.
        return true;
    }
    
}
