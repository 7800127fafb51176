package com.lorleno.sports.common.im.entity;

/** Gson bean of a pushed football "FootballScore" value (see ScoreFieldFactory). */
public class FootballScore extends MatchPush {
}
