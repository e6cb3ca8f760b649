package com.pellanix.greendaolib.bean;

/**
 * One forum search history entry.
 */
public class BBSSearchTable {

    private Long id;
    private String inputKey;

    public BBSSearchTable(Long id, String inputKey) {
        this.id = id;
        this.inputKey = inputKey;
    }

    public BBSSearchTable() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInputKey() {
        return inputKey;
    }

    public void setInputKey(String inputKey) {
        this.inputKey = inputKey;
    }

}
