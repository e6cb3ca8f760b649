package app.config4;

public final class AppConfig {
  // Fields from build type: release
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.accounttransaction";

  public static final String BUILD_TYPE = "release";

  // The folder the download helpers keep their files under (external storage).
  public static String cachePath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();

  // Folders of the app's own files on external storage.
  public static final class Paths {
    // The app's root folder (e.g. the Google framework APKs go under its google/).
    public static String rootPath = cachePath + "/bmsq";
  }

}
