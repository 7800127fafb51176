/*
 * Turns a Rong IM Message whose content is a TextMessage carrying JSON into a ChatMsgBody for the
 * chat UI. The text is parsed with Gson into ImMessageContent. The message envelope supplies the
 * message id, uid, target id (used as the session id), sender and sent time, and the parsed fields
 * fill in the rest. Wrong content class, null text or bad JSON yields null instead of an
 * exception. The history flag comes from comparing the sent time with BaseImService.enterTimeMap.
 */
package com.lorleno.sports.common.im;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorleno.sports.baselib.data.live.ChatMsgBody;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ChatMessageConverter {


    /**
     * Returns null for a null message, for non-text content (the ClassCastException is caught),
     * for null text, for malformed JSON, and for JSON that Gson reads as null, such as an empty
     * string. Callers must handle null.
     */
    public static ChatMsgBody convert(Message message) {
        if (message == null) return null;
        ImMessageContent imMessageContent;
        // 消息的内容
        try {
            String json = ((TextMessage) message.getContent()).getContent();
            if (json == null) return null;
            Gson gson = new Gson();
            imMessageContent = gson.fromJson(json, ImMessageContent.class);
            if (imMessageContent == null) return null;
        } catch (Exception e) {
            return null;
        }

        boolean isHistoryMsg = isHistoryMessage(message);
        ChatMsgBody msgBody = new ChatMsgBody();
        // 消息id
        msgBody.setId((long) message.getMessageId());
        msgBody.setMsgUid(message.getUId());
        // 房间号 sessionId
        msgBody.setSessionId(message.getTargetId());
        // userId
        msgBody.setUserId(TextUtils.isEmpty(imMessageContent.userId) ? message.getSenderUserId() : imMessageContent.userId);
        // userName
        msgBody.setNickName(imMessageContent.nickname);
        msgBody.setMsgType(imMessageContent.type);
        msgBody.setContent(imMessageContent.content);
        msgBody.setCount(imMessageContent.count);

        // ImMessageContent has no user type or level, so these are set to empty strings; status is
        // always 1.
        msgBody.setUserType("");
        msgBody.setUserLevel("");

        msgBody.setFontColor(null);
        msgBody.setFromAccount(message.getSenderUserId());
        msgBody.setStatus(1);
        msgBody.setCreatTime(imMessageContent.creatTime);

        // Only the room record id and the content color are turned from null into ""; the other
        // string fields are passed through and may be null.
        msgBody.setRoomRecordId(imMessageContent.roomRecordId == null ? "" : imMessageContent.roomRecordId);

        msgBody.setSendTime(message.getSentTime());
        msgBody.setContentColor(imMessageContent.contentColor == null ? "" : imMessageContent.contentColor);

        msgBody.setNobleLevel(imMessageContent.nobleLevel);
        msgBody.setWealthLevel(imMessageContent.wealthLevel);
        msgBody.setLeftUrl(imMessageContent.leftUrl);
        msgBody.setCenterUrl(imMessageContent.centerUrl);
        msgBody.setExperienceLevel(imMessageContent.experienceLevel);
        msgBody.setRightUrl(imMessageContent.rightUrl);
        msgBody.setColorBarrageBotColor(imMessageContent.colorBarrageBotColor);
        msgBody.setColorBarrageLogoUrl(imMessageContent.colorBarrageLogoUrl);
        msgBody.setColorBarrageName(imMessageContent.colorBarrageName);
        msgBody.setColorBarrageFont(imMessageContent.colorBarrageFont);
        msgBody.setHeadUrl(imMessageContent.headUrl);
        msgBody.setWealthImgUrl(imMessageContent.wealthImgUrl);
        msgBody.setMountUrl(imMessageContent.mountUrl);
        msgBody.setMountName(imMessageContent.mountName);
        msgBody.setContinuityStatus(imMessageContent.continuityStatus);


        msgBody.setAnimationUrl(imMessageContent.animationUrl);
        msgBody.setMultiple(imMessageContent.multiple);
        msgBody.setQz(imMessageContent.qz);
        msgBody.setIdentity(imMessageContent.identity);
        msgBody.setRoomShowType(imMessageContent.roomShowType);
        msgBody.setEnvelopeType(imMessageContent.roomShowType);
        msgBody.setIsLucky(imMessageContent.roomShowType);
        msgBody.setEnvelopeType(imMessageContent.envelopeType);
        msgBody.setIsLucky(imMessageContent.isLucky);
        msgBody.setPushTime(imMessageContent.pushTime);
        msgBody.setIsLink(imMessageContent.isLink);
        msgBody.setSign(imMessageContent.sign);
        msgBody.setLinkUserId(imMessageContent.linkUserId);
        msgBody.setLinkNickName(imMessageContent.linkNickName);
        msgBody.setHistoryMsg(isHistoryMsg);

        return msgBody;
    }

    // 发送时间早于进入该房间的时间，视为历史消息
    private static boolean isHistoryMessage(Message message) {
        boolean isHistory = false;
        if (message != null) {
            String targetId = message.getTargetId();
            long sentTime = message.getSentTime();
            if (!TextUtils.isEmpty(targetId) && sentTime > 0L) {
                Long enterTime = BaseImService.enterTimeMap.get(targetId);
                if (enterTime != null && enterTime > 0L && sentTime < enterTime) {
                    isHistory = true;
                }
            }
        }
        return isHistory;
    }
}
