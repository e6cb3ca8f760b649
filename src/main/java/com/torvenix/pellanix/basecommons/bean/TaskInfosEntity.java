package com.torvenix.pellanix.basecommons.bean;

/**
 * A task offered on a game's detail page and its reward.
 */
public class TaskInfosEntity implements java.io.Serializable {
    private String name;
    private String description;
    private TaskRewardEntity taskReward;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public TaskRewardEntity getTaskReward() {
        return taskReward;
    }

    public void setTaskReward(TaskRewardEntity taskReward) {
        this.taskReward = taskReward;
    }

    /** What a task gives: "point" (beans), "card" (a coin card worth amount) or "voucher". */
    public static class TaskRewardEntity implements java.io.Serializable {
        private String type;
        private long amount;
        private String voucherName;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public String getVoucherName() {
            return voucherName;
        }

        public void setVoucherName(String voucherName) {
            this.voucherName = voucherName;
        }
    }
}
