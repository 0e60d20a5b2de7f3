/*
 * Sends chat messages for a user by copying a CustomChatHistoryBean into a HistoryMessage and
 * passing it, with the caller's callback, to MessageApi, which decides how results are reported.
 */
package app.api;

import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;

import app.api2.MessageApi;
import ui.contract.ChatHistoryContract;
import app.net.subscriber.ApiObserver;
import app.net.subscriber.BaseApiObserver;

public class ChatHistoryApiImpl implements ChatHistoryContract.ChatHistoryLoader {
    /**
     * File messages take a BaseApiObserver while text messages take an ApiObserver, but both build
     * the payload the same way.
     */
    @Override
    public void sendFileMessage(String userId, CustomChatHistoryBean message, BaseApiObserver callback) {
        MessageApi.sendFileMessage(toHistoryMessage(userId, message), callback);
    }

    @Override
    public void sendTextMessage(String userId, CustomChatHistoryBean message, ApiObserver callback) {
        MessageApi.sendTextMessage(toHistoryMessage(userId, message), callback);
    }

    /**
     * Copies only five values, and the bean's message and message_extern land in content and
     * messageExtern.
     */
    private HistoryMessage toHistoryMessage(String userId, CustomChatHistoryBean bean) {
        HistoryMessage message = new HistoryMessage();
        message.userId = userId;
        message.rongCloudMessageId = bean.rongCloudMessageId;
        message.messageType = bean.messageType;
        message.content = bean.message;
        message.messageExtern = bean.message_extern;
        return message;
    }

    public class HistoryMessage {
        public String userId;
        public int rongCloudMessageId;
        public int messageType;
        public String content;
        public String messageExtern;
    }
}
