/*
 * Turns a local proxy URL back into the original URL, which travels Base64-encoded in its url
 * query parameter, and provides the matching URL-safe Base64 encode and decode.
 */
package app.titan;

import android.net.Uri;
import android.util.Base64;

public class UrlUtils {
  public static String unwrapProxyUrl(String pUrl) {
    String TAG = "TitanSDK";
    try {
      Uri u = Uri.parse(pUrl);
      if (!pUrl.startsWith("http://127.0.0.1")) {
        SdkLogger.logError(TAG, "not pUrl-1: " + pUrl);
        return pUrl;
      }
      String encodedUrl = u.getQueryParameter("url");
      if (encodedUrl == null || encodedUrl.equals("")) {
        SdkLogger.logError(TAG, "not pUrl-2: " + pUrl);
        return pUrl;
      }
      String oUrl = decodeBase64(encodedUrl);
      if (oUrl == null || oUrl.equals("")) {
        SdkLogger.logError(TAG, "not pUrl-3: " + pUrl);
        return pUrl;
      }
      String logMsg = String.format("url: %s -> %s", pUrl, oUrl);
      SdkLogger.logDebug(TAG, logMsg);
      return oUrl;
    } catch (Throwable e) {
      String logMsg = "invalid: " + pUrl;
      SdkLogger.logError(TAG, logMsg, e);
      // Unlike the other fallbacks, a thrown error, such as from null input or malformed Base64,
      // yields an empty string.
      return "";
    }
  }

  /**
   * Uses the platform default charset, as decodeBase64 does, and emits unwrapped, unpadded
   * URL-safe text.
   */
  public static String encodeBase64(String string) {
    return Base64.encodeToString(
        string.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
  }

  public static String decodeBase64(String string) {
    return new String(Base64.decode(string, Base64.URL_SAFE));
  }
}
