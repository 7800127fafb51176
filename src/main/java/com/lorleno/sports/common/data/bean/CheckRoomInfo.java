package com.lorleno.sports.common.data.bean;

/**
 * The result of a live-room check (CommonVM.roomCheckData). Nothing reads its fields.
 */
public class CheckRoomInfo {
}
