package com.lorleno.sports.qmty1.data;

import com.lorleno.sports.common.data.bean.ResponseListBean;

public class CommentList extends ResponseListBean<CommitBean> {
}
