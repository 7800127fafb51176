package com.lorleno.sports.qmty1.ui.personal.adapter.community;

import android.content.Context;

import com.lorleno.sports.qmty1.data.CommunityPost;

import java.util.List;

/** The posts a user has browsed; admins see the block button on each. */
public class PostHistoryAdapter extends PostReleaseAdapter {

    public PostHistoryAdapter(Context context, List<CommunityPost> data) {
        super(context, data);
    }

    public void setAdminMode(boolean admin) {
        setAdmin(admin);
    }
}
