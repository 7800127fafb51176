package com.lorleno.sports.common.im.entity;

/** Gson bean of the pushed "SingleNodeBean" score field; no caller reads its members yet. */
public class SingleNodeBean {
}
