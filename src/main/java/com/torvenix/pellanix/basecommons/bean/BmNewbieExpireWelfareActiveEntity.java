package com.torvenix.pellanix.basecommons.bean;

/**
 * The answer of activating the expiring newcomer welfare: {status, msg, content}.
 */
public class BmNewbieExpireWelfareActiveEntity {
    private int status;
    private String msg;
    private BmNewbieExpireWelfare content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public BmNewbieExpireWelfare getContent() {
        return content;
    }

    public void setContent(BmNewbieExpireWelfare content) {
        this.content = content;
    }

}
