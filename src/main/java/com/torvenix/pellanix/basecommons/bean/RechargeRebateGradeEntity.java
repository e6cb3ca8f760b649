package com.torvenix.pellanix.basecommons.bean;

/**
 * One grade of a recharge rebate.
 */
public class RechargeRebateGradeEntity {
    private String rechargeAmountText;
    private String dailyRebateRateText;
    private String weekendRebateRateText;
    private String festivalRebateRateText;

    public String getRechargeAmountText() {
        return rechargeAmountText;
    }

    public void setRechargeAmountText(String rechargeAmountText) {
        this.rechargeAmountText = rechargeAmountText;
    }

    public String getDailyRebateRateText() {
        return dailyRebateRateText;
    }

    public void setDailyRebateRateText(String dailyRebateRateText) {
        this.dailyRebateRateText = dailyRebateRateText;
    }

    public String getWeekendRebateRateText() {
        return weekendRebateRateText;
    }

    public void setWeekendRebateRateText(String weekendRebateRateText) {
        this.weekendRebateRateText = weekendRebateRateText;
    }

    public String getFestivalRebateRateText() {
        return festivalRebateRateText;
    }

    public void setFestivalRebateRateText(String festivalRebateRateText) {
        this.festivalRebateRateText = festivalRebateRateText;
    }

}
