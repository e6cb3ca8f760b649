package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** The base of a request's answer: which request it answers (requestId) and its message type and id. */
public class Message implements Serializable {
    private int requestId;
    private int msgType;
    private String msgId;
    /** The answer's status code (e.g. 40100 when the token is no longer valid). */
    private int status;

    public Message() {
    }

    public Message(int requestId) {
        this.requestId = requestId;
    }

    public Message(int msgType, String msgId) {
        this.msgType = msgType;
        this.msgId = msgId;
    }

    public Message(String msgId) {
        this.msgId = msgId;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
