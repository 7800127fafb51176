package com.lorleno.sports.anchor;

/**
 * The anchor push message for the notice of a user opening the top VIP rank, as LiveAnchorService parses and posts it.
 */
public class VipOpenEmperor {
}
