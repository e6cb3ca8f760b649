package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.SandboxAppEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SANDBOX_APP_ENTITY".
 */
public class SandboxAppEntityDao extends AbstractDao<SandboxAppEntity, String> {

    public static final String TABLENAME = "SANDBOX_APP_ENTITY";

    /**
     * Properties of entity SandboxAppEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property PackageName = new Property(0, String.class, "packageName", true, "PACKAGE_NAME");
        public final static Property AppId = new Property(1, int.class, "appId", false, "APP_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property IconHttp = new Property(3, String.class, "iconHttp", false, "ICON_HTTP");
        public final static Property IconBase64 = new Property(4, String.class, "iconBase64", false, "ICON_BASE64");
        public final static Property ApkPath = new Property(5, String.class, "apkPath", false, "APK_PATH");
        public final static Property AccelerateSize = new Property(6, long.class, "accelerateSize", false, "ACCELERATE_SIZE");
        public final static Property CanAccelerate = new Property(7, boolean.class, "canAccelerate", false, "CAN_ACCELERATE");
        public final static Property InstallTime = new Property(8, long.class, "installTime", false, "INSTALL_TIME");
        public final static Property IsOpenState = new Property(9, boolean.class, "isOpenState", false, "IS_OPEN_STATE");
        public final static Property IsRemotApk = new Property(10, boolean.class, "isRemotApk", false, "IS_REMOT_APK");
        public final static Property IsTop = new Property(11, boolean.class, "isTop", false, "IS_TOP");
        public final static Property AddTopTime = new Property(12, long.class, "addTopTime", false, "ADD_TOP_TIME");
        public final static Property OpenGameTime = new Property(13, long.class, "openGameTime", false, "OPEN_GAME_TIME");
        public final static Property Type = new Property(14, int.class, "type", false, "TYPE");
        public final static Property SecondPlay = new Property(15, int.class, "secondPlay", false, "SECOND_PLAY");
        public final static Property NetWork = new Property(16, int.class, "netWork", false, "NET_WORK");
        public final static Property NeddGooglPlay = new Property(17, int.class, "neddGooglPlay", false, "NEDD_GOOGL_PLAY");
        public final static Property GameAgeAppropriate = new Property(18, int.class, "gameAgeAppropriate", false, "GAME_AGE_APPROPRIATE");
        public final static Property AntiAddictionGameFlag = new Property(19, int.class, "antiAddictionGameFlag", false, "ANTI_ADDICTION_GAME_FLAG");
    }


    public SandboxAppEntityDao(DaoConfig config) {
        super(config);
    }

    public SandboxAppEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SANDBOX_APP_ENTITY\" (" + //
                "\"PACKAGE_NAME\" TEXT PRIMARY KEY," + //
                "\"APP_ID\" INTEGER NOT NULL," + //
                "\"NAME\" TEXT," + //
                "\"ICON_HTTP\" TEXT," + //
                "\"ICON_BASE64\" TEXT," + //
                "\"APK_PATH\" TEXT," + //
                "\"ACCELERATE_SIZE\" INTEGER NOT NULL," + //
                "\"CAN_ACCELERATE\" INTEGER NOT NULL," + //
                "\"INSTALL_TIME\" INTEGER NOT NULL," + //
                "\"IS_OPEN_STATE\" INTEGER NOT NULL," + //
                "\"IS_REMOT_APK\" INTEGER NOT NULL," + //
                "\"IS_TOP\" INTEGER NOT NULL," + //
                "\"ADD_TOP_TIME\" INTEGER NOT NULL," + //
                "\"OPEN_GAME_TIME\" INTEGER NOT NULL," + //
                "\"TYPE\" INTEGER NOT NULL," + //
                "\"SECOND_PLAY\" INTEGER NOT NULL," + //
                "\"NET_WORK\" INTEGER NOT NULL," + //
                "\"NEDD_GOOGL_PLAY\" INTEGER NOT NULL," + //
                "\"GAME_AGE_APPROPRIATE\" INTEGER NOT NULL," + //
                "\"ANTI_ADDICTION_GAME_FLAG\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SANDBOX_APP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SandboxAppEntity entity) {
        stmt.clearBindings();

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(1, packageName);
        }
        stmt.bindLong(2, entity.getAppId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String iconHttp = entity.getIconHttp();
        if (iconHttp != null) {
            stmt.bindString(4, iconHttp);
        }

        String iconBase64 = entity.getIconBase64();
        if (iconBase64 != null) {
            stmt.bindString(5, iconBase64);
        }

        String apkPath = entity.getApkPath();
        if (apkPath != null) {
            stmt.bindString(6, apkPath);
        }
        stmt.bindLong(7, entity.getAccelerateSize());
        stmt.bindLong(8, entity.getCanAccelerate() ? 1L : 0L);
        stmt.bindLong(9, entity.getInstallTime());
        stmt.bindLong(10, entity.getIsOpenState() ? 1L : 0L);
        stmt.bindLong(11, entity.getIsRemotApk() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsTop() ? 1L : 0L);
        stmt.bindLong(13, entity.getAddTopTime());
        stmt.bindLong(14, entity.getOpenGameTime());
        stmt.bindLong(15, entity.getType());
        stmt.bindLong(16, entity.getSecondPlay());
        stmt.bindLong(17, entity.getNetWork());
        stmt.bindLong(18, entity.getNeddGooglPlay());
        stmt.bindLong(19, entity.getGameAgeAppropriate());
        stmt.bindLong(20, entity.getAntiAddictionGameFlag());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SandboxAppEntity entity) {
        stmt.clearBindings();

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(1, packageName);
        }
        stmt.bindLong(2, entity.getAppId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String iconHttp = entity.getIconHttp();
        if (iconHttp != null) {
            stmt.bindString(4, iconHttp);
        }

        String iconBase64 = entity.getIconBase64();
        if (iconBase64 != null) {
            stmt.bindString(5, iconBase64);
        }

        String apkPath = entity.getApkPath();
        if (apkPath != null) {
            stmt.bindString(6, apkPath);
        }
        stmt.bindLong(7, entity.getAccelerateSize());
        stmt.bindLong(8, entity.getCanAccelerate() ? 1L : 0L);
        stmt.bindLong(9, entity.getInstallTime());
        stmt.bindLong(10, entity.getIsOpenState() ? 1L : 0L);
        stmt.bindLong(11, entity.getIsRemotApk() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsTop() ? 1L : 0L);
        stmt.bindLong(13, entity.getAddTopTime());
        stmt.bindLong(14, entity.getOpenGameTime());
        stmt.bindLong(15, entity.getType());
        stmt.bindLong(16, entity.getSecondPlay());
        stmt.bindLong(17, entity.getNetWork());
        stmt.bindLong(18, entity.getNeddGooglPlay());
        stmt.bindLong(19, entity.getGameAgeAppropriate());
        stmt.bindLong(20, entity.getAntiAddictionGameFlag());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SandboxAppEntity readEntity(Cursor cursor, int offset) {
        SandboxAppEntity entity = new SandboxAppEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // packageName
            cursor.getInt(offset + 1), // appId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // iconHttp
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // iconBase64
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // apkPath
            cursor.getLong(offset + 6), // accelerateSize
            cursor.getShort(offset + 7) != 0, // canAccelerate
            cursor.getLong(offset + 8), // installTime
            cursor.getShort(offset + 9) != 0, // isOpenState
            cursor.getShort(offset + 10) != 0, // isRemotApk
            cursor.getShort(offset + 11) != 0, // isTop
            cursor.getLong(offset + 12), // addTopTime
            cursor.getLong(offset + 13), // openGameTime
            cursor.getInt(offset + 14), // type
            cursor.getInt(offset + 15), // secondPlay
            cursor.getInt(offset + 16), // netWork
            cursor.getInt(offset + 17), // neddGooglPlay
            cursor.getInt(offset + 18), // gameAgeAppropriate
            cursor.getInt(offset + 19) // antiAddictionGameFlag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SandboxAppEntity entity, int offset) {
        entity.setPackageName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAppId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIconHttp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIconBase64(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setApkPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAccelerateSize(cursor.getLong(offset + 6));
        entity.setCanAccelerate(cursor.getShort(offset + 7) != 0);
        entity.setInstallTime(cursor.getLong(offset + 8));
        entity.setIsOpenState(cursor.getShort(offset + 9) != 0);
        entity.setIsRemotApk(cursor.getShort(offset + 10) != 0);
        entity.setIsTop(cursor.getShort(offset + 11) != 0);
        entity.setAddTopTime(cursor.getLong(offset + 12));
        entity.setOpenGameTime(cursor.getLong(offset + 13));
        entity.setType(cursor.getInt(offset + 14));
        entity.setSecondPlay(cursor.getInt(offset + 15));
        entity.setNetWork(cursor.getInt(offset + 16));
        entity.setNeddGooglPlay(cursor.getInt(offset + 17));
        entity.setGameAgeAppropriate(cursor.getInt(offset + 18));
        entity.setAntiAddictionGameFlag(cursor.getInt(offset + 19));
     }

    @Override
    protected final String updateKeyAfterInsert(SandboxAppEntity entity, long rowId) {
        return entity.getPackageName();
    }

    @Override
    public String getKey(SandboxAppEntity entity) {
        if (entity != null) {
            return entity.getPackageName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SandboxAppEntity entity) {
        return entity.getPackageName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
