/*
 * A plain holder for a token string, its user id and two expiry values: expiredTime as text and
 * expiresIn as an int. The class never derives one expiry value from the other, so a caller that
 * changes one must update the other itself. Unlike the audit beans in this package, it is not
 * Serializable.
 */
package com.pellanix.greendaolib.bean;

public class BmUserToken {
    private String expiredTime;
    private int expiresIn;
    private String token;
    private int userId;

    public BmUserToken(String expiredTime, int expiresIn, String token, int userId) {
        this.expiredTime = expiredTime;
        this.expiresIn = expiresIn;
        this.token = token;
        this.userId = userId;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public BmUserToken() {
    }
}
