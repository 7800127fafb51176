package com.lorleno.sports.common.data.bean;

import java.util.List;

/**
 * A vote attached to a community post: its title, end date and options.
 */
public class Vote {
    public String id;
    private String voteTitle;
    private String endDate;
    private List<VoteItem> optionList;

    public String getVoteTitle() {
        return voteTitle;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<VoteItem> getOptionList() {
        return optionList;
    }
}
