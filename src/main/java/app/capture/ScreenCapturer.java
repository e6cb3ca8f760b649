/*
 * Holds a single screen-capture grant and turns one mirrored frame of the default display into a
 * PNG file in the app's cache directory. The path, or null, goes to the ResultListener. Callers
 * get the consent intent from createScreenCaptureIntent2 and pass the activity result to
 * initProjection. They then set the callback and call startCapture. That builds an ImageReader and
 * a virtual display, and the first frame schedules captureImage. captureImage copies the pixels,
 * releases the reader and display, and hands the bitmap to saveBitmap. All state lives in shared
 * public fields of the one instance, so each capture overwrites the reader and display of the
 * last.
 */
package app.capture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import app.callback.ResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ScreenCapturer {
    public static final int REQUEST_CODE = 10086;
    public MediaProjectionManager projectionManager;
    public MediaProjection mediaProjection;
    public ImageReader imageReader;
    public VirtualDisplay virtualDisplay;
    public ResultListener<String> resultCallback;
    /**
     * Remembers which projection already has the onStop callback, so repeated startCapture calls
     * on the same projection register it only once.
     */
    private MediaProjection callbackProjection;

    public Rect cropRect;
    public boolean cropEnabled;
    public String savePath;
    public boolean compressEnabled;

    /**
     * The holder idiom creates INSTANCE when this class is first initialised, on the first
     * obtain() call; the JVM makes that initialisation thread-safe.
     */
    public static class InstanceHolder {
        public static final ScreenCapturer INSTANCE = new ScreenCapturer();

        public static ScreenCapturer getINSTANCE() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static ScreenCapturer obtain() {
        return InstanceHolder.getINSTANCE();
    }

    public MediaProjection getMediaProjection2() {
        Log.e("Transparent","mediaProjectionService "+mediaProjection);
        return mediaProjection;
    }

    /**
     * Keeps the manager in the field so initProjection can reuse it when the consent result comes
     * back.
     */
    public Intent createScreenCaptureIntent2(Context context) {
        projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // 创建截屏请求的意图（需要用户确认）
        return projectionManager.createScreenCaptureIntent();
    }

    @SuppressLint("WrongConstant")
    public void startCapture(Context context,boolean isNori) {
        // Null until initProjection succeeds, and null again after stopCapture or after the
        // projection's onStop callback fires.
        if (mediaProjection == null) {
            // 若未获取到权限或MediaProjection未初始化，通知回调结果为null
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
            return;
        }
        // The reader and virtual display use the default display's pixel size and density, so the
        // captured frame matches the screen one to one.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int dpi = displayMetrics.densityDpi;
        Log.e("Transparent","mediaProjectionService 6");
        // RGBA_8888 has the same byte layout that Bitmap ARGB_8888 expects, which lets
        // captureImage copy the plane buffer straight into a bitmap.
        imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                if (reader != null){
                    imageReader = reader;
                    reader.setOnImageAvailableListener(null, null);
                }
                // The first available frame schedules a capture 500 ms later; later frames are
                // not listened to.
                new Handler().postDelayed(() -> { captureImage(context);},500L);
            }
        }, null);
        // From API 34 the platform requires a MediaProjection callback to be registered before
        // createVirtualDisplay. Comparing with callbackProjection keeps a reused projection from
        // getting a second registration.
        if (Build.VERSION.SDK_INT >= 34 && callbackProjection != mediaProjection) {
            callbackProjection = mediaProjection;
            mediaProjection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    super.onStop();
                    if (resultCallback != null) {
                        mediaProjection = null;
                        // 调用回调传递错误信息
                        resultCallback.onResult(null);
                    }
                }
            }, new Handler(Looper.getMainLooper()));
        }
        Log.e("Transparent","mediaProjectionService 7");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // A failure here is logged. No frame arrives, so the result callback receives
                // null.
                virtualDisplay = mediaProjection.createVirtualDisplay("ScreenCapture", width, height, dpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
            } catch (Exception e) {
                Log.w("lxy", "e == " + e);
                if (resultCallback != null) {
                    resultCallback.onResult(null);
                }
            }
        }
    }

    /**
     * Leaves the reader and virtual display alone, since releaseResources handles those.
     * Afterwards startCapture reports null until initProjection supplies a new projection.
     */
    public void stopCapture() {
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        if (projectionManager != null) {
            projectionManager = null;
        }

    }

    public void setOptions(Rect cropRect, boolean cropEnabled, String savePath, boolean compressEnabled) {
        this.cropRect = cropRect;
        this.cropEnabled = cropEnabled;
        this.savePath = savePath;
        this.compressEnabled = compressEnabled;
    }

    public void captureImage(Context context) {
        Log.e("Transparent","mediaProjectionService 8"+imageReader);
        if (imageReader == null) {
          if (resultCallback != null){
              resultCallback.onResult(null);
          }
          return;
        }
        // Returns null when no frame is ready yet, which is reported as a failed capture.
        Image image = imageReader.acquireLatestImage();
        Log.e("Transparent","mediaProjectionService 9"+image);
        if (image == null) {
            if (resultCallback != null ){
                resultCallback.onResult(null);
            }
            return;
        }
        Log.e("Transparent","mediaProjectionService 10");
        try {
            int width = image.getWidth();
            int height = image.getHeight();
            Image.Plane[] planes = image.getPlanes();
            ByteBuffer buffer = planes[0].getBuffer();
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();
            int rowPadding = rowStride - pixelStride * width;
            Bitmap bitmap = Bitmap.createBitmap((width - 1) + rowPadding / pixelStride + 1, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(buffer);
            // Closing the image returns its buffer to the reader once the pixels are copied.
            image.close();
            Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, width, height);
            bitmap.recycle();
            // The reader and display are released after a single frame, but the projection stays
            // alive. The next capture needs another startCapture call, not a new consent.
            releaseResources();
            Log.e("Transparent","mediaProjectionService 11");
            saveBitmap(context,bitmap2);
        } catch (Exception e) {
            if (resultCallback != null ){
                resultCallback.onResult(null);
            }
            releaseResources();
            Log.e("Transparent","mediaProjectionService 13");

        }
    }

    public ResultListener<String> getResultCallback() {
        return resultCallback;
    }

    public final void releaseResources() {
        if (imageReader != null) imageReader.close();
        if (virtualDisplay != null) virtualDisplay.release();
    }

    /**
     * Writes to the cache directory under a name taken from the current millisecond. The callback
     * gets the absolute path on success or null on IOException.
     */
    public final void saveBitmap(final Context context, final Bitmap result) {
        try {
            File dirsFile = context.getCacheDir();
            File file = new File(dirsFile,System.currentTimeMillis()+".png");
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality argument of 100 has no effect.
                result.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            if (resultCallback != null) {
                resultCallback.onResult(file.getAbsolutePath());
            }
        } catch (IOException e) {
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
            Log.e("Transparent","mediaProjectionService 12");
            e.printStackTrace();
        }
    }

    /**
     * resultCode and data come from the activity result of the consent intent. The manager from
     * createScreenCaptureIntent2 is reused if present, otherwise fetched from the context.
     */
    public void initProjection(Context context, int resultCode, Intent data) {
        if (projectionManager != null) {
            mediaProjection = projectionManager.getMediaProjection(resultCode, data);
        } else {
            projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            mediaProjection = projectionManager.getMediaProjection(resultCode, data);
        }
    }

    public void setResultCallback(ResultListener<String> resultCallback) {
        this.resultCallback = resultCallback;
    }


}
