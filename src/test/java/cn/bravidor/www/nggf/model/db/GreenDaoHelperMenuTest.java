/*
 * Runs GreenDaoHelper's menu queries against the database packed in assets/yun_android.zip. Before
 * each test the archive's single entry is unzipped into a temporary file that is opened
 * read-write, because updateTreeFifBean rewrites the bought flags. One DaoMaster is wrapped twice:
 * in a DaoSession, which loads raw rows, and in the helper under test. The tests cover the schema,
 * the level links, rebuilding of the bought flags, keyword search, cursor closing and the
 * common-data presets. Small helpers turn bean lists into code lists for comparison.
 */
package cn.bravidor.www.nggf.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.model.bean.TreeSecondBean;
import cn.bravidor.www.nggf.model.bean.TreeSubDataBean;

import com.bravidor.greendao.gen.DaoMaster;
import com.bravidor.greendao.gen.DaoSession;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * GreenDaoHelper's menu queries on the menu database the app ships (assets/yun_android.zip).
 * A plain Application keeps the app's own start-up out of these database-only tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GreenDaoHelperMenuTest {

    /**
     * Opened per test and closed in close(), so every test starts from an unmodified copy of the
     * shipped data.
     */
    private SQLiteDatabase db;
    /**
     * Used to load every row of a table, independent of the helper's own filters.
     */
    private DaoSession session;
    private GreenDaoHelper helper;

    @Before
    public void openShippedDatabase() throws Exception {
        File file = File.createTempFile("menu_db", ".db");
        file.deleteOnExit();
        unzipShippedDatabase(file);
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        DaoMaster master = new DaoMaster(db);
        session = master.newSession();
        // The same master is passed for both constructor arguments.
        helper = new GreenDaoHelper(master, master);
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void shippedTablesAreTheOnesDaoMasterCreates() {
        // The shipped file's user_version must equal the schema version of the generated DAOs.
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
        // An in-memory database gets the tables exactly as the generated code creates them, as a
        // reference for the column lists.
        SQLiteDatabase fresh = SQLiteDatabase.create(null);
        DaoMaster.createAllTables(new StandardDatabase(fresh), false);
        for (String table : Arrays.asList("TREE_FIRST_BEAN", "TREE_SECOND_BEAN", "TREE_THIRD_BEAN",
                "TREE_FORTH_BEAN", "TREE_FIFTH_BEAN", "TREE_SUB_DATA_BEAN", "TREE_COMMON_DATA_BEAN")) {
            List<String> expected = columns(fresh, table);
            // The shipped fifth-level table carries one more column than the generated schema, and
            // it comes last, so it is appended at the end; the list comparison is order-sensitive.
            if (table.equals("TREE_FIFTH_BEAN")) {
                expected.add("PINZHONG");
            }
            assertEquals(table, expected, columns(db, table));
        }
        // Dropping through the generated code must remove every TREE_ table, so a count of zero
        // proves that create and drop cover the same set.
        DaoMaster.dropAllTables(new StandardDatabase(fresh), false);
        assertEquals(0, count(fresh, "SELECT COUNT(*) FROM sqlite_master WHERE name LIKE 'TREE_%'"));
        fresh.close();
    }

    @Test
    public void copiedOverTheDatabaseTheAppHoldsOpenItIsReadAfresh() throws Exception {
        // as at login: the helper's database exists (tables made by onCreate) before the copy
        Context context = RuntimeEnvironment.getApplication();
        // DevOpenHelper creates empty tables on first open, which is why the helper first reports
        // no first-level rows.
        SQLiteDatabase open = new DaoMaster.DevOpenHelper(context, "menu_db", null).getWritableDatabase();
        DaoMaster master = new DaoMaster(open);
        GreenDaoHelper appHelper = new GreenDaoHelper(master, master);
        assertTrue(appHelper.getAllTreeFirstBeans().isEmpty());

        // The shipped file is written to files/menu_db.db while the helper still holds its own
        // database open; copyDataBase then takes it from there under the name "menu_db".
        unzipShippedDatabase(new File(context.getFilesDir(), "menu_db.db"));
        appHelper.copyDataBase("menu_db", context);

        // Nine rows after the copy means the helper reads the copied data, not the empty tables it
        // had open before.
        assertEquals(9, appHelper.getAllTreeFirstBeans().size());
        assertEquals("2026-12-01", appHelper.getTopTreeFirstBean().getCD());
        // Writing the bought flags must also work on the copied database: "allpz" for A01 alone
        // marks 9 series.
        appHelper.updateTreeFifBean("", "A01", "allpz");
        assertEquals(9, appHelper.getAllTreeFifthBeans().size());
        open.close();
    }

    @Test
    public void levelsLinkFromFirstToSubData() {
        List<TreeFirstBean> firsts = helper.getAllTreeFirstBeans();
        // Nine first-level rows; the top one is A01, and its CD carries the menu date, which the
        // version check also reports.
        assertEquals(9, firsts.size());
        TreeFirstBean top = helper.getTopTreeFirstBean();
        assertEquals("A01", top.getScode());
        assertEquals("2026-12-01", top.getCD());

        // getAllTreeSecondBeans takes a parent code from any level: A01 is first-level and C010101
        // is third-level, and the children come back in query order because scodes does not sort.
        assertEquals(Arrays.asList("B0101", "B0102", "B0103"), scodes(helper.getAllTreeSecondBeans("A01")));
        assertEquals(Arrays.asList("D01010101", "D01010102"), scodes(helper.getAllTreeSecondBeans("C010101")));
        assertEquals("C010101", helper.getTreeSecondBean("D01010102").getMcode());

        // every series hangs on a menu row through its deepest code, every menu row on its parent
        for (TreeFifthBean fifth : session.getTreeFifthBeanDao().loadAll()) {
            // The deepest level a series uses is its last non-empty code among Scode1 to Scode5;
            // for example, codes A01, B0101, C010101, "", "" give C010101.
            String deepest = "";
            for (String code : Arrays.asList(fifth.getScode1(), fifth.getScode2(), fifth.getScode3(),
                    fifth.getScode4(), fifth.getScode5())) {
                if (!code.equals("")) {
                    deepest = code;
                }
            }
            // That deepest code must name a row reached by getTreeSecondBean or getTreeFirstBean;
            // the series ID is the failure message.
            assertTrue(fifth.getID(), helper.getTreeSecondBean(deepest) != null
                    || helper.getTreeFirstBean(deepest) != null);
            // Scode1 must always name an existing first-level row.
            assertEquals(fifth.getScode1(), helper.getTreeFirstBean(fifth.getScode1()).getScode());
        }
        // Every row reached by getTreeSecondBean hangs on a parent that is either another such row
        // or a first-level row.
        for (TreeSecondBean second : session.getTreeSecondBeanDao().loadAll()) {
            assertTrue(second.getScode(), helper.getTreeSecondBean(second.getMcode()) != null
                    || helper.getTreeFirstBean(second.getMcode()) != null);
        }

        List<TreeSubDataBean> subs = helper.getTreeSubDataBeans("10001");
        assertEquals(Arrays.asList("上海", "北京", "广州"), msgs(subs));
        // A sub-data key has the form "subcode,fifthID", and the bean carries the fifth ID after
        // the comma.
        assertEquals("10001", helper.getSubData("110000,10001").getFifthID());
        // The StringBuilder holds already-quoted IDs that the helper splices into its query; the
        // two series together have 5 sub-data rows, 3 of them from 10001.
        assertEquals(5, helper.getTreeSubDataBeans2(new StringBuilder("'10001','10013'")).size());

        TreeFifthBean web = helper.getTreeFifthBean("10009");
        // TargetFlagVar "1" marks 10009 apart from 10001, which has "0"; its sub-data under code
        // "1" carries Satt1 "gljx".
        assertEquals("1", web.getTargetFlagVar());
        assertEquals("gljx", helper.getSubData("1,10009").getSatt1());
        assertEquals("0", helper.getTreeFifthBean("10001").getTargetFlagVar());
    }

    @Test
    public void isbuyIsRebuiltFromTheOrderList() {
        // The shipped data has no bought series, so the list of bought series starts empty.
        assertTrue(helper.getAllTreeFifthBeans().isEmpty());

        // "allpz": every series under the ordered first-level and second-level codes
        helper.updateTreeFifBean("B0401", "A01','A09", "allpz");
        assertEquals(Arrays.asList("10001", "10002", "10003", "10004", "10005", "10006", "10007",
                "10008", "10009", "10013", "10014", "10023", "10024", "10025"), ids(helper.getAllTreeFifthBeans()));
        assertEquals("1", helper.getTreeFifthBean("10013").getIsbuy());
        assertEquals("0", helper.getTreeFifthBean("10015").getIsbuy());

        // a mask: only the ordered codes' series whose PINZHONG shares a bit (8 = 铁矿石, 16 = 煤焦)
        helper.updateTreeFifBean("", "A01','A04','A05", "24");
        // Each call rebuilds the flags: 10001, bought in the call before, is no longer bought, and
        // 10015 now is.
        assertEquals(Arrays.asList("10013", "10014", "10015", "10016", "10017"), ids(helper.getAllTreeFifthBeans()));

        // "0": nothing bought, whatever was ordered
        helper.updateTreeFifBean("B0101", "A01", "0");
        assertTrue(helper.getAllTreeFifthBeans().isEmpty());
    }

    @Test
    public void searchByKeywordsShowsOnlyBoughtSeries() {
        // Keyword search returns only bought series, so it is empty until flags are set; the
        // argument is a raw SQL condition, and conditions are joined with "and".
        assertTrue(helper.getTreeFifthBeansByDtname("dtname like '%螺纹%'").isEmpty());
        // Only the series under B0101 are bought.
        helper.updateTreeFifBean("B0101", "", "allpz");
        assertEquals(Arrays.asList("10001", "10002", "10003"),
                ids(helper.getTreeFifthBeansByDtname("dtname like '%螺纹%'  and dtname like '%HRB400E%'")));

        // Grouping by fifth ID gives one sub-data row per series, so three series have a sub-data
        // message matching the condition.
        List<TreeSubDataBean> shanghai = helper.getFifIdGroupByCondition("msg like '%上海%'");
        List<String> fifths = new ArrayList<>();
        for (TreeSubDataBean sub : shanghai) {
            fifths.add(sub.getFifthID());
        }
        assertEquals(Arrays.asList("10001", "10003", "10006"), fifths);
        assertEquals(Arrays.asList("C010201", "C010202"), scodes(helper.getTreeSecondBeansBySname("sname like '%板卷%'")));
        assertEquals("煤焦", helper.getTreeFirstBeansBySname("sname like '%煤%'").get(0).getSname());
        // Unlike the other search calls, this one takes a bare keyword, not a SQL condition.
        assertEquals("rzg,10013", helper.getTreeSubDataBeansBySname("日照").get(0).getID());
    }

    @Test
    public void theFirstSeriesOfAFirstLevelCodeIsNullWhenItHasNone() {
        assertEquals("A01", helper.getFirstTreeFifthBean("A01").getScode1());
        // A first-level code without series gives null, not an exception.
        assertNull(helper.getFirstTreeFifthBean("A10"));
    }

    @Test
    public void boughtSeriesAndSubDataQueriesCloseTheirCursors() throws Exception {
        // Every cursor the database creates is recorded through the cursor factory passed to
        // openDatabase.
        List<Cursor> opened = new ArrayList<>();
        File file = File.createTempFile("menu_db", ".db");
        file.deleteOnExit();
        unzipShippedDatabase(file);
        SQLiteDatabase tracked = SQLiteDatabase.openDatabase(file.getPath(), (database, driver, editTable, query) -> {
            Cursor cursor = new SQLiteCursor(driver, editTable, query);
            opened.add(cursor);
            return cursor;
        }, SQLiteDatabase.OPEN_READWRITE);
        DaoMaster master = new DaoMaster(tracked);
        GreenDaoHelper trackedHelper = new GreenDaoHelper(master, master);
        trackedHelper.updateTreeFifBean("B0101", "", "allpz");

        assertEquals(4, trackedHelper.getAllTreeFifthBeans().size());
        assertEquals(5, trackedHelper.getTreeSubDataBeans2(new StringBuilder("'10001','10013'")).size());
        // The factory has been in place since the database was opened, so a count of 2 also shows
        // that updateTreeFifBean opened no cursor; each of the two queries opened exactly one.
        assertEquals(2, opened.size());
        for (Cursor cursor : opened) {
            assertTrue(cursor.isClosed());
        }
        tracked.close();
    }

    @Test
    public void commonDataPresetsAreKeyedByTheFirstLevelId() {
        TreeFirstBean steel = helper.getTreeFirstBean("A01");
        List<String> presets = new ArrayList<>();
        // Presets are looked up by the first-level row's ID and come back in query order, not
        // sorted.
        for (TreeCommonDataBean common : helper.getTreeCommonDatas(steel.getID())) {
            presets.add(common.getID());
        }
        assertEquals(Arrays.asList("1001", "1002"), presets);
        // the older screens ask with scode + ID and find none
        assertTrue(helper.getTreeCommonDatas(steel.getScode() + steel.getID()).isEmpty());

        TreeCommonDataBean pair = helper.getTreeCommonDataBean("1001");
        assertEquals("310000", pair.getDTID1Sub());
        assertNull(pair.getGongshiID1());
        // A preset names the series it combines.
        assertEquals(Arrays.asList("10001", "10006"), ids(helper.getTreefifthBeansByCommonData(pair)));
        // DTID1Sub and DTID1 joined with a comma form the same "subcode,fifthID" key that
        // getSubData takes.
        assertNotNull(helper.getSubData(pair.getDTID1Sub() + "," + pair.getDTID1()));
    }

    /**
     * The archive must hold exactly one entry, named menu_db.db; any other layout fails the
     * asserts here.
     */
    private static void unzipShippedDatabase(File target) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("yun_android.zip");
             ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals("menu_db.db", entry.getName());
            // REPLACE_EXISTING is needed because createTempFile has already made the file, and a
            // copy onto an existing path would otherwise throw.
            Files.copy(zip, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            assertNull(zip.getNextEntry());
        }
    }

    private static List<String> columns(SQLiteDatabase database, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor c = database.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndex("name")));
            }
        }
        return names;
    }

    private static long count(SQLiteDatabase database, String sql) {
        // Reads the first column of the first row, so the query must return a single value.
        try (Cursor c = database.rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    private static List<String> ids(List<TreeFifthBean> beans) {
        List<String> ids = new ArrayList<>();
        for (TreeFifthBean bean : beans) {
            ids.add(bean.getID());
        }
        // Sorting makes comparisons of series IDs independent of query order.
        Collections.sort(ids);
        return ids;
    }

    private static List<String> scodes(List<TreeSecondBean> beans) {
        List<String> codes = new ArrayList<>();
        for (TreeSecondBean bean : beans) {
            codes.add(bean.getScode());
        }
        return codes;
    }

    private static List<String> msgs(List<TreeSubDataBean> beans) {
        List<String> msgs = new ArrayList<>();
        for (TreeSubDataBean bean : beans) {
            msgs.add(bean.getMsg());
        }
        return msgs;
    }
}
