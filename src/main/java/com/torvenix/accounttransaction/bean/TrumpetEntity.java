package com.torvenix.accounttransaction.bean;

import java.io.Serializable;

/**
 * 某个游戏下的一个小号。sourceType 1 创建、2 购买、3 夺宝；availableness 1 可用、0 冻结、
 * 2 确认收货期、3 超值捡漏小号；flag 表示当前绑定到游戏的小号。金额以分为单位。
 */
public class TrumpetEntity implements Serializable {

    private int childUserId;
    private String name;
    private String roleName;
    private String tips;
    private int sourceType;
    private int availableness;
    private boolean flag;
    private int activationStatus;
    private String buyDate;
    private String createDate;
    private long currentTotalRecharge;
    private long totalRecharge;

    public int getChildUserId() {
        return childUserId;
    }

    public void setChildUserId(int childUserId) {
        this.childUserId = childUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getAvailableness() {
        return availableness;
    }

    public void setAvailableness(int availableness) {
        this.availableness = availableness;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getActivationStatus() {
        return activationStatus;
    }

    public void setActivationStatus(int activationStatus) {
        this.activationStatus = activationStatus;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public long getCurrentTotalRecharge() {
        return currentTotalRecharge;
    }

    public void setCurrentTotalRecharge(long currentTotalRecharge) {
        this.currentTotalRecharge = currentTotalRecharge;
    }

    public long getTotalRecharge() {
        return totalRecharge;
    }

    public void setTotalRecharge(long totalRecharge) {
        this.totalRecharge = totalRecharge;
    }
}
