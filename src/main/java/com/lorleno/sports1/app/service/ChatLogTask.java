/*
 * Holds a message tag and content and, when run, passes both to ImMatchState.dispatchMessage,
 * letting that dispatch run as a queued task.
 */
package com.lorleno.sports1.app.service;

import com.lorleno.sports.common.im.ImMatchState;

class ChatLogTask implements Runnable {
    final String tag;
    final String content;

    ChatLogTask(String tag, String content) {
        this.tag = tag;
        this.content = content;
    }

    @Override
    public void run() {
        ImMatchState.dispatchMessage(tag, content);
    }
}
