package com.torvenix.pellanix.basecommons.bean;

/**
 * An account saved on the device for quick sign-in.
 */
public class SimpleUser {
    private String username;
    private String password;
    private String timeSort;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTimeSort() {
        return timeSort;
    }

    public void setTimeSort(String timeSort) {
        this.timeSort = timeSort;
    }

    public SimpleUser() {
    }

    public SimpleUser(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
