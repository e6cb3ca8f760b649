package com.torvenix.pellanix.basecommons.bean;

/**
 * Whether the user follows the WeChat official account.
 */
public class WechatOfficialEntity {
    private int wechatState;
    private int officialState;

    public int getWechatState() {
        return wechatState;
    }

    public void setWechatState(int wechatState) {
        this.wechatState = wechatState;
    }

    public int getOfficialState() {
        return officialState;
    }

    public void setOfficialState(int officialState) {
        this.officialState = officialState;
    }

}
