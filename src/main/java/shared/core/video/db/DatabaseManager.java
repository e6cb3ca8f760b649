package shared.core.video.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvenix.gamevideo.db.VideoUploadBeanDao;
import com.torvenix.pellanix.basecommons.base.BaseApplication;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The game-video module's own database (its upload records and drafts), opened once on the app's context.
 */
public class DatabaseManager {

    private static DatabaseManager instance;
    private final DaoSession daoSession;

    private DatabaseManager(Context context) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, "gamevideo.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                VideoUploadBeanDao.createTable(new StandardDatabase(db), true);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        daoSession = new DaoSession(new StandardDatabase(helper.getWritableDatabase()));
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager(BaseApplication.appInstance);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static class DaoSession extends AbstractDaoSession {

        private final VideoUploadBeanDao videoUploadBeanDao;

        DaoSession(Database db) {
            super(db);
            DaoConfig config = new DaoConfig(db, VideoUploadBeanDao.class);
            config.initIdentityScope(IdentityScopeType.None);
            videoUploadBeanDao = new VideoUploadBeanDao(config);
            registerDao(com.torvenix.gamevideo.bean.VideoUploadBean.class, videoUploadBeanDao);
        }

        public VideoUploadBeanDao getVideoUploadBeanDao() {
            return videoUploadBeanDao;
        }
    }
}
