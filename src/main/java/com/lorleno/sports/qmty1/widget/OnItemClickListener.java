package com.lorleno.sports.qmty1.widget;

import app.community.CommunityCircle;

/** A tap on one of the best posts shown by BestPostsItemView: the post and its index on its page. */
public interface OnItemClickListener {
    void onItemClick(CommunityCircle data, int position);
}
