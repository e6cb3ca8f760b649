package com.torvenix.pellanix.basecommons.bean;

/**
 * A plain result of the forum API: its state and message.
 */
public class MsgInfo {
    public int state;
    public int speech_state;
    public String msg;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSpeech_state() {
        return speech_state;
    }

    public void setSpeech_state(int speech_state) {
        this.speech_state = speech_state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
