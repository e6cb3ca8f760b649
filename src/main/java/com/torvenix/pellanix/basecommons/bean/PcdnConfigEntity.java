package com.torvenix.pellanix.basecommons.bean;

/**
 * A PCDN setting for downloads.
 */
public class PcdnConfigEntity {
    private String domain;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

}
