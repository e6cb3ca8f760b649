package app.config5;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torvenix.pellanix.usercenter";
  public static final String BUILD_TYPE = "release";
}
