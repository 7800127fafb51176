package com.lorleno.sports.anchor;

/**
 * The anchor push message for a lucky package (red packet) sent or grabbed in a live room, as LiveAnchorService parses and posts it.
 */
public class LuckyPkgMsg {
}
