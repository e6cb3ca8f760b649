package com.torvenix.gamevideo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torvenix.gamevideo.bean.VideoUploadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_UPLOAD_BEAN" (greenDAO, in the form of the tree's other DAOs). The draft flag (saveDrafts) is
 * the column the draft lists query as IsDraft.
 */
public class VideoUploadBeanDao extends AbstractDao<VideoUploadBean, Long> {

    public static final String TABLENAME = "VIDEO_UPLOAD_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Identification = new Property(1, String.class, "identification", false, "IDENTIFICATION");
        public final static Property CompressPath = new Property(2, String.class, "compressPath", false, "COMPRESS_PATH");
        public final static Property TailorPath = new Property(3, String.class, "tailorPath", false, "TAILOR_PATH");
        public final static Property OriginalPath = new Property(4, String.class, "originalPath", false, "ORIGINAL_PATH");
        public final static Property ImagePath = new Property(5, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property VideoBucket = new Property(6, String.class, "videoBucket", false, "VIDEO_BUCKET");
        public final static Property VideoObjectKey = new Property(7, String.class, "videoObjectKey", false, "VIDEO_OBJECT_KEY");
        public final static Property VideoPathObjectKeyName = new Property(8, String.class, "videoPathObjectKeyName", false, "VIDEO_PATH_OBJECT_KEY_NAME");
        public final static Property ImageBucket = new Property(9, String.class, "imageBucket", false, "IMAGE_BUCKET");
        public final static Property ImageObjectKey = new Property(10, String.class, "imageObjectKey", false, "IMAGE_OBJECT_KEY");
        public final static Property VideoHttp = new Property(11, String.class, "videoHttp", false, "VIDEO_HTTP");
        public final static Property ImageHttp = new Property(12, String.class, "imageHttp", false, "IMAGE_HTTP");
        public final static Property Description = new Property(13, String.class, "description", false, "DESCRIPTION");
        public final static Property GameName = new Property(14, String.class, "gameName", false, "GAME_NAME");
        public final static Property GameId = new Property(15, long.class, "gameId", false, "GAME_ID");
        public final static Property UserId = new Property(16, long.class, "userId", false, "USER_ID");
        public final static Property Width = new Property(17, int.class, "width", false, "WIDTH");
        public final static Property Heigh = new Property(18, int.class, "heigh", false, "HEIGH");
        public final static Property Duration = new Property(19, long.class, "duration", false, "DURATION");
        public final static Property Size = new Property(20, long.class, "size", false, "SIZE");
        public final static Property Progress = new Property(21, int.class, "progress", false, "PROGRESS");
        public final static Property UploadStatus = new Property(22, int.class, "uploadStatus", false, "UPLOAD_STATUS");
        public final static Property UploadTime = new Property(23, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property UploadTimeLong = new Property(24, long.class, "uploadTimeLong", false, "UPLOAD_TIME_LONG");
        public final static Property IsDraft = new Property(25, boolean.class, "saveDrafts", false, "IS_DRAFT");
    }

    public VideoUploadBeanDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_UPLOAD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + //
                "\"IDENTIFICATION\" TEXT," + //
                "\"COMPRESS_PATH\" TEXT," + //
                "\"TAILOR_PATH\" TEXT," + //
                "\"ORIGINAL_PATH\" TEXT," + //
                "\"IMAGE_PATH\" TEXT," + //
                "\"VIDEO_BUCKET\" TEXT," + //
                "\"VIDEO_OBJECT_KEY\" TEXT," + //
                "\"VIDEO_PATH_OBJECT_KEY_NAME\" TEXT," + //
                "\"IMAGE_BUCKET\" TEXT," + //
                "\"IMAGE_OBJECT_KEY\" TEXT," + //
                "\"VIDEO_HTTP\" TEXT," + //
                "\"IMAGE_HTTP\" TEXT," + //
                "\"DESCRIPTION\" TEXT," + //
                "\"GAME_NAME\" TEXT," + //
                "\"GAME_ID\" INTEGER NOT NULL," + //
                "\"USER_ID\" INTEGER NOT NULL," + //
                "\"WIDTH\" INTEGER NOT NULL," + //
                "\"HEIGH\" INTEGER NOT NULL," + //
                "\"DURATION\" INTEGER NOT NULL," + //
                "\"SIZE\" INTEGER NOT NULL," + //
                "\"PROGRESS\" INTEGER NOT NULL," + //
                "\"UPLOAD_STATUS\" INTEGER NOT NULL," + //
                "\"UPLOAD_TIME\" TEXT," + //
                "\"UPLOAD_TIME_LONG\" INTEGER NOT NULL," + //
                "\"IS_DRAFT\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoUploadBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(2, identification);
        }
        String compressPath = entity.getCompressPath();
        if (compressPath != null) {
            stmt.bindString(3, compressPath);
        }
        String tailorPath = entity.getTailorPath();
        if (tailorPath != null) {
            stmt.bindString(4, tailorPath);
        }
        String originalPath = entity.getOriginalPath();
        if (originalPath != null) {
            stmt.bindString(5, originalPath);
        }
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(6, imagePath);
        }
        String videoBucket = entity.getVideoBucket();
        if (videoBucket != null) {
            stmt.bindString(7, videoBucket);
        }
        String videoObjectKey = entity.getVideoObjectKey();
        if (videoObjectKey != null) {
            stmt.bindString(8, videoObjectKey);
        }
        String videoPathObjectKeyName = entity.getVideoPathObjectKeyName();
        if (videoPathObjectKeyName != null) {
            stmt.bindString(9, videoPathObjectKeyName);
        }
        String imageBucket = entity.getImageBucket();
        if (imageBucket != null) {
            stmt.bindString(10, imageBucket);
        }
        String imageObjectKey = entity.getImageObjectKey();
        if (imageObjectKey != null) {
            stmt.bindString(11, imageObjectKey);
        }
        String videoHttp = entity.getVideoHttp();
        if (videoHttp != null) {
            stmt.bindString(12, videoHttp);
        }
        String imageHttp = entity.getImageHttp();
        if (imageHttp != null) {
            stmt.bindString(13, imageHttp);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(14, description);
        }
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(15, gameName);
        }
        stmt.bindLong(16, entity.getGameId());
        stmt.bindLong(17, entity.getUserId());
        stmt.bindLong(18, entity.getWidth());
        stmt.bindLong(19, entity.getHeigh());
        stmt.bindLong(20, entity.getDuration());
        stmt.bindLong(21, entity.getSize());
        stmt.bindLong(22, entity.getProgress());
        stmt.bindLong(23, entity.getUploadStatus());
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(24, uploadTime);
        }
        stmt.bindLong(25, entity.getUploadTimeLong());
        stmt.bindLong(26, entity.getSaveDrafts() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoUploadBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(2, identification);
        }
        String compressPath = entity.getCompressPath();
        if (compressPath != null) {
            stmt.bindString(3, compressPath);
        }
        String tailorPath = entity.getTailorPath();
        if (tailorPath != null) {
            stmt.bindString(4, tailorPath);
        }
        String originalPath = entity.getOriginalPath();
        if (originalPath != null) {
            stmt.bindString(5, originalPath);
        }
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(6, imagePath);
        }
        String videoBucket = entity.getVideoBucket();
        if (videoBucket != null) {
            stmt.bindString(7, videoBucket);
        }
        String videoObjectKey = entity.getVideoObjectKey();
        if (videoObjectKey != null) {
            stmt.bindString(8, videoObjectKey);
        }
        String videoPathObjectKeyName = entity.getVideoPathObjectKeyName();
        if (videoPathObjectKeyName != null) {
            stmt.bindString(9, videoPathObjectKeyName);
        }
        String imageBucket = entity.getImageBucket();
        if (imageBucket != null) {
            stmt.bindString(10, imageBucket);
        }
        String imageObjectKey = entity.getImageObjectKey();
        if (imageObjectKey != null) {
            stmt.bindString(11, imageObjectKey);
        }
        String videoHttp = entity.getVideoHttp();
        if (videoHttp != null) {
            stmt.bindString(12, videoHttp);
        }
        String imageHttp = entity.getImageHttp();
        if (imageHttp != null) {
            stmt.bindString(13, imageHttp);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(14, description);
        }
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(15, gameName);
        }
        stmt.bindLong(16, entity.getGameId());
        stmt.bindLong(17, entity.getUserId());
        stmt.bindLong(18, entity.getWidth());
        stmt.bindLong(19, entity.getHeigh());
        stmt.bindLong(20, entity.getDuration());
        stmt.bindLong(21, entity.getSize());
        stmt.bindLong(22, entity.getProgress());
        stmt.bindLong(23, entity.getUploadStatus());
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(24, uploadTime);
        }
        stmt.bindLong(25, entity.getUploadTimeLong());
        stmt.bindLong(26, entity.getSaveDrafts() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoUploadBean readEntity(Cursor cursor, int offset) {
        VideoUploadBean entity = new VideoUploadBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoUploadBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdentification(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompressPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTailorPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOriginalPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImagePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideoBucket(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideoObjectKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideoPathObjectKeyName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImageBucket(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImageObjectKey(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVideoHttp(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImageHttp(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDescription(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGameName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGameId(cursor.getLong(offset + 15));
        entity.setUserId(cursor.getLong(offset + 16));
        entity.setWidth(cursor.getInt(offset + 17));
        entity.setHeigh(cursor.getInt(offset + 18));
        entity.setDuration(cursor.getLong(offset + 19));
        entity.setSize(cursor.getLong(offset + 20));
        entity.setProgress(cursor.getInt(offset + 21));
        entity.setUploadStatus(cursor.getInt(offset + 22));
        entity.setUploadTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUploadTimeLong(cursor.getLong(offset + 24));
        entity.setSaveDrafts(cursor.getShort(offset + 25) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoUploadBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoUploadBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(VideoUploadBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
