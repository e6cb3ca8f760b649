package com.torvenix.pellanix.basecommons.bean;

/**
 * A certificate to show for a package name.
 */
public class BmCertificateEntity {
    private String packageName;
    private String cert;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

}
