package com.lorleno.sports.common.im.entity;

/** Gson bean of the pushed odds field: the same odds values as the match-list odds bean. */
public class OdsBean extends com.lorleno.sports.qmty2.entity.OdsBean {
}
