package com.lorleno.sports.common.data.bean;

/**
 * One advertisement of a common ad slot (CommonVM.adsData). Nothing reads its fields.
 */
public class CommonAdv {
}
