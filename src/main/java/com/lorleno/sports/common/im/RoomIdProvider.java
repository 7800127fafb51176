/*
 * Source of the chat room ids that a service subscribes to: global, live, per-sport and e-sport
 * lists, member level, the switches, domain update and gray switch. BaseImService builds one in
 * init() through buildGetPushRoomId().
 */
package com.lorleno.sports.common.im;

public interface RoomIdProvider {
    String getGlobalRoomId();
    String getLiveGlobalRoomId();
    String getBaseballListRoomId();
    String getFootballListRoomId();
    String getBasketballListRoomId();
    String getTennisListRoomId();
    String getESportKOGListRoomId();
    String getESportLOLListRoomId();
    String getESportCSGOListRoomId();
    String getESportDOTA2ListRoomId();
    String getMemberLevelRoomId();
    String getActiveSwitchRoomId();
    String getDomainUpdateRoomId();
    String getImGraySwitchRoomId();
}
