/*
 * Declares the menu-tree storage operations that callers use: inserts of five bean types singly or
 * in bulk, lookups by ID, code or parent code, queries driven by caller-written where-text,
 * dropping every table, and installing a prebuilt database file. GreenDaoHelper is the
 * implementation shown. It reads and writes through separate greenDAO sessions.
 */
package cn.bravidor.www.nggf.model.db;

import android.content.Context;

import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.model.bean.TreeSecondBean;
import cn.bravidor.www.nggf.model.bean.TreeSubDataBean;

import java.io.IOException;
import java.util.List;

public interface IDbHelper {

    void insertFirstMenus(List<TreeFirstBean> treeFirstBeans);

    void insertSecondMenus(List<TreeSecondBean> cacheSecondMenu);

    void insertFifthBeans(List<TreeFifthBean> cacheFifthMenu);

    void insertCommonDatas(List<TreeCommonDataBean> cacheCDMenu);

    void insertSubDatas(List<TreeSubDataBean> cacheSubDataMenu);

    void insertFirstMenu(TreeFirstBean cacheFirstMenu);

    void insertSecondMenu(TreeSecondBean cacheSecondMenu);

    void insertFifthMenu(TreeFifthBean cacheFifthMenu);

    void insertCommonData(TreeCommonDataBean cacheCommonDatas);

    TreeFirstBean getTopTreeFirstBean();

    TreeFifthBean getFirstTreeFifthBean(String mcode);

    List<TreeFifthBean> getSecondTreeFifthBeans(String mcode);

    TreeFifthBean getTreeFifthBean(String id);

    TreeSubDataBean getSubData(String id);

    TreeCommonDataBean getTreeCommonDataBean(String id);

    List<TreeFirstBean> getAllTreeFirstBeans();

    List<TreeSecondBean> getAllTreeSecondBeans(String mcode);

    List<TreeFifthBean> getAllTreeFifthBeans();

    List<TreeCommonDataBean> getTreeCommonDatas(String firstId);

    List<TreeFifthBean> getTreefifthBeansByCommonData(TreeCommonDataBean treeCommonDataBean);

    List<TreeSubDataBean> getTreeSubDataBeansBySname(String sname);

    /**
     * In GreenDaoHelper, every whr argument is raw SQL predicate text. An ORDER BY is appended to
     * it, so it must not carry its own.
     */
    List<TreeSubDataBean> getFifIdGroupByCondition(String whr);

    List<TreeFifthBean> getTreeFifthBeansByDtname(String whr);

    List<TreeSecondBean> getTreeSecondBeansBySname(String whr);

    List<TreeFirstBean> getTreeFirstBeansBySname(String whr);

    TreeSecondBean getTreeSecondBean(String scode);

    TreeFirstBean getTreeFirstBean(String scode);

    List<TreeSubDataBean> getTreeSubDataBeans(String fifthID);

    /**
     * The builder's text is placed verbatim inside IN(...), so it must hold comma-separated SQL
     * literals.
     */
    List<TreeSubDataBean> getTreeSubDataBeans2(StringBuilder fifthIds);

    /**
     * Drops every table. Callers must recreate the tables or copy in a database before the next
     * query.
     */
    void clearDb();

    void copyDataBase(String dbname, Context context) throws IOException;

    /**
     * A source of "0" selects the zip bundled in the APK assets. Any other value selects the zip
     * in the app's private files.
     */
    void copyDataBase(String dbname, Context context, String source) throws IOException;
}
