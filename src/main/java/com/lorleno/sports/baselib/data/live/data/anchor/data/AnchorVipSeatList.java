package com.lorleno.sports.baselib.data.live.data.anchor.data;

import com.lorleno.sports.baselib.data.live.data.entity.AnchorVipSeat;
import com.lorleno.sports.common.data.bean.ResponseListBean;

/** One page of an anchor's VIP seats. */
public class AnchorVipSeatList extends ResponseListBean<AnchorVipSeat> {
}
