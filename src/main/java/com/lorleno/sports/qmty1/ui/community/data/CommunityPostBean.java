package com.lorleno.sports.qmty1.ui.community.data;

import com.lorleno.sports.common.data.bean.ResponseListBean;
import com.lorleno.sports.qmty1.data.CommunityPost;

public class CommunityPostBean extends ResponseListBean<CommunityPost> {
}
