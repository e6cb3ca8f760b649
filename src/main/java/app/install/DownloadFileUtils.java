/*
 * Static file helpers for the download and install flow: they size and name files, prepare the APK
 * target under external storage, create, rename and delete .tmp and per-thread .cache files, and
 * read and write a small text file in the app's private files folder. prepareDownloadFile stores
 * its outcome in the shared static fields storageAvailable, downloadDir and downloadFile, which
 * callers read after it returns. Temporary downloads carry TEMP_SUFFIX: createTempFile adds it,
 * restoreTempFile strips it once the download is complete, and deleteFile removes both forms.
 */
package app.install;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.torvenix.pellanix.basecommons.utils.BmLog;

import app.constants.AppConstants;
import cn.com.chinatelecom.account.api.d.m_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

public class DownloadFileUtils {

    //跟路径
    public static final String BASE_PATH = AppConstants.AppConfig.ROOT_PATH;
    /**
     * Root path with a trailing separator, ready for child names to be appended.
     */
    public static final String BASE_DIR_PATH = BASE_PATH + File.separator;
    /**
     * Folder under external storage where prepareDownloadFile puts APKs.
     */
    public static final String APP_DIR_NAME = "konkaUpdateApplication";
    //临时下载阶段文件的后缀
    public static final String TEMP_SUFFIX = ".tmp";
    /**
     * Set by prepareDownloadFile: false when storage isn't mounted or the target file couldn't be
     * created.
     */
    public static boolean storageAvailable;
    public static File downloadDir = null;
    public static File downloadFile = null;
    /**
     * Relative to context.getFilesDir(); readAppInfoFile and writeAppInfoFile share it.
     */
    public static String APP_INFO_FILE_PATH = "/bmsq/64AppInfo.txt";


    /**
     * Treats the argument as bytes despite its name: it divides by 1,048,576 and formats with
     * grouping and one decimal, so 1,572,864 gives "1.5M" and 3,221,225,472 gives "3,072M".
     */
    public static String formatSize(double bit) {
        DecimalFormat formater = new DecimalFormat("###,###.#M");
        double size = bit / (1024 * 1024);
        return formater.format(size);

    }

    public static String formatSize(long bytes) {
        return formatSize((double) bytes);
    }

    /**
     * Throws so that the class, which has only static members, is never instantiated.
     */
    public DownloadFileUtils() throws Exception {
        throw new Exception("工具方法，不能使用构造器");
    }

    /**
     * Builds <external storage>/<APP_DIR_NAME>/<safe name>.apk through
     * DownloadFlowHelper.buildSafeFileName, creating the folder and an empty file as needed. When
     * storage isn't mounted only storageAvailable changes, and downloadDir and downloadFile keep
     * the values from the previous call.
     */
    public static void prepareDownloadFile(String fileName, long fileSize) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            storageAvailable = true;
            downloadDir = new File(Environment.getExternalStorageDirectory() + "/" + APP_DIR_NAME + "/");
            downloadFile = new File(downloadDir + "/" + DownloadFlowHelper.buildSafeFileName(fileName, fileSize) + ".apk");
            if (!downloadDir.exists()) {
                // The mkdirs result isn't checked; a folder that can't be made surfaces as the
                // createNewFile IOException below.
                downloadDir.mkdirs();
            }
            if (!downloadFile.exists()) {
                try {
                    downloadFile.createNewFile();
                } catch (IOException e) {
                    storageAvailable = false;
                    e.printStackTrace();
                }
            }

        } else {
            storageAvailable = false;
        }

    }

    // ---------------------删除文件---------------------
    public static void deleteFile(String path){
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        File temp = new File(path + TEMP_SUFFIX);
        // Removes both the finished file and its .tmp counterpart; only the temp deletion is
        // logged.
        if (file.exists()) {
            file.delete();
        }
        if (temp.exists()) {
            boolean result = temp.delete();
            BmLog.warn("删除结果为：" + result + " ," + "保存路径为：%s" + temp.getName());
        }
    }

    // ---------------------删除下载线程的临时文件---------------------
    public static void deleteThreadCaches(String url){
        if (TextUtils.isEmpty(url)){
            return;
        }
        // For /d/x/app.apk, path is /d/x/ and name is app.apk, so /d/x/thread0_app.apk.cache
        // through /d/x/thread9_app.apk.cache are tried; with no slash, path is empty and name is
        // the whole string.
        String path = url.substring(0, url.lastIndexOf("/") + 1);
        String name = url.substring(url.lastIndexOf("/") + 1);
        for (int i = 0; i < 10; i++) {
            // 命名方式: thread序号_文件名.cache
            String cacheFilePath = path + "thread" + i + "_" + name + ".cache";
            File cacheFile = new File(cacheFilePath);
            if (cacheFile.exists()) {
                boolean result = cacheFile.delete();
                BmLog.warn("删除结果为：" + result + " ," + "保存路径为：%s" + cacheFile.getName());
            }
        }
    }

    public static boolean fileExists(File file) {
        if (file == null) {
            return false;
        }
        return file.exists();
    }

    public static boolean isValidUrl(String path){
        if (path == null) {

            return false;

        }
        // A non-null input is judged entirely by m_2.a.
        return m_2.a(path);
    }

    /**
     * Returns the file's lines, each followed by "\n", or "" when the file is absent or is a
     * folder; on a read error the text read so far is returned.
     */
    public static String readAppInfoFile(Context context) {
        String fileName = "";
        File file = new File(context.getFilesDir().getAbsolutePath() + APP_INFO_FILE_PATH);
        if (!file.exists()) {
            return fileName;
        } else {  //若文件存在
            if (file.isDirectory()) {
                android.util.Log.d("TestFile", "The File doesn't not exist.");
            } else {
                try (InputStream instream = new FileInputStream(file)) {
                    InputStreamReader inputreader = new InputStreamReader(instream);
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
                    //分行读取
                    while ((line = buffreader.readLine()) != null) {
                        fileName += line + "\n";
                    }
                } catch (java.io.FileNotFoundException e) {
                    android.util.Log.d("TestFile", "The File doesn't not exist.");
                } catch (IOException e) {
                    android.util.Log.d("TestFile", e.getMessage());
                }
            }
        }
        return fileName;
    }

    //获取okhttp下载目录，不存在时创建
    public static String getDownloadDirPath() {
        // The path is returned even when mkdirs fails, and it ends with a slash so that file names
        // can be appended.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/okhttp/download/";
        File file = new File(dir);
        if (!file.exists()) {
            if (file.mkdirs()) {
                Log.d("DownloadTask", "create file dir success");
            }
        }
        return dir;
    }

    //获取链接最后一个"/"之后的部分作为文件名，链接为空时使用当前时间
    public static String getFileNameFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            return url.substring(url.lastIndexOf("/") + 1);
        }
        return System.currentTimeMillis() + "";
    }

    /**
     * 获取磁盘可用空间大小，单位Byte；未挂载时返回-1，出错时返回0
     */
    public static long getAvailableStorageBytes() {
        long restStorageSpace = -1;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File mPath = Environment.getExternalStorageDirectory();
                StatFs mState = new StatFs(mPath.getPath());
                // Both values are held in long before multiplying, so 4096-byte blocks × 1,000,000
                // free give 4,096,000,000 without int overflow.
                long blockSize = mState.getBlockSize();
                long availableBlocks = mState.getAvailableBlocks();
                restStorageSpace = availableBlocks * blockSize;
            } catch (Exception e) {
                e.printStackTrace();
                restStorageSpace = 0;
            }
        }

        return restStorageSpace;
    }

    //获取程序内的libs目录路径
    public static String getLibsDirPath(Context mContext) {
        // getDir returns a folder private to the app, and the mkdirs below covers it not existing.
        File dir = mContext.getDir("libs", Context.MODE_PRIVATE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    //创建临时文件
    public static File createTempFile(String saveFilePath) throws IOException {
        // The empty file is created only when its parent folder was missing; when the folder
        // already exists, the returned File may not exist on disk yet.
        File file = new File(saveFilePath + TEMP_SUFFIX);
        if (!file.getParentFile().exists()) {//文件夹不存在
            file.getParentFile().mkdirs();//创建文件夹
            file.createNewFile();//创建文件
        }
        return file;
    }

    //创建文件，如果文件不存在
    public static File createFileIfAbsent(String path) {
        // Parent folders are made first; a failed createNewFile is printed and the File is still
        // returned.
        File file = new File(path);
        if (!file.exists()) {
            File dirs = file.getParentFile();
            if (!dirs.exists()) {
                dirs.mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    //下载完成 则重命名临时文件
    public static File restoreTempFile(File tempFile) {
        String tmpFilePath = tempFile.getAbsolutePath();
        // The path up to the last ".tmp" becomes the new name. The renamed file is returned when
        // the rename succeeds; otherwise the original tempFile object is returned, and renameTo is
        // skipped when the target exists.
        if (tmpFilePath.contains(TEMP_SUFFIX)) {
            // /d/a.apk.tmp becomes /d/a.apk; only the last .tmp is cut, so /d/a.tmp.tmp becomes
            // /d/a.tmp.
            String newName = tmpFilePath.subSequence(0, tmpFilePath.lastIndexOf(".tmp")).toString();
            File newFile = new File(newName);
            if (!newFile.exists() && tempFile.renameTo(newFile)) {
                return newFile;
            }
        }
        return tempFile;
    }

    /**
     * Overwrites the file at APP_INFO_FILE_PATH with the text in the platform default charset,
     * creating its folder if needed; any exception is silently dropped.
     */
    public static void writeAppInfoFile(Context context, String appInfo) {

        try {

            File file = new File(context.getFilesDir().getAbsolutePath() + APP_INFO_FILE_PATH);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(appInfo.getBytes());
            }
        } catch (Exception ex) {

        }
    }
}
