package com.torvenix.gamevideo.db;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** The session of the game-video database: the upload table. */
public class DaoSession extends AbstractDaoSession {

    private final VideoUploadBeanDao videoUploadBeanDao;

    public DaoSession(Database db) {
        super(db);
        DaoConfig config = new DaoConfig(db, VideoUploadBeanDao.class);
        config.initIdentityScope(IdentityScopeType.None);
        videoUploadBeanDao = new VideoUploadBeanDao(config, this);
        registerDao(com.torvenix.gamevideo.bean.VideoUploadBean.class, videoUploadBeanDao);
    }

    public VideoUploadBeanDao getVideoUploadBeanDao() {
        return videoUploadBeanDao;
    }
}
