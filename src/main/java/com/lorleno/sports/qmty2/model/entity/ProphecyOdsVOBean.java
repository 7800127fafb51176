package com.lorleno.sports.qmty2.model.entity;

/** Gson bean: a prophecy's odds, the same members as a material's match odds. */
public class ProphecyOdsVOBean extends MaterialDetailOdd {
}
