/*
 * Builds one greenDAO session over a single Database, holding a DAO and its own DaoConfig for each
 * of twenty entity types. The constructor copies each DaoConfig from the passed map and gives the
 * copy an identity scope of the requested type. It then creates the DAO on that copy with a
 * reference back to this session, and registers the DAO under its entity class so the base session
 * can route generic calls by entity type. Callers fetch a DAO through its getter, and clear()
 * empties every identity scope so later loads read fresh rows instead of cached instances.
 */
package com.pellanix.greendaolib.db;

import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.bean.AppWebDiskInfo;
import com.pellanix.greendaolib.bean.AuditApp;
import com.pellanix.greendaolib.bean.AuditCommTable;
import com.pellanix.greendaolib.bean.AuditCommentTable;
import com.pellanix.greendaolib.bean.AuditImage;
import com.pellanix.greendaolib.bean.AuditPostTable;
import com.pellanix.greendaolib.bean.AuditReplyTable;
import com.pellanix.greendaolib.bean.AuditVideo;
import com.pellanix.greendaolib.bean.BBSSearchTable;
import com.pellanix.greendaolib.bean.BmUserToken;
import com.pellanix.greendaolib.bean.CollectedEntity;
import com.pellanix.greendaolib.bean.HeadIconEntity;
import com.pellanix.greendaolib.bean.LoginResultEntity;
import com.pellanix.greendaolib.bean.MagicStartEntity;
import com.pellanix.greendaolib.bean.SandboxAppEntity;
import com.pellanix.greendaolib.bean.SearchEntity;
import com.pellanix.greendaolib.bean.SimpleSysUser;
import com.pellanix.greendaolib.bean.AuditVideo.SysUser;
import com.pellanix.greendaolib.bean.UserCommentInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 创建数据库的会话，本项目所有与数据库操作有关的都与这个类有交互
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DAO configs. Each holds the table metadata and the identity scope
     * (entity cache) for one DAO.
     */
    private final DaoConfig appShareInfoDaoConfig;
    private final DaoConfig appWebDiskInfoDaoConfig;
    private final DaoConfig auditAppDaoConfig;
    private final DaoConfig auditCommTableDaoConfig;
    private final DaoConfig auditCommentTableDaoConfig;
    private final DaoConfig auditImageDaoConfig;
    private final DaoConfig auditPostTableDaoConfig;
    private final DaoConfig auditReplyTableDaoConfig;
    private final DaoConfig auditVideoDaoConfig;
    private final DaoConfig bBSSearchTableDaoConfig;
    private final DaoConfig bmUserTokenDaoConfig;
    private final DaoConfig collectedEntityDaoConfig;
    private final DaoConfig headIconEntityDaoConfig;
    private final DaoConfig loginResultEntityDaoConfig;
    private final DaoConfig magicStartEntityDaoConfig;
    private final DaoConfig sandboxAppEntityDaoConfig;
    private final DaoConfig searchEntityDaoConfig;
    private final DaoConfig simpleSysUserDaoConfig;
    private final DaoConfig sysUserDaoConfig;
    private final DaoConfig userCommentInfoDaoConfig;

    /**
     * One DAO per entity, built once in the constructor and reused for the session's lifetime. All
     * of them work on the Database passed to this session.
     */
    private final AppShareInfoDao appShareInfoDao;
    private final AppWebDiskInfoDao appWebDiskInfoDao;
    private final AuditAppDao auditAppDao;
    private final AuditCommTableDao auditCommTableDao;
    private final AuditCommentTableDao auditCommentTableDao;
    private final AuditImageDao auditImageDao;
    private final AuditPostTableDao auditPostTableDao;
    private final AuditReplyTableDao auditReplyTableDao;
    private final AuditVideoDao auditVideoDao;
    private final BBSSearchTableDao bBSSearchTableDao;
    private final BmUserTokenDao bmUserTokenDao;
    private final CollectedEntityDao collectedEntityDao;
    private final HeadIconEntityDao headIconEntityDao;
    private final LoginResultEntityDao loginResultEntityDao;
    private final MagicStartEntityDao magicStartEntityDao;
    private final SandboxAppEntityDao sandboxAppEntityDao;
    private final SearchEntityDao searchEntityDao;
    private final SimpleSysUserDao simpleSysUserDao;
    private final SysUserDao sysUserDao;
    private final UserCommentInfoDao userCommentInfoDao;

    /**
     * daoConfigMap must hold an entry for each of the twenty DAO classes used below. A missing key
     * makes get return null, and the clone call then throws NullPointerException, so a new entity
     * needs its config in the map as well. type selects the caching mode: with
     * IdentityScopeType.None no cache is kept, and with Session each DAO caches loaded entities by
     * key so repeated loads of the same row return the same object.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?,?>>,DaoConfig> daoConfigMap) {
        // The base session keeps db and the entity-to-DAO registry used by generic methods such as
        // insert(Object) and load(Class, key).
        super(db);

        // clone() gives this session its own config object, so the scope set up on the next line
        // belongs to this copy. Every block below repeats the same copy-then-init pair for one
        // DAO.
        appShareInfoDaoConfig = daoConfigMap.get(AppShareInfoDao.class).clone();
        // initIdentityScope attaches a cache when type is Session and none when it is None. It
        // must run before the DAO is built, because the DAO takes its scope from the config in its
        // constructor.
        appShareInfoDaoConfig.initIdentityScope(type);

        appWebDiskInfoDaoConfig = daoConfigMap.get(AppWebDiskInfoDao.class).clone();
        appWebDiskInfoDaoConfig.initIdentityScope(type);

        auditAppDaoConfig = daoConfigMap.get(AuditAppDao.class).clone();
        auditAppDaoConfig.initIdentityScope(type);

        auditCommTableDaoConfig = daoConfigMap.get(AuditCommTableDao.class).clone();
        auditCommTableDaoConfig.initIdentityScope(type);

        auditCommentTableDaoConfig = daoConfigMap.get(AuditCommentTableDao.class).clone();
        auditCommentTableDaoConfig.initIdentityScope(type);

        auditImageDaoConfig = daoConfigMap.get(AuditImageDao.class).clone();
        auditImageDaoConfig.initIdentityScope(type);

        auditPostTableDaoConfig = daoConfigMap.get(AuditPostTableDao.class).clone();
        auditPostTableDaoConfig.initIdentityScope(type);

        auditReplyTableDaoConfig = daoConfigMap.get(AuditReplyTableDao.class).clone();
        auditReplyTableDaoConfig.initIdentityScope(type);

        auditVideoDaoConfig = daoConfigMap.get(AuditVideoDao.class).clone();
        auditVideoDaoConfig.initIdentityScope(type);

        bBSSearchTableDaoConfig = daoConfigMap.get(BBSSearchTableDao.class).clone();
        bBSSearchTableDaoConfig.initIdentityScope(type);

        bmUserTokenDaoConfig = daoConfigMap.get(BmUserTokenDao.class).clone();
        bmUserTokenDaoConfig.initIdentityScope(type);

        collectedEntityDaoConfig = daoConfigMap.get(CollectedEntityDao.class).clone();
        collectedEntityDaoConfig.initIdentityScope(type);

        headIconEntityDaoConfig = daoConfigMap.get(HeadIconEntityDao.class).clone();
        headIconEntityDaoConfig.initIdentityScope(type);

        loginResultEntityDaoConfig = daoConfigMap.get(LoginResultEntityDao.class).clone();
        loginResultEntityDaoConfig.initIdentityScope(type);

        magicStartEntityDaoConfig = daoConfigMap.get(MagicStartEntityDao.class).clone();
        magicStartEntityDaoConfig.initIdentityScope(type);

        sandboxAppEntityDaoConfig = daoConfigMap.get(SandboxAppEntityDao.class).clone();
        sandboxAppEntityDaoConfig.initIdentityScope(type);

        searchEntityDaoConfig = daoConfigMap.get(SearchEntityDao.class).clone();
        searchEntityDaoConfig.initIdentityScope(type);

        simpleSysUserDaoConfig = daoConfigMap.get(SimpleSysUserDao.class).clone();
        simpleSysUserDaoConfig.initIdentityScope(type);

        sysUserDaoConfig = daoConfigMap.get(SysUserDao.class).clone();
        sysUserDaoConfig.initIdentityScope(type);

        userCommentInfoDaoConfig = daoConfigMap.get(UserCommentInfoDao.class).clone();
        userCommentInfoDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its scope. Each one receives this session
        // so it can reach the session it belongs to.
        appShareInfoDao = new AppShareInfoDao(appShareInfoDaoConfig, this);
        appWebDiskInfoDao = new AppWebDiskInfoDao(appWebDiskInfoDaoConfig, this);
        auditAppDao = new AuditAppDao(auditAppDaoConfig, this);
        auditCommTableDao = new AuditCommTableDao(auditCommTableDaoConfig, this);
        auditCommentTableDao = new AuditCommentTableDao(auditCommentTableDaoConfig, this);
        auditImageDao = new AuditImageDao(auditImageDaoConfig, this);
        auditPostTableDao = new AuditPostTableDao(auditPostTableDaoConfig, this);
        auditReplyTableDao = new AuditReplyTableDao(auditReplyTableDaoConfig, this);
        auditVideoDao = new AuditVideoDao(auditVideoDaoConfig, this);
        bBSSearchTableDao = new BBSSearchTableDao(bBSSearchTableDaoConfig, this);
        bmUserTokenDao = new BmUserTokenDao(bmUserTokenDaoConfig, this);
        collectedEntityDao = new CollectedEntityDao(collectedEntityDaoConfig, this);
        headIconEntityDao = new HeadIconEntityDao(headIconEntityDaoConfig, this);
        loginResultEntityDao = new LoginResultEntityDao(loginResultEntityDaoConfig, this);
        magicStartEntityDao = new MagicStartEntityDao(magicStartEntityDaoConfig, this);
        sandboxAppEntityDao = new SandboxAppEntityDao(sandboxAppEntityDaoConfig, this);
        searchEntityDao = new SearchEntityDao(searchEntityDaoConfig, this);
        simpleSysUserDao = new SimpleSysUserDao(simpleSysUserDaoConfig, this);
        sysUserDao = new SysUserDao(sysUserDaoConfig, this);
        userCommentInfoDao = new UserCommentInfoDao(userCommentInfoDaoConfig, this);

        // registerDao maps each entity class to its DAO. A class left out here still works through
        // its getter, but fails when passed to the session's generic entity methods. The nested
        // AuditVideo.SysUser class is the one paired with SysUserDao.
        registerDao(AppShareInfo.class, appShareInfoDao);
        registerDao(AppWebDiskInfo.class, appWebDiskInfoDao);
        registerDao(AuditApp.class, auditAppDao);
        registerDao(AuditCommTable.class, auditCommTableDao);
        registerDao(AuditCommentTable.class, auditCommentTableDao);
        registerDao(AuditImage.class, auditImageDao);
        registerDao(AuditPostTable.class, auditPostTableDao);
        registerDao(AuditReplyTable.class, auditReplyTableDao);
        registerDao(AuditVideo.class, auditVideoDao);
        registerDao(BBSSearchTable.class, bBSSearchTableDao);
        registerDao(BmUserToken.class, bmUserTokenDao);
        registerDao(CollectedEntity.class, collectedEntityDao);
        registerDao(HeadIconEntity.class, headIconEntityDao);
        registerDao(LoginResultEntity.class, loginResultEntityDao);
        registerDao(MagicStartEntity.class, magicStartEntityDao);
        registerDao(SandboxAppEntity.class, sandboxAppEntityDao);
        registerDao(SearchEntity.class, searchEntityDao);
        registerDao(SimpleSysUser.class, simpleSysUserDao);
        registerDao(SysUser.class, sysUserDao);
        registerDao(UserCommentInfo.class, userCommentInfoDao);
    }

    /**
     * Empties the entity cache of every DAO, so the next query builds new objects from the
     * database. Call it after rows were changed outside these DAOs, for example by raw SQL. With
     * IdentityScopeType.None the configs hold no scope, and each call here then does nothing.
     */
    public void clear() {
        appShareInfoDaoConfig.clearIdentityScope();
        appWebDiskInfoDaoConfig.clearIdentityScope();
        auditAppDaoConfig.clearIdentityScope();
        auditCommTableDaoConfig.clearIdentityScope();
        auditCommentTableDaoConfig.clearIdentityScope();
        auditImageDaoConfig.clearIdentityScope();
        auditPostTableDaoConfig.clearIdentityScope();
        auditReplyTableDaoConfig.clearIdentityScope();
        auditVideoDaoConfig.clearIdentityScope();
        bBSSearchTableDaoConfig.clearIdentityScope();
        bmUserTokenDaoConfig.clearIdentityScope();
        collectedEntityDaoConfig.clearIdentityScope();
        headIconEntityDaoConfig.clearIdentityScope();
        loginResultEntityDaoConfig.clearIdentityScope();
        magicStartEntityDaoConfig.clearIdentityScope();
        sandboxAppEntityDaoConfig.clearIdentityScope();
        searchEntityDaoConfig.clearIdentityScope();
        simpleSysUserDaoConfig.clearIdentityScope();
        sysUserDaoConfig.clearIdentityScope();
        userCommentInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance fixed in the constructor, the same object on every call and
     * never null.
     */
    public AppShareInfoDao getAppShareInfoDao() {
        return appShareInfoDao;
    }

    public AppWebDiskInfoDao getAppWebDiskInfoDao() {
        return appWebDiskInfoDao;
    }

    public AuditAppDao getAuditAppDao() {
        return auditAppDao;
    }

    public AuditCommTableDao getAuditCommTableDao() {
        return auditCommTableDao;
    }

    public AuditCommentTableDao getAuditCommentTableDao() {
        return auditCommentTableDao;
    }

    public AuditImageDao getAuditImageDao() {
        return auditImageDao;
    }

    public AuditPostTableDao getAuditPostTableDao() {
        return auditPostTableDao;
    }

    public AuditReplyTableDao getAuditReplyTableDao() {
        return auditReplyTableDao;
    }

    public AuditVideoDao getAuditVideoDao() {
        return auditVideoDao;
    }

    public BBSSearchTableDao getBBSSearchTableDao() {
        return bBSSearchTableDao;
    }

    public BmUserTokenDao getBmUserTokenDao() {
        return bmUserTokenDao;
    }

    public CollectedEntityDao getCollectedEntityDao() {
        return collectedEntityDao;
    }

    public HeadIconEntityDao getHeadIconEntityDao() {
        return headIconEntityDao;
    }

    public LoginResultEntityDao getLoginResultEntityDao() {
        return loginResultEntityDao;
    }

    public MagicStartEntityDao getMagicStartEntityDao() {
        return magicStartEntityDao;
    }

    public SandboxAppEntityDao getSandboxAppEntityDao() {
        return sandboxAppEntityDao;
    }

    public SearchEntityDao getSearchEntityDao() {
        return searchEntityDao;
    }

    public SimpleSysUserDao getSimpleSysUserDao() {
        return simpleSysUserDao;
    }

    public SysUserDao getSysUserDao() {
        return sysUserDao;
    }

    public UserCommentInfoDao getUserCommentInfoDao() {
        return userCommentInfoDao;
    }

}
