package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * One configuration entry: its key and its URL-encoded value.
 */
public class CommonSingleConfig implements Serializable {
    private String key;
    private String value;
    private long serverCurrentTimeMillis;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getServerCurrentTimeMillis() {
        return serverCurrentTimeMillis;
    }

    public void setServerCurrentTimeMillis(long serverCurrentTimeMillis) {
        this.serverCurrentTimeMillis = serverCurrentTimeMillis;
    }

}
