/*
 * Collects crash details and writes them to timestamped log files under the app's external files
 * directory. The single instance comes from getInstance. init must run first: it stores the
 * Context used for package lookups and sets the static directory paths that writeCrashLog relies
 * on. buildErrorReport turns a Throwable into a plain-text report of app and OS versions, device
 * vendor and model, message and stack frames, and writeCrashLog persists any such string.
 */
package app.install;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashReporter {
    /**
     * Set only by init when external files storage is available, so all three stay null otherwise;
     * a later init call without storage leaves earlier values in place.
     */
    public static String EXTERNAL_FILE_DIR;
    public static String EXCEPTION_DIR;
    public static String LOG_DIR;

    @SuppressLint("SimpleDateFormat")
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    public Context context;
    public static CrashReporter instance;

    /**
     * Lazily creates the single instance; synchronized so two concurrent first calls cannot each
     * create one.
     */
    public static synchronized CrashReporter getInstance() {
        if (null == instance) {
            instance = new CrashReporter();
        }
        return instance;
    }

    /**
     * Returns an empty string when package info cannot be read, and a one-line notice when ex is
     * null. The message falls back from the localized message to getMessage to toString, so a
     * Throwable without a message still reports its class name. Only ex's own frames are listed,
     * one per line; causes are not walked.
     */
    public String buildErrorReport(Throwable ex) {

        StringBuilder report = new StringBuilder();
        PackageInfo p = getPackageInfo2();
        if (p != null) {
            if (ex != null) {
                report.append("App Version：");
                report.append(p.versionName);
                report.append("_").append(p.versionCode);

                report.append("\nOS Version：");
                report.append(Build.VERSION.RELEASE);
                report.append("_").append(Build.VERSION.SDK_INT);

                report.append("\n");
                report.append("Vendor: ").append(Build.MANUFACTURER);
                report.append("\n");
                report.append("Model: ").append(Build.MODEL);

                report.append("\n");

                String msg = ex.getLocalizedMessage();
                if (TextUtils.isEmpty(msg)) {
                    msg = ex.getMessage();
                }
                if (TextUtils.isEmpty(msg)) {
                    msg = ex.toString();
                }
                report.append("Exception: ").append(msg);
                report.append("\n");

                StackTraceElement[] arr = ex.getStackTrace();
                for (StackTraceElement el : arr) {
                    report.append(el.toString());
                    report.append("\n");
                }
            } else {
                report.append("no exception. Throwable is null\n");
            }
        } else {
            return "";
        }
        return report.toString();
    }

    /**
     * Reads this app's own package info through the Context stored by init; returns null if the
     * package name is not found.
     */
    public PackageInfo getPackageInfo2() {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        }
        return pi;
    }

    public void init(Context context) {
        this.context = context;
        // getExternalFilesDir returns null when shared storage is unavailable, which leaves the
        // directory fields unchanged.
        if (context != null && context.getExternalFilesDir("") != null) {
            EXTERNAL_FILE_DIR = context.getExternalFilesDir("").getPath();
            EXCEPTION_DIR = EXTERNAL_FILE_DIR + "/bmExceptionCollection/";
            LOG_DIR = EXCEPTION_DIR + "log/";
        }
        // no external storage: no log directory to create
        if (LOG_DIR == null) {
            return;
        }
        File dir = new File(LOG_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public void writeCrashLog(String ex) {
        try {
            Log.e("pellanix", "AppUncaughtExceptionHandler执行了一次");
            String nowDate = dateFormat.format(new Date());
            String logFileName = "Crash-" + nowDate + ".log";

            // Recreates the directory in case it was removed after init; if init never set
            // LOG_DIR, new File(null) throws a NullPointerException that the catch below logs.
            File dir = new File(LOG_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            FileOutputStream fos = new FileOutputStream(LOG_DIR + logFileName);
            // Uses the platform default charset; the stream is closed even when the write fails.
            try {
                fos.write(ex.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            Log.e("pellanix", "an error occured while writing file..." + e.getMessage());
        }
    }
}
