package com.lorleno.sports.baselib.api.data;

/** The figures of a match's survey (match library, basketball info); nothing reads its fields yet. */
public class SoccerSurveyDigital {
}
