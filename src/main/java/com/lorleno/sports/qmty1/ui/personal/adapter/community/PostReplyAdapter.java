package com.lorleno.sports.qmty1.ui.personal.adapter.community;

import android.content.Context;

import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.data.CommunityPost;

import java.util.List;

/** The replies a user wrote, each with the post it answers. */
public class PostReplyAdapter extends PostReleaseAdapter {

    public PostReplyAdapter(List<CommunityPost> data, Context context) {
        super(context, R.layout.item_post_reply, data);
    }
}
