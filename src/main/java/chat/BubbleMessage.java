package chat;

import message.ChatMessage;

/**
 * A room chat line drawn in a chat bubble.
 */
public interface BubbleMessage extends ChatMessage {
}
