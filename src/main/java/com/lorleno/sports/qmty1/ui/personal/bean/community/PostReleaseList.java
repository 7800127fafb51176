package com.lorleno.sports.qmty1.ui.personal.bean.community;

import com.lorleno.sports.common.data.bean.ResponseListBean;
import com.lorleno.sports.qmty1.data.CommunityPost;

public class PostReleaseList extends ResponseListBean<CommunityPost> {
}
