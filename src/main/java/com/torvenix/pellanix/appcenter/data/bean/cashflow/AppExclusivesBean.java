package com.torvenix.pellanix.appcenter.data.bean.cashflow;

/** An exclusive voucher of a game. */
public class AppExclusivesBean {
    private int id;
    private String name;
    private String icon;
    private String validityStr;
    private String receiveConditionStr;
    private String receiveTermStr;
    private String suitScopeStr;
    private int receiveStatus;
    private int receiveCondition;
    private int newCombinationPay;
    private int splitUseState;
    private int suitDiscount;
    private int suitScope;
    private int userReceiveNum;
    private int canReceiveNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getValidityStr() {
        return validityStr;
    }

    public void setValidityStr(String validityStr) {
        this.validityStr = validityStr;
    }

    public String getReceiveConditionStr() {
        return receiveConditionStr;
    }

    public void setReceiveConditionStr(String receiveConditionStr) {
        this.receiveConditionStr = receiveConditionStr;
    }

    public String getReceiveTermStr() {
        return receiveTermStr;
    }

    public void setReceiveTermStr(String receiveTermStr) {
        this.receiveTermStr = receiveTermStr;
    }

    public String getSuitScopeStr() {
        return suitScopeStr;
    }

    public void setSuitScopeStr(String suitScopeStr) {
        this.suitScopeStr = suitScopeStr;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public int getReceiveCondition() {
        return receiveCondition;
    }

    public void setReceiveCondition(int receiveCondition) {
        this.receiveCondition = receiveCondition;
    }

    public int getNewCombinationPay() {
        return newCombinationPay;
    }

    public void setNewCombinationPay(int newCombinationPay) {
        this.newCombinationPay = newCombinationPay;
    }

    public int getSplitUseState() {
        return splitUseState;
    }

    public void setSplitUseState(int splitUseState) {
        this.splitUseState = splitUseState;
    }

    public int getSuitDiscount() {
        return suitDiscount;
    }

    public void setSuitDiscount(int suitDiscount) {
        this.suitDiscount = suitDiscount;
    }

    public int getSuitScope() {
        return suitScope;
    }

    public void setSuitScope(int suitScope) {
        this.suitScope = suitScope;
    }

    public int getUserReceiveNum() {
        return userReceiveNum;
    }

    public void setUserReceiveNum(int userReceiveNum) {
        this.userReceiveNum = userReceiveNum;
    }

    public int getCanReceiveNum() {
        return canReceiveNum;
    }

    public void setCanReceiveNum(int canReceiveNum) {
        this.canReceiveNum = canReceiveNum;
    }
}
