/*
 * Maps CollectedEntity objects to rows of the COLLECTED_ENTITY table through greenDAO's
 * AbstractDao, keyed by the nullable Long appid stored in the _id column. createTable and
 * dropTable manage the schema. The base DAO calls bindValues to fill insert and update statements,
 * and readKey and readEntity to turn cursor rows back into objects. All of these rely on one fixed
 * column order, 0 through 11, shared by Properties, the CREATE TABLE text, the bind indexes and
 * the cursor offsets. After an insert, updateKeyAfterInsert copies the row id into the entity so
 * later updates and deletes can find it by key.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.CollectedEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CollectedEntityDao extends AbstractDao<CollectedEntity, Long> {

    /**
     * Must match the quoted table name written into createTable and dropTable, since greenDAO
     * builds its own insert, update and query statements against this name.
     */
    public static final String TABLENAME = "COLLECTED_ENTITY";

    /**
     * Properties of entity CollectedEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position; it must equal the column's place in
         * createTable, be one less than its bind index, and be its cursor offset from the start of
         * the row. The true flag marks appid as the primary key, stored in the _id column.
         */
        public final static Property Appid = new Property(0, Long.class, "appid", true, "_id");
        public final static Property Appname = new Property(1, String.class, "appname", false, "APPNAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Downadress = new Property(3, String.class, "downadress", false, "DOWNADRESS");
        public final static Property Apptype = new Property(4, Integer.class, "apptype", false, "APPTYPE");
        public final static Property Apppackagename = new Property(5, String.class, "apppackagename", false, "APPPACKAGENAME");
        public final static Property Contentlength = new Property(6, String.class, "contentlength", false, "CONTENTLENGTH");
        /**
         * downloadCount and modelId are primitive ints, so their columns are NOT NULL and they are
         * bound and read without a null check.
         */
        public final static Property DownloadCount = new Property(7, int.class, "downloadCount", false, "DOWNLOAD_COUNT");
        public final static Property Breif = new Property(8, String.class, "breif", false, "BREIF");
        public final static Property ModelId = new Property(9, int.class, "modelId", false, "MODEL_ID");
        public final static Property VersionCode = new Property(10, String.class, "versionCode", false, "VERSION_CODE");
        public final static Property GmAppId = new Property(11, String.class, "gmAppId", false, "GM_APP_ID");
    }


    public CollectedEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CollectedEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error if the table already exists, so pass
        // false only for a database known to be empty.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid, so an insert with a null
        // appid lets SQLite pick the key, which updateKeyAfterInsert then stores back.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTED_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: appid
                "\"APPNAME\" TEXT," + // 1: appname
                "\"ICON\" TEXT," + // 2: icon
                "\"DOWNADRESS\" TEXT," + // 3: downadress
                "\"APPTYPE\" INTEGER," + // 4: apptype
                "\"APPPACKAGENAME\" TEXT," + // 5: apppackagename
                "\"CONTENTLENGTH\" TEXT," + // 6: contentlength
                "\"DOWNLOAD_COUNT\" INTEGER NOT NULL ," + // 7: downloadCount
                "\"BREIF\" TEXT," + // 8: breif
                "\"MODEL_ID\" INTEGER NOT NULL ," + // 9: modelId
                "\"VERSION_CODE\" TEXT," + // 10: versionCode
                "\"GM_APP_ID\" TEXT);"); // 11: gmAppId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTED_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, CollectedEntity entity) {
        // Statements are reused across entities, so old bindings are cleared first; a field
        // skipped because it is null then stays SQL NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long appid = entity.getAppid();
        if (appid != null) {
            // Bind indexes are 1-based, one more than the Property ordinal; for example appid,
            // ordinal 0, goes to parameter 1 and gmAppId, ordinal 11, to parameter 12.
            stmt.bindLong(1, appid);
        }
   
        String appname = entity.getAppname();
        if (appname != null) {
            stmt.bindString(2, appname);
        }
   
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
   
        String downadress = entity.getDownadress();
        if (downadress != null) {
            stmt.bindString(4, downadress);
        }
   
        Integer apptype = entity.getApptype();
        if (apptype != null) {
            // The Integer is unboxed and widened to long, since integer columns are bound through
            // bindLong.
            stmt.bindLong(5, apptype);
        }
   
        String apppackagename = entity.getApppackagename();
        if (apppackagename != null) {
            stmt.bindString(6, apppackagename);
        }
   
        String contentlength = entity.getContentlength();
        if (contentlength != null) {
            stmt.bindString(7, contentlength);
        }
        // Bound unconditionally because the property is a primitive int and the column is NOT
        // NULL.
        stmt.bindLong(8, entity.getDownloadCount());
   
        String breif = entity.getBreif();
        if (breif != null) {
            stmt.bindString(9, breif);
        }
        stmt.bindLong(10, entity.getModelId());
   
        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(11, versionCode);
        }
   
        String gmAppId = entity.getGmAppId();
        if (gmAppId != null) {
            stmt.bindString(12, gmAppId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CollectedEntity entity) {
        stmt.clearBindings();
 
        Long appid = entity.getAppid();
        if (appid != null) {
            stmt.bindLong(1, appid);
        }
   
        String appname = entity.getAppname();
        if (appname != null) {
            stmt.bindString(2, appname);
        }
   
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
   
        String downadress = entity.getDownadress();
        if (downadress != null) {
            stmt.bindString(4, downadress);
        }
   
        Integer apptype = entity.getApptype();
        if (apptype != null) {
            stmt.bindLong(5, apptype);
        }
   
        String apppackagename = entity.getApppackagename();
        if (apppackagename != null) {
            stmt.bindString(6, apppackagename);
        }
   
        String contentlength = entity.getContentlength();
        if (contentlength != null) {
            stmt.bindString(7, contentlength);
        }
        stmt.bindLong(8, entity.getDownloadCount());
   
        String breif = entity.getBreif();
        if (breif != null) {
            stmt.bindString(9, breif);
        }
        stmt.bindLong(10, entity.getModelId());
   
        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(11, versionCode);
        }
   
        String gmAppId = entity.getGmAppId();
        if (gmAppId != null) {
            stmt.bindString(12, gmAppId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so the key sits at offset + 0;
        // a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CollectedEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal and checked with isNull first, so NULL
        // cells become null objects; for example, with offset 3 the icon, ordinal 2, is read from
        // cursor column 5.
        CollectedEntity entity = new CollectedEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // appid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // downadress
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // apptype
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // apppackagename
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // contentlength
            cursor.getInt(offset + 7), // downloadCount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // breif
            cursor.getInt(offset + 9), // modelId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // versionCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // gmAppId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CollectedEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets and
        // null handling as the constructor-based readEntity above.
        entity.setAppid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownadress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setApptype(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setApppackagename(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContentlength(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDownloadCount(cursor.getInt(offset + 7));
        entity.setBreif(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setModelId(cursor.getInt(offset + 9));
        entity.setVersionCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGmAppId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(CollectedEntity entity, long rowId) {
        // rowId is the SQLite rowid of the new row, which equals _id because _id is the INTEGER
        // PRIMARY KEY.
        entity.setAppid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CollectedEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getAppid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CollectedEntity entity) {
        // True once the entity has an appid, either set before insert or written back by
        // updateKeyAfterInsert.
        return entity.getAppid() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that entities accept setters, which
        // updateKeyAfterInsert and the in-place readEntity rely on.
        return true;
    }
    
}
