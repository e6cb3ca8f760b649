/*
 * Downloads one file for a TaskEntity in the background, either through a single OkHttp request
 * that resumes from the bytes already on disk or, when isPcdn is set, through DownloadManager with
 * four threads. The constructor may first rewrite the task URL through P2pProxyController, based
 * on a cached domain list. doInBackground either runs requestCall, which returns a numeric result
 * code, or blocks on a latch that multipleDownload's listener releases. onPostExecute turns each
 * code into a task status and a DownloadCallback call. Progress goes from the worker through
 * publishProgress to onProgressUpdate, and both paths write status, sizes and file location into
 * the shared TaskEntity.
 */
package com.torvenix.pellanix.download.bean;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvenix.pellanix.basecommons.bean.PcdnConfigEntity;

import app.common.MmkvStore;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.download.DownloadCallback;

import app.titan.P2pProxyController;

import downloader.DownloadListener;
import downloader.DownloadManager;

import app.util3.NetworkUtils;
import app.util3.SettingsPrefs;
import app.util3.FileUtils;
import app.util3.OkHttpUtils;

/**
 * Task statuses written here are 0 on start, 2 while loading, 3 on failure, 4 on pause, on cancel
 * or on a stop without error, and 5 when the file is complete; result codes 4 and 5 use the same
 * numbers.
 */
public class DownloadAsyncTask extends AsyncTask<Void, Long, Integer> {

    /**
     * Used only by requestCall; multipleDownload does not touch it.
     */
    protected OkHttpClient mClient;

    /**
     * Set only in multipleDownload.
     */
    protected DownloadManager mDownloadManager;

    protected TaskEntity mTaskEntity;

    protected DownloadCallback mCallback;

    /**
     * Kept so onPostExecute can pass the call to onFailure; it stays null if requestCall never
     * reaches newCall.
     */
    private Call mCall;

    /**
     * Set by requestCall and handed to onSuccess in onPostExecute.
     */
    private Response mResponse;

    /**
     * Reset just before execute, so the first progress report comes at least one second after the
     * request starts.
     */
    private long lastUpdateTime;

    /**
     * Values 1 to 4 serve as the first element of publishProgress calls, and 3 and 4 also serve as
     * doInBackground results; requestCall also returns 5 and the 3xx codes directly.
     */
    private static final int UPDATE_START = 1;

    private static final int UPDATE_LOADING = 2;

    private static final int UPDATE_FAILURE = 3;

    private static final int UPDATE_SUCCESS = 4;

    private String mExceptionMsg;

    /**
     * Passed to DownloadManager.download as the number of threads.
     */
    private final int threadCount =4;


    /**
     * Chooses the path in doInBackground: false runs requestCall, true waits for the latch.
     */
    protected boolean isPcdn = false;

    /**
     * Count of one, released by each early return in multipleDownload and by the pause, cancel and
     * finish callbacks.
     */
    private final CountDownLatch latch = new CountDownLatch(1);

    public DownloadAsyncTask(OkHttpClient obtain, TaskEntity mTaskEntity, DownloadCallback mCallback) {
        this.mClient = obtain;
        this.mTaskEntity = mTaskEntity;
        this.mCallback = mCallback;
        try {
            // If the config is missing or unparsable, Gson returns null or throws; either way the
            // constructor ends with the URL unchanged, because the exception is caught below.
            String pcdnJson = MmkvStore.instance.getString("pcdn_config");
            List<PcdnConfigEntity> list = jsonToArrayList(pcdnJson);
            if (list == null) return;
            // The domain scan runs only on API 23 and later.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (int i = 0; i < list.size();i++ ) {
                    if (mTaskEntity.getUrl().contains(list.get(i).getDoMainName())){  //对应domain包含到缓存的域名
                        // The first entry whose domain name appears in the URL wins: the URL is
                        // replaced by the proxy URL built with a fixed option string, and the scan
                        // stops.
                        mTaskEntity.setUrl(P2pProxyController.getDownloadUrl(mTaskEntity.getUrl(),
                            "{\"SCHED_BOOT_LEN\":2000000,\"SCHED_BOOT_TIMEOUT\":3000}"));
                        break;
                    }else {
                        // A non-matching entry whose shard switch is "on" also stops the scan, so
                        // later entries are never checked.
                        if (TextUtils.equals("on", list.get(i).getShardDownloadSwitch())) {
                            break;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Shared by every recursive requestCall, so socket, host and protocol errors together get at
     * most three retries.
     */
    int max_retry = 3;
    /**
     * Runs one ranged download on the calling thread and returns a code. It returns 5 when the
     * file matches the total size and 4 when the download stopped short without an error or the
     * mobile network is not allowed. It returns 3xx on failure; after the read loop, downFileState
     * decides the code.
     */
    private int requestCall() {

        // On a mobile network the download goes on only if the task is marked as switched from
        // Wi-Fi and the Wi-Fi-only setting is off; otherwise it returns 4 before touching the
        // file.
        if (NetworkUtils.instance.isMobileNetwork()) {

            if (mTaskEntity.isWifiToMobile()&&!SettingsPrefs.isDownloadWifiOnlyDefault()) {
                //为true时
            } else {
                return UPDATE_SUCCESS;
            }
        }


        String fileName;
        if (TextUtils.isEmpty(mTaskEntity.getFileName())) {
            fileName = getFileNameFromUrl(mTaskEntity.getUrl());
        } else {
            fileName = mTaskEntity.getFileName();
        }
        String filePath;
        if (TextUtils.isEmpty(mTaskEntity.getFilePath())) {
            filePath = getDefaultFilePath();
        } else {
            filePath = mTaskEntity.getFilePath();
        }
        // Written back so callbacks and later runs see the resolved name and folder.
        mTaskEntity.setFileName(fileName);
        mTaskEntity.setFilePath(filePath);

        InputStream inputStream = null;
        BufferedOutputStream bos = null;
        FileOutputStream outputStream = null;

        try {

            // The path is plain concatenation, so filePath must end with a separator; the value
            // from getDefaultFilePath does.
            File targetFile = new File(filePath + fileName);

            // Rejects names such as "../x.apk" that resolve outside the folder.
            if (!isInsideFolder(filePath, targetFile)) {
                mExceptionMsg = "invalid file name: " + fileName;
                return 304;
            }

            boolean isFileExists = targetFile.exists();


            if (!isFileExists) {
                // If the folder cannot be created, the file is not created either; the
                // FileOutputStream below then throws FileNotFoundException, which gives 304.
                File dir = targetFile.getParentFile();
                if (dir.exists() || dir.mkdirs()) {
                    targetFile.createNewFile();
                }

            }
            long lastFileLength = 0;                // 文件已有的长度
            // The bytes on disk become the Range start, so a rerun resumes; an empty file asks for
            // "bytes=0-", the whole file.
            if (targetFile.length() > 0)
                lastFileLength = targetFile.length();

            Request request = null;

            try {
                // The TaskEntity tag lets cancelByTag find this call, and identity encoding keeps
                // received byte counts equal to file bytes.
                request = new Request.Builder()
                    .url(mTaskEntity.getUrl().trim())
                    .header("Connection", "close")
                    .header("Accept-Encoding", "identity")
                    .header("RANGE", "bytes=" + lastFileLength + "-")
                    .header("Referer", "app.client.example")
                    .tag(mTaskEntity)
                    .build();
            } catch (IllegalArgumentException e) {
                // An invalid URL makes the builder throw; the task is marked failed here and the
                // code is 301.
                mTaskEntity.setTaskStatus(3);
                mExceptionMsg = e.toString();
                return 301;
            }

            // Append mode puts resumed bytes after the existing ones.
            outputStream = new FileOutputStream(targetFile, true);

            mCall = mClient.newCall(request);

            //设置最后更新的Time
            lastUpdateTime = SystemClock.uptimeMillis();
            // execute blocks this thread until the response headers arrive; network errors go to
            // the IOException handler.
            mResponse = mCall.execute();
            //判断是否下载成功
            if (mResponse.isSuccessful()) {


                ResponseBody body = mResponse.body();
                if (body == null) {
                    return 303;
                }

                String type;
                String cType;

                if (body.contentType() == null) {
                    type = null;
                } else {
                    type = body.contentType().toString();
                }

                cType = mResponse.header("Content-Type");


                //判断contentType是否为可支持的类型
                if (!isSupportContentType(type)
                    && !isSupportContentType(cType)) {
                    // Reached when neither the parsed body type nor the raw header is in the
                    // accepted list.
                    return 305;
                }

                // A server that ignores RANGE answers 200 with the whole file, so the partial bytes
                // are dropped and the file is written again from the start.
                if (lastFileLength > 0 && mResponse.code() != 206) {
                    // Reopening without append truncates the file to zero bytes.
                    outputStream.close();
                    outputStream = new FileOutputStream(targetFile, false);
                    lastFileLength = 0;
                }
                // An unknown body length leaves the total at -1 until the body has been read.
                long contentLength = body.contentLength() < 0 ? -1 : body.contentLength() + lastFileLength;
                // Example: with 400 bytes on disk and a 206 body of 600 bytes, the total is 1000.
                mTaskEntity.setTotalSize(contentLength);
                //返回ResponseBody 的BytesStream
                inputStream = new BufferedInputStream(body.byteStream());
                bos = new BufferedOutputStream(outputStream);

                // A total of 0 means no bytes on disk and an empty body, which is reported like an
                // unsuccessful response.
                if (mTaskEntity.getTotalSize() == 0) {
                    return 302;
                }

                long totalSize = mTaskEntity.getTotalSize();
                // The file already holds the whole total, for example on a resumed request with an
                // empty body, so one progress report is sent and 5 is returned without reading.
                if (totalSize > 0 && targetFile.length() == mTaskEntity.getTotalSize()) {

                    publishProgress((long) UPDATE_LOADING, targetFile.length(), mTaskEntity.getTotalSize());

                    return 5;
                }

                if (mTaskEntity.getTotalSize() > 0) {
                    if (lastFileLength != mTaskEntity.getTotalSize())
                        publishProgress((long) UPDATE_LOADING, lastFileLength, mTaskEntity.getTotalSize()); //未完成断点续传需要返回断点记录
                }

                // Reads in 8 KiB chunks; the completed size counts from the resume offset, not
                // from zero.
                byte[] buffer = new byte[8 * 1024];
                int len = 0;
                long currentTime;
                while ((len = inputStream.read(buffer)) != -1) {

                    bos.write(buffer, 0, len);
                    lastFileLength += len;
                    mTaskEntity.setCompletedSize(lastFileLength);

                    currentTime = SystemClock.uptimeMillis();
                    // Progress is sent at most once per second and is skipped when the count
                    // equals the total; the final report comes from downFileState.
                    if (currentTime - lastUpdateTime >= 1000) {
                        lastUpdateTime = currentTime;
                        if (mTaskEntity.getTotalSize() > 0 && lastFileLength != mTaskEntity.getTotalSize())
                            publishProgress((long) UPDATE_LOADING, lastFileLength, mTaskEntity.getTotalSize());
                    }
                    // Cancellation is checked after each chunk; leaving the loop keeps the bytes
                    // already written for a later resume.
                    if (isCancelled()) {
                        OkHttpUtils.obtain().cancelByTag(mTaskEntity);
                        break;
                    }
                }
                bos.flush();
                // With an unknown length, the total becomes the number of bytes read, unless the
                // task was cancelled, in which case it stays -1.
                if (mTaskEntity.getTotalSize() < 0 && !isCancelled()) {
                    mTaskEntity.setTotalSize(lastFileLength);
                }

            } else {
                int code = mResponse.code();
                // 416 means the Range start lies past the end of the resource, for example when
                // the file on disk is longer than the server's copy; any other unsuccessful status
                // gives 302.
                if (code == 416) {
                    return 308;
                } else {
                    return 302;
                }

            }


        } catch (FileNotFoundException e) {
            // Also reached when the output file cannot be opened.
            mExceptionMsg = e.toString();
            return 304;
        } catch (IOException e) {

            mExceptionMsg = e.toString();

            // Timeouts are not retried.
            if (e instanceof SocketTimeoutException)

            {

                return 309;

            } else if (e instanceof SocketException) {

                // Flushing puts the received bytes on disk so that a retry resumes after them.
                if (bos != null) {
                    try {
                        bos.flush();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }

                // A retry waits two seconds and runs requestCall again on this thread, unless the
                // status is 4 or the network is mobile. Afterward the file's length against the
                // total decides between 5 and the error code.
                if (max_retry > 0) {
                    max_retry--;
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }

                    if (mTaskEntity.getTaskStatus() != 4 && !NetworkUtils.instance.isMobileNetwork()) {
                        requestCall();
                    }
                }

                File targetFile = new File(filePath + fileName);

                if (targetFile.exists() && targetFile.length() == mTaskEntity.getTotalSize()) {
                    return 5;
                }

                return 310;

            } else if (e instanceof UnknownHostException) {

                if (bos != null) {
                    try {
                        bos.flush();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }

                // Same retry rule as for socket errors, ending in 311 while the file is still
                // short.
                if (max_retry > 0) {
                    max_retry--;
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }

                    if (mTaskEntity.getTaskStatus() != 4 && !NetworkUtils.instance.isMobileNetwork()) {
                        requestCall();
                    }
                }

                File targetFile = new File(filePath + fileName);

                if (targetFile.exists() && targetFile.length() == mTaskEntity.getTotalSize()) {
                    return 5;
                }

                return 311;

            
            } else if (e instanceof ProtocolException) {

                // Retries without a delay; this branch returns nothing, so downFileState after the
                // finally block decides the result.
                if (bos != null) {
                    try {
                        bos.flush();
                        if (max_retry > 0) {
                            max_retry--;
                            requestCall();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            } else {
                // Any other I/O error gives 306 without a retry.
                return 306;
            }
        } finally {
            // Runs on every return, including the early ones and those after a recursive retry;
            // flushing before closing keeps buffered bytes.
            if (bos != null) {
                try {
                    bos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //流
            FileUtils.closeQuietly(inputStream);
            //输出流
            FileUtils.closeQuietly(bos);
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Closing releases the connection; mResponse stays set and is what onSuccess later
            // receives.
            if (mResponse != null && mResponse.body() != null) {
                mResponse.close();
            }
        }
        // Reached after the read loop ends or after a protocol error.
        return downFileState(filePath, fileName);
    }


    /**
     * Starts the multi-threaded download through DownloadManager and returns at once. Results
     * arrive through the listener, which updates the task, calls back and releases the latch that
     * doInBackground waits on when isPcdn is set.
     */
    public void multipleDownload() {

        // Marking the task as switched to mobile first means the check below depends only on the
        // Wi-Fi-only setting.
        if (NetworkUtils.instance.isMobileNetwork()) {
            mTaskEntity.setWifiToMobile(true);
        }

        if (NetworkUtils.instance.isMobileNetwork()) {
            if (mTaskEntity.isWifiToMobile() && !SettingsPrefs.isDownloadWifiOnlyDefault()) {
                //为true时
            } else {
                if (null != latch)
                    latch.countDown();
                return;
            }
        }

        // Unlike in requestCall, the default name drops any query string from the URL.
        String fileName = TextUtils.isEmpty(mTaskEntity.getFileName())
            ? getPCDNFileName(mTaskEntity.getUrl()) : mTaskEntity.getFileName();
        String filePath = TextUtils.isEmpty(mTaskEntity.getFilePath())
            ? getDefaultFilePath() : mTaskEntity.getFilePath();
        mTaskEntity.setFileName(fileName);
        mTaskEntity.setFilePath(filePath);
        if (!isInsideFolder(filePath, new File(filePath + fileName))) {
            mTaskEntity.setTaskStatus(3);
            if (null != mCallback)
                mCallback.onFailure(mCall, 304, new Exception("invalid file name: " + fileName));
            if (null != latch)
                latch.countDown();
            return;
        }
        mDownloadManager = DownloadManager.getInstance();
        mDownloadManager.download(threadCount, mTaskEntity.getUrl(), filePath, fileName, new DownloadListener() {
            @Override
            public void onProgress(long downloadedSize, long totalSize) {
                // Each report sets status 2 and passes the sizes straight to the callback.
                mTaskEntity.setTaskStatus(2);
                mCallback.onProgress(downloadedSize, totalSize);
            }

            @Override
            public void onPause() {
                Log.i("Download_M", "onPause");

                // Pause and cancel both end as status 4 with onComplete, the same as onCancelled.
                mTaskEntity.setTaskStatus(4);

                if (null != mCallback)
                    mCallback.onComplete();

                if (null != latch)
                    latch.countDown();
            }

            @Override
            public void onCancel() {

                Log.i("Download_M", "CANCEL");

                mTaskEntity.setTaskStatus(4);

                if(null != mCallback)
                    mCallback.onComplete();

                if(null != latch)
                    latch.countDown();
            }

            @Override
            public void onFinished() {
                //任务完成
                Log.i("Download_M", "SUCCESS");

                mTaskEntity.setTaskStatus(5);
                mCallback.onSuccess(mResponse);

                // Releasing the latch lets doInBackground return -100, which onPostExecute ignores
                // because success was already reported here.
                if(null != latch)
                    latch.countDown();
            }
        });


        // Status 0 and onStart are reported before start is called.
        mTaskEntity.setTaskStatus(0);
        mCallback.onStart();

        mDownloadManager.start(mTaskEntity.getUrl());
    }

    /**
     * Example: with filePath "/sdcard/okhttp/download/" and name "../x.apk", the target resolves
     * to "/sdcard/okhttp/x.apk", which is outside the folder, so the method returns false.
     */
    private static boolean isInsideFolder(String filePath, File target) {
        try {
            File base = new File(filePath).getAbsoluteFile();
            // Without a trailing separator the last segment is a name prefix, so its parent
            // becomes the base: "/data/dl" with "x.apk" checks "/data/dlx.apk" against "/data/".
            if (!filePath.endsWith(File.separator)) {
                base = base.getParentFile();
            }
            if (base == null) {
                return false;
            }
            // Canonical paths resolve ".." and symbolic links; the added separator stops
            // "/data/dl" from matching "/data/dl2/x".
            String basePath = base.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside.
            return false;
        }
    }

    /**
     * Exact string match only, so null or a type with parameters such as a charset suffix returns
     * false.
     */
    private boolean isSupportContentType(String type) {
        return "application/vnd.android.package-archive".equals(type)
            || "application/octet-stream".equals(type)
            || "application/x-zip-compressed".equals(type)
            || "applicationvnd.android.package-archive".equals(type)
            || "multipart/form-data".equals(type);

    }

    /**
     * Gson returns null for null input and throws on malformed JSON; the constructor catches the
     * exception.
     */
    private List<PcdnConfigEntity> jsonToArrayList(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<PcdnConfigEntity>>(){}.getType();
        List<PcdnConfigEntity> fromJson = gson.fromJson(json, type);
        return fromJson;
    }

    /**
     * Runs on the main thread before doInBackground; recording a mobile start makes requestCall's
     * check depend only on the Wi-Fi-only setting.
     */
    @Override
    public void onPreExecute() {

        if (NetworkUtils.instance.isMobileNetwork()) {
            mTaskEntity.setWifiToMobile(true);
        }

        mTaskEntity.setTaskStatus(0);
        mCallback.onStart();
    }

    @Override
    public Integer doInBackground(Void... voids) {

        if(!isPcdn) {
            int result = requestCall();
            switch (result) {
                case UPDATE_SUCCESS:
                    return UPDATE_SUCCESS;
                case 5:
                    return 5;
                case 301:
                    return 301;
                case 302:
                    return 302;
                case 303:
                    return 303;
                case 304:
                    return 304;
                case 305:
                    return 305;
                case 306:
                    return 306;
                case 308:
                    return 308;
                case 309:
                    return 309;
                case 310:
                    return 310;
                case 311:
                    return 311;
                default:
                    return UPDATE_FAILURE;
            }
        }

        // 多线程下载由回调结束等待

        try {
            // Waits with no time limit until the listener or an early return in multipleDownload
            // counts the latch down.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return -100;
    }

    @Override
    public void onPostExecute(Integer integer) {
        // Runs on the main thread. Codes map to status 3 and onFailure, except 5, which sets
        // status 5 and calls onSuccess, and 4, which sets status 4 but still calls onFailure with
        // the last exception message, which may be null.
        switch (integer) {
            case UPDATE_FAILURE:
                mTaskEntity.setTaskStatus(3);
                mCallback.onFailure(mCall, UPDATE_FAILURE, new Exception("unKnow error"));
                break;

            case UPDATE_SUCCESS:
                mTaskEntity.setTaskStatus(4);
                mCallback.onFailure(mCall, UPDATE_SUCCESS, new Exception(mExceptionMsg));
                break;

            case 5:
                mTaskEntity.setTaskStatus(5);
                mCallback.onSuccess(mResponse);
                break;

            case 303:
                mTaskEntity.setTaskStatus(3);
                mCallback.onFailure(mCall, 303, new Exception("response body is null"));
                break;

            case 305:
                mTaskEntity.setTaskStatus(3);
                mCallback.onFailure(mCall, 305, new Exception("contentType error"));
                break;

            case 301:
                mTaskEntity.setTaskStatus(3);
                mCallback.onFailure(mCall, 301, new Exception(mExceptionMsg));
                break;

            case 306:
                mTaskEntity.setTaskStatus(3);
                mCallback.onFailure(mCall, 306, new Exception(mExceptionMsg));

                break;

            case 308:
                mTaskEntity.setTaskStatus(3);
                mCallback.onFailure(mCall, 308, new Exception(mExceptionMsg));

                break;

            case 309:
                mTaskEntity.setTaskStatus(3);
                mCallback.onFailure(mCall, 309, new Exception(mExceptionMsg));

                break;

            case 310:
                mTaskEntity.setTaskStatus(3);
                mCallback.onFailure(mCall, 310, new Exception(mExceptionMsg));

                break;

            case 311:
                mTaskEntity.setTaskStatus(3);
                mCallback.onFailure(mCall, 311, new Exception(mExceptionMsg));

                break;

            case 304:
                mTaskEntity.setTaskStatus(3);
                mCallback.onFailure(mCall, 304, new Exception(mExceptionMsg));
                break;

            case 302:
                mTaskEntity.setTaskStatus(3);
                mCallback.onFailure(mCall, 302, new Exception("response not successful"));
                break;

            // -100 from the PCDN path ends here with no callback.
            default:
                break;

        }

    }

    @Override
    public void onProgressUpdate(Long... values) {
        // The first value chooses the kind; a loading update must carry exactly the kind, the done
        // size and the total, or it is dropped.
        long value = values[0];
        switch ((int) value) {
            case UPDATE_LOADING:
                if (values.length != 3) {
                    return;
                }

                mTaskEntity.setTaskStatus(2);
                Log.i("DownloadAsyncTask", "process: " + values[1] + " / " + values[2] + ".." + Thread.currentThread().getName());
                mCallback.onProgress(values[1], values[2]);
                break;

            case UPDATE_SUCCESS:
                break;

            case UPDATE_FAILURE:

                mTaskEntity.setTaskStatus(3);
                // Kind 3 reports failure code 307, which doInBackground never returns.
                mCallback.onFailure(mCall, 307, new Exception("loading error"));

                break;

            case 9:

                // Kind 9 only forwards a retry notice.
                mCallback.onRetry(9);

                break;

            case UPDATE_START:
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancelled() {
        // The task ends as status 4 with onComplete, not onFailure.
        mTaskEntity.setTaskStatus(4);
        if (null != mCallback)
            mCallback.onComplete();
    }

    /**
     * 是否已存在（查询下载过的记录是否存在且完整）
     */
    private int downFileState(String filePath, String fileName) {
        // Sends one final progress report, then compares the file with the total: with a total of
        // 1000, a 1200-byte file gives 308, an 800-byte file gives 4 and a 1000-byte file gives 5;
        // a missing file gives 4.
        File file = new File(filePath + fileName);
        if (file.exists()) {
            publishProgress((long) UPDATE_LOADING, file.length(), mTaskEntity.getTotalSize());

            if (file.length() > mTaskEntity.getTotalSize()) {
                return 308;
            } else if (file.length() < mTaskEntity.getTotalSize()) {
                return UPDATE_SUCCESS;
            } else {
                return 5;
            }
        }
        return UPDATE_SUCCESS;
    }

    public static String getDefaultFilePath() {
        // The path ends in a separator so callers can append the file name; it is returned even
        // when mkdirs fails.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/okhttp/download/";
        File file = new File(filePath);
        if (!file.exists()) {
            if (file.mkdirs()) {
                Log.d("DownloadTask", "create file dir success");
            }
        }
        return filePath;
    }

    public static String getFileNameFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Takes everything after the last slash, query included, so ".../b.apk?x=1" gives
            // "b.apk?x=1"; a URL with no slash is returned whole, and an empty one gives the
            // current time in milliseconds.
            return url.substring(url.lastIndexOf("/") + 1);
        } else {
            return "" + System.currentTimeMillis();
        }
    }

    public String getPCDNFileName(String url) {
        // Takes the same last segment, then cuts it at the first "?", so "b.apk?x=1" gives
        // "b.apk".
        String staticUrl = url.substring(url.lastIndexOf("/") + 1);
       // The whole last path segment is used when it has no "?".
       int queryIndex = staticUrl.indexOf("?");
       return queryIndex < 0 ? staticUrl : staticUrl.substring(0, queryIndex);
    }


}
