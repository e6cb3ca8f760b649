/*
 * Reports play time for a sandboxed package in two independent steps. First it queues a background
 * task that adds play time through MagicStartManager, using a stored override or 20. Then, unless
 * the "mod_online_switch" setting is "off", it builds or reuses a cached parameter map for that
 * package and passes it to SandboxServiceVM. The cached map is shared static state, so later calls
 * for the same package send the same device and app fields, with only actionType refreshed.
 */
package com.torvenix.pellanix.sandbox.utils;

import android.text.TextUtils;
import android.util.Log;

import com.torvenix.pellanix.basecommons.base.BaseApplication;
import com.torvenix.pellanix.sandbox.vm.SandboxServiceVM;

import app.common.ChannelUtils;
import app.common.MagicStartManager;
import app.common.MmkvStore;
import app.common.SystemUtil;
import app.common.ThreadUtils;
import app.common.LoginParamsFactory;
import app.download.ResultCallback;
import app.util3.TextFormatter;

import java.util.HashMap;
import java.util.Map;

public class TaskUtils {
    /**
     * Parameter maps keyed by package name. The first call for a package fills the map; later
     * calls only overwrite actionType. For example, ("p","start","1") stores appBit "32" and
     * modType "1", and a later ("p","stop","0") still sends appBit "32" with actionType "stop".
     */
    public static Map<String, Map<String, Object>> mReportOnlineMap = new HashMap<>();

    /**
     * Hands the map to SandboxServiceVM. Only with a non-null callback does it attach a forever
     * observer to the report data; each emission then yields true, whatever Boolean is emitted.
     */
    private static void modHttp(Map<String, Object> map, ResultCallback<Boolean> callback) {
        SandboxServiceVM.INSTANCE.modInfoReport(map);
        if (callback != null) {
            //返回成功
            SandboxServiceVM.INSTANCE.getModInfoReportData().observeForever(aBoolean -> {
                if (callback != null) {
                    callback.onResult(true);
                }
            });
        }
    }


    /**
     * 参数用于区分不同Ａｐｐ数据上报
     *
     * @param pkg        包名
     * @param actionType 上报的动作类型
     * @param is64Mode   区分模式（"1"为32位，其他为64位）
     */
    public static void modOnlineTime(String pkg, String actionType, String is64Mode) {
        // This task runs apart from the report below. Its early return for a zero value ends only
        // this Runnable, and the "off" switch further down does not stop it.
        ThreadUtils.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                String mod_online_switch_time = MmkvStore.instance.getString("mod_online_switch_time");
                if (!TextUtils.isEmpty(mod_online_switch_time)) {
                    // A non-empty stored value is parsed with 20 passed as the fallback. A parsed
                    // 0 skips adding play time.
                    long online = TextFormatter.parseLong(mod_online_switch_time, 20L);
                    if (online == 0) {
                        return;
                    }
                    MagicStartManager.getInstance().addPlayerTime(pkg, online);
                } else {
                    MagicStartManager.getInstance().addPlayerTime(pkg, 20L);
                }

            }
        });

        Log.w("onlineTime", "时长上报 === " + pkg + " , " + actionType + " , " + is64Mode);

        // Reached after the play-time task has already been queued, so "off" suppresses only the
        // report.
        if ("off".equals(MmkvStore.instance.getString("mod_online_switch"))) {
            return;
        }

        //来源
        String appStartSource = null;//来源

        Map<String, Object> map = null;
        if (mReportOnlineMap.containsKey(pkg)) {
            Log.w("onlineTime", "时长上报存在 === ");
            map = mReportOnlineMap.get(pkg);
            map.put("actionType", actionType);
        } else {
            Log.w("onlineTime", "时长上报不存在 === " );

            String gameId = MmkvStore.instance.getString("sh_appId");
            String gameName = MmkvStore.instance.getString("sh_appName");
            // Starts from a new HashMap copy of the login parameters, so the report fields are
            // added to this map alone.
            map = new HashMap<>(LoginParamsFactory.Companion.createParams(BaseApplication.appInstance));
            map.put("gameId", gameId);
            map.put("packageName", pkg);
            map.put("gameName", gameName);
            map.put("status", "1");
            // The source is "desktop" when the isModshortcutType flag is stored as true, otherwise
            // "app".
            if (MmkvStore.instance.getBoolean("isModshortcutType")) {
                appStartSource = "desktop";
            } else {
                appStartSource = "app";
            }

            if (!TextUtils.isEmpty(appStartSource)) {
                map.put("source", appStartSource);
            }
            map.put("equipmentModel", SystemUtil.Companion.getModel());
            map.put("equipmentVersion", SystemUtil.Companion.getOsVersion());
            map.put("uuid", SystemUtil.Companion.getDeviceId(BaseApplication.appInstance));
            // "1".equals also copes with a null mode: only "1" gives "32", and anything else, null
            // included, gives "64".
            map.put("appBit", "1".equals(is64Mode) ? "32" : "64");//mode (0为64bit）,1为32bit
            map.put("appVersion", ChannelUtils.getVersionCode(BaseApplication.appInstance));
            map.put("actionType", actionType);
            map.put("modType", is64Mode);
            mReportOnlineMap.put(pkg, map);
        }

        // Passes no callback, so modHttp attaches no observer for this report.
        modHttp(map, null);
    }


}
