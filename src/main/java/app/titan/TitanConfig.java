/*
 * Names the SDK, its version and its native library file, and resolves the app-private directory
 * the SDK uses.
 */
package app.titan;

import android.content.Context;

import java.io.File;

public class TitanConfig {
    public static final String SDK_NAME = "titan";
    public static final String VERSION = "1.10.30";
    public static final String LIBRARY_FILE_NAME = "lib" + SDK_NAME + ".so";

    public static String getSdkDir(final Context context) {
        final File titanDir = context.getDir(SDK_NAME + "-sdk", Context.MODE_PRIVATE);
        return titanDir.getAbsolutePath();
    }
}
