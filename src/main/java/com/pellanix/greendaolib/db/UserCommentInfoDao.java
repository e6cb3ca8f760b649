/*
 * Stores UserCommentInfo objects in the USER_COMMENT_INFO table, where the appId field is the _id
 * primary key. createTable and dropTable build DDL text and pass it to the executor helpers.
 * bindValues always writes appId and starStep, and writes content and imgPaths only when they are
 * non-null; a StringConverter turns the image path list into one text value. readEntity reverses
 * this with the same converter, and after an insert updateKeyAfterInsert copies the SQLite row id
 * back into appId.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.StringConverter;
import com.pellanix.greendaolib.bean.UserCommentInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserCommentInfoDao extends AbstractDao<UserCommentInfo, Long> {

    public static final String TABLENAME = "USER_COMMENT_INFO";

    public static class Properties  {
        /**
         * true marks appId as the primary key, stored in the column _id.
         */
        public static final Property AppId = new Property(0, long.class, "appId", true, "_id");
        public static final Property StarStep = new Property(1, float.class, "starStep", false, "STAR_STEP");
        public static final Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public static final Property ImgPaths = new Property(3, String.class, "imgPaths", false, "IMG_PATHS");
    }

    /**
     * Shared by the bind and read paths, so a list written to IMG_PATHS is parsed back by the same
     * converter.
     */
    private final StringConverter imgPathsConverter = new StringConverter();

    public UserCommentInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserCommentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the table's row id;
        // STAR_STEP is REAL NOT NULL to hold the float.
        SqlExecutor.execSql("CREATE TABLE ", constraint, "\"USER_COMMENT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: appId
                "\"STAR_STEP\" REAL NOT NULL ," + // 1: starStep
                "\"CONTENT\" TEXT," + // 2: content
                "\"IMG_PATHS\" TEXT);", db); // 3: imgPaths
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        SqlBuilderExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"USER_COMMENT_INFO\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserCommentInfo entity) {
        stmt.clearBindings();
        // appId is a primitive long, so it is always bound, even when it is 0.
        stmt.bindLong(1, entity.getAppId());
        // The float is widened to double for binding and read back with getFloat.
        stmt.bindDouble(2, entity.getStarStep());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        List<String> imgPaths = entity.getImgPaths();
        if (imgPaths != null) {
            // The list is stored as one TEXT value; a null list leaves the column NULL, while any
            // non-null list goes through the converter.
            stmt.bindString(4, imgPathsConverter.convertToDatabaseValue(imgPaths));
        }
    }

    /**
     * Mirrors the DatabaseStatement overload on a raw SQLiteStatement; keep both in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserCommentInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAppId());
        stmt.bindDouble(2, entity.getStarStep());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        List<String> imgPaths = entity.getImgPaths();
        if (imgPaths != null) {
            stmt.bindString(4, imgPathsConverter.convertToDatabaseValue(imgPaths));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, at offset + 0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserCommentInfo readEntity(Cursor cursor, int offset) {
        UserCommentInfo entity = new UserCommentInfo( //
            cursor.getLong(offset + 0), // appId
            cursor.getFloat(offset + 1), // starStep
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : imgPathsConverter.convertToEntityProperty(cursor.getString(offset + 3)) // imgPaths
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserCommentInfo entity, int offset) {
        entity.setAppId(cursor.getLong(offset + 0));
        entity.setStarStep(cursor.getFloat(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // A NULL IMG_PATHS becomes a null list, and any other text is parsed by the converter.
        entity.setImgPaths(cursor.isNull(offset + 3) ? null : imgPathsConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }

    @Override
    public final Long updateKeyAfterInsert(UserCommentInfo entity, long rowId) {
        // Because _id is the row id, the value returned by the insert is the stored key, and
        // writing it into appId keeps the entity in line with its row.
        entity.setAppId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserCommentInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getAppId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserCommentInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
