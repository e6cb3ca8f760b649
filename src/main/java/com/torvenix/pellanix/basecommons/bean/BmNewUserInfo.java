package com.torvenix.pellanix.basecommons.bean;

import com.torvenix.pellanix.basecommons.bean.RankInfo;
import java.io.Serializable;

/**
 * The signed-in user's profile as the user API returns it.
 */
public class BmNewUserInfo implements Serializable {
    private long id;
    private long userId;
    private String username;
    private String nickname;
    private String phone;
    private String avatar;
    private int sex;
    private String birthday;
    private String contact;
    private int usernameStatus;
    private int passwordStatus;
    private int wechatStatus;
    private int qqStatus;
    private int weiboStatus;
    private int realNameAuthentication;
    private int discountPlan;
    private int nicknameAuditState;
    private String auditingNickname;
    private int avatarAuditState;
    private String auditingAvatar;
    private int limitDays;
    private int countryIdentityStatus;
    private java.util.List<RankInfo> titles;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getUsernameStatus() {
        return usernameStatus;
    }

    public void setUsernameStatus(int usernameStatus) {
        this.usernameStatus = usernameStatus;
    }

    public int getPasswordStatus() {
        return passwordStatus;
    }

    public void setPasswordStatus(int passwordStatus) {
        this.passwordStatus = passwordStatus;
    }

    public int getWechatStatus() {
        return wechatStatus;
    }

    public void setWechatStatus(int wechatStatus) {
        this.wechatStatus = wechatStatus;
    }

    public int getQqStatus() {
        return qqStatus;
    }

    public void setQqStatus(int qqStatus) {
        this.qqStatus = qqStatus;
    }

    public int getWeiboStatus() {
        return weiboStatus;
    }

    public void setWeiboStatus(int weiboStatus) {
        this.weiboStatus = weiboStatus;
    }

    public int getRealNameAuthentication() {
        return realNameAuthentication;
    }

    public void setRealNameAuthentication(int realNameAuthentication) {
        this.realNameAuthentication = realNameAuthentication;
    }

    public int getDiscountPlan() {
        return discountPlan;
    }

    public void setDiscountPlan(int discountPlan) {
        this.discountPlan = discountPlan;
    }

    public int getNicknameAuditState() {
        return nicknameAuditState;
    }

    public void setNicknameAuditState(int nicknameAuditState) {
        this.nicknameAuditState = nicknameAuditState;
    }

    public String getAuditingNickname() {
        return auditingNickname;
    }

    public void setAuditingNickname(String auditingNickname) {
        this.auditingNickname = auditingNickname;
    }

    public int getAvatarAuditState() {
        return avatarAuditState;
    }

    public void setAvatarAuditState(int avatarAuditState) {
        this.avatarAuditState = avatarAuditState;
    }

    public String getAuditingAvatar() {
        return auditingAvatar;
    }

    public void setAuditingAvatar(String auditingAvatar) {
        this.auditingAvatar = auditingAvatar;
    }

    public int getLimitDays() {
        return limitDays;
    }

    public void setLimitDays(int limitDays) {
        this.limitDays = limitDays;
    }

    public int getCountryIdentityStatus() {
        return countryIdentityStatus;
    }

    public void setCountryIdentityStatus(int countryIdentityStatus) {
        this.countryIdentityStatus = countryIdentityStatus;
    }

    public java.util.List<RankInfo> getTitles() {
        return titles;
    }

    public void setTitles(java.util.List<RankInfo> titles) {
        this.titles = titles;
    }

}
