/*
 * Pairs one chat-history entry with an int position. Both fields are public and can still be
 * changed after construction.
 */
package chat;

import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;

public class ChatHistoryPositionEvent {
    public CustomChatHistoryBean chatItem;
    public int position;

    public ChatHistoryPositionEvent(CustomChatHistoryBean data, int position) {
        this.chatItem = data;
        this.position = position;
    }
}
