/*
 * Stand-in for RongCloud IM's message (the RongCloud IM SDK is not served; the IM service is not
 * rebuilt): one message of a conversation, as the IM client hands it over.
 */
package io.rong.imlib.model;

public class Message {

    private final int messageId;
    private final String uId;
    private final String targetId;
    private final String senderUserId;
    private final long sentTime;
    private final MessageContent content;

    public Message(int messageId, String uId, String targetId, String senderUserId, long sentTime, MessageContent content) {
        this.messageId = messageId;
        this.uId = uId;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.sentTime = sentTime;
        this.content = content;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getUId() {
        return uId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public MessageContent getContent() {
        return content;
    }
}
