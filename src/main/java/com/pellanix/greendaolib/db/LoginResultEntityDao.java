/*
 * Maps LoginResultEntity objects, an access token string and an int expiry, to the keyless
 * LOGIN_RESULT_ENTITY table. It creates and drops the table, binds both fields for inserts, and
 * rebuilds entities from cursor columns. Every key-related method returns null or false, because
 * the table declares no primary key.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.LoginResultEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * With a Void key type, rows can be inserted and queried but not addressed one by one through a
 * key.
 */
public class LoginResultEntityDao extends AbstractDao<LoginResultEntity, Void> {

    public static final String TABLENAME="LOGIN_RESULT_ENTITY";


    public static class Properties {

        public final static Property AccessToken = new Property(0, String.class, "accessToken", false, "ACCESS_TOKEN");

        public final static Property Expires = new Property(1, int.class, "expires", false, "EXPIRES");

    }

    public LoginResultEntityDao(DaoConfig config) {
        super(config);
    }

    public LoginResultEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists){
        String constraint = ifNotExists ?  "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_RESULT_ENTITY\" (" +
                "\"ACCESS_TOKEN\" TEXT," +
                "\"EXPIRES\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db,boolean ifExits){
        String sql = "DROP TABLE "+(ifExits?"IF EXISTS ":"")
                + "\"LOGIN_RESULT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LoginResultEntity entity) {
        // clearBindings ensures that a null token leaves parameter 1 NULL on a reused statement.
        stmt.clearBindings();
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(1,accessToken);
        }
        // expires is a primitive int and its column is NOT NULL, so it is bound on every call.
        // Only the token may be left NULL.
        stmt.bindLong(2, entity.getExpires());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LoginResultEntity entity) {
        stmt.clearBindings();
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(1,accessToken);
        }
        stmt.bindLong(2, entity.getExpires());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public LoginResultEntity readEntity(Cursor cursor, int offset) {
        // Token at offset and expiry at offset+1, matching the property ordinals. A NULL token
        // comes back as null.
        LoginResultEntity entity = new LoginResultEntity(
                cursor.isNull(offset) ? null :cursor.getString(offset),
                cursor.getInt(offset+1)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoginResultEntity entity, int offset) {
        entity.setAccessToken(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setExpires(cursor.getInt(offset + 1));
    }

    @Override
    public final Void updateKeyAfterInsert(LoginResultEntity entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(LoginResultEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(LoginResultEntity entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
