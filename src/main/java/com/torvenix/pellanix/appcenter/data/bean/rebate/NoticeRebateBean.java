package com.torvenix.pellanix.appcenter.data.bean.rebate;

/** Whether the user has unread rebate notices for a game. */
public class NoticeRebateBean {
    private int unreadCount;
    private String content;

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
