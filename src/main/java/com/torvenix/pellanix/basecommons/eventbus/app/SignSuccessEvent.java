/*
 * Immutable event carrying one boolean that is set at construction and never changed afterward.
 */
package com.torvenix.pellanix.basecommons.eventbus.app;

public final class SignSuccessEvent {
    private final boolean isFlag;

    public SignSuccessEvent(boolean isFlag) {
        this.isFlag = isFlag;
    }

    public final boolean isFlag() {
        return isFlag;
    }
}
