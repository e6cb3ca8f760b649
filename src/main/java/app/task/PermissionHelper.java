/*
 * Checks one runtime permission for an activity. On API 23 and later, a permission that is not
 * granted shows a PermissionDialog filled with the app name, icon, message and button text, and
 * the check returns false without calling the callback. Otherwise the callback gets onResult(true)
 * and the check returns true.
 */
package app.task;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.qqmini.sdk.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy;
import com.tencent.qqmini.sdk.launcher.log.QMLog;

import java.net.URLDecoder;

import com.torvenix.pellanix.sandbox.widget.PermissionDialog;
import app.log.LogUtils;

public class PermissionHelper {
    static final String TAG = "PermissionHelper";
    public PermissionResultCallback callback;
    public Activity activity;
    public PermissionDialog dialog;
    public String permissionName;

    public PermissionHelper(Activity activity, PermissionResultCallback callback, String permissionName) {
        this.permissionName = permissionName;
        this.activity = activity;
        this.callback = callback;
    }

    public interface PermissionResultCallback {
        void onResult(boolean isGranted);
    }

    public boolean checkPermission(String appName, String iconUrl, String layerString, String requestString) {
        // Below API 23 permissions are granted at install time, so the check is treated as passed.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean isSystemGranted = false;
            // With no activity the permission counts as not granted, and the dialog is then built
            // with a null activity.
            if (this.activity != null) {
                int permissionState = this.activity.checkSelfPermission(this.permissionName);
                LogUtils.log("checkPermission,   isHasPermission: ", permissionState, TAG);
                // 0 is PackageManager.PERMISSION_GRANTED.
                isSystemGranted = permissionState == 0;
            }
            if (!isSystemGranted) {
                // The dialog is created once and reused. Its listener and texts are overwritten on
                // each call.
                if (this.dialog == null) {
                    this.dialog = new PermissionDialog(this.activity);
                }
                this.dialog.listener = new PermissionDialog.Listener() {
                };
                this.dialog.titleView.setText(appName);
                if (!TextUtils.isEmpty(iconUrl)) {
                    // The one-argument URLDecoder.decode uses the platform default encoding.
                    String url = URLDecoder.decode(iconUrl);
                    Drawable drawable = ProxyManager.get(MiniAppProxy.class)
                            .getDrawable(this.dialog.getContext(), url, 0, 0, null);
                    this.dialog.iconView.setImageDrawable(drawable);
                }
                this.dialog.messageView.setText(layerString);
                this.dialog.buttonView.setText(requestString);
                // The dialog is not shown if its activity is missing or finishing, but the method
                // still returns false.
                if (this.dialog.activity != null && !this.dialog.activity.isFinishing()) {
                    this.dialog.show();
                }
                return false;
            }
        } else {
            QMLog.i(TAG, "checkPermission---below android6.0, no need check");
        }
        if (this.callback != null) {
            this.callback.onResult(true);
        }
        return true;
    }
}
