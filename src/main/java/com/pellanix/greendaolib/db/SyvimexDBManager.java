/*
 * Holds a single database stack for the app: init opens syvimex_user.db through SQLiteOpenHelper,
 * wraps the writable database in a DaoMaster and keeps one DaoSession from it. getDaoSession and
 * getDb return null until init has run.
 */
package com.pellanix.greendaolib.db;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

/**
 * 不带加密的DBManager
 */
public class SyvimexDBManager {
    private SQLiteOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private static final String DB_NAME = "syvimex_user.db";

    //静态内部类单例模式
    public static class SyvimexDBManagerHolder{
        /**
         * Created when SyvimexDBManagerHolder is first loaded, which the JVM does lazily and only
         * once, so no locking is needed.
         */
        private static final SyvimexDBManager INSTANCE = new SyvimexDBManager();

        private SyvimexDBManagerHolder(){}
    }

    public static final SyvimexDBManager getInstance(){
        return SyvimexDBManagerHolder.INSTANCE;
    }

    public DaoSession getDaoSession(){
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * Must run before getDaoSession or getDb are used; calling it again replaces the helper,
     * database and session with new ones.
     */
    public void init(Application application){
        mHelper = new SQLiteOpenHelper(application, DB_NAME,null);
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    private SyvimexDBManager(){};
}
