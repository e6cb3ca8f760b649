package com.torvenix.connectdevice.bean;

import java.util.ArrayList;
import java.util.List;

import app.pointer.AutoTelroToWindow;

/**
 * 连点器方案：id、名称、循环次数与间隔、服务端内容 JSON、是否选中，以及点位和它们的窗口
 */
public class AutoClickPlanBean {
    private long id;
    private String planName;
    private int loopNum;
    private int loopInterval;
    private String jsonRemark;
    private boolean checked;
    private final List<AutoTelroToBean> pointerBeanList = new ArrayList<>();
    private final List<AutoTelroToWindow> pointerViewList = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getLoopNum() {
        return loopNum;
    }

    public void setLoopNum(int loopNum) {
        this.loopNum = loopNum;
    }

    public int getLoopInterval() {
        return loopInterval;
    }

    public void setLoopInterval(int loopInterval) {
        this.loopInterval = loopInterval;
    }

    public String getJsonRemark() {
        return jsonRemark;
    }

    public void setJsonRemark(String jsonRemark) {
        this.jsonRemark = jsonRemark;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** Drops the plan's pointers and their windows, so they can be built again from its content. */
    public void removeAllPointer() {
        for (AutoTelroToWindow window : pointerViewList) {
            window.recycle();
        }
        pointerViewList.clear();
        pointerBeanList.clear();
    }

    public List<AutoTelroToBean> getPointerBeanList() {
        return pointerBeanList;
    }

    public List<AutoTelroToWindow> getPointerViewList() {
        return pointerViewList;
    }
}
