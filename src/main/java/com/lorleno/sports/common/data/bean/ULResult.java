package com.lorleno.sports.common.data.bean;

/**
 * The result of a user-level request (CommonVM.ulResult). Nothing reads its fields.
 */
public class ULResult {
}
