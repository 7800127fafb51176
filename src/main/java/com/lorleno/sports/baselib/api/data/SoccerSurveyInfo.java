package com.lorleno.sports.baselib.api.data;

/** The survey text of a match (match library, basketball info); nothing reads its fields yet. */
public class SoccerSurveyInfo {
}
