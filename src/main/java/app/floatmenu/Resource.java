package app.floatmenu;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

/**
 * The resources the float menu draws from, for the game activity it runs in: the activity's own,
 * or those of the package named (when one is named and installed).
 */
public class Resource {
    private final Activity activity;
    private final String packageName;
    private Resources resources;

    public Resource(Activity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    /** Looks the resources up; falls back to the activity's own. */
    public void init() {
        resources = activity.getResources();
        if (!TextUtils.isEmpty(packageName)) {
            try {
                resources = activity.getPackageManager().getResourcesForApplication(packageName);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public Resources getResources() {
        return resources != null ? resources : activity.getResources();
    }
}
