/*
 * Moves one game's save archive between the device and cloud storage, for either a single local
 * path or several joined by "&&&&". Download calls store the file id, report flags and URL on the
 * instance and hand them to a new CloudFileDownload, which rePortDownSuccess reuses later. Upload
 * branches on is64: 64-bit mod installs send a parameter map through ModAloneCloudUtils, while
 * other cases fetch upload info, zip the archive into cache/cloud.zip (after zipping each path
 * into a cache folder when there are several) and put it into an OSS bucket, reporting success to
 * the listener. Progress and errors go through BaseArchiveHandle's shared dialog and toast
 * helpers.
 */
package com.torvenix.pellanix.sandbox.utils;

import utils.FileHelper;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.chinatelecom.account.api.d.m_2;

import com.torvenix.pellanix.basecommons.base.BaseApplication;
import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo;
import com.torvenix.pellanix.sandbox.interfaces.CloudFileDownDialogListener;

import app.common.ToastUtils;
import app.common.ZipFileUtils;

import app.common2.BaseSubscriber;
import app.util3.FileUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import app.proxy.OssClientConfig;
import com.alibaba.sdk.android.oss.ServiceException;

import syvimex.sdk.SdkConfig;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

import org.json.JSONException;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class CloudFileDownHandle extends BaseArchiveHandle {
    //下载存档弹框相关
    CloudFileDownload cloudFileDownload;
    private long fileId;//云存档id
    /**
     * Report type handed to the downloader and returned by getRepoetType; each download call
     * overwrites it.
     */
    private int repoetType;
    private long otherUserShareCloudId;
    /**
     * Static, so a value set by any instance's download call is seen by every instance.
     */
    public static boolean isReport = false;
    private int appId;
    private CloudFileDownDialogListener listener;
    private Context context;
    private String strLocalArchivePath;//本地存档路径
    private boolean isCloudFileIsUpdata;//本地是否有存档
    private String strCloudArchiveUrl;//云存档url地址
    private String packagename;
    private String strAppName;
    public boolean isModDown = false;//是否是模拟器的下载存档的单独下载入口
    /**
     * True only when ModAloneUtils reports a mod install for the package and Mod64Utils reports a
     * 64-bit phone ABI; it picks the upload path and is passed to the downloader.
     */
    private boolean is64;

    public CloudFileDownHandle(Context context, String strLocalArchivePath, boolean isCloudFileIsUpdata, String packageName, String strAppName, int appId, CloudFileDownDialogListener listener) {
        this(context, strLocalArchivePath, isCloudFileIsUpdata, packageName, strAppName, appId, listener, false);
    }

    public CloudFileDownHandle(Context context, String strLocalArchivePath, boolean isCloudFileIsUpdata,
                               String packageName, String strAppName, int appId, CloudFileDownDialogListener listener, boolean isModDown) {
        this.context = context;
        this.strLocalArchivePath = strLocalArchivePath;
        this.isCloudFileIsUpdata = isCloudFileIsUpdata;
        this.listener = listener;
        this.packagename = packageName;
        this.appId = appId;
        this.strAppName = strAppName;
        this.isModDown = isModDown;
        // Hands appId to CloudFileStrategy as soon as the handle is built.
        CloudFileStrategy.Companion.setAPPID(appId);
        is64 = ModAloneUtils.Companion.getInstance().modInstallApkType(packagename) && Mod64Utils.getInstance().is64PhoneAbi(context);
    }
    @Override
    public boolean isCloudFileIsExit() {
        // An empty or null path counts as no local archive.
        if (TextUtils.isEmpty(this.strLocalArchivePath)) {
            return false;
        }
        //多个存档路径的分隔判断
        if (this.strLocalArchivePath.contains("&&&&")) {
            // String.split drops trailing empty segments, so "a&&&&" checks only "a", while a
            // leading separator as in "&&&&a" yields an empty first segment and returns false.
            String[] paths = this.strLocalArchivePath.split("&&&&");
            if (paths == null) {
                return false;
            }
            for (String archivePath : paths) {
                if (TextUtils.isEmpty(archivePath)) {
                    return false;
                }
                // Each segment is remapped with Mod64Utils.getNewFilePath for this package before
                // the m_2.a check; the first segment that fails decides the result.
                if (!m_2.a(Mod64Utils.getNewFilePath(archivePath, this.context, this.packagename))) {
                   return false;
                }
            }
            return true;
        } else {
            if (!m_2.a(Mod64Utils.getNewFilePath(this.strLocalArchivePath, this.context, this.packagename))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Downloads without a confirmation dialog: the request is stored on the instance, then
     * downloadFile runs straight away.
     */
    public void downFileNoDialog(long fileId, boolean isReport, int repoetType, String strCloudArchiveUrl, long otherUserShareCloudId) {
        this.fileId = fileId;
        this.otherUserShareCloudId = otherUserShareCloudId;
        CloudFileDownHandle.isReport = isReport;
        this.repoetType = repoetType;
        this.strCloudArchiveUrl = strCloudArchiveUrl;
        this.downloadFile();

    }

    /**
     * Variant for a download that is not reported, with report type 0.
     */
    public void downFileShowDialog(long fileId, String strCloudArchiveUrl, long cloudFileId, String fileName, long otherUserShareCloudId) {
        this.downFileShowDialog(fileId, false, 0, strCloudArchiveUrl, cloudFileId, fileName, otherUserShareCloudId);

    }

    /**
     * Variant with no cloud file id (0) and an empty file name.
     */
    public void downFileShowDialog(long fileId, boolean isReport, int type, String strCloudArchiveUrl, long otherUserShareCloudId) {
        this.downFileShowDialog(fileId, isReport, type, strCloudArchiveUrl, 0L, "", otherUserShareCloudId);
    }

    /**
     * Stores the fields that downloadFile reads later, then passes the dialog arguments to the
     * inherited dialog method.
     */
    public void downFileShowDialog(long fileId, boolean isReport, int type, String strCloudArchiveUrl, long cloudFileId, String fileName, long otherUserShareCloudId) {

        this.fileId = fileId;
        this.otherUserShareCloudId = otherUserShareCloudId;
        CloudFileDownHandle.isReport = isReport;
        this.repoetType = type;
        this.strCloudArchiveUrl = strCloudArchiveUrl;
        this.downFileShowDialog(this.context, cloudFileId, fileName);
    }



    @Override
    public void downloadFile() {
        // A new downloader is built on each call from the current fields, replacing the one that
        // rePortDownSuccess reports on.
        cloudFileDownload = new CloudFileDownload(context,strAppName,is64,strLocalArchivePath,strCloudArchiveUrl);
        cloudFileDownload.mod64Or32CloudDownload(isReport,appId,repoetType,fileId,isModDown,otherUserShareCloudId);
    }


    @Override
    public boolean isCloudFileIsUpdata() {
        return this.isCloudFileIsUpdata;
    }

    @Override
    public boolean isBase64() {
        return is64;
    }

    @Override
    public int getRepoetType() {
        return repoetType;
    }

    /**
     * Uploads with cloud id 0 and an empty cover name, which sends the 64-bit path down its plain
     * branch.
     */
    public void mod64Or32CloundUpload() {
        this.cloundFileUpload(0L, "");
    }


    @Override
    public void cloundFileUpload(@Nullable final Long cloudIdlong, @Nullable String coverArchiveName) {
        // 64-bit mod installs go through the separate service; all other cases use the
        // credential-based upload below.
        if (is64) {
            if (ModAloneUtils.Companion.getInstance().isConnect()) {
                try {
                    BaseArchiveHandle.Companion.showProgressDialog(context.getString(R.string.uploading) + "...");
                    // Without a cover name only the path and package form the call map; with one,
                    // the cloud id and the name are added.
                    if (TextUtils.isEmpty(coverArchiveName)) {
                        Map<String, String> map = ModAloneCloudUtils.Companion.getInstance().getMapToCallUpload(strLocalArchivePath,packagename);
                        ModAloneCloudUtils.Companion.getInstance().cloudUpload(map);
                    } else {
                        Map<String, String> map = ModAloneCloudUtils.Companion.getInstance().getMapToCallUpload(strLocalArchivePath,packagename, String.valueOf(cloudIdlong), coverArchiveName);
                        ModAloneCloudUtils.Companion.getInstance().cloudUpload(map);
                    }
                } catch (RemoteException | JSONException e) {
                    BaseArchiveHandle.Companion.dismissProgressDialog();
                    e.printStackTrace();
                }

            } else {
                // With the service not connected, only a restart-the-app toast is shown and no
                // dialog is opened.
                ToastUtils.show(BaseApplication.appInstance, "服务已停止运行，请重启APP");
            }
        } else {
            // initHttpOss supplies the upload info to initOssCloudUpload through this callback.
            OSSCloudHttpUtils.initHttpOss(uploadInfo -> initOssCloudUpload(uploadInfo, strAppName, coverArchiveName));
        }
    }

    /**
     * Prepares the local archive and passes one path to updateCommonCloud: the remapped path
     * itself when there is a single path, or a cache folder of per-path zips when there are
     * several. A null uploadInfo does nothing.
     */
    private void initOssCloudUpload(GVUploadInfo uploadInfo, String appName, String coverArchiveName) {
        if (uploadInfo != null) {

            // Both branches zip into this same cache file before the upload.
            String appZipPath = context.getCacheDir().getAbsolutePath() + "/cloud.zip";
            if (strLocalArchivePath.contains("&&&&")) {
                String[] paths = strLocalArchivePath.split("&&&&");
                if (paths == null) {
                    return;
                }
                String allDir = context.getCacheDir().getAbsolutePath() + "/moreZipFile";
                File file = new File(allDir);
                // The whole folder is zipped later, so clearing it keeps zips from an earlier
                // upload out of the new archive.
                if (!file.exists()) {
                    file.mkdirs();
                } else {
                    File[] oldFiles = file.listFiles();
                    if (oldFiles != null) {
                        for (File old : oldFiles) {
                            old.delete();
                        }
                    }
                }
                // map pairs each remapped source path with its target zip in allDir, l records
                // whether each source exists, and sb builds a text report of the checks.
                HashMap<String, String> map = new HashMap<>();
                ArrayList<Boolean> l = new ArrayList<>();
                StringBuffer sb = new StringBuffer();
                sb.append(appName + "------" + appId);
                sb.append("\n");
                for (int i = 0; i < paths.length; i++) {
                    String path = paths[i];
                    // An empty segment ends the whole upload with a toast before any dialog is
                    // shown.
                    if (TextUtils.isEmpty(path)) {
                        BaseArchiveHandle.Companion.showToast(context.getString(R.string.archive_path_empty_hint));
                        return;
                    }
                    String newFilePath = Mod64Utils.getNewFilePath(path, this.context, this.packagename);
                    File file1 = new File(newFilePath);
                    if (!file1.exists()) {
                        sb.append("不存在的路径64：" + file1.getAbsolutePath());
                        sb.append("\n");
                        l.add(false);
                    } else {
                        sb.append("存在的路径64----->" + file1.getAbsolutePath());
                        sb.append("\n");
                        l.add(true);
                    }
                    int firstSlash = path.indexOf("/");
                    // The zip name is the text before the first slash, an underscore, the last
                    // path segment and the index; for example "data/saves/slot.dat" at index 0
                    // gives "data_slot.dat0.zip", and "save" with no slash gives "save_save0.zip".
                    String zip = (firstSlash < 0 ? path : path.substring(0, firstSlash)) + "_" + path.substring(path.lastIndexOf("/") + 1) + i + ".zip";
                    Log.i("cfd", "newFilePath:" + newFilePath + " , allDir:" + allDir + " ,  zip:" + zip);
                    map.put(newFilePath, allDir + "/" + zip);
                }
                // Saves the existence report through FileHelper.saveToStorage before deciding
                // whether to go on.
                FileHelper.saveToStorage(context, sb.toString().getBytes(), "bmsq", "BMGameCloud.txt", true, true);
                // The upload goes ahead if at least one source exists; missing sources are skipped
                // during zipping.
                if (l.contains(true)) {
                    if (TextUtils.isEmpty(appName)) {
                        BaseArchiveHandle.Companion.showProgressDialog("正在上传云存档...");
                    } else {
                        BaseArchiveHandle.Companion.showProgressDialog(String.format(context.getString(R.string.archive_uploading), appName));
                    }
                } else {
                    BaseArchiveHandle.Companion.showToast(context.getString(R.string.no_archive_upload_hint));
                    return;
                }
                // Duplicate remapped paths collapse into one map key, so this needs at least two
                // distinct remapped paths, existing or not; otherwise a path error toast ends the
                // upload.
                if (map.size() > 1) {//如果多于一个文件就进行压缩。。。
                    Flowable.just(map)
                            .map(new Function<Map<String, String>, Boolean>() {

                                @Override
                                public Boolean apply(Map<String, String> integers) throws Exception {
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    Set<Map.Entry<String, String>> entries = integers.entrySet();
                                    Iterator<Map.Entry<String, String>> iterator = entries.iterator();
                                    while (iterator.hasNext()) {
                                        boolean b;
                                        Map.Entry<String, String> next = iterator.next();
                                        if (new File(next.getKey()).exists()) {
                                            b = ZipFileUtils.zip(next.getKey(), next.getValue(), false);
                                            if (b) {
                                                // The stored name keeps its leading slash, for
                                                // example "/data_slot.dat0.zip".
                                                hashMap.put(next.getKey(), next.getValue().substring(next.getValue().lastIndexOf("/")));
                                            } else {
                                                return false;
                                            }
                                        }
                                    }
                                    FileHelper.writeMapFile(hashMap, allDir + "/readme.txt");
                                    return true;
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<Boolean>() {
                                @Override
                                public void onError(Throwable e) {
                                    BaseArchiveHandle.Companion.dismissProgressDialog();
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    // Only when every zip succeeded is the folder itself zipped
                                    // and uploaded; false just closes the dialog.
                                    if (aBoolean) {
                                        updateCommonCloud(uploadInfo, allDir, appZipPath, coverArchiveName);
                                    } else {
                                        BaseArchiveHandle.Companion.dismissProgressDialog();
                                    }
                                }
                            });
                } else {
                    BaseArchiveHandle.Companion.showToast(context.getString(R.string.archive_path_error));
                    return;
                }
            } else {
                // A single path must exist after remapping, or a no-archive toast ends the upload.
                String newFilePath = Mod64Utils.getNewFilePath(strLocalArchivePath, this.context, this.packagename);
                File file = new File(newFilePath);
                if (!file.exists()) {
                    Log.w("cfd", "单独一个的时候" + file.getAbsolutePath());
                    BaseArchiveHandle.Companion.showToast(context.getString(R.string.no_archive_upload_hint));
                    return;
                }
                if (TextUtils.isEmpty(appName)) {
                    BaseArchiveHandle.Companion.showProgressDialog("正在上传云存档...");
                } else {
                    BaseArchiveHandle.Companion.showProgressDialog(String.format(context.getString(R.string.archive_uploading), appName));
                }
                // Here the remapped path itself, not a folder of zips, is the zip source.
                updateCommonCloud(uploadInfo, newFilePath, appZipPath, coverArchiveName);
            }
        }
    }

    /**
     * Zips packagePath into appZipPath on the io scheduler, then on the main thread builds an OSS
     * client from uploadInfo and puts the zip asynchronously; a compression failure or a stream
     * error closes the progress dialog.
     */
    private void updateCommonCloud(GVUploadInfo uploadInfo, String packagePath, String appZipPath, String coverArchiveName) {
        Flowable.just(packagePath)
                .map(s -> {
                    // The third zip argument is whether SdkConfig reports itself initialized.
                    boolean b = ZipFileUtils.zip(s, appZipPath, SdkConfig.Companion.isInitialized());// 压缩
                    return b;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onError(Throwable e) {
                BaseArchiveHandle.Companion.dismissProgressDialog();

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // 初始化OSSClient
                    OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
                        @Override
                        public OSSFederationToken getFederationToken() {
                            return new OSSFederationToken(uploadInfo.getAccessKeyId(),
                                    uploadInfo.getAccessKeySecret(),
                                    uploadInfo.getSecurityToken(),
                                    uploadInfo.getExpiration());
                        }
                    };
                    OssClientConfig config = new OssClientConfig();
                    // 30-second connect and socket timeouts, up to 5 retries on error and at most
                    // 3 requests at once.
                    config.setConnectionTimeout(30 * 1000);
                    config.setSocketTimeout(30 * 1000);
                    config.setMaxErrorRetry(5);
                    config.setMaxConcurrentRequest(3);
                    OSSClient oss = new OSSClient(context, OssEndpoint.of(uploadInfo), credentialProvider, config);
                    // 构造上传请求
                    //上传云存档的文件名
                    String archiveNmae = ArchiveCloudUtil.INSTANCE.getCoverArchiveName(coverArchiveName, packagename);
                    File file = new File(appZipPath);
                    if (file.exists()) {
                        Log.i("cfd", file.getAbsolutePath() + ":::" + file.length());
                    }
                    // The object key is the upload path from uploadInfo, a separator and the
                    // archive name, placed in the bucket that uploadInfo names.
                    PutObjectRequest put = new PutObjectRequest(uploadInfo.getGameArchiveBucket(), uploadInfo.getGameArchiveUploadPath() + File.separator + archiveNmae, appZipPath, null);
                    // 异步上传调用
                    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // Success is reported only through the listener, and only when one was
                            // given.
                            if (listener != null)
                                listener.updataFileSuccess(archiveNmae);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // A failed put closes the dialog and shows an upload error toast.
                            BaseArchiveHandle.Companion.dismissProgressDialog();
                            BaseArchiveHandle.Companion.showToast(context.getString(R.string.archive_updata_error_hint));
                        }
                    });
                } else {
                    Toast.makeText(context, context.getString(R.string.archive_upload_compress_error), Toast.LENGTH_SHORT).show();
                    BaseArchiveHandle.Companion.dismissProgressDialog();
                }
            }
        });
    }


    /**
     * Reports to the latest downloader with code 2 and the current report type; nothing happens if
     * no download has run on this handle.
     */
    public void rePortDownSuccess() {
        if (cloudFileDownload != null) {
            cloudFileDownload.cloudFileDownReport(2, repoetType);
        }
    }

    @Override
    @NonNull
    public String getStrLocalArchivePath() {
        return strLocalArchivePath;
    }
}
