package com.pellanix.greendaolib.bean;

import com.pellanix.greendaolib.db.AuditAppDao;
import com.pellanix.greendaolib.db.AuditImageDao;
import com.pellanix.greendaolib.db.AuditReplyTableDao;
import com.pellanix.greendaolib.db.DaoSession;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

@Entity(
        active = true,
        generateConstructors = false
)
public class AuditReplyTable implements Serializable {
    private static final long serialVersionUID = 6773427709199691768L;
    @Id
    public Long id;
    public String b_id;
    /**
     * 帖子id
     */
    public String b_post_id;
    /**
     * 回帖内容
     */
    public String reply_content;
    public String replyContentSpans;
    @ToMany(referencedJoinProperty = "auditReplyId")
    public List<AuditApp> auditApps;
    @ToMany(referencedJoinProperty = "auditReplyId")
    public List<AuditImage> auditImages;
    /**
     * Used to resolve relations
     */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;
    /**
     * Used for active entity operations.
     */
    @Generated(hash = 693682573)
    private transient AuditReplyTableDao myDao;

    @Generated(hash = 666112213)
    public AuditReplyTable(Long id, String b_id, String b_post_id,
                           String reply_content, String replyContentSpans) {
        this.id = id;
        this.b_id = b_id;
        this.b_post_id = b_post_id;
        this.reply_content = reply_content;
        this.replyContentSpans = replyContentSpans;
    }

    @Generated(hash = 1059210705)
    public AuditReplyTable() {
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
            List<AuditApp> auditAppsNew = targetDao._queryAuditReplyTable_AuditApps(id);
            synchronized (this) {
                if (auditApps == null) {
                    auditApps = auditAppsNew;
                }
            }
        }
        return auditApps;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    @Generated(hash = 2040302694)
    public synchronized void resetAuditApps() {
        auditApps = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<AuditImage> getAuditImages() {
        if (auditImages == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AuditImageDao targetDao = daoSession.getAuditImageDao();
            List<AuditImage> auditImagesNew = targetDao
                    ._queryAuditReplyTable_AuditImages(id);
            synchronized (this) {
                if (auditImages == null) {
                    auditImages = auditImagesNew;
                }
            }
        }
        return auditImages;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    @Generated(hash = 1852167051)
    public synchronized void resetAuditImages() {
        auditImages = null;
    }

    public String getB_id() {
        return b_id;
    }


    public String getB_post_id() {
        return b_post_id;
    }


    public Long getId() {
        return id;
    }


    public String getReplyContentSpans() {
        return replyContentSpans;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setB_id(String b_id) {
        this.b_id = b_id;
    }


    public void setB_post_id(String b_post_id) {
        this.b_post_id = b_post_id;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public void setReplyContentSpans(String replyContentSpans) {
        this.replyContentSpans = replyContentSpans;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated(hash = 1271111281)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAuditReplyTableDao() : null;
    }
}
