package com.lorleno.sports.qmty1.ui.personal.adapter.community;

import android.content.Context;

import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.data.CommunityPost;

import java.util.List;

/** The posts a user has browsed. */
public class PostHistoryAdapter extends PostReleaseAdapter {

    public PostHistoryAdapter(Context context, List<CommunityPost> data) {
        super(context, R.layout.item_post_history, data);
    }

    public void setAdminMode(boolean admin) {
        setAdmin(admin);
    }
}
