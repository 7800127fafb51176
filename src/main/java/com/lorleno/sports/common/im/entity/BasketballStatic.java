package com.lorleno.sports.common.im.entity;

/** Gson bean of the pushed "BasketballStatic" score field; no caller reads its members yet. */
public class BasketballStatic {
}
