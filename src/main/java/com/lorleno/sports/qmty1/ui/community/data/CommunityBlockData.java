package com.lorleno.sports.qmty1.ui.community.data;

import com.lorleno.sports.common.data.bean.ResponseListBean;

/** One page of a user's block records. */
public class CommunityBlockData extends ResponseListBean<CommunityBlockBean> {
}
