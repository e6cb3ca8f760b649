/*
 * Static file helpers for the app: reading and writing whole files as strings, copying an asset to
 * a file, deleting files and directory trees, writing a network flag file, and finding the cache
 * directory. The methods that work in the app's files directory take the Context from
 * ProcessEnv.context, so that field must be set before they run. Most helpers handle I/O errors
 * themselves by logging, printing or returning "" or false. Only writeBytesToFile throws, and
 * writeDisableNetworkFlag catches its IOException.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import app.hook.ProcessEnv;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

public class FileUtils {
    public static final String encodePrefix = "encode_";

    public static final String onlineDirSuffix = ".bm_online";

    /**
     * True only when the path contains "/" and its last segment starts with "encode_". For
     * example, "a/encode_x" gives true and "/encode_x" splits into ["", "encode_x"] and also gives
     * true. Both "encode_x" (no slash) and "dir/" (split drops the trailing empty part, leaving
     * one part) give false.
     */
    public static boolean isEncodedFileName(String path) {
        if (!TextUtils.isEmpty(path)) {
            String[] parts = path.split("/");
            if (path.contains("/") && parts.length > 1) {
                String lastPart = parts[parts.length - 1];
                if (lastPart.startsWith("encode_")) {
                    return true;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * The asset is copied in 1024-byte chunks. An IOException is printed rather than thrown, so
     * the caller cannot tell a failure from success, and the target may be left partly written.
     */
    public static void copyAssetToFile(Context context, String assetName, File file) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getApplicationContext().getAssets().open(assetName);
            outputStream = new FileOutputStream(file.getAbsolutePath());
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
        }
    }

    /**
     * The tree is deleted depth first and stops at the first child that fails, leaving the
     * remaining entries in place. The directory itself is removed only after all its children are
     * gone. The result is false if the path is missing, is not a directory, or any deletion fails.
     */
    public static boolean deleteDirectory(String path) {
        String separator = File.separator;
        if (!path.endsWith(separator)) {
            path = path + separator;
        }
        File file = new File(path);
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }
        boolean allDeleted = true;
        for (File child : file.listFiles()) {
            if (child.isFile()) {
                allDeleted = deleteFile(child.getAbsolutePath());
                if (!allDeleted) {
                    break;
                }
            } else if (child.isDirectory()) {
                allDeleted = deleteDirectory(child.getAbsolutePath());
                if (!allDeleted) {
                    break;
                }
            }
        }
        if (!allDeleted) {
            return false;
        }
        if (file.delete()) {
            return true;
        }
        return false;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // The result is true only if the path existed as a regular file and the deletion
        // succeeded. Directories always give false here.
        if (file.exists() && file.isFile() && file.delete()) {
            return true;
        }
        return false;
    }

    /**
     * Writes content, encoded with the default charset, to disableNetwork.txt in dirPath and
     * creates the directory if needed. If a non-file entry holds that name, it is deleted first,
     * which File.delete can only do when that entry is an empty directory.
     */
    public static void writeDisableNetworkFlag(String content, String dirPath) {
        try {
            File dir = new File(dirPath);
            File flagFile = new File(dir, "disableNetwork.txt");
            if (!dir.exists()) {
                dir.mkdirs();
            } else if (flagFile.exists() && !flagFile.isFile()) {
                flagFile.delete();
            }
            flagFile.createNewFile();
            writeBytesToFile(content.getBytes(), flagFile);
        } catch (IOException e) {
            Log.w("fileutil", "network1:" + e.getMessage());
        }
    }

    /**
     * This sends files to deleteFile and everything else to deleteDirectory. A missing path gives
     * false.
     */
    public static boolean delete(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            return deleteFile(path);
        }
        return deleteDirectory(path);
    }

    /**
     * External cache is used when external storage is mounted, otherwise the internal cache
     * directory is used. Either one is created if it does not exist.
     */
    public static File getCacheDirectory(Context context) {
        File externalCacheDir;
        if (isExternalStorageMounted())
            externalCacheDir = context.getExternalCacheDir();
        else
            externalCacheDir = context.getCacheDir();
        if (!externalCacheDir.exists())
            externalCacheDir.mkdirs();

        return externalCacheDir;
    }

    /**
     * This builds a fixed nested path under the external storage root and tries to create it when
     * missing. The path is returned even if mkdirs fails.
     */
    public static String getQqJokeDirectory() {
        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        String separator = File.separator;
        builder.append(separator);
        builder.append("tencent");
        builder.append(separator);
        builder.append("tbs");
        builder.append(separator);
        builder.append("qqmen");
        builder.append(separator);
        builder.append("qqjoke64");
        String path = builder.toString();
        File file = new File(path);
        if (file.exists()) {
            return path;
        }
        file.mkdirs();
        return path;
    }

    public static boolean isExternalStorageMounted() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        return Environment.getExternalStorageState().equals("mounted");
    }

    /**
     * Reads a file from the app files dir via ProcessEnv.context, which must already be set. Any
     * failure, including a missing file, yields "". Bytes are decoded with the default charset
     * once the whole file has been read.
     */
    public static String readFileFromFilesDir(String fileName) {
        try {
            ByteArrayOutputStream builder = new ByteArrayOutputStream();
            FileInputStream fileInputStream = new FileInputStream(ProcessEnv.context.getFilesDir() + File.separator + fileName);
            byte[] buffer = new byte[1024];
            // The loop stops when read returns -1 at end of file, and every chunk is collected
            // before any decoding happens.
            for (int read = fileInputStream.read(buffer); read > 0; read = fileInputStream.read(buffer)) {
                builder.write(buffer, 0, read);
            }
            fileInputStream.close();
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Decodes the same way as readFileFromFilesDir. Errors return "", and the stream is closed in
     * finally as well as on success.
     */
    public static String readFile(String path) {
        FileInputStream fileInputStream = null;
        try {
            ByteArrayOutputStream builder = new ByteArrayOutputStream();
            fileInputStream = new FileInputStream(path);
            byte[] buffer = new byte[1024];
            for (int read = fileInputStream.read(buffer); read > 0; read = fileInputStream.read(buffer)) {
                builder.write(buffer, 0, read);
            }
            fileInputStream.close();
            return builder.toString();
        } catch (Exception e) {
            return "";
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        }
    }

    public static void writeFileToFilesDir(String fileName, String content) {
        try {
            String path = ProcessEnv.context.getFilesDir() + File.separator + fileName;
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream truncates an existing file, so afterwards the file holds exactly
            // content in the default charset. Every exception is swallowed, including the one
            // raised when ProcessEnv.context is unset.
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            try {
                fileOutputStream.write(content.getBytes());
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception ignored) {
        }
    }

    public static void writeBytesToFile(byte[] bytes, File file) throws IOException {
        ReadableByteChannel readableByteChannel = null;
        FileChannel fileChannel = null;
        FileOutputStream fileOutputStream = null;
        try {
            readableByteChannel = Channels.newChannel(new ByteArrayInputStream(bytes));
            fileOutputStream = new FileOutputStream(file);
            fileChannel = fileOutputStream.getChannel();
            // The output stream is opened in truncating mode, and the transfer starts at offset 0
            // for bytes.length bytes, so the file's contents are replaced by the array. If
            // anything fails, the three resources that were opened are closed and the original
            // Throwable is rethrown.
            fileChannel.transferFrom(readableByteChannel, 0, bytes.length);
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            if (readableByteChannel != null) {
                readableByteChannel.close();
            }
            if (fileChannel != null) {
                fileChannel.close();
            }
            throw th;
        }
        fileOutputStream.close();
        if (readableByteChannel != null) {
            readableByteChannel.close();
        }
        fileChannel.close();
    }
}
