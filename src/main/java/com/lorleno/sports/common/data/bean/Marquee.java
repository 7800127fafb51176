package com.lorleno.sports.common.data.bean;

/**
 * One scrolling notice line (CommonVM.marqueeData). Nothing reads its fields.
 */
public class Marquee {
}
