/*
 * Maps BBSSearchTable objects to the two-column BBSSEARCH_TABLE table for greenDAO, with an _id
 * primary key and an INPUT_KEY text column. createTable and dropTable manage the schema, and the
 * bindValues overloads write an entity's id and input key into a statement at indexes 1 and 2. The
 * readEntity methods read them back from columns offset and offset+1. The key methods track rows
 * by id, and updateKeyAfterInsert stores the id SQLite assigns on insert.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.BBSSearchTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BBSSEARCH_TABLE".
*/
public class BBSSearchTableDao extends AbstractDao<BBSSearchTable, Long> {

    public static final String TABLENAME = "BBSSEARCH_TABLE";

    /**
     * Properties of entity BBSSearchTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is cursor column offset+0 and bind index 1; InputKey follows at ordinal 1 and
         * bind index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property InputKey = new Property(1, String.class, "inputKey", false, "INPUT_KEY");
    }


    public BBSSearchTableDao(DaoConfig config) {
        super(config);
    }
    
    public BBSSearchTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property ordinals and the bind and read methods; INPUT_KEY
        // has no NOT NULL, so a missing input key is stored as NULL.
        SqlExecutor.execSql("CREATE TABLE ", constraint ,"\"BBSSEARCH_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"INPUT_KEY\" TEXT);",db);
	}

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        SqlBuilderExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"BBSSEARCH_TABLE\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BBSSearchTable entity) {
        // Clearing first stops a reused statement from carrying over the last entity's input key
        // when this one's is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite chooses the row id because _id is an INTEGER
            // PRIMARY KEY.
            stmt.bindLong(1, id);
        }
 
        String inputKey = entity.getInputKey();
        if (inputKey != null) {
            stmt.bindString(2, inputKey);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BBSSearchTable entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String inputKey = entity.getInputKey();
        if (inputKey != null) {
            stmt.bindString(2, inputKey);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BBSSearchTable readEntity(Cursor cursor, int offset) {
        // With offset 0 the id comes from column 0 and the input key from column 1; a larger
        // offset shifts both by the same amount.
        BBSSearchTable entity = new BBSSearchTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // inputKey
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BBSSearchTable entity, int offset) {
        // Overwrites both fields of an existing entity, setting a field to null when its column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInputKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(BBSSearchTable entity, long rowId) {
        // Stores the new row id on the entity, so getKey and hasKey see it as keyed after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BBSSearchTable entity) {
        // Null-safe for a null entity, unlike hasKey, which calls getId directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BBSSearchTable entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
