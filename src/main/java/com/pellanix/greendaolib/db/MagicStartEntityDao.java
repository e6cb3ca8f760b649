package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.MagicStartEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAGIC_START_ENTITY".
 */
public class MagicStartEntityDao extends AbstractDao<MagicStartEntity, String> {

    public static final String TABLENAME = "MAGIC_START_ENTITY";

    /**
     * Properties of entity MagicStartEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property PackageName = new Property(0, String.class, "packageName", true, "PACKAGE_NAME");
        public final static Property AppId = new Property(1, String.class, "appId", false, "APP_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property Loading = new Property(4, boolean.class, "loading", false, "LOADING");
        public final static Property IsFeedBack = new Property(5, boolean.class, "isFeedBack", false, "IS_FEED_BACK");
        public final static Property IsNoHint = new Property(6, boolean.class, "isNoHint", false, "IS_NO_HINT");
        public final static Property PlayerTime = new Property(7, long.class, "playerTime", false, "PLAYER_TIME");
        public final static Property StartTime = new Property(8, long.class, "startTime", false, "START_TIME");
    }


    public MagicStartEntityDao(DaoConfig config) {
        super(config);
    }

    public MagicStartEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAGIC_START_ENTITY\" (" + //
                "\"PACKAGE_NAME\" TEXT PRIMARY KEY," + //
                "\"APP_ID\" TEXT," + //
                "\"NAME\" TEXT," + //
                "\"ICON\" TEXT," + //
                "\"LOADING\" INTEGER NOT NULL," + //
                "\"IS_FEED_BACK\" INTEGER NOT NULL," + //
                "\"IS_NO_HINT\" INTEGER NOT NULL," + //
                "\"PLAYER_TIME\" INTEGER NOT NULL," + //
                "\"START_TIME\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGIC_START_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagicStartEntity entity) {
        stmt.clearBindings();

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(1, packageName);
        }

        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(2, appId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
        stmt.bindLong(5, entity.getLoading() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsFeedBack() ? 1L : 0L);
        stmt.bindLong(7, entity.getIsNoHint() ? 1L : 0L);
        stmt.bindLong(8, entity.getPlayerTime());
        stmt.bindLong(9, entity.getStartTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MagicStartEntity entity) {
        stmt.clearBindings();

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(1, packageName);
        }

        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(2, appId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
        stmt.bindLong(5, entity.getLoading() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsFeedBack() ? 1L : 0L);
        stmt.bindLong(7, entity.getIsNoHint() ? 1L : 0L);
        stmt.bindLong(8, entity.getPlayerTime());
        stmt.bindLong(9, entity.getStartTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MagicStartEntity readEntity(Cursor cursor, int offset) {
        MagicStartEntity entity = new MagicStartEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // packageName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.getShort(offset + 4) != 0, // loading
            cursor.getShort(offset + 5) != 0, // isFeedBack
            cursor.getShort(offset + 6) != 0, // isNoHint
            cursor.getLong(offset + 7), // playerTime
            cursor.getLong(offset + 8) // startTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MagicStartEntity entity, int offset) {
        entity.setPackageName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLoading(cursor.getShort(offset + 4) != 0);
        entity.setIsFeedBack(cursor.getShort(offset + 5) != 0);
        entity.setIsNoHint(cursor.getShort(offset + 6) != 0);
        entity.setPlayerTime(cursor.getLong(offset + 7));
        entity.setStartTime(cursor.getLong(offset + 8));
     }

    @Override
    protected final String updateKeyAfterInsert(MagicStartEntity entity, long rowId) {
        return entity.getPackageName();
    }

    @Override
    public String getKey(MagicStartEntity entity) {
        if (entity != null) {
            return entity.getPackageName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MagicStartEntity entity) {
        return entity.getPackageName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
