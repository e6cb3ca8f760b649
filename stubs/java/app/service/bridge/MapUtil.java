// Stand-in for the virtual-app engine (a host program that can't be had): launching a package starts its own launch intent through Android.
package app.service.bridge;

import android.content.Context;
import android.content.Intent;

public final class MapUtil {
    private MapUtil() {
    }

    /** The launch intent of an installed package, or null when the engine does not hold it. */
    public static Intent launchInAppProcess(String userId, String packageName, Context context) {
        return MundoEngine.launchIntent(packageName, context);
    }

    public static void launchInMainProcess(String packageName) {
        Context context = MundoEngine.context();
        Intent intent = MundoEngine.launchIntent(packageName, context);
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
