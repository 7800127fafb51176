package com.lorleno.sports.baselib.api.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A group of a league season (e.g. "A", or the season itself) with its rounds. */
public class RoundInfo implements Serializable {
    public String groupId;
    public String groupName;
    public List<RoundItem> roundList = new ArrayList<>();

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<RoundItem> getRoundList() {
        return roundList;
    }
}
