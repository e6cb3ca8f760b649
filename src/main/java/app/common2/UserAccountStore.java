/*
 * Persists a single account record, with each field passed through StringCipher, in row _id=1 of a
 * SQLite table and in a SharedPreferences file that mirrors it and serves as a fallback. The
 * static appContext and db are shared by the methods. setContext must run before saveUser, query()
 * or createTable, and createTable should run before saves so the table and its columns exist.
 * saveUser reads the current row, writes the row and the preferences, then hands the values to
 * AccountLocalStore. query() reads the row and falls back to the preferences whenever the database
 * or the row is unavailable.
 */
package app.common2;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.torvenix.pellanix.forum.bean.SimpleUserLocalRecord;

import java.io.File;

public class UserAccountStore {
    /**
     * SharedPreferences file read by readPrefs and written by writePrefs.
     */
    public static final String accountPrefsName = "account_save";
    public static Context appContext;
    /**
     * Opened lazily by saveUser, query, update and insert, and replaced by createTable. It stays
     * null when openDatabase fails, which sends those callers to the preferences path.
     */
    public static SQLiteDatabase db;
    public static final String userTable = "user";

    public static void setContext(Context context) {
        appContext = context;
    }

    /**
     * Lets callers check whether setContext has run, since saveUser, query() and createTable all
     * use appContext.
     */
    public static boolean isContextMissing() {
        return appContext == null;
    }

    /**
     * Writes only the preferences copy; neither the database nor AccountLocalStore is touched.
     */
    public static void saveAccount(Context context, String username, String password, String channel, String statistical, String token, String landingTime, String expires) {
        writePrefs(context, username, password, channel, statistical, token, landingTime, expires);
    }

    /**
     * Reads only the preferences copy, unlike the no-argument query, which tries the database
     * first.
     */
    public static SimpleUserLocalRecord query(Context context) {
        return readPrefs(context);
    }

    /**
     * Chooses between update and insert from the state of row 1 and writes the preferences on
     * every path that returns normally. It then forwards the values, with savedPassword, to
     * AccountLocalStore.
     */
    public static void saveUser(String username, String password, String channel, String statistical, String token, String landingTime, String expires) {
        SimpleUserLocalRecord simpleDBUser = new SimpleUserLocalRecord();
        // Password that is finally stored; an existing user keeps "" when no new password is given
        String savedPassword = password;
        if (db == null) {
            db = openDatabase(appContext);
        }
        // No database could be opened. update or insert will try to open it again and write the
        // preferences if that fails, and the preferences are written here either way.
        if (db == null) {
            if (!TextUtils.isEmpty(simpleDBUser.getUsername())) {
                update(username, password, channel, statistical, token, landingTime, expires);
            } else {
                insert(username, password, channel, statistical, token, landingTime, expires);
            }
            writePrefs(appContext, username, password, channel, statistical, token, landingTime, expires);
        } else {
            Cursor cursor = null;
            try {
                try {
                    // Only row 1 is used: an insert into a fresh table gets that id, and update
                    // always targets it.
                    cursor = db.rawQuery("select * from user where _id=1", null);
                    // No row yet, so the record is written and mirrored to the preferences with
                    // the password exactly as given.
                    if (cursor == null || !cursor.moveToFirst()) {
                        if (!TextUtils.isEmpty(simpleDBUser.getUsername())) {
                            update(username, password, channel, statistical, token, landingTime, expires);
                        } else {
                            insert(username, password, channel, statistical, token, landingTime, expires);
                        }
                        writePrefs(appContext, username, password, channel, statistical, token, landingTime, expires);
                    } else {
                        // Each column is read only when the cursor reports it, because a table may
                        // still lack columns that ensureColumn would add.
                        if (cursor.getColumnIndex("username") != -1) {
                            simpleDBUser.setUsername(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("username"))));
                        }
                        if (cursor.getColumnIndex("password") != -1) {
                            // The stored password is decrypted only when a new one was supplied;
                            // otherwise the record's password is set to "".
                            simpleDBUser.setPassword(TextUtils.isEmpty(password) ? "" : StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("password"))));
                        }
                        if (cursor.getColumnIndex("channel") != -1) {
                            simpleDBUser.setChannel(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("channel"))));
                        }
                        if (cursor.getColumnIndex("statistical") != -1) {
                            simpleDBUser.setStatistical(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("statistical"))));
                        }
                        if (cursor.getColumnIndex("token") != -1) {
                            simpleDBUser.setToken(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("token"))));
                        }
                        if (cursor.getColumnIndex("landingTime") != -1) {
                            simpleDBUser.setLandingTime(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("landingTime"))));
                        }
                        if (cursor.getColumnIndex("expires") != -1) {
                            simpleDBUser.setExpires(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("expires"))));
                        }
                        // A row whose username decrypts to empty is overwritten in place, so the
                        // record stays at row 1.
                        if (TextUtils.isEmpty(simpleDBUser.getUsername())) {
                            update(username, password, channel, statistical, token, landingTime, expires);
                        } else {
                            // For example, a password of null or "" with an existing user gives
                            // savedPassword "". That value is what update, the preferences and
                            // AccountLocalStore then receive.
                            savedPassword = TextUtils.isEmpty(password) ? "" : password;
                            update(username, savedPassword, channel, statistical, token, landingTime, expires);
                        }
                        writePrefs(appContext, username, savedPassword, channel, statistical, token, landingTime, expires);
                    }
                } catch (Exception unused) {
                    writePrefs(appContext, username, savedPassword, channel, statistical, token, landingTime, expires);
                    if (!TextUtils.isEmpty(simpleDBUser.getUsername())) {
                        update(username, savedPassword, channel, statistical, token, landingTime, expires);
                    } else {
                        insert(username, savedPassword, channel, statistical, token, landingTime, expires);
                    }
                }
                // Closed after both the normal path and the caught-exception path; the outer catch
                // closes it for errors and rethrows.
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        // Reached after every path that does not throw, always with savedPassword rather than the
        // raw password.
        AccountLocalStore.saveUser(username, savedPassword, channel, statistical, token, landingTime, expires);
    }

    /**
     * Opens the database and creates the user table if it is absent. It then adds any of the seven
     * columns an older table lacks. Failures are only printed, so callers get no signal.
     */
    public static void createTable() {
        try {
            db = openDatabase(appContext);
            db.execSQL("create table if not exists " + userTable + " ( _id integer primary key autoincrement, username text not null, password text not null, channel text not null,statistical text not null,token text not null,landingTime text not null,expires text not null)");
            // Columns added by ensureColumn are plain nullable text, without the not-null
            // constraint of a freshly created table.
            ensureColumn(db, "username");
            ensureColumn(db, "password");
            ensureColumn(db, "channel");
            ensureColumn(db, "statistical");
            ensureColumn(db, "token");
            ensureColumn(db, "landingTime");
            ensureColumn(db, "expires");
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Overwrites row 1 with encrypted values; if that row does not exist, SQLite updates nothing
     * and no row is created. Any Throwable, including one from a null db, falls back to writing
     * the preferences.
     */
    private static void update(String username, String password, String channel, String statistical, String token, String landingTime, String expires) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("username", StringCipher.encrypt(username));
            // The column is declared not null, so a null result from encrypt is stored as "".
            contentValues.put("password", StringCipher.encrypt(password) == null ? "" : StringCipher.encrypt(password));
            contentValues.put("channel", StringCipher.encrypt(channel));
            contentValues.put("statistical", StringCipher.encrypt(statistical));
            contentValues.put("token", StringCipher.encrypt(token));
            contentValues.put("landingTime", StringCipher.encrypt(landingTime));
            contentValues.put("expires", StringCipher.encrypt(expires));
            if (db == null) {
                db = openDatabase(appContext);
            }
            db.update(userTable, contentValues, "_id = ?", new String[]{String.valueOf(1)});
        } catch (Throwable th) {
            writePrefs(appContext, username, password, channel, statistical, token, landingTime, expires);
        }
    }

    private static void insert(String username, String password, String channel, String statistical, String token, String landingTime, String expires) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("username", StringCipher.encrypt(username));
            contentValues.put("password", StringCipher.encrypt(password) == null ? "" : StringCipher.encrypt(password));
            contentValues.put("channel", StringCipher.encrypt(channel));
            contentValues.put("statistical", StringCipher.encrypt(statistical));
            contentValues.put("token", StringCipher.encrypt(token));
            contentValues.put("landingTime", StringCipher.encrypt(landingTime));
            contentValues.put("expires", StringCipher.encrypt(expires));
            if (db == null) {
                db = openDatabase(appContext);
            }
            // An empty or null username skips the insert without error, so nothing reaches the
            // table, while saveUser still writes the preferences.
            if (!TextUtils.isEmpty(username)) {
                db.insert(userTable, null, contentValues);
            }
        } catch (Throwable th) {
            writePrefs(appContext, username, password, channel, statistical, token, landingTime, expires);
        }
    }

    /**
     * Returns row 1 decrypted. It returns readPrefs' result instead when the database cannot be
     * opened, the row is missing or reading throws an Exception. Columns absent from the table
     * keep whatever the no-argument SimpleUserLocalRecord constructor set.
     */
    public static SimpleUserLocalRecord query() {
        SimpleUserLocalRecord simpleDBUser = new SimpleUserLocalRecord();
        if (db == null) {
            db = openDatabase(appContext);
        }
        if (db == null) {
            return query(appContext);
        }
        Cursor cursor = null;
        try {
            try {
                cursor = db.rawQuery("select * from user where _id=1", null);
                if (cursor != null && cursor.moveToFirst()) {
                    if (cursor.getColumnIndex("username") != -1) {
                        simpleDBUser.setUsername(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("username"))));
                    }
                    if (cursor.getColumnIndex("password") != -1) {
                        simpleDBUser.setPassword(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("password"))));
                    }
                    if (cursor.getColumnIndex("channel") != -1) {
                        simpleDBUser.setChannel(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("channel"))));
                    }
                    if (cursor.getColumnIndex("statistical") != -1) {
                        simpleDBUser.setStatistical(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("statistical"))));
                    }
                    if (cursor.getColumnIndex("token") != -1) {
                        simpleDBUser.setToken(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("token"))));
                    }
                    if (cursor.getColumnIndex("landingTime") != -1) {
                        simpleDBUser.setLandingTime(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("landingTime"))));
                    }
                    if (cursor.getColumnIndex("expires") != -1) {
                        simpleDBUser.setExpires(StringCipher.decrypt(cursor.getString(cursor.getColumnIndex("expires"))));
                    }
                    // This path closes the cursor itself, because the return skips the close
                    // further down.
                    cursor.close();
                    return simpleDBUser;
                }
                SimpleUserLocalRecord query = query(appContext);
                if (cursor != null) {
                    cursor.close();
                }
                return query;
            } catch (Exception unused) {
                SimpleUserLocalRecord query2 = query(appContext);
                if (cursor != null) {
                    cursor.close();
                }
                return query2;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * The database file lives at filesDir/bmsq/accountSave/bmuser_share.db, and missing
     * directories are created first. Any Throwable, such as one from a null context, makes the
     * result null.
     */
    public static SQLiteDatabase openDatabase(Context context) {
        try {
            String savePath = context.getFilesDir() + File.separator + "bmsq" + File.separator + "accountSave";
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            return SQLiteDatabase.openOrCreateDatabase(savePath + File.separator + "bmuser_share.db", null);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Returns whether the column existed before the call. true leaves the table as it is; false
     * means an ALTER TABLE ADD was attempted. For example, an older table without expires gains
     * that column, and the call still returns false. Errors are swallowed and also give false.
     */
    public static boolean ensureColumn(SQLiteDatabase database, String columnName) {
        boolean checkColumnExists = false;
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows but still reports the column names, which is all
            // getColumnIndex needs.
            cursor = database.rawQuery("SELECT * FROM " + userTable + " LIMIT 0", null);
            if (cursor == null || cursor.getColumnIndex(columnName) == -1) {
                checkColumnExists = false;
            } else {
                checkColumnExists = true;
            }
            if (!checkColumnExists) {
                database.execSQL(String.format("ALTER TABLE %s ADD %s %s", userTable, columnName, "text"));
            }
        } catch (Throwable th) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.e("checkColumnExists", "columnName  " + columnName + ":" + checkColumnExists);
        return checkColumnExists;
    }

    public static SimpleUserLocalRecord readPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. Missing keys default to "" (channel to "default"), and
        // these defaults go through decrypt like stored values.
        SharedPreferences pref = context.getSharedPreferences(accountPrefsName, 0);
        String usernameCipher = pref.getString("username", "");
        String passwordCipher = pref.getString("password", "");
        String channelCipher = pref.getString("channel", "default");
        String statisticalCipher = pref.getString("statistical", "");
        String tokenCipher = pref.getString("token", "");
        String landingTimeCipher = pref.getString("landingTime", "");
        String expiresCipher = pref.getString("expires", "");
        return new SimpleUserLocalRecord(StringCipher.decrypt(usernameCipher), StringCipher.decrypt(passwordCipher), StringCipher.decrypt(channelCipher), StringCipher.decrypt(statisticalCipher), StringCipher.decrypt(tokenCipher), StringCipher.decrypt(landingTimeCipher), StringCipher.decrypt(expiresCipher));
    }

    public static void writePrefs(Context context, String username, String password, String channel, String statistical, String token, String landingTime, String expires) {
        SharedPreferences pref = context.getSharedPreferences(accountPrefsName, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("username", StringCipher.encrypt(username));
        editor.putString("password", StringCipher.encrypt(password));
        editor.putString("channel", StringCipher.encrypt(channel));
        editor.putString("statistical", StringCipher.encrypt(statistical));
        editor.putString("token", StringCipher.encrypt(token));
        editor.putString("landingTime", StringCipher.encrypt(landingTime));
        editor.putString("expires", StringCipher.encrypt(expires));
        // commit writes synchronously; its boolean result is ignored, so a failed write goes
        // unnoticed.
        editor.commit();
    }
}
