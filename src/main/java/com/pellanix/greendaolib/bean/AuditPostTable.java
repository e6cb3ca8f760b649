package com.pellanix.greendaolib.bean;

import com.pellanix.greendaolib.db.AuditAppDao;
import com.pellanix.greendaolib.db.AuditImageDao;
import com.pellanix.greendaolib.db.AuditPostTableDao;
import com.pellanix.greendaolib.db.AuditVideoDao;
import com.pellanix.greendaolib.db.DaoSession;

import org.greenrobot.greendao.DaoException;

import java.io.Serializable;
import java.util.List;

/**
 * A post draft kept until it is sent: its id, content and name, and the apps, images and videos
 * attached to it (to-many, loaded on first access through the session it was loaded with).
 */
public class AuditPostTable implements Serializable {

    private static final long serialVersionUID = 1L;

    public Long id;
    public String post_id;
    public String post_content;
    public String post_name;

    private List<AuditApp> auditApps;
    private List<AuditImage> auditImages;
    private List<AuditVideo> auditVideos;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient AuditPostTableDao myDao;

    public AuditPostTable(Long id, String post_id, String post_content, String post_name) {
        this.id = id;
        this.post_id = post_id;
        this.post_content = post_content;
        this.post_name = post_name;
    }

    public AuditPostTable() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getPost_content() {
        return post_content;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public String getPost_name() {
        return post_name;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<AuditApp> getAuditApps() {
        if (auditApps == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AuditAppDao targetDao = daoSession.getAuditAppDao();
            List<AuditApp> auditAppsNew = targetDao._queryAuditPostTable_AuditApps(id);
            synchronized (this) {
                if (auditApps == null) {
                    auditApps = auditAppsNew;
                }
            }
        }
        return auditApps;
    }

    public synchronized void resetAuditApps() {
        auditApps = null;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<AuditImage> getAuditImages() {
        if (auditImages == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AuditImageDao targetDao = daoSession.getAuditImageDao();
            List<AuditImage> auditImagesNew = targetDao._queryAuditPostTable_AuditImages(id);
            synchronized (this) {
                if (auditImages == null) {
                    auditImages = auditImagesNew;
                }
            }
        }
        return auditImages;
    }

    public synchronized void resetAuditImages() {
        auditImages = null;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<AuditVideo> getAuditVideos() {
        if (auditVideos == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AuditVideoDao targetDao = daoSession.getAuditVideoDao();
            List<AuditVideo> auditVideosNew = targetDao._queryAuditPostTable_AuditVideos(id);
            synchronized (this) {
                if (auditVideos == null) {
                    auditVideos = auditVideosNew;
                }
            }
        }
        return auditVideos;
    }

    public synchronized void resetAuditVideos() {
        auditVideos = null;
    }

    /** Deletes this entity through the DAO it was loaded with. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Updates this entity through the DAO it was loaded with. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAuditPostTableDao() : null;
    }
}
