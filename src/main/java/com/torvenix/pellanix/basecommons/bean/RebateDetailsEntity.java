package com.torvenix.pellanix.basecommons.bean;

/**
 * A recharge rebate activity of a game.
 */
public class RebateDetailsEntity {
    private int state;
    private int gainWay;
    private String gainWayStr;
    private String rechargeRebateText;
    private String rechargeRuleText;
    private int containWeekendRebateFlag;
    private int containFestivalRebateFlag;
    private java.util.List<RechargeRebateGradeEntity> rechargeRebateGrade;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getGainWay() {
        return gainWay;
    }

    public void setGainWay(int gainWay) {
        this.gainWay = gainWay;
    }

    public String getGainWayStr() {
        return gainWayStr;
    }

    public void setGainWayStr(String gainWayStr) {
        this.gainWayStr = gainWayStr;
    }

    public String getRechargeRebateText() {
        return rechargeRebateText;
    }

    public void setRechargeRebateText(String rechargeRebateText) {
        this.rechargeRebateText = rechargeRebateText;
    }

    public String getRechargeRuleText() {
        return rechargeRuleText;
    }

    public void setRechargeRuleText(String rechargeRuleText) {
        this.rechargeRuleText = rechargeRuleText;
    }

    public int getContainWeekendRebateFlag() {
        return containWeekendRebateFlag;
    }

    public void setContainWeekendRebateFlag(int containWeekendRebateFlag) {
        this.containWeekendRebateFlag = containWeekendRebateFlag;
    }

    public int getContainFestivalRebateFlag() {
        return containFestivalRebateFlag;
    }

    public void setContainFestivalRebateFlag(int containFestivalRebateFlag) {
        this.containFestivalRebateFlag = containFestivalRebateFlag;
    }

    public java.util.List<RechargeRebateGradeEntity> getRechargeRebateGrade() {
        return rechargeRebateGrade;
    }

    public void setRechargeRebateGrade(java.util.List<RechargeRebateGradeEntity> rechargeRebateGrade) {
        this.rechargeRebateGrade = rechargeRebateGrade;
    }

}
