/*
 * Groups the chat-sending interfaces. A listener takes a send request for a target id, the loader
 * sends text or file messages and reports back through observers, and the view is told of success
 * or failure. isReSend is carried through to both view outcomes.
 */
package ui.contract;

import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;

import app.net.subscriber.ApiObserver;
import app.net.subscriber.BaseApiObserver;
import presenter3.BaseView;

public interface ChatHistoryContract {
    interface ChatHistoryView extends BaseView {
        /**
         * dataInfo is the error's extra data (ApiException.getDataInfo), or 0 when the local
         * insert failed.
         */
        void showSendMessageError(int code, CustomChatHistoryBean message, boolean isReSend, Object dataInfo);

        void showMessageSent(CustomChatHistoryBean message, boolean isReSend);
    }

    interface ChatHistoryListener {
        void sendMessage(String targetId, CustomChatHistoryBean message, boolean isReSend);
    }

    interface ChatHistoryLoader {
        void sendTextMessage(String userId, CustomChatHistoryBean message, ApiObserver callback);

        /**
         * File sends take a BaseApiObserver, while text sends take an ApiObserver.
         */
        void sendFileMessage(String userId, CustomChatHistoryBean message, BaseApiObserver callback);

    }
}
