/*
 * Checks runtime permissions and requests them, optionally after an explanatory dialog, then turns
 * the result into a granted or denied callback. One shared instance from getInstance holds
 * requestCode. requestPermissions stores the code it is given, and dispatchRequestResult forwards
 * a result only when its code matches the most recent request. The activity therefore has to pass
 * its onRequestPermissionsResult arguments to dispatchRequestResult.
 */
package app.common2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.dialog2.DialogFactory;
import app.dialog2.MessageDialog;

import com.torvenix.pellanix.basecommons.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    public static PermissionHelper instance;

    /**
     * Stays 100 until the first request replaces it.
     */
    public int requestCode = 100;

    /**
     * Created lazily on the first call, without locking.
     */
    public static PermissionHelper getInstance() {

        if (instance == null) {
            instance = new PermissionHelper();
        }

        return instance;
    }

    /**
     * 判断是否具有相关权限
     */
    public boolean hasPermissions(Context context, @NonNull String... permissions) {

        // 表示相关权限已默认开启
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // Collects every permission not yet granted, and the method returns true only when none
        // are. For example, one of two denied gives false, and an empty list gives true. Before
        // Android 6.0 permissions are granted at install, hence the early true.
        List<String> requestPermissionsList = new ArrayList<>();

        // 权限检测，当权限未开启时开始请求获取用户权限
        for (int i = 0; i < permissions.length; i++) {

            // 当权限未开启，在表中增加此权限，暂时不用申请权限
            if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionsList.add(permissions[i]);
            }
        }

        if (requestPermissionsList.size() != 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 请求权限
     */
    public void requestPermissions(final Activity activity, String warmPrompt, final int requestCode, @NonNull final String... permissions) {
        requestPermissions(activity, warmPrompt, requestCode, true, permissions);
    }

    /**
     * 请求权限
     */
    public void requestPermissions(final Activity activity, String warmPrompt, final int requestCode, boolean needExplain, @NonNull final String... permissions) {

        final PermissionHelper helper = this;

        // Replaces the shared code, so a result for an earlier request with a different code is
        // later ignored by dispatchRequestResult.
        this.requestCode = requestCode;

        if (needExplain == true) {
            // The button choice goes to dispatchPermissionResult, and the system request starts
            // only from there.
            DialogFactory.createMessageDialog(activity
                    , activity.getString(R.string.warm_prompt)
                    , warmPrompt
                    , (dialog, which) -> helper.dispatchPermissionResult(activity, permissions, requestCode, dialog, which)
                    , false).show();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * 派送权限申请结果
     */
    private void dispatchPermissionResult(Activity activity, String[] permissions, int requestCode, MessageDialog dialog, int which) {
        // 3 表示继续申请权限，其余按拒绝处理
        if (which == 3) {
            ActivityCompat.requestPermissions(activity, permissions, this.requestCode);
        } else if (Build.VERSION.SDK_INT >= 23) {
            // Any other choice reports a single denial (-1 is PERMISSION_DENIED) through the
            // activity's own result handler, so it takes the same path as a refusal from the
            // system. The array has one entry, whatever the number of permissions.
            activity.onRequestPermissionsResult(requestCode, permissions, new int[]{-1});
        }
    }

    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }

    /**
     * 权限申请回调后调用
     */
    public void dispatchRequestResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, PermissionCallback permissionCallback) {
        // 回调
        if(this.requestCode == requestCode) {
            // The first denied entry triggers onDenied and stops. onGranted runs only when no
            // entry is denied, which includes an empty grantResults. A non-matching requestCode
            // calls neither.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionCallback.onDenied();
                    return;
                }
            }
            permissionCallback.onGranted();
        }
    }
}
