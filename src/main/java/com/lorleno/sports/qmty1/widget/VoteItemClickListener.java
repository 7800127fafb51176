package com.lorleno.sports.qmty1.widget;

import com.lorleno.sports.common.data.bean.VoteItem;

/**
 * A tap on one option of a vote. T is what the vote is reported with: the Vote itself inside the
 * vote view, the post that holds it in the lists.
 */
public interface VoteItemClickListener<T> {
    void onVoteItemClick(VoteLayout voteLayout, T data, VoteItem voteItem);
}
