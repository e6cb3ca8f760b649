// Stand-in for the virtual-app engine (a host program that can't be had): records the packages installed into it and starts their own launch intents through Android.
package app.service.bridge;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The engine's record of installed packages. A package installed from an APK file is copied to
 * files/mundo/app/&lt;package&gt;/&lt;code dir&gt;/base.apk, a code dir of its own for each install (as Android gives
 * each install its own code path); a package cloned from the phone keeps its own APK, whose
 * path is written to files/mundo/app/&lt;package&gt;/source. Each package gets a data dir
 * (files/mundo/data/user/0/&lt;package&gt;) and a storage dir on the external files dir.
 */
final class MundoEngine {
    static final Map<String, String> PROPERTIES = new ConcurrentHashMap<>();
    static final Map<String, Integer> OPTIONS = new ConcurrentHashMap<>();
    static final Set<String> RUNNING = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private MundoEngine() {
    }

    static Context context() {
        return ActivityThread.currentApplication();
    }

    static File root() {
        return new File(context().getFilesDir(), "mundo");
    }

    static File appDir(String packageName) {
        return new File(new File(root(), "app"), packageName);
    }

    static File dataDir(String packageName, String userId) {
        return new File(new File(new File(new File(root(), "data"), "user"), userId), packageName);
    }

    static File storageDir(String packageName) {
        File external = context().getExternalFilesDir(null);
        File base = external != null ? external : new File(context().getFilesDir(), "external");
        return new File(new File(base, "mundo"), packageName);
    }

    static boolean isInstalled(String packageName) {
        if (packageName == null || packageName.isEmpty()) return false;
        File dir = appDir(packageName);
        return baseApk(packageName) != null || new File(dir, "source").exists();
    }

    /** The APK an install copied in (base.apk in the package's code dir), or null. */
    static File baseApk(String packageName) {
        File[] dirs = appDir(packageName).listFiles(File::isDirectory);
        for (File dir : dirs == null ? new File[0] : dirs) {
            File base = new File(dir, "base.apk");
            if (base.isFile()) return base;
        }
        return null;
    }

    static List<String> packageNames() {
        List<String> names = new ArrayList<>();
        File[] dirs = new File(root(), "app").listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                if (isInstalled(dir.getName())) names.add(dir.getName());
            }
        }
        Collections.sort(names);
        return names;
    }

    /** The APK the package runs from: the copied base.apk, or the phone's own APK for a clone. */
    static String apkPath(String packageName) {
        File dir = appDir(packageName);
        File base = baseApk(packageName);
        if (base != null) return base.getAbsolutePath();
        File source = new File(dir, "source");
        if (source.exists()) {
            try {
                return new String(readAll(new FileInputStream(source)), "UTF-8").trim();
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    static PackageInfo packageInfo(String packageName, int flags) {
        if (!isInstalled(packageName)) return null;
        PackageManager pm = context().getPackageManager();
        PackageInfo info = null;
        File base = baseApk(packageName);
        if (base != null) {
            info = pm.getPackageArchiveInfo(base.getAbsolutePath(), flags);
        } else {
            try {
                info = pm.getPackageInfo(packageName, flags);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (info == null) {
            info = new PackageInfo();
            info.packageName = packageName;
        }
        if (info.applicationInfo == null) {
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packageName;
        }
        String apk = apkPath(packageName);
        info.applicationInfo.sourceDir = apk;
        info.applicationInfo.publicSourceDir = apk;
        info.applicationInfo.dataDir = dataDir(packageName, "0").getAbsolutePath();
        return info;
    }

    /** Installs an APK file: returns 0 on success, -1 when the file is not an APK the phone can read. */
    static int installApk(String path) {
        File file = new File(path);
        if (!file.isFile()) return -1;
        PackageInfo info = context().getPackageManager().getPackageArchiveInfo(path, 0);
        if (info == null || info.packageName == null) return -1;
        File dir = appDir(info.packageName);
        // The new package is written beside the old one, in a new code dir, and then replaces it whole (the
        // runtime keeps what it read of an APK path, so a package rewritten at the old path read as the old).
        File old = baseApk(info.packageName);
        File code = new File(dir, UUID.randomUUID().toString());
        if (!code.mkdirs()) return -1;
        try {
            copy(new FileInputStream(file), new FileOutputStream(new File(code, "base.apk")));
        } catch (IOException e) {
            deleteTree(code);
            return -1;
        }
        if (old != null) deleteTree(old.getParentFile());
        new File(dir, "source").delete();
        dataDir(info.packageName, "0").mkdirs();
        return 0;
    }

    /** Installs the first APK inside an xapk (a zip of APKs and obb files). */
    static int installXapk(String path) {
        File tmp = new File(context().getCacheDir(), "mundo-xapk.apk");
        boolean found = false;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(path))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory() && entry.getName().endsWith(".apk")) {
                    copyNoClose(zip, new FileOutputStream(tmp));
                    found = true;
                    break;
                }
            }
        } catch (IOException e) {
            return -1;
        }
        if (!found) return -1;
        int result = installApk(tmp.getAbsolutePath());
        tmp.delete();
        return result;
    }

    /** Installs a directory holding base.apk, or an APK file. */
    static int installPath(String path) {
        File file = new File(path);
        if (file.isDirectory()) return installApk(new File(file, "base.apk").getAbsolutePath());
        return installApk(path);
    }

    /** Clones a package installed on the phone: returns 0, or -1 when the phone has no such package. */
    static int clonePackage(String packageName) {
        ApplicationInfo info;
        try {
            info = context().getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
        File dir = appDir(packageName);
        if (!dir.exists() && !dir.mkdirs()) return -1;
        String apk = info.publicSourceDir != null ? info.publicSourceDir : info.sourceDir;
        try (OutputStream out = new FileOutputStream(new File(dir, "source"))) {
            out.write((apk == null ? "" : apk).getBytes("UTF-8"));
        } catch (IOException e) {
            return -1;
        }
        File base = baseApk(packageName);
        if (base != null) deleteTree(base.getParentFile());
        dataDir(packageName, "0").mkdirs();
        return 0;
    }

    static void uninstall(String packageName) {
        deleteTree(appDir(packageName));
        deleteTree(dataDir(packageName, "0"));
        RUNNING.remove(packageName);
        PROPERTIES.remove(packageName);
        OPTIONS.remove(packageName);
    }

    static void clearData(String packageName) {
        deleteTree(dataDir(packageName, "0"));
        dataDir(packageName, "0").mkdirs();
    }

    /** The app's own launch intent: the phone's, or a launcher intent for the package. */
    static Intent launchIntent(String packageName, Context context) {
        if (!isInstalled(packageName)) return null;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packageName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RUNNING.add(packageName);
        return intent;
    }

    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteTree(child);
        }
        file.delete();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            copyNoClose(in, out);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            copyNoClose(in, out);
        } finally {
            in.close();
        }
    }

    private static void copyNoClose(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } finally {
            out.close();
        }
    }
}
