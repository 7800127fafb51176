package com.lorleno.sports.anchor;

/**
 * The anchor push message for the app-wide marquee of a big gift, as LiveAnchorService parses and posts it.
 */
public class VipBigGiftGlobalMarquee {
}
