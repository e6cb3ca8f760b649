package com.torvenix.connectdevice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 连点器方案的内容（方案的 planContent JSON）：名称、循环次数、循环间隔和点位
 */
public class AutoClickContentBean implements Serializable {
    private String planName;
    private int loopNum;
    private int loopInterval;
    private List<AutoTelroToBean> pointerList;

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

    public List<AutoTelroToBean> getPointerList() {
        return pointerList;
    }

    public void setPointerList(List<AutoTelroToBean> pointerList) {
        this.pointerList = pointerList;
    }
}
