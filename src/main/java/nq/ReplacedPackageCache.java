package nq;

import android.text.TextUtils;

import com.torvenix.downframework.data.entity.AppInfo;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.upload2.ChecksumUtils;

/**
 * Tells whether a downloaded game's package was replaced: the file at its saved path no longer has
 * the MD5 the record was downloaded with. The verdict for a downloaded file is kept per app id until
 * removed.
 */
public class ReplacedPackageCache {

    private static ReplacedPackageCache instance;

    private final Map<Long, Boolean> replaced = new ConcurrentHashMap<>();

    public static synchronized ReplacedPackageCache getInstance() {
        if (instance == null) {
            instance = new ReplacedPackageCache();
        }
        return instance;
    }

    public boolean isReplaced(AppInfo appInfo) {
        if (appInfo == null) {
            return false;
        }
        Boolean known = replaced.get(appInfo.getAppid());
        if (known != null) {
            return known;
        }
        boolean result = false;
        String md5 = appInfo.getFileMd5();
        String path = appInfo.getApksavedpath();
        if (appInfo.getState() == 5 && !TextUtils.isEmpty(md5) && !TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.isFile()) {
                result = !md5.equalsIgnoreCase(ChecksumUtils.INSTANCE.computeFileMd5(file));
                replaced.put(appInfo.getAppid(), result);
            }
        }
        return result;
    }

    public void remove(AppInfo appInfo) {
        if (appInfo != null) {
            replaced.remove(appInfo.getAppid());
        }
    }
}
