/*
 * Takes the post produced by CommunityPost.clone and shows it in CircleDetailFragment's list with
 * view type 2.
 */
package com.lorleno.sports.circle.ui.activity;

import androidx.annotation.Nullable;

import com.lorleno.sports.common.baserx.ResultCallback;
import com.lorleno.sports.qmty1.data.CommunityPost;

class ReplyPostCallback implements ResultCallback<CommunityPost> {

    final CircleDetailFragment fragment;

    ReplyPostCallback(CircleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(@Nullable CommunityPost post) {
        if (post != null) {
            int index = -1;
            post.setItemViewType(2);
            // With at least one row, the post goes first (index 0). With a null or empty list, the
            // content view is shown in place of the empty state and the post is appended.
            if (fragment.adapter.getData() != null && fragment.adapter.getData().size() > 0) {
                index = 0;
            }
            if (index > -1) {
                fragment.adapter.addData(index, post);
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.showContent();
                fragment.adapter.addData(post);
            }
        }
    }
}
