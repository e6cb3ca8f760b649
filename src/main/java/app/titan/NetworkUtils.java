/*
 * Classifies the device's active connection: getActiveNetworkType reads the connected network's
 * platform type, and isWifi folds that type into 1 for Wi-Fi or wired and 0 otherwise, logging
 * both values.
 */
package app.titan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
  public static String TAG = "TitanSDK";

  public static final int NETWORK_TYPE_OTHER = 0;
  public static final int NETWORK_TYPE_WIFI = 1;

  /**
   * Returns -1 when there is no active network, when it is not connected, or when any error is
   * thrown; otherwise returns the ConnectivityManager type.
   */
  public static int getActiveNetworkType(Context context) {
    try {
      ConnectivityManager cm =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = cm.getActiveNetworkInfo();
      if (info == null) return -1;
      if (info.isConnected()) {
        return info.getType();
      } else return -1;
    } catch (Throwable e) {
      return -1;
    }
  }

  public static int isWifi(Context context) {
    int activeType = getActiveNetworkType(context);
    // The result values match NETWORK_TYPE_OTHER (0) and NETWORK_TYPE_WIFI (1); a -1 from the
    // lookup also yields 0.
    int wifiType = 0;
    // 9 is TYPE_ETHERNET
    if (activeType == ConnectivityManager.TYPE_WIFI || activeType == 9)
      wifiType = 1;
    SdkLogger.logDebug(TAG, String.format("[Network] device=%d, type=%d", activeType, wifiType));
    return wifiType;
  }
}
