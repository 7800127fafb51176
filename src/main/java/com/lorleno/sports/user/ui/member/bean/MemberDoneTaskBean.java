package com.lorleno.sports.user.ui.member.bean;

/**
 * A member task the user has done, with the points it gave.
 */
public class MemberDoneTaskBean {
    private int taskId;
    private String taskName;
    private String taskType;
    private String finishedDate;
    private Integer value;

    public int getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getFinishedDate() {
        return finishedDate;
    }

    public Integer getValue() {
        return value;
    }
}
