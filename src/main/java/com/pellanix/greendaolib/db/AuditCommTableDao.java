package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.AuditCommTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIT_COMM_TABLE".
 */
public class AuditCommTableDao extends AbstractDao<AuditCommTable, Long> {

    public static final String TABLENAME = "AUDIT_COMM_TABLE";

    /**
     * Properties of entity AuditCommTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property B_comment_id = new Property(1, Long.class, "b_comment_id", false, "B_COMMENT_ID");
        public final static Property B_comment_content = new Property(2, String.class, "b_comment_content", false, "B_COMMENT_CONTENT");
        public final static Property CommentContentSpans = new Property(3, String.class, "commentContentSpans", false, "COMMENT_CONTENT_SPANS");
    }


    public AuditCommTableDao(DaoConfig config) {
        super(config);
    }

    public AuditCommTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_COMM_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + //
                "\"B_COMMENT_ID\" INTEGER," + //
                "\"B_COMMENT_CONTENT\" TEXT," + //
                "\"COMMENT_CONTENT_SPANS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_COMM_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuditCommTable entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long b_comment_id = entity.getB_comment_id();
        if (b_comment_id != null) {
            stmt.bindLong(2, b_comment_id);
        }

        String b_comment_content = entity.getB_comment_content();
        if (b_comment_content != null) {
            stmt.bindString(3, b_comment_content);
        }

        String commentContentSpans = entity.getCommentContentSpans();
        if (commentContentSpans != null) {
            stmt.bindString(4, commentContentSpans);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuditCommTable entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long b_comment_id = entity.getB_comment_id();
        if (b_comment_id != null) {
            stmt.bindLong(2, b_comment_id);
        }

        String b_comment_content = entity.getB_comment_content();
        if (b_comment_content != null) {
            stmt.bindString(3, b_comment_content);
        }

        String commentContentSpans = entity.getCommentContentSpans();
        if (commentContentSpans != null) {
            stmt.bindString(4, commentContentSpans);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AuditCommTable readEntity(Cursor cursor, int offset) {
        AuditCommTable entity = new AuditCommTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // b_comment_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // b_comment_content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // commentContentSpans
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuditCommTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setB_comment_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setB_comment_content(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCommentContentSpans(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(AuditCommTable entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuditCommTable entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuditCommTable entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
