package com.lorleno.sports.qmty1.ui.community.data;

import com.lorleno.sports.circle.model.entity.CircleHotItemBean;
import com.lorleno.sports.qmty1.data.CommunityPost;
import java.io.Serializable;
import java.util.List;

public class CommunityRecommendBean implements Serializable {
    public List<CircleHotItemBean> hotCircleList;
    public List<CommunityPost> bestPosts;
}
