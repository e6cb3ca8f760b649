/*
 * Loads libtitan either from a given location or from the app's own native library directory, then
 * starts and stops the native side and exposes its port through getPort. The static nativeLoaded
 * flag is shared state: it is set only by a successful loadLibrary and gates both log toggles, so
 * loadNativeLibrary should run before them. start hands the logger's current settings to
 * nativeStart and registers a single connectivity receiver. On each broadcast that receiver passes
 * the Wi-Fi state to setNetwork. stop removes the receiver before calling nativeStop.
 */
package titan.sdk.android;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import cn.com.chinatelecom.account.api.d.m_2;

import java.io.File;

import app.titan.NetworkUtils;
import app.titan.SdkLogger;

public class TitanSDK {

  public static final String TAG = "TitanSDK";
  public static boolean nativeLoaded = false;

  /**
   * Any Throwable from nativeGetPort is swallowed and 0 is returned, so a failure cannot be told
   * apart from a real 0.
   */
  public static int getPort() {
    try {
      return nativeGetPort();
    } catch (Throwable ignored) {
    }
    return 0;
  }

  /**
   * At most two load attempts are made, and their outcome is not returned; nativeLoaded is the
   * only record. Only getApplicationInfo can throw, with NameNotFoundException.
   */
  public static void loadNativeLibrary(Context context, String nativeLibraryDir)
      throws PackageManager.NameNotFoundException {
    // A null or empty argument counts as a failed first attempt, so control goes straight to the
    // fallback.
    boolean success = nativeLibraryDir != null && !"".equals(nativeLibraryDir);
    if (success) {
      // The exact value titan is treated as a library name to resolve on the system search path.
      // Any other value is treated as a directory that should hold libtitan.so.
      if ("titan".equals(nativeLibraryDir)) {
        try {
          // The system path is read only for logging; if reading it fails, the error is logged and
          // the load still goes ahead.
          String libPath = System.getProperty("java.library.path");
          SdkLogger.logDebug(TAG, "loadNativeLibrary: system lib path " + libPath);
        } catch (Throwable tr) {
          SdkLogger.logError(TAG, "loadNativeLibrary: system lib path get failed", tr);
        }
        success = loadLibrary(nativeLibraryDir);
        SdkLogger.logDebug(TAG, String.format("loadlibrary: tryed native so at %s -> %b", nativeLibraryDir, Boolean.valueOf(success)));
      } else {
        String soPath = nativeLibraryDir + "/libtitan.so";
        File soFile = new File(soPath);
        // Checking existence, type and readability first avoids a load that could only throw. For
        // example, the directory /data/x gives the path /data/x/libtitan.so.
        if (soFile.exists() && soFile.isFile() && soFile.canRead()) {
          SdkLogger.logDebug(TAG, "load so: try native so at " + nativeLibraryDir);
          success = loadLibrary(soPath);
        } else {
          success = false;
        }
        SdkLogger.logDebug(TAG, String.format("loadlibrary: tryed native so at %s -> %b", nativeLibraryDir, Boolean.valueOf(success)));
      }
    }

    // Fall back to the app's own native library directory
    if (!success) {
      // Reached when the first attempt failed or was skipped. The same file name is tried in the
      // app's nativeLibraryDir, and the load runs only when m_2.a(soPath) returns true.
      ApplicationInfo appInfo = context.getPackageManager().
          getApplicationInfo(context.getPackageName(), 0);
      String soPath = appInfo.nativeLibraryDir + "/libtitan.so";
      if (m_2.a(soPath)) {
        SdkLogger.logDebug(TAG, "loadlibrary: try native so at " + appInfo.nativeLibraryDir);
        success = loadLibrary(soPath);
      }
      SdkLogger.logDebug(TAG, String.format("loadlibrary: tryed native so at %s -> %b", appInfo.nativeLibraryDir, Boolean.valueOf(success)));
    }
  }

  /**
   * Catching Throwable turns link or security errors into a false return. nativeLoaded is set only
   * after the load call returns normally.
   */
  @SuppressLint("UnsafeDynamicallyLoadedCode")
  public static boolean loadLibrary(String path) {
    try {
      // System.loadLibrary takes a bare name, while System.load needs a full file path, so only
      // the exact value titan takes the first route.
      if ("titan".equals(path))
        System.loadLibrary(path);
      else
        System.load(path);
      nativeLoaded = true;
      SdkLogger.logDebug(TAG, "loadNativeLibrary: load success at " + path);
      return true;
    } catch (Throwable tr) {
      SdkLogger.logError(TAG, "loadNativeLibrary: load failed at " + path, tr);
      return false;
    }
  }

  /**
   * Until a load has succeeded, both toggles do nothing, so calling them earlier has no lasting
   * effect.
   */
  public static void enableLogCallback(boolean enable) {
    if (nativeLoaded) setLogCallback(enable);
  }

  public static void enableLogConsole(boolean enable) {
    if (nativeLoaded) setLogConsole(enable);
  }


  /**
   * Non-null means a receiver is registered. This lets register and unregister be called
   * repeatedly without harm.
   */
  public static NetworkReceiver networkReceiver;

  public static void registerNetworkReceiver(Context context) {
    // A second registration is skipped, so repeated start calls do not add duplicate receivers.
    if (networkReceiver != null) return;
    networkReceiver = new NetworkReceiver();
    IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    context.registerReceiver(networkReceiver, filter);
  }

  public static void unregisterNetworkReceiver(Context context) {
    if (networkReceiver == null) return;
    // Errors from unregistering are logged. The finally block clears the field in every case, so a
    // later registerNetworkReceiver can run again.
    try {
      context.unregisterReceiver(networkReceiver);
    } catch (Throwable tr) {
      SdkLogger.logError(TAG, "unregisterNetworkStatusListener: failed", tr);
    } finally {
      networkReceiver = null;
    }
  }

  // Stand-in for the native titan library (a device-level P2P proxy that can't be had here): the
  // native calls below answer as a proxy that is not running, so downloads go direct.
  public static int setNetwork(int network) {
    return -1;
  }
  public static void logMessage(String message) {
    SdkLogger.log(message);
  }

  private static void setLogCallback(boolean enable) {
  }

  private static void setLogConsole(boolean enable) {
  }

  public static void start(Context context, String rootPath, String configs) {
    // Logger settings are read once, at start time. The return code of nativeStart is ignored, and
    // the receiver is registered whatever it returns.
    nativeStart(rootPath, configs, SdkLogger.isEnabled(), SdkLogger.hasCallback());
    registerNetworkReceiver(context);
  }

  public static void stop(Context context) {
    // Steps run in reverse of start: the receiver is removed before nativeStop is called.
    unregisterNetworkReceiver(context);
    nativeStop();
  }

  public static int nativeStart(String rootPath,
                                String configs,
                                boolean logEnabled,
                                boolean logCallbackEnabled) {
    return -1;
  }

  public static int nativeGetPort() {
    return 0;
  }

  public static void nativeStop() {
  }

  public static class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      try {
        // Every broadcast, even one with a null intent, pushes the current Wi-Fi state. Any
        // exception is caught and logged together with the intent action, so nothing escapes
        // onReceive.
        TitanSDK.setNetwork(NetworkUtils.isWifi(context));
        SdkLogger.logDebug(TAG, String.format("[BroadcastReceiver] intent=%s",
            (intent == null ? "(null)" : intent.getAction())));
      } catch (Throwable tr) {
        SdkLogger.logError(
            TAG,
            String.format("[BroadcastReceiver] intent=%s",
                (intent == null ? "(null)" : intent.getAction())), tr);
      }
    }
  }
}
