/*
 * Watches connectivity broadcasts and resumes or announces the pause of downloads held by the
 * shared DownloadManager. networkConnected makes the connect branch run once per transition. The
 * static canStartDownload and canHandleDisconnect flags stop overlapping resume runs and repeated
 * disconnect notices across instances. Both are re-armed only when the 4 s delayed resume
 * finishes. switchedToMobile remembers that the last resume ran on mobile data only. When wifi
 * later comes up, this forces another resume for tasks that were skipped while on mobile data.
 */
package com.torvenix.downframework.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.service.BMDownloadService;

import app.core.base.lib.net.DownloadSettings;
import app.download2.DownloadManager;
import app.download2.DownloadStateCallback;
import app.receiver.DownloadCallback;
import app.exception.DownloadException;

import java.util.List;

public class BMWifiStateReceiver extends BroadcastReceiver {
	public boolean networkConnected = false;
	public DownloadManager downloadManager;
	/**
	 * Cleared when a resume is scheduled and set again at the end of the delayed block, so
	 * broadcasts arriving during the 4 s wait do not queue a second resume.
	 */
	public static  boolean canStartDownload = true;
	/**
	 * Re-armed only by a completed resume, so at most one disconnect notice appears between two
	 * successful connects.
	 */
	public static boolean canHandleDisconnect = true;
	/**
	 * wifi已经切换到4G网络
	 */
	public boolean switchedToMobile = false;
	@Override
	public void onReceive(final Context context, Intent intent) {
		Log.i("LJW", "--网络状态变化--");
		//获取连接管理器
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// With no wifi NetworkInfo at all, the receiver only resets its state and neither resumes
		// nor warns.
		if(wifiInfo==null){
			networkConnected = false;
			return;
		}

		if(switchedToMobile && wifiInfo.isConnected()){
			switchedToMobile = false;
			// Resetting networkConnected lets the connect branch below run again, even though the
			// device was already counted as connected over mobile data.
			networkConnected = false;
		}
		if(!networkConnected && (wifiInfo.isConnected() ||(mobileInfo!=null && mobileInfo.isConnected()))){
			Log.i("LJW", "--网络状态变化--网络已连接");
			networkConnected = true;
			if(!canStartDownload) return;
			synchronized (BMWifiStateReceiver.class) {
				Log.i("LJW", "wifi已连接，开始下载");
				canStartDownload = false;
				// resume waiting tasks after a 4s delay
				new Handler().postDelayed(() -> {
					downloadManager = BMDownloadService.getDownloadManager(context);
					List<AppInfo> list = downloadManager.getAllTasks();
					NetworkInfo curWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
					NetworkInfo curMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
					boolean onMobileOnly = (curWifi == null || !curWifi.isConnected()) && curMobile != null && curMobile.isConnected();

					if (list != null && list.size() > 0) {
						for (AppInfo appInfo : list) {
							if (appInfo.getAppstatus() == 2) {
								continue;
							}
							//如果是移动数据，但任务却允许wifi下载，则忽略该任务
							if (onMobileOnly
									&& (DownloadSettings.isWifiOnly(context) || !appInfo.isIs4GDownload())) {
								continue;
							}
							Log.i("lxy", "time:"+System.currentTimeMillis() +"  ," + appInfo.getAppname() + "::::" + appInfo.getState());
							// Only tasks in state 3 or 4 are resumed, and only when isAutoRename
							// is false.
							if (appInfo.getState() == 3 || appInfo.getState() == 4) {
								if (!appInfo.isAutoRename()) {
									try {
										// Inside the lambda, this is still the receiver instance,
										// not the Runnable.
										DownloadCallback suspendInstaller = new DownloadCallback(this);
										if(appInfo.getTaskEntity()!=null){
											appInfo.getTaskEntity().setWifiToMobile(false);
										}
										DownloadStateCallback suspendListener = new DownloadStateCallback(suspendInstaller,appInfo);
										downloadManager.resumeTask(appInfo,suspendListener);
									} catch (DownloadException e) {
										e.printStackTrace();
									}
								}
							}
						}
					}
					if(onMobileOnly){
						//wifi切换到4g网络
						switchedToMobile = true;
					}
					canStartDownload = true;
					canHandleDisconnect = true;
				},4000);

			}
		}else if (!wifiInfo.isConnected()) {
			Log.i("LJW", "--网络状态变化--网络断开");
			networkConnected = false;
			//网络连接断开
			if(!canHandleDisconnect) return;
			canHandleDisconnect = false;
			downloadManager = BMDownloadService.getDownloadManager(context);
			List<AppInfo> list = downloadManager.getAllTasks();

			if (list != null && list.size() > 0) {
				for (AppInfo appInfo : list) {
					// Only the first task in state 0, 1 or 2 produces a notice, and the loop stops
					// there; the task's 4G flag picks between the network and wifi wording.
					if (appInfo.getState() == 2 ||
							appInfo.getState() == 1 || appInfo.getState() == 0) {
						if (appInfo.isIs4GDownload()) {
							showToast(context, "网络已断开，已为您暂停下载");
						} else {
							showToast(context, "wifi已断开，已为您暂停下载");
						}
						break;
					}
				}
			}
			Log.i("LJW", "wifi已断开，已为您暂停下载1111");
		}

	}

	public Toast toast = null;
	/**
	 * Reuses a single Toast, so a later message replaces the text of the one already shown.
	 */
	private void showToast(Context context,String message){
		if(toast==null){
			toast = Toast.makeText(context,message,Toast.LENGTH_LONG);
			toast.show();
		}else {
			toast.setText(message);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.show();
		}
	}

}
