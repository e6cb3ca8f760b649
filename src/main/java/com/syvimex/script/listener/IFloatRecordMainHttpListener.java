package com.syvimex.script.listener;

import android.graphics.Rect;

/**
 * Calls the floating record window makes for script plans, config, screen capture and run reports.
 * The plan calls answer through the given listener, not a return value.
 */
public interface IFloatRecordMainHttpListener {
    void getScriptPlanList(RecordCallbackListener<String> callSuccess);
    void addScriptPlan(long projectId, String planName, RecordCallbackListener<String> callSuccess);
    void deleteScript(long projectId, RecordCallbackListener<String> callSuccess);

    /**
     * 脚本配置,同步
     * @param projectId int 脚本id
     * @return String 脚本配置
     */
    String scriptConfig(int projectId);

    void screencap(Rect rect, String point, boolean showDesktop, boolean assignBounds);

    /**
     * 上报一次任务执行情况
     * @param projectId long 脚本id
     * @param startTime String 开始时间
     * @param endTime String 结束时间
     * @param errorMsg String 错误信息
     */
    void reportScriptExecute(long projectId, String startTime, String endTime, String errorMsg);

}
