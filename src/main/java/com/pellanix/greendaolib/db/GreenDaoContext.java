/*
 * Wraps an Android Context so database files resolve to a folder on external storage rather than
 * the app's private database directory. It falls back to the default location when the storage
 * path is empty or the file can't be created.
 */
package com.pellanix.greendaolib.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class GreenDaoContext extends ContextWrapper {


    private Context mContext;

    /**
     * Relative subpath, possibly several segments, appended under the storage root to form the
     * database folder.
     */
    private String currentUserId = "bmsq/modapp";

    public GreenDaoContext(Context base) {
        super(base);
        this.mContext = base;
    }

    /**
     * 重写这个方法，将数据库存储在sd卡上
     * @param name 数据库名字
     */
    @Override
    public File getDatabasePath(String name) {

            /* sd卡是否存在 */
        String sdcardPath = Environment.getExternalStorageDirectory().getPath();

        if (TextUtils.isEmpty(sdcardPath)) {
            Log.e("SD卡管理：", "SD卡不存在，请加载SD卡");
            return super.getDatabasePath(name);
        }


            /* 打开/创建文件夹 */
        File dirFile = new File(sdcardPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        // Example: root R and name app.db give the folder R/bmsq/modapp and the file
        // R/bmsq/modapp/app.db. One buffer yields both, because toString is taken before the name
        // is appended.
        StringBuffer sb = new StringBuffer();
        sb.append(dirFile.getPath()).append(File.separator).append(currentUserId);
        String dbDir = sb.toString();
        String dbPath = sb.append(File.separator).append(name).toString();
        File dir = new File(dbDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File dbFile = new File(dbPath);

        if (!dbFile.exists()) {
            try {
                if (dbFile.createNewFile()) {
                    return dbFile;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Reached when createNewFile returns false or throws, in which case the default
            // private path is used.
            return super.getDatabasePath(name);
        }
        return dbFile;
    }
}
