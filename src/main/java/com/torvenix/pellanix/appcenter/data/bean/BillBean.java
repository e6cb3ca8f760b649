package com.torvenix.pellanix.appcenter.data.bean;

/** One order of the user's bill. */
public class BillBean {
    private String orderNo;
    private String transName;
    private String createTime;
    private String transAmountStr;
    private String bmbAmountStr;
    private String bmbCardAmountStr;
    private String voucherAmountStr;
    private String combination;
    private int payProcess;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTransName() {
        return transName;
    }

    public void setTransName(String transName) {
        this.transName = transName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTransAmountStr() {
        return transAmountStr;
    }

    public void setTransAmountStr(String transAmountStr) {
        this.transAmountStr = transAmountStr;
    }

    public String getBmbAmountStr() {
        return bmbAmountStr;
    }

    public void setBmbAmountStr(String bmbAmountStr) {
        this.bmbAmountStr = bmbAmountStr;
    }

    public String getBmbCardAmountStr() {
        return bmbCardAmountStr;
    }

    public void setBmbCardAmountStr(String bmbCardAmountStr) {
        this.bmbCardAmountStr = bmbCardAmountStr;
    }

    public String getVoucherAmountStr() {
        return voucherAmountStr;
    }

    public void setVoucherAmountStr(String voucherAmountStr) {
        this.voucherAmountStr = voucherAmountStr;
    }

    public String getCombination() {
        return combination;
    }

    public void setCombination(String combination) {
        this.combination = combination;
    }

    public int getPayProcess() {
        return payProcess;
    }

    public void setPayProcess(int payProcess) {
        this.payProcess = payProcess;
    }
}
