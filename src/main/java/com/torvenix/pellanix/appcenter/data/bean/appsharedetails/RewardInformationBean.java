package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

import java.util.List;

/** What the user may reward a share with, and the rewards given so far. */
public class RewardInformationBean {
    private int userBmdAmount;
    private int maxAmount;
    private int rewardTimes;
    private String comment;
    private List<RewardAmountsBean> rewardAmounts;
    private List<RewardRecordsBean> rewardRecords;

    public int getUserBmdAmount() {
        return userBmdAmount;
    }

    public void setUserBmdAmount(int userBmdAmount) {
        this.userBmdAmount = userBmdAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public int getRewardTimes() {
        return rewardTimes;
    }

    public void setRewardTimes(int rewardTimes) {
        this.rewardTimes = rewardTimes;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<RewardAmountsBean> getRewardAmounts() {
        return rewardAmounts;
    }

    public void setRewardAmounts(List<RewardAmountsBean> rewardAmounts) {
        this.rewardAmounts = rewardAmounts;
    }

    public List<RewardRecordsBean> getRewardRecords() {
        return rewardRecords;
    }

    public void setRewardRecords(List<RewardRecordsBean> rewardRecords) {
        this.rewardRecords = rewardRecords;
    }

    public static class RewardAmountsBean {
        private int amount;
        private boolean isSelect;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }

    public static class RewardRecordsBean {
        private String avatar;
        private String nickname;
        private int amount;
        private String comment;
        private String createTime;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
