/*
 * When the timer fires, decides whether a game started by looking up its package in the shared
 * static StatusMap.
 */
package com.torvenix.pellanix.sandbox.utils;

import android.util.Log;

import com.torvenix.pellanix.basecommons.base.BaseApplication;
import com.torvenix.pellanix.sandbox.vm.SandboxReportVM;

import app.common.EventTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

public class ModTimerTask extends TimerTask {

    //map储存每个游戏状态
    public static Map<String,String> StatusMap = new HashMap<>();

    private String packageName;
    private String gameName;

    public ModTimerTask(String packageName, String gameName) {
        this.packageName = packageName;
        this.gameName = gameName;
    }

    /**
     * Only the exact value "success" counts as a start. A missing entry or any other value is
     * logged, tracked as an event and reported to SandboxReportVM as a failure, so the entry must
     * be set before the task runs.
     */
    @Override
    public void run() {
        String status = StatusMap.get(packageName);
        if (status != null && status.equals("success")) {
            Log.i("FloatCommonStart", "startGameStatus: 启动成功 " + gameName);
            EventTracker.Companion.getHelper().onEvent(BaseApplication.appInstance, "MOD管理器_启动成功游戏");
            SandboxReportVM.Companion.reportModStartResult(true);
        } else {
            Log.i("FloatCommonStart", "startGameStatus: 启动失败 " + gameName);
            EventTracker.Companion.getHelper().onEvent(BaseApplication.appInstance, "MOD管理器_启动失败游戏");
            SandboxReportVM.Companion.reportModStartResult(false);
        }
    }
}
