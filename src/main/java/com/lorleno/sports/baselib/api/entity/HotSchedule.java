package com.lorleno.sports.baselib.api.entity;

/** A day of the hot-match schedule (MatchHotVM.schedules); no member is read yet. */
public class HotSchedule {
}
