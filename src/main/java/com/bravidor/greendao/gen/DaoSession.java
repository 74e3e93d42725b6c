/*
 * greenDAO session that owns one DAO for each of seven tree entity classes, along with the
 * per-session configuration behind them. The constructor derives a private config for each DAO,
 * attaches an identity scope of the requested type, builds the DAO against it and registers it by
 * entity class so the base session's generic entity operations can find it. clear drops every
 * cached entity from those scopes without touching the database, and the getters return the same
 * DAO instances for the whole life of the session.
 */
package com.bravidor.greendao.gen;

import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.model.bean.TreeForthBean;
import cn.bravidor.www.nggf.model.bean.TreeSecondBean;
import cn.bravidor.www.nggf.model.bean.TreeSubDataBean;
import cn.bravidor.www.nggf.model.bean.TreeThirdBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig treeCommonDataBeanDaoConfig;
    private final DaoConfig treeFifthBeanDaoConfig;
    private final DaoConfig treeFirstBeanDaoConfig;
    private final DaoConfig treeForthBeanDaoConfig;
    private final DaoConfig treeSecondBeanDaoConfig;
    private final DaoConfig treeSubDataBeanDaoConfig;
    private final DaoConfig treeThirdBeanDaoConfig;

    private final TreeCommonDataBeanDao treeCommonDataBeanDao;
    private final TreeFifthBeanDao treeFifthBeanDao;
    private final TreeFirstBeanDao treeFirstBeanDao;
    private final TreeForthBeanDao treeForthBeanDao;
    private final TreeSecondBeanDao treeSecondBeanDao;
    private final TreeSubDataBeanDao treeSubDataBeanDao;
    private final TreeThirdBeanDao treeThirdBeanDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below; a missing entry makes get
     * return null and the clone call throw NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so the identity scope set up on the next line
        // belongs to this session and not to the shared map entry that other sessions clone as
        // well.
        treeCommonDataBeanDaoConfig = daoConfigMap.get(TreeCommonDataBeanDao.class).clone();
        treeCommonDataBeanDaoConfig.initIdentityScope(type);

        treeFifthBeanDaoConfig = daoConfigMap.get(TreeFifthBeanDao.class).clone();
        treeFifthBeanDaoConfig.initIdentityScope(type);

        treeFirstBeanDaoConfig = daoConfigMap.get(TreeFirstBeanDao.class).clone();
        treeFirstBeanDaoConfig.initIdentityScope(type);

        treeForthBeanDaoConfig = daoConfigMap.get(TreeForthBeanDao.class).clone();
        treeForthBeanDaoConfig.initIdentityScope(type);

        treeSecondBeanDaoConfig = daoConfigMap.get(TreeSecondBeanDao.class).clone();
        treeSecondBeanDaoConfig.initIdentityScope(type);

        treeSubDataBeanDaoConfig = daoConfigMap.get(TreeSubDataBeanDao.class).clone();
        treeSubDataBeanDaoConfig.initIdentityScope(type);

        treeThirdBeanDaoConfig = daoConfigMap.get(TreeThirdBeanDao.class).clone();
        treeThirdBeanDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its identity scope, since each DAO receives
        // its config and this session at construction.
        treeCommonDataBeanDao = new TreeCommonDataBeanDao(treeCommonDataBeanDaoConfig, this);
        treeFifthBeanDao = new TreeFifthBeanDao(treeFifthBeanDaoConfig, this);
        treeFirstBeanDao = new TreeFirstBeanDao(treeFirstBeanDaoConfig, this);
        treeForthBeanDao = new TreeForthBeanDao(treeForthBeanDaoConfig, this);
        treeSecondBeanDao = new TreeSecondBeanDao(treeSecondBeanDaoConfig, this);
        treeSubDataBeanDao = new TreeSubDataBeanDao(treeSubDataBeanDaoConfig, this);
        treeThirdBeanDao = new TreeThirdBeanDao(treeThirdBeanDaoConfig, this);

        // Registration keys each DAO by its entity class; the base session uses these keys to
        // route calls that take only an entity or an entity class.
        registerDao(TreeCommonDataBean.class, treeCommonDataBeanDao);
        registerDao(TreeFifthBean.class, treeFifthBeanDao);
        registerDao(TreeFirstBean.class, treeFirstBeanDao);
        registerDao(TreeForthBean.class, treeForthBeanDao);
        registerDao(TreeSecondBean.class, treeSecondBeanDao);
        registerDao(TreeSubDataBean.class, treeSubDataBeanDao);
        registerDao(TreeThirdBean.class, treeThirdBeanDao);
    }
    
    /**
     * Empties each identity scope so later queries create fresh entity objects instead of
     * returning cached ones; rows in the database stay unchanged.
     */
    public void clear() {
        treeCommonDataBeanDaoConfig.clearIdentityScope();
        treeFifthBeanDaoConfig.clearIdentityScope();
        treeFirstBeanDaoConfig.clearIdentityScope();
        treeForthBeanDaoConfig.clearIdentityScope();
        treeSecondBeanDaoConfig.clearIdentityScope();
        treeSubDataBeanDaoConfig.clearIdentityScope();
        treeThirdBeanDaoConfig.clearIdentityScope();
    }

    public TreeCommonDataBeanDao getTreeCommonDataBeanDao() {
        return treeCommonDataBeanDao;
    }

    public TreeFifthBeanDao getTreeFifthBeanDao() {
        return treeFifthBeanDao;
    }

    public TreeFirstBeanDao getTreeFirstBeanDao() {
        return treeFirstBeanDao;
    }

    public TreeForthBeanDao getTreeForthBeanDao() {
        return treeForthBeanDao;
    }

    public TreeSecondBeanDao getTreeSecondBeanDao() {
        return treeSecondBeanDao;
    }

    public TreeSubDataBeanDao getTreeSubDataBeanDao() {
        return treeSubDataBeanDao;
    }

    public TreeThirdBeanDao getTreeThirdBeanDao() {
        return treeThirdBeanDao;
    }

}
