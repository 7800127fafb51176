package com.lorleno.sports.baselib.data;

import com.lorleno.sports.common.data.bean.ResponseListBean;

/** One page of a list answer, as the e-sports team and ranking screens read it (see ResponseListBean). */
public class PageResponse<T> extends ResponseListBean<T> {
}
