/*
 * Compile-time build constants for a release, non-debug build of flavor ghmyapp, version 3.9.8,
 * code 3908019.
 */
package app.build;

public final class BuildInfo {

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.zenlemex.gh";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "ghmyapp";

  public static final int VERSION_CODE = 3908019;

  public static final String VERSION_NAME = "3.9.8";
}
