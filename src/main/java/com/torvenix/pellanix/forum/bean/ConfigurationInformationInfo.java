package com.torvenix.pellanix.forum.bean;

/**
 * The third-party sign-in settings the server gives for a platform ("wechat"): the scope and state to send with
 * the sign-in request, and back with the code it returns.
 */
public class ConfigurationInformationInfo {

    private String scope;
    private String state;

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
