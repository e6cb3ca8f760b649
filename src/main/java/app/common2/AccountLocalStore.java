/*
 * Keeps one saved account record (username, password, channel, statistical, token, landingTime,
 * expires) on the device in two places: a SQLite database under external storage and a private
 * SharedPreferences file. Every value passes through StringCipher.encrypt before it is written and
 * through StringCipher.decrypt after it is read. init must supply the context first. openDatabase
 * then opens the database lazily into the shared static field, and saveUser and query fall back to
 * preferences when the database cannot be opened, has no row, or a read fails. On the database
 * side, only the row with _id 1 is ever read or updated.
 */
package app.common2;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.torvenix.pellanix.forum.bean.SimpleUserLocalRecord;

import permission.StoragePermissionHelper;

import java.io.File;

/**
 * 用户数据序列化到本地的辅助类
 */
public class AccountLocalStore {
    public static final String TABLE_NAME = "user";

    /**
     * Root for the database folder: the external storage path when the state is mounted, otherwise
     * the fixed path "/mnt/sdcard". It is computed once, when the class loads.
     */
    public static final String SDCARD_DIR = Environment
            .getExternalStorageState().equalsIgnoreCase(
                    android.os.Environment.MEDIA_MOUNTED) ? Environment
            .getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    /**
     * Folder that openDatabase creates if needed and that holds the database file. It lies on
     * shared external storage rather than in the app's own data directory.
     */
    public static final String SAVE_DIR = SDCARD_DIR + File.separator
            + "bmsq" + File.separator
            + "accountSave";

    /**
     * Handle shared by every method here. It stays null while openDatabase keeps returning null,
     * so each later save or query tries to open it again.
     */
    public static SQLiteDatabase database;

    /**
     * Set by init. Both openDatabase and the preferences fallback read it, so init has to run
     * before createTable, saveUser or query.
     */
    public static Context appContext;

    public static final String PREFS_NAME = "account_save";

    /**
     * Lets callers find out whether init has run yet.
     */
    public static boolean isContextMissing() {
        return appContext == null;
    }

    public static void init(Context context) {
        appContext = context;
    }
    
    /**
     * 检查某一个表的某一列是否存在，如果不存在，则增加它
     * @param db                数据库
     * @param columnName        列名
     * @return                  返回该列原本是否存在
     */
    public static boolean ensureColumn(SQLiteDatabase db, String columnName) {
    	boolean isExists = false;
    	Cursor cursor = null;
    	// Any failure, whether in the query or in the ALTER, is swallowed. The method then returns
    	// false, just as it does when the column was absent.
    	try {
    		// LIMIT 0 returns no rows, but the cursor still carries the column names, which is all
    		// getColumnIndex needs.
    		cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " LIMIT 0", null);
    		isExists = (cursor != null && cursor.getColumnIndex(columnName) != -1);
    		if(!isExists) {
    			// A missing column is added as nullable text, so rows written before it existed
    			// read back null for that column.
    			db.execSQL(String.format("ALTER TABLE %s ADD %s %s", TABLE_NAME, columnName, "text"));
			}
    	} catch (Throwable e) {
		} finally {
			if(cursor != null && !cursor.isClosed()) cursor.close();
		}
    	// Logs at error level on every call, whatever the outcome.
    	Log.e("checkColumnExists", "columnName  "+columnName+":"+isExists);
		return isExists;
    }

    /**
     * Opens the database again and creates the user table with all seven text columns. When an
     * older table already exists, the CREATE is skipped and the ensureColumn calls add whichever
     * of the seven columns it lacks. Returns quietly, leaving database null, when openDatabase
     * gives null.
     */
    public static void createTable() {
        try {
            database = openDatabase(appContext);
            if(database == null) return;
            database.execSQL("create table if not exists " + TABLE_NAME
                    + " ( _id integer primary key autoincrement, username text not null, password text not null, channel text not null,statistical text not null,token text not null,landingTime text not null,expires text not null)");
            ensureColumn(database, "username");
            ensureColumn(database, "password");
            ensureColumn(database, "channel");
            ensureColumn(database, "statistical");
            ensureColumn(database,"token");
            ensureColumn(database,"landingTime");
            ensureColumn(database,"expires");
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Saves one account to both stores. With a database, it reads row 1: if the row exists it is
     * updated in place, otherwise a new row is inserted, and preferences are written in either
     * case. Without a database, it writes preferences (if a context is set) and then inserts or
     * updates depending on localRecord, which has not been filled from any row at that point.
     * insert and update themselves retry opening the database.
     */
    public static void saveUser(final String username, final String password,
                                final String channel, final String statistical,final String token,final String landingTime,final String expires) {
        SimpleUserLocalRecord localRecord = new SimpleUserLocalRecord();
        if (database == null) {
            database = openDatabase(appContext);
        }

        if (database == null) {
            if (appContext != null) writeToPreferences(appContext, username, password, channel, statistical, token, landingTime, expires);
            if (!TextUtils.isEmpty(localRecord.getUsername())) {
                update(username, password,
                        channel, statistical, token, landingTime, expires);
            } else {
                insert(username, password,
                        channel, statistical, token, landingTime,  expires);
            }
        } else {
            //首先尝试查询一下，如果存在则更新，否则插入一用户信息
            Cursor cursor = null;
            // Starts as the caller's password. It becomes "" only in the branch where the stored
            // row has a username and the new password is null or empty, and that value goes to
            // both update and preferences.
            String savedPassword = password;
            try {
                cursor = database.rawQuery("select * from " + TABLE_NAME + " where _id=1", null);
                // moveToFirst is false when row 1 does not exist, which sends control to the
                // branch that can insert.
                if (cursor != null && cursor.moveToFirst()) {
                    if (cursor.getColumnIndex("username") != -1) {
                        localRecord.setUsername(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("username"))));
                    }
                    if (cursor.getColumnIndex("password") != -1) {
                        // When the new password is empty, the stored password is not decrypted and
                        // the record gets "" instead.
                        localRecord.setPassword(TextUtils.isEmpty(password) ? "" :StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("password"))));
                    }
                    if (cursor.getColumnIndex("channel") != -1) {
                        localRecord.setChannel(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("channel"))));
                    }
                    if (cursor.getColumnIndex("statistical") != -1) {
                        localRecord.setStatistical(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("statistical"))));
                    }
                    if (cursor.getColumnIndex("token") != -1) {
                        localRecord.setToken(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("token"))));
                    }
                    if (cursor.getColumnIndex("landingTime") != -1) {
                        localRecord.setLandingTime(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("landingTime"))));
                    }
                    if (cursor.getColumnIndex("expires") != -1) {
                        localRecord.setExpires(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("expires"))));
                    }
                    // Both branches update row 1. They differ only in the password passed: with no
                    // stored username the caller's password goes through unchanged, otherwise a
                    // null password becomes "".
                    if (TextUtils.isEmpty(localRecord.getUsername())) {//为空，覆盖第一行
                        update(username, password,
                                channel, statistical, token, landingTime, expires);
                    } else {//不为空，更新
                        savedPassword = TextUtils.isEmpty(password) ? "" : password;
                        update(username, savedPassword,
                                channel, statistical, token, landingTime, expires);
                    }
                    writeToPreferences(appContext, username, savedPassword, channel, statistical, token, landingTime, expires);
                } else {
                    if (!TextUtils.isEmpty(localRecord.getUsername())) {
                        update(username, password, channel, statistical, token, landingTime, expires);
                    } else {
                        insert(username, password, channel, statistical, token, landingTime, expires);
                    }
                    writeToPreferences(appContext, username, password, channel, statistical, token, landingTime, expires);
                }

            } catch(Exception e){
                // A failure while reading row 1 still saves. Preferences are written, then row 1
                // is updated if its username had already been read before the failure, otherwise a
                // new row is inserted.
                writeToPreferences(appContext, username, savedPassword, channel, statistical, token, landingTime, expires);
                //本地已有记录则更新，否则插入
                if (!TextUtils.isEmpty(localRecord.getUsername())) {
                    update(username, savedPassword, channel, statistical, token, landingTime, expires);
                } else {
                    insert(username, savedPassword, channel, statistical, token, landingTime, expires);
                }
            } finally {
                // Runs on every path, including the exception path, so the cursor never outlives
                // the call.
                if(cursor != null) cursor.close();
            }


        }
    }

    /**
     * Returns the saved account, preferring row 1 of the database and decrypting each column that
     * the table has. When the database cannot be opened, row 1 is missing, or the read throws, it
     * returns the preferences copy instead. A column absent from the table leaves the matching
     * field unset.
     */
    public static SimpleUserLocalRecord query() {
        SimpleUserLocalRecord data;
        if (database == null) {
            database = openDatabase(appContext);
        }

        if (database == null) {//从SharedPreferences读取
            return query(appContext);
        } else {
            data = new SimpleUserLocalRecord();
            Cursor cursor = null;
            try {
                cursor = database.rawQuery("select * from " + TABLE_NAME
                        + " where _id=1", null);
                if (cursor != null && cursor.moveToFirst()) {
                    if (cursor.getColumnIndex("username") != -1) {
                        String temp = cursor.getString(cursor.getColumnIndex("username"));
                        data.setUsername(StringCipher.decrypt(temp));
                    }
                    if (cursor.getColumnIndex("password") != -1) {
                        String temp = cursor.getString(cursor.getColumnIndex("password"));
                        data.setPassword(StringCipher.decrypt(temp));
                    }
                    if (cursor.getColumnIndex("channel") != -1) {
                        String temp = cursor.getString(cursor.getColumnIndex("channel"));
                        data.setChannel(StringCipher.decrypt(temp));
                    }
                    if (cursor.getColumnIndex("statistical") != -1) {
                        String temp = cursor.getString(cursor.getColumnIndex("statistical"));
                        data.setStatistical(StringCipher.decrypt(temp));
                    }
                    if (cursor.getColumnIndex("token") != -1) {
                        String temp = cursor.getString(cursor.getColumnIndex("token"));
                        data.setToken(StringCipher.decrypt(temp));
                    }
                    if (cursor.getColumnIndex("landingTime") != -1) {
                        String temp = cursor.getString(cursor.getColumnIndex("landingTime"));
                        data.setLandingTime(StringCipher.decrypt(temp));
                    }
                    if (cursor.getColumnIndex("expires") != -1) {
                        String temp = cursor.getString(cursor.getColumnIndex("expires"));
                        data.setExpires(StringCipher.decrypt(temp));
                    }
                } else {
                    // Returning inside try still runs the finally block, so the cursor is closed
                    // on this path too.
                    return query(appContext);
                }
            } catch (Exception e) {
                return query(appContext);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return data;
        }
    }

    public static SimpleUserLocalRecord query(Context context) {
        return loadFromPreferences(context);
    }

    /**
     * Reads the seven keys written by writeToPreferences and decrypts each one. Missing keys
     * default to "", or to "default" for channel, and those defaults go through
     * StringCipher.decrypt just like stored values. A null context throws here.
     */
    public static SimpleUserLocalRecord loadFromPreferences(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        String username = pref.getString("username", "");
        String password = pref.getString("password", "");
        String channel = pref.getString("channel", "default");
        String statistical = pref.getString("statistical", "");
        String token = pref.getString("token", "");
        String landingTime = pref.getString("landingTime", "");
        String expires = pref.getString("expires", "");
        username = StringCipher.decrypt(username);
        password = StringCipher.decrypt(password);
        channel = StringCipher.decrypt(channel);
        statistical = StringCipher.decrypt(statistical);
        token = StringCipher.decrypt(token);
        landingTime = StringCipher.decrypt(landingTime);
        expires = StringCipher.decrypt(expires);
        return new SimpleUserLocalRecord(username, password, channel, statistical, token, landingTime, expires);
    }

    /**
     * Public entry point that passes straight through to writeToPreferences with the caller's
     * context.
     */
    public static void saveToPreferencesWithContext(Context context,
                                                    String username, String password, String channel, String statistical, String token, String landingTime, String expires) {
        writeToPreferences(context, username, password, channel, statistical, token, landingTime, expires);
    }

    /**
     * Encrypts all seven values and puts them under fixed keys in one editor. commit writes
     * synchronously before returning, so a loadFromPreferences that follows sees the new values.
     */
    public static void writeToPreferences(Context context, String username,
                                           String password, String channel, String statistical, String token, String landingTime, String expires) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
        username = StringCipher.encrypt(username);
        password = StringCipher.encrypt(password);
        channel = StringCipher.encrypt(channel);
        statistical = StringCipher.encrypt(statistical);
        token = StringCipher.encrypt(token);
        landingTime = StringCipher.encrypt(landingTime);
        expires = StringCipher.encrypt(expires);
        editor.putString("username", username);
        editor.putString("password", password);
        editor.putString("channel", channel);
        editor.putString("statistical", statistical);
        editor.putString("token", token);
        editor.putString("landingTime", landingTime);
        editor.putString("expires", expires);
        editor.commit();
    }

    /**
     * Adds a new row with encrypted values; if encrypting the password gives null, "" is stored
     * instead. Any thrown error is handled by writing the same values to preferences.
     */
    private static void insert(String username, String password,
                               String channel, String statistical, String token, String landingTime, String expires) {
        try {
            ContentValues values = new ContentValues();
            values.put("username", StringCipher.encrypt(username));
            values.put("password", StringCipher.encrypt(password) == null ? "" : StringCipher.encrypt(password));
            values.put("channel", StringCipher.encrypt(channel));
            values.put("statistical", StringCipher.encrypt(statistical));
            values.put("token", StringCipher.encrypt(token));
            values.put("landingTime", StringCipher.encrypt(landingTime));
            values.put("expires", StringCipher.encrypt(expires));
            if(database == null) {
    			database = openDatabase(appContext);
    		}
            // Nothing is inserted when the username is empty or the database still cannot be
            // opened.
            if (database != null && !TextUtils.isEmpty(username)) {
            	database.insert(TABLE_NAME, null, values);
            }
        } catch (Throwable th) {
            writeToPreferences(appContext, username, password,
                    channel, statistical, token, landingTime, expires);
        }
    }

    /**
     * Overwrites the row whose _id is 1 with encrypted values. If that row does not exist, SQLite
     * changes nothing and raises no error. Thrown errors fall back to writing preferences, as in
     * insert.
     */
    private static void update(String username, String password,
                               String channel, String statistical, String token, String landingTime, String expires) {
        try {
            ContentValues values = new ContentValues();
            values.put("username", StringCipher.encrypt(username));
            values.put("password", StringCipher.encrypt(password) == null ? "" : StringCipher.encrypt(password));
            values.put("channel", StringCipher.encrypt(channel));
            values.put("statistical", StringCipher.encrypt(statistical));
            values.put("token", StringCipher.encrypt(token));
            values.put("landingTime", StringCipher.encrypt(landingTime));
            values.put("expires", StringCipher.encrypt(expires));
            if(database == null) {
            	database = openDatabase(appContext);
            }
            if (database != null) {
            	database.update(TABLE_NAME, values, "_id = ?",
                        new String[]{String.valueOf(1)});
            }
        } catch (Throwable th) {
            writeToPreferences(appContext, username, password,
                    channel, statistical, token, landingTime, expires);
        }
    }


    /**
     * Returns an open database file inside SAVE_DIR, creating the folder and the file when needed.
     * Returns null when StoragePermissionHelper reports no storage access or when opening throws.
     * The parameter shadows the static appContext, so the caller chooses which context is checked.
     */
    public static SQLiteDatabase openDatabase(Context appContext) {

        try {
            if (StoragePermissionHelper.INSTANCE.hasStorageAccess(appContext)) {
                final File file = new File(SAVE_DIR);
                if (!file.exists()) {
                    file.mkdirs();
                }
                return SQLiteDatabase.openOrCreateDatabase(SAVE_DIR
                        + File.separator + "bmuser_share.db", null);
            } else {
                return null;
            }
        } catch (Throwable th) {
            return null;
        }
    }


}
