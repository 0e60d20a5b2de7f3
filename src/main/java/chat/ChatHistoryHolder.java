/*
 * Wraps one CustomChatHistoryBean in a public field, with the same shape as ChatHistoryEvent.
 */
package chat;

import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;

public class ChatHistoryHolder {
    public CustomChatHistoryBean chatItem;

    public ChatHistoryHolder(CustomChatHistoryBean chatItem) {
        this.chatItem = chatItem;
    }
}
