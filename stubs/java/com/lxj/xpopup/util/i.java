// Stand-in for the XPopup 2.x library (not served): only the members this app calls.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/** The library's image and screen helpers (obfuscated names), as the image viewer uses them. */
public final class i {
    private i() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** The app window's width. */
    public static int t(Context context) {
        return metrics(context).widthPixels;
    }

    /** The app window's height. */
    public static int A(Context context) {
        return metrics(context).heightPixels;
    }

    /** The screen's height. */
    public static int B(Context context) {
        return metrics(context).heightPixels;
    }

    /** The image file's width and height, read without decoding the pixels. */
    public static int[] w(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /** The rotation in degrees that the image file's EXIF orientation asks for. */
    public static int z(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** The image file decoded with a sample size that brings it within width x height. */
    public static Bitmap u(File file, int width, int height) {
        int[] size = w(file);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (width > 0 && height > 0 && (size[0] / (sample * 2) >= width || size[1] / (sample * 2) >= height)) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /** The bitmap rotated by degree about (px, py); the bitmap itself when there is nothing to turn. */
    public static Bitmap Q(Bitmap bitmap, int degree, float px, float py) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degree, px, py);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** What the view shows, drawn into a bitmap of its size. */
    public static Bitmap W(View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
