package com.torvenix.pellanix.appcenter.data.bean.comment;

/** The bean reward a comment earned. */
public class CommentRewardInfo {
    private int amount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
