package com.torvenix.pellanix.basecommons.bean;

/**
 * Counters and lists shown around a game's detail page.
 */
public class PeripheralInformationEntity implements java.io.Serializable {
    private int commentReplyCount;
    private int giftBagNum;
    private int transactionNum;
    private int gameToolNum;
    private int favorite;
    private TargetStatisticsEntity targetStatistics;
    private java.util.List<TaskInfosEntity> taskInfoVos;

    public int getCommentReplyCount() {
        return commentReplyCount;
    }

    public void setCommentReplyCount(int commentReplyCount) {
        this.commentReplyCount = commentReplyCount;
    }

    public int getGiftBagNum() {
        return giftBagNum;
    }

    public void setGiftBagNum(int giftBagNum) {
        this.giftBagNum = giftBagNum;
    }

    public int getTransactionNum() {
        return transactionNum;
    }

    public void setTransactionNum(int transactionNum) {
        this.transactionNum = transactionNum;
    }

    public int getGameToolNum() {
        return gameToolNum;
    }

    public void setGameToolNum(int gameToolNum) {
        this.gameToolNum = gameToolNum;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public TargetStatisticsEntity getTargetStatistics() {
        return targetStatistics;
    }

    public void setTargetStatistics(TargetStatisticsEntity targetStatistics) {
        this.targetStatistics = targetStatistics;
    }

    public java.util.List<TaskInfosEntity> getTaskInfoVos() {
        return taskInfoVos;
    }

    public void setTaskInfoVos(java.util.List<TaskInfosEntity> taskInfoVos) {
        this.taskInfoVos = taskInfoVos;
    }

}
