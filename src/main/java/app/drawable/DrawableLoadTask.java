/*
 * Resolves an image URL or local path to a sampled Bitmap by trying the on-disk cache first, then
 * either an asynchronous OkHttp download or a synchronous copy of a local file into the cache.
 * run() does its file I/O and decoding on whatever thread executes it, and results reach the
 * listener through DrawableUtils, which posts them to the UI handler. For http(s) URLs run()
 * returns right after enqueueing, and DownloadCallback finishes the caching and decoding.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.qqmini.minigame.external.net.MiniOkHttpClientFactory;
import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.launcher.utils.MD5Utils;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Runnable that loads a drawable — check cache directory first by MD5 hash,
 * then download from network for http(s) URLs or copy from a local path
 * otherwise. Notifies the {@link DrawableLoadListener} with the result
 * bitmap or an error code.
 */
public final class DrawableLoadTask implements Runnable {

    public final int[] sampleSize;
    public final DrawableLoadListener listener;
    public final String url;

    public DrawableLoadTask(String url, int[] sampleSize,
            DrawableLoadListener listener) {
        this.url = url;
        this.sampleSize = sampleSize;
        this.listener = listener;
    }

    @Override
    public void run() {
        final String l_url = url;
        final int[] l_sampleSize = sampleSize;
        final DrawableLoadListener l_listener = listener;
        DrawableLoadError error;

        // Null or empty input fails fast with PARAMS_ERROR before any file or network access.
        if (TextUtils.isEmpty(l_url)) {
            DrawableUtils.notifyFailed(l_listener,
                DrawableLoadError.PARAMS_ERROR);
            return;
        }

        // The same derived name is given to DownloadCallback and used for the local copy, so
        // whichever path fills the cache, a later run with this URL checks that file.
        String fileName = MD5Utils.toMD5(l_url);
        File cacheFile = new File(DrawableUtils.getCacheDir(), fileName);
        if (cacheFile.exists()) {
            Bitmap bitmap = DrawableUtils
                .decodeSampledBitmap(l_sampleSize, cacheFile
                    .getAbsolutePath());
            // If the cached file exists but cannot be decoded, the task does not fail here; it
            // falls through and fetches the source again.
            if (bitmap != null) {
                DrawableUtils.notifySuccess(l_listener, bitmap);
                QMLog.i("MiniDrawable", "load from cache!");
                return;
            }
        }

        // The scheme match is case-sensitive, so anything else, including an upper-case scheme, is
        // treated as a file path.
        if (l_url.startsWith("https://") || l_url.startsWith("http://")) {
            Request request = new Request.Builder().url(l_url).build();
            Call call = MiniOkHttpClientFactory.getDownloadClient()
                .newCall(request);
            call.enqueue(new DownloadCallback(l_listener, fileName, l_sampleSize));
        } else {
            // Local files are copied into the cache before decoding, so the next run for this path
            // takes the cache branch.
            File localFile = new File(l_url);
            if (localFile.exists()) {
                File dstFile = new File(DrawableUtils.getCacheDir(), fileName);
                boolean isSuccess = DrawableUtils.copyFile(localFile, dstFile);
                if (isSuccess) {
                    Bitmap bitmap = DrawableUtils
                        .decodeSampledBitmap(l_sampleSize, dstFile
                            .getAbsolutePath());
                    if (bitmap != null) {
                        DrawableUtils.notifySuccess(l_listener, bitmap);
                        return;
                    } else {
                        error = DrawableLoadError.CREATE_ERROR;
                    }
                } else {
                    error = DrawableLoadError.LOCAL_PATH_ERROR;
                }
            } else {
                // A missing file and a failed copy both report LOCAL_PATH_ERROR; only a copy that
                // decodes to null yields CREATE_ERROR.
                error = DrawableLoadError.LOCAL_PATH_ERROR;
            }
            DrawableUtils.notifyFailed(l_listener, error);
        }
    }
}
