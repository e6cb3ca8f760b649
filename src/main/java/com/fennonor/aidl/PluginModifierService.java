/*
 * Runs a bound Android service that takes string commands from a game-side process over an
 * IMainAppService binder and answers through the caller's IResultListener. Each command is split
 * on "**" and posted as a Message to a handler, or for a few commands run directly. The service
 * also talks to backend calls through SandboxReportVM, ModHttpUtil and FloatCommonStart. It zips
 * local save files and uploads them, and record scripts, to OSS storage with STS credentials, then
 * registers the upload with the backend. Cloud file list and delete results arrive as EventBus
 * events and are passed back. Every reply goes through resultBack, keyed by a result name, to the
 * most recently seen listener.
 */
package com.fennonor.aidl;

import android.annotation.SuppressLint;
import com.torvenix.pellanix.sandbox.utils.OssEndpoint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import cn.com.chinatelecom.account.api.d.m_2;

import com.syvimex.script.bean.ScriptGetProjectBean;
import com.pellanix.greendaolib.bean.SandboxAppEntity;
import com.gf.p.bean.CloudArchiveShareVosBean;
import com.gf.p.bean.MyCloudFileEntity;
import com.google.gson.reflect.TypeToken;
import com.torvenix.pellanix.basecommons.base.BaseApplication;
import com.torvenix.pellanix.sandbox.bean.CloudEntity;
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo;
import com.torvenix.pellanix.sandbox.bean.event.ModDeleteCloudFileEvent;
import com.torvenix.pellanix.sandbox.bean.event.ModMyCloudFileEvent;
import com.torvenix.pellanix.sandbox.bean.event.ModPlayerCloudFileEvent;
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart;
import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils;
import com.torvenix.pellanix.sandbox.utils.ArchiveCloudUtil;
import com.torvenix.pellanix.sandbox.utils.Mod64Utils;
import com.torvenix.pellanix.sandbox.utils.ModHttpUtil;
import com.torvenix.pellanix.sandbox.utils.OSSCloudHttpUtils;
import com.torvenix.pellanix.sandbox.utils.SpeedTimeReport;
import com.torvenix.pellanix.sandbox.vm.SandboxReportVM;
import com.torvenix.downframework.data.entity.AppInfo;

import app.common.MmkvStore;
import app.common.ZipFileUtils;
import app.common.PublicParamsUtils;
import app.common.EventTracker;
import app.common.ActivityLauncher;
import app.util3.FileUtils;

import app.common2.GsonUtils;
import app.common2.BaseSubscriber;
import utils.FileHelper;
import app.common.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import app.proxy.OssClientConfig;
import com.alibaba.sdk.android.oss.ServiceException;

import app.download.ResultCallback;

import app.cache.AppInfoCache;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import app.upload2.ChecksumUtils;

import app.util3.PrefsUtils;
import app.util3.SystemUserCache;

import app.constants.AppConstants;

import syvimex.sdk.SdkConfig;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

/**
 * Keeps a static pointer to the live instance for get(). It also holds one shared listener, one
 * shared OSS client, and the upload state (entityTemp, zipPath) that initOSS hands to
 * uploadCommonCloud.
 */
public class PluginModifierService extends Service {

  /**
   * Log tag for most messages here; cloud upload steps log under a separate tag.
   */
  private static final String TAG = "PluginModifierService";

  /**
   * Message.what codes that getNetData posts to the handler; each command prefix or exact command
   * maps to exactly one code.
   */
  private static final int NETDATA_STYLE_CLOUD = 109;
  private static final int NETDATA_STYLE_ISSHOWCLOUND = 110;
  private static final int NETDATA_STYLE_TD = 111;
  private static final int NETDATA_STYLE_GAME_FINISH = 112;
  private static final int NETDATA_STYLE_GET_MY_CLOUD_FILE = 113;
  private static final int NETDATA_STYLE_GET_PLAYER_CLOUD_FILE = 114;
  private static final int NETDATA_STYLE_GET_RECENT_DOWN_CLOUD_FILE = 115;
  private static final int NETDATA_STYLE_DELETE_CLOUD_FILE = 116;
  private static final int NETDATA_STYLE_DOWN_MY_CLOUD_FILE = 117;
  private static final int NETDATA_STYLE_DOWN_PLAYER_CLOUD_FILE = 118;
  private static final int NETDATA_STYLE_CANBACKGROUNDSTART = 120;
  private static final int NETDATA_STYLE_GETBMAPPMSG = 121;
  private static final int NETDATA_STYLE_MOD_JIASU_BLACKLIST = 122;
  private static final int NETDATA_STYLE_MOD_JIASU_TIPS = 123;
  private static final int NETDATA_STYLE_TO_REALNAME = 124;
  private static final int NETDATA_STYLE_CHECK_ANTI_ADDICTION_INSTRUCTIONS = 125;
  private static final int NETDATA_STYLE_AUTHENTICATION = 126;
  private static final int NETDATA_STYLE_MOD_FLOAT_BALL_SPEED_SWITCH = 127;
  private static final int NETDATA_STYLE_ADD_SHORTCUT = 128;
  private static final int NETDATA_STYLE_ADD_SHORTCUT_PERMISSION = 129;
  private static final int NETDATA_STYLE_ADD_SHORTCUT_64 = 130;
  private static final int NETDATA_STYLE_AND_ONLINE_TIME = 131;
  private static final int NETDATA_STYLE_AND_GET_ONLINE_TIME = 132;
  private static final int NETDATA_STYLE_AND_FEEDBACK = 133;
  private static final int NETDATA_STYLE_ADD_SHORTCUT_PERMISSION_AlONE = 134;
  private static final int NETDATA_STYLE_AND_BM_TIPS = 135;
  private static final int NETDATA_STYLE_AND_BM_SCORE_SHOW = 136;
  private static final int NETDATA_STYLE_AND_BM_SCORE_HTTP = 137;
  private static final int NETDATA_STYLE_AND_GET_SCORE_TIME = 138;
  private static final int NETDATA_STYLE_GAME_TASKID_PID = 139;
  private static final int NETDATA_STYLE_AND_GAME_EXIT_PKG = 140;
  private static final int NETDATA_STYLE_AND_CONNENT_SAVE = 141;
  private static final int NETDATA_STYLE_AND_CONNENT_LIST = 142;
  private static final int NETDATA_STYLE_AND_CONNENT_DELET = 143;
  private static final int NETDATA_STYLE_AND_CONNENT_USER_REPORT = 144;
  private static final int NETDATA_STYLE_AND_RECORD_SAVE = 145;
  private static final int NETDATA_STYLE_AND_RECORD_LIST = 146;
  private static final int NETDATA_STYLE_AND_RECORD_DELET = 147;
  private static final int NETDATA_STYLE_AND_RECORD_USER_REPORT = 148;
  private static final int NETDATA_STYLE_AND_HANHUA = 149;
  private static final int NETDATA_STYLE_ALONE_HANHUA = 150;
  private static final int NETDATA_STYLE_AND_RECORD_SCREENCAP = 151;
  private static final int NETDATA_STYLE_AND_ALL_CONFIG = 152;
  private static final int NETDATE_STYLE_AND_ALL_TAPTAP = 153;
  private static final int NETDATA_STYLE_AND_SPEED_TOGGLE = 154;

  /**
   * Set in onCreate and cleared in onDestroy by compareAndSet, so get() returns null before
   * creation and after this instance is destroyed.
   */
  private static final AtomicReference<PluginModifierService> pService = new AtomicReference<>();
  /**
   * The only binder onBind hands out; a command string comes in and is usually turned into a
   * handler message rather than run on the binder thread.
   */
  private final IBinder mIBinder_CACULATE_ADD = new IMainAppService.Stub() {

    @Override
    public void getNetData(String s, IResultListener resultListener) {
      // Each call replaces the shared listener, so every later resultBack, including replies to
      // earlier commands, goes to whichever client called last.
      PluginModifierService.this.resultListener = resultListener;
      // Commands are matched by prefix in this fixed order, so a new prefix must not start with an
      // earlier one or it will never be reached.
      if (s.startsWith("reportModUse")) {
        try {
          // The regex splits on a literal "**"; for "reportModUse**{...}", split[1] is the JSON
          // object that is reported directly, without the handler.
          String[] split = s.split("\\*\\*");
          if (split.length > 1) {
            JSONObject jsonObject = new JSONObject(split[1]);
            SandboxReportVM.Companion companion = SandboxReportVM.Companion;
            companion.reportModUse(jsonObject);
          }
          // The return is reached only when parsing succeeds; a JSONException prints its trace and
          // ends the call with nothing sent back.
          return;
        } catch (JSONException jsonException) {
          jsonException.printStackTrace();
        }
      } else if(s.startsWith("speed_Toggle")){
        String[] split = s.split("\\*\\*");
        // Needs at least four fields; the whole array, command name included, goes to the handler
        // as obj.
        if(split.length>=4){
          Message message = new Message();
          message.obj = split;
          message.what = NETDATA_STYLE_AND_SPEED_TOGGLE;
          handler.sendMessage(message);
        }
      } else if (s.startsWith("cloud")) {
        String[] split = s.split("\\*\\*");
        Message obtain = new Message();
        obtain.what = NETDATA_STYLE_CLOUD;
        List<String> list = new ArrayList<>();
        // Only two or four fields are queued: "cloud**x" gives [x], and "cloud**a**b**c" gives [a,
        // b, c]. Any other count sends nothing, yet the event below is still reported.
        if (split.length == 2) {
          list.add(split[1]);
          obtain.obj = list;
          handler.sendMessage(obtain);
        } else if (split.length == 4) {
          list.add(split[1]);
          list.add(split[2]);
          list.add(split[3]);
          obtain.obj = list;
          handler.sendMessage(obtain);
        }

        // Runs even when the message was not queued, so the tracking count follows the command,
        // not the upload.
        reportWithAppName("沙盒悬浮球云存档上传");
        Log.i(TAG, "上传云存档");
      } else if (s.startsWith("getMyCloudFile")) {
        String[] split = s.split("\\*\\*");
        if (split.length == 2) {
          Message obtain = new Message();
          obtain.what = NETDATA_STYLE_GET_MY_CLOUD_FILE;
          obtain.obj = split[1];
          handler.sendMessage(obtain);
          Log.i(TAG, "获取我的存档列表");
        }
      } else if (s.startsWith("getPlayerCloudFile")) {
        String[] split = s.split("\\*\\*");
        if (split.length == 2) {
          Message obtain = new Message();
          obtain.what = NETDATA_STYLE_GET_PLAYER_CLOUD_FILE;
          obtain.obj = split[1];
          handler.sendMessage(obtain);
          Log.i(TAG, "获取玩家存档列表");
        }
      } else if (s.startsWith("getRecentDownFile")) {
        // Needs no arguments; any string with this prefix posts an empty message.
        Message obtain = new Message();
        obtain.what = NETDATA_STYLE_GET_RECENT_DOWN_CLOUD_FILE;
        handler.sendMessage(obtain);
        Log.i(TAG, "最近下载存档链接");
      } else if (s.startsWith("deleteCloudFile")) {
        String[] split = s.split("\\*\\*");
        if (split.length == 2) {
          Message obtain = new Message();
          obtain.what = NETDATA_STYLE_DELETE_CLOUD_FILE;
          obtain.obj = split[1];
          handler.sendMessage(obtain);
          Log.i(TAG, "删除存档");
        }
      } else if (s.startsWith("downMyCloudFile")) {
        String[] split = s.split("\\*\\*");
        // split[1] must parse as an int into arg1, and the optional split[2] goes in obj. A parse
        // failure drops the message silently, but the log and the event report still run.
        if (split.length >= 2) {
          try {
            Message obtain = new Message();
            obtain.what = NETDATA_STYLE_DOWN_MY_CLOUD_FILE;
            obtain.arg1 = Integer.parseInt(split[1]);
            if (split.length > 2) {
              obtain.obj = split[2];
            }
            handler.sendMessage(obtain);
          } catch (NumberFormatException ignored) {

          }
          Log.i(TAG, "下载我的存档");
        }

        reportWithAppName("沙盒悬浮球云存档下载");
      } else if (s.startsWith("downPlayerCloudFile")) {
        String[] split = s.split("\\*\\*");
        // Field order differs from downMyCloudFile: the string id comes first as obj, then the int
        // as arg1, so "downPlayerCloudFile**55**2" posts obj "55" with arg1 2.
        if (split.length >= 3) {
          try {
            Message obtain = new Message();
            obtain.what = NETDATA_STYLE_DOWN_PLAYER_CLOUD_FILE;
            obtain.obj = split[1];
            obtain.arg1 = Integer.parseInt(split[2]);
            handler.sendMessage(obtain);
            Log.i(TAG, "下载玩家存档");
          } catch (NumberFormatException ignored) {

          }

        }

        reportWithAppName("沙盒悬浮球分享存档下载");
      } else if (s.startsWith("TD")) {
        String[] split = s.split("\\*\\*");
        if (split.length == 2) {
          Message message = new Message();
          message.obj = split[1];
          message.what = NETDATA_STYLE_TD;
          handler.sendMessage(message);
        }
      } else if (s.startsWith("authentication")) {
        String[] split = s.split("\\*\\*");
        if (split.length == 2) {
          Message message = new Message();
          message.obj = split[1];
          message.what = NETDATA_STYLE_AUTHENTICATION;
          handler.sendMessage(message);
        }
      } else if (s.startsWith("online_time")) {
        Log.w("onlineTime", "时长上报" + s);
        String[] split = s.split("\\*\\*");
        // Takes exactly four fields and passes the full array on; a three-field string is ignored.
        if (split.length == 4) {
          Message message = new Message();
          message.obj = split;
          message.what = NETDATA_STYLE_AND_ONLINE_TIME;
          handler.sendMessage(message);
        }
      } else if (s.startsWith("bmtipshind")) {
        Log.w("onlineTime", "小八温馨提示" + s);
        String[] split = s.split("\\*\\*");
        if (split.length == 2) {
          Message message = new Message();
          message.obj = split;
          message.what = NETDATA_STYLE_AND_BM_TIPS;
          handler.sendMessage(message);
        }
      } else if (s.startsWith("score_game")) {
        Log.w("onlineTime", "是否评分" + s);
        String[] split = s.split("\\*\\*");
        if (split.length == 2) {
          Message message = new Message();
          message.obj = split;
          message.what = NETDATA_STYLE_AND_BM_SCORE_SHOW;
          handler.sendMessage(message);
        }
      } else if (s.startsWith("http_score")) {
        Log.w("onlineTime", "评分" + s);
        String[] split = s.split("\\*\\*");
        // Takes exactly three fields, which the handler receives as the raw array with the command
        // at index 0.
        if (split.length == 3) {
          Message message = new Message();
          message.obj = split;
          message.what = NETDATA_STYLE_AND_BM_SCORE_HTTP;
          handler.sendMessage(message);
        }
      } else if (s.startsWith("feedback")) {
        Log.w(TAG, "反馈：" + s);
        String[] split = s.split("\\*\\*");
        if (split.length == 4) {
          Message message = new Message();
          message.obj = split;
          message.what = NETDATA_STYLE_AND_FEEDBACK;
          handler.sendMessage(message);
        }
      }  else if (s.startsWith("getTaskIdPid")) {
        Log.w(TAG, "获取游戏进程taskid pid：" + s);
        String[] split = s.split("\\*\\*");
        if (split.length == 4) {
          Message message = new Message();
          message.obj = split;
          message.what = NETDATA_STYLE_GAME_TASKID_PID;
          handler.sendMessage(message);
        }
      } else if (s.startsWith("game_exit_pkg")) {
        String[] split = s.split("\\*\\*");
        if (split.length == 2) {
          Message message = new Message();
          message.obj = split;
          message.what = NETDATA_STYLE_AND_GAME_EXIT_PKG;
          handler.sendMessage(message);
        }
      } else if (s.startsWith("CONNECT")) {
        String[] split = s.split("\\*\\*");
        // split[1] picks the sub-action. An unmatched sub-action leaves what at Message's default
        // of 0, and the message is still sent.
        if (split.length >= 2) {
          Message message = new Message();
          message.obj = split;
          switch (split[1]) {
            case "save":
              message.what = NETDATA_STYLE_AND_CONNENT_SAVE;
              break;
            case "list":
              message.what = NETDATA_STYLE_AND_CONNENT_LIST;
              break;
            case "delect":
              message.what = NETDATA_STYLE_AND_CONNENT_DELET;
              break;
            case "report":
              message.what = NETDATA_STYLE_AND_CONNENT_USER_REPORT;
              break;
          }
          handler.sendMessage(message);
        }
      } else if (s.startsWith("RECORD")) {
        String[] split = s.split("\\*\\*");
        if (split.length >= 2) {
          Message message = new Message();
          message.obj = split;
          // Same layout as CONNECT, but screencap is an extra sub-action and maps to its own code.
          switch (split[1]) {
            case "screencap":
              message.what = NETDATA_STYLE_AND_RECORD_SCREENCAP;
              break;
            case "save":
              message.what = NETDATA_STYLE_AND_RECORD_SAVE;
              break;
            case "list":
              message.what = NETDATA_STYLE_AND_RECORD_LIST;
              break;
            case "delect":
              message.what = NETDATA_STYLE_AND_RECORD_DELET;
              break;
            case "report":
              message.what = NETDATA_STYLE_AND_RECORD_USER_REPORT;
              break;
          }
          handler.sendMessage(message);
        }
      } else if (s.startsWith("hanhua")) {
        String[] split = s.split("\\*\\*");
        if (split.length == 2) {
          Message message = new Message();
          message.obj = split;
          message.what = NETDATA_STYLE_AND_HANHUA;
          handler.sendMessage(message);
        }
      } else if (s.startsWith("taptap")) {
        String[] split = s.split("\\*\\*");
        if (split.length == 2) {
          Message message = new Message();
          message.obj = split;
          message.what = NETDATE_STYLE_AND_ALL_TAPTAP;
          handler.sendMessage(message);
        }
      } else {
        // Commands without arguments must match exactly; a suffix such as "game_finish**1" matches
        // no case here and is ignored.
        switch (s) {
          case "isShowClound":
            handler.sendEmptyMessage(NETDATA_STYLE_ISSHOWCLOUND);
            break;
          case "game_finish":
            handler.sendEmptyMessage(NETDATA_STYLE_GAME_FINISH);
            break;
          case "canBackgroundStart":
            handler.sendEmptyMessage(NETDATA_STYLE_CANBACKGROUNDSTART);
            break;

          case "getBmAppMsg":
            handler.sendEmptyMessage(NETDATA_STYLE_GETBMAPPMSG);
            break;
          case "jiasublacklist":
            handler.sendEmptyMessage(NETDATA_STYLE_MOD_JIASU_BLACKLIST);
            break;
          case "getSpeedTips":
            handler.sendEmptyMessage(NETDATA_STYLE_MOD_JIASU_TIPS);
            break;
          case "gotoauthentication":

            handler.sendEmptyMessage(NETDATA_STYLE_TO_REALNAME);

            break;
          case "AloneHanhua":
            handler.sendEmptyMessage(NETDATA_STYLE_ALONE_HANHUA);
            break;
          case "lookinstructions":
            handler.sendEmptyMessage(NETDATA_STYLE_CHECK_ANTI_ADDICTION_INSTRUCTIONS);
            break;
          case "modFloatBallSpeed":
            handler.sendEmptyMessage(NETDATA_STYLE_MOD_FLOAT_BALL_SPEED_SWITCH);
            break;
          case "shortcutAdd":
            handler.sendEmptyMessage(NETDATA_STYLE_ADD_SHORTCUT);
            break;
          case "shortcut64Permission":
            handler.sendEmptyMessage(NETDATA_STYLE_ADD_SHORTCUT_PERMISSION);
            break;
          case "shortcutAlonPermission":
            handler.sendEmptyMessage(NETDATA_STYLE_ADD_SHORTCUT_PERMISSION_AlONE);
            break;
          case "shortcutAdd64":
            handler.sendEmptyMessage(NETDATA_STYLE_ADD_SHORTCUT_64);
            break;
          case "getOnlineTime":
            handler.sendEmptyMessage(NETDATA_STYLE_AND_GET_ONLINE_TIME);
            break;
          case "getTimeScore":
            handler.sendEmptyMessage(NETDATA_STYLE_AND_GET_SCORE_TIME);
            break;
          case "ALL_CONFIG":
            handler.sendEmptyMessage(NETDATA_STYLE_AND_ALL_CONFIG);
            break;
          case "jia_start":
          case "jia_add":
          case "jia_sub":
            // Any of the three speed commands starts timing only when no report is running, so
            // repeated add and sub calls keep the first start time.
            if(speedTimeReport==null){
              Log.w("PluginModifierService","开始使用加速");
              // The report gets the listener current at this moment, not one set by a later
              // caller.
              speedTimeReport =  new SpeedTimeReport(resultListener);
              speedTimeReport.startTime();
            }
            break;
          case "jia_stop":
            // Stopping clears the field so the next jia_* command starts a fresh timer; a stop
            // with no running timer does nothing.
            if(speedTimeReport!=null){
              speedTimeReport.stopTime();
              speedTimeReport = null;
            }
            break;

        }
      }
    }

    // Looks up the cached app for the stored "sh_appId" and tracks the event with that app's name.
    // A missing or non-numeric id, or one outside int range, falls back to 0, and nothing is
    // tracked unless the cache returns an AppInfo for that id.
    public final void reportWithAppName(String eventName) {
      String appIdStr = MmkvStore.INSTANCE.getString("sh_appId");
      long appId = 0;
      try {
        appId = Integer.parseInt(appIdStr);
      } catch (Exception ignored) {
      }

      AppInfo appInfo = AppInfoCache.getAppInfo(appId);
      if (appInfo != null) {
        String appName = appInfo.getAppname();
        EventTracker.onEventWithValue(getApplicationContext(), eventName, appName);
      }

    }

    @Override
    public void sendStartSuccess(String s) {
    }

    @Override
    public String onClickCallback(String s) {
      // Only "startService" gets an answer, the cached user token; any other key returns null to
      // the client.
      switch (s){
        case "startService":
          return SystemUserCache.getInstance().token;
        default:
          return null;
      }
    }
  };
  /**
   * Non-null only between a jia_start/add/sub and the matching jia_stop.
   */
  private SpeedTimeReport speedTimeReport;
  /**
   * Maps a shared save's id, as a string, to its new cloud archive path. onPlayerCloudFile fills
   * it, and entries are only added or overwritten in this class.
   */
  Map<String, String> playerCloudFileMap = new HashMap<String, String>();
  IResultListener resultListener;
  /**
   * Every queued command from getNetData is handled by this handler, which is given this service
   * so it can call back into the methods below.
   */
  @SuppressLint("HandlerLeak")
  Handler handler = new PluginModifierHandler(this);

  /**
   * 将本应用自己的任务移到前台，应用进程存在时返回true
   */
  @SuppressLint("WrongConstant")
  public boolean isAppOnForeground(Context context) {
    // Despite its name, this method moves this app's own tasks to the front. It returns true as
    // soon as a process with this package's name is running, whether or not any task was moved.
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    String packageName = context.getPackageName();
    Log.i(TAG, "packageName =" + packageName);
    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
    if (appProcesses == null) {
      Log.i(TAG, "------appProcesses == null-----");
      return false;
    }
    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
      Log.i(TAG, "------appProcess.processName =" + appProcess.processName + ":::" + appProcess.importance + " , " + appProcess.pid + " , " + appProcess.uid);
      if (appProcess.processName.equals(packageName)) {
        // Up to 100 tasks are checked; on current Android versions getRunningTasks reports only
        // the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(100);

        for (ActivityManager.RunningTaskInfo rti : runningTasks) {
          if (rti != null && rti.baseActivity != null) {

            if (context.getPackageName() != null && context.getPackageName().equals(rti.baseActivity.getPackageName())) {
              // Tasks whose base activity class name contains either of these two strings are left
              // where they are.
              if ((rti.baseActivity != null && rti.baseActivity.getClassName().contains("chongya.haiwai.sandbox.hook.")) || (rti.baseActivity != null && rti.baseActivity.getClassName().contains("com.tencent.qqmini.minigame.ui.MiniActivity")))
                continue;
              Log.i(TAG, "rti.id == " + rti.id + " , " + rti.baseActivity + " , " + rti.baseActivity.getPackageName());
              // Each remaining task of this package is brought forward, together with the home
              // stack, in list order.
              activityManager.moveTaskToFront(rti.id, ActivityManager.MOVE_TASK_WITH_HOME);
            }
          }
        }
        return true;
      }
    }
    return false;
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Only an intent with this exact action gets the binder; a missing or different action returns
    // null and the bind gets no interface.
    if (intent.getAction() == null) return null;
    switch (intent.getAction()) {
      case "com.torvenix.motifier.plugin":
        return mIBinder_CACULATE_ADD;
    }
    return null;
  }

  @Override
  public boolean onUnbind(Intent intent) {
    Log.w(TAG, "onUnbind == onUnbind");
    return super.onUnbind(intent);
  }

  @Override
  public void onCreate() {
    pService.set(this);
    // The check prevents a double registration that EventBus would reject with an exception.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    // compareAndSet clears the static pointer only while it still points at this instance, so a
    // newer instance that is already registered is not wiped out.
    pService.compareAndSet(this, null);
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ModMyCloudFileEvent event) {
    // Only status 1 with a non-empty list reaches the client as a list. Failure, or success with
    // an empty list, returns the event's message under "getMyCloudFileList", or a fixed "no data"
    // text when the message is empty.
    if (event.status == 1) {
      if (event.list != null && event.list.size() > 0) {
        onMyCloudFile(event.list);
        return;
      }
    }
    if (TextUtils.isEmpty(event.msg)) {
      resultBack("getMyCloudFileList", "暂无数据");
    } else {
      resultBack("getMyCloudFileList", event.msg);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ModPlayerCloudFileEvent event) {
    // Follows the same rules as the my-files handler, but the event's sum is passed on as the
    // second argument of onPlayerCloudFile.
    if (event.status == 1) {
      if (event.list != null && event.list.size() > 0) {
        onPlayerCloudFile(event.list, event.sum);
        return;
      }
    }
    if (TextUtils.isEmpty(event.msg)) {
      resultBack("getPlayerCloudFileList", "暂无数据");
    } else {
      resultBack("getPlayerCloudFileList", event.msg);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ModDeleteCloudFileEvent event) {
    // Status 1 means success and replies with an empty payload; any other status passes the event
    // message back under the fail key.
    if (event.status == 1) {
      resultBack("deleteCloudFileSuccess", "");
    } else {
      resultBack("deleteCloudFileFail", event.msg);
    }
  }

  /**
   * Gives other components the running instance; callers must handle null when the service is not
   * alive.
   */
  public static PluginModifierService get() {
    return pService.get();
  }

  /**
   * Sends one key/value pair to the current listener. It does nothing when no client has called
   * getNetData yet, and a RemoteException, such as a dead client, is only printed.
   */
  final void resultBack(String s, String result) {
    if (resultListener != null) {
      try {
        resultListener.netDataCallBack(s, result);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  private void onMyCloudFile(List<MyCloudFileEntity> list) {
    if (resultListener != null) {
      try {
        resultListener.onMyCloudFile(list);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Only the first bean receives the given number as its userId before the list is sent. Each
   * bean's id is recorded against its new archive path so later downloads can look it up.
   */
  private void onPlayerCloudFile(List<CloudArchiveShareVosBean> list, int userId) {
    if (list != null && list.size() > 0) {
      list.get(0).setUserId(userId);
      for (CloudArchiveShareVosBean bean : list) {
        playerCloudFileMap.put(String.valueOf(bean.getId()), bean.getNewCloudArchivePath());
      }
    }
    if (resultListener != null) {
      try {
        Log.i("lxy", list.toString() + "...." + userId + ":::" + resultListener);
        resultListener.onPlayerCloudFile(list, userId);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }


  final void startRealNameActivity(Context context) {
    // Launches the real-name screen by its class name, with flags that mark it as opened from a
    // mod, a stand-alone game, and the stored real-name type.
    Bundle bundle = new Bundle();
    bundle.putString("moduleCode", "common_real_name_type");
    bundle.putBoolean("modIntent", true);
    bundle.putBoolean("modIsApk64", AppConstants.ignoreUpdates);
    bundle.putInt("authentication_type", SystemUserCache.readCommonRealNameType());
    bundle.putBoolean("stand_alone_game_real_name", true);
    ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity", context);
  }

  /**
   * Asynchronous: the client hears back under "bmtipshind" only when the app detail has non-empty
   * tips; otherwise no reply is sent at all.
   */
  final void getAppDetatils(long newID) {
    SandboxReportVM.Companion companion = SandboxReportVM.Companion;
    companion.getAppDetailsInfo(newID, appDetailInfoVoEntity -> {
      if (appDetailInfoVoEntity != null) {
        if (appDetailInfoVoEntity.getAppDetail() != null && appDetailInfoVoEntity.getAppDetail().getTips() != null && !TextUtils.isEmpty(appDetailInfoVoEntity.getAppDetail().getTips())) {
          resultBack("bmtipshind", appDetailInfoVoEntity.getAppDetail().getTips());
        }
      }
    });
  }

  final void submitScore(long appId, int score) {
    SandboxReportVM.Companion companion = SandboxReportVM.Companion;
    companion.submitScore(appId, score);
  }

  final void checkScore(long appId, String callback) {
    SandboxReportVM.Companion companion = SandboxReportVM.Companion;
    // A result of 0 together with a logged-in user (userId not 0) returns the caller's callback
    // string; every other case replies with an empty string, so the client always gets one reply.
    companion.checkScore(appId, integer -> {
      if (integer == 0) {
        SystemUserCache instance = SystemUserCache.getInstance();
        // Throws if no user cache exists, and the exception ends the callback before any reply is
        // sent.
        Objects.requireNonNull(instance);
        if (instance.userId != 0) {
          resultBack("score_game", callback);
          return;
        }
      }
      resultBack("score_game", "");
    });
  }

  //根据包名获取appId
  final String getAppId(String pkgName) {
    try {
      // An empty package-to-id map means the local database is asked instead. An entity with appId
      // 0 falls back to the stored "sh_appId".
      if (FloatCommonStart.getPkgIds().size() == 0) {
        SandboxAppEntity sandboxApp = SandboxAppDbUtils.INSTANCE.getEntity(pkgName);
        if (sandboxApp.getAppId() != 0) {
          return String.valueOf(sandboxApp.getAppId());
        } else {
          return MmkvStore.INSTANCE.getString("sh_appId");
        }
      } else {
        // When the map is filled, it is the only source; a package missing from it yields null,
        // not "0".
        return FloatCommonStart.getPkgIds().get(pkgName);
      }
    } catch (Exception e) {
      // Any failure, such as the database returning no entity, is reported as the id "0".
      return "0";
    }
  }

  @SuppressLint("CheckResult")
  final void rebackModBlackList(boolean time) {
    ModHttpUtil modHttpUtil = ModHttpUtil.INSTANCE;
    // The blacklist request is keyed "jiasublacklist" with type 2, and its result goes straight to
    // the listener current at this moment; the flag argument is not used here.
    modHttpUtil.getBlackList("jiasublacklist", 2, resultListener);
  }

  /**
   * The parameters are taken by position: initOSS passes its targetName as showdName, its
   * localPath as id, and its packageName as gameName. The method needs zipPath and entityTemp to
   * have been set by initOSS first.
   */
  private void uploadCommonCloud(GVUploadInfo info, String localPath, String showdName, String id, String gameName) {
    Flowable.just(localPath).map(localPath2 -> {
      // Zipping runs on an io thread and its result is observed on the main thread. Any path that
      // fails, whether an exception, a false zip, or an upload error, replies "cloudresult" "0".
      Boolean boolean1 = ZipFileUtils.zip(localPath2, zipPath, SdkConfig.isInitialized());
      return boolean1;
    }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseSubscriber<Boolean>() {
              @Override
              public void onError(Throwable error) {
                Log.i("lxy", "阿里云上传中-失败1");

                resultBack("cloudresult", "0");
              }

              @Override
              public void onNext(Boolean aBoolean) {
                if (!aBoolean) {
                  resultBack("cloudresult", "0");
                  return;
                }

                // The credential provider hands back the same STS token from info on every
                // request; there is no refresh beyond the expiration it carries.
                OSSFederationCredentialProvider stsCredentialProvider = new OSSFederationCredentialProvider() {
                  @Override
                  public OSSFederationToken getFederationToken() {
                    return new OSSFederationToken(info.getAccessKeyId(), info.getAccessKeySecret(), info.getSecurityToken(), info.getExpiration());
                  }
                };
                OssClientConfig conf = new OssClientConfig();
                // The client uses 30-second connect and socket timeouts, up to 5 retries, and 3
                // concurrent requests. Each upload replaces the shared oss field with a new
                // client.
                conf.setConnectionTimeout(30 * 1000);
                conf.setSocketTimeout(30 * 1000);
                conf.setMaxErrorRetry(5);
                conf.setMaxConcurrentRequest(3);
                // The object key is the upload path from info, a separator, then the name built
                // from the game and the shown name.
                String targetName = ArchiveCloudUtil.INSTANCE.getCoverArchiveName(gameName, showdName);
                oss = new OSSClient(getApplicationContext(), OssEndpoint.of(info), stsCredentialProvider, conf);
                Log.i("lxy", "阿里云上传中");
                PutObjectRequest put = new PutObjectRequest(
                        info.getGameArchiveBucket(), info.getGameArchiveUploadPath() + File.separator + targetName,
                        zipPath, null);


                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                  @Override
                  public void onFailure(PutObjectRequest request, ClientException floatingPanelView, ServiceException exception) {
                    Log.i("lxy", "阿里云上传中-失败");

                    resultBack("cloudresult", "0");
                  }

                  @Override
                  public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                    Log.i("lxy", "阿里云上传中-成功");
                    Map<String, String> resMap = PublicParamsUtils.Companion.getPublicParams(PluginModifierService.this);
                    // The backend record is built from entityTemp as it is when the upload
                    // finishes, so a later initOSS that replaced it would change what is recorded.
                    resMap.put("appId", entityTemp.getAppId());
                    resMap.put("packageName", entityTemp.getPackagName());
                    //判断是否要修改文件路径存储local为id
                    if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(gameName)) {
                      resMap.put("id", id);
                      String saveFileName = (String) PrefsUtils.INSTANCE.get(
                              PluginModifierService.this.getApplication(),
                              "flag_cloud_file_save_" + id,
                              "");
                      //读取保存的本地第一个的文件名，判断是否相同，如果相同则清除
                      if (TextUtils.equals(saveFileName, entityTemp.getCloudArchivePath() + "/" + targetName)) {
                        PrefsUtils.INSTANCE.put(PluginModifierService.this.getApplication(), "flag_cloud_file_save_" + id, "");
                      }
                    }

                    resMap.put("cloudArchivePath", (entityTemp.getCloudArchivePath() + "/" + targetName));
                    entityTemp.setCloudArchiveUrl((entityTemp.getCloudArchivePath() + "/" + targetName));
                    try {
                      // If hashing the zip fails, the identification and version fields are simply
                      // left out, and the update below is still sent.
                      resMap.put("identification", ChecksumUtils.INSTANCE.computeFileMd5(new File(zipPath)));
                      resMap.put("version", String.valueOf(AppUtils.INSTANCE.getVersionCode(BaseApplication.appInstance)));
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                    // The final success reply comes from this backend update, which receives the
                    // listener current at this moment.
                    FloatCommonStart.getInstance().httpUpdateCloudInfo(resultListener, resMap, entityTemp);
                  }
                });
              }
            });
  }

  public void connectDelect(String id) {
    // Deletes a saved plan by id; the backend's reply comes back as JSON under "connect_delect",
    // or as an empty string when it is null.
    Map<String, String> resMap = PublicParamsUtils.Companion.getPublicParams(this);
    resMap.put("id", id);
    for (Map.Entry<String, String> entry : resMap.entrySet()) {
      Log.w(TAG, "Key: " + entry.getKey() + ", Value: " + entry.getValue());
    }
    SandboxReportVM.Companion.connectDelect(resMap, new ResultCallback<Object>() {
      @Override
      public void onResult(Object result) {
        Log.w(TAG, "connectDelect result = " + result);
        if (result != null) {
          resultBack("connect_delect", GsonUtils.toJsonWithNulls(result));
        } else {
          resultBack("connect_delect", "");
        }
      }
    });
  }

  public void connectList(String packageName, String appIdStr) {
    Map<String, String> resMap = PublicParamsUtils.Companion.getPublicParams(this);
    // A real app id wins over the package name: "1234" sends appId, while "0" or null sends
    // packageName instead.
    if (appIdStr != null && !"0".equals(appIdStr)) {
      resMap.put("appId", appIdStr);
    } else {
      resMap.put("packageName", packageName);
    }
    for (Map.Entry<String, String> entry : resMap.entrySet()) {
      Log.w(TAG, "Key: " + entry.getKey() + ", Value: " + entry.getValue());
    }
    SandboxReportVM.Companion.connectList(resMap, new ResultCallback<Object>() {
      @Override
      public void onResult(Object result) {
        Log.w(TAG, "connectList result = " + result);
        if (result != null) {
          resultBack("connect_list", GsonUtils.toJsonWithNulls(result));
        } else {
          resultBack("connect_list", "");
        }
      }
    });
  }


  public void connectSave(String connectInfo, String packageName, String appIdStr, String id) {
    Type type = new TypeToken<Map<String, String>>() {
    }.getType();
    // connectInfo must be a JSON object of string values, since Gson returns null for empty input
    // and the next call would then throw.
    Map<String, String> resMap = GsonUtils.gsonWithNulls().fromJson(connectInfo, type);
    // Public parameters are added after the parsed fields, so on a key collision the public value
    // replaces the client's value.
    resMap.putAll(PublicParamsUtils.Companion.getPublicParams(this));

    if (appIdStr != null && !"0".equals(appIdStr)) {
      resMap.put("appId", appIdStr);
    } else {
      resMap.put("packageName", packageName);
    }

    // The id is added only when it is non-empty and not "0", which is how a new plan is told apart
    // from an update of an existing one.
    if (!TextUtils.isEmpty(id) && !"0".equals(id)) {
      resMap.put("id", id);
    }

    for (Map.Entry<String, String> entry : resMap.entrySet()) {
      Log.w(TAG, "Key: " + entry.getKey() + ", Value: " + entry.getValue());
    }
    SandboxReportVM.Companion.connectSave(resMap, new ResultCallback<Object>() {
      @Override
      public void onResult(Object result) {
        Log.w(TAG, "connectSave result = " + result);
        if (result != null) {
          resultBack("connect_save", GsonUtils.toJsonWithNulls(result));
        } else {
          resultBack("connect_save", "");
        }
      }
    });
  }

  /**
   * A fire-and-forget execution report: the plan id is sent as planId and the package id as
   * gameId, and no reply goes to the client.
   */
  public void connectReport(String packageId, String connectId, String executeStart, String executeEnd, String loopNum) {
    Map<String, String> pMap = PublicParamsUtils.Companion.getPublicParams(this);
    pMap.put("planId", connectId);
    pMap.put("gameId", packageId);
    pMap.put("executeStart", executeStart);
    pMap.put("executeEnd", executeEnd);
    pMap.put("loopNum", loopNum);

    SandboxReportVM.Companion.connectReport(pMap);
  }

  public void recordDelect(String id) {
    Map<String, String> resMap = PublicParamsUtils.Companion.getPublicParams(this);
    resMap.put("id", id);
    for (Map.Entry<String, String> entry : resMap.entrySet()) {
      Log.w(TAG, "Key: " + entry.getKey() + ", Value: " + entry.getValue());
    }
    SandboxReportVM.Companion.recordDelect(resMap, new ResultCallback<Object>() {
      @Override
      public void onResult(Object result) {
        Log.w(TAG, "recordDelect result = " + result);
        if (result != null) {
          resultBack("RECORD_delect", GsonUtils.toJsonWithNulls(result));
        } else {
          resultBack("RECORD_delect", "");
        }
      }
    });
  }

  /**
   * Same appId-or-packageName rule as connectList, but each returned plan's script body is
   * downloaded before replying.
   */
  public void recordList(String packageName, String appIdStr) {
    Map<String, String> resMap = PublicParamsUtils.Companion.getPublicParams(this);
    if (appIdStr != null && !"0".equals(appIdStr)) {
      resMap.put("appId", appIdStr);
    } else {
      resMap.put("packageName", packageName);
    }
    for (Map.Entry<String, String> entry : resMap.entrySet()) {
      Log.w(TAG, "Key: " + entry.getKey() + ", Value: " + entry.getValue());
    }
    SandboxReportVM.Companion.recordList(resMap, result -> {
      Log.w(TAG, "recordList result = " + result);
      // The per-item fetches are blocking, so they run on a new plain thread, and the reply is
      // sent from that thread rather than the main thread.
      new Thread(() -> {
        if (result != null) {
          try {
            JSONArray jsonArray = new JSONArray(GsonUtils.toJsonWithNulls(result));

            List<ScriptGetProjectBean> projectBeanList = new ArrayList<>();
            ScriptGetProjectBean itemBean = null;
            for (int i = 0; i < jsonArray.length(); i++) {
              itemBean = new ScriptGetProjectBean();
              JSONObject jsonObject = jsonArray.optJSONObject(i);

              itemBean.id = jsonObject.optLong("id", 0);
              itemBean.appId = jsonObject.optLong("appId", 0);
              itemBean.planName = jsonObject.optString("planName", "");
              // Both url and planContent start from the "planContent" field, which holds the
              // script's location. planContent is then replaced by the downloaded text.
              itemBean.url = jsonObject.optString("planContent", "");
              itemBean.planContent = jsonObject.optString("planContent", "");
              itemBean.resolutionWidth = jsonObject.optInt("resolutionWidth", 0);
              itemBean.resolutionHeight = jsonObject.optInt("resolutionHeight", 0);

              String scriptStr = OSSCloudHttpUtils.get(itemBean.url);
              // Plans whose script fetch returns empty are left out, so the reply can list fewer
              // items than the backend returned.
              if (!TextUtils.isEmpty(scriptStr)) {
                itemBean.planContent = scriptStr;
                projectBeanList.add(itemBean);
              }
            }
            resultBack("RECORD_list", GsonUtils.toJsonNullable(projectBeanList, true));
          } catch (Exception e) {
            resultBack("RECORD_list", "");
          }
        } else {
          resultBack("RECORD_list", "");
        }
      }).start();
    });
  }

  public void recordSave(String recordInfo, String packageName, String appIdStr, String id) {
    // STS credentials come from the script OSS setup; a null info replies "RECORD_save" with an
    // empty string, and nothing is written or uploaded.
    OSSCloudHttpUtils.initScriptOss(info -> {
      if (info != null) {
        OSSFederationCredentialProvider stsCredentialProvider = new OSSFederationCredentialProvider() {
          @Override
          public OSSFederationToken getFederationToken() {
            return new OSSFederationToken(info.getAccessKeyId(), info.getAccessKeySecret(), info.getSecurityToken(), info.getExpiration());
          }
        };
        OssClientConfig conf = new OssClientConfig();
        conf.setConnectionTimeout(30 * 1000);
        conf.setSocketTimeout(30 * 1000);
        conf.setMaxErrorRetry(5);
        conf.setMaxConcurrentRequest(3);
        oss = new OSSClient(getApplicationContext(), OssEndpoint.of(info), stsCredentialProvider, conf);

        // The script text is written to a new file named by the current time, inside a cache
        // folder named after the package.
        File dirFile = new File(getCacheDir().getAbsolutePath() + File.separator + packageName);
        if (!dirFile.exists()) {
          dirFile.mkdirs();
        }
        String batFile = dirFile.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".bat";

        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // recordInfo must be a JSON object of strings, with the script text under "planContent"
        // and an optional existing "url".
        Map<String, String> reportMap = GsonUtils.gsonWithNulls().fromJson(recordInfo, type);

        String planContentUrl = reportMap.get("url");
        String content = reportMap.get("planContent");
        FileUtils.writeStringToFile(batFile, content);

        String targetName = SystemUserCache.getInstance().userId + "_" + System.currentTimeMillis() + ".bat";
        // When a url is present, its last path segment is reused as the object name, so
        // "abc/12_345.bat" uploads as "12_345.bat" and replaces that object. Otherwise the name is
        // the user id plus the current time.
        if (!TextUtils.isEmpty(planContentUrl)) {
          targetName = planContentUrl.substring(planContentUrl.lastIndexOf("/") + 1);
        }

        PutObjectRequest put = new PutObjectRequest(
                info.getImagesBucket(), info.getImagesUploadPath() + File.separator + targetName,
                batFile, null);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
          @Override
          public void onFailure(PutObjectRequest request, ClientException floatingPanelView, ServiceException exception) {
            resultBack("RECORD_save", "");
          }

          @Override
          public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
            // After upload, planContent in the saved record holds the full link to the uploaded
            // file instead of the script text.
            reportMap.put("planContent", AppConstants.staticDomainTest + putObjectRequest.getObjectKey());

            // Public parameters are merged after the parsed fields, so they override any key of
            // the same name in recordInfo.
            reportMap.putAll(PublicParamsUtils.Companion.getPublicParams(PluginModifierService.this));
            if (appIdStr != null && !"0".equals(appIdStr)) {
              reportMap.put("appId", appIdStr);
            } else {
              reportMap.put("packageName", packageName);
            }
            for (Map.Entry<String, String> entry : reportMap.entrySet()) {
              Log.w(TAG, "Key: " + entry.getKey() + ", Value: " + entry.getValue());
            }
            SandboxReportVM.Companion.recordSave(reportMap, result -> {
              Log.w(TAG, "recordSave result = " + result);
              if (result != null) {
                resultBack("RECORD_save", GsonUtils.toJsonWithNulls(result));
              } else {
                resultBack("RECORD_save", "");
              }
            });
          }
        });


      } else {
        resultBack("RECORD_save", "");
      }
    });
  }

  /**
   * Fire-and-forget, like connectReport, but the package id goes under taurusGameId.
   */
  public void reportRecord(String packageId, String recordId, String executeStart, String executeEnd, String loopNum) {
    Map<String, String> pMap = PublicParamsUtils.Companion.getPublicParams(this);
    pMap.put("planId", recordId);
    pMap.put("taurusGameId", packageId);
    pMap.put("executeStart", executeStart);
    pMap.put("executeEnd", executeEnd);
    pMap.put("loopNum", loopNum);

    SandboxReportVM.Companion.reportRecord(pMap);
  }

  public void initOSS(String targetName, String localPath, String packageName, CloudEntity cloudEntity) {
    // The order is: fetch STS info, check the entity, resolve the paths, zip the files, then
    // uploadCommonCloud. Every failure along the way replies "cloudresult" "0".
    OSSCloudHttpUtils.initHttpOss(info -> {
      if (info != null) {
        // The entity is stored before validation, so it replaces the previous upload's entity even
        // when this call goes on to fail.
        entityTemp = cloudEntity;
        if (TextUtils.isEmpty(entityTemp.getLocalArchivePath()) || TextUtils.isEmpty(entityTemp.getCloudArchivePath()) || TextUtils.isEmpty(entityTemp.getPackagName())) {
          resultBack("cloudresult", "0");
          return;
        }
        String pathResult = entityTemp.getLocalArchivePath();
        // A single fixed cache path, so two uploads running at once both write the same zip file.
        zipPath = getCacheDir().getAbsolutePath() + "/cloud.zip";
        // Several save locations come joined by "&&&&"; all of them end up in one folder that is
        // zipped as a whole.
        if (pathResult.contains("&&&&")) {//包含多文件路径
          String[] array = pathResult.split("&&&&");
          //拿到所有文件路径
          String allZipFileDir = getCacheDir().getAbsolutePath() + "/moreZipFile";
          File header = new File(allZipFileDir);
          if (!header.exists()) {
            header.mkdirs();
          } else {
            // Only files directly inside the staging folder are deleted, which leaves room for
            // this run's per-path zips.
            File[] oldFiles = header.listFiles();
            if (oldFiles != null) {
              for (File old : oldFiles) {
                old.delete();
              }
            }
          }
          //map  key  是原路径  vale是 压缩到新文件的路径
          Map<String, String> allPathMap = new HashMap<String, String>();
          //文件是否存在
          ArrayList<Boolean> exitsBooleans = new ArrayList<Boolean>();
          //拼接BMGameCloud.txt
          final StringBuffer stringBuffer = new StringBuffer();
          // The diagnostic text starts with the app name and id, then gets one line per path
          // saying whether the mapped file exists, and is saved before any zipping starts.
          stringBuffer.append(entityTemp.getStrAppName() + "------" + entityTemp.getAppId());
          stringBuffer.append("\n");
          for (int i = 0; i < array.length; i++) {
            String pathItem = array[i];
            // An empty item, such as one between two separators in "a&&&&&&&&b", aborts the whole
            // upload before the text is saved.
            if (TextUtils.isEmpty(pathItem)) {
              try {
                resultBack("cloudresult", "0");
              } catch (Exception e) {

              }
              return;
            }
            String newPathZip = Mod64Utils.getNewFilePath(pathItem, PluginModifierService.this, entityTemp.getPackagName());
            File zipInnerFile = new File(newPathZip);
            if (!zipInnerFile.exists()) {
              stringBuffer.append("不存在的路径：" + zipInnerFile.getAbsolutePath());
              stringBuffer.append("\n");
              exitsBooleans.add(false);
            } else {
              stringBuffer.append("存在的路径----->" + zipInnerFile.getAbsolutePath());
              stringBuffer.append("\n");
              exitsBooleans.add(true);
            }
            int firstSlash = pathItem.indexOf("/");
            // The zip name is the first path segment, "_", the last segment, then the index:
            // "data/files/save.dat" at index 1 gives "data_save.dat1.zip".
            String oneName = (firstSlash < 0 ? pathItem : pathItem.substring(0, firstSlash)) + "_" + pathItem.substring(pathItem.lastIndexOf("/") + 1) + i + ".zip";
            Log.i("lxy", "newFilePath:" + newPathZip + " , allDir:" + allZipFileDir + " ,  zip:" + oneName);
            // The map is keyed by mapped path, so two items that map to the same file become one
            // entry.
            allPathMap.put(newPathZip, allZipFileDir + "/" + oneName);
          }
          FileHelper.saveToStorage(PluginModifierService.this, stringBuffer.toString().getBytes(), "bmsq", "BMGameCloud.txt", true,true);
          // The upload goes ahead when at least one mapped path exists; missing paths are skipped
          // later while zipping.
          if (!exitsBooleans.contains(true)) {
            try {
              resultBack("cloudresult", "0");
            } catch (Exception e) {

            }
            return;
          }
          Log.i("lxy", "map:" + allPathMap.size());
          // Needs at least two distinct paths. "a&&&&" splits into one item, because Java drops
          // trailing empty strings, so that input fails here.
          if (allPathMap.size() > 1) {//压缩文件放个文本
            Flowable.just(allPathMap).map(localPath2 -> {
              boolean mapBoolean = true;
              Map<String, String> temp = new HashMap<String, String>();
              // Paths are zipped in HashMap order; the first failed zip stops the loop and fails
              // the upload.
              for (Map.Entry<String, String> vo : localPath2.entrySet()) {
                //判断路径是否存在
                if (!new File(vo.getKey()).exists()) {
                  continue;
                }
                Boolean result = ZipFileUtils.zip(vo.getKey(), vo.getValue(), false);
                Log.i("lxy", "map:" + result);
                if (!result) {
                  mapBoolean = false;
                  break;
                } else {
                  Log.i("lxy", "map:" + vo.getKey() + " , " + vo.getValue());
                  // The stored value keeps the leading slash, so each readme entry pairs the
                  // original path with a name like "/data_save.dat1.zip".
                  temp.put(vo.getKey(), vo.getValue().substring(vo.getValue().lastIndexOf("/")));
                }
              }
              if (mapBoolean) {
                // The readme is written only when every zip succeeded, and it goes into the
                // staging folder so it ends up inside the final zip.
                FileHelper.writeMapFile(temp, allZipFileDir + "/readme.txt");
              }
              return mapBoolean;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<Boolean>() {
              @Override
              public void onError(Throwable error) {

                resultBack("cloudresult", "0");
              }

              @Override
              public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                  Log.i("lxy", "map:成功");
                  // The whole staging folder, with its per-path zips and readme, is zipped again
                  // into zipPath and uploaded.
                  uploadCommonCloud(info, allZipFileDir,targetName,localPath,packageName);
                } else {
                  Log.i("lxy", "map:失败");
                  resultBack("cloudresult", "0");
                }
              }
            });
          } else {
            resultBack("cloudresult", "0");
          }
        } else {//单个文件路径
          // A single path is mapped the same way as each multi-path item, and goes straight to
          // uploadCommonCloud, which zips it.
          String newPath = Mod64Utils.getNewFilePath(pathResult, PluginModifierService.this, entityTemp.getPackagName());
          // A false result from m_2.a for the mapped path ends the upload with the failure reply.
          if (!m_2.a(newPath)) {
            resultBack("cloudresult", "0");
            return;
          }

          uploadCommonCloud(info,newPath,targetName,localPath,packageName);
        }

      } else {
        resultBack("cloudresult", "0");
      }
    });
  }

  private Map<Long, Boolean> downloadMap = new HashMap<Long, Boolean>();

  public static IResultListener mod64Resluttener;
  /**
   * The cloud entity of the latest initOSS call, which uploadCommonCloud reads when it builds the
   * backend record.
   */
  private CloudEntity entityTemp;
  /**
   * The zip file uploadCommonCloud writes and uploads, set only by initOSS.
   */
  private String zipPath;
  /**
   * The last OSS client built by an upload or record save; each new call replaces it.
   */
  private OSSClient oss;

}
