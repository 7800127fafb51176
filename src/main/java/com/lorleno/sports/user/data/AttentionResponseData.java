package com.lorleno.sports.user.data;

import com.lorleno.sports.common.data.bean.ResponseListBean;

/**
 * One page of the follow list.
 */
public class AttentionResponseData extends ResponseListBean<AttentionItemData> {
}
