/*
 * Reacts to connectivity broadcasts by showing a notice when Wi-Fi drops and, four seconds after a
 * connection appears, resuming paused download tasks. onReceive tracks the link in the instance
 * field networkConnected. The static flags canResumeOnConnect and canPauseOnDisconnect act as
 * gates shared by all instances: each is cleared when its branch runs, and only the end of
 * resumePausedDownloads sets both back to true. disconnectedWhileConnected is set when that resume
 * pass finds mobile data up but Wi-Fi down, so a later Wi-Fi reconnection counts as a fresh
 * connection.
 */
package app.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import app.download2.DownloadManager;
import app.download2.DownloadStateCallback;
import app.util3.SettingsPrefs;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.service.BMDownloadService;

import java.util.List;

import app.exception.DownloadException;

@SuppressLint("RestrictedApi")
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Becomes true in the connected branch and keeps that branch from running again on repeat
     * broadcasts of the same state.
     */
    public boolean networkConnected = false;//是否连接有网络

    /**
     * Cleared when a resume is scheduled, so a second connect broadcast within the four-second
     * delay doesn't schedule another pass.
     */
    public static boolean canResumeOnConnect = true;//是否可以恢复下载
    /**
     * Once cleared by a disconnect, further disconnect notices wait until a resume pass has run
     * and reset it.
     */
    public static boolean canPauseOnDisconnect = true;//是否可以暂停下载

    /**
     * Kept so that later notices reuse one Toast and replace its text instead of stacking new
     * toasts.
     */
    public Toast toast = null;

    public DownloadManager downloader;
    public boolean disconnectedWhileConnected = false;

    public NetworkChangeReceiver() {
    }

    @SuppressLint({"LogNotTimber"})
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("LJW", "--网络状态变化--");

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);//获取手机网络信息
        final NetworkInfo wifiNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);//获取wifi网络信息
        // Without a Wi-Fi NetworkInfo the link is marked down and nothing is resumed or shown,
        // even if mobile data is up.
        if (wifiNetInfo == null) {
            this.networkConnected = false;
            return;
        }

        // Clearing networkConnected lets the connected branch below run again, so Wi-Fi returning
        // after a fall back to mobile schedules another resume pass.
        if (disconnectedWhileConnected && wifiNetInfo.isConnected()) {//wifi又已经重连，则取消掉Wifi断开引起的左右问题
            this.disconnectedWhileConnected = false;
            this.networkConnected = false;
        }
        // Example: Wi-Fi off, mobile on, networkConnected false enters here; a repeat broadcast
        // with the same state is skipped because networkConnected is now true.
        if (!networkConnected && (wifiNetInfo.isConnected() || (mobNetInfo != null && mobNetInfo.isConnected()))) {//代表已经连接
            Log.i("LJW", "--网络状态变化--网络已连接");
            this.networkConnected = true;
            // networkConnected has already been set, so an early return here still records the
            // connection.
            if (!canResumeOnConnect) return;//防止重复进入

            synchronized (NetworkChangeReceiver.class) {
                Log.i("LJW", "wifi已连接，开始下载");
                canResumeOnConnect = false;
                // The Handler uses the Looper of the thread running onReceive, and the delayed
                // pass works with the NetworkInfo objects read for this broadcast.
                new Handler().postDelayed(() -> resumePausedDownloads(context, wifiNetInfo, mobNetInfo), 4000);
            }
        } else if (!wifiNetInfo.isConnected()) {//代表已经断开

            // Reached only when Wi-Fi is down and the branch above was not taken, including a
            // Wi-Fi drop while mobile data stays up.
            Log.i("LJW", "--网络状态变化--网络断开");
            this.networkConnected = false;

            if (!canPauseOnDisconnect) return;
            canPauseOnDisconnect = false;

            downloader = BMDownloadService.getDownloadManager(context);
            List<AppInfo> appInfos = downloader.getAppList();
            // Only tasks in state 0, 1 or 2 count; the first one decides the wording from its
            // mobile-download flag, and the break keeps it to one toast.
            if (appInfos != null && appInfos.size() > 0) {
                for (AppInfo appInfo : appInfos) {
                    if (appInfo.getState() != 2 && appInfo.getState() != 1 && appInfo.getState() != 0) {
                        continue;
                    }
                    if (appInfo.isIs4GDownload()) {
                        showToast(context, "网络已断开，已为您暂停下载");
                    } else {
                        showToast(context, "wifi已断开，已为您暂停下载");
                    }
                    break;

                }
            }
            Log.i("LJW", "wifi已断开，已为您暂停下载1111");
        }
    }

    /**
     * 恢复已暂停的下载
     *
     * @param context     上下文
     * @param wifiNetInfo wifi网络信息
     * @param mobNetInfo  移动网络信息
     */
    public final void resumePausedDownloads(Context context, NetworkInfo wifiNetInfo, NetworkInfo mobNetInfo) {
        // Fetches the manager again, since the pass runs four seconds after the broadcast.
        downloader = BMDownloadService.getDownloadManager(context);
        List<AppInfo> appInfos = downloader.getAppList();
        if (appInfos != null && appInfos.size() > 0) {
            for (final AppInfo appInfo : appInfos) {
                if (appInfo != null && appInfo.getAppstatus() != 2) {
                    // Resumes when Wi-Fi is up, when mobile is not up, or when Wi-Fi-only is off
                    // and the task is marked for mobile download; example: Wi-Fi down, mobile up,
                    // Wi-Fi-only on skips the task.
                    if (wifiNetInfo.isConnected() || (mobNetInfo == null || !mobNetInfo.isConnected()) || (!SettingsPrefs.isDownloadWifiOnly(context) && appInfo.isIs4GDownload())) {
                        // Only states 3 and 4 are resumed, and tasks marked for auto-rename are
                        // left alone.
                        if ((appInfo.getState() == 3 || appInfo.getState() == 4) && !appInfo.isAutoRename()) {
                            try {
                                DownloadCallback callback = new DownloadCallback(NetworkChangeReceiver.this);
                                if (appInfo.getTaskEntity() != null) {
                                    appInfo.getTaskEntity().setWifiToMobile(false);
                                }
                                downloader.resumeTask(appInfo, new DownloadStateCallback(callback, appInfo));
                            } catch (DownloadException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        if (!wifiNetInfo.isConnected() && (mobNetInfo != null) && mobNetInfo.isConnected()) {//wifi已断开并且移动网络可用
            this.disconnectedWhileConnected = true;
        }
        // Reopens both gates whatever the loop did, so the next connect or disconnect is handled
        // again.
        canResumeOnConnect = true;
        canPauseOnDisconnect = true;

    }

    /**
     * 弹出一段提示
     *
     * @param context 上下文
     * @param content 提示内容
     */
    public final void showToast(Context context, String content) {
        if (toast != null) {
            toast.setText(content);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } else {
            toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
            toast.show();
        }

    }
}
