package app.util3;

import android.content.Context;
import android.util.Log;

import app.sandbox.SandboxManager;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Static helpers for closing streams and for mapping a reported file path into the sandbox storage
 * of a given package.
 */
public class FileUtils {


    /**
     * Closes each argument in order, skipping nulls; an IOException from one is printed and the
     * loop moves on, so a failing close never stops the rest.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (null != closeable) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The whole file as UTF-8 text, or null when it can't be read.
     */
    public static String readFileText(String path) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }


    /**
     * Writes the text to the file as UTF-8, replacing what it held; false when it can't be written.
     */
    public static boolean writeStringToFile(String path, String text) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }


    /**
     * Paths containing "shahe/" have their "shahe/data/user/0/<pkg>" part swapped for the sandbox
     * data directory (type 1); all other paths are appended to the sandbox sd directory (type 0).
     * Context is unused here.
     */
    public static String resolveUploadPath(String path, Context context, String pkg) {
        Log.w("lxy_cloud", "上传的文件：" + path);
        // 以 shahe/ 开头的路径替换为沙盒内该包的数据目录，其余路径拼接到沙盒的sd卡目录下
        if (path.contains("shahe/")) {

            String mundoPahtParent = SandboxManager.INSTANCE.sandboxPath(1, pkg);
            Log.w("lxy", "mundoPahtParent = " + mundoPahtParent);
            String old = "shahe/data/user/0/" + pkg;
            Log.w("lxy", "mundoPahtParent -old = " + old);
            path = path.replace(old, mundoPahtParent);
            Log.w("lxy", "mundoPahtParent - new = " + path);

        } else {
            String sdPath = SandboxManager.INSTANCE.sandboxPath(0, pkg);
            Log.w("lxy", "sd卡 = " + sdPath);
            // A relative "a/b.txt" becomes "<sdPath>/a/b.txt"; a path that already starts with a
            // separator yields a doubled separator.
            path = sdPath + File.separator + path;
            Log.w("lxy", "sd卡 = " + path);
        }

        return path;
    }


    /** The directory name under base (the app's external files directory when base is empty), made if missing. */
    public static String getDirectory(String base, String name) {
        File root = base == null || base.isEmpty()
                ? com.torvenix.pellanix.basecommons.base.BaseApplication.appInstance.getExternalFilesDir(null) : new File(base);
        File dir = new File(root, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Copies the file at from to to; false when it could not be read or written. */
    public static boolean copyFile(String from, String to) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(in, out);
        }
    }

    /** Writes the bitmap as a JPEG to path; false when it could not be written. */
    public static boolean saveBitmap(android.graphics.Bitmap bitmap, String path) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            return bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }
}
