/*
 * Maps AuditPostTable objects to rows of the AUDIT_POST_TABLE SQLite table through greenDAO's
 * AbstractDao. The static methods create and drop the schema, bindValues writes the four fields
 * into statement parameters, and readKey and readEntity read them back. Properties, the CREATE
 * TABLE text, the cursor offsets and the bind indices share the column order 0 to 3. The session
 * given to the two-argument constructor is kept and handed to each entity the base class attaches.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.AuditPostTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table AUDIT_POST_TABLE.
*/
public class AuditPostTableDao extends AbstractDao<AuditPostTable, Long> {

    public static final String TABLENAME = "AUDIT_POST_TABLE";

    /**
     * Properties of entity AuditPostTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal doubles as the cursor offset and is one less than the bind index. Post_id is
         * a TEXT column separate from the _id key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Post_id = new Property(1, String.class, "post_id", false, "POST_ID");
        public final static Property Post_content = new Property(2, String.class, "post_content", false, "POST_CONTENT");
        public final static Property Post_name = new Property(3, String.class, "post_name", false, "POST_NAME");
    };


    /**
     * Set only by the two-argument constructor and read by attachEntity.
     */
    private DaoSession daoSession;


    public AuditPostTableDao(DaoConfig config) {
        super(config);
    }
    
    public AuditPostTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases the SQLite rowid, so an id left unbound on insert
        // gets a new value; the other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_POST_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"POST_ID\" TEXT," + // 1: post_id
                "\"POST_CONTENT\" TEXT," + // 2: post_content
                "\"POST_NAME\" TEXT);"); // 3: post_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS makes dropping an absent table a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_POST_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id becomes null, not the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AuditPostTable entity, int offset) {
        // Refills an existing object. The offset lets the columns start anywhere in the cursor:
        // with offset 5, _id is read from column 5 and POST_NAME from column 8.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPost_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPost_content(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPost_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AuditPostTable entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AuditPostTable entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(AuditPostTable entity, long rowId) {
        // Stores the row id SQLite assigned on insert so that the entity's key matches its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public AuditPostTable readEntity(Cursor cursor, int offset) {
        AuditPostTable entity = new AuditPostTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // post_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // post_content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // post_name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, AuditPostTable entity) {
        // Clearing first turns every skipped null field into SQL NULL rather than a value left
        // from the last entity bound to this reused statement.
        stmt.clearBindings();
 
        // The bind index is the ordinal plus one, so post_name (ordinal 3) goes to index 4; an
        // unbound id lets SQLite pick the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String post_id = entity.getPost_id();
        if (post_id != null) {
            stmt.bindString(2, post_id);
        }
 
        String post_content = entity.getPost_content();
        if (post_content != null) {
            stmt.bindString(3, post_content);
        }
 
        String post_name = entity.getPost_name();
        if (post_name != null) {
            stmt.bindString(4, post_name);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, AuditPostTable entity) {
        // Must bind exactly as the DatabaseStatement overload does, so both statement types store
        // the same row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String post_id = entity.getPost_id();
        if (post_id != null) {
            stmt.bindString(2, post_id);
        }
 
        String post_content = entity.getPost_content();
        if (post_content != null) {
            stmt.bindString(3, post_content);
        }
 
        String post_name = entity.getPost_name();
        if (post_name != null) {
            stmt.bindString(4, post_name);
        }
    }    

    @Override
    public final void attachEntity(AuditPostTable entity) {
        // The entity is registered with the base class first, and then it receives this DAO's
        // stored session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
