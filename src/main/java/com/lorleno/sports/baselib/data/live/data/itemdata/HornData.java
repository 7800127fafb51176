package com.lorleno.sports.baselib.data.live.data.itemdata;

import com.lorleno.sports.common.data.bean.ResponseListBean;

/** One page of the user's horn (broadcast) messages. */
public class HornData extends ResponseListBean<TheHornItem> {
}
