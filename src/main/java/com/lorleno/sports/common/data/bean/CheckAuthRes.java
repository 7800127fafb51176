package com.lorleno.sports.common.data.bean;

/**
 * The result of an authorisation check (CommonVM.authResult). Nothing reads its fields.
 */
public class CheckAuthRes {
}
