package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.AuditCommentTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIT_COMMENT_TABLE".
 */
public class AuditCommentTableDao extends AbstractDao<AuditCommentTable, Long> {

    public static final String TABLENAME = "AUDIT_COMMENT_TABLE";

    /**
     * Properties of entity AuditCommentTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property C_id = new Property(1, Long.class, "c_id", false, "C_ID");
        public final static Property Comment_content = new Property(2, String.class, "comment_content", false, "COMMENT_CONTENT");
    }


    public AuditCommentTableDao(DaoConfig config) {
        super(config);
    }

    public AuditCommentTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_COMMENT_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + //
                "\"C_ID\" INTEGER," + //
                "\"COMMENT_CONTENT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_COMMENT_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuditCommentTable entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long c_id = entity.getC_id();
        if (c_id != null) {
            stmt.bindLong(2, c_id);
        }

        String comment_content = entity.getComment_content();
        if (comment_content != null) {
            stmt.bindString(3, comment_content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuditCommentTable entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long c_id = entity.getC_id();
        if (c_id != null) {
            stmt.bindLong(2, c_id);
        }

        String comment_content = entity.getComment_content();
        if (comment_content != null) {
            stmt.bindString(3, comment_content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AuditCommentTable readEntity(Cursor cursor, int offset) {
        AuditCommentTable entity = new AuditCommentTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // c_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // comment_content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuditCommentTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setC_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setComment_content(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(AuditCommentTable entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuditCommentTable entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuditCommentTable entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
