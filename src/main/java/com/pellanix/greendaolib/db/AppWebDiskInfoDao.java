/*
 * Maps AppWebDiskInfo objects to rows of the APP_WEB_DISK_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by the string identification stored in the "id" column. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based positions in both bindValues methods and
 * the 0-based cursor offsets in both readEntity methods and readKey all describe one 41-column
 * layout. Adding, removing or reordering a column therefore means changing every one of them
 * together. On write, primitive fields are always bound, while nullable strings, the icon blob and
 * the three List fields are bound only when non-null, and the lists pass through a StringConverter
 * first. On read, the same converters turn stored text back into lists, and SQL NULL becomes null.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.AppWebDiskInfo;
import com.pellanix.greendaolib.bean.StringConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "APP_WEB_DISK_INFO".
*/
public class AppWebDiskInfoDao extends AbstractDao<AppWebDiskInfo, String> {

    /**
     * The table name is also written out literally in the createTable and dropTable SQL, so
     * changing this constant alone does not change the table those two methods create or drop.
     */
    public static final String TABLENAME = "APP_WEB_DISK_INFO";

    /**
     * Properties of entity AppWebDiskInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position in createTable and the cursor offset that
         * readEntity adds, and the bind position is always ordinal + 1; for example, Progress has
         * ordinal 0, is bound at position 1 and is read at offset + 0.
         */
        public final static Property Progress = new Property(0, int.class, "progress", false, "PROGRESS");
        public final static Property Status = new Property(1, int.class, "status", false, "STATUS");
        public final static Property ImgUploadOver = new Property(2, boolean.class, "imgUploadOver", false, "IMG_UPLOAD_OVER");
        public final static Property ApkUploadOver = new Property(3, boolean.class, "apkUploadOver", false, "APK_UPLOAD_OVER");
        public final static Property ApkLocalFile = new Property(4, String.class, "apkLocalFile", false, "APK_LOCAL_FILE");
        public final static Property ApkBucket = new Property(5, String.class, "apkBucket", false, "APK_BUCKET");
        public final static Property ImgBucket = new Property(6, String.class, "imgBucket", false, "IMG_BUCKET");
        public final static Property ImgObjectKey = new Property(7, String.class, "imgObjectKey", false, "IMG_OBJECT_KEY");
        public final static Property ApkObjectKey = new Property(8, String.class, "apkObjectKey", false, "APK_OBJECT_KEY");
        public final static Property PackageName = new Property(9, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property UploadType = new Property(10, int.class, "uploadType", false, "UPLOAD_TYPE");
        public final static Property UpdateStatus = new Property(11, int.class, "updateStatus", false, "UPDATE_STATUS");
        public final static Property ErrorMsg = new Property(12, String.class, "errorMsg", false, "ERROR_MSG");
        public final static Property AttributeImg = new Property(13, String.class, "attributeImg", false, "ATTRIBUTE_IMG");
        public final static Property UserId = new Property(14, long.class, "userId", false, "USER_ID");
        public final static Property Size = new Property(15, long.class, "size", false, "SIZE");
        public final static Property AppId = new Property(16, long.class, "appId", false, "APP_ID");
        public final static Property Name = new Property(17, String.class, "name", false, "NAME");
        public final static Property EtName = new Property(18, String.class, "etName", false, "ET_NAME");
        public final static Property Version = new Property(19, String.class, "version", false, "VERSION");
        public final static Property VersionCode = new Property(20, String.class, "versionCode", false, "VERSION_CODE");
        public final static Property Icon = new Property(21, byte[].class, "icon", false, "ICON");
        public final static Property CustomIcon = new Property(22, String.class, "customIcon", false, "CUSTOM_ICON");
        public final static Property DownloadUrl = new Property(23, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property Features = new Property(24, String.class, "features", false, "FEATURES");
        public final static Property Signature = new Property(25, String.class, "signature", false, "SIGNATURE");
        public final static Property DownloadUrlMd5 = new Property(26, String.class, "downloadUrlMd5", false, "DOWNLOAD_URL_MD5");
        /**
         * This is the only property whose primary-key flag is true. Its column name is the
         * lowercase "id", not "IDENTIFICATION" like the pattern the other columns follow, so
         * queries must use this Property rather than build the name by hand. Ordinal 27 gives bind
         * position 28 and cursor offset + 27.
         */
        public final static Property Identification = new Property(27, String.class, "identification", true, "id");
        public final static Property UploadImgIcon = new Property(28, String.class, "uploadImgIcon", false, "UPLOAD_IMG_ICON");
        public final static Property HttpAppIcon = new Property(29, String.class, "httpAppIcon", false, "HTTP_APP_ICON");
        public final static Property UploadTime = new Property(30, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property UploadTimeLong = new Property(31, long.class, "uploadTimeLong", false, "UPLOAD_TIME_LONG");
        public final static Property UpdatePackageSize = new Property(32, long.class, "updatePackageSize", false, "UPDATE_PACKAGE_SIZE");
        public final static Property UpdateContent = new Property(33, String.class, "updateContent", false, "UPDATE_CONTENT");
        public final static Property UpdatePackageVersion = new Property(34, String.class, "updatePackageVersion", false, "UPDATE_PACKAGE_VERSION");
        public final static Property UpdatePackageVersionCode = new Property(35, String.class, "updatePackageVersionCode", false, "UPDATE_PACKAGE_VERSION_CODE");
        public final static Property UploadImgKeys = new Property(36, String.class, "uploadImgKeys", false, "UPLOAD_IMG_KEYS");
        public final static Property LocalImgPaths = new Property(37, String.class, "localImgPaths", false, "LOCAL_IMG_PATHS");
        public final static Property Permissions = new Property(38, String.class, "permissions", false, "PERMISSIONS");
        /**
         * The last two columns are plain ints. Ordinal 40 for FrameworkSign gives bind position
         * 41, the highest placeholder the bindValues methods fill, which matches the 41 columns in
         * createTable.
         */
        public final static Property SixtyFourSign = new Property(39, int.class, "sixtyFourSign", false, "SIXTY_FOUR_SIGN");
        public final static Property FrameworkSign = new Property(40, int.class, "frameworkSign", false, "FRAMEWORK_SIGN");
    }
    /**
     * 转换器：List 类型字段与数据库字符串之间的转换
     */
    private final StringConverter uploadImgKeysConverter = new StringConverter();
    /**
     * Each List column has its own converter instance. bindValues calls convertToDatabaseValue and
     * readEntity calls convertToEntityProperty on the same instance, and both sides check for null
     * first, so a null list or a NULL column never reaches the converter.
     */
    private final StringConverter localImgPathsConverter = new StringConverter();
    private final StringConverter permissionsConverter = new StringConverter();

    /**
     * This constructor passes only the config to AbstractDao; the overload below also hands the
     * DaoSession to the base class.
     */
    public AppWebDiskInfoDao(DaoConfig config) {
        super(config);
    }

    public AppWebDiskInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " separates it from the quoted table name. With
        // ifNotExists true, calling this on a database that already has the table does nothing
        // instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every primitive field gets INTEGER NOT NULL because the entity cannot hold null for it,
        // booleans are stored as INTEGER 0 or 1, byte[] becomes BLOB, and Strings and converted
        // lists become nullable TEXT. No column has a default, so an insert depends on bindValues
        // binding every NOT NULL column, which it does unconditionally. The "id" column is TEXT
        // PRIMARY KEY NOT NULL, so a row without an identification is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_WEB_DISK_INFO\" (" + //
                "\"PROGRESS\" INTEGER NOT NULL ," + // 0: progress
                "\"STATUS\" INTEGER NOT NULL ," + // 1: status
                "\"IMG_UPLOAD_OVER\" INTEGER NOT NULL ," + // 2: imgUploadOver
                "\"APK_UPLOAD_OVER\" INTEGER NOT NULL ," + // 3: apkUploadOver
                "\"APK_LOCAL_FILE\" TEXT," + // 4: apkLocalFile
                "\"APK_BUCKET\" TEXT," + // 5: apkBucket
                "\"IMG_BUCKET\" TEXT," + // 6: imgBucket
                "\"IMG_OBJECT_KEY\" TEXT," + // 7: imgObjectKey
                "\"APK_OBJECT_KEY\" TEXT," + // 8: apkObjectKey
                "\"PACKAGE_NAME\" TEXT," + // 9: packageName
                "\"UPLOAD_TYPE\" INTEGER NOT NULL ," + // 10: uploadType
                "\"UPDATE_STATUS\" INTEGER NOT NULL ," + // 11: updateStatus
                "\"ERROR_MSG\" TEXT," + // 12: errorMsg
                "\"ATTRIBUTE_IMG\" TEXT," + // 13: attributeImg
                "\"USER_ID\" INTEGER NOT NULL ," + // 14: userId
                "\"SIZE\" INTEGER NOT NULL ," + // 15: size
                "\"APP_ID\" INTEGER NOT NULL ," + // 16: appId
                "\"NAME\" TEXT," + // 17: name
                "\"ET_NAME\" TEXT," + // 18: etName
                "\"VERSION\" TEXT," + // 19: version
                "\"VERSION_CODE\" TEXT," + // 20: versionCode
                "\"ICON\" BLOB," + // 21: icon
                "\"CUSTOM_ICON\" TEXT," + // 22: customIcon
                "\"DOWNLOAD_URL\" TEXT," + // 23: downloadUrl
                "\"FEATURES\" TEXT," + // 24: features
                "\"SIGNATURE\" TEXT," + // 25: signature
                "\"DOWNLOAD_URL_MD5\" TEXT," + // 26: downloadUrlMd5
                "\"id\" TEXT PRIMARY KEY NOT NULL ," + // 27: identification
                "\"UPLOAD_IMG_ICON\" TEXT," + // 28: uploadImgIcon
                "\"HTTP_APP_ICON\" TEXT," + // 29: httpAppIcon
                "\"UPLOAD_TIME\" TEXT," + // 30: uploadTime
                "\"UPLOAD_TIME_LONG\" INTEGER NOT NULL ," + // 31: uploadTimeLong
                "\"UPDATE_PACKAGE_SIZE\" INTEGER NOT NULL ," + // 32: updatePackageSize
                "\"UPDATE_CONTENT\" TEXT," + // 33: updateContent
                "\"UPDATE_PACKAGE_VERSION\" TEXT," + // 34: updatePackageVersion
                "\"UPDATE_PACKAGE_VERSION_CODE\" TEXT," + // 35: updatePackageVersionCode
                "\"UPLOAD_IMG_KEYS\" TEXT," + // 36: uploadImgKeys
                "\"LOCAL_IMG_PATHS\" TEXT," + // 37: localImgPaths
                "\"PERMISSIONS\" TEXT," + // 38: permissions
                "\"SIXTY_FOUR_SIGN\" INTEGER NOT NULL ," + // 39: sixtyFourSign
                "\"FRAMEWORK_SIGN\" INTEGER NOT NULL );"); // 40: frameworkSign
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL throw; with it, the
        // statement is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_WEB_DISK_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, with placeholder n receiving the column
     * whose ordinal is n - 1. Primitive fields are bound directly, and reference fields are bound
     * only when non-null.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, AppWebDiskInfo entity) {
        // Statements are reused across entities, and a null field skips its bind. Without
        // clearBindings, that position would keep the previous entity's value, and it would be
        // written instead of NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getProgress());
        stmt.bindLong(2, entity.getStatus());
        // SQLite has no boolean type, so true is bound as 1 and false as 0. readEntity reverses
        // this with getShort(...) != 0; for example, true is bound as 1, read back as 1, and 1 !=
        // 0 gives true again.
        stmt.bindLong(3, entity.getImgUploadOver() ? 1L: 0L);
        stmt.bindLong(4, entity.getApkUploadOver() ? 1L: 0L);

        String apkLocalFile = entity.getApkLocalFile();
        // Skipping the bind leaves position 5 NULL after clearBindings. The same pattern holds for
        // every String field and the icon blob below, so a null field reads back as null, while an
        // empty string is stored as an empty string.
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

        String imgObjectKey = entity.getImgObjectKey();
        if (imgObjectKey != null) {
            stmt.bindString(8, imgObjectKey);
        }

        String apkObjectKey = entity.getApkObjectKey();
        if (apkObjectKey != null) {
            stmt.bindString(9, apkObjectKey);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(10, packageName);
        }
        stmt.bindLong(11, entity.getUploadType());
        stmt.bindLong(12, entity.getUpdateStatus());

        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(13, errorMsg);
        }

        String attributeImg = entity.getAttributeImg();
        if (attributeImg != null) {
            stmt.bindString(14, attributeImg);
        }
        stmt.bindLong(15, entity.getUserId());
        stmt.bindLong(16, entity.getSize());
        stmt.bindLong(17, entity.getAppId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(18, name);
        }

        String etName = entity.getEtName();
        if (etName != null) {
            stmt.bindString(19, etName);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(20, version);
        }

        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(21, versionCode);
        }

        byte[] icon = entity.getIcon();
        if (icon != null) {
            stmt.bindBlob(22, icon);
        }

        String customIcon = entity.getCustomIcon();
        if (customIcon != null) {
            stmt.bindString(23, customIcon);
        }

        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(24, downloadUrl);
        }

        String features = entity.getFeatures();
        if (features != null) {
            stmt.bindString(25, features);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(26, signature);
        }

        String downloadUrlMd5 = entity.getDownloadUrlMd5();
        if (downloadUrlMd5 != null) {
            stmt.bindString(27, downloadUrlMd5);
        }

        // Identification is the primary key. If it is null the bind is skipped and NULL meets the
        // NOT NULL constraint on "id", so SQLite rejects the insert.
        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(28, identification);
        }

        String uploadImgIcon = entity.getUploadImgIcon();
        if (uploadImgIcon != null) {
            stmt.bindString(29, uploadImgIcon);
        }

        String httpAppIcon = entity.getHttpAppIcon();
        if (httpAppIcon != null) {
            stmt.bindString(30, httpAppIcon);
        }

        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(31, uploadTime);
        }
        stmt.bindLong(32, entity.getUploadTimeLong());
        stmt.bindLong(33, entity.getUpdatePackageSize());

        String updateContent = entity.getUpdateContent();
        if (updateContent != null) {
            stmt.bindString(34, updateContent);
        }

        String updatePackageVersion = entity.getUpdatePackageVersion();
        if (updatePackageVersion != null) {
            stmt.bindString(35, updatePackageVersion);
        }

        String updatePackageVersionCode = entity.getUpdatePackageVersionCode();
        if (updatePackageVersionCode != null) {
            stmt.bindString(36, updatePackageVersionCode);
        }

        // The list is turned into one string by the converter before binding. A null list leaves
        // the column NULL, but an empty list is still passed to the converter, and whatever it
        // returns is stored.
        List<String> uploadImgKeys = entity.getUploadImgKeys();
        if (uploadImgKeys != null) {
            stmt.bindString(37, uploadImgKeysConverter.convertToDatabaseValue(uploadImgKeys));
        }

        List<String> localImgPaths = entity.getLocalImgPaths();
        if (localImgPaths != null) {
            stmt.bindString(38, localImgPathsConverter.convertToDatabaseValue(localImgPaths));
        }

        List<String> permissions = entity.getPermissions();
        if (permissions != null) {
            stmt.bindString(39, permissionsConverter.convertToDatabaseValue(permissions));
        }
        // Both trailing int fields are always bound. Position 41 is the last placeholder, so the
        // statement must have exactly 41 parameters for this call to succeed.
        stmt.bindLong(40, entity.getSixtyFourSign());
        stmt.bindLong(41, entity.getFrameworkSign());
    }

    /**
     * Performs the same binding for the Android framework SQLiteStatement, position for position.
     * Any change to one bindValues overload must be copied to the other, or rows written through
     * the two statement types will differ.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AppWebDiskInfo entity) {
        // Cleared here for the same reason as in the DatabaseStatement overload: skipped null
        // binds must not keep a value from an earlier entity.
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

        String imgObjectKey = entity.getImgObjectKey();
        if (imgObjectKey != null) {
            stmt.bindString(8, imgObjectKey);
        }

        String apkObjectKey = entity.getApkObjectKey();
        if (apkObjectKey != null) {
            stmt.bindString(9, apkObjectKey);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(10, packageName);
        }
        stmt.bindLong(11, entity.getUploadType());
        stmt.bindLong(12, entity.getUpdateStatus());

        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(13, errorMsg);
        }

        String attributeImg = entity.getAttributeImg();
        if (attributeImg != null) {
            stmt.bindString(14, attributeImg);
        }
        stmt.bindLong(15, entity.getUserId());
        stmt.bindLong(16, entity.getSize());
        stmt.bindLong(17, entity.getAppId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(18, name);
        }

        String etName = entity.getEtName();
        if (etName != null) {
            stmt.bindString(19, etName);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(20, version);
        }

        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(21, versionCode);
        }

        byte[] icon = entity.getIcon();
        if (icon != null) {
            stmt.bindBlob(22, icon);
        }

        String customIcon = entity.getCustomIcon();
        if (customIcon != null) {
            stmt.bindString(23, customIcon);
        }

        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(24, downloadUrl);
        }

        String features = entity.getFeatures();
        if (features != null) {
            stmt.bindString(25, features);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(26, signature);
        }

        String downloadUrlMd5 = entity.getDownloadUrlMd5();
        if (downloadUrlMd5 != null) {
            stmt.bindString(27, downloadUrlMd5);
        }

        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(28, identification);
        }

        String uploadImgIcon = entity.getUploadImgIcon();
        if (uploadImgIcon != null) {
            stmt.bindString(29, uploadImgIcon);
        }

        String httpAppIcon = entity.getHttpAppIcon();
        if (httpAppIcon != null) {
            stmt.bindString(30, httpAppIcon);
        }

        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(31, uploadTime);
        }
        stmt.bindLong(32, entity.getUploadTimeLong());
        stmt.bindLong(33, entity.getUpdatePackageSize());

        String updateContent = entity.getUpdateContent();
        if (updateContent != null) {
            stmt.bindString(34, updateContent);
        }

        String updatePackageVersion = entity.getUpdatePackageVersion();
        if (updatePackageVersion != null) {
            stmt.bindString(35, updatePackageVersion);
        }

        String updatePackageVersionCode = entity.getUpdatePackageVersionCode();
        if (updatePackageVersionCode != null) {
            stmt.bindString(36, updatePackageVersionCode);
        }

        List<String> uploadImgKeys = entity.getUploadImgKeys();
        if (uploadImgKeys != null) {
            stmt.bindString(37, uploadImgKeysConverter.convertToDatabaseValue(uploadImgKeys));
        }

        List<String> localImgPaths = entity.getLocalImgPaths();
        if (localImgPaths != null) {
            stmt.bindString(38, localImgPathsConverter.convertToDatabaseValue(localImgPaths));
        }

        List<String> permissions = entity.getPermissions();
        if (permissions != null) {
            stmt.bindString(39, permissionsConverter.convertToDatabaseValue(permissions));
        }
        stmt.bindLong(40, entity.getSixtyFourSign());
        stmt.bindLong(41, entity.getFrameworkSign());
    }

    /**
     * Reads only the primary key, from offset + 27. Here offset is the index of this entity's
     * first column in the cursor, so with offset 0 it reads column 27, and if this entity's
     * columns started at 41 it would read column 68. A NULL value yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27);
    }

    /**
     * An entity counts as having a key exactly when identification is non-null; the method never
     * checks whether a matching row exists.
     */
    @Override
    public boolean hasKey(AppWebDiskInfo entity) {
        return entity.getIdentification() != null;
    }

    /**
     * Guards against a null entity, but the identification it returns may itself be null for an
     * entity that was never given one.
     */
    @Override
    public String getKey(AppWebDiskInfo entity) {
        if (entity != null) {
            return entity.getIdentification();
        } else {
            return null;
        }
    }

    /**
     * Returning true marks AppWebDiskInfo as mutable, which the setter-based readEntity overload
     * below relies on to fill an existing instance in place.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity through the many-argument constructor. The arguments are positional, so
     * their order must match that constructor's parameters; here it follows column ordinals 0 to
     * 40.
     */
    @Override
    public AppWebDiskInfo readEntity(Cursor cursor, int offset) {
        // Columns declared NOT NULL are read with getInt, getLong or getShort and no isNull check.
        // Every nullable column is tested first so that SQL NULL becomes null rather than a type
        // default, and the list columns go through their converters only when non-NULL.
        AppWebDiskInfo entity = new AppWebDiskInfo( //
                cursor.getInt(offset + 0), // progress
                cursor.getInt(offset + 1), // status
                cursor.getShort(offset + 2) != 0, // imgUploadOver
                cursor.getShort(offset + 3) != 0, // apkUploadOver
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // apkLocalFile
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // apkBucket
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imgBucket
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imgObjectKey
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // apkObjectKey
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // packageName
                cursor.getInt(offset + 10), // uploadType
                cursor.getInt(offset + 11), // updateStatus
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // errorMsg
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // attributeImg
                cursor.getLong(offset + 14), // userId
                cursor.getLong(offset + 15), // size
                cursor.getLong(offset + 16), // appId
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // name
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // etName
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // version
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // versionCode
                cursor.isNull(offset + 21) ? null : cursor.getBlob(offset + 21), // icon
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // customIcon
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // downloadUrl
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // features
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // signature
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // downloadUrlMd5
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // identification
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // uploadImgIcon
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // httpAppIcon
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // uploadTime
                cursor.getLong(offset + 31), // uploadTimeLong
                cursor.getLong(offset + 32), // updatePackageSize
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // updateContent
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // updatePackageVersion
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // updatePackageVersionCode
                cursor.isNull(offset + 36) ? null : uploadImgKeysConverter.convertToEntityProperty(cursor.getString(offset + 36)), // uploadImgKeys
                cursor.isNull(offset + 37) ? null : localImgPathsConverter.convertToEntityProperty(cursor.getString(offset + 37)), // localImgPaths
                cursor.isNull(offset + 38) ? null : permissionsConverter.convertToEntityProperty(cursor.getString(offset + 38)), // permissions
                cursor.getInt(offset + 39), // sixtyFourSign
                cursor.getInt(offset + 40) // frameworkSign
        );

        // Always a freshly built instance; this method does no lookup by key.
        return entity;
    }

    /**
     * Loads a row into an existing entity, using the same offsets and conversions as the
     * constructor-based overload. Every setter is called, so every field is overwritten, including
     * with null where the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, AppWebDiskInfo entity, int offset) {
        // These offsets must stay identical to the ones in the constructor call above. If one is
        // reordered without the other, loading a new entity and refreshing an existing one will
        // put the same column into different fields.
        entity.setProgress(cursor.getInt(offset + 0));
        entity.setStatus(cursor.getInt(offset + 1));
        entity.setImgUploadOver(cursor.getShort(offset + 2) != 0);
        entity.setApkUploadOver(cursor.getShort(offset + 3) != 0);
        entity.setApkLocalFile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setApkBucket(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImgBucket(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImgObjectKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setApkObjectKey(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPackageName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUploadType(cursor.getInt(offset + 10));
        entity.setUpdateStatus(cursor.getInt(offset + 11));
        entity.setErrorMsg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAttributeImg(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserId(cursor.getLong(offset + 14));
        entity.setSize(cursor.getLong(offset + 15));
        entity.setAppId(cursor.getLong(offset + 16));
        entity.setName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setEtName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVersion(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVersionCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIcon(cursor.isNull(offset + 21) ? null : cursor.getBlob(offset + 21));
        entity.setCustomIcon(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDownloadUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setFeatures(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSignature(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setDownloadUrlMd5(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // The key is overwritten too, so filling an entity from a cursor positioned on a different
        // row changes that entity's identification to the other row's.
        entity.setIdentification(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setUploadImgIcon(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setHttpAppIcon(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUploadTime(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUploadTimeLong(cursor.getLong(offset + 31));
        entity.setUpdatePackageSize(cursor.getLong(offset + 32));
        entity.setUpdateContent(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setUpdatePackageVersion(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setUpdatePackageVersionCode(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // Sets a new list from the converter rather than changing the entity's existing one, and a
        // NULL column sets the field to null.
        entity.setUploadImgKeys(cursor.isNull(offset + 36) ? null : uploadImgKeysConverter.convertToEntityProperty(cursor.getString(offset + 36)));
        entity.setLocalImgPaths(cursor.isNull(offset + 37) ? null : localImgPathsConverter.convertToEntityProperty(cursor.getString(offset + 37)));
        entity.setPermissions(cursor.isNull(offset + 38) ? null : permissionsConverter.convertToEntityProperty(cursor.getString(offset + 38)));
        entity.setSixtyFourSign(cursor.getInt(offset + 39));
        entity.setFrameworkSign(cursor.getInt(offset + 40));
    }

    /**
     * The rowId is ignored because the primary key is the TEXT identification the entity already
     * carries, not SQLite's integer rowid. The value returned is the one bound at position 28
     * during the insert.
     */
    @Override
    public final String updateKeyAfterInsert(AppWebDiskInfo entity, long rowId) {
        return entity.getIdentification();
    }

}
