package app.titan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "titan.sdk.android";
  public static final String BUILD_TYPE = "release";
}
