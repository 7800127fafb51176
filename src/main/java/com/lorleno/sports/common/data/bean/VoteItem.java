package com.lorleno.sports.common.data.bean;

/**
 * One option of a Vote.
 */
public class VoteItem {
    public String id;
    private String voteOption;

    public String getVoteOption() {
        return voteOption;
    }
}
