/*
 * Carries one chat-history entry in a public field that is set by the constructor.
 */
package chat;

import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;

public class ChatHistoryEvent {
    public CustomChatHistoryBean chatItem;

    public ChatHistoryEvent(CustomChatHistoryBean data) {
        this.chatItem = data;
    }
}
