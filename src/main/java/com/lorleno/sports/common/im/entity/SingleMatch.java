package com.lorleno.sports.common.im.entity;

/** A match followed on its own through the IM score messages (ImMatchState's list). */
public class SingleMatch {
}
