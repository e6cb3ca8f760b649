package com.torvenix.pellanix.basecommons.bean;

/**
 * Whether account trading asks for verification: recycleSwitch 1 for on.
 */
public class AccountTransactionVerifyBean {
    private int recycleSwitch;
    private int goodsDepreciate;

    public int getRecycleSwitch() {
        return recycleSwitch;
    }

    public void setRecycleSwitch(int recycleSwitch) {
        this.recycleSwitch = recycleSwitch;
    }

    public int getGoodsDepreciate() {
        return goodsDepreciate;
    }

    public void setGoodsDepreciate(int goodsDepreciate) {
        this.goodsDepreciate = goodsDepreciate;
    }

}
