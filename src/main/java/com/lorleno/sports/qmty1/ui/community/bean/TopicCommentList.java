package com.lorleno.sports.qmty1.ui.community.bean;

import com.lorleno.sports.common.data.bean.ResponseListBean;
import com.lorleno.sports.qmty1.data.CommunityPost;

/** One page of the replies to a post, with the post itself. */
public class TopicCommentList extends ResponseListBean<CommunityPost> {
    public CommunityPost topic;
}
