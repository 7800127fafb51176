package com.lorleno.sports.common.im.entity;

/** Gson bean: the server's verdict on a chat message (ImApi.checkMessage); no field is read yet. */
public class MsgCheckResult {
}
