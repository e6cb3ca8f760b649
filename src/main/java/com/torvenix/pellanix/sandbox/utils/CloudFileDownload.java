/*
 * Downloads a cloud save archive and unpacks it into a game's save location.
 * mod64Or32CloudDownload is the entry point, and it picks a path from is64Bit. For 64-bit it hands
 * the request to the modular download service. Otherwise cloudFileDown fetches the zip over HTTP,
 * and initcloudDownlod unzips it on an IO thread and reports the result on the main thread. The
 * per-request fields isReport, type and shareArchiveId are set by the entry point and read later
 * by the download callbacks and reports, so they must be set before a download starts. Progress
 * dialogs and toasts go through three helpers, which either post CloudFileDialogEvent codes or act
 * directly, depending on the kind of context.
 */
package com.torvenix.pellanix.sandbox.utils;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.torvenix.pellanix.basecommons.base.BaseApplication;
import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo;
import com.torvenix.pellanix.sandbox.bean.event.CloudFileDialogEvent;
import com.torvenix.pellanix.sandbox.bean.event.CloudFileDownSuccessEvent;
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart;
import com.torvenix.pellanix.sandbox.newcommon.SandboxCommonHint;
import com.torvenix.pellanix.sandbox.vm.SandboxServiceVM;

import app.common.ImageLoader;
import app.common.ToastUtils;
import app.common.ZipFileUtils;
import app.common.PublicParamsUtils;

import app.common2.ConfigFileReader;
import app.common2.BaseSubscriber;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import app.proxy.OssClientConfig;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.OSSClient;

import app.osscallback.OssCallback;

import app.log.LogUtils;

import org.json.JSONException;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import app.util3.OkHttpUtils;
import app.util3.PrefsUtils;
import app.util3.AppConfigHolder;

import app.service.bridge.CacheFiles;
import app.constants.AppConstants;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

public class CloudFileDownload {

    /**
     * Used for dialogs, preferences, cache directories and resources. Whether it is an Activity,
     * and of which class, decides how UI feedback is delivered.
     */
    private Context context;
    private String strLocalArchivePath;
    private String strAppName;
    private String strCloudArchiveUrl;
    private boolean is64Bit;
    /**
     * shareArchiveId, isReport and type are written only by mod64Or32CloudDownload. They are read
     * later by the completion callbacks and by cloudFileDownReport, so they hold the values from
     * the last call.
     */
    private long shareArchiveId;
    private boolean isReport;
    private int type;
    /**
     * Target directory for the single-file unzip. It is assigned on the calling thread before the
     * IO-thread lambda reads it.
     */
    private String downloadPahName;

    /**
     * Used to detect and rewrite paths under the shared-storage Android directory during the
     * multi-file restore.
     */
    public static final String DIR_ANDROID = "Android";
    private static final String DIR_DATA = "data";
    private static final String DIR_OBB = "obb";
    private static final String DIR_MEDIA = "media";
    private static final String DIR_FILES = "files";
    private static final String DIR_CACHE = "cache";

    /**
     * Only stores its arguments; no download starts until mod64Or32CloudDownload is called.
     */
    public CloudFileDownload(Context context, String strAppName, boolean is64Bit,String strLocalArchivePath, String strCloudArchiveUrl){
        this.context = context;
        this.strAppName = strAppName;
        this.is64Bit = is64Bit;
        this.strLocalArchivePath = strLocalArchivePath;
        this.strCloudArchiveUrl = strCloudArchiveUrl;
    }

    /**
     * Builds a file path from a given {@link File} object and relative path segments.
     *
     * @param base    The {@link File} object representing the base directory.
     * @param segments The relative path segments to be resolved against the base directory.
     * @return The {@link File} object representing the resolved path.
     */
    public static File buildPath(File base, String... segments) {

        // Each segment nests one level deeper than the last. For example, buildPath(null,
        // "Android", "data") gives the relative path "Android/data". With no segments, base is
        // returned unchanged, even if it is null.
        for (String segment : segments) {
            if (base == null) {
                // A null base makes the first segment the start of a relative path instead of a
                // child of some directory.
                base = new File(segment);
            } else {
                base = new File(base, segment);
            }
        }

        return base;
    }

    /**
     * Builds an array of file paths from a given array of {@link File} objects and relative path segments.
     *
     * @param base    An array of {@link File} objects representing the base directories.
     * @param segments The relative path segments to be resolved against the base directories.
     * @return An array of {@link File} objects representing the resolved paths.
     */
    public static File[] buildPaths(File[] base, String... segments) {
        // Produces one result per base, in the same order; null entries are handled by buildPath.
        File[] paths = new File[base.length];
        for (int i = 0; i < base.length; i++) {
            paths[i] = buildPath(base[i], segments);
        }

        return paths;
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // Canonical paths resolve ".." and symlinks. The trailing separator stops a sibling such
        // as "/a/bc" from counting as inside "/a/b".
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    private static boolean hasParentSegment(String path) {
        // Splits on both forward and back slashes, so "a\..\b" and "a/../b" are both caught; only
        // a whole ".." segment counts, not a name like "..x".
        for (String part : path.split("[/\\\\]")) {
            if ("..".equals(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 云存档文件下载
     */
    private void cloudFileDown(String strCloudArchiveUrl, String strLocalArchivePath,boolean isModDown){
        // An empty URL or target path skips the request and goes straight to the failure feedback.
        if (!TextUtils.isEmpty(strCloudArchiveUrl) && !TextUtils.isEmpty(strLocalArchivePath)) {
            showProgressDialog("正在下载文件中");
            // The response is saved under the fixed name "downloadCloud.zip", so each download
            // replaces the previous one.
            OkHttpUtils.obtain().downloadApkByName("downloadCloud.zip",strCloudArchiveUrl, new OkHttpUtils.ProgressListener() {
                @Override
                public void onProgress(long curSize, long totalSize, int progress) {

                }

                @Override
                public void onComplete(File pathFile) {
                    try {
                        // A completion report (action 2) is sent before unpacking starts, so the
                        // download counts as done even if unzipping later fails.
                        if(isReport){
                            cloudFileDownReport(2,type);
                        }
                        // This passes the field strCloudArchiveUrl rather than the parameter;
                        // mod64Or32CloudDownload passes the field value, so the two match on that
                        // path.
                        initcloudDownlod(context, pathFile.getAbsolutePath(),strLocalArchivePath,CloudFileDownload.this.strCloudArchiveUrl,isModDown);
                    } catch (Exception e) {
                        dismissProgressDialog();
                        showToast("云存档文件下载失败");
                        LogUtils.error(e.toString());
                    }
                }

                @Override
                public void onFail(String msg) {
                    // Called on the download thread; the dialog and the toast need the main thread.
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        dismissProgressDialog();
                        showToast("云存档文件下载失败");
                    });
                }
            });

        } else {
            dismissProgressDialog();
            showToast("云存档文件下载失败");
        }
    }


    private void dismissProgressDialog() {
        if (context instanceof Activity){
            // The two named start activities, and any context that is not an Activity, get the
            // event code instead; those screens render the dialog themselves. Other activities use
            // the floating dialog directly. showProgressDialog and showToast follow the same
            // routing.
            if(context.getClass().getName().contains("SandboxAppStartActivity") || context.getClass().getName().contains("ModDownloadInstallStartActivity")){
                EventBus.getDefault().post(new CloudFileDialogEvent(1005, ""));
            }else {
                FloatCommonStart.getInstance().dismissProgressDialog();
            }
        } else {
            EventBus.getDefault().post(new CloudFileDialogEvent(1005, ""));
        }
    }

    private void showProgressDialog(String text) {
        if (context instanceof Activity){
            if(context.getClass().getName().contains("SandboxAppStartActivity") || context.getClass().getName().contains("ModDownloadInstallStartActivity")){
                EventBus.getDefault().post(new CloudFileDialogEvent(1004, text));
            }else {
                // The floating dialog is skipped when the activity is already finishing or
                // destroyed.
                if (!ImageLoader.isActivityDead(context)) {
                    FloatCommonStart.getInstance().showDialog(context,text);
                }
            }
        } else {
            EventBus.getDefault().post(new CloudFileDialogEvent(1004, text));
        }
    }

    private void showToast(String text) {
        if (context instanceof Activity){
            if(context.getClass().getName().contains("SandboxAppStartActivity") || context.getClass().getName().contains("ModDownloadInstallStartActivity")){
                EventBus.getDefault().post(new CloudFileDialogEvent(1006, text));
            }else {
                ToastUtils.show(BaseApplication.appInstance, text);
            }
        } else {
            EventBus.getDefault().post(new CloudFileDialogEvent(1006, text));
        }
    }


    /**
     * OSS下载
     */
    private void initOSSDownload(Context context,GVUploadInfo uploadInfo, String strLocalArchivePath, String strCloudArchiveUrl,boolean isModDown) {
        // uploadInfo supplies both the temporary credentials and the bucket and path, so the
        // request cannot be built without it.
        if (!TextUtils.isEmpty(strCloudArchiveUrl) && !TextUtils.isEmpty(strLocalArchivePath) && uploadInfo != null) {
            showProgressDialog("正在下载文件中");
            // The provider returns the STS-style key, secret, security token and expiry carried in
            // uploadInfo; it makes no network call to refresh them.
            OSSFederationCredentialProvider provider = new OSSFederationCredentialProvider() {
                @Override
                public OSSFederationToken getFederationToken() {
                    return new OSSFederationToken(uploadInfo.getAccessKeyId(),
                            uploadInfo.getAccessKeySecret(),
                            uploadInfo.getSecurityToken(),
                            uploadInfo.getExpiration());
                }
            };
            OssClientConfig conf = new OssClientConfig();
            conf.setConnectionTimeout(30 * 1000); // 连接超时
            conf.setSocketTimeout(30 * 1000); // socket超时
            conf.setMaxErrorRetry(5); // 失败后最大重试次数
            conf.setMaxConcurrentRequest(3); // 最大并发请求数
            OSSClient oss = new OSSClient(context, OssEndpoint.of(uploadInfo), provider, conf);
            // Keeps the last path component with its leading slash. For example, ".../dir/abc.zip"
            // gives "/abc.zip". The URL must contain "/", or substring(-1) throws.
            String dowmlodUrlEnd = strCloudArchiveUrl.substring(strCloudArchiveUrl.lastIndexOf("/"));
            Log.i("devlog","dowmlodUrlEnd:"+dowmlodUrlEnd);
            // Chooses the object key prefix. A URL containing "game-share-archive" gives the key
            // "game-share-archive/abc.zip"; any other URL uses the upload path from uploadInfo.
            String dowmlodUrl = strCloudArchiveUrl.contains("game-share-archive") ? "game-share-archive":uploadInfo.getGameArchiveUploadPath();
            oss.asyncGetObject(new GetObjectRequest(uploadInfo.getGameArchiveBucket(),dowmlodUrl + dowmlodUrlEnd), new OssCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                    //拿到文件长度
                    long length = result.getContentLength();
                    // The whole object is held in memory, in a buffer sized from the reported
                    // content length.
                    byte[] buffer = new byte[(int) length];
                    int readLen = 0;
                    try (java.io.InputStream content = result.getObjectContent()) {
                        // read may return fewer bytes than asked, so the loop keeps reading at the
                        // offset readLen until the buffer is full.
                        while (readLen < length) {
                            int n = content.read(buffer, readLen, (int) length - readLen);
                            // End of stream before length bytes means a truncated body. The
                            // exception is caught below and reported as a download failure.
                            if (n < 0) {
                                throw new IOException("stream ended");
                            }
                            readLen += n;
                        }
                    } catch (Exception e) {
                        dismissProgressDialog();
                        showToast("云存档文件下载失败");
                        LogUtils.error(e.toString());
                        return;
                    }
                    try {
                        // 将下载文件copy本地
                        String fileLocalPath = context.getExternalCacheDir().getAbsolutePath() + "/downloadCloud.zip";
                        File cacheFile = new File(fileLocalPath);
                        try (FileOutputStream outputStream = new FileOutputStream(cacheFile)) {
                            outputStream.write(buffer);
                        }
                        if(isReport){
                            cloudFileDownReport(2,type);
                        }
                        initcloudDownlod(context,fileLocalPath , strLocalArchivePath ,strCloudArchiveUrl,isModDown);
                    } catch (Exception e) {
                        dismissProgressDialog();
                        showToast("云存档文件下载失败");
                        LogUtils.error(e.toString());
                    }
                }

                @Override
                public void onFailure(GetObjectRequest request, ClientException ce, ServiceException oe) {
                    dismissProgressDialog();
                    showToast("云存档文件下载失败");
                }
            });
        } else {
            dismissProgressDialog();
            showToast("云存档文件下载失败");
        }
    }

    /**
     *
     * @param localFilePath               下载存档文件本地地址
     * @param strLocalArchivePath         本地存档文件地址
     * @param strCloudArchiveUrl          下载存档路径
     */
    private void initcloudDownlod(Context context, String localFilePath, String strLocalArchivePath, String strCloudArchiveUrl,boolean isModDown) {
        // isEncode comes from the URL and is passed to each unzip call, so it must be computed
        // from the same URL that was downloaded.
        boolean isEncode = ArchiveCloudUtil.INSTANCE.isEncodeArchive(strCloudArchiveUrl);
        if (TextUtils.isEmpty(strCloudArchiveUrl) || TextUtils.isEmpty(strLocalArchivePath)) {
            dismissProgressDialog();
            showToast("云存档文件下载失败");
            return;
        }
        // A "&&&&" marker in the target path means the zip bundles several files, each with its
        // own destination listed in a manifest. Otherwise the whole zip is extracted into one
        // directory.
        if(strLocalArchivePath.contains("&&&&")) {//多文件下载 需要替换路径
            Flowable.just(localFilePath).map(path -> {
                        String unZipPath = context.getExternalCacheDir().getAbsolutePath();
                        // Extracts into the external cache root; the bundled files are expected
                        // under a "moreZipFile" folder there.
                        boolean aboolean = ZipFileUtils.unzip(new File(path), unZipPath,isEncode);
                        Log.i("devlog","moreZipFile_aboolean:"+aboolean);
                        if(aboolean){
                            // The manifest maps each original destination file path (key) to a
                            // file name inside moreZipFile (value). Without it, the result is
                            // false and a decompress-failure toast is shown.
                            File file = new File(unZipPath+"/moreZipFile/readme.txt");
                            if(file.exists()) {
                                Map<String, String> maps = ConfigFileReader.readMap(file.getAbsolutePath());
                                File moreZipDir = new File(unZipPath, "moreZipFile");
                                // Any exception thrown in this loop, such as a key with no "/",
                                // ends the Flowable in onError instead of onNext.
                                for (Map.Entry<String, String> entry : maps.entrySet()) {
                                    Log.w("devlog", "key:" + entry.getKey() + " , values:" + entry.getValue());
                                    File file1 = new File(unZipPath + "/moreZipFile/" + entry.getValue());
                                    Log.i("devlog1",file1.getAbsolutePath());
                                    // Entries whose extracted file is missing or resolves outside
                                    // moreZipDir are skipped. The other entries still proceed.
                                    if(file1.exists() && isInsideDir(moreZipDir, file1)) {
                                        // Drops the file name and keeps the destination directory.
                                        // For example, ".../files/s.dat" gives ".../files".
                                        String strPath = entry.getKey().substring(0, entry.getKey().lastIndexOf("/"));
                                        String strNewPath = strPath;
                                        Log.i("devlog","moreZipFile-->"+strPath);
                                        // Rewrites data paths recorded under another host package
                                        // so they point into this app's package and its app_jokebm
                                        // layout.
                                        if(strPath.contains("shahe/data") || strPath.contains("app_jokebm/")){
                                                if(strPath.contains("/shahe/data")){
                                                    int index = strPath.indexOf("/shahe");//寻找起始路径
                                                    String strStart = strPath.substring(0,index);
                                                    String oldPackageName = strStart.substring(strStart.lastIndexOf("/")+1);
                                                    String userId = strPath.substring(strPath.lastIndexOf("/")+1);
                                                    // Example:
                                                    // "/data/user/0/com.old/shahe/data/user/0/7" gives
                                                    // oldPackageName "com.old" and userId "7", and
                                                    // becomes "/data/user/0/<this
                                                    // package>/app_jokebm/7/0". replace changes every
                                                    // occurrence of the old name.
                                                    strNewPath = strPath.replace(oldPackageName,context.getPackageName()).replace("shahe/data/user/0/"+userId,"app_jokebm/"+userId+"/0");
                                                    Log.i("devlog","index:"+index+" , startPath:"+strStart+" ,oldpackageName:"+oldPackageName+" ,strPath"+strNewPath);
                                                }else {
                                                    int index = strPath.indexOf("/app_jokebm");//寻找起始路径
                                                    String strStart = strPath.substring(0,index);
                                                    String oldPackageName = strStart.substring(strStart.lastIndexOf("/")+1);
                                                    // Example: "/data/user/0/com.old/app_jokebm/7/0"
                                                    // only has "com.old" swapped for this app's package
                                                    // name.
                                                    strNewPath = strPath.replace(oldPackageName,context.getPackageName());
                                                    Log.i("devlog","index:"+index+" , startPath:"+strStart+" ,oldpackageName:"+oldPackageName+" ,strPath"+strNewPath);
                                                }
                                        }
                                        // Paths in shared storage under Android/ are remapped to
                                        // the location that CacheFiles stores for the owning
                                        // package.
                                        if(strNewPath.startsWith("/storage/emulated/0/"+DIR_ANDROID)){
                                            // the scoped storage check has no effect on the path
                                            strNewPath.contains("/scopedStorage/");
                                            // The search starts after
                                            // "/storage/emulated/0/Android/", which is 28
                                            // characters. For ".../Android/data/com.game/files" it
                                            // finds the slash after "data", at index 32.
                                            int index = strNewPath.indexOf("/", ("/storage/emulated/0/" + DIR_ANDROID + "/").length());
                                            if (index < 0) {
                                                // A path with no directory after the Android
                                                // subfolder, such as ".../Android/data", has no
                                                // package segment, so that entry is skipped.
                                                continue;
                                            }
                                            // Example continued: this gives "com.game/files", and
                                            // the next step trims it to "com.game".
                                            String packageName = strNewPath.substring(index + 1);
                                            Log.w("devlog", "index = " + index + " , " + packageName);
                                            if (packageName.contains("/")) {
                                                packageName = packageName.substring(0, packageName.indexOf("/"));
                                            }
                                            Log.w("devlog", "packageName = " + packageName);
                                            // This is 19 in the example, so appendPath is
                                            // "/Android/data/com.game/files". That suffix is
                                            // appended to the package's stored root.
                                            index = strNewPath.lastIndexOf("/" + DIR_ANDROID);
                                            String appendPath = strNewPath.substring(index);
                                            Log.w("devlog", "index = " + index + " * " + appendPath);

                                            strNewPath = CacheFiles.getProperty(packageName) + appendPath;
                                            Log.i("devlog", "newMod--------" + strNewPath);
                                        }
                                        // A destination with a ".." segment is not copied; copying
                                        // any other path goes ahead.
                                        if (!hasParentSegment(strNewPath)) {
                                            ZipFileUtils.copyFile(file1, strNewPath);
                                        }
                                    }
                                }
                                // Returns true once the manifest has been read, even if some
                                // entries were skipped.
                                return true;
                            }else {
                                return false;
                            }
                        }else {
                            return false;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<Boolean>() {
                        // Reached for unzip or copy exceptions and for manifest errors; the dialog
                        // is closed first, so it never stays open.
                        @Override
                        public void onError(Throwable t) {
                            dismissProgressDialog();
                            LogUtils.error(t.toString());
                            showToast("云存档文件解压缩失败");
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            dismissProgressDialog();
                            if (aBoolean) {
                                if(isModDown){
                                    SandboxCommonHint.getInstance().cloudDownloadDialog();
                                    showToast(context.getResources().getString(R.string.mod64_archive_sync_success));
                                }else {
                                    showToast(context.getResources().getString(R.string.archive_sync_success));
                                }
                                // The success event carries the URL, so listeners can tell which
                                // archive finished.
                                EventBus.getDefault().post(new CloudFileDownSuccessEvent(strCloudArchiveUrl));
                            } else {
                                showToast("云存档文件解压缩失败");
                            }
                        }
                    });
        }else {
            // The parent directory of the local save path. For example, "/x/saves/a.dat" gives
            // "/x/saves", and path becomes "saves". Mod64Utils may then rewrite it.
            downloadPahName = strLocalArchivePath.substring(0, strLocalArchivePath.lastIndexOf("/"));
            Log.i("devlog","downloadPahName_new --->"+downloadPahName);
            String path = downloadPahName.substring(downloadPahName.lastIndexOf("/")+1);
            downloadPahName = Mod64Utils.getNewFilePath(downloadPahName,context,path);
            Log.i("devlog","downloadPahName_new --->"+downloadPahName);
            File file = new File(localFilePath);
            if(file.exists()){
                Log.i("devlog",file.getAbsolutePath()+":::"+file.length()+":: 下载");
            }
            // Extracts the whole zip into downloadPahName on an IO thread and returns unzip's
            // result.
            Flowable.just(localFilePath).map(path1 -> ZipFileUtils.unzip(new File(localFilePath), downloadPahName,isEncode))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<Boolean>() {
                        @Override
                        public void onError(Throwable t) {
                            dismissProgressDialog();
                            LogUtils.error(t.toString());
                            // Unlike the multi-file branch, this failure toast uses ToastUtils
                            // directly, so it does not go through the EventBus routing.
                            ToastUtils.show(context, context.getString(R.string.archive_decompress_fail));
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            dismissProgressDialog();
                            if (aBoolean) {
                                if(isModDown){
                                    SandboxCommonHint.getInstance().cloudDownloadDialog();
                                    showToast(context.getResources().getString(R.string.mod64_archive_sync_success));
                                }else {
                                    showToast(context.getResources().getString(R.string.archive_sync_success));
                                }
                                EventBus.getDefault().post(new CloudFileDownSuccessEvent(strCloudArchiveUrl));
                            } else {
                                ToastUtils.show(context, context.getString(R.string.archive_decompress_fail));
                            }
                        }

                    });

        }
    }

    /**
     *
     * @param type 1点击下载上报  2下载完成上报
     */
    public void cloudFileDownReport(int type,int type1){
        // Only the completion report (type 2) records, per app ID, which archive URL was applied
        // and the refresh time, in preferences.
        if(type == 2){
            PrefsUtils.INSTANCE.put(context, "flag_cloud_file_save_" + CloudFileStrategy.Companion.getAPPID(),strCloudArchiveUrl);//标识当前云存档下载完成
            PrefsUtils.INSTANCE.put(context, "flag_cloud_file_save_id_" + CloudFileStrategy.Companion.getAPPID(),AppConstants.lastRefreshTime);//标识当前云存档下载完成
        }

        // The report uses the common request parameters plus the app ID, the action (1 click, 2
        // done), shareArchiveId and the caller's type.
        Map<String, Object> clickParams = PublicParamsUtils.Companion.getPublicParamsObject(context);
        clickParams.put("appId", CloudFileStrategy.Companion.getAPPID());
        clickParams.put("action", type);
        clickParams.put("shareArchiveId",shareArchiveId);
        clickParams.put("type",type1);
        SandboxServiceVM.INSTANCE.cloudFileDownReport(clickParams);
    }


    /**
     * Configures and starts one download. It stores archiveId per appId, optionally sends a click
     * report, then branches on is64Bit.
     */
    public void mod64Or32CloudDownload(boolean isReport, int appId, int type, long shareArchiveId, boolean isModDown,long archiveId) {
        this.isReport = isReport;
        this.type = type;
        this.shareArchiveId = shareArchiveId;
        // appId 0 skips storing the archive ID; the no-argument overload always passes 0.
        if (null != context && appId != 0 ) {
            AppConfigHolder.Companion.getInstance(context).putString(appId + "archive", String.valueOf(archiveId));
        }
        // setAPPID must run before reporting, because cloudFileDownReport and the later completion
        // report read the app ID from CloudFileStrategy.
        if (isReport) {
            CloudFileStrategy.Companion.setAPPID(appId);
            cloudFileDownReport(1,type);//点击下载上报
        }

        if (is64Bit) {
            // If the modular service is not connected, nothing happens: no dialog, no toast and no
            // download.
            if (ModAloneUtils.Companion.getInstance().isConnect() ) {
                try {
                    if (TextUtils.isEmpty(strAppName)) {
                        showProgressDialog("下载中...");
                    } else {
                        showProgressDialog(strAppName + "下载中...");
                    }
                    //模块化下载
                    Map<String, String> stringStringMap = ModAloneCloudUtils.Companion.getInstance().getMapToCallDown(strLocalArchivePath, strCloudArchiveUrl, String.valueOf(isModDown));
                    // From here the service performs the download; this class shows the dialog but
                    // handles no completion for this path.
                    ModAloneCloudUtils.Companion.getInstance().cloudDownload(stringStringMap);
                } catch (RemoteException | JSONException e) {
                    dismissProgressDialog();
                    e.printStackTrace();
                }
            }
        } else {
            // This path's progress and result come from cloudFileDown and initcloudDownlod.
            cloudFileDown(strCloudArchiveUrl, strLocalArchivePath,isModDown);
        }
    }


    /**
     * Runs a download with no reporting, appId and IDs set to 0, and isModDown false.
     */
    public void mod64Or32CloudDownload(){
        mod64Or32CloudDownload(false,0,0,0L,false,0);
    }

}
