package lib.xutils.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.exception.DownloadException;
import ts.Ignore;
import ts.PrimaryKey;
import ts.Id;

/**
 * The download framework's object store. Each class gets one SQLite table; an object is one row,
 * keyed by its id field (marked {@link PrimaryKey} or {@link Id}, else the field named "id") and
 * holding the object's fields as JSON, less those marked {@link Ignore}. Saving an object whose id
 * is 0 gives it the next free id.
 */
public final class DbManager {

    public static final class Config {
        public final Context context;
        public String dbName = "xUtils.db";
        public int dbVersion = 1;
        public DbUpgradeListener dbUpgradeListener;

        public Config(Context context) {
            this.context = context;
        }
    }

    public interface DbUpgradeListener {
        void onUpgrade(DbManager dbManager, int oldVersion, int newVersion);
    }

    private static final Map<String, DbManager> INSTANCES = new HashMap<>();

    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Ignore.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private final SQLiteOpenHelper helper;
    /** The database while an upgrade runs, so the upgrade listener can use this manager. */
    private SQLiteDatabase upgrading;

    private DbManager(Config config) {
        helper = new SQLiteOpenHelper(config.context.getApplicationContext(), config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (config.dbUpgradeListener == null) {
                    return;
                }
                upgrading = db;
                try {
                    config.dbUpgradeListener.onUpgrade(DbManager.this, oldVersion, newVersion);
                } finally {
                    upgrading = null;
                }
            }
        };
    }

    public static synchronized DbManager getInstance(Config config) {
        DbManager db = INSTANCES.get(config.dbName);
        if (db == null) {
            db = new DbManager(config);
            INSTANCES.put(config.dbName, db);
        }
        return db;
    }

    public static DbManager create(Config config) {
        return getInstance(config);
    }

    /** Opens the database (running any upgrade); each class's table is made on first use. */
    public void createTables() {
        db();
    }

    public <T> List<T> findAll(Class<T> type) throws DownloadException {
        List<T> result = new ArrayList<>();
        try (Cursor c = table(type).query(tableName(type), new String[]{"json"}, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                result.add(GSON.fromJson(c.getString(0), type));
            }
        } catch (RuntimeException e) {
            throw failure(e);
        }
        return result;
    }

    public void save(Object entity) throws DownloadException {
        try {
            SQLiteDatabase db = table(entity.getClass());
            if (idOf(entity) == 0) {
                try (Cursor c = db.rawQuery("select max(id) from " + tableName(entity.getClass()), null)) {
                    setId(entity, c.moveToFirst() ? c.getLong(0) + 1 : 1);
                }
            }
            db.insertWithOnConflict(tableName(entity.getClass()), null, row(entity), SQLiteDatabase.CONFLICT_REPLACE);
        } catch (RuntimeException e) {
            throw failure(e);
        }
    }

    public void saveAll(List<?> entities) throws DownloadException {
        if (entities == null) {
            return;
        }
        for (Object entity : entities) {
            save(entity);
        }
    }

    public void update(Object entity) throws DownloadException {
        try {
            table(entity.getClass()).update(tableName(entity.getClass()), row(entity), "id = ?",
                    new String[]{String.valueOf(idOf(entity))});
        } catch (RuntimeException e) {
            throw failure(e);
        }
    }

    public void updateAll(List<?> entities) throws DownloadException {
        if (entities == null) {
            return;
        }
        for (Object entity : entities) {
            update(entity);
        }
    }

    public void delete(Object entity) throws DownloadException {
        try {
            table(entity.getClass()).delete(tableName(entity.getClass()), "id = ?",
                    new String[]{String.valueOf(idOf(entity))});
        } catch (RuntimeException e) {
            throw failure(e);
        }
    }

    public void dropTable(Class<?> type) throws DownloadException {
        try {
            db().execSQL("drop table if exists " + tableName(type));
        } catch (RuntimeException e) {
            throw failure(e);
        }
    }

    private SQLiteDatabase db() {
        return upgrading != null ? upgrading : helper.getWritableDatabase();
    }

    private SQLiteDatabase table(Class<?> type) {
        SQLiteDatabase db = db();
        db.execSQL("create table if not exists " + tableName(type) + " (id integer primary key, json text)");
        return db;
    }

    private static String tableName(Class<?> type) {
        return type.getName().replace('.', '_').replace('$', '_');
    }

    private static ContentValues row(Object entity) {
        ContentValues values = new ContentValues();
        values.put("id", idOf(entity));
        values.put("json", GSON.toJson(entity));
        return values;
    }

    private static Field idField(Class<?> type) {
        Field named = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getAnnotation(PrimaryKey.class) != null || f.getAnnotation(Id.class) != null) {
                    f.setAccessible(true);
                    return f;
                }
                if (named == null && f.getName().equals("id")) {
                    named = f;
                }
            }
        }
        if (named == null) {
            throw new IllegalArgumentException(type.getName() + " has no id field");
        }
        named.setAccessible(true);
        return named;
    }

    private static long idOf(Object entity) {
        try {
            Object id = idField(entity.getClass()).get(entity);
            return id == null ? 0 : ((Number) id).longValue();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setId(Object entity, long id) {
        Field f = idField(entity.getClass());
        try {
            if (f.getType() == int.class || f.getType() == Integer.class) {
                f.set(entity, (int) id);
            } else {
                f.set(entity, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static DownloadException failure(RuntimeException e) {
        return new DownloadException(e.getMessage(), e);
    }
}
