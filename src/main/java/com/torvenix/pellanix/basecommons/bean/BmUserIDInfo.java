package com.torvenix.pellanix.basecommons.bean;

/**
 * The user's real name and ID card number.
 */
public class BmUserIDInfo {
    private String realName;
    private String idCardNumber;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

}
