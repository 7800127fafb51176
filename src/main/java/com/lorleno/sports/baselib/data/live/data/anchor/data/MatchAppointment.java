package com.lorleno.sports.baselib.data.live.data.anchor.data;

import com.lorleno.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.lorleno.sports.common.data.bean.ResponseListBean;

/** One page of the matches the user booked. */
public class MatchAppointment extends ResponseListBean<MatchInfo> {
}
