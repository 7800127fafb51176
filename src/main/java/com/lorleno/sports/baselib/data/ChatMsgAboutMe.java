/*
 * Gson-mapped holder that pairs a chat message body with its index in a message list and a flag
 * marking whether the message concerns the current user. All three fields can be changed after
 * construction.
 */
package com.lorleno.sports.baselib.data;

import com.google.gson.annotations.SerializedName;
import com.lorleno.sports.baselib.data.live.ChatMsgBody;

public class ChatMsgAboutMe {
  /**
   * The JSON keys are fixed by SerializedName, so renaming the Java fields keeps the serialised
   * form unchanged.
   */
  @SerializedName("chatMsg")
  private ChatMsgBody chatMsg;
  @SerializedName("currentMsgInListIndex")
  private int currentMsgInListIndex;
  @SerializedName("isAboutMeMessage")
  private boolean isAboutMeMessage;

  public ChatMsgAboutMe(ChatMsgBody chatMsg, int index, boolean isAboutMe) {
    this.chatMsg = chatMsg;
    this.currentMsgInListIndex = index;
    this.isAboutMeMessage = isAboutMe;
  }

  public ChatMsgBody getChatMsg() {
    return chatMsg;
  }

  public int getCurrentMsgInListIndex() {
    return currentMsgInListIndex;
  }

  public boolean isAboutMeMessage() {
    return isAboutMeMessage;
  }

  public void setAboutMeMessage(boolean aboutMeMessage) {
    isAboutMeMessage = aboutMeMessage;
  }

  public void setChatMsg(ChatMsgBody chatMsg) {
    this.chatMsg = chatMsg;
  }

  public void setCurrentMsgInListIndex(int currentMsgInListIndex) {
    this.currentMsgInListIndex = currentMsgInListIndex;
  }

  /**
   * Prints the message body and the index but leaves out the about-me flag.
   */
  @Override public String toString() {
    return "ChatMsgAboutMe{" +
        "chatMsg=" + chatMsg +
        ", currentMsgInListIndex=" + currentMsgInListIndex +
        '}';
  }
}
