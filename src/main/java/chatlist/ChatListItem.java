package chatlist;

import message.ChatMessage;

/**
 * A private chat history line drawn in a chat bubble.
 */
public interface ChatListItem extends ChatMessage {
}
