package app.config4;

public final class AppConfig {
  // Fields from build type: release
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.accounttransaction";

  public static final String BUILD_TYPE = "release";

  // The folder the download helpers keep their files under (external storage).
  public static String cachePath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();

}
