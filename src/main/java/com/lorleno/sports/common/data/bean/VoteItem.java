package com.lorleno.sports.common.data.bean;

/**
 * One option of a Vote.
 */
public class VoteItem {
    private String voteOption;

    public String getVoteOption() {
        return voteOption;
    }
}
