/*
 * Receives the outcome of an OkHttp download started by DrawableLoadTask, streams the response
 * body into the image cache directory under the given file name, then decodes that file with the
 * requested sample bounds. Each branch ends in a single call to DrawableUtils.notifySuccess or
 * notifyFailed, which hand the result to the listener on the UI handler.
 */
package app.drawable;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.tencent.qqmini.sdk.launcher.log.QMLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Downloads a drawable from net and notify the result. */
public final class DownloadCallback implements Callback {

    public final DrawableLoadListener listener;
    public final String fileName;
    /**
     * Size pair handed to DrawableUtils.decodeSampledBitmap: index 0 is the target width and index
     * 1 the target height.
     */
    public final int[] sampleSize;

    public DownloadCallback(DrawableLoadListener listener, String fileName, int[] sampleSize) {
        this.listener = listener;
        this.fileName = fileName;
        this.sampleSize = sampleSize;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // Failures that produce no response at all map to REQUEST_ERROR, kept apart from the
        // DOWNLOAD_ERROR used for bad responses and write failures.
        DrawableUtils.notifyFailed(listener, DrawableLoadError.REQUEST_ERROR);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        final DrawableLoadListener l_listener = listener;
        final String l_fileName = fileName;
        final int[] l_sampleSize = sampleSize;
        DrawableLoadError error;

        // A non-2xx status or a missing body skips caching entirely and reports DOWNLOAD_ERROR.
        if (response.isSuccessful() && response.body() != null) {
            File cacheFile = new File(DrawableUtils.getCacheDir(), l_fileName);

            InputStream inputStream = null;
            FileOutputStream outputStream = null;

            try {
                // Any earlier file under this name is replaced, so the new download is written
                // from an empty file.
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
                cacheFile.createNewFile();

                outputStream = new FileOutputStream(cacheFile);
                inputStream = response.body().byteStream();
                byte[] buffer = new byte[4096];
                int readed;
                while ((readed = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, readed);
                }
                outputStream.flush();
            } catch (Exception e) {
                QMLog.e("MiniDrawable", "loadFromNet: failed.", e);
                DrawableUtils.closeQuietly(outputStream);
                // The partially written file is removed so that a later cache check in
                // DrawableLoadTask does not find a truncated image.
                cacheFile.delete();
                DrawableUtils.notifyFailed(l_listener, DrawableLoadError.DOWNLOAD_ERROR);
                return;
            } finally {
                DrawableUtils.closeQuietly(inputStream);
                DrawableUtils.closeQuietly(outputStream);
            }

            // Decoding reads the cached copy rather than the network stream, so the same file
            // serves later cache hits.
            Bitmap bitmap = DrawableUtils.decodeSampledBitmap(l_sampleSize,
                    cacheFile.getAbsolutePath());
            if (bitmap != null) {
                DrawableUtils.notifySuccess(l_listener, bitmap);
                return;
            }

            // The downloaded file stays in the cache here; a later run whose cache decode fails
            // falls through and downloads it again.
            error = DrawableLoadError.CREATE_ERROR;
        } else {
            error = DrawableLoadError.DOWNLOAD_ERROR;
        }

        DrawableUtils.notifyFailed(l_listener, error);
    }
}
