/*
 * Reuses the hot-community post binding for a circle feed. After the parent binds the post, this
 * class hides the circle tag and registers the circleItem view as a child click for the item child
 * click listener. It starts with a null data list, so data must be supplied later.
 */
package com.lorleno.sports.qmty1.ui.community;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.widget.CircleTag;

import res.IdRes2;

/**
 * 圈子帖子适配器
 */
public class CommunityCircleAdapter extends CommunityHotAdapter {
    protected CommunityCircleAdapter() {
        super(null);
    }

    @Override
    protected void convertPost(BaseViewHolder helper, CommunityPost item, int position) {
        super.convertPost(helper, item, position);
        CircleTag circleTag = helper.getView(IdRes2.circleTag);
        circleTag.setVisibility(View.GONE);
        helper.addOnClickListener(IdRes2.circleItem);
    }
}
