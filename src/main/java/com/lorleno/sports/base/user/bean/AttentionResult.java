package com.lorleno.sports.base.user.bean;

/**
 * The answer of following or unfollowing an author (UserHttpApi.attentionAuthor/Cancel); callers
 * only need that it succeeded.
 */
public class AttentionResult {
}
