/*
 * Inspects the installed package com.pellanix.virtual and rewrites sandbox file paths before
 * archive uploads. checkNewMod compares that package's versionCode and native-library bitness with
 * the host's. It caches a status in modApkExist, and later calls return that status until
 * setModApkExist replaces it. getModApkVersionCode repeats the inspection without that cache. Both
 * may copy the package's versionCode and versionName into the public fields. checkCloudFileExit
 * splits a path list, rewrites each entry with getNewFilePath and shows a toast on the first one
 * that fails.
 */
package com.torvenix.pellanix.sandbox.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.service.bridge.CacheFiles;

import cn.com.chinatelecom.account.api.d.m_2;

import com.torvenix.pellanix.sandbox.R;

import app.common.ToastUtils;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.constants.AppConstants;

import app.install.AppPackageManager;

public class Mod64Utils {
    public int aloneVersion = 0;
    /**
     * -1 means no status has been computed yet; checkNewMod returns any other value directly.
     */
    private int modApkExist = -1;
    public String versionName = "3.8.9";
    private static Mod64Utils mod64Utils;
    public static final int OLDSANDBOX_394 = 3809000;

    public static Mod64Utils getInstance() {
        if (mod64Utils == null) {
            mod64Utils = new Mod64Utils();
        }
        return mod64Utils;
    }

    /**
     * Paths containing "shahe/" get the prefix "shahe/data/user/0/<userId>" replaced by the
     * absolute path of CacheFiles.getFile(userId, "0"). For example, with userId "5" and that path
     * "/d/5", "shahe/data/user/0/5/files/a.sav" becomes "/d/5/files/a.sav". A path that contains
     * "shahe/" but not that prefix comes back unchanged. Other paths are appended to
     * CacheFiles.getProperty(userId) with a separator.
     */
    public static String getNewFilePath(String oldPath,Context context,String
            userId){
        Log.w("lxy","上传的文件："+oldPath);
        if (oldPath.contains("shahe/")){
            File file = CacheFiles.getFile(userId,"0");
            String mundoPahtParent = file.getAbsolutePath();
            Log.w("lxy","mundoPahtParent = "+mundoPahtParent);
            Log.w("lxy","mundoPahtParent -old = "+"shahe/data/user/0/" + userId);
            String result = oldPath.replace("shahe/data/user/0/" +
                    userId , mundoPahtParent );
            Log.w("lxy","mundoPahtParent - new = "+result);
            return result;
        }else {
            String  shaheSdCardDir = CacheFiles.getProperty(userId);
            Log.w("lxy","sd卡 = "+shaheSdCardDir);
            String newPath = shaheSdCardDir + File.separator + oldPath;
            Log.w("lxy","sd卡 = "+newPath);
            return newPath;
        }
    }

    //通过正则表达式,提取存档的包名
    public static String getPackageName(String uriString){
        // 定义正则表达式
        String regex = "\\/([^.\\/]+(\\.[^.\\/]+)+)\\/";
        // 创建 Pattern 对象
        Pattern pattern = Pattern.compile(regex);
        // 创建 Matcher 对象
        Matcher matcher = pattern.matcher(uriString);

        // 查找匹配
        if (matcher.find()) {
            // 返回包名部分
            return matcher.group(1);
        }else {
            // "/Android/data/com.game.app/files" yields "com.game.app", but "/data/com.game.app"
            // yields null because the dotted segment must be followed by a slash.
            return null;
        }
    }

    /**
     * Takes one path or several joined by "&&&&" and returns true only when every entry passes;
     * the first failure shows a toast and returns false.
     */
    public boolean checkCloudFileExit(Context context, String filePath,String userId) {
        if (filePath.contains("&&&&")) {
            //存在多个存档文件
            String[] multipleArchive = filePath.split("&&&&");
            if (multipleArchive != null) {
                String moreZip = context.getCacheDir().getAbsolutePath() + "/" + "moreZipFile";
                File moreFile = new File(moreZip);
                if (!moreFile.exists()) {
                    moreFile.mkdirs();
                }
                for (String filePath2 : multipleArchive) {
                    // split drops trailing empty strings, so "a&&&&" passes as just "a", while
                    // "&&&&a" yields an empty first entry and fails here.
                    if (TextUtils.isEmpty(filePath2)) {
                        ToastUtils.showToast(context, context.getResources().getString(R.string.archive_path_empty_hint));
                        return false;
                    }

                    boolean fileExit = m_2.a(getNewFilePath(filePath2,context,userId));
                    if (!fileExit){
                        ToastUtils.showToast(context, context.getResources().getString(R.string.no_archive_upload_hint));
                        return false;
                    }

                }
            }
        } else {
            //说明只有一个存档文件
            boolean fileExit = m_2.a(getNewFilePath(filePath,context,userId));
            if (!fileExit){
                ToastUtils.showToast(context, context.getResources().getString(R.string.no_archive_upload_hint));
                return false;
            }
        }
        return true;
    }

    /**
     * An absent package gives AppConstants.pendingStep, and a versionCode below 3808000 gives
     * defaultLevel whatever the bitness. Otherwise the result is maxRows when the package's
     * bitness matches the host's and maxCount when it differs. The package counts as 64-bit when
     * its nativeLibraryDir contains "/arm64". Every branch stores its result in modApkExist.
     */
    public int checkNewMod(Context context) {
        if (this.modApkExist != -1) {
            return this.modApkExist;
        }
        PackageInfo aloneInfo = AppPackageManager.getPackageInfoOrNull(context, "com.pellanix.virtual");
        if (aloneInfo != null) {
            Log.w("lxy", "packageInfo:" + aloneInfo.packageName + " ," + aloneInfo.versionName + " ," + aloneInfo.versionCode);
            String nativeLibraryDir = aloneInfo.applicationInfo.nativeLibraryDir;
            Log.w("lxy", "nativeLibraryDir:" + nativeLibraryDir);
            aloneVersion = aloneInfo.versionCode;
            versionName = aloneInfo.versionName;
            boolean isHost64 = SandboxUtils.INSTANCE.isHost64So();
            boolean modApkis64 = nativeLibraryDir.contains("/arm64");
            boolean isObbCanUse = isHost64 == modApkis64;
            if (aloneInfo.versionCode < 3808000) {
                return this.modApkExist = AppConstants.defaultLevel;
            } else if (isObbCanUse) {
                return this.modApkExist = AppConstants.maxRows;
            } else {
                return this.modApkExist = AppConstants.maxCount;
            }
        } else {
            return this.modApkExist = AppConstants.pendingStep;
        }
    }
    /**
     * Returns the versionCode only when the package's bitness differs from the host's, and only
     * then updates aloneVersion and versionName. An absent package or matching bitness gives 0,
     * and modApkExist is not touched.
     */
    public int getModApkVersionCode(Context context) {
        PackageInfo aloneInfo = AppPackageManager.getPackageInfoOrNull(context, "com.pellanix.virtual");
        int versionCode = 0;
        if (aloneInfo != null) {
            Log.w("lxy", "packageInfo:" + aloneInfo.packageName + " ," + aloneInfo.versionName + " ," + aloneInfo.versionCode);
            String nativeLibraryDir = aloneInfo.applicationInfo.nativeLibraryDir;
            Log.w("lxy", "nativeLibraryDir:" + nativeLibraryDir);
            boolean isHost64 = SandboxUtils.INSTANCE.isHost64So();
            boolean modApkis64 = nativeLibraryDir.contains("/arm64");
            if (isHost64==modApkis64){
                return 0;
            }
            versionCode = aloneInfo.versionCode;
            aloneVersion = aloneInfo.versionCode;
            versionName = aloneInfo.versionName;
        }
        return versionCode;
    }
    /**
     * On API 21 and later, any listed 64-bit ABI means a 64-bit device; earlier releases need
     * Phone64Utils.getArchType to return exactly "64".
     */
    public  boolean is64PhoneAbi(Context context) {
        if (Build.VERSION.SDK_INT >= 21) {
            return Build.SUPPORTED_64_BIT_ABIS.length > 0;
        } else {
            return "64".equals(Phone64Utils.getArchType(context));
        }
    }

    public void setModApkExist(int modApkExist) {
        this.modApkExist = modApkExist;
    }
}
