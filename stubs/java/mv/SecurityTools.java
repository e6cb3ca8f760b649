// Stand-in for the Youdao OCR SDK's auth store (not served): only the members SecurityUtil calls.
// Keeps the last auth time and result of a product in the app's shared preferences.
package mv;

import android.content.Context;

public class SecurityTools {
    private static final String PREFS = "youdao_auth";

    public static void setLastAuthTime(Context context, int productId, String time) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("time_" + productId, time).apply();
    }

    public static void setLastAuthResult(Context context, int productId, String result) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("result_" + productId, result).apply();
    }
}
