/*
 * Provides a helper that joins three SQL fragments in order and runs the resulting text as one
 * statement on the given database.
 */
package com.pellanix.greendaolib.db;

import org.greenrobot.greendao.database.Database;

public final class SqlExecutor {

    public static void execSql(String s1, String cons, String s2, Database db) {
        StringBuilder builder = new StringBuilder(s1).append(cons).append(s2);
        db.execSQL(builder.toString());
    }

}
