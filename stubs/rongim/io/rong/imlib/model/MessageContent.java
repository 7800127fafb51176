/*
 * Stand-in for RongCloud IM's message content (the RongCloud IM SDK is not served; the IM service
 * is not rebuilt): the body of a message.
 */
package io.rong.imlib.model;

public abstract class MessageContent {
}
