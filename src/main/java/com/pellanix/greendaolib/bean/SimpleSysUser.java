package com.pellanix.greendaolib.bean;

/**
 * A user's name, nickname and head image.
 */
public class SimpleSysUser {

    private Long id;
    private String userName;
    private String nikeName;
    private String headUrl;

    public SimpleSysUser(Long id, String userName, String nikeName, String headUrl) {
        this.id = id;
        this.userName = userName;
        this.nikeName = nikeName;
        this.headUrl = headUrl;
    }

    public SimpleSysUser() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

}
