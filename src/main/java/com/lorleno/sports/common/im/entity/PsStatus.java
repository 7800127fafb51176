package com.lorleno.sports.common.im.entity;

/** Gson bean of a pushed football "PsStatus" value (see ScoreFieldFactory). */
public class PsStatus extends MatchPush {
}
