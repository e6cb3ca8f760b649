package com.torvenix.pellanix.forum.bean;

/** Posted on the event bus when a login ends: complete is true once the user is signed in. */
public class LoginComplete {
    public boolean complete;

    public LoginComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }
}
