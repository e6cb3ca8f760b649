/*
 * Shared helpers for the drawable loader: cache directory creation, file copying, two-pass sampled
 * bitmap decoding, and delivery of results to DrawableLoadListener through the UI handler.
 * DrawableLoadTask and DownloadCallback both write into getCacheDir() and then decode from it with
 * decodeSampledBitmap, so these methods fix where cached images live and how large they are
 * loaded.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qqmini.sdk.core.manager.ThreadManager;
import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.utils.MiniSDKConst;

import app.config4.MainThreadHandlerHolder;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Utility class for MiniDrawable.
 */
public class DrawableUtils {

    /**
     * Decode and sample a bitmap from a local path.
     */
    public static Bitmap decodeSampledBitmap(int[] sampleSize, String pathName) {
        // Any exception, including a sampleSize array shorter than two elements, is logged and
        // becomes a null result, which callers report as CREATE_ERROR or treat as a cache miss.
        try {
            int width = sampleSize[0];
            int height = sampleSize[1];
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image dimensions into options, without allocating
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(pathName, options);
            int h = options.outHeight;
            int w = options.outWidth;
            int inSampleSize = 1;

            // Sampling starts only when a positive target is exceeded; a zero or negative target
            // puts no limit on that side. The loop doubles inSampleSize while both halved sides
            // still meet their targets. Example: a 4000x3000 image with target 1000x750 gives
            // halves 2000 and 1500; the check passes at 1 and 2 and fails at 4 (1500/4=375 < 750),
            // so inSampleSize ends at 4 and the result is about 1000x750.
            if ((height > 0 && h > height) || (width > 0 && w > width)) {
                final int halfHeight = h / 2;
                final int halfWidth = w / 2;
                while ((halfHeight / inSampleSize) >= height
                        && (halfWidth / inSampleSize) >= width) {
                    inSampleSize *= 2;
                }
            }
            options.inSampleSize = inSampleSize;
            // The second pass decodes pixels at the chosen power-of-two reduction.
            options.inJustDecodeBounds = false;

            return BitmapFactory.decodeFile(pathName, options);
        } catch (Exception e) {
            QMLog.e("MiniDrawable", "createFromFile: failed.", e);
        }
        return null;
    }

    /**
     * Close a Closable without throwing exception.
     */
    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored, so callers can pass streams that were never opened.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get the cache directory.
     */
    public static String getCacheDir() {
        // The directory is checked and created if absent on each call; the returned absolute path
        // is the base for the cached image files.
        File cacheFile = new File(MiniSDKConst.getMiniCacheFilePath(), "minigameimagecache");
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        return cacheFile.getAbsolutePath();
    }

    public static void notifySuccess(final DrawableLoadListener listener, final Bitmap bitmap) {
        // A null listener drops the result without notice; otherwise the callback is posted to
        // ThreadManager's UI handler, so onLoadSuccess runs there rather than on the loading
        // thread.
        if (listener == null) {
            return;
        }
        ThreadManager.getUIHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadSuccess(bitmap);
            }
        });
    }

    public static void notifyFailed(final DrawableLoadListener listener, final DrawableLoadError error) {
        // Same delivery rule as notifySuccess, applied to error codes.
        if (listener == null) {
            return;
        }
        ThreadManager.getUIHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed(error);
            }
        });
    }

    /**
     * Copy a file.
     */
    public static boolean copyFile(File src, File dst) {
        BufferedInputStream buffIn = null;
        FileOutputStream buffOut = null;
        boolean bRet = false;
        try {
            // The destination is deleted first so the copy starts from an empty file.
            if (dst.exists()) {
                dst.delete();
            }
            buffOut = new FileOutputStream(dst);
            buffIn = new BufferedInputStream(new FileInputStream(src));
            int count;
            byte[] buffer = new byte[1024];
            while ((count = buffIn.read(buffer)) != -1) {
                buffOut.write(buffer, 0, count);
                buffOut.flush();
            }
            // Set only after the whole source has been read to end of stream. IOException and
            // OutOfMemoryError leave it false and are swallowed, and both streams are still closed
            // in finally.
            bRet = true;
        } catch (IOException e) {
            // ignore
        } catch (OutOfMemoryError er) {
            // ignore
        } finally {
            if (buffOut != null) {
                try {
                    buffOut.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (buffIn != null) {
                try {
                    buffIn.close();
                } catch (IOException er) {
                    // ignore
                }
            }
        }
        return bRet;
    }

    public static void showToast(final Context context, final String message) {
        // Compares loopers to decide whether the toast can be shown directly; from any other
        // thread the same toast is posted to MainThreadHandlerHolder.handler.
        boolean mainThread = Looper.getMainLooper() == Looper.myLooper();
        if (mainThread) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            Runnable runnable = () ->
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            MainThreadHandlerHolder.handler.post(runnable);
        }
    }
}
