package com.torvenix.pellanix.appcenter.data.bean.comment;

/** The score summary of a game's comments. */
public class CommentScoreInfo {
    private String averageScore;
    private int scoreCount;
    private int commentCount;
    private String oneStarRatio;
    private String twoStarRatio;
    private String threeStarRatio;
    private String fourStarRatio;
    private String fiveStarRatio;

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getOneStarRatio() {
        return oneStarRatio;
    }

    public void setOneStarRatio(String oneStarRatio) {
        this.oneStarRatio = oneStarRatio;
    }

    public String getTwoStarRatio() {
        return twoStarRatio;
    }

    public void setTwoStarRatio(String twoStarRatio) {
        this.twoStarRatio = twoStarRatio;
    }

    public String getThreeStarRatio() {
        return threeStarRatio;
    }

    public void setThreeStarRatio(String threeStarRatio) {
        this.threeStarRatio = threeStarRatio;
    }

    public String getFourStarRatio() {
        return fourStarRatio;
    }

    public void setFourStarRatio(String fourStarRatio) {
        this.fourStarRatio = fourStarRatio;
    }

    public String getFiveStarRatio() {
        return fiveStarRatio;
    }

    public void setFiveStarRatio(String fiveStarRatio) {
        this.fiveStarRatio = fiveStarRatio;
    }
}
