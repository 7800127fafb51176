/*
 * Inserts a post, delivered through a result callback, into CommunityHotFragmentNew's adapter. It
 * places the post just above the first row of item type 2, ahead of the paged posts, or appends it
 * when no such row exists.
 */
package com.lorleno.sports.qmty1.ui.community.view;

import androidx.annotation.Nullable;

import com.lorleno.sports.common.baserx.ResultCallback;
import com.lorleno.sports.qmty1.data.CommunityPost;

import com.chad.library.adapter.base.entity.MultiItemEntity;

//楼主回复主贴：跟贴/回复的时候
class PostInserter implements ResultCallback<CommunityPost> {
    final CommunityHotFragmentNew fragment;

    PostInserter(CommunityHotFragmentNew fragment){this.fragment = fragment;}

    @Override
    public void onResult(@Nullable CommunityPost communityPost) {
        if (communityPost != null) {
            // The post is tagged type 2 so a later reply is inserted above this one, keeping the
            // newest at the front.
            communityPost.setItemViewType(2);
            int index = -1;
            // The search scans from the top and stops at the first type-2 row, e.g. index 3 when
            // rows 0 to 2 have other types.
            if (null != fragment.adapter.getData() && fragment.adapter.getData().size() > 0) {
                for (int i = 0, size = fragment.adapter.getData().size(); i < size; i++) {
                    if (2 == fragment.adapter.getData().get(i).getItemType()) {
                        index = i;
                        break;
                    }
                }
            }

            // An index of -1 means no type-2 row was found, for example in an empty list, so
            // addData appends at the end.
            if (index > -1) {
                fragment.adapter.addData(index, communityPost);
            } else {
                fragment.adapter.addData(communityPost);
            }
        }
    }
}
