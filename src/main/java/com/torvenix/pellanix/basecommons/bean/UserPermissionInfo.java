package com.torvenix.pellanix.basecommons.bean;

/**
 * The user's forum permissions: a state and the permissions map.
 */
public class UserPermissionInfo {
    public String state;
    public Object msg;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

}
