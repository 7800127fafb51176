package com.lorleno.sports.anchor;

/**
 * The anchor push message for the feedback of a gift sent in a live room, as LiveAnchorService parses and posts it.
 */
public class LiveGiftFeedback {
}
