/*
 * Serializable data holder for one reward record, with a plain getter and setter for each field
 * and no validation. The ints read 0 and the strings and list read null until their setters run.
 * Both time values are kept as the strings supplied and are never parsed here.
 */
package com.torvenix.pellanix.download.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 赏金 实体类
 */
public class ShareRewardBean implements Serializable {
    private int amount;
    private String comment;
    private String createTime;
    private int growthLevel;
    private String headUrl;
    private int id;
    /**
     * The list passed to setMedals is stored as that same reference and returned as is by
     * getMedals, so changes made through either side show up in this bean.
     */
    private List<String> medals;
    private String nickname;
    private String rewardDateStr;
    /**
     * targetId and targetUserId are separate values set on their own; no method here derives one
     * from the other or from userId.
     */
    private int targetId;
    private int targetUserId;
    private int userId;
    private int vipLevel;


    public int getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGrowthLevel() {
        return growthLevel;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getId() {
        return id;
    }

    public List<String> getMedals() {
        return medals;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRewardDateStr() {
        return rewardDateStr;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getTargetUserId() {
        return targetUserId;
    }

    public int getUserId() {
        return userId;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGrowthLevel(int growthLevel) {
        this.growthLevel = growthLevel;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMedals(List<String> medals) {
        this.medals = medals;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRewardDateStr(String rewardDateStr) {
        this.rewardDateStr = rewardDateStr;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
