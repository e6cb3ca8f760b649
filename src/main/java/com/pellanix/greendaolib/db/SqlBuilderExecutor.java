/*
 * Provides a helper that adds a condition and a parameter to a prepared SQL prefix, then runs the
 * whole string on the given greenDAO database.
 */
package com.pellanix.greendaolib.db;

import org.greenrobot.greendao.database.Database;

public final class SqlBuilderExecutor {

    public static void appendAndExec(StringBuilder builder, String cond, String param, Database db) {
        builder.append(cond).append(param);
        db.execSQL(builder.toString());
    }
}
