/*
 * Maps BmUserToken objects to the BM_USER_TOKEN table for greenDAO. The table has no primary key,
 * so the DAO uses Void as its key type. bindValues writes expiry time, expires-in, token and user
 * id at bind indexes 1 to 4, and readEntity reads them from cursor columns offset to offset+3.
 * Every key method returns null or false, so an insert leaves the entity unchanged and hasKey
 * reports every entity as unkeyed.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.BmUserToken;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BM_USER_TOKEN".
*/
public class BmUserTokenDao extends AbstractDao<BmUserToken, Void> {

    public static final String TABLENAME = "BM_USER_TOKEN";

    /**
     * Properties of entity BmUserToken.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No Property here is flagged as primary key; ExpiresIn and UserId are primitive ints,
         * which makes their columns NOT NULL.
         */
        public final static Property ExpiredTime = new Property(0, String.class, "expiredTime", false, "EXPIRED_TIME");
        public final static Property ExpiresIn = new Property(1, int.class, "expiresIn", false, "EXPIRES_IN");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property UserId = new Property(3, int.class, "userId", false, "USER_ID");
    }


    public BmUserTokenDao(DaoConfig config) {
        super(config);
    }
    
    public BmUserTokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declares no PRIMARY KEY column; SQLite still keeps a hidden rowid for each row, but no
        // method in this DAO reads or writes it.
        SqlExecutor.execSql("CREATE TABLE ", constraint, "\"BM_USER_TOKEN\" (" +
                "\"EXPIRED_TIME\" TEXT," + // 0: expiredTime
                "\"EXPIRES_IN\" INTEGER NOT NULL ," + // 1: expiresIn
                "\"TOKEN\" TEXT," + // 2: token
                "\"USER_ID\" INTEGER NOT NULL );",db); // 3: userId
	}

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        SqlBuilderExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"BM_USER_TOKEN\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BmUserToken entity) {
        // Cleared so that a null expiry time or token leaves NULL instead of the previous entity's
        // value on a reused statement.
        stmt.clearBindings();
 
        String expiredTime = entity.getExpiredTime();
        if (expiredTime != null) {
            stmt.bindString(1, expiredTime);
        }
        // expiresIn and userId are primitives and are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getExpiresIn());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
        stmt.bindLong(4, entity.getUserId());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BmUserToken entity) {
        stmt.clearBindings();
 
        String expiredTime = entity.getExpiredTime();
        if (expiredTime != null) {
            stmt.bindString(1, expiredTime);
        }
        stmt.bindLong(2, entity.getExpiresIn());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
        stmt.bindLong(4, entity.getUserId());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, since there is no key column to read at offset.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public BmUserToken readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 3 are expiredTime, expiresIn, token and userId; the two int
        // columns are read without isNull because they are NOT NULL.
        BmUserToken entity = new BmUserToken( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // expiredTime
            cursor.getInt(offset + 1), // expiresIn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token
            cursor.getInt(offset + 3) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BmUserToken entity, int offset) {
        entity.setExpiredTime(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setExpiresIn(cursor.getInt(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(BmUserToken entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(BmUserToken entity) {
        // There is no key to return, so every entity, null or not, yields null.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BmUserToken entity) {
        // Returns false for every entity, so the framework always sees these rows as having no
        // key.
        return false;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
