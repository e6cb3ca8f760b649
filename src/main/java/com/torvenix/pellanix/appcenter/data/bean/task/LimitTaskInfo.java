package com.torvenix.pellanix.appcenter.data.bean.task;

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import java.util.List;

/** A time-limited task, with the games it applies to. */
public class LimitTaskInfo {
    private int id;
    private String name;
    private String description;
    private String classification;
    private String startTime;
    private String endTime;
    private int rechargeAmount;
    private TaskReward taskReward;
    private List<TaskRefAppListInfo> taskRefAppList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(int rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public TaskReward getTaskReward() {
        return taskReward;
    }

    public void setTaskReward(TaskReward taskReward) {
        this.taskReward = taskReward;
    }

    public List<TaskRefAppListInfo> getTaskRefAppList() {
        return taskRefAppList;
    }

    public void setTaskRefAppList(List<TaskRefAppListInfo> taskRefAppList) {
        this.taskRefAppList = taskRefAppList;
    }

    public static class TaskReward {
        private String type;
        private int amount;
        private String voucherName;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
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
