/*
 * Verifies one incoming chat message on a background task and, when the check passes, posts it to
 * the KEY_IMReceiveChatMessageObserver bus channel. transform computes the Boolean verdict and
 * accept posts only on true.
 */
package com.lorleno.sports1.app.service;

import asynctask.TransformingAcceptor;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.live.ChatMsgBody;
import com.lorleno.sports.common.manager.UserManager;

import logging.Logger;

class ChatMsgVerifyTask extends TransformingAcceptor<ChatMsgBody, Boolean> {
    final ChatMsgBody chatMsgBody;

    ChatMsgVerifyTask(ChatMsgBody inputData, ChatMsgBody chatMsgBody) {
        super(inputData);
        this.chatMsgBody = chatMsgBody;
    }

    @Override
    public Boolean transform(ChatMsgBody inputData) {
        // 当前登录用户自己的类型 14 消息同样验签
        if (chatMsgBody.getMsgType() == 14) {
            if (UserManager.getUserInfo() != null &&
                    chatMsgBody.getUserId().equals(UserManager.getUserInfo().getUid() + "")) {
                return HashtagService.isMessageValid(inputData);
            }
        }
        //其它消息验签
        boolean result = HashtagService.isMessageValid(inputData);
        if (chatMsgBody != null) {
            Logger.debug("HashtagService", "验签结果result=" + result + "//content=" + chatMsgBody.toString());
        }
        return result;
    }

    @Override
    public void accept(Boolean result) {
        if (result) {
            // Posts the stored chatMsgBody; dispatchChatMsg passes the same object as both
            // constructor arguments.
            LiveEventBus.get("KEY_IMReceiveChatMessageObserver").post(chatMsgBody);
        }
    }
}
