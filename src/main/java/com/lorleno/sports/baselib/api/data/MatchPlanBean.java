package com.lorleno.sports.baselib.api.data;

/** A planned match in a match's survey (match library, basketball info); nothing reads its fields yet. */
public class MatchPlanBean {
}
