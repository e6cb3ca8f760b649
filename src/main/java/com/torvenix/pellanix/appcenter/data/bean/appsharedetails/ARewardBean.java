package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

/** The reward settings of a shared app (the comment hint). */
public class ARewardBean {
    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
