/*
 * Gives the app's menu-tree database access over greenDAO, with two sessions: inserts and raw
 * updates go through a session from the write DaoMaster, and lookups go through a session from the
 * read DaoMaster. Most lookups are generated query builders filtered on one property. Two methods
 * read a few columns through raw cursors, and the where-text methods splice caller SQL into the
 * query. updateTreeFifBean rebuilds the ISBUY flag that getAllTreeFifthBeans and
 * getTreeFifthBeansByDtname filter on, then clears the read session's entity cache. The
 * copyDataBase methods overwrite the database file at the app's database path, from a private file
 * or from a zip archive.
 */
package cn.bravidor.www.nggf.model.db;

import android.content.Context;
import android.database.Cursor;

import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.model.bean.TreeSecondBean;
import cn.bravidor.www.nggf.model.bean.TreeSubDataBean;

import com.bravidor.greendao.gen.DaoMaster;
import com.bravidor.greendao.gen.DaoSession;
import com.bravidor.greendao.gen.TreeCommonDataBeanDao;
import com.bravidor.greendao.gen.TreeFifthBeanDao;
import com.bravidor.greendao.gen.TreeFirstBeanDao;
import com.bravidor.greendao.gen.TreeSecondBeanDao;
import com.bravidor.greendao.gen.TreeSubDataBeanDao;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class GreenDaoHelper implements IDbHelper {
    /**
     * Counts calls to getTreeSubDataBeans2 and appears only in its log lines.
     */
    int callCount = 0;
    DaoSession readSession;
    DaoSession writeSession;
    DaoMaster writeDao;

    /**
     * Each DaoMaster gets its own session. The write DaoMaster is also kept because clearDb drops
     * tables through its database.
     */
    public GreenDaoHelper(DaoMaster readDaoSession, DaoMaster writeDaoSession) {
        this.readSession = readDaoSession.newSession();
        this.writeSession = writeDaoSession.newSession();
        this.writeDao = writeDaoSession;
    }

    @Override
    public void insertFirstMenus(List<TreeFirstBean> treeFirstBeans) {

        // insertInTx runs the whole list in one transaction, so a row that fails to insert leaves
        // none of the list stored.
        writeSession.getTreeFirstBeanDao().insertInTx(treeFirstBeans);
    }

    @Override
    public void insertSecondMenus(List<TreeSecondBean> treeSecondBeans) {

        writeSession.getTreeSecondBeanDao().insertInTx(treeSecondBeans);
    }


    @Override
    public void insertFifthBeans(List<TreeFifthBean> treeFifthBeans) {
        // A null list is skipped only here. The other bulk inserts hand their argument straight to
        // insertInTx.
        if (treeFifthBeans != null) {
            writeSession.getTreeFifthBeanDao().insertInTx(treeFifthBeans);
        }
    }

    @Override
    public void insertCommonDatas(List<TreeCommonDataBean> treeCommonDataBeans) {
        writeSession.getTreeCommonDataBeanDao().insertInTx(treeCommonDataBeans);
    }

    @Override
    public void insertSubDatas(List<TreeSubDataBean> treeSubDataBeans) {
        writeSession.getTreeSubDataBeanDao().insertInTx(treeSubDataBeans);
    }

    @Override
    public void insertFirstMenu(TreeFirstBean treeFirstBean) {
        // This is a plain insert, not insertOrReplace.
        writeSession.getTreeFirstBeanDao().insert(treeFirstBean);
    }

    @Override
    public void insertSecondMenu(TreeSecondBean treeSecondBean) {
        writeSession.getTreeSecondBeanDao().insert(treeSecondBean);
    }

    @Override
    public void insertFifthMenu(TreeFifthBean treeFifthBean) {
        writeSession.getTreeFifthBeanDao().insert(treeFifthBean);
    }

    @Override
    public void insertCommonData(TreeCommonDataBean treeCommonDataBean) {
        writeSession.getTreeCommonDataBeanDao().insert(treeCommonDataBean);
    }

    @Override
    public TreeFirstBean getTopTreeFirstBean() {

        // limit(1) keeps unique() from seeing more than one row, and an empty table gives null.
        // With no ORDER BY, the row returned is whichever one SQLite yields first.
        return readSession.getTreeFirstBeanDao().queryBuilder().limit(1).unique();

    }

    @Override
    public TreeFifthBean getFirstTreeFifthBean(String mcode) {


        // The argument is compared with the Scode1 column despite its name. The first match is
        // returned, or null if none.
        return readSession.getTreeFifthBeanDao().queryBuilder()
                .where(TreeFifthBeanDao.Properties.Scode1.eq(mcode)).limit(1).unique();


    }

    @Override
    public List<TreeFifthBean> getSecondTreeFifthBeans(String mcode) {
        return readSession.getTreeFifthBeanDao().queryBuilder()
                .where(TreeFifthBeanDao.Properties.Scode2.eq(mcode)).list();
    }

    @Override
    public TreeFifthBean getTreeFifthBean(String id) {
        // unique() returns null when no row has this ID and throws if more than one does.
        return readSession.getTreeFifthBeanDao().queryBuilder().where(TreeFifthBeanDao.Properties.ID.eq(id)).unique();
    }

    @Override
    public TreeSubDataBean getSubData(String id) {

        return readSession.getTreeSubDataBeanDao().queryBuilder().
                where(TreeSubDataBeanDao.Properties.ID.eq(id)).unique();
    }

    @Override
    public TreeCommonDataBean getTreeCommonDataBean(String id) {
        return readSession.getTreeCommonDataBeanDao().queryBuilder()
                .where(TreeCommonDataBeanDao.Properties.ID.eq(id)).unique();
    }

    @Override
    public List<TreeFirstBean> getAllTreeFirstBeans() {

        return readSession.getTreeFirstBeanDao().queryBuilder().list();
    }

    @Override
    public List<TreeSecondBean> getAllTreeSecondBeans(String mcode) {
        return readSession.getTreeSecondBeanDao().queryBuilder().where(TreeSecondBeanDao.Properties.Mcode.eq(mcode)).list();
    }

    @Override
    public List<TreeFifthBean> getAllTreeFifthBeans() {
        // Only eight columns are read, so every other field of the returned beans stays at its
        // default. Only rows flagged ISBUY by updateTreeFifBean are included.
        Cursor cursor = readSession.getTreeFifthBeanDao().getDatabase().rawQuery("select " +
                "ID,SCODE1,SCODE2,SCODE3,SCODE4,SCODE5,TARGET_FLAG_VAR,DTNAME from TREE_FIFTH_BEAN" +
                " where ISBUY=1 ", null);
        List<TreeFifthBean> treeFifthBeans = new ArrayList<TreeFifthBean>();
        // An empty result skips the loop and returns an empty list.
        while (cursor.moveToNext()) {
            TreeFifthBean treeFifthBean = new TreeFifthBean();
            treeFifthBean.setID(cursor.getString(cursor.getColumnIndex("ID")));
            treeFifthBean.setScode1(cursor.getString(cursor.getColumnIndex("SCODE1")));
            treeFifthBean.setScode2(cursor.getString(cursor.getColumnIndex("SCODE2")));
            treeFifthBean.setScode3(cursor.getString(cursor.getColumnIndex("SCODE3")));
            treeFifthBean.setScode4(cursor.getString(cursor.getColumnIndex("SCODE4")));
            treeFifthBean.setScode5(cursor.getString(cursor.getColumnIndex("SCODE5")));
            treeFifthBean.setTargetFlagVar(cursor.getString(cursor.getColumnIndex("TARGET_FLAG_VAR")));
            treeFifthBean.setDtname(cursor.getString(cursor.getColumnIndex("DTNAME")));
            treeFifthBeans.add(treeFifthBean);
        }
        cursor.close();
        return treeFifthBeans;
    }

    @Override
    public List<TreeCommonDataBean> getTreeCommonDatas(String firstId) {
        return readSession.getTreeCommonDataBeanDao().queryBuilder()
                .where(TreeCommonDataBeanDao.Properties.FirstId.eq(firstId)).list();
    }

    private String status;

    /**
     * Sets ISBUY to '1' on rows chosen by two code lists and a variety value. scode1, scode2 and
     * pingzhong must be non-null, since equals is called on each. Each code list is one string
     * joined with "','". For example, scode2 "A','B" splits into {"A","B"} and gives " and SCODE2
     * in(?,?)" with those two values bound. Note that fzSql1 is built from scode2 and fzSql2 from
     * scode1.
     */
    public void updateTreeFifBean(String scode2, String scode1, String pingzhong) {
        // Every row is reset first, so any row the later updates do not match ends with ISBUY '0'.
        // If both code strings are empty, or pingzhong is "0", nothing is flagged.
        writeSession.getDatabase().execSQL("update TREE_FIFTH_BEAN SET ISBUY='0'");

//        更新SCODE值
        String fzSql2 = "";
        String fzSql1 = "";
        String[] codes2 = new String[0];
        String[] codes1 = new String[0];
        if (!scode2.equals("")) {
            // The limit of -1 keeps trailing empty strings, so "A','" yields {"A",""} and two
            // placeholders.
            codes2 = scode2.split("','", -1);
            fzSql1 = " and SCODE2 in(" + placeholders(codes2.length) + ")";
        }
        if (!scode1.equals("")) {
            codes1 = scode1.split("','", -1);
            fzSql2 = " and SCODE1 in(" + placeholders(codes1.length) + ")";
        }

//       更新品种值
        if (pingzhong.equals("allpz")) {
            // The two lists run as separate updates. The flagged rows are therefore the union of
            // the SCODE2 matches and the SCODE1 matches, not rows matching both.
            if (!fzSql1.equals("")) {
                // "where 1" is always true, which lets each filter fragment begin with " and".
                String sql = "update TREE_FIFTH_BEAN SET ISBUY='1' where 1 " + fzSql1;
                writeSession.getDatabase().execSQL(sql, codes2);
            }
            if (!fzSql2.equals("")) {
                String sql = "update TREE_FIFTH_BEAN SET ISBUY='1' where 1 " + fzSql2;
                writeSession.getDatabase().execSQL(sql, codes1);
            }
        } else if (pingzhong.equals("0") || pingzhong.equals("allpz")) {

        } else {

            // Any other pingzhong value acts as a bit mask, and a row matches when PINZHONG AND
            // that mask is nonzero. With mask 6, PINZHONG 5 matches (5 & 6 = 4) but PINZHONG 1
            // does not (1 & 6 = 0).
            if (!fzSql1.equals("")) {
                String sql = "update TREE_FIFTH_BEAN SET ISBUY='1' where 1 " + "and  PINZHONG & (?)>0 " + fzSql1;
                // pingzhong goes first in the argument array because its ? comes before the IN
                // placeholders in the SQL text.
                writeSession.getDatabase().execSQL(sql, prepend(pingzhong, codes2));
            }
            if (!fzSql2.equals("")) {
                String sql = "update TREE_FIFTH_BEAN SET ISBUY='1' where 1 " + "and  PINZHONG & (?)>0 " + fzSql2;
                writeSession.getDatabase().execSQL(sql, prepend(pingzhong, codes1));
            }
        }
        // 菜单库与 ISBUY 都在会话之外改写过，丢弃会话缓存的旧实体
        readSession.clear();
    }

    /**
     * Builds a comma-separated run of ? marks: 3 gives "?,?,?" and 0 gives "".
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append('?');
        }
        return sb.toString();
    }

    /**
     * Returns a new array one longer than rest, with first at index 0 and rest shifted up by one.
     */
    private static Object[] prepend(Object first, Object[] rest) {
        Object[] args = new Object[rest.length + 1];
        args[0] = first;
        System.arraycopy(rest, 0, args, 1, rest.length);
        return args;
    }

    @Override
    public List<TreeFifthBean> getTreefifthBeansByCommonData(TreeCommonDataBean treeCommonDataBean) {
        List<TreeFifthBean> treeFifthBeans = new ArrayList<>();
        Object[] dtids = {treeCommonDataBean.getDTID1(),
                treeCommonDataBean.getDTID2(), treeCommonDataBean.getDTID3(),
                treeCommonDataBean.getDTID4()};
        if (treeCommonDataBean.getGongshiID1() != null &&
                !treeCommonDataBean.getGongshiID1().equals("0")) {
            // Header beans are built in memory and never stored. They carry only the line title
            // and gongshi ID.
            TreeFifthBean treeFifthBeanGs = new TreeFifthBean();
            treeFifthBeanGs.setTitleLine(treeCommonDataBean.getLineTitle1());
            treeFifthBeanGs.setGongshiID(treeCommonDataBean.getGongshiID1());
            treeFifthBeans.add(treeFifthBeanGs);
        }
        if (treeCommonDataBean.getDTID1() != null &&
                !treeCommonDataBean.getDTID1().equals("0")) {

            // unique() throws if more than one stored row has this ID.
            TreeFifthBean treeFifthBean = readSession.getTreeFifthBeanDao()
                    .queryBuilder().where(TreeFifthBeanDao.Properties.ID
                            .eq(treeCommonDataBean.getDTID1())).unique();
            if (null != treeFifthBean) {
                treeFifthBeans.add(treeFifthBean);
            }

        }
        if (treeCommonDataBean.getGongshiID2() != null &&
                !treeCommonDataBean.getGongshiID2().equals("0")) {
            TreeFifthBean treeFifthBeanGs = new TreeFifthBean();
            treeFifthBeanGs.setTitleLine(treeCommonDataBean.getLineTitle2());
            treeFifthBeanGs.setGongshiID(treeCommonDataBean.getGongshiID2());
            treeFifthBeans.add(treeFifthBeanGs);
        }
        if (treeCommonDataBean.getDTID2() != null &&
                !treeCommonDataBean.getDTID2().equals("0")) {
            TreeFifthBean treeFifthBean = readSession.getTreeFifthBeanDao()
                    .queryBuilder().where(TreeFifthBeanDao.Properties.ID
                            .eq(treeCommonDataBean.getDTID2())).unique();
            if (null != treeFifthBean) {
                treeFifthBeans.add(treeFifthBean);
            }
        }
        if (treeCommonDataBean.getGongshiID3() != null &&
                !treeCommonDataBean.getGongshiID3().equals("0")) {
            TreeFifthBean treeFifthBeanGs = new TreeFifthBean();
            treeFifthBeanGs.setTitleLine(treeCommonDataBean.getLineTitle3());
            treeFifthBeanGs.setGongshiID(treeCommonDataBean.getGongshiID3());
            treeFifthBeans.add(treeFifthBeanGs);
        }
        if (treeCommonDataBean.getDTID3() != null &&
                !treeCommonDataBean.getDTID3().equals("0")) {
            TreeFifthBean treeFifthBean = readSession.getTreeFifthBeanDao()
                    .queryBuilder().where(TreeFifthBeanDao.Properties.ID
                            .eq(treeCommonDataBean.getDTID3())).unique();
            if (null != treeFifthBean) {
                treeFifthBeans.add(treeFifthBean);
            }
        }
        if (treeCommonDataBean.getGongshiID4() != null
                && !treeCommonDataBean.getGongshiID4().equals("0")) {
            TreeFifthBean treeFifthBeanGs = new TreeFifthBean();
            treeFifthBeanGs.setTitleLine(treeCommonDataBean.getLineTitle4());
            treeFifthBeanGs.setGongshiID(treeCommonDataBean.getGongshiID4());
            treeFifthBeans.add(treeFifthBeanGs);
        }
        if (treeCommonDataBean.getDTID4() != null &&
                !treeCommonDataBean.getDTID4().equals("0")) {
            TreeFifthBean treeFifthBean = readSession.getTreeFifthBeanDao()
                    .queryBuilder().where(TreeFifthBeanDao.Properties.ID
                            .eq(treeCommonDataBean.getDTID4())).unique();
            if (null != treeFifthBean) {
                treeFifthBeans.add(treeFifthBean);
            }
        }
        return treeFifthBeans;
    }

    @Override
    public List<TreeSubDataBean> getTreeSubDataBeansBySname(String sname) {
        QueryBuilder<TreeSubDataBean> qb = readSession.getTreeSubDataBeanDao().queryBuilder();
        // The % on both sides makes this a substring match. Any % or _ inside sname also acts as a
        // wildcard.
        qb.where(TreeSubDataBeanDao.Properties.Sname.like("%" + sname + "%"));
        return qb.list();
    }

    @Override
    public List<TreeSubDataBean> getFifIdGroupByCondition(String condition) {
        // The caller's text becomes the WHERE clause as is, followed by the ORDER BY. condition
        // must therefore be a complete predicate with no ORDER BY or LIMIT of its own.
        return readSession.getTreeSubDataBeanDao().queryBuilder()
                .where(new WhereCondition
                        .StringCondition(condition + " ORDER BY msg,FIFTH_ID")).build().list();
    }

    @Override
    public List<TreeFifthBean> getTreeFifthBeansByDtname(String condition) {
        // The added ISBUY=='1' limits the result to rows flagged by updateTreeFifBean.
        return readSession.getTreeFifthBeanDao().queryBuilder()
                .where(new WhereCondition.StringCondition(condition
                        + " and ISBUY=='1' ORDER BY ID ")).build().list();
    }

    @Override
    public List<TreeSecondBean> getTreeSecondBeansBySname(String condition) {
        return readSession.getTreeSecondBeanDao().queryBuilder()
                .where(new WhereCondition.StringCondition(condition + " ORDER BY ID " +
                        "")).build().list();
    }

    @Override
    public List<TreeFirstBean> getTreeFirstBeansBySname(String condition) {
        return readSession.getTreeFirstBeanDao().queryBuilder()
                .where(new WhereCondition
                        .StringCondition(condition + " ORDER BY ID")).build().list();
    }

    @Override
    public TreeSecondBean getTreeSecondBean(String scode) {

        // unique() returns null when no row has this Scode and throws when several do.
        return readSession.getTreeSecondBeanDao().queryBuilder()
                .where(TreeSecondBeanDao.Properties.Scode.eq(scode)).build().unique();
    }

    @Override
    public TreeFirstBean getTreeFirstBean(String scode) {
        return readSession.getTreeFirstBeanDao().queryBuilder()
                .where(TreeFirstBeanDao.Properties.Scode.eq(scode)).build().unique();
    }

    @Override
    public List<TreeSubDataBean> getTreeSubDataBeans(String fifthID) {
        return readSession.getTreeSubDataBeanDao().queryBuilder().where(TreeSubDataBeanDao.Properties.FifthID.eq(fifthID)).list();
    }

    @Override
    public List<TreeSubDataBean> getTreeSubDataBeans2(StringBuilder fifthIds) {
        // fifthIds is pasted into the IN list as is, so it must already be comma-separated SQL
        // literals such as '3','5'. Only four columns are filled on the returned beans.
        long startTime = System.currentTimeMillis();
        System.out.println("---------------------------itt0 = " + callCount);
        Cursor cursor = readSession.getTreeSubDataBeanDao().getDatabase().rawQuery("select " +
                "ID,MSG,SNAME,FIFTH_ID from TREE_SUB_DATA_BEAN where FIFTH_ID in("+ fifthIds +")", null);
        List<TreeSubDataBean> treeSubDataBeans = new ArrayList<TreeSubDataBean>();
        while (cursor.moveToNext()) {
            TreeSubDataBean treeSubDataBean = new TreeSubDataBean();
            treeSubDataBean.setID(cursor.getString(cursor.getColumnIndex("ID")));
            treeSubDataBean.setMsg(cursor.getString(cursor.getColumnIndex("MSG")));
            treeSubDataBean.setSname(cursor.getString(cursor.getColumnIndex("SNAME")));
            treeSubDataBean.setFifthID(cursor.getString(cursor.getColumnIndex("FIFTH_ID")));
            treeSubDataBeans.add(treeSubDataBean);
        }
        cursor.close();
        long endTime = System.currentTimeMillis();
        // The post-increment logs the same count as the start line, then advances it for the next
        // call.
        System.out.println("++++++++++++++++++++++++++itt0 = " + callCount++ + " spent = " + (endTime - startTime) / 1000.0);
        return treeSubDataBeans;
    }

    @Override
    public void clearDb() {
// 删除所有数据表，请小心使用
        readSession.clear();
        // The true argument adds IF EXISTS, so a table that is already gone does not raise an
        // error.
        DaoMaster.dropAllTables(writeDao.getDatabase(), true);

    }

    @Override
    public void copyDataBase(String dbname, Context context) throws IOException {
        long startTime = System.currentTimeMillis();
        System.out.println("开始写入数据" + startTime);
        InputStream myInput = context.openFileInput("menu_db.db");
        File outFileName = context.getDatabasePath(dbname);
        // The databases directory may not exist yet before the first database is created.
        outFileName.getParentFile().mkdirs();
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[2048];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
        // The source is deleted only after both streams have closed and the copy has finished.
        new File(context.getFilesDir() + "/menu_db.db").delete();
        long endTime = System.currentTimeMillis();
        System.out.println("写入数据完成" + endTime);
    }

    @Override
    public void copyDataBase(String dbname, Context context, String source) throws IOException {
        long startTime = System.currentTimeMillis();
        System.out.println("开始写入数据" + startTime);
        InputStream myInput;
        if (source.equals("0")) {
            myInput = context.getAssets().open("yun_android.zip");
        } else {
            myInput = context.openFileInput("yun_android.zip");
        }

        ZipInputStream zis =
                new ZipInputStream(new BufferedInputStream(myInput));
        ZipEntry ze = null;
        File outFileName = context.getDatabasePath(dbname);


        int BUFFER = 2048;
        int count;
        outFileName.getParentFile().mkdirs();
        byte data[] = new byte[BUFFER];
        // Entry names are ignored. Each entry's bytes are written to outFileName through a newly
        // opened stream.
        while ((ze = zis.getNextEntry()) != null) {
            FileOutputStream fos = new FileOutputStream(outFileName);
            BufferedOutputStream bis = new BufferedOutputStream(fos, data.length);
            // read returns -1 at the end of the current entry, and the outer loop then moves to
            // the next entry.
            while ((count = zis.read(data, 0, data.length)) != -1) {
                bis.write(data, 0, count);
            }
            // the buffered stream must be flushed before the file stream closes
            bis.close();
            fos.close();
        }

        myInput.close();
        long endTime = System.currentTimeMillis();
        System.out.println("写入数据完成" + endTime);
    }

}
