package com.lorleno.sports.common.data.bean;

/**
 * A creator mission of the mission centre: its name, the count reached (value) of the goal
 * (totalNumberOfGoals), and whether the user is already a creator (author).
 */
public class MissionAuthorBean {

    private String name;
    private int value;
    private int totalNumberOfGoals;
    private boolean author;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public int getTotalNumberOfGoals() {
        return totalNumberOfGoals;
    }

    public boolean getAuthor() {
        return author;
    }
}
