package com.torvenix.pellanix.download.bean;

/**
 * What a user needs before posting (e.g. "phone", "realname").
 */
public class PostingThresholdEntity {
    private java.util.List<String> thresholdCodes;

    public java.util.List<String> getThresholdCodes() {
        return thresholdCodes;
    }

    public void setThresholdCodes(java.util.List<String> thresholdCodes) {
        this.thresholdCodes = thresholdCodes;
    }

}
