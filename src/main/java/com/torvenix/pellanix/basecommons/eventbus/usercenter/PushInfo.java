/*
 * Mutable holder for one push client id. The no-argument constructor leaves it null, and the other
 * constructor stores the given value unchecked.
 */
package com.torvenix.pellanix.basecommons.eventbus.usercenter;

public final class PushInfo {

    private String pushClientId;

    public PushInfo() {
    }

    public final String getPushClientId() {
        return pushClientId;
    }

    public final void setPushClientId(String pushClientId) {
        this.pushClientId = pushClientId;
    }

    public PushInfo(String pushClientId) {
        this.pushClientId = pushClientId;
    }
}
