package com.lorleno.sports.common.data.bean;

/**
 * The answer of voting (CommunityApi.votePost): the server's code and message, and the vote as it
 * stands after the vote.
 */
public class VoteResult {
    private int code;
    private String msg;
    private Vote date;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDate(Vote date) {
        this.date = date;
    }

    public Vote getDate() {
        return date;
    }
}
