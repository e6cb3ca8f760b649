/*
 * Carries a generic payload along with a flag, a message id string and a request-result boolean,
 * on top of Message, whose constructors receive the request id or message id. hasContent reports
 * whether the payload is non-null. toString prints only the payload.
 */
package com.torvenix.pellanix.forum.bean;

public class DataObject<T> extends Message {
    private int flag;
    /**
     * Only getMsgId and setMsgId read and write this field. No constructor assigns it, including
     * those that pass msgId on to Message.
     */
    private String id;
    private T content = null;

    public DataObject() {
    }

    public DataObject(int requestId) {
        super(requestId);
    }

    /**
     * Only this constructor and the content-plus-msgId one both set a payload and forward a
     * message id to Message.
     */
    public DataObject(T content, int msgType, String msgId) {
        super(msgType, msgId);
        this.content = content;
    }

    public DataObject(int requestId, String msgId) {
        super(requestId, msgId);
    }

    public DataObject(T content) {
        this.content = content;
    }

    public DataObject(T content, String msgId) {
        super(msgId);
        this.content = content;
    }

    public T getContent() {
        return this.content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public boolean hasContent() {
        return this.content != null;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsgId() {
        return id;
    }

    public void setMsgId(String id) {
        this.id = id;
    }

    private boolean reqResult;

    /**
     * Only this constructor sets reqResult. All other constructors leave it false, and leave
     * content null unless it is passed in.
     */
    public DataObject(boolean result) {
        this.reqResult = result;
    }

    public boolean isReqResult() {
        return this.reqResult;
    }

    public void setReqResult(boolean reqResult) {
        this.reqResult = reqResult;
    }

    public String toString() {
        return "DataObject{content=" + this.content + '}';
    }

}
