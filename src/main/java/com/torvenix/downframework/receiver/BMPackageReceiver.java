/*
 * Tracks installs and uninstalls of packages and turns them into EventBus events for the download
 * records kept by AppChecker. onReceive handles an install at once: matching records are marked
 * installed and counted. A removal is deferred by one second through the handler field. A
 * PACKAGE_REPLACED broadcast arriving in that window sets packageReplaced, and the handler then
 * drops the removal instead of treating it as an uninstall. register and unregister must be paired
 * on the same Context.
 */
package com.torvenix.downframework.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torvenix.downframework.data.entity.ApkUninstallReportEvent;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.data.entity.InstallAppEvent;
import com.torvenix.downframework.data.entity.InstallPlugEvent;
import com.torvenix.downframework.data.entity.InstallSandboxEvent;
import com.torvenix.downframework.data.entity.MODLocalAddAppEvent;
import com.torvenix.downframework.data.entity.UnInstallAppEvent;
import com.torvenix.downframework.data.entity.UnSandboxEvent;

import app.util3.AppConfigHolder;
import app.info.ProgressEvent;
import com.torvenix.downloader.cache.AppChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class BMPackageReceiver extends BroadcastReceiver {
	/**
	 * Set only by PACKAGE_REPLACED and cleared by the handler, so one replace swallows exactly one
	 * pending removal message.
	 */
	public boolean packageReplaced = false;

	public IntentFilter createIntentFilter(){
		IntentFilter intentFilter = new IntentFilter();
		//安装包
		intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		//卸载
		intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);//升级替换
		// Package broadcasts carry a package: URI, so without this scheme the filter would match
		// none of the three actions.
		intentFilter.addDataScheme("package");
		return intentFilter;
	}
	
	public void register(Context context){
		context.registerReceiver(this, createIntentFilter());
	}
	
	public void unregister(Context context){
		context.unregisterReceiver(this);
		// Discards removal messages still waiting out their delay, so none runs after the receiver
		// is detached.
		handler.removeCallbacksAndMessages(null);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())){
			//安装
			if (intent != null && intent.getData()!=null) {
				// For a URI such as package:com.example.game this yields com.example.game.
				String pkg = intent.getData().getSchemeSpecificPart();
				if (!TextUtils.isEmpty(pkg)) {

					// Works on a copy of the values so that AppChecker.update inside the loop
					// cannot change the collection being iterated.
					List<AppInfo> list = new ArrayList<AppInfo>(AppChecker.getAll().values());
					for (int i = 0, size = list.size(); i < size; i++) {
						AppInfo appInfo = list.get(i);
						if (appInfo.getApppackagename()!=null && appInfo.getApppackagename().equals(pkg)) {
							EventBus.getDefault().post(new InstallAppEvent(appInfo));
							// InstallAppEvent goes out on every match, but the update, install
							// count and sticky progress happen only on the transition to status 2,
							// so a repeated ADDED for the same record is not counted twice.
							if(appInfo.getAppstatus()!=2){
								appInfo.setAppstatus(2);
								AppChecker.update(appInfo);
								AppChecker.countInstall(appInfo);
								EventBus.getDefault().postSticky(new ProgressEvent(appInfo));
							}
						}
					}
					if (TextUtils.equals("com.pellanix.virtual",pkg)){
						InstallSandboxEvent installSandboxEvent = new InstallSandboxEvent(true);
						EventBus.getDefault().post(installSandboxEvent);
					}
					if (TextUtils.equals("com.virtual.aibox",pkg)){
						InstallPlugEvent installPlugEvent = new InstallPlugEvent(true);
						EventBus.getDefault().post(installPlugEvent);
					}
				}
			}
		}else if(Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())){
			if (intent != null && intent.getData()!=null) {
				Message message =handler.obtainMessage();
				message.obj=intent.getData().getSchemeSpecificPart();
				// The one-second delay gives a PACKAGE_REPLACED broadcast time to set
				// packageReplaced before handleMessage decides whether this was a real uninstall.
				handler.sendMessageDelayed(message,1000);
				String pkg = intent.getData().getSchemeSpecificPart();
				if (!TextUtils.isEmpty(pkg)) {
					if (TextUtils.equals("com.pellanix.virtual",pkg)){
						UnSandboxEvent unSandboxEvent = new UnSandboxEvent();
						EventBus.getDefault().post(unSandboxEvent);
					}
				}
			}
		}else if(Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())){
			packageReplaced = true;
		}
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(@NonNull Message msg) {
			String packageName =(String) msg.obj;
			/*接收卸载消息*/
			String message =null;
			// A replace within the delay window means the package is still present, so the flag is
			// consumed and nothing is reported.
			boolean isReplacing = isReplaced(BMPackageReceiver.this);
			if(isReplacing){
				setReplaced(BMPackageReceiver.this, false);
				return;
			}
			if (!TextUtils.isEmpty(packageName)){
				File apkFile = new File(AppChecker.DOWN_PATH);
				if(apkFile.exists()){
					// Looks up a stored string keyed by the package name in the config store at
					// DOWN_PATH and reports it with the package, even when the lookup finds
					// nothing.
					message = AppConfigHolder.Companion.get(apkFile).getAsString(packageName);
					EventBus.getDefault().post(new ApkUninstallReportEvent(message,packageName));
				}
				boolean hasApp = false;
				List<AppInfo> list = new ArrayList<AppInfo>(AppChecker.getAll().values());
				for (int i = 0, size = list.size(); i < size; i++) {
					AppInfo appInfo = list.get(i);
					// A record counts as uninstalled only if it has modListId 0 or a state other
					// than 5, has no speed edition, and has sign "0"; other records for the
					// package are left in AppChecker.
					if (appInfo.getApppackagename()!=null && appInfo.getApppackagename().equals(packageName) &&
							(appInfo.getModListId() == 0 || (appInfo.getModListId() != 0 && appInfo.getState() !=5) )
							&& !appInfo.getHasSpeedEdition()&& "0".equals(appInfo.getSign())) {
						hasApp = true;
						AppChecker.remove(appInfo);

						appInfo.setState(-1);

						EventBus.getDefault().postSticky(new ProgressEvent(appInfo));
						EventBus.getDefault().post(new UnInstallAppEvent(appInfo));
					}
				}
				// When no record matched, the removed package is handed on as a locally added mod
				// app instead.
				if(!hasApp){
					EventBus.getDefault().post(new MODLocalAddAppEvent(packageName));
				}
			}
		}

	};

	public static boolean isReplaced(BMPackageReceiver bmPackageReceiver) {
		return bmPackageReceiver.packageReplaced;
	}

	public static boolean setReplaced(BMPackageReceiver bmPackageReceiver, boolean replaced) {
		bmPackageReceiver.packageReplaced = replaced;
		return replaced;
	}

}
