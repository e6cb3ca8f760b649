package lib.xutils.config;

public final class XUtilsBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String PACKAGE_NAME = "com.lidroid.xutils";
    public static final String REVISION = "";
    public static final int VERSION_CODE = 2606;
}
