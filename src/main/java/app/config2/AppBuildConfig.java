/*
 * Holds fixed build constants for a release build, with debugging switched off.
 */
package app.config2;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.torvenix.pellanix.localdblib";
    public static final String BUILD_TYPE = "release";
}
