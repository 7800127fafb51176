package com.lorleno.sports.anchor;

/**
 * The anchor push message for a broadcast (horn) message of a live room, or its refusal, as LiveAnchorService parses and posts it.
 */
public class LiveBroadcastMsg {
}
