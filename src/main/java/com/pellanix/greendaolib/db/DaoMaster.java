/*
 * Builds the whole greenDAO schema of twenty tables and hands out sessions for it. The static
 * createAllTables and dropAllTables call each DAO's table method in turn. OpenHelper creates the
 * tables when the database file is first made, and DevOpenHelper handles a version change by
 * dropping and recreating everything. The DaoMaster constructor registers every DAO class so its
 * configuration lands in daoConfigMap, and newSession passes that map and the database to a
 * DaoSession, through which DAOs such as CollectedEntityDao are used. newDevSession chains these
 * steps: it opens a writable database through DevOpenHelper, wraps it in a DaoMaster and starts a
 * session.
 */
package com.pellanix.greendaolib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper stores this in the database file; when an existing file holds a lower number
     * the helper calls onUpgrade, so it must rise whenever any table definition changes.
     */
    public static final int SCHEMA_VERSION = 3908019;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Passing false fails on the first table that already exists; this list must stay in step
        // with dropAllTables and the registerDaoClass calls below.
        AppShareInfoDao.createTable(db, ifNotExists);
        AppWebDiskInfoDao.createTable(db, ifNotExists);
        AuditAppDao.createTable(db, ifNotExists);
        AuditCommTableDao.createTable(db, ifNotExists);
        AuditCommentTableDao.createTable(db, ifNotExists);
        AuditImageDao.createTable(db, ifNotExists);
        AuditPostTableDao.createTable(db, ifNotExists);
        AuditReplyTableDao.createTable(db, ifNotExists);
        AuditVideoDao.createTable(db, ifNotExists);
        BBSSearchTableDao.createTable(db, ifNotExists);
        BmUserTokenDao.createTable(db, ifNotExists);
        CollectedEntityDao.createTable(db, ifNotExists);
        HeadIconEntityDao.createTable(db, ifNotExists);
        LoginResultEntityDao.createTable(db, ifNotExists);
        MagicStartEntityDao.createTable(db, ifNotExists);
        SandboxAppEntityDao.createTable(db, ifNotExists);
        SearchEntityDao.createTable(db, ifNotExists);
        SimpleSysUserDao.createTable(db, ifNotExists);
        SysUserDao.createTable(db, ifNotExists);
        UserCommentInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables absent from an older schema are skipped instead of raising an
        // error.
        AppShareInfoDao.dropTable(db, ifExists);
        AppWebDiskInfoDao.dropTable(db, ifExists);
        AuditAppDao.dropTable(db, ifExists);
        AuditCommTableDao.dropTable(db, ifExists);
        AuditCommentTableDao.dropTable(db, ifExists);
        AuditImageDao.dropTable(db, ifExists);
        AuditPostTableDao.dropTable(db, ifExists);
        AuditReplyTableDao.dropTable(db, ifExists);
        AuditVideoDao.dropTable(db, ifExists);
        BBSSearchTableDao.dropTable(db, ifExists);
        BmUserTokenDao.dropTable(db, ifExists);
        CollectedEntityDao.dropTable(db, ifExists);
        HeadIconEntityDao.dropTable(db, ifExists);
        LoginResultEntityDao.dropTable(db, ifExists);
        MagicStartEntityDao.dropTable(db, ifExists);
        SandboxAppEntityDao.dropTable(db, ifExists);
        SearchEntityDao.dropTable(db, ifExists);
        SimpleSysUserDao.dropTable(db, ifExists);
        SysUserDao.dropTable(db, ifExists);
        UserCommentInfoDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The helper opens or creates the named file and compares its stored version with
            // SCHEMA_VERSION to choose between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here because onCreate runs only for a new database that has no
            // tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every row in every table is lost; only the empty schema is rebuilt.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true tolerates tables missing from the old version, and onCreate then
            // rebuilds all tables at SCHEMA_VERSION.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig for that class and stores it in daoConfigMap;
        // sessions from this master only get configs for the classes registered here.
        registerDaoClass(AppShareInfoDao.class);
        registerDaoClass(AppWebDiskInfoDao.class);
        registerDaoClass(AuditAppDao.class);
        registerDaoClass(AuditCommTableDao.class);
        registerDaoClass(AuditCommentTableDao.class);
        registerDaoClass(AuditImageDao.class);
        registerDaoClass(AuditPostTableDao.class);
        registerDaoClass(AuditReplyTableDao.class);
        registerDaoClass(AuditVideoDao.class);
        registerDaoClass(BBSSearchTableDao.class);
        registerDaoClass(BmUserTokenDao.class);
        registerDaoClass(CollectedEntityDao.class);
        registerDaoClass(HeadIconEntityDao.class);
        registerDaoClass(LoginResultEntityDao.class);
        registerDaoClass(MagicStartEntityDao.class);
        registerDaoClass(SandboxAppEntityDao.class);
        registerDaoClass(SearchEntityDao.class);
        registerDaoClass(SimpleSysUserDao.class);
        registerDaoClass(SysUserDao.class);
        registerDaoClass(UserCommentInfoDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in this
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example IdentityScopeType.None to skip
        // entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 创建数据库
     * @param context 上下文
     * @param name 数据库名称
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade as needed, so a
        // database at an older version has all its tables dropped and recreated at this point.
        Database db = new DevOpenHelper(context,name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        return daoSession;

    }
}
