/*
 * Maps AuditReplyTable objects to rows of the AUDIT_REPLY_TABLE SQLite table through greenDAO's
 * AbstractDao. Static methods create and drop the table, the bindValues overloads write five
 * fields into statement parameters, and readKey and the readEntity overloads read them back from a
 * cursor. One column order, 0 to 4, is shared by Properties, the CREATE TABLE text, the cursor
 * offsets and the bind indices, so all of them change together. The session from the two-argument
 * constructor is kept and given to each entity the base class attaches.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.AuditReplyTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table AUDIT_REPLY_TABLE.
*/
public class AuditReplyTableDao extends AbstractDao<AuditReplyTable, Long> {

    public static final String TABLENAME = "AUDIT_REPLY_TABLE";

    /**
     * Properties of entity AuditReplyTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and one less than the bind index. Only Id is the
         * primary key, stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property B_id = new Property(1, String.class, "b_id", false, "B_ID");
        public final static Property B_post_id = new Property(2, String.class, "b_post_id", false, "B_POST_ID");
        public final static Property Reply_content = new Property(3, String.class, "reply_content", false, "REPLY_CONTENT");
        /**
         * The field replyContentSpans maps to column REPLY_CONTENT_SPANS, so raw SQL must use the
         * column name while QueryBuilder takes this Property.
         */
        public final static Property ReplyContentSpans = new Property(4, String.class, "replyContentSpans", false, "REPLY_CONTENT_SPANS");
    };


    /**
     * Filled only by the two-argument constructor; attachEntity passes it on to entities.
     */
    private DaoSession daoSession;


    public AuditReplyTableDao(DaoConfig config) {
        super(config);
    }
    
    public AuditReplyTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id aliases the SQLite rowid; every other column is nullable TEXT, including B_POST_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_REPLY_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"B_ID\" TEXT," + // 1: b_id
                "\"B_POST_ID\" TEXT," + // 2: b_post_id
                "\"REPLY_CONTENT\" TEXT," + // 3: reply_content
                "\"REPLY_CONTENT_SPANS\" TEXT);"); // 4: replyContentSpans
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_REPLY_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null instead of the 0 that getLong returns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AuditReplyTable entity, int offset) {
        // Refills an existing object from columns offset through offset + 4; with offset 0,
        // REPLY_CONTENT_SPANS comes from column 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setB_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setB_post_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReply_content(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReplyContentSpans(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AuditReplyTable entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AuditReplyTable entity) {
        // Needs a non-null entity, unlike getKey, which accepts null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(AuditReplyTable entity, long rowId) {
        // Writes the SQLite row id from the insert back into the entity, so a reply inserted with
        // a null id then carries its row id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public AuditReplyTable readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order 0 to 4.
        AuditReplyTable entity = new AuditReplyTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // b_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // b_post_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reply_content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // replyContentSpans
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, AuditReplyTable entity) {
        // The statement is reused, so clearing it first makes each skipped null field go in as SQL
        // NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // The bind index is the ordinal plus one, so replyContentSpans (ordinal 4) goes to index
        // 5; leaving id unbound lets SQLite assign it.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String b_id = entity.getB_id();
        if (b_id != null) {
            stmt.bindString(2, b_id);
        }
 
        String b_post_id = entity.getB_post_id();
        if (b_post_id != null) {
            stmt.bindString(3, b_post_id);
        }
 
        String reply_content = entity.getReply_content();
        if (reply_content != null) {
            stmt.bindString(4, reply_content);
        }
 
        String replyContentSpans = entity.getReplyContentSpans();
        if (replyContentSpans != null) {
            stmt.bindString(5, replyContentSpans);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, AuditReplyTable entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any change to one
        // must be made to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String b_id = entity.getB_id();
        if (b_id != null) {
            stmt.bindString(2, b_id);
        }
 
        String b_post_id = entity.getB_post_id();
        if (b_post_id != null) {
            stmt.bindString(3, b_post_id);
        }
 
        String reply_content = entity.getReply_content();
        if (reply_content != null) {
            stmt.bindString(4, reply_content);
        }
 
        String replyContentSpans = entity.getReplyContentSpans();
        if (replyContentSpans != null) {
            stmt.bindString(5, replyContentSpans);
        }
    }    

    @Override
    public final void attachEntity(AuditReplyTable entity) {
        // The base class attaches the entity before it receives this DAO's stored session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
