package com.torvenix.pellanix.bean;

import com.torvenix.pellanix.basecommons.bean.RewardEntity;

/**
 * The newcomer welfare.
 */
public class BmNewUserWelfare {
    private String commonContent;
    private String giftBagContent;
    private RewardEntity giftBagGoods;
    private java.util.List<RewardEntity> reward;

    public String getCommonContent() {
        return commonContent;
    }

    public void setCommonContent(String commonContent) {
        this.commonContent = commonContent;
    }

    public String getGiftBagContent() {
        return giftBagContent;
    }

    public void setGiftBagContent(String giftBagContent) {
        this.giftBagContent = giftBagContent;
    }

    public RewardEntity getGiftBagGoods() {
        return giftBagGoods;
    }

    public void setGiftBagGoods(RewardEntity giftBagGoods) {
        this.giftBagGoods = giftBagGoods;
    }

    public java.util.List<RewardEntity> getReward() {
        return reward;
    }

    public void setReward(java.util.List<RewardEntity> reward) {
        this.reward = reward;
    }

}
