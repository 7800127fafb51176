package com.lorleno.sports.base.user.bean;

/**
 * The answer of following or unfollowing an author (UserHttpApi.attentionAuthor/Cancel): whether
 * the user now follows the author.
 */
public class AttentionResult {
    public boolean isAttention;

    public boolean isIsAttention() {
        return isAttention;
    }
}
