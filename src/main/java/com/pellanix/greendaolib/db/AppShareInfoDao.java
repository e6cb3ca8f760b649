/*
 * Maps AppShareInfo objects to rows of the APP_SHARE_INFO SQLite table and back for greenDAO's
 * AbstractDao, keyed by the String column "id". The ordinals in the nested Properties class fix
 * one shared column order. createTable declares the columns in that order, both bindValues methods
 * bind each field to placeholder ordinal + 1, and both readEntity methods read cursor column
 * offset + ordinal. Three StringConverter fields turn the list-valued fields into single TEXT
 * columns on write and rebuild the lists on read. The table has to exist, via createTable, before
 * AbstractDao's insert and query paths call the binding and reading methods here, and dropTable
 * removes it.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.bean.StringConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "APP_SHARE_INFO".
*/
public class AppShareInfoDao extends AbstractDao<AppShareInfo, String> {

    /**
     * The same table name is also written out literally inside the SQL strings of createTable and
     * dropTable, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "APP_SHARE_INFO";

    /**
     * Properties of entity AppShareInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor position relative to offset and is one less than the
         * bind index, so Progress at ordinal 0 binds at placeholder 1 and reads from offset + 0.
         */
        public final static Property Progress = new Property(0, int.class, "progress", false, "PROGRESS");
        public final static Property Status = new Property(1, int.class, "status", false, "STATUS");
        /**
         * Boolean fields have no SQLite type of their own; they live in INTEGER NOT NULL columns
         * as 1 or 0.
         */
        public final static Property ImgUploadOver = new Property(2, boolean.class, "imgUploadOver", false, "IMG_UPLOAD_OVER");
        public final static Property ApkUploadOver = new Property(3, boolean.class, "apkUploadOver", false, "APK_UPLOAD_OVER");
        public final static Property ApkLocalFile = new Property(4, String.class, "apkLocalFile", false, "APK_LOCAL_FILE");
        public final static Property ApkBucket = new Property(5, String.class, "apkBucket", false, "APK_BUCKET");
        public final static Property ImgBucket = new Property(6, String.class, "imgBucket", false, "IMG_BUCKET");
        public final static Property ApkObjectKey = new Property(7, String.class, "apkObjectKey", false, "APK_OBJECT_KEY");
        public final static Property PackageName = new Property(8, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property UserId = new Property(9, long.class, "userId", false, "USER_ID");
        public final static Property Size = new Property(10, long.class, "size", false, "SIZE");
        public final static Property AppId = new Property(11, long.class, "appId", false, "APP_ID");
        public final static Property Name = new Property(12, String.class, "name", false, "NAME");
        public final static Property Version = new Property(13, String.class, "version", false, "VERSION");
        public final static Property VersionCode = new Property(14, String.class, "versionCode", false, "VERSION_CODE");
        /**
         * The only byte-array property, stored as a BLOB and bound with bindBlob rather than
         * bindString.
         */
        public final static Property Icon = new Property(15, byte[].class, "icon", false, "ICON");
        public final static Property CustomIcon = new Property(16, String.class, "customIcon", false, "CUSTOM_ICON");
        public final static Property Introduction = new Property(17, String.class, "introduction", false, "INTRODUCTION");
        public final static Property DownloadUrl = new Property(18, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property Features = new Property(19, String.class, "features", false, "FEATURES");
        public final static Property Signature = new Property(20, String.class, "signature", false, "SIGNATURE");
        /**
         * The only property flagged as primary key. Its column name is the lowercase "id" rather
         * than an upper-case field name, so queries must use this constant rather than building
         * the name from the field.
         */
        public final static Property Identification = new Property(21, String.class, "identification", true, "id");
        public final static Property UploadImgIcon = new Property(22, String.class, "uploadImgIcon", false, "UPLOAD_IMG_ICON");
        public final static Property HttpAppIcon = new Property(23, String.class, "httpAppIcon", false, "HTTP_APP_ICON");
        public final static Property UploadTime = new Property(24, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property UploadTimeLong = new Property(25, long.class, "uploadTimeLong", false, "UPLOAD_TIME_LONG");
        public final static Property UpdatePackageSize = new Property(26, long.class, "updatePackageSize", false, "UPDATE_PACKAGE_SIZE");
        public final static Property UpdateContent = new Property(27, String.class, "updateContent", false, "UPDATE_CONTENT");
        public final static Property UpdatePackageVersion = new Property(28, String.class, "updatePackageVersion", false, "UPDATE_PACKAGE_VERSION");
        public final static Property UpdatePackageVersionCode = new Property(29, String.class, "updatePackageVersionCode", false, "UPDATE_PACKAGE_VERSION_CODE");
        /**
         * This property and the next two are List<String> fields on the entity but TEXT columns in
         * the table, converted by the matching StringConverter field below.
         */
        public final static Property UploadImgKeys = new Property(30, String.class, "uploadImgKeys", false, "UPLOAD_IMG_KEYS");
        public final static Property LocalImgPaths = new Property(31, String.class, "localImgPaths", false, "LOCAL_IMG_PATHS");
        public final static Property AddedTagList = new Property(32, String.class, "addedTagList", false, "ADDED_TAG_LIST");
        /**
         * The highest ordinal, 33, so an entity spans 34 columns and its last bind index is 34.
         */
        public final static Property SixtyFourSign = new Property(33, int.class, "sixtyFourSign", false, "SIXTY_FOUR_SIGN");
    }

    /**
     * Each of the three list columns has its own converter instance, used symmetrically:
     * convertToDatabaseValue in both bindValues methods and convertToEntityProperty in both
     * readEntity methods.
     */
    private final StringConverter uploadImgKeysConverter = new StringConverter();
    private final StringConverter localImgPathsConverter = new StringConverter();
    private final StringConverter addedTagListConverter = new StringConverter();

    public AppShareInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the DaoSession up to AbstractDao along with the config.
     */
    public AppShareInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false no clause is added, so creating the table when it already exists
        // makes SQLite raise an error instead of silently keeping the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by Java primitives are declared NOT NULL and columns backed by references
        // are nullable. This matches the readers below, which call isNull only for the nullable
        // columns. The "id" column is TEXT PRIMARY KEY NOT NULL, and its position, 21, must stay
        // aligned with readKey.
        SqlExecutor.execSql("CREATE TABLE ", constraint, 
                "\"APP_SHARE_INFO\" (" +
                "\"PROGRESS\" INTEGER NOT NULL ," + // 0: progress
                "\"STATUS\" INTEGER NOT NULL ," + // 1: status
                "\"IMG_UPLOAD_OVER\" INTEGER NOT NULL ," + // 2: imgUploadOver
                "\"APK_UPLOAD_OVER\" INTEGER NOT NULL ," + // 3: apkUploadOver
                "\"APK_LOCAL_FILE\" TEXT," + // 4: apkLocalFile
                "\"APK_BUCKET\" TEXT," + // 5: apkBucket
                "\"IMG_BUCKET\" TEXT," + // 6: imgBucket
                "\"APK_OBJECT_KEY\" TEXT," + // 7: apkObjectKey
                "\"PACKAGE_NAME\" TEXT," + // 8: packageName
                "\"USER_ID\" INTEGER NOT NULL ," + // 9: userId
                "\"SIZE\" INTEGER NOT NULL ," + // 10: size
                "\"APP_ID\" INTEGER NOT NULL ," + // 11: appId
                "\"NAME\" TEXT," + // 12: name
                "\"VERSION\" TEXT," + // 13: version
                "\"VERSION_CODE\" TEXT," + // 14: versionCode
                "\"ICON\" BLOB," + // 15: icon
                "\"CUSTOM_ICON\" TEXT," + // 16: customIcon
                "\"INTRODUCTION\" TEXT," + // 17: introduction
                "\"DOWNLOAD_URL\" TEXT," + // 18: downloadUrl
                "\"FEATURES\" TEXT," + // 19: features
                "\"SIGNATURE\" TEXT," + // 20: signature
                "\"id\" TEXT PRIMARY KEY NOT NULL ," + // 21: identification
                "\"UPLOAD_IMG_ICON\" TEXT," + // 22: uploadImgIcon
                "\"HTTP_APP_ICON\" TEXT," + // 23: httpAppIcon
                "\"UPLOAD_TIME\" TEXT," + // 24: uploadTime
                "\"UPLOAD_TIME_LONG\" INTEGER NOT NULL ," + // 25: uploadTimeLong
                "\"UPDATE_PACKAGE_SIZE\" INTEGER NOT NULL ," + // 26: updatePackageSize
                "\"UPDATE_CONTENT\" TEXT," + // 27: updateContent
                "\"UPDATE_PACKAGE_VERSION\" TEXT," + // 28: updatePackageVersion
                "\"UPDATE_PACKAGE_VERSION_CODE\" TEXT," + // 29: updatePackageVersionCode
                "\"UPLOAD_IMG_KEYS\" TEXT," + // 30: uploadImgKeys
                "\"LOCAL_IMG_PATHS\" TEXT," + // 31: localImgPaths
                "\"ADDED_TAG_LIST\" TEXT," + // 32: addedTagList
                "\"SIXTY_FOUR_SIGN\" INTEGER NOT NULL );", // 33: sixtyFourSign
                db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that does not exist is not an error; with false,
        // SQLite reports one.
        SqlBuilderExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"APP_SHARE_INFO\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AppShareInfo entity) {
        // A prepared statement keeps its previous bindings between executions. Because null fields
        // below are skipped rather than bound, clearing first is what makes them NULL; without it,
        // a null field would reuse the value of the previously bound entity.
        stmt.clearBindings();
        // Bind indexes are 1-based, so each index is the property ordinal plus one. Progress,
        // ordinal 0, goes to index 1.
        stmt.bindLong(1, entity.getProgress());
        stmt.bindLong(2, entity.getStatus());
        // A true value is stored as 1L and a false value as 0L; readEntity turns any non-zero
        // value back into true.
        stmt.bindLong(3, entity.getImgUploadOver() ? 1L: 0L);
        stmt.bindLong(4, entity.getApkUploadOver() ? 1L: 0L);
 
        String apkLocalFile = entity.getApkLocalFile();
        // A null reference is left unbound, and after clearBindings that gives SQL NULL in a
        // nullable TEXT column. The same pattern repeats for every reference-typed field below.
        if (apkLocalFile != null) {
            stmt.bindString(5, apkLocalFile);
        }
 
        String apkBucket = entity.getApkBucket();
        if (apkBucket != null) {
            stmt.bindString(6, apkBucket);
        }
 
        String imgBucket = entity.getImgBucket();
        if (imgBucket != null) {
            stmt.bindString(7, imgBucket);
        }
 
        String apkObjectKey = entity.getApkObjectKey();
        if (apkObjectKey != null) {
            stmt.bindString(8, apkObjectKey);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(9, packageName);
        }
        // userId, size and appId are primitive longs bound without a null check, matching their
        // NOT NULL columns.
        stmt.bindLong(10, entity.getUserId());
        stmt.bindLong(11, entity.getSize());
        stmt.bindLong(12, entity.getAppId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(13, name);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(14, version);
        }
 
        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(15, versionCode);
        }
 
        byte[] icon = entity.getIcon();
        if (icon != null) {
            // The icon bytes go into the BLOB column at index 16, ordinal 15.
            stmt.bindBlob(16, icon);
        }
 
        String customIcon = entity.getCustomIcon();
        if (customIcon != null) {
            stmt.bindString(17, customIcon);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(18, introduction);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(19, downloadUrl);
        }
 
        String features = entity.getFeatures();
        if (features != null) {
            stmt.bindString(20, features);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(21, signature);
        }
 
        // The primary key sits at index 22. If it is null it stays unbound, and the NOT NULL
        // constraint on "id" then rejects the insert.
        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(22, identification);
        }
 
        String uploadImgIcon = entity.getUploadImgIcon();
        if (uploadImgIcon != null) {
            stmt.bindString(23, uploadImgIcon);
        }
 
        String httpAppIcon = entity.getHttpAppIcon();
        if (httpAppIcon != null) {
            stmt.bindString(24, httpAppIcon);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(25, uploadTime);
        }
        // Two primitive longs bound directly, at ordinals 25 and 26.
        stmt.bindLong(26, entity.getUploadTimeLong());
        stmt.bindLong(27, entity.getUpdatePackageSize());
 
        String updateContent = entity.getUpdateContent();
        if (updateContent != null) {
            stmt.bindString(28, updateContent);
        }
 
        String updatePackageVersion = entity.getUpdatePackageVersion();
        if (updatePackageVersion != null) {
            stmt.bindString(29, updatePackageVersion);
        }
 
        String updatePackageVersionCode = entity.getUpdatePackageVersionCode();
        if (updatePackageVersionCode != null) {
            stmt.bindString(30, updatePackageVersionCode);
        }
 
        List<String> uploadImgKeys = entity.getUploadImgKeys();
        if (uploadImgKeys != null) {
            // The list is flattened into a single string before binding. A null list stays NULL,
            // which readEntity maps back to a null list rather than an empty one.
            stmt.bindString(31, uploadImgKeysConverter.convertToDatabaseValue(uploadImgKeys));
        }
 
        List<String> localImgPaths = entity.getLocalImgPaths();
        if (localImgPaths != null) {
            stmt.bindString(32, localImgPathsConverter.convertToDatabaseValue(localImgPaths));
        }
 
        List<String> addedTagList = entity.getAddedTagList();
        if (addedTagList != null) {
            stmt.bindString(33, addedTagListConverter.convertToDatabaseValue(addedTagList));
        }
        // The last column, index 34. The total of 34 bindings has to match the column count in
        // createTable.
        stmt.bindLong(34, entity.getSixtyFourSign());
    }

    /**
     * Same binding order and null rules as the DatabaseStatement overload above, but for a raw
     * Android SQLiteStatement. Any change to one overload must be mirrored in the other, or the
     * two write paths will store different data.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AppShareInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getProgress());
        stmt.bindLong(2, entity.getStatus());
        stmt.bindLong(3, entity.getImgUploadOver() ? 1L: 0L);
        stmt.bindLong(4, entity.getApkUploadOver() ? 1L: 0L);
 
        String apkLocalFile = entity.getApkLocalFile();
        if (apkLocalFile != null) {
            stmt.bindString(5, apkLocalFile);
        }
 
        String apkBucket = entity.getApkBucket();
        if (apkBucket != null) {
            stmt.bindString(6, apkBucket);
        }
 
        String imgBucket = entity.getImgBucket();
        if (imgBucket != null) {
            stmt.bindString(7, imgBucket);
        }
 
        String apkObjectKey = entity.getApkObjectKey();
        if (apkObjectKey != null) {
            stmt.bindString(8, apkObjectKey);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(9, packageName);
        }
        stmt.bindLong(10, entity.getUserId());
        stmt.bindLong(11, entity.getSize());
        stmt.bindLong(12, entity.getAppId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(13, name);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(14, version);
        }
 
        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(15, versionCode);
        }
 
        byte[] icon = entity.getIcon();
        if (icon != null) {
            stmt.bindBlob(16, icon);
        }
 
        String customIcon = entity.getCustomIcon();
        if (customIcon != null) {
            stmt.bindString(17, customIcon);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(18, introduction);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(19, downloadUrl);
        }
 
        String features = entity.getFeatures();
        if (features != null) {
            stmt.bindString(20, features);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(21, signature);
        }
 
        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(22, identification);
        }
 
        String uploadImgIcon = entity.getUploadImgIcon();
        if (uploadImgIcon != null) {
            stmt.bindString(23, uploadImgIcon);
        }
 
        String httpAppIcon = entity.getHttpAppIcon();
        if (httpAppIcon != null) {
            stmt.bindString(24, httpAppIcon);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(25, uploadTime);
        }
        stmt.bindLong(26, entity.getUploadTimeLong());
        stmt.bindLong(27, entity.getUpdatePackageSize());
 
        String updateContent = entity.getUpdateContent();
        if (updateContent != null) {
            stmt.bindString(28, updateContent);
        }
 
        String updatePackageVersion = entity.getUpdatePackageVersion();
        if (updatePackageVersion != null) {
            stmt.bindString(29, updatePackageVersion);
        }
 
        String updatePackageVersionCode = entity.getUpdatePackageVersionCode();
        if (updatePackageVersionCode != null) {
            stmt.bindString(30, updatePackageVersionCode);
        }
 
        List<String> uploadImgKeys = entity.getUploadImgKeys();
        if (uploadImgKeys != null) {
            stmt.bindString(31, uploadImgKeysConverter.convertToDatabaseValue(uploadImgKeys));
        }
 
        List<String> localImgPaths = entity.getLocalImgPaths();
        if (localImgPaths != null) {
            stmt.bindString(32, localImgPathsConverter.convertToDatabaseValue(localImgPaths));
        }
 
        List<String> addedTagList = entity.getAddedTagList();
        if (addedTagList != null) {
            stmt.bindString(33, addedTagListConverter.convertToDatabaseValue(addedTagList));
        }
        stmt.bindLong(34, entity.getSixtyFourSign());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column "id" has ordinal 21, so with offset 0 the key comes from column 21. With
        // offset 10, where the entity's columns start later in a wider row, it comes from column
        // 31.
        return cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
    }
    
    /** @inheritdoc */
    @Override
    public AppShareInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally in ordinal order, so they must follow the parameter
        // order of the AppShareInfo constructor. Neighbours of the same type, such as the long
        // userId, size and appId, would be swapped silently if the two orders drifted apart.
        AppShareInfo entity = new AppShareInfo(
            cursor.getInt(offset + 0), // progress
            cursor.getInt(offset + 1), // status
            cursor.getShort(offset + 2) != 0, // imgUploadOver
            cursor.getShort(offset + 3) != 0, // apkUploadOver
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // apkLocalFile
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // apkBucket
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imgBucket
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // apkObjectKey
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // packageName
            cursor.getLong(offset + 9), // userId
            cursor.getLong(offset + 10), // size
            cursor.getLong(offset + 11), // appId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // name
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // version
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // versionCode
            cursor.isNull(offset + 15) ? null : cursor.getBlob(offset + 15), // icon
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // customIcon
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // introduction
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // downloadUrl
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // features
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // signature
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // identification
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // uploadImgIcon
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // httpAppIcon
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // uploadTime
            cursor.getLong(offset + 25), // uploadTimeLong
            cursor.getLong(offset + 26), // updatePackageSize
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // updateContent
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // updatePackageVersion
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // updatePackageVersionCode
            cursor.isNull(offset + 30) ? null : uploadImgKeysConverter.convertToEntityProperty(cursor.getString(offset + 30)), // uploadImgKeys
            cursor.isNull(offset + 31) ? null : localImgPathsConverter.convertToEntityProperty(cursor.getString(offset + 31)), // localImgPaths
            cursor.isNull(offset + 32) ? null : addedTagListConverter.convertToEntityProperty(cursor.getString(offset + 32)), // addedTagList
            cursor.getInt(offset + 33) // sixtyFourSign
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppShareInfo entity, int offset) {
        // Overwrites every field of an existing instance in place, 34 setters in ordinal order,
        // instead of allocating a new entity. Like the constructor path, it turns NULL references
        // into null and reads NOT NULL columns directly.
        entity.setProgress(cursor.getInt(offset + 0));
        entity.setStatus(cursor.getInt(offset + 1));
        // getShort(...) != 0 turns the stored 1/0 back into a boolean, so any non-zero value, for
        // example 2, reads as true.
        entity.setImgUploadOver(cursor.getShort(offset + 2) != 0);
        entity.setApkUploadOver(cursor.getShort(offset + 3) != 0);
        entity.setApkLocalFile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setApkBucket(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImgBucket(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setApkObjectKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPackageName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserId(cursor.getLong(offset + 9));
        entity.setSize(cursor.getLong(offset + 10));
        entity.setAppId(cursor.getLong(offset + 11));
        entity.setName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVersion(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVersionCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // The BLOB column is read with getBlob, and a NULL gives a null byte array.
        entity.setIcon(cursor.isNull(offset + 15) ? null : cursor.getBlob(offset + 15));
        entity.setCustomIcon(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIntroduction(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDownloadUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFeatures(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSignature(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIdentification(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUploadImgIcon(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setHttpAppIcon(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUploadTime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setUploadTimeLong(cursor.getLong(offset + 25));
        entity.setUpdatePackageSize(cursor.getLong(offset + 26));
        entity.setUpdateContent(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setUpdatePackageVersion(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setUpdatePackageVersionCode(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // A NULL column yields a null list, and the converter only ever sees non-null strings from
        // this path.
        entity.setUploadImgKeys(cursor.isNull(offset + 30) ? null : uploadImgKeysConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        entity.setLocalImgPaths(cursor.isNull(offset + 31) ? null : localImgPathsConverter.convertToEntityProperty(cursor.getString(offset + 31)));
        entity.setAddedTagList(cursor.isNull(offset + 32) ? null : addedTagListConverter.convertToEntityProperty(cursor.getString(offset + 32)));
        // The last column, offset + 33. This matches bind index 34 in both bindValues methods.
        entity.setSixtyFourSign(cursor.getInt(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(AppShareInfo entity, long rowId) {
        // The key is the entity's own String identification, so the SQLite rowId of the inserted
        // row is ignored and never becomes the key.
        return entity.getIdentification();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(AppShareInfo entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getIdentification();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AppShareInfo entity) {
        // Unlike getKey, this reads from entity directly, so callers must pass a non-null entity.
        // A null identification reports that no key has been assigned.
        return entity.getIdentification() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Always reports to AbstractDao that entities of this type may be updated.
        return true;
    }
    
}
