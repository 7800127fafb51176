package com.lorleno.sports.anchor;

/**
 * The anchor push message for a change of the user's wealth level, as LiveAnchorService parses and posts it.
 */
public class LiveWealthLevel {
}
