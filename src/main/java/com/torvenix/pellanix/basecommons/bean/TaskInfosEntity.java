package com.torvenix.pellanix.basecommons.bean;

/**
 * A task offered on a game's detail page.
 */
public class TaskInfosEntity {
    private int id;
    private String name;
    private String description;
    private String taskReward;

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

    public String getTaskReward() {
        return taskReward;
    }

    public void setTaskReward(String taskReward) {
        this.taskReward = taskReward;
    }

}
