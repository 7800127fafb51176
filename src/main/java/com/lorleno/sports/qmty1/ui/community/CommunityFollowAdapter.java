/*
 * A followed-topics list that binds exactly like CommunityHotAdapter and adds nothing of its own.
 */
package com.lorleno.sports.qmty1.ui.community;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 圈子占比（关注）话题列表适配器
 */
public class CommunityFollowAdapter extends CommunityHotAdapter {
    public CommunityFollowAdapter(List<MultiItemEntity> data) {
        super(data);
    }
}
