package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/**
 * Stores one user's locally kept login data as seven strings: username, password, channel,
 * statistical, token, landing time and expiry. Instances can go through Java serialization. Values
 * are stored exactly as given, with no parsing, trimming or null checks.
 */
public class SimpleUserLocalRecord implements Serializable {

    private String username;
    private String password;
    private String channel;
    private String statistical;
    private String token;
    private String landingTime;
    private String expires;

    /**
     * With the no-arg constructor, every field stays null until its setter is called.
     */
    public SimpleUserLocalRecord() {
    }

    /**
     * Arguments map to fields in declaration order, so callers must pass landingTime before
     * expires. Swapping these two strings compiles without error, because both are String.
     */
    public SimpleUserLocalRecord(String username, String password, String channel, String statistical, String token, String landingTime, String expires) {
        this.username = username;
        this.password = password;
        this.channel = channel;
        this.statistical = statistical;
        this.token = token;
        this.landingTime = landingTime;
        this.expires = expires;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Returned as the raw string that was stored. Nothing here turns it into a time or compares it
     * with landingTime.
     */
    public String getExpires() {
        return expires;
    }

    public String getLandingTime() {
        return landingTime;
    }

    public String getPassword() {
        return password;
    }

    public String getStatistical() {
        return statistical;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setLandingTime(String landingTime) {
        this.landingTime = landingTime;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStatistical(String statistical) {
        this.statistical = statistical;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Builds one string with every field quoted in declaration order, including password and
     * token. A null field appears as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "SimpleUserLocalRecord{" +
                "username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", channel='" + channel + '\'' +
                ", statistical='" + statistical + '\'' +
                ", token='" + token + '\'' +
                ", landingTime='" + landingTime + '\'' +
                ", expires='" + expires + '\'' +
                '}';
    }
}
