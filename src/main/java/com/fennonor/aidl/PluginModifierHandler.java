/*
 * Turns integer message codes from PluginModifierService into actions and answers. handleMessage
 * switches on msg.what and reads its payload from msg.obj, which is usually a String[] whose index
 * 0 this class never reads, or from msg.arg1. Answers go back through
 * pluginService.resultBack(key, value) or the service's resultListener. Several cases share
 * MmkvStore keys (sh_package, sh_appName, sh_appId) written elsewhere. Codes 149 and 151 install
 * recognizeScreen as the OCR callback; codes 124, 125 and 154 defer their work with delayed posts.
 */
package com.fennonor.aidl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import java.util.List;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.sandbox.SandboxManager;

import com.syvimex.script.utils.ScreenUtil;
import com.syvimex.script.utils.ScriptOcrUtil;
import com.syvimex.script.listener.OcrListener;
import com.pellanix.greendaolib.bean.SandboxAppEntity;
import com.google.gson.Gson;
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean;
import com.torvenix.pellanix.sandbox.bean.CloudEntity;
import com.torvenix.pellanix.sandbox.bean.event.FinishStartActivityEvent;
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart;
import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils;
import com.torvenix.pellanix.sandbox.newcommon.SandboxCommonHint;
import com.torvenix.pellanix.sandbox.ui.activity.youdao.OcrTranslateUtils;
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils;
import com.torvenix.pellanix.sandbox.utils.ModAloneCloudUtils;
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils;
import com.torvenix.pellanix.sandbox.utils.ModHttpUtil;
import com.torvenix.pellanix.sandbox.utils.TaskUtils;
import com.torvenix.pellanix.sandbox.vm.SandboxServiceVM;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.virutalbox_floating.bean.FloatConfigBean;
import com.torvenix.virutalbox_floating.screenshot.MediaProjectionService;

import app.common.ActivityLauncher;
import app.common.ActivityStack;
import common.AntiAddictionManager;
import common.BackgroundStartUtils;
import app.common.EventTracker;
import app.common.MmkvStore;
import app.common.SharedPrefsHelper;
import app.common.ShortcutHelper2;
import app.common.SystemUtil;
import app.common.ToastUtils;

import app.common.AppUtils;
import app.common2.GsonUtils;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import ocr.OcrCallbackHolder;

import app.constants.AppConstants;

import apps.repository.ApkRepository;

import app.util3.PrefsUtils;
import app.util3.TextFormatter;

import java.util.ArrayList;
import java.util.Map;

/**
 * Extends Handler through the implicit no-argument super constructor, so it runs handleMessage on
 * the Looper of the thread that constructs it, and that thread needs a Looper.
 */
public class PluginModifierHandler extends Handler {

    /**
     * Serves as the Context for settings screens, toasts, shortcuts and stopService, and receives
     * every result this handler produces.
     */
    private final PluginModifierService pluginService;
    public PluginModifierHandler(PluginModifierService pluginService) {
        this.pluginService = pluginService;

    }

    /**
     * Reads the package from data[1] and the ABI flag from data[3], so data needs at least four
     * elements; case 154 checks this before calling. For {"_","com.a","icon","64"} it calls
     * installHost(null, "com.a", 0, null), and it skips installHost when the package is empty. Any
     * other flag, such as "32", starts the package through start64ShaheDefaultActivity with the
     * main context, even when the package is empty.
     */
    public static void startGameFromArgs(String[] data) {
        String packageName = data[1];
        String appIcon = data[2];
        if ("64".equals(data[3])) {
            if (!TextUtils.isEmpty(packageName)) {
                ApkRepository.getInstance().installHost(null, packageName, 0, null);
            }
        } else {
            ModAloneUtils.Companion.getInstance().start64ShaheDefaultActivity(ModAloneUtils.Companion.getInstance().getMainContext(), "", packageName, "", false, "");
        }


    }

    @Override
    public void handleMessage(Message msg) {
        // Codes not listed below are ignored. Most cases check that obj is a String[] first, but
        // 109, 113, 114, 116 and 126 cast obj directly, so senders must supply the expected type.
        switch (msg.what) {
            case 139://保存键值
                if (msg.obj instanceof String[]) {
                    String[] data = (String[]) msg.obj;
                    // The key is data[2] followed by data[1] and the value is data[3]:
                    // {"_","k","p_","v"} stores "v" under "p_k". The length is not checked, so the
                    // sender must supply at least four elements.
                    MmkvStore.INSTANCE.put(data[2]+data[1], data[3]);
                }
                break;
            case 140:
                if (msg.obj instanceof String[]) {
                    String[] data = (String[]) msg.obj;
                    // Acts only on exactly two elements with a non-empty package in data[1].
                    if(data.length == 2 && !TextUtils.isEmpty(data[1])) {
                        String packageName = data[1];
                        Log.w("PluginModifierService", "沙盒悬浮球退出包名" + packageName);
                        SandboxManager.Companion.setPendingPackage(packageName);
                    }
                }
                break;
            case 131:
                Log.w("onlineTime", "时长上报");
                if (msg.obj instanceof String[]) {
                    String[] data = (String[]) msg.obj;
                    Log.w("onlineTime","时长上报走接口");
                    // The third argument is "2" when data[2] is "64" and "1" otherwise; data[1]
                    // and data[3] are passed unchanged, so at least four elements are required.
                    TaskUtils.modOnlineTime(data[1], data[3], "64".equals(data[2])?"2":"1");
                }

                break;


            case 134:
                pluginService.isAppOnForeground(pluginService);
                Log.w("PluginModifierService", "单独跳转权限页面");
                // Cases 134 and 129 open the same permission settings with the same request code,
                // 20001.
                SystemUtil.Companion.openPermissionSettings(pluginService, 20001);
                break;

            case 129:
                Log.w("PluginModifierService", "32位权限跳转页面");
                SystemUtil.Companion.openPermissionSettings(pluginService, 20001);
                break;
            case 126:
                Log.w("PluginModifierService", "获取实名认证信息");
                // Expects obj to be the package name as a String. An app id that does not parse as
                // a long becomes 0.
                String packageName1 = (String) msg.obj;
                long appId = TextFormatter.parseLongOrDefault(pluginService.getAppId(packageName1), 0L);
                SandboxAppEntity query8 = SandboxAppDbUtils.INSTANCE.getEntity(packageName1);

                AppInfo appInfo = new AppInfo();
                // The age rating and anti-addiction flag are filled only when a stored entity
                // exists with a package name. The flag comes from AppConstants.currentMode when
                // the MMKV boolean "twoOpen_<package>" is true, and otherwise from the entity.
                if (query8 != null && !TextUtils.isEmpty(query8.getPackageName())){
                    appInfo.setAppid(appId);
                    appInfo.setGameAgeAppropriate(query8.getGameAgeAppropriate());
                    boolean b = MmkvStore.INSTANCE.getBoolean("twoOpen_" + packageName1);
                    Log.w("lxy","twoOpen:"+b);
                    if (b){
                        appInfo.setAntiAddictionGameFlag(AppConstants.currentMode);
                    }else {
                        appInfo.setAntiAddictionGameFlag(query8.getAntiAddictionGameFlag());
                    }
                }else {
                    appInfo.setAppid(appId);
                }

                // The answer comes back through sendAuthenticationResult, which passes it to the
                // service under the key "authentication".
                AntiAddictionManager.INSTANCE.queryAntiAddiction(appInfo,this::sendAuthenticationResult);
                break;
            case 138:
                MmkvStore mmkvStore = MmkvStore.INSTANCE;
                Log.w("PluginModifierService", "scoreDuration = " + mmkvStore.getString("scoreDuration"));

                // Sends the stored "scoreDuration" string unchanged under "getTimeScore".
                pluginService.resultBack("getTimeScore", mmkvStore.getString("scoreDuration"));
                break;
            case 133://反馈
                if (msg.obj instanceof String[]) {
                    String[] data = (String[]) msg.obj;
                    // Passes the whole array and the service listener, so httpFeedBack chooses
                    // which indexes it uses.
                    FloatCommonStart.getInstance().httpFeedBack(data,pluginService.resultListener);
                }
                break;


            case 135://获取应用详情
                if (msg.obj instanceof String[]){
                    String[] appdata = (String[]) msg.obj;
                    // Cases 135, 136 and 137 each need an exact length (2, 2 and 3), a stored
                    // entity for data[1] and a nonzero app id; otherwise they do nothing and send
                    // no answer.
                    if (appdata.length == 2&&!TextUtils.isEmpty(appdata[1])){
                        SandboxAppEntity query = SandboxAppDbUtils.INSTANCE.getEntity(appdata[1]);
                        if (query!=null&&query.getAppId()!=0){
                            pluginService.getAppDetatils(query.getAppId());
                        }
                    }
                }
                break;
            case 136://查询评分
                if (msg.obj instanceof String[]){
                    String[] appdata = (String[]) msg.obj;
                    if (appdata.length == 2&&!TextUtils.isEmpty(appdata[1])){
                        SandboxAppEntity query = SandboxAppDbUtils.INSTANCE.getEntity(appdata[1]);
                        if (query!=null&&query.getAppId()!=0){
                            pluginService.checkScore(query.getAppId(),query.getName());
                        }
                    }
                }
                break;
            case 137://提交评分
                if (msg.obj instanceof String[]){
                    String[] appdata = (String[]) msg.obj;
                    if (appdata.length == 3&&!TextUtils.isEmpty(appdata[1])){
                        SandboxAppEntity query = SandboxAppDbUtils.INSTANCE.getEntity(appdata[1]);
                        if (query!=null&&query.getAppId()!=0){
                            // A score that does not parse falls back to 5: "3" submits 3, "abc"
                            // submits 5.
                            int getscore=TextFormatter.parseIntOrDefault(appdata[2],5);
                            pluginService.submitScore(query.getAppId(), getscore);
                        }
                    }
                }
                break;

            case 141://保存连接
                if (msg.obj instanceof String[]) {
                    String[] data = (String[]) msg.obj;
                    // Reads the package from data[3] and turns it into an app id through the
                    // service; indexes 2 to 4 are read without a length check.
                    String packageName0 = data[3];
                    pluginService.connectSave(data[2], packageName0, pluginService.getAppId(packageName0), data[4]);
                }
                break;
            case 142://List

                if (msg.obj instanceof String[]) {
                    String[] data = (String[]) msg.obj;
                    // Cases 142, 143, 146 and 147 take the package from data[2], not data[1] as
                    // cases 135 to 137 do.
                    String packageName2 = data[2];
                    String id = pluginService.getAppId(packageName2);
                    pluginService.connectList(packageName2, id);
                }

                break;
            case 143://删除
                if (msg.obj instanceof String[]) {
                    String[] data = (String[]) msg.obj;
                    String packageName3 = data[2];
                    pluginService.connectDelect(packageName3);
                }
                break;
            case 144://上报连接
                if (msg.obj instanceof String[]) {
                    String[] data = (String[]) msg.obj;
                    Log.w("PluginModifierService", "使用次数：" + data.length);
                    // Runs only for exactly seven elements: data[2] is turned into an app id and
                    // data[3] to data[6] are passed through. Other lengths are only logged.
                    if (data.length == 7) {
                        pluginService.connectReport(pluginService.getAppId(data[2]), data[3], data[4], data[5], data[6]);
                    }
                }
                break;


            case 146://录制列表
                if (msg.obj instanceof String[]) {
                    String[] data = (String[]) msg.obj;
                    String packageName4 = data[2];
                    String getappId = pluginService.getAppId(packageName4);
                    pluginService.recordList(packageName4, getappId);
                }
                break;
            case 147://删除录制
                if (msg.obj instanceof String[]) {
                    String[] data = (String[]) msg.obj;
                    String packageName5 = data[2];
                    pluginService.recordDelect(packageName5);
                }
                break;

            case 148://上报录制
                if (msg.obj instanceof String[]) {
                    String[] data = (String[]) msg.obj;
                    Log.w("PluginModifierService", "使用次数 = ：" + data.length);
                    // Same seven-element rule as case 144, with the package in data[2] resolved to
                    // an app id.
                    if (data.length == 7) {
                        String packageName6 = data[2];
                        String appid_no=pluginService.getAppId(packageName6);
                        pluginService.reportRecord(appid_no, data[3], data[4],data[5],data[6]);
                    }
                }

                break;
            case 152:
                // Builds the float-ball config from two MMKV strings and sends it as JSON under
                // "ALL_CONFIG".
                FloatConfigBean floatConfigBean =new FloatConfigBean();
                floatConfigBean.setConnect_videoUrl(MmkvStore.INSTANCE.getString("connect_videourl"));
                floatConfigBean.setRecorder_videourl(MmkvStore.INSTANCE.getString("recorder_videourl"));
                pluginService.resultBack("ALL_CONFIG", GsonUtils.toJsonWithNulls(floatConfigBean));
                break;
            case 115://最近下载
                Log.w("PluginModifierService", "查询云存档已经下载过的云存档信息");
                Context context = pluginService.getApplicationContext();
                String appId2 = MmkvStore.INSTANCE.getString("sh_appId");
                // The preference key ends with the app id stored under "sh_appId": "42" gives
                // "flag_cloud_file_save_42". The default "" is sent when nothing is saved.
                String localfilename = (String) PrefsUtils.INSTANCE.get(context,"flag_cloud_file_save_"+appId2, "");
                pluginService.resultBack("getRecentDownFile", localfilename);
                break;

            case 113://查询云存档自己的信息
                Log.w("PluginModifierService","查询云存档自己的信息");
                // Cases 113, 114 and 116 expect obj to be a String, which they pass straight to
                // SandboxServiceVM.
                SandboxServiceVM.INSTANCE.queryDowloadCloudInfo(pluginService.getApplicationContext(), (String) msg.obj);
                break;

            case 114://查询玩家存档
                Log.w("PluginModifierService","查询云存档玩家存档信息");
                SandboxServiceVM.INSTANCE.getPlayerCloudFile(pluginService.getApplicationContext(), (String) msg.obj);
                break;
            case 116://删除存档
                Log.w("PluginModifierService","删除云存档信息");
                SandboxServiceVM.INSTANCE.deleteCloudFile(( String) msg.obj);
                break;
            case 117://自己下载

                pluginService.isAppOnForeground(pluginService);
                Log.w("PluginModifierService", "云存档自己下载信息");
                SandboxManager.Companion.setRemoteService(true);

                // 解析数据
                MmkvStore mmkvStore8 = MmkvStore.INSTANCE;
                // Package, name and app id come from MMKV values saved earlier under the sh_ keys,
                // not from the message.
                String packageName8 = mmkvStore8.getString("sh_package");
                String appName8 = mmkvStore8.getString("sh_appName");

                String appid8 = mmkvStore8.getString("sh_appId");
                // Posts FinishStartActivityEvent on the default EventBus and sets the cloud
                // download/update flag before downloading; case 112 clears that flag.
                EventBus.getDefault().post(new FinishStartActivityEvent());
                FloatCommonStart.getInstance().setFloatCloudDownloadOrUpdate(true);

                String obstr8 = "";
                // The file id comes from arg1 widened to long, and a null obj becomes "". The
                // final true argument is what separates this download from case 118, which passes
                // false.
                long fileId8= msg.arg1;
                if (!TextUtils.isEmpty(packageName8)) {
                    try {
                        // Exceptions thrown by httpCloudDownload are caught and dropped, so the
                        // sender gets no answer from this handler in that case.
                        FloatCommonStart.getInstance().httpCloudDownload(packageName8,appName8, appid8, fileId8, msg.obj!=null?msg.obj.toString():obstr8,  true);
                    } catch (Exception e) {
                    }
                } else {
                    // Without a stored package no download starts, and the user only sees a toast.
                    ToastUtils.show(pluginService.getApplication(), "数据丢失");
                }


                break;


            case 118://玩家存档下载
                pluginService.isAppOnForeground(pluginService);
                SandboxManager.Companion.setRemoteService(true);
                Log.w("PluginModifierService", "云存档玩家下载信息");
                try {
                    MmkvStore mmkvStore9 = MmkvStore.INSTANCE;
                    String packageName9 = mmkvStore9.getString("sh_package");
                    String appName9 = mmkvStore9.getString("sh_appName");

                    String appid9 = mmkvStore9.getString("sh_appId");
                    EventBus.getDefault().post(new FinishStartActivityEvent());
                    FloatCommonStart.getInstance().setFloatCloudDownloadOrUpdate(true);

                    String obstr9 = "";
                    int fileId9 = msg.arg1;

                    // A String obj without "/" is treated as a key, and the URL is looked up in
                    // playerCloudFileMap by arg1 as text. With arg1 = 7 and obj "abc", obj becomes
                    // playerCloudFileMap.get("7"). If that lookup returns null, the download below
                    // gets "".
                    if (msg.obj instanceof String) {
                        String msgstr = (String) msg.obj;
                        if (!msgstr.contains("/")) {
                            String url = pluginService.playerCloudFileMap.get(String.valueOf(fileId9));
                            msg.obj = url;
                        }
                    }
                    Log.w("PluginModifierService", "云存档玩家下载信息:" + msg.obj+"::"+fileId9+" , "+pluginService.playerCloudFileMap.size());

                    if (!TextUtils.isEmpty(packageName9)) {
                        FloatCommonStart.getInstance().httpCloudDownload(packageName9,appName9, appid9, fileId9, msg.obj!=null?msg.obj.toString():obstr9,   false);
                    } else {
                        ToastUtils.show(pluginService.getApplication(), "数据丢失");
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }


                break;
            case 109://上传存档

                Log.w("PluginModifierService", "云存档上传信息");
                FloatCommonStart.getInstance().setFloatCloudDownloadOrUpdate(true);

                // Expects obj to be a non-empty ArrayList of Strings: element 0 is required, and
                // elements 1 and 2 are optional and used only when there are at least three.
                ArrayList list = (ArrayList) msg.obj;

                EventTracker.Companion.getHelper().onEvent(pluginService, "沙盒悬浮球云存档上传");

                // An empty first element or a missing cloud entity answers "0" under "cloudresult"
                // and returns from handleMessage at once.
                if (TextUtils.isEmpty((String) list.get(0))) {
                    pluginService.resultBack("cloudresult", "0");
                    return;
                }
                CloudEntity cloudEntity = FloatCommonStart.getInstance().getCloudEntity();
                if (cloudEntity == null) {
                    pluginService.resultBack("cloudresult", "0");
                    return;
                }
                if (cloudEntity.isApk64()) {//64位存档
                    if (ModAloneUtils.Companion.getInstance().isConnect()) {
                        try {

                            // Stores the service listener in the static mod64Resluttener before
                            // uploading, so the 64-bit upload can report through it. Any exception
                            // during upload answers "0".
                            PluginModifierService.mod64Resluttener = pluginService.resultListener;
                            Map<String, String> mapToCallUpload = null;
                            if (list.size() >= 3) {
                                mapToCallUpload =
                                    ModAloneCloudUtils.Companion.getInstance().getMapToCallUpload(cloudEntity.getLocalArchivePath(), cloudEntity.getPackagName(),
                                        (String) list.get(1), (String) list.get(2));
                                ModAloneCloudUtils.Companion.getInstance().cloudUpload(mapToCallUpload);
                            } else {
                                mapToCallUpload =
                                    ModAloneCloudUtils.Companion.getInstance().getMapToCallUpload(cloudEntity.getLocalArchivePath(), cloudEntity.getPackagName());
                                ModAloneCloudUtils.Companion.getInstance().cloudUpload(mapToCallUpload);
                            }
                        } catch (Exception e) {
                            pluginService.resultBack("cloudresult", "0");
                            e.printStackTrace();
                        }
                    } else {
                        // A 64-bit archive with no connection is refused with "0" and no upload is
                        // tried.
                        pluginService.resultBack("cloudresult", "0");
                    }
                } else {
                    // Because list.get(0) has already succeeded, the list holds at least one
                    // element, so the else-if branch runs for sizes 1 and 2 and fills elements 1
                    // and 2 with "".
                    if (list.size() >= 3) {
                        pluginService.initOSS((String) list.get(0), (String) list.get(1), (String) list.get(2), cloudEntity);
                    } else if (list.size() >= 1) {
                        pluginService.initOSS((String) list.get(0), "", "", cloudEntity);
                    }
                }
                break;

            case 110://查询云存档是否显示
                Log.w("PluginModifierService", "云存档显示获取");
                Log.w("FloatAidlTools", "云存档显示获取");
                FloatCommonStart.getInstance().httpSuportCloud(pluginService.resultListener);
                break;
            case 111://悬浮球事件统计
                Log.w("PluginModifierService", "沙盒悬浮球" + msg.obj);
                // The event name is the fixed prefix followed by obj's text, so obj "open" records
                // "沙盒悬浮球open".
                EventTracker.Companion.getHelper().onEvent(pluginService, "沙盒悬浮球" + msg.obj);
                break;
            case 124://实名认证
                Log.w("PluginModifierService", "去实名认证");
                pluginService.isAppOnForeground(pluginService);
                // Captures the top activity now but opens the real-name screen 500 ms later on
                // this handler; showRealNameActivity falls back to the service if no activity was
                // found.
                Activity activity_41 = ActivityStack.INSTANCE.getActivity();
                postDelayed(()->showRealNameActivity(activity_41),500);
                break;

            case 125://实名认证说明
                Log.w("PluginModifierService", "去实名认证说明");
                pluginService.isAppOnForeground(pluginService);
                postDelayed(()->openWebView(),500);
                break;
            case 153://TapTap开关
                if (msg.obj instanceof String[]) {
                    String[] data = (String[]) msg.obj;
                    // Answers only for exactly two elements whose data[1] is a key in the TapTap
                    // map. The map value is unboxed to int, and an exception there is dropped
                    // without an answer.
                    if(data.length == 2 && FloatCommonStart.getTapTapSwitch().containsKey(data[1])) {
                        try {
                            int tapTap = FloatCommonStart.getTapTapSwitch().get(data[1]);
                            pluginService.resultBack("taptap_game", String.valueOf(tapTap));
                        }catch (Exception e){

                        }
                    }
                }
                break;

            case 132://悬浮球在线时长
                MmkvStore store23 = MmkvStore.INSTANCE;
                String onLineTime = store23.getString("mod_online_switch_time");
                pluginService.resultBack("getOnlineTime", onLineTime);
                break;

            case 145://保存录制
                if (msg.obj instanceof String[]) {
                    String[] strings24 = (String[]) msg.obj;
                    // strings24[3] is used both as the package and to look up the app id; indexes
                    // 2 to 4 are read, so five elements are required.
                    pluginService.recordSave(strings24[2], strings24[3], pluginService.getAppId(strings24[3]), strings24[4]);
                }
                break;
            case 122://加速黑名单
                Log.w("PluginModifierService", "加速黑名单");
                pluginService.rebackModBlackList(true);
                break;
            case 123://加速提示文案及倍率
                Log.w("PluginModifierService", "获取加速提示文案及加速倍率");
                ModHttpUtil.INSTANCE.getSpeedTips(pluginService.resultListener);
                break;
            case 112://悬浮球退出
                Log.w("PluginModifierService", "沙盒悬浮球退出");
                // Marks the game as exited and clears the cloud flag that cases 109, 117 and 118
                // set.
                SandboxManager.Companion.setGameExit(true);
                FloatCommonStart.getInstance().setFloatCloudDownloadOrUpdate(false);
                Log.i("lxy", "bm_finish");
                EventTracker.Companion.getHelper().onEvent(pluginService, "沙盒悬浮球退出游戏");
                pluginService.isAppOnForeground(pluginService);
                // The flag is reset before installModAlone runs, so each time it is set produces
                // one install prompt.
                if (MmkvStore.INSTANCE.getBoolean("modAlones_downloaded")) {
                    MmkvStore.INSTANCE.put("modAlones_downloaded",false);
                    SandboxCommonHint.getInstance().installModAlone(null);
                }
                // Stops MediaProjectionService when leaving the game.
                Intent intent = new Intent(pluginService, MediaProjectionService.class);
                pluginService.stopService(intent);
                break;
            case 120:
                Log.w("PluginModifierService", "canBackgroundStart");
                boolean canStart = BackgroundStartUtils.canBackgroundStart(pluginService.getApplicationContext());
                // Sends "true" or "false" as text.
                pluginService.resultBack("canBackgroundStart", String.valueOf(canStart));
                break;
            case 121:
                Log.w("PluginModifierService", "getBmAppMsg");
                String appMsg = AppUtils.getAppMsg(pluginService.getApplicationContext());
                String packageName7 = pluginService.getPackageName();
                // Joins both values with "##": app message "abc" and package "com.x" give
                // "abc##com.x".
                pluginService.resultBack("getBmAppMsg", String.format("%s##%s", appMsg, packageName7));
                break;
            case 130://桌面添加64快捷方式
                pluginService.isAppOnForeground(pluginService);
                Log.w("PluginModifierService", "64位添加桌面快捷方式");
                MmkvStore mmkvStore30 = MmkvStore.INSTANCE;
                String packageName30 = mmkvStore30.getString("sh_package");
                String appName30 = mmkvStore30.getString("sh_appName");
                // Case 130 uses the top activity as the shortcut context when one exists and the
                // service otherwise, and it always passes true for the 64-bit flag.
                Drawable draw2 = MODInstalledAppUtils.getInstallIcon(packageName30);
                ContextWrapper activity2 = ActivityStack.INSTANCE.getActivity();
                ContextWrapper wrapper2 = activity2 ==null?pluginService:activity2;
                ShortcutHelper2.INSTANCE.requestDrawableShortcut(wrapper2, draw2, appName30, packageName30, true, shortcutAdded -> {
                    if (shortcutAdded) {
                        // 被添加到桌面
                        ToastUtils.show(pluginService, "已添加到桌面");
                    } else {
                        // 没有添加到桌面
                        ToastUtils.show(pluginService, "添加到桌面失败");
                    }
                                    });
                break;
            case 128://桌面添加64mod快捷方式
                Log.w("PluginModifierService", "64位添加桌面快捷方式");
                MmkvStore mmkvStore28 = MmkvStore.INSTANCE;
                String packagex = mmkvStore28.getString("sh_package");
                String nickname = mmkvStore28.getString("sh_appName");
                Drawable draw = MODInstalledAppUtils.getInstallIcon(packagex);
                // Case 128 always uses the service as the context and gets the 64-bit flag from
                // modInstallApkType for the stored package.
                boolean is64 = ModAloneUtils.Companion.getInstance().modInstallApkType(packagex);
                ShortcutHelper2.INSTANCE.requestDrawableShortcut(pluginService, draw, nickname, packagex, is64, shortcutAdded5 -> {
                    if (shortcutAdded5) {
                        // 被添加到桌面
                        ToastUtils.show(pluginService, "已添加到桌面");
                    } else {
                        // 没有添加到桌面
                        ToastUtils.show(pluginService, "添加到桌面失败");
                    }
                                    });
                break;
            case 127://悬浮球加速开关
                Log.w("PluginModifierService", "获取悬浮球加速是否显示");
                // Sends the stored switch value, or the empty-string fallback of getStringOrEmpty,
                // under "modFloatBallSpeed".
                pluginService.resultBack("modFloatBallSpeed", SharedPrefsHelper.getStringOrEmpty("mod_float_ball_speed_switch"));
                break;
            case 149:
                if (msg.obj instanceof String[]) {
                    Log.e("Transparent", "mediaProjectionService 18");
                    OcrTranslateUtils ocrUtils = OcrTranslateUtils.INSTANCE;
                    // Runs only when obj is a String[]. The listener must be set before
                    // getHanHuaTimes so its results reach the service; the OCR callback is then
                    // routed to recognizeScreen.
                    ocrUtils.setResultListener(pluginService.resultListener);
                    ocrUtils.getHanHuaTimes(pluginService);
                    OcrCallbackHolder.callback = (fileName, screenRect, matchKey, isAimModel, isSingleRect) -> recognizeScreen(fileName, screenRect, matchKey, isAimModel, isSingleRect);
                }
                break;
            case 150:
                OcrTranslateUtils ocrUtils50 = OcrTranslateUtils.INSTANCE;
                ocrUtils50.setResultListener(pluginService.resultListener);
                ocrUtils50.getHanHuaTimesBase64(pluginService);
                break;
            case 151:
                PluginModifierService.mod64Resluttener = pluginService.resultListener;
                // Case 151 sets the static listener and the same OCR callback as case 149, but
                // does not call OcrTranslateUtils.
                OcrCallbackHolder.callback = (fileName, screenRect, matchKey, isAimModel, isSingleRect) -> recognizeScreen(fileName, screenRect, matchKey, isAimModel, isSingleRect);
                break;
            case 154://启动游戏
                if (msg.obj instanceof String[]) {
                    String[] data = (String[]) msg.obj;
                    // The remote-service flag is set for any String[], even one too short to start
                    // a game.
                    SandboxManager.Companion.setRemoteService(true);
                    if (data.length >= 4) {
                        // Posts to a new main-looper Handler rather than this one and waits 1000
                        // ms; the length check guarantees startGameFromArgs can read indexes 1 to
                        // 3.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> startGameFromArgs(data), 1000L);
                    }
                }
                break;
        }
    }

	//展示实名认证
    public final void showRealNameActivity(Activity currentActivity) {
        // A null activity, for example when none was on the stack 500 ms earlier, falls back to
        // the service as the launching context.
        if(currentActivity ==null){
            pluginService.startRealNameActivity(pluginService);
            return;
        }
        pluginService.startRealNameActivity(currentActivity);
    }

    //进入去实名认证
    public final void openWebView() {
        // The bundle carries the mode flag, AppConstants.ignoreUpdates under "modIsApk64" and the
        // help URL. The target activity is named by its class string and is started from the top
        // activity or, failing that, the service.
        Bundle b = new Bundle();
        b.putBoolean("modIntent", true);
        b.putBoolean("modIsApk64", AppConstants.ignoreUpdates);
        b.putString("url", AppConstants.realNameHelpUrl);
        ContextWrapper currentActivity = ActivityStack.INSTANCE.getActivity();
        if(currentActivity ==null){
            currentActivity = pluginService;
        }
        ActivityLauncher.startActivityWithBundle(b, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", currentActivity);

    }

    /**
     * 返回认证结果
     */
    public final Unit sendAuthenticationResult(AntiAddictionBean bean) {
        // Used as a Kotlin function value by queryAntiAddiction, so it returns Unit.INSTANCE. A
        // null bean is answered with "" under the same key, so the sender gets an answer either
        // way.
        if (bean != null) {
            String s = GsonUtils.toJsonWithNulls(bean);
            Log.w("lxy", "auto:" + s);
            pluginService.resultBack("authentication", s);
        }else {
            Log.w("lxy", "auto: 空");
            pluginService.resultBack("authentication", "");
        }
        return Unit.INSTANCE;
    }

    /**
     * Every path answers under "record_screen": a null file name or an unreadable screenshot gives
     * "", while OCR results arrive later through the OcrListener callbacks.
     */
    public final void recognizeScreen(String fileName, Rect screenRect, String matchKey, boolean isAimModel, boolean isSingleRect) {

        if (fileName == null) {
            pluginService.resultBack("record_screen", "");
            return;
        }

        Bitmap bmp = ScreenUtil.getScreenShot(fileName);

        // Aim mode searches for matchKey inside screenRect and sends the found rectangles as a
        // JSON array; isSingleRect is passed through to getRect.
        if (isAimModel) {
            if (bmp != null) {
                ScriptOcrUtil.getRect(bmp, matchKey, screenRect, isSingleRect, new OcrListener() {
                    @Override
                    public void resultList(List<Rect> rectList) {
                        pluginService.resultBack("record_screen", new Gson().toJson(rectList));
                    }
                });
            } else {
                pluginService.resultBack("record_screen", "");
            }
        } else {
            if (bmp != null) {
                // Text mode sends the recognized text through Gson, so it arrives as a JSON
                // string: abc is sent as "abc" including the quotes.
                ScriptOcrUtil.getText(bmp, screenRect, new OcrListener() {
                    @Override
                    public void result(String list) {
                        pluginService.resultBack("record_screen", new Gson().toJson(list));
                    }
                });
            } else {
                pluginService.resultBack("record_screen", "");
            }
        }
    }



}
