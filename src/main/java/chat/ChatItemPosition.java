/*
 * Pairs a chat-history entry with its position, using the same fields as ChatHistoryPositionEvent.
 * Both are public and writable.
 */
package chat;

import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;

public class ChatItemPosition {
    public CustomChatHistoryBean chatItem;
    public int position;

    public ChatItemPosition(CustomChatHistoryBean data, int position) {
        this.chatItem = data;
        this.position = position;
    }
}
