package com.lorleno.sports.baselib.data.live.data.entity;

/** An anchor the room recommends, as the recommend request gives it. */
public class LiveDetailRecommendEntity extends LiveDetailEntityV4.RecommendAnchorBean {
}
