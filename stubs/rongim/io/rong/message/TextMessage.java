/*
 * Stand-in for RongCloud IM's text message content (the RongCloud IM SDK is not served; the IM
 * service is not rebuilt): a text body; the app puts JSON in it.
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {

    private final String content;

    public TextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
