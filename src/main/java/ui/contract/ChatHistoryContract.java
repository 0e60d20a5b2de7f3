package ui.contract;

import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;

import app.net.subscriber.ApiObserver;
import app.net.subscriber.BaseApiObserver;
import presenter3.BaseView;

public interface ChatHistoryContract {
    interface ChatHistoryView extends BaseView {
        /**
         * The payload allows a partial update of the row at that position.
         */
        void showChatHistory(int position, CustomChatHistoryBean item, boolean fromTop, Object payload);

        void showChatHistoryItem(CustomChatHistoryBean item, boolean fromTop);
    }

    interface ChatHistoryListener {
        void onChatHistoryUpdate(String tag, CustomChatHistoryBean item, boolean flag);
    }

    interface ChatHistoryLoader {
        /**
         * Paging starts from the last item already shown; the page size is a string.
         */
        void loadChatHistoryPage(String pageSize, CustomChatHistoryBean lastItem, ApiObserver callback);

        /**
         * Takes the base observer type rather than ApiObserver.
         */
        void loadChatHistory(String session, CustomChatHistoryBean item, BaseApiObserver callback);

    }
}
