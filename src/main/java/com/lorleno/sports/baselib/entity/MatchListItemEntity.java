package com.lorleno.sports.baselib.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class MatchListItemEntity implements Serializable {
}
