package com.lorleno.sports.baselib.api.data;

import java.util.List;

/**
 * The groups and rounds of a league season, with the server's current group and round and how
 * deep the current choice goes (selectLevel: 1 group, 2 round, 3 a bo inside the round).
 */
public class RoundInfoResponse {
    public List<RoundInfo> groupRoundBo;
    public String groupId;
    public String groupName;
    public String round;
    public int selectLevel;

    public List<RoundInfo> getGroupRoundBo() {
        return groupRoundBo;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRound() {
        return round;
    }

    public int getSelectLevel() {
        return selectLevel;
    }
}
