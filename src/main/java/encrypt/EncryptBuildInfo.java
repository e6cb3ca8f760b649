/*
 * Compile-time constants describing a library build: package name, version name and code, build
 * type, debug flag and flavor. The deprecated package name holds the same string as the current
 * one.
 */
package encrypt;

public final class EncryptBuildInfo {
    @Deprecated
    public static final String PACKAGE_NAME_DEPRECATED = "com.huawei.secure.android.common.encrypt";
    public static final String PACKAGE_NAME = "com.huawei.secure.android.common.encrypt";
    public static final String VERSION_NAME = "1.1.5.306";
    public static final int VERSION_CODE = 10105306;
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
}
