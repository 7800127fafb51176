/*
 * Receives the copy made by CommunityPost.clone after the zone owner publishes a post. The copy's
 * view type is set by whether it has a video URL, and the post is added at the top of the
 * fragment's list. The callback then adds one to the presenter total and republishes the zone
 * count to the parent page.
 */
package com.lorleno.sports.qmty1.ui.personal.view.community;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.baserx.ResultCallback;
import com.lorleno.sports.micro_video.bean.Count;
import com.lorleno.sports.qmty1.data.CommunityPost;

class PostInsertCallback implements ResultCallback<CommunityPost> {

    final PersonalPostReleaseFragment fragment;

    PostInsertCallback(PersonalPostReleaseFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResult(@Nullable CommunityPost dataOne) {
        if (dataOne != null) {
            // item view type: 2 for a post with video, 1 for a plain post
            if (!TextUtils.isEmpty(dataOne.getVideoUrl())) {
                dataOne.setItemViewType(2);
            } else {
                dataOne.setItemViewType(1);
            }
            // Writes to the fragment's shared posts list that backs the adapter, so the full
            // redraw below shows the new first row.
            fragment.posts.add(0, dataOne);
            fragment.adapter.notifyDataSetChanged();
            if (fragment.posts.size() > 0) {
                fragment.showContent();
            }
            fragment.presenter.setTotalCount(fragment.presenter.getTotalCount() + 1);
            LiveEventBus.get(
                    "KEY_EVENT_COMMUNITY_ZONE_COUNT__" + fragment.zoneParams
                            .getParentHashCode(),
                    Count.class).post(
                    new Count(fragment.presenter.getTotalCount(), fragment.zoneParams.getIndex()));
        }
    }
}
