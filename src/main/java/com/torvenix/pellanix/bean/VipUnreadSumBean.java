package com.torvenix.pellanix.bean;

/**
 * The VIP upgrade to tell the user about.
 */
public class VipUnreadSumBean {
    private int level;
    private String title;
    private java.util.List<PrivilegesBean> privileges;
    private java.util.List<AwardBean> awardList;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public java.util.List<PrivilegesBean> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(java.util.List<PrivilegesBean> privileges) {
        this.privileges = privileges;
    }

    public java.util.List<AwardBean> getAwardList() {
        return awardList;
    }

    public void setAwardList(java.util.List<AwardBean> awardList) {
        this.awardList = awardList;
    }

}
