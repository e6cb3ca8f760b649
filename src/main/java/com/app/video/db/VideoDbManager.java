package com.app.video.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvenix.gamevideo.db.DaoSession;
import com.torvenix.gamevideo.db.VideoUploadBeanDao;
import com.torvenix.pellanix.basecommons.base.BaseApplication;

import org.greenrobot.greendao.database.StandardDatabase;

/** The game-video database (video.db) on the device, opened on first use. */
public class VideoDbManager {

    private static VideoDbManager instance;

    private final DaoSession daoSession;

    private VideoDbManager(Context context) {
        SQLiteDatabase db = new SQLiteOpenHelper(context, "video.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                VideoUploadBeanDao.createTable(new StandardDatabase(db), false);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        daoSession = new DaoSession(new StandardDatabase(db));
    }

    public static synchronized VideoDbManager getInstance() {
        if (instance == null) {
            instance = new VideoDbManager(BaseApplication.appInstance);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
