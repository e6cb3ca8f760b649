/*
 * Maps SysUser objects to rows of the SYS_USER table through greenDAO's AbstractDao hooks.
 * createTable and dropTable build DDL by joining fixed text with an optional IF NOT EXISTS or IF
 * EXISTS clause, and hand it to the executor helpers. On write, greenDAO calls one of the two
 * bindValues overloads, which place the 24 fields into 1-based statement parameters in column
 * order. On read, the readEntity overloads take them back from 0-based cursor positions shifted by
 * an offset. The table has no key column, so every key hook returns null or false, and the column
 * order in Properties, createTable, bindValues and readEntity has to stay identical.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.AuditVideo.SysUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Key type is Void because SYS_USER has no primary key column.
 */
public class SysUserDao extends AbstractDao<SysUser, Void> {
    /**
     * Must equal the quoted table name in the DDL strings below; change both together.
     */
    public static final String TABLENAME = "SYS_USER";

    /**
     * Column metadata: the first argument is the ordinal that fixes each field's cursor offset
     * and, plus one, its bind index; false marks that no field is a primary key; the last argument
     * is the SQL column name. For example, Tel has ordinal 2, so it is read at offset + 2 and
     * bound at index 3.
     */
    public static class Properties  {
        public static final Property UserName = new Property(0, String.class, "userName", false, "USER_NAME");
        public static final Property Password = new Property(1, String.class, "password", false, "PASSWORD");
        public static final Property Tel = new Property(2, String.class, "tel", false, "TEL");
        public static final Property Email = new Property(3, String.class, "email", false, "EMAIL");
        /**
         * Fields typed int.class map to INTEGER NOT NULL columns and are always bound, while
         * String fields map to nullable TEXT columns.
         */
        public static final Property Platformid = new Property(4, int.class, "platformid", false, "PLATFORMID");
        public static final Property Boxchannel = new Property(5, String.class, "boxchannel", false, "BOXCHANNEL");
        public static final Property UpdPassword = new Property(6, int.class, "updPassword", false, "UPD_PASSWORD");
        public static final Property UpdUsername = new Property(7, int.class, "updUsername", false, "UPD_USERNAME");
        public static final Property LastLoginTime = new Property(8, String.class, "lastLoginTime", false, "LAST_LOGIN_TIME");
        public static final Property IsEnabled = new Property(9, int.class, "isEnabled", false, "IS_ENABLED");
        public static final Property IsLocked = new Property(10, int.class, "isLocked", false, "IS_LOCKED");
        public static final Property LoginFailureCount = new Property(11, int.class, "loginFailureCount", false, "LOGIN_FAILURE_COUNT");
        public static final Property LockedDate = new Property(12, String.class, "lockedDate", false, "LOCKED_DATE");
        public static final Property SecretKey = new Property(13, String.class, "secretKey", false, "SECRET_KEY");
        public static final Property IsPersonal = new Property(14, int.class, "isPersonal", false, "IS_PERSONAL");
        public static final Property NikeName = new Property(15, String.class, "nikeName", false, "NIKE_NAME");
        public static final Property Sex = new Property(16, String.class, "sex", false, "SEX");
        public static final Property SexName = new Property(17, String.class, "sexName", false, "SEX_NAME");
        public static final Property Birthday = new Property(18, String.class, "birthday", false, "BIRTHDAY");
        public static final Property HeadPortrait = new Property(19, String.class, "headPortrait", false, "HEAD_PORTRAIT");
        public static final Property Money = new Property(20, int.class, "money", false, "MONEY");
        public static final Property HeadUrl = new Property(21, String.class, "headUrl", false, "HEAD_URL");
        public static final Property RealNameAuthentication = new Property(22, int.class, "realNameAuthentication", false, "REAL_NAME_AUTHENTICATION");
        public static final Property WechatStatus = new Property(23, int.class, "wechatStatus", false, "WECHAT_STATUS");
    }


    public SysUserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; the single-argument constructor builds it without
     * one.
     */
    public SysUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the table name; with false the executed
        // text begins CREATE TABLE "SYS_USER" (.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Properties ordinal order, so a column's position here is its
        // cursor offset in readEntity; int fields carry NOT NULL, and text fields accept NULL.
        SqlExecutor.execSql("CREATE TABLE ", constraint, "\"SYS_USER\" (" +
                "\"USER_NAME\" TEXT," + // 0: userName
                "\"PASSWORD\" TEXT," + // 1: password
                "\"TEL\" TEXT," + // 2: tel
                "\"EMAIL\" TEXT," + // 3: email
                "\"PLATFORMID\" INTEGER NOT NULL ," + // 4: platformid
                "\"BOXCHANNEL\" TEXT," + // 5: boxchannel
                "\"UPD_PASSWORD\" INTEGER NOT NULL ," + // 6: updPassword
                "\"UPD_USERNAME\" INTEGER NOT NULL ," + // 7: updUsername
                "\"LAST_LOGIN_TIME\" TEXT," + // 8: lastLoginTime
                "\"IS_ENABLED\" INTEGER NOT NULL ," + // 9: isEnabled
                "\"IS_LOCKED\" INTEGER NOT NULL ," + // 10: isLocked
                "\"LOGIN_FAILURE_COUNT\" INTEGER NOT NULL ," + // 11: loginFailureCount
                "\"LOCKED_DATE\" TEXT," + // 12: lockedDate
                "\"SECRET_KEY\" TEXT," + // 13: secretKey
                "\"IS_PERSONAL\" INTEGER NOT NULL ," + // 14: isPersonal
                "\"NIKE_NAME\" TEXT," + // 15: nikeName
                "\"SEX\" TEXT," + // 16: sex
                "\"SEX_NAME\" TEXT," + // 17: sexName
                "\"BIRTHDAY\" TEXT," + // 18: birthday
                "\"HEAD_PORTRAIT\" TEXT," + // 19: headPortrait
                "\"MONEY\" INTEGER NOT NULL ," + // 20: money
                "\"HEAD_URL\" TEXT," + // 21: headUrl
                "\"REAL_NAME_AUTHENTICATION\" INTEGER NOT NULL ," + // 22: realNameAuthentication
                "\"WECHAT_STATUS\" INTEGER NOT NULL );", db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the executed text is DROP TABLE IF EXISTS "SYS_USER"; without the
        // clause, dropping a table that does not exist makes SQLite report an error.
        SqlBuilderExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"SYS_USER\"", db);
    }

    /**
     * Fills the statement greenDAO prepared for this table from the entity's getters, one
     * placeholder per column in createTable order.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SysUser entity) {
        // Statements are reused, so clearing first is what makes a null text field store NULL
        // instead of keeping the previous entity's value at that index.
        stmt.clearBindings();
 
        String userName = entity.getUserName();
        // A null string is left unbound, which after clearBindings stores NULL in the TEXT column.
        if (userName != null) {
            stmt.bindString(1, userName);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(3, tel);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
        // Index 5 is ordinal 4 plus one; primitive ints are bound unconditionally because their
        // columns are NOT NULL.
        stmt.bindLong(5, entity.getPlatformid());
 
        String boxchannel = entity.getBoxchannel();
        if (boxchannel != null) {
            stmt.bindString(6, boxchannel);
        }
        stmt.bindLong(7, entity.getUpdPassword());
        stmt.bindLong(8, entity.getUpdUsername());
 
        String lastLoginTime = entity.getLastLoginTime();
        if (lastLoginTime != null) {
            stmt.bindString(9, lastLoginTime);
        }
        // isEnabled, isLocked and loginFailureCount go to indexes 10 to 12, matching ordinals 9 to
        // 11.
        stmt.bindLong(10, entity.getIsEnabled());
        stmt.bindLong(11, entity.getIsLocked());
        stmt.bindLong(12, entity.getLoginFailureCount());
 
        String lockedDate = entity.getLockedDate();
        if (lockedDate != null) {
            stmt.bindString(13, lockedDate);
        }
 
        String secretKey = entity.getSecretKey();
        if (secretKey != null) {
            stmt.bindString(14, secretKey);
        }
        stmt.bindLong(15, entity.getIsPersonal());
 
        String nikeName = entity.getNikeName();
        if (nikeName != null) {
            stmt.bindString(16, nikeName);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(17, sex);
        }
 
        String sexName = entity.getSexName();
        if (sexName != null) {
            stmt.bindString(18, sexName);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(19, birthday);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(20, headPortrait);
        }
        // Index 21 holds money, ordinal 20.
        stmt.bindLong(21, entity.getMoney());
 
        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(22, headUrl);
        }
        stmt.bindLong(23, entity.getRealNameAuthentication());
        // Index 24 is the last placeholder, so the statement has to cover exactly the 24 columns
        // of the table.
        stmt.bindLong(24, entity.getWechatStatus());
    }

    /**
     * Same binding as the DatabaseStatement overload, but on a raw Android SQLiteStatement; a
     * change to either overload has to be made to the other as well.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SysUser entity) {
        // Cleared for the same reason as in the other overload, so that null fields do not inherit
        // stale bindings.
        stmt.clearBindings();
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(1, userName);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(3, tel);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
        stmt.bindLong(5, entity.getPlatformid());
 
        String boxchannel = entity.getBoxchannel();
        if (boxchannel != null) {
            stmt.bindString(6, boxchannel);
        }
        stmt.bindLong(7, entity.getUpdPassword());
        stmt.bindLong(8, entity.getUpdUsername());
 
        String lastLoginTime = entity.getLastLoginTime();
        if (lastLoginTime != null) {
            stmt.bindString(9, lastLoginTime);
        }
        stmt.bindLong(10, entity.getIsEnabled());
        stmt.bindLong(11, entity.getIsLocked());
        stmt.bindLong(12, entity.getLoginFailureCount());
 
        String lockedDate = entity.getLockedDate();
        if (lockedDate != null) {
            stmt.bindString(13, lockedDate);
        }
 
        String secretKey = entity.getSecretKey();
        if (secretKey != null) {
            stmt.bindString(14, secretKey);
        }
        stmt.bindLong(15, entity.getIsPersonal());
 
        String nikeName = entity.getNikeName();
        if (nikeName != null) {
            stmt.bindString(16, nikeName);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(17, sex);
        }
 
        String sexName = entity.getSexName();
        if (sexName != null) {
            stmt.bindString(18, sexName);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(19, birthday);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(20, headPortrait);
        }
        stmt.bindLong(21, entity.getMoney());
 
        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(22, headUrl);
        }
        stmt.bindLong(23, entity.getRealNameAuthentication());
        stmt.bindLong(24, entity.getWechatStatus());
    }

    /**
     * The table has no key column, so no key is read from the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SysUser readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the constructor, whose parameter order must match the column
        // order. Text columns are tested with isNull so that NULL becomes null, and int columns
        // are read directly because they are NOT NULL. With offset 3, userName comes from column 3
        // and wechatStatus from column 26.
        SysUser entity = new SysUser( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // password
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.getInt(offset + 4), // platformid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // boxchannel
            cursor.getInt(offset + 6), // updPassword
            cursor.getInt(offset + 7), // updUsername
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lastLoginTime
            cursor.getInt(offset + 9), // isEnabled
            cursor.getInt(offset + 10), // isLocked
            cursor.getInt(offset + 11), // loginFailureCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lockedDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // secretKey
            cursor.getInt(offset + 14), // isPersonal
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // nikeName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sex
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // sexName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // birthday
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // headPortrait
            cursor.getInt(offset + 20), // money
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // headUrl
            cursor.getInt(offset + 22), // realNameAuthentication
            cursor.getInt(offset + 23) // wechatStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SysUser entity, int offset) {
        // Refreshes an existing entity in place using the same layout as the constructor path.
        // Every field is overwritten, including text fields reset to null where the column is
        // NULL.
        entity.setUserName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPassword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // getInt is used without an isNull check, which relies on the NOT NULL constraint on the
        // integer columns.
        entity.setPlatformid(cursor.getInt(offset + 4));
        entity.setBoxchannel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdPassword(cursor.getInt(offset + 6));
        entity.setUpdUsername(cursor.getInt(offset + 7));
        entity.setLastLoginTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsEnabled(cursor.getInt(offset + 9));
        entity.setIsLocked(cursor.getInt(offset + 10));
        entity.setLoginFailureCount(cursor.getInt(offset + 11));
        entity.setLockedDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSecretKey(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsPersonal(cursor.getInt(offset + 14));
        entity.setNikeName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSex(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSexName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBirthday(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHeadPortrait(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMoney(cursor.getInt(offset + 20));
        entity.setHeadUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRealNameAuthentication(cursor.getInt(offset + 22));
        entity.setWechatStatus(cursor.getInt(offset + 23));
     }
    
    /**
     * Returns null because entities of this table carry no key value.
     */
    @Override
    public Void getKey(SysUser entity) {
        return null;
    }

    @Override    
    public final Void updateKeyAfterInsert(SysUser entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(SysUser entity) {
        // Always false, in line with getKey returning null for every SysUser.
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
