package com.lorleno.sports.common.im.entity;

/** Gson bean of a pushed football "PsScore" value (see ScoreFieldFactory). */
public class PsScore extends MatchPush {
}
