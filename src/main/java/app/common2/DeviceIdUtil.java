/*
 * Produces and persists a device identifier string. getDeviceId reads the system ANDROID_ID once
 * and then keeps it in shared preferences. When storage access is granted, it also keeps it in a
 * hidden file under the public Downloads folder, and later calls read that file first.
 * getDeviceUniqueId joins that value with the hardware serial, and getBuildUuid derives a UUID
 * from build fields. sha1 and bytesToHex give digests and hex text, while getAndroidId reads the
 * system value without caching it.
 */
package app.common2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import app.common.SharedPrefsHelper;
import permission.StoragePermissionHelper;

import java.io.File;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

public class DeviceIdUtil {


    /**
     * Resolved once at class load to the bm folder under the public Downloads directory;
     * getDeviceId creates it on demand before any write.
     */
    public static final String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/bm";
    public static final String androidIdPath = downloadDir + "/.AndroidID";

    /**
     * Each byte is masked to 0..255 and written as two hex digits, with a leading 0 added when
     * needed. For example, bytes {10, -1} give 0a and ff, returned as 0AFF, so the output is
     * always twice as long as the input.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append(0);
            }
            sb.append(hex);
        }
        return sb.toString().toUpperCase(Locale.CHINA);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String androidId = "0";

        // Lookup order is the file first, but only when storage is reachable and the file exists,
        // then the preference key androidId.
        if (StoragePermissionHelper.INSTANCE.hasStorageAccess(context)) {
            File androidIdFile = new File(androidIdPath);
            if (androidIdFile.exists()) {
                androidId = SharedPrefsHelper.INSTANCE.readTextFile(androidIdPath);
            } else {
                androidId = SharedPrefsHelper.getStringOrEmpty("androidId");
            }
        } else {
            androidId = SharedPrefsHelper.getStringOrEmpty("androidId");
        }


        // An empty value means nothing was stored yet, so the system ANDROID_ID is fetched. A null
        // or short value (under 16 chars) is stored as 0, and since 0 is non-empty, later calls
        // reuse it instead of querying again.
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (androidId == null || androidId.length() < 16) {
                    androidId = "0";
                }
                //保存到SD卡备用
                if (StoragePermissionHelper.INSTANCE.hasStorageAccess(context)) {
                    // The folder must exist before writeTextFile targets the path inside it.
                    File androidIdFile = new File(downloadDir);
                    if (!androidIdFile.exists()) {
                        androidIdFile.mkdirs();
                    }
                    SharedPrefsHelper.INSTANCE.writeTextFile(androidId, androidIdPath);
                }

                SharedPrefsHelper.INSTANCE.putCommonString("androidId", androidId);
            } catch (Exception e) {
                // Any failure is only logged, and androidId then keeps whatever it held, possibly
                // empty.
                e.printStackTrace();
            }
        } else {

            // Here the value came from preferences or the file. If storage is now reachable and
            // the file is missing, the value is copied out to it so both stores hold the same id.
            if (StoragePermissionHelper.INSTANCE.hasStorageAccess(context)) {
                File androidIdFile = new File(downloadDir);
                if (!androidIdFile.exists()) {
                    androidIdFile.mkdirs();
                }

                File idFile = new File(androidIdPath);
                if (!idFile.exists()) {
                    if (!TextUtils.isEmpty(androidId)) {
                        SharedPrefsHelper.INSTANCE.writeTextFile(androidId, androidIdPath);
                    }
                }
            }

        }
        return androidId;
    }

    /**
     * 拼接deviceId与serial
     *
     * @return 用 - 符号分割
     */
    public static String getDeviceUniqueId(Context context) {
        StringBuilder sb = new StringBuilder();
        // Each part shorter than 16 chars becomes 0. A 16-char id with a 7-char serial yields that
        // id followed by -0, and two short parts yield 0-0.
        String androidId = getDeviceId(context), serialId = getSerial();
        if (androidId == null || androidId.length() < 16) {
            sb.append("0");
        } else {
            sb.append(androidId);
        }
        sb.append("-");
        if (serialId == null || serialId.length() < 16) {
            sb.append("0");
        } else {
            sb.append(serialId);
        }
        return sb.toString();
    }

    /**
     * 通过设备硬件信息构造唯一ID
     *
     * @return 设备唯一ID
     */
    public static String getBuildUuid() {
        UUID uuid = null;
        try {
            // Each term is a length modulo 10, appended as one decimal digit by string
            // concatenation rather than added, so the result is the fixed prefix plus eight
            // digits. For example, a BOARD of length 12 contributes 2.
            final String dev = "3883756"
                    + Build.BOARD.length() % 10
                    + Build.BRAND.length() % 10
                    + Build.DEVICE.length() % 10
                    + Build.HARDWARE.length() % 10
                    + Build.ID.length() % 10
                    + Build.MODEL.length() % 10
                    + Build.PRODUCT.length() % 10
                    + Build.SERIAL.length() % 10;

            // The high half comes from the digit string's hash and the low half from the serial's
            // hash, each int widened to long. Identical field lengths and serial give the same
            // UUID.
            uuid = new UUID(dev.hashCode(), Build.SERIAL.hashCode());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns an empty string when reading a build field threw.
        return uuid != null ? uuid.toString() : "";
    }

    /**
     * sha1摘要
     */
    public static byte[] sha1(String str) {
        String key = "";
        MessageDigest mDigest;
        try {
            // SHA-1 yields 20 bytes, which bytesToHex renders as 40 hex chars; encoding as UTF-8
            // keeps the digest independent of the platform charset.
            mDigest = MessageDigest.getInstance("SHA1");
            mDigest.reset();
            mDigest.update(str.getBytes("UTF-8"));
            return mDigest.digest();
        } catch (Exception e) {
            return key.getBytes();
        }
    }

    public static String getSerial() {
        String serial = "";
        try {
            // Any exception while reading leaves the empty default in place.
            serial = Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }

    /** 系统的 ANDROID_ID；取不到时为空串 */
    public static String getAndroidId(Context context) {
        // Unlike getDeviceId, nothing is read from or written to storage here, and a null context
        // or a missing system value both give an empty string.
        if (context == null) {
            return "";
        }
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
