/*
 * Maps HeadIconEntity objects to the HEAD_ICON_ENTITY table for greenDAO, keyed by the user id
 * stored in the _id column. It creates and drops the table and binds an entity's two fields to
 * statement parameters for inserts and updates. It also rebuilds entities from cursor columns read
 * at a given offset.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.HeadIconEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HeadIconEntityDao extends AbstractDao<HeadIconEntity, Long> {

    public static final String TABLENAME="HEAD_ICON_ENTITY";


    public static class Properties {

        /**
         * Ordinal 0 is the key column. The ordinals fix both the bind index (ordinal plus one) and
         * the order of cursor offsets used below.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "_id");

        public final static Property HeadIcon = new Property(1, String.class, "headIcon", false, "HEAD_ICON");

    }

    public HeadIconEntityDao(DaoConfig config) {
        super(config);
    }

    public HeadIconEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists){
        String constraint = ifNotExists ?  "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE "+constraint+"\"HEAD_ICON_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," +
                "\"HEAD_ICON\" TEXT);");
    }

    public static void dropTable(Database db,boolean ifExits){
        String sql = "DROP TABLE "+(ifExits?"IF EXISTS ":"")
                +"\"HEAD_ICON_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HeadIconEntity entity) {
        // Clearing first matters because a null headIcon is skipped. Parameter 2 then stays NULL
        // instead of keeping a value bound for a previous entity on a reused statement.
        stmt.clearBindings();
        stmt.bindLong(1,entity.getUserId());
        String headIcon = entity.getHeadIcon();
        if (headIcon != null) {
            stmt.bindString(2,headIcon);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HeadIconEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1,entity.getUserId());
        String headIcon = entity.getHeadIcon();
        if (headIcon != null) {
            stmt.bindString(2,headIcon);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    /** @inheritdoc */
    @Override
    public HeadIconEntity readEntity(Cursor cursor, int offset) {
        // Columns are read in ordinal order from offset, so offset 3 reads _id at 3 and HEAD_ICON
        // at 4. A SQL NULL icon becomes null, while _id is read as a primitive long.
        HeadIconEntity entity = new HeadIconEntity(
                cursor.getLong(offset),
                cursor.isNull(offset+1) ? null : cursor.getString(offset+1)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HeadIconEntity entity, int offset) {
        entity.setUserId(cursor.getLong(offset));
        entity.setHeadIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * Because _id is INTEGER PRIMARY KEY, SQLite's row id is the key itself. Writing rowId back
     * keeps userId equal to the stored key.
     */
    @Override
    public final Long updateKeyAfterInsert(HeadIconEntity entity, long rowId) {
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HeadIconEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null){
            return entity.getUserId();
        }else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeadIconEntity entity) {
        // Any call throws UnsupportedOperationException, whatever the entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
